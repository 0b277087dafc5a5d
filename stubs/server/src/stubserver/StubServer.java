// Stand-in for the app's back end (README: stand-ins): the REST API under /api/v3, the OAuth login, GraphQL and the
// cloud plate reader, answered from memory on the JDK's HttpsServer. Start: bash stubs/server/run.sh, or
// StubServer.start() in-process; the app's host names reach it through -Djdk.net.hosts.file=stubs/server/hosts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static final String PASSWORD = "stubserver";
  static HttpsServer server;

  /** A failed call: answered with the status and the {"error", "message"} body the app's BlinkerError reads. */
  static final class Fail extends RuntimeException {
    final int code; final String error;
    Fail(int code, String error, String message) { super(message); this.code = code; this.error = error; }
  }

  interface Handler { Object handle(Req r) throws Exception; }

  static final class Route {
    final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;
    Route(String method, String path, Handler handler) {
      this.method = method; this.handler = handler;
      Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
      StringBuffer regex = new StringBuffer();
      while (m.find()) { names.add(m.group(1)); m.appendReplacement(regex, "([^/]+)"); }
      m.appendTail(regex);
      this.pattern = Pattern.compile(regex.toString());
    }
  }

  static final List<Route> ROUTES = new ArrayList<>();

  static void on(String method, String path, Handler handler) { ROUTES.add(new Route(method, path, handler)); }

  /** One request: path parameters, query, and the body as one object (JSON, form fields or multipart text parts). */
  static final class Req {
    String method, path, host, token;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    JsonObject body = new JsonObject();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    String header(String name) { return headers.get(name.toLowerCase()); }
    final Map<String, String> headers = new LinkedHashMap<>();

    int id(String name) {
      try { return Integer.parseInt(params.get(name)); } catch (NumberFormatException e) { throw new Fail(404, "not_found", "No such record"); }
    }
    String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
    List<String> qs(String name) { List<String> v = query.get(name); return v == null ? new ArrayList<>() : v; }
    String str(String name) { JsonElement e = body.get(name); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    String need(String name) {
      String v = str(name);
      if (v == null || v.trim().isEmpty()) throw new Fail(422, "unprocessable_entity", name.replace('_', ' ') + " can't be blank");
      return v;
    }
    JsonObject me() { return Store.userByToken(token); }
  }

  /** Starts the server once in this JVM; a server that another class loader or process already runs on the port is kept. */
  public static synchronized void start() throws Exception {
    if (server != null) return;
    int port = Integer.getInteger("stubserver.port", 443);
    File dir = new File(System.getProperty("stubserver.dir", "target/stub-server"));
    File keyStore = Tls.ensureKeyStores(dir);
    Store.load(new File(System.getProperty("stubserver.data", "stubs/server/data")));
    Routes.register();
    HttpsServer https;
    try {
      https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64); // the realtime stand-in has 127.0.0.2
    } catch (BindException e) {
      System.out.println("stub server: port " + port + " is taken, keeping the server there");
      return;
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStore)) { ks.load(in, PASSWORD.toCharArray()); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(ks, PASSWORD.toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
    ssl.init(kmf.getKeyManagers(), null, null);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    https.createContext("/", StubServer::exchange);
    https.setExecutor(Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
    https.start();
    server = https;
    Realtime.start(kmf.getKeyManagers());
    System.out.println("stub server: https on port " + port + ", data from " + System.getProperty("stubserver.data", "stubs/server/data"));
  }

  public static void main(String[] args) throws Exception {
    start();
    if (server != null) Thread.currentThread().join();
  }

  static void exchange(HttpExchange ex) throws IOException {
    int code = 200;
    Object out;
    String what = ex.getRequestMethod() + " " + ex.getRequestURI();
    String down = System.getProperty("stubserver.down"); // a test's outage: a request whose path matches gets no answer
    if (down != null && ex.getRequestURI().getPath().matches(down)) { System.out.println("stub server: " + what + " -> no answer"); ex.close(); return; }
    try {
      Req r = read(ex);
      out = dispatch(r);
      if (out == null) code = 204;
    } catch (Fail f) {
      code = f.code;
      JsonObject err = new JsonObject();
      err.addProperty("error", f.error);
      err.addProperty("message", f.getMessage());
      out = err;
    } catch (Exception e) {
      e.printStackTrace();
      code = 500;
      JsonObject err = new JsonObject();
      err.addProperty("error", "internal_server_error");
      err.addProperty("message", String.valueOf(e));
      out = err;
    }
    byte[] bytes;
    if (out instanceof Store.Blob) {
      ex.getResponseHeaders().set("Content-Type", ((Store.Blob) out).type);
      bytes = ((Store.Blob) out).bytes;
    } else if (out instanceof String) {
      ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
      bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
    } else {
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      bytes = out == null ? new byte[0] : GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
    }
    if (!Boolean.getBoolean("stubserver.quiet")) System.out.println("stub server: " + what + " -> " + code);
    ex.sendResponseHeaders(code, code == 204 ? -1 : bytes.length);
    try (OutputStream os = ex.getResponseBody()) { if (code != 204) os.write(bytes); }
  }

  static Object dispatch(Req r) throws Exception {
    boolean pathFound = false;
    for (Route route : ROUTES) {
      Matcher m = route.pattern.matcher(r.path);
      if (!m.matches()) continue;
      pathFound = true;
      if (!route.method.equals(r.method)) continue;
      for (int i = 0; i < route.names.size(); i++) r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
      synchronized (Store.class) { return route.handler.handle(r); }
    }
    throw pathFound ? new Fail(405, "method_not_allowed", r.method + " " + r.path) : new Fail(404, "not_found", "No route for " + r.path);
  }

  static Req read(HttpExchange ex) throws IOException {
    Req r = new Req();
    r.method = ex.getRequestMethod();
    r.host = ex.getRequestHeaders().getFirst("Host");
    if (r.host != null) Store.host = r.host;
    ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
    String auth = r.header("Authorization");
    if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
    String path = ex.getRequestURI().getRawPath();
    path = path.replaceFirst("^/api/v[0-9]+/", "/").replaceAll("/+$", "");
    r.path = path.startsWith("/") ? path.substring(1) : path;
    parseForm(ex.getRequestURI().getRawQuery(), r.query);
    byte[] body = readAll(ex.getRequestBody());
    String type = r.header("Content-Type") == null ? "" : r.header("Content-Type");
    if (type.startsWith("multipart/")) {
      Multipart.parse(body, type, r);
    } else if (type.startsWith("application/x-www-form-urlencoded")) {
      Map<String, List<String>> form = new LinkedHashMap<>();
      parseForm(new String(body, StandardCharsets.UTF_8), form);
      form.forEach((k, v) -> r.body.addProperty(k, v.get(0)));
    } else if (body.length > 0) {
      JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
      if (json.isJsonObject()) r.body = json.getAsJsonObject();
    }
    return r;
  }

  static void parseForm(String raw, Map<String, List<String>> into) throws IOException {
    if (raw == null || raw.isEmpty()) return;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
      into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }
  }

  static byte[] readAll(InputStream in) throws IOException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  // ---- small JSON helpers shared by the routes

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
    return o;
  }

  static JsonElement json(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof List) { JsonArray a = new JsonArray(); for (Object o : (List<?>) v) a.add(json(o)); return a; }
    return new JsonPrimitive(String.valueOf(v));
  }

  static JsonArray arr(Iterable<? extends JsonElement> items) { JsonArray a = new JsonArray(); for (JsonElement e : items) a.add(e); return a; }
}
