// Stand-in for the realtime service the app's Pusher clients connect to (README: stand-ins): the Pusher WebSocket
// protocol as pusher-java-client speaks it (connection_established, subscribe with the channel_auth signature,
// subscription_succeeded, ping/pong, channel events), over the Java-WebSocket server that client ships with, behind a
// TLS front with the stand-in server's certificate. stubs/server/hosts points the client's host at it; the stand-in server's store
// changes (a message, an offer, a checklist item, a sale) send the events to the users' and conversations' channels.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.obj;

public final class Realtime extends WebSocketServer {
  private static final String SECRET = "stubserver-realtime";
  private static final AtomicLong SOCKETS = new AtomicLong(1000);
  static Realtime server;

  private final Map<WebSocket, String> socketIds = new ConcurrentHashMap<>();
  private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();

  private Realtime(InetSocketAddress address) { super(address); }

  /**
   * Listens with TLS on the address the hosts file gives the client's host (ws.pusherapp.com), port 443; each
   * connection is decrypted by the JDK and piped to the WebSocket server on a plain loopback port (the library's own
   * TLS server stalls when two clients connect at once).
   */
  static void start(KeyManager[] keys) throws Exception {
    InetAddress host = InetAddress.getByName(System.getProperty("stubserver.realtime.host", "127.0.0.2"));
    int plainPort;
    try (ServerSocket free = new ServerSocket(0, 1, host)) { plainPort = free.getLocalPort(); }
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keys, null, null);
    ServerSocket front;
    try {
      front = tls.getServerSocketFactory().createServerSocket(Integer.getInteger("stubserver.realtime.port", 443), 64, host);
    } catch (java.net.BindException e) {
      System.out.println("stub server: realtime port on " + host + " is taken, keeping the server there");
      return;
    }
    Realtime r = new Realtime(new InetSocketAddress(host, plainPort));
    r.start();
    server = r;
    // each Robolectric sandbox loads its own copy of this class, but only the first runs the server: subscribed asks it
    System.getProperties().put("stubserver.realtime.subscribed", (Predicate<String>) end -> r.channels.values().stream().anyMatch(set -> set.stream().anyMatch(c -> c.endsWith(end))));
    daemon("stub-realtime", () -> {
      while (true) {
        Socket outside = front.accept(), inside = new Socket(host, plainPort);
        daemon("stub-realtime-in", () -> pipe(outside, inside));
        daemon("stub-realtime-out", () -> pipe(inside, outside));
      }
    });
  }

  interface Work { void run() throws Exception; }

  private static void daemon(String name, Work work) {
    Thread t = new Thread(() -> { try { work.run(); } catch (Exception e) { System.out.println("stub server: realtime: " + e); } }, name);
    t.setDaemon(true);
    t.start();
  }

  private static void pipe(Socket from, Socket to) throws IOException {
    try (Socket a = from; Socket b = to) {
      InputStream in = a.getInputStream();
      OutputStream out = b.getOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) { out.write(buf, 0, n); out.flush(); }
    } catch (IOException e) {
      // one side closed: both close
    }
  }

  /** The channel_auth answer: the signature of socket id and channel that the subscribe must carry. */
  static JsonObject auth(String socketId, String channel) throws Exception {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    StringBuilder hex = new StringBuilder();
    for (byte b : mac.doFinal((socketId + ":" + channel).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
    return obj("auth", "stubserver:" + hex);
  }

  /** Sends the event to the user's channel (private-{environment}-user-{id}). */
  static void user(int id, String event, JsonElement data) { send("-user-" + id, event, data); }

  /** Sends the event to the conversation's channel (private-{environment}-conversation-{id}). */
  static void conversation(int id, String event, JsonElement data) { send("-conversation-" + id, event, data); }

  /** An offer changed: its event and a to-do refresh (admin_verification_updated) to buyer and seller, each with the offer as they see it. */
  static JsonObject offer(String event, JsonObject o) {
    for (String party : new String[] {"buyer_id", "seller_id"}) {
      int id = (int) Store.num(o, party);
      user(id, event, Deals.offer(o, Store.get("users", id)));
      user(id, "admin_verification_updated", new JsonObject());
    }
    return o;
  }

  /** A final checklist item changed: the checklist as each party sees it, and a to-do refresh. */
  static void checklist(JsonObject o) {
    for (String party : new String[] {"buyer_id", "seller_id"}) {
      int id = (int) Store.num(o, party);
      user(id, "final_checklist_updated", Deals.checklist(o, Store.get("users", id)));
      user(id, "admin_verification_updated", new JsonObject());
    }
  }

  /** The offer's car is sold: listing_sold to both parties, then the offer's own update. */
  static void sold(JsonObject o) {
    for (String party : new String[] {"buyer_id", "seller_id"}) user((int) Store.num(o, party), "listing_sold", new JsonObject());
    offer("offer_updated", o);
  }

  /** Whether a socket has subscribed a channel ending so (tests wait for it before an event is sent). */
  @SuppressWarnings("unchecked")
  public static boolean subscribed(String channelEnd) {
    Object live = System.getProperties().get("stubserver.realtime.subscribed");
    return live instanceof Predicate && ((Predicate<String>) live).test(channelEnd);
  }

  private static void send(String channelEnd, String event, JsonElement data) {
    Realtime r = server;
    if (r == null) return;
    r.channels.forEach((socket, subscribed) -> {
      for (String channel : subscribed) {
        if (channel.startsWith("private-") && channel.endsWith(channelEnd) && socket.isOpen())
          socket.send(GSON.toJson(obj("event", event, "channel", channel, "data", GSON.toJson(data))));
      }
    });
  }

  @Override public void onOpen(WebSocket socket, ClientHandshake handshake) {
    String socketId = SOCKETS.incrementAndGet() + "." + System.nanoTime() % 1000000;
    socketIds.put(socket, socketId);
    channels.put(socket, ConcurrentHashMap.newKeySet());
    socket.send(GSON.toJson(obj("event", "pusher:connection_established", "data", GSON.toJson(obj("socket_id", socketId, "activity_timeout", 120)))));
  }

  @Override public void onMessage(WebSocket socket, String message) {
    JsonObject m = new JsonParser().parse(message).getAsJsonObject();
    String event = Store.str(m, "event");
    JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
    String channel = Store.str(data, "channel");
    try {
      if ("pusher:ping".equals(event)) {
        socket.send(GSON.toJson(obj("event", "pusher:pong", "data", "{}")));
      } else if ("pusher:subscribe".equals(event)) {
        if (channel.startsWith("private-") && !auth(socketIds.get(socket), channel).get("auth").getAsString().equals(Store.str(data, "auth"))) {
          socket.send(GSON.toJson(obj("event", "pusher:error", "data", obj("code", 4009, "message", "Invalid signature for " + channel))));
          return;
        }
        channels.get(socket).add(channel);
        socket.send(GSON.toJson(obj("event", "pusher_internal:subscription_succeeded", "channel", channel, "data", "{}")));
      } else if ("pusher:unsubscribe".equals(event)) {
        channels.get(socket).remove(channel);
      }
    } catch (Exception e) {
      onError(socket, e);
    }
  }

  @Override public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    socketIds.remove(socket);
    channels.remove(socket);
  }

  @Override public void onError(WebSocket socket, Exception e) {
    if (socket == null) {
      System.out.println("stub server: realtime on " + getAddress() + " not started: " + e);
      if (server == this) server = null;
    } else {
      e.printStackTrace();
    }
  }
}
