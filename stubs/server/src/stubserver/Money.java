// Stand-in server (see StubServer): bank accounts (routing-number lookup from data/banks.json, micro-deposits),
// incomes and employments, the document cabinet and the user's transactions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Money {
  private Money() {}

  static final Random RANDOM = new Random();

  static void register() {
    on("GET", "routing_numbers/{number}", r -> {
      String number = r.params.get("number");
      if (!validRouting(number)) throw new Fail(422, "unprocessable_entity", "Routing number is invalid");
      JsonObject bank = Store.first("banks", b -> number.equals(str(b, "routing_number")));
      if (bank == null) throw new Fail(404, "not_found", "We couldn't find a bank with routing number " + number);
      return bank;
    });
    on("GET", "users/me/ach_accounts", r -> Store.list(Cars.mapList(Store.whereIs("bank_accounts", "user_id", r.me().get("id").getAsInt()), Money::account)));
    on("POST", "users/me/ach_accounts", r -> {
      JsonObject me = r.me(), account;
      if (r.str("public_token") != null) {
        account = obj("user_id", me.get("id"), "bank_name", "Linked bank", "routing_number", "", "account_number", r.need("account_id"), "account_type", "checking",
            "verification_method", r.str("verification_method"), "verified", true);
      } else {
        String routing = r.need("routing_number"), number = r.need("account_number");
        if (!validRouting(routing)) throw new Fail(422, "unprocessable_entity", "Routing number is invalid");
        if (!number.matches("\\d{4,17}")) throw new Fail(422, "unprocessable_entity", "Account number is invalid");
        account = obj("user_id", me.get("id"), "bank_name", r.need("bank_name"), "routing_number", routing, "account_number", number,
            "account_type", r.need("account_type"), "verification_method", "microdeposit", "verified", false,
            "deposit1", 1 + RANDOM.nextInt(99), "deposit2", 1 + RANDOM.nextInt(99));
        // Nothing is deposited or emailed here: the two amounts, each 1 to 99 cents, only go to
        // standard output. Micro-deposit verification normally puts them into the bank account,
        // where the user reads them back.
        System.out.println("stub server: micro-deposits of " + account.get("deposit1") + " and " + account.get("deposit2") + " cents sent to " + str(me, "email"));
      }
      Store.table("bank_accounts").values().removeIf(b -> num(b, "user_id") == me.get("id").getAsInt());
      return account(Store.put("bank_accounts", account));
    });
    on("DELETE", "users/me/ach_accounts/{id}", r -> {
      JsonObject account = Store.get("bank_accounts", r.id("id"));
      if (num(account, "user_id") != r.me().get("id").getAsInt()) throw new Fail(404, "not_found", "Couldn't find bank account");
      Store.table("bank_accounts").remove(r.id("id"));
      return null;
    });
    on("POST", "bank_account_verifications", r -> {
      JsonObject account = Store.first("bank_accounts", b -> num(b, "user_id") == r.me().get("id").getAsInt());
      if (account == null) throw new Fail(422, "unprocessable_entity", "Add a bank account first");
      int a = Integer.parseInt(r.need("amount1")), b = Integer.parseInt(r.need("amount2"));
      boolean match = (a == num(account, "deposit1") && b == num(account, "deposit2")) || (a == num(account, "deposit2") && b == num(account, "deposit1"));
      if (!match) throw new Fail(422, "unprocessable_entity", "Those amounts don't match the deposits we sent");
      account.addProperty("verified", true);
      return null;
    });

    on("GET", "users/me/incomes", r -> {
      int me = r.me().get("id").getAsInt();
      return obj("incomes", Store.list(Store.whereIs("incomes", "user_id", me)), "employments", Store.list(Store.whereIs("employments", "user_id", me)));
    });
    on("POST", "incomes", r -> {
      JsonObject user = Accounts.target(r);
      int id = user.get("id").getAsInt();
      JsonArray incomes = r.body.has("incomes") ? r.body.getAsJsonArray("incomes") : new JsonArray();
      JsonArray employments = r.body.has("employments") ? r.body.getAsJsonArray("employments") : new JsonArray();
      if (incomes.size() == 0 && employments.size() == 0) throw new Fail(422, "unprocessable_entity", "Add an employment or an income");
      for (JsonElement e : employments) if (str(e.getAsJsonObject(), "employer_name") == null || num(e.getAsJsonObject(), "amount") <= 0)
        throw new Fail(422, "unprocessable_entity", "Each employment needs an employer and an amount");
      Store.table("incomes").values().removeIf(i -> num(i, "user_id") == id);
      Store.table("employments").values().removeIf(i -> num(i, "user_id") == id);
      for (JsonElement e : incomes) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("user_id", id); Store.put("incomes", o); }
      for (JsonElement e : employments) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("user_id", id); Store.put("employments", o); }
      return null;
    });

    on("GET", "users/me/documents", r -> {
      int me = r.me().get("id").getAsInt();
      JsonArray listings = new JsonArray(), refis = new JsonArray();
      for (JsonObject l : Store.where("listings", l -> Todos.deal(l, me) && Todos.acceptedOffer(l) != null)) {
        JsonObject offer = Todos.acceptedOffer(l), v = Store.get("vehicles", (int) num(l, "vehicle_id")), shop = Cars.shopListing(l);
        if (num(offer, "buyer_id") != me && num(l, "user_id") != me) continue;
        listings.add(obj("id", l.get("id"), "asking_price", (int) num(l, "asking_price"), "headline", Cars.headline(v), "listing_thumb", String.valueOf(str(shop, "thumbnail_url")),
            "vehicle_id", v.get("id"), "seller_id", l.get("user_id"), "seller_abbreviated_name", Accounts.abbreviated(Store.get("users", (int) num(l, "user_id"))),
            "vehicle_image_full", String.valueOf(str(shop, "thumbnail_url")), "document_fee", (int) Math.max(0, num(l, "document_fee")), "created_at", l.get("created_at"),
            "updated_at", l.get("updated_at"), "has_lien", l.has("lienholder"), "offer", Deals.offer(offer, r.me()), "documents", documents(l, offer)));
      }
      for (JsonObject refi : Store.whereIs("refis", "user_id", me)) {
        JsonObject v = Store.get("vehicles", (int) num(refi, "vehicle_id"));
        refis.add(obj("id", refi.get("id"), "headline", Cars.headline(v), "thumbnail", "", "created_at", refi.get("created_at"), "updated_at", refi.get("updated_at"),
            "documents", documents(refi, null)));
      }
      return obj("listings", listings, "refis", refis);
    });
    on("GET", "users/me/transactions", r -> {
      JsonObject me = r.me();
      int id = me.get("id").getAsInt();
      JsonArray out = new JsonArray();
      for (JsonObject l : Store.where("listings", l -> Todos.deal(l, id))) {
        List<JsonObject> offers = Store.where("offers", o -> num(o, "listing_id") == num(l, "id") && (num(l, "user_id") == id || num(o, "buyer_id") == id));
        for (int buyer : offers.stream().mapToInt(o -> (int) num(o, "buyer_id")).distinct().toArray()) { // a deal a buyer: the seller's other party is that buyer
          int other = (int) (num(l, "user_id") == id ? buyer : num(l, "user_id"));
          out.add(obj("id", l.get("id"), "type", "Listing", "offers", Store.list(Cars.mapList(offers.stream().filter(o -> num(o, "buyer_id") == buyer).collect(Collectors.toList()), o -> Deals.offer(o, me))),
              "date", l.get("created_at"), "headline", Cars.headline(Store.get("vehicles", (int) num(l, "vehicle_id"))), "other_party", Messages.messageUser(other)));
        }
      }
      for (JsonObject refi : Store.whereIs("refis", "user_id", id))
        out.add(obj("id", refi.get("id"), "type", "Refi", "offers", new JsonArray(), "date", refi.get("created_at"),
            "headline", Cars.headline(Store.get("vehicles", (int) num(refi, "vehicle_id"))), "other_party", obj("id", null, "name", "Refinance", "profile_image_url", null, "verified", true)));
      return obj("transactions", out);
    });
  }

  static boolean validRouting(String n) {
    if (n == null || !n.matches("\\d{9}")) return false;
    int[] d = new int[9];
    for (int i = 0; i < 9; i++) d[i] = n.charAt(i) - '0';
    return (3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + d[2] + d[5] + d[8]) % 10 == 0;
  }

  static JsonObject account(JsonObject b) {
    String number = str(b, "account_number");
    return obj("id", b.get("id"), "bank_name", b.get("bank_name"), "routing_number", b.get("routing_number"),
        "account_number", number.length() > 4 ? "****" + number.substring(number.length() - 4) : number, "account_type", b.get("account_type"),
        "updated_at", b.get("updated_at"), "created_at", b.get("created_at"), "verified", bool(b, "verified"));
  }

  /** A document's name by its image type, as the cabinet's list names and draws them; the rest are "Other". */
  static String documentName(int imageType) {
    switch (imageType) {
      case 17: return "Title-front";
      case 18: return "Title-back";
      case 19: return "Registration";
      case 20: return "Emissions";
      case 21: case 35: return "Insurance";
      case 23: return "Employment";
      case 33: return "Bill of Sale";
      case 37: return "Power of attorney";
      case 38: return "Borrower Loan Agreement Signature";
      case 39: return "Adverse Action Letter";
      case 40: return "Loan Agreement";
      case 44: return "Loan Application";
      default: return "Other";
    }
  }

  static JsonArray documents(JsonObject owner, JsonObject offer) {
    JsonArray out = new JsonArray();
    JsonArray images = new JsonArray();
    if (owner.has("documents")) images.addAll(owner.getAsJsonArray("documents"));
    if (offer != null && offer.has("bill_of_sale")) images.add(offer.get("bill_of_sale"));
    for (JsonElement e : images) {
      JsonObject i = e.getAsJsonObject();
      out.add(obj("id", i.get("id"), "type_name", documentName((int) num(i, "image_type")), "description", null, "file_name", i.get("file_name"), "content_type", i.get("content_type"),
          "url", i.get("path_large"), "created_at", i.get("created_at")));
    }
    return out;
  }
}
