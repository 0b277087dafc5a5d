// Stand-in server (see StubServer): conversations about a vehicle or listing, their messages and summaries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Messages {
  private Messages() {}

  static void register() {
    on("GET", "users/me/conversation_summaries", r -> {
      int me = r.me().get("id").getAsInt();
      JsonArray out = new JsonArray();
      for (JsonObject c : conversationsOf(me)) out.add(summary(c, me));
      return obj("conversation_summaries", out);
    });
    on("GET", "conversations/{id}", r -> conversation(own(r), r.me().get("id").getAsInt()));
    on("PUT", "conversations/{id}/messages/mark_as_read", r -> {
      JsonObject c = own(r);
      c.addProperty("read_at_" + r.me().get("id").getAsInt(), Store.now());
      return null;
    });
    on("POST", "conversations/{id}/messages", r -> {
      JsonObject c = own(r);
      post(c, r.me(), r.need("content"), r.str("client_token"));
      return conversation(c, r.me().get("id").getAsInt());
    });
    on("POST", "conversations/{type}/{id}/messages", r -> {
      JsonObject me = r.me();
      String type = r.params.get("type");
      int id = r.id("id");
      JsonObject listing = "listings".equals(type) || "listing".equals(type) ? Store.get("listings", id) : Store.first("listings", l -> num(l, "vehicle_id") == id && Cars.isActive(l));
      if (listing == null) throw new Fail(422, "unprocessable_entity", "This car has no open listing to ask about");
      int seller = (int) num(listing, "user_id");
      if (seller == me.get("id").getAsInt()) throw new Fail(422, "unprocessable_entity", "You can't message yourself");
      JsonObject c = open(listing, me.get("id").getAsInt());
      post(c, me, r.need("content"), r.str("client_token"));
      return conversation(c, me.get("id").getAsInt());
    });
    on("POST", "users/me/channel_auth", r -> channelAuth(r, "-user-" + r.me().get("id").getAsInt()));
    on("POST", "conversations/{id}/channel_auth", r -> channelAuth(r, "-conversation-" + own(r).get("id").getAsInt()));
  }

  /** The realtime stand-in's signature for a private channel of the user's own (see Realtime). */
  static JsonObject channelAuth(StubServer.Req r, String channelEnd) throws Exception {
    String channel = r.need("channel_name");
    if (!channel.startsWith("private-") || !channel.endsWith(channelEnd)) throw new Fail(403, "forbidden", "Not your channel: " + channel);
    return Realtime.auth(r.need("socket_id"), channel);
  }

  static JsonObject own(StubServer.Req r) {
    JsonObject c = Store.get("conversations", r.id("id"));
    int me = r.me().get("id").getAsInt();
    if (num(c, "buyer_id") != me && num(c, "seller_id") != me) throw new Fail(404, "not_found", "Couldn't find conversation " + r.id("id"));
    return c;
  }

  /** The buyer's conversation about the listing, or null. */
  static JsonObject buyersConversation(JsonObject listing, int buyer) {
    return Store.first("conversations", c -> num(c, "listing_id") == num(listing, "id") && num(c, "buyer_id") == buyer);
  }

  /** The buyer's conversation about the listing, opened for the seller to see if there is none yet (a question or an offer opens it). */
  static JsonObject open(JsonObject listing, int buyer) {
    JsonObject c = buyersConversation(listing, buyer);
    if (c == null) {
      int seller = (int) num(listing, "user_id");
      c = Store.put("conversations", obj("listing_id", listing.get("id"), "vehicle_id", listing.get("vehicle_id"), "buyer_id", buyer, "seller_id", seller));
      Realtime.user(seller, "conversation_created", summary(c, seller));
    }
    return c;
  }

  static List<JsonObject> conversationsOf(int user) {
    return Store.where("conversations", c -> num(c, "buyer_id") == user || num(c, "seller_id") == user);
  }

  static void post(JsonObject c, JsonObject sender, String content, String clientToken) {
    JsonObject m = Store.put("messages", obj("conversation_id", c.get("id"), "sender_id", sender.get("id"), "content", content, "content_type", "text", "client_token", clientToken));
    c.addProperty("read_at_" + sender.get("id").getAsInt(), Store.now());
    Realtime.conversation(c.get("id").getAsInt(), "message_created", message(m));
    Realtime.user(other(c, sender.get("id").getAsInt()), "message_created", message(m));
  }

  static int other(JsonObject c, int me) { return (int) (num(c, "buyer_id") == me ? num(c, "seller_id") : num(c, "buyer_id")); }

  static JsonObject messageUser(int id) {
    JsonObject u = Store.get("users", id), full = Accounts.user(u);
    return obj("id", id, "name", Accounts.abbreviated(u), "profile_image_url", full.get("profile_picture_url"), "verified", full.get("verified"));
  }

  static List<JsonObject> messages(JsonObject c) { return Store.whereIs("messages", "conversation_id", c.get("id").getAsInt()); }

  static int unread(JsonObject c, int me) {
    String readAt = str(c, "read_at_" + me);
    return (int) messages(c).stream().filter(m -> num(m, "sender_id") != me && (readAt == null || str(m, "created_at").compareTo(readAt) > 0)).count();
  }

  static JsonObject message(JsonObject m) {
    return obj("id", m.get("id"), "content", m.get("content"), "created_at", m.get("created_at"), "sender", messageUser((int) num(m, "sender_id")), "content_type", m.get("content_type"));
  }

  static JsonObject conversation(JsonObject c, int me) {
    JsonArray messages = new JsonArray();
    List<JsonObject> all = messages(c);
    for (int i = all.size() - 1; i >= 0; i--) messages.add(message(all.get(i))); // newest first: the app's thread shows the list reversed
    return obj("id", c.get("id"), "other_party", messageUser(other(c, me)), "messages", messages);
  }

  static JsonObject summary(JsonObject c, int me) {
    List<JsonObject> messages = messages(c);
    JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
    return obj("id", c.get("id"), "other_party", messageUser(other(c, me)),
        "last_message", last == null ? null : obj("content", last.get("content"), "created_at", last.get("created_at"), "content_type", last.get("content_type")),
        "vehicle_id", c.get("vehicle_id"), "headline", Cars.headline(Store.get("vehicles", (int) num(c, "vehicle_id"))), "unread_message_count", unread(c, me));
  }
}
