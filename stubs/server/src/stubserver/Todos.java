// Stand-in server (see StubServer): the to-dos of a deal (a sale, a purchase, a refinance), worked out from what
// the parties have done so far, and the notification summaries of the user's deals and conversations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Builds the JSON replies for the three notification routes from Store records. The list route
 * walks the user's active listings as seller, open offers as buyer, active refis and the
 * conversations left over, and adds each summary's unread counts into total_unread. To-do lists
 * are built in layers: personTodos first, then the seller, buyer or refi steps. Each entry is
 * approved when done, priority when due and upcoming otherwise, and priority counts the priority
 * entries to give the unread to-do figure. listingTodos appends final_checklist last, so its due
 * flag can see whether every earlier entry is done.
 */
final class Todos {
  private Todos() {}

  static void register() {
    on("GET", "users/me/notifications", r -> {
      JsonObject me = r.me();
      int id = me.get("id").getAsInt(), unread = 0;
      JsonArray out = new JsonArray();
      for (JsonObject l : Store.whereIs("listings", "user_id", id)) {
        if (!Cars.isActive(l)) continue;
        JsonObject s = summary(l, "selling", me);
        unread += num(s.getAsJsonObject("unread"), "todos") + num(s.getAsJsonObject("unread"), "offers") + num(s.getAsJsonObject("unread"), "messages");
        out.add(s);
      }
      for (JsonObject o : Store.whereIs("offers", "buyer_id", id)) {
        if (!Deals.isOpen(o)) continue;
        JsonObject s = summary(Store.get("listings", (int) num(o, "listing_id")), "buying", me);
        unread += num(s.getAsJsonObject("unread"), "todos") + num(s.getAsJsonObject("unread"), "messages");
        out.add(s);
      }
      for (JsonObject refi : Store.whereIs("refis", "user_id", id)) {
        if (!Deals.refiActive(refi)) continue;
        JsonObject v = Store.get("vehicles", (int) num(refi, "vehicle_id"));
        int todos = priority(refiTodos(refi, me));
        unread += todos;
        out.add(obj("headline", Cars.headline(v), "section", "refinancing", "refi_id", refi.get("id"), "price", refi.get("total_amount"),
            "unread", obj("messages", 0, "offers", 0, "todos", todos)));
      }
      for (JsonObject c : Messages.conversationsOf(id)) {
        if (c.has("listing_id") && deal(Store.get("listings", (int) num(c, "listing_id")), id)) continue;
        int messages = Messages.unread(c, id);
        unread += messages;
        JsonObject v = Store.get("vehicles", (int) num(c, "vehicle_id"));
        JsonElement picture = Cars.shopListing(Store.get("listings", (int) num(c, "listing_id"))).get("thumbnail_url");
        out.add(obj("headline", Cars.headline(v), "section", "conversing", "listing_id", c.get("listing_id"), "thumbnail", picture, "vehicle_image_full", picture,
            "unread", obj("messages", messages, "offers", 0, "todos", 0)));
      }
      return obj("total_unread", unread, "notifications", out);
    });
    on("GET", "users/me/notifications/listing/{id}", r -> listingNotification(Store.get("listings", r.id("id")), r.me()));
    on("GET", "users/me/notifications/refi/{id}", r -> {
      JsonObject refi = Deals.ownRefi(r), me = r.me();
      JsonObject co = Store.first("users", u -> num(u, "co_applicant_of") == me.get("id").getAsInt());
      return obj("id", refi.get("id"), "loan_id", refi.get("id"), "vehicle_id", refi.get("vehicle_id"), "todos", refiTodos(refi, me),
          "co_applicant_todos", co == null ? null : personTodos(co, false), "co_applicant_profile", co == null ? null : coProfile(co), "status", refi.get("status"),
          "conversation_summaries", new JsonArray(), "created_at", refi.get("created_at"), "updated_at", refi.get("updated_at"));
    });
  }

  static boolean deal(JsonObject listing, int user) {
    return num(listing, "user_id") == user || Store.first("offers", o -> num(o, "listing_id") == num(listing, "id") && num(o, "buyer_id") == user) != null;
  }

  static JsonObject acceptedOffer(JsonObject listing) {
    return Store.first("offers", o -> num(o, "listing_id") == num(listing, "id") && ("accepted".equals(str(o, "status")) || "closing".equals(str(o, "status")) || "sold".equals(str(o, "status"))));
  }

  static JsonObject summary(JsonObject l, String section, JsonObject me) {
    JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id"));
    JsonObject shop = Cars.shopListing(l);
    int offers = "selling".equals(section) ? (int) Store.whereIs("offers", "listing_id", l.get("id").getAsInt()).stream().filter(o -> "open".equals(str(o, "status"))).count() : 0;
    int messages = 0;
    for (JsonObject c : Messages.conversationsOf(me.get("id").getAsInt())) if (num(c, "listing_id") == num(l, "id")) messages += Messages.unread(c, me.get("id").getAsInt());
    return obj("headline", Cars.headline(v), "section", section, "listing_id", l.get("id"), "price", l.get("asking_price"), "thumbnail", shop.get("thumbnail_url"),
        "vehicle_image_full", shop.get("thumbnail_url"), "unread", obj("messages", messages, "offers", offers, "todos", priority(listingTodos(l, me))));
  }

  static int priority(JsonArray todos) {
    int n = 0;
    for (JsonElement t : todos) if ("priority".equals(str(t.getAsJsonObject(), "status"))) n++;
    return n;
  }

  static JsonObject todo(String type, boolean done) { return todo(type, done, true); }

  /** A to-do that is due once the deal allows it, and upcoming till then. */
  static JsonObject todo(String type, boolean done, boolean due) { return obj("type", type, "status", done ? "approved" : due ? "priority" : "upcoming"); }

  static boolean hasImage(JsonObject owner, int type) {
    if (owner == null || !owner.has("documents")) return false;
    for (JsonElement e : owner.getAsJsonArray("documents")) if (num(e.getAsJsonObject(), "image_type") == type) return true;
    return false;
  }

  static boolean userImage(JsonObject user, int... types) {
    for (int type : types) if (!Store.where("images", i -> num(i, "user_id") == num(user, "id") && num(i, "image_type") == type).isEmpty()) return true;
    return false;
  }

  /** The to-dos every party does: phone, licence, bank account and its micro-deposits. */
  static JsonArray personTodos(JsonObject user, boolean bank) {
    JsonArray out = new JsonArray();
    out.add(todo("phone_number", str(user, "phone") != null && !str(user, "phone").isEmpty()));
    out.add(todo("confirm_email", bool(user, "email_confirmed")));
    out.add(todo("driver_license", user.has("driver_license")));
    if (bank) {
      List<JsonObject> accounts = Store.whereIs("bank_accounts", "user_id", user.get("id").getAsInt());
      out.add(todo("bank_account", !accounts.isEmpty()));
      if (!accounts.isEmpty() && "microdeposit".equals(str(accounts.get(0), "verification_method")))
        out.add(todo("confirm_microdeposits", accounts.stream().anyMatch(b -> bool(b, "verified"))));
    }
    return out;
  }

  /** The buyer's offer on the listing: the accepted one if it is theirs, else the first they made (the one the app finds). */
  static JsonObject buyersOffer(JsonObject listing, int buyer) {
    JsonObject accepted = acceptedOffer(listing);
    if (accepted != null && num(accepted, "buyer_id") == buyer) return accepted;
    return Store.first("offers", o -> num(o, "listing_id") == num(listing, "id") && num(o, "buyer_id") == buyer);
  }

  /**
   * A deal's to-dos: the party's own from the listing (the seller) or the offer (the buyer) on; those of the deal itself
   * (authorizations, the seller package, the agreements, the final checklist) upcoming until the seller accepts the
   * offer, and the final checklist until the others are done.
   */
  static JsonArray listingTodos(JsonObject l, JsonObject me) {
    boolean seller = num(l, "user_id") == me.get("id").getAsInt();
    JsonObject offer = seller ? acceptedOffer(l) : buyersOffer(l, me.get("id").getAsInt());
    boolean accepted = offer != null && offer == acceptedOffer(l);
    JsonArray todos = personTodos(me, true);
    if (seller) {
      todos.add(todo("legal_address", l.has("address_id")));
      todos.add(todo("title", hasImage(l, 17) || l.has("lienholder"))); // the lender holds it
      todos.add(todo("registration", hasImage(l, 19)));
      if (l.has("lienholder")) todos.add(todo("authorize_payoff", l.has("payoff_authorization"), accepted));
      todos.add(todo("authorization", accepted && offer.has("seller_authorized_at"), accepted));
      todos.add(todo("seller_package", bool(l, "seller_package_received"), accepted));
    } else {
      todos.add(todo("legal_address", offer.has("address_id")));
      todos.add(todo("proof_of_insurance", userImage(me, 24, 35)));
      if (offer.has("loan_id")) {
        JsonObject bp = Store.get("buying_powers", (int) num(offer, "loan_id"));
        todos.add(todo("proof_of_employment", !Store.whereIs("employments", "user_id", me.get("id").getAsInt()).isEmpty()));
        todos.add(todo("submit_proof_of_income", userImage(me, 22, 36)));
        todos.add(todo("sign_loan_agreement", "signed".equals(str(bp, "status")), accepted));
        if (offer.getAsJsonArray("selected_product_option_ids").size() > 0) todos.add(todo("sign_products_agreement", offer.has("products_agreement_signed_at"), accepted));
      }
      todos.add(todo("authorization", offer.has("buyer_authorized_at"), accepted));
    }
    boolean allDone = priority(todos) == 0;
    todos.add(todo("final_checklist", accepted && "sold".equals(str(offer, "status")), accepted && allDone));
    return todos;
  }

  static JsonArray refiTodos(JsonObject refi, JsonObject me) {
    JsonArray todos = personTodos(me, true);
    if (!"closing".equals(str(refi, "status")) && !"complete".equals(str(refi, "status"))) return todos;
    todos.add(todo("proof_of_insurance", userImage(me, 24, 35) || hasImage(refi, 35)));
    todos.add(todo("lienholder_details", refi.has("lienholder")));
    todos.add(todo("authorize_payoff", refi.has("payoff_authorization")));
    todos.add(todo("verify_mileage", hasImage(refi, 52)));
    todos.add(todo("app_for_title", bool(refi, "app_for_title_sent")));
    todos.add(todo("authorization", refi.has("authorized_at")));
    return todos;
  }

  /** A financed purchase's co-applicant's to-dos: theirs as a person, and signing the loan agreement with the buyer once the offer is accepted. */
  static JsonArray coAppTodos(JsonObject co, JsonObject offer, boolean accepted) {
    JsonArray todos = personTodos(co, false);
    todos.add(todo("sign_loan_agreement", "signed".equals(str(Store.get("buying_powers", (int) num(offer, "loan_id")), "status")), accepted));
    return todos;
  }

  static JsonObject coProfile(JsonObject co) {
    JsonObject full = Accounts.user(co);
    return obj("id", co.get("id"), "title", null, "first_name", co.get("first_name"), "middle_name", null, "last_name", co.get("last_name"), "legal_name", null,
        "initials", full.get("initials"), "email_confirmed", full.get("email_confirmed"), "profile_picture_url", full.get("profile_picture_url"));
  }

  static JsonObject listingNotification(JsonObject l, JsonObject me) {
    int user = me.get("id").getAsInt();
    boolean dealt = deal(l, user); // else a buyer who only asked about the car (a "conversing" summary): its conversations, no deal to-dos
    if (!dealt && Messages.buyersConversation(l, user) == null)
      throw new Fail(404, "not_found", "Couldn't find notifications for listing " + l.get("id"));
    boolean seller = num(l, "user_id") == user;
    JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id")), shop = Cars.shopListing(l), offer = acceptedOffer(l);
    JsonObject own = seller ? null : buyersOffer(l, user);
    JsonObject co = own != null && own.has("loan_id") ? Store.first("users", u -> num(u, "co_applicant_of") == user) : null;
    List<JsonObject> offers = new ArrayList<>();
    for (JsonObject o : Store.whereIs("offers", "listing_id", l.get("id").getAsInt())) if (seller || num(o, "buyer_id") == user) offers.add(Deals.offer(o, me));
    JsonArray summaries = new JsonArray();
    for (JsonObject c : Messages.conversationsOf(user)) if (num(c, "listing_id") == num(l, "id")) summaries.add(Messages.summary(c, user));
    return obj("id", l.get("id"), "asking_price", l.get("asking_price"), "headline", Cars.headline(v), "listing_thumb", shop.get("thumbnail_url"),
        "vehicle_id", v.get("id"), "seller_id", l.get("user_id"), "seller_abbreviated_name", Accounts.abbreviated(Store.get("users", (int) num(l, "user_id"))),
        "vehicle_image_full", shop.get("thumbnail_url"), "created_at", l.get("created_at"), "updated_at", l.get("updated_at"),
        "document_fee", Math.max(0, num(l, "document_fee")), "extra_fees", 0.0, "offers", Store.list(offers), "conversation_summaries", summaries,
        "seller_package_content", seller && offer != null ? "<p>Here is how you get paid: once the buyer's funds clear, we send the money to your bank account.</p>" : null,
        "todos", dealt ? listingTodos(l, me) : new JsonArray(), "co_applicant_profile", co == null ? null : coProfile(co), "coapp_todos", co == null ? new JsonArray() : coAppTodos(co, own, own == offer), "accepted_offer_id", offer == null ? null : offer.get("id"));
  }
}
