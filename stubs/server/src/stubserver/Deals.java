// Stand-in server (see StubServer): buying power (a decision computed from what the applicant sends), the offer
// engine, offers (cash and financed; submit, accept, reject, cancel), protection products, the final checklist,
// ACH and lien data, loan agreements, and refinance (create, terms, payment options, products, authorize).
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
import static stubserver.Store.percent;
import static stubserver.Store.str;

/**
 * Serves the lending and offer routes bound in register through on, whose handlers read and change
 * JSON records in Store in place. A new buying power comes from decide and marks the user's
 * earlier ones superseded, and the unsuperseded one is what offer pricing and financing checks
 * read. Offers are checked against offerOptions and buying power, then moved by transition, which
 * accepts only the listed starting statuses and sends each change to Realtime. The final checklist
 * is created on its first read, and finalize_sales needs every item finished by both parties.
 */
final class Deals {
  private Deals() {}

  static void register() {
    on("GET", "loan_applications/configuration", r -> Store.doc("configuration").get("loan"));
    on("GET", "loan_applications/buying_power", r -> {
      JsonObject bp = currentBuyingPower(r.me());
      return bp == null ? new JsonObject() : buyingPower(bp);
    });
    on("POST", "loan_applications/buying_power", r -> {
      JsonObject me = r.me();
      JsonObject address = r.str("current_address_id") != null ? Accounts.ownAddress(me, Integer.parseInt(r.str("current_address_id"))) : null;
      if (address == null && r.body.has("addresses") && r.body.getAsJsonArray("addresses").size() > 0) {
        JsonObject given = r.body.getAsJsonArray("addresses").get(0).getAsJsonObject().deepCopy();
        given.add("user_id", me.get("id"));
        given.remove("id");
        Accounts.taxes(given);
        address = Store.put("addresses", given);
      }
      if (address == null) throw new Fail(422, "unprocessable_entity", "Current address can't be blank");
      double income = r.str("stated_gross_income") == null ? 0 : Double.parseDouble(r.str("stated_gross_income"));
      JsonObject bp = decide(income, r.str("ssn"), str(address, "state"));
      bp.add("user_id", me.get("id"));
      bp.add("current_address_id", address.get("id"));
      for (JsonObject old : Store.whereIs("buying_powers", "user_id", me.get("id").getAsInt())) old.addProperty("superseded", true);
      return buyingPower(Store.put("buying_powers", bp));
    });
    on("PUT", "loan_applications/{id}", r -> {
      JsonObject bp = ownBuyingPower(r), address = Accounts.ownAddress(r.me(), Integer.parseInt(r.need("previous_address_id")));
      bp.add("previous_address_id", address.get("id"));
      return address;
    });
    on("POST", "loan_applications/{id}/agreement", r -> {
      JsonObject bp = ownBuyingPower(r);
      bp.addProperty("agreement_requested_at", Store.now());
      if (r.str("return_url") != null) return obj("url", "https://" + r.host + "/sign/loan_applications/" + bp.get("id").getAsInt() + "/loan?return_url=" + java.net.URLEncoder.encode(r.str("return_url"), "UTF-8"));
      return null;
    });

    on("GET", "offer_engine/offer_options", r -> {
      JsonObject l = Store.get("listings", Integer.parseInt(r.q("listing_id")));
      return offerOptions(l, currentBuyingPower(Cars.me(r)));
    });
    on("GET", "offer_engine/down_payment_options", r -> {
      JsonObject loan = loanConfig(), bp = approvedBuyingPower(r.me());
      double amount = Double.parseDouble(r.q("offer_amount"));
      Store.get("listings", Integer.parseInt(r.q("listing_id")));
      double min = Math.max(amount * percent(loan, "down_payment_percent_default"), amount - num(bp, "max_finance_amount"));
      min = Math.ceil(min / num(loan, "down_payment_step")) * num(loan, "down_payment_step"); // on a step, as the app's first pick floors to steps
      double max = amount - num(loan, "max_min_amount_financed");
      if (max < min) throw new Fail(422, "unprocessable_entity", "This offer is too small to finance");
      JsonArray steps = new JsonArray();
      // the offer engine gives these APRs in percent (4.99), as the app's down payment page shows them
      steps.add(obj("down_amount_threshold", round(min), "apr", round(num(bp, "apr") * 100)));
      steps.add(obj("down_amount_threshold", round(amount * 0.2), "apr", round(Math.max(0.0199, num(bp, "apr") - 0.005) * 100)));
      return obj("max_down_amount", round(max), "min_down_amount", round(min), "step", num(loan, "down_payment_step"), "interest_steps", steps);
    });
    on("GET", "offer_engine/monthly_payment_options", r -> {
      JsonObject bp = approvedBuyingPower(r.me());
      double amount = Double.parseDouble(r.q("offer_amount")), down = Double.parseDouble(r.q("down_amount"));
      Store.get("listings", Integer.parseInt(r.q("listing_id")));
      return obj("offer_amount", amount, "down_amount", down, "payment_options", paymentOptions(amount - down, apr(bp, amount, down), num(bp, "max_payment")));
    });

    on("POST", "listings/{id}/offers", r -> {
      JsonObject me = r.me(), l = Store.get("listings", r.id("id"));
      if (num(l, "user_id") == me.get("id").getAsInt()) throw new Fail(422, "unprocessable_entity", "You can't make an offer on your own listing");
      if (!"open".equals(str(l, "status"))) throw new Fail(422, "unprocessable_entity", "This listing is no longer taking offers");
      double amount = Double.parseDouble(r.need("amount"));
      boolean financed = "finance".equals(r.str("transaction_type"));
      JsonObject bp = financed ? approvedBuyingPower(me) : null, options = offerOptions(l, bp);
      String prefix = financed ? "financed" : "cash";
      if (amount < num(options, "min_" + prefix + "_offer") || amount > num(options, "max_" + prefix + "_offer"))
        throw new Fail(422, "unprocessable_entity", String.format("Offers on this car must be between $%,.0f and $%,.0f", num(options, "min_" + prefix + "_offer"), num(options, "max_" + prefix + "_offer")));
      JsonObject offer = obj("listing_id", l.get("id"), "buyer_id", me.get("id"), "seller_id", l.get("user_id"), "amount", amount,
          "status", Store.bool(r.body, "exploring") ? "exploring" : "open", "transaction_type", financed ? "finance" : "cash",
          "selected_product_option_ids", new JsonArray(), "expiration_at", Store.date(new java.util.Date(Store.millis() + 3 * 86400000L)));
      if (financed) {
        double down = Double.parseDouble(r.need("down")), apr = apr(bp, amount, down);
        int term = Integer.parseInt(r.need("term"));
        if (amount - down > num(bp, "max_finance_amount")) throw new Fail(422, "unprocessable_entity", "The amount financed is more than your buying power");
        double payment = Cars.payment(amount - down, apr, term);
        if (payment > num(bp, "max_payment") + 1) throw new Fail(422, "unprocessable_entity", "The monthly payment is more than your buying power allows");
        offer.add("loan_id", bp.get("id"));
        offer.addProperty("down", down);
        offer.addProperty("term", term);
        offer.addProperty("apr", apr);
        offer.addProperty("payment", payment);
      }
      if ("open".equals(str(offer, "status"))) Messages.open(l, me.get("id").getAsInt()); // the seller's Message on the offer opens it
      return obj("offer", offer(Realtime.offer("offer_created", Store.put("offers", offer)), me));
    });
    on("GET", "offers/{id}", r -> offer(party(r), r.me()));
    on("PUT", "offers/{id}", r -> {
      JsonObject o = party(r);
      if (r.body.has("address_id")) {
        o.add("address_id", Accounts.ownAddress(r.me(), Integer.parseInt(r.need("address_id"))).get("id"));
        Store.get("addresses", (int) num(o, "address_id")).addProperty("in_use", true);
      }
      if (r.body.has("selected_product_option_ids")) o.add("selected_product_option_ids", r.body.get("selected_product_option_ids"));
      if (r.body.has("agree_with_ach")) authorize(o, r.body, r.me());
      o.addProperty("updated_at", Store.now());
      Realtime.offer("offer_updated", o);
      return offer(o, r.me());
    });
    on("PUT", "offers/{id}/submit", r -> {
      JsonObject o = buyerOffer(r), out = transition(o, "open", "exploring", "open");
      Messages.open(Store.get("listings", (int) num(o, "listing_id")), (int) num(o, "buyer_id")); // as an offer created open
      return out;
    });
    on("PUT", "offers/{id}/cancel", r -> transition(buyerOffer(r), "cancelled", "exploring", "open", "accepted"));
    on("PUT", "offers/{id}/reject", r -> transition(sellerOffer(r), "rejected", "open"));
    on("PUT", "offers/{id}/accept", r -> {
      JsonObject o = sellerOffer(r);
      JsonObject out = transition(o, "accepted", "open");
      JsonObject l = Store.get("listings", (int) num(o, "listing_id"));
      l.addProperty("status", "pending");
      for (JsonObject other : Store.whereIs("offers", "listing_id", l.get("id").getAsInt()))
        if (other != o && isOpen(other)) other.addProperty("status", "accepted_other");
      return out;
    });
    on("PUT", "offers/{id}/accept_loan", r -> {
      JsonObject o = buyerOffer(r);
      if (!o.has("loan_id")) throw new Fail(422, "unprocessable_entity", "This offer is not financed");
      authorize(o, r.body, r.me());
      JsonObject bp = Store.get("buying_powers", (int) num(o, "loan_id"));
      bp.addProperty("status", "signed");
      return buyingPower(bp);
    });
    on("GET", "offers/{id}/ach_info", r -> achInfo(party(r), r.me()));
    on("GET", "{type}/{id}/ach_info", r -> {
      if ("refis".equals(r.params.get("type"))) return refiAch(ownRefi(r));
      if (!"offers".equals(r.params.get("type"))) throw new Fail(404, "not_found", "No ledger for " + r.params.get("type"));
      return achInfo(party(r), r.me());
    });
    on("POST", "offers/{id}/products_agreement", r -> obj("url", "https://" + r.host + "/sign/offers/" + party(r).get("id").getAsInt() + "/products?return_url=" + java.net.URLEncoder.encode(String.valueOf(r.str("return_url")), "UTF-8")));
    // the e-signature pages (stand-in): opening one signs the document and returns to the app's return_url
    on("GET", "sign/{kind}/{id}/{what}", r -> {
      JsonObject record = Store.get("loan_applications".equals(r.params.get("kind")) ? "buying_powers" : r.params.get("kind"), r.id("id"));
      if ("loan".equals(r.params.get("what"))) record.addProperty("status", "signed");
      else record.addProperty(r.params.get("what") + "_agreement_signed_at", Store.now());
      String back = r.q("return_url") == null ? "" : r.q("return_url").replace("\"", "%22");
      return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body>Signed.</body></html>";
    });
    on("GET", "products/offers/{id}", r -> {
      JsonObject o = party(r);
      return obj("products", products(num(o, "amount") - Math.max(0, num(o, "down")), o.getAsJsonArray("selected_product_option_ids")));
    });

    on("GET", "offers/{id}/final_checklist_items", r -> checklist(acceptedOffer(r), r.me()));
    on("PUT", "offers/{id}/final_checklist_items/{item}", r -> {
      JsonObject o = acceptedOffer(r);
      JsonObject item = Store.get("checklist_items", r.id("item"));
      if (num(item, "offer_id") != num(o, "id")) throw new Fail(404, "not_found", "Couldn't find checklist item");
      item.addProperty(num(o, "seller_id") == r.me().get("id").getAsInt() ? "seller_finished" : "buyer_finished", bool(r.body, "finished"));
      Realtime.checklist(o);
      return item;
    });
    on("PUT", "offers/{id}/finalize_sales", r -> {
      JsonObject o = acceptedOffer(r);
      if (!bool(checklist(o, r.me()), "finished")) throw new Fail(422, "unprocessable_entity", "Finish the checklist first");
      o.addProperty("status", "sold");
      Store.get("listings", (int) num(o, "listing_id")).addProperty("status", "sold");
      Realtime.sold(o);
      return offer(o, r.me());
    });
    on("GET", "offers/{id}/bill_of_sale", r -> {
      JsonObject o = acceptedOffer(r);
      if (!o.has("bill_of_sale")) o.add("bill_of_sale", Store.image(r, ("Bill of sale: offer " + o.get("id") + ", $" + num(o, "amount")).getBytes(), "text/plain", 33));
      return o.get("bill_of_sale");
    });
    on("POST", "offers/{id}/bill_of_sale/sign", r -> {
      JsonObject o = acceptedOffer(r);
      boolean seller = num(o, "seller_id") == r.me().get("id").getAsInt();
      o.add(seller ? "seller_signature" : "buyer_signature", Store.image(r, seller ? 32 : 31));
      return null;
    });

    // lien holder and payoff, for listings and refis alike
    on("POST", "{type}/{id}/lienholder", r -> {
      JsonObject owner = lienable(r);
      if (Double.parseDouble(r.need("payoff_amount")) <= 0) throw new Fail(422, "unprocessable_entity", "Payoff amount must be greater than 0");
      owner.add("lienholder", obj("name", r.need("name"), "phone_number", r.need("phone_number"), "account_number", r.need("account_number"),
          "payoff_amount", Double.parseDouble(r.need("payoff_amount"))));
      return null;
    });
    on("POST", "{type}/{id}/payoff_authorization", r -> {
      JsonObject owner = lienable(r);
      if (!r.need("ssn").matches("\\d{9}")) throw new Fail(422, "unprocessable_entity", "Enter your nine-digit SSN");
      owner.add("payoff_authorization", obj("co_owner", r.str("co_owner"), "signature", Store.image(r, 42), "signed_at", Store.now()));
      return null;
    });
    on("POST", "{type}/{id}/images", r -> {
      JsonObject owner = lienable(r);
      JsonObject image = Store.image(r, r.str("image_type") == null ? 34 : Integer.parseInt(r.str("image_type")));
      if (!owner.has("documents")) owner.add("documents", new JsonArray());
      owner.getAsJsonArray("documents").add(image);
      return "refis".equals(r.params.get("type")) ? Refis.refi(owner) : image;
    });

    Refis.register();
  }

  static double round(double v) { return Math.round(v * 100) / 100.0; }

  static JsonObject loanConfig() { return Store.doc("configuration").getAsJsonObject("loan"); }

  static boolean isOpen(JsonObject offer) {
    String s = str(offer, "status");
    return "open".equals(s) || "exploring".equals(s) || "accepted".equals(s) || "closing".equals(s);
  }

  static boolean refiActive(JsonObject refi) {
    String s = str(refi, "status");
    return "qualified".equals(s) || "pending".equals(s) || "complete".equals(s) || "closing".equals(s);
  }

  /**
   * The lending decision: declined without a valid SSN, under $20,000 a year, or outside the buying states; else
   * an APR by income tier, a payment of at most 15% of monthly income, and the amount that payment finances.
   */
  static JsonObject decide(double income, String ssn, String state) {
    JsonObject loan = loanConfig();
    String digits = ssn == null ? "" : ssn.replaceAll("\\D", "");
    boolean validSsn = digits.length() == 9 && !digits.startsWith("000") && !digits.startsWith("666") && !digits.startsWith("9");
    boolean inState = Accounts.contains(Store.doc("configuration").getAsJsonObject("system").getAsJsonArray("buy_active_states"), state)
        || Accounts.contains(Store.doc("configuration").getAsJsonObject("system").getAsJsonArray("refi_active_states"), state);
    if (!validSsn || income < 20000 || !inState) {
      String reason = !validSsn ? "We couldn't verify your identity with the SSN given" : income < 20000 ? "Your income is below our minimum" : "We don't lend in your state yet";
      return obj("status", "declined", "decision", "declined", "tier", "none", "apr", 0, "max_payment", 0, "max_finance_amount", 0, "max_loan_term", 0, "reason", reason);
    }
    double apr = income >= 100000 ? 0.0499 : income >= 60000 ? 0.0649 : 0.0899;
    String tier = income >= 100000 ? "A" : income >= 60000 ? "B" : "C";
    double maxPayment = Math.min(num(loan, "max_monthly_payment"), Math.floor(income / 12 * 0.15));
    int term = (int) num(loan, "max_term");
    double r = apr / 12, maxAmount = Math.floor(maxPayment * (1 - Math.pow(1 + r, -term)) / r / 100) * 100;
    return obj("status", "approved", "decision", "approved", "tier", tier, "apr", apr, "max_payment", maxPayment, "max_finance_amount", maxAmount, "max_loan_term", term);
  }

  static JsonObject currentBuyingPower(JsonObject me) {
    if (me == null) return null;
    return Store.first("buying_powers", b -> num(b, "user_id") == me.get("id").getAsInt() && !bool(b, "superseded"));
  }

  static JsonObject approvedBuyingPower(JsonObject me) {
    JsonObject bp = currentBuyingPower(me);
    if (bp == null || "declined".equals(str(bp, "status"))) throw new Fail(422, "unprocessable_entity", "Get your buying power approved before you finance");
    return bp;
  }

  static JsonObject ownBuyingPower(StubServer.Req r) {
    JsonObject bp = Store.get("buying_powers", r.id("id"));
    if (num(bp, "user_id") != r.me().get("id").getAsInt()) throw new Fail(404, "not_found", "Couldn't find loan application");
    return bp;
  }

  static JsonObject buyingPower(JsonObject bp) {
    JsonObject out = bp.deepCopy();
    out.add("current_address", Store.get("addresses", (int) num(bp, "current_address_id")));
    return out;
  }

  static JsonObject offerOptions(JsonObject l, JsonObject bp) {
    JsonObject loan = loanConfig();
    double price = num(l, "asking_price"), step = num(loan, "offer_amount_step");
    double min = Math.floor(price * (1 - percent(loan, "offer_amount_additional_percent_under")) / step) * step;
    double max = Math.ceil(price * (1 + percent(loan, "offer_amount_additional_percent_over")) / step) * step;
    JsonObject out = obj("min_cash_offer", min, "max_cash_offer", max, "step", step);
    JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id"));
    if (bp != null && "approved".equals(str(bp, "status")) && Cars.financeable(v)) {
      double maxFinanced = Math.min(max, Math.floor(num(bp, "max_finance_amount") / (1 - percent(loan, "down_payment_percent_default")) / step) * step);
      if (maxFinanced >= min) {
        out.addProperty("min_financed_offer", min);
        out.addProperty("max_financed_offer", maxFinanced);
      }
    }
    return out;
  }

  /** A larger down payment (20% and up) takes half a point off the APR. */
  static double apr(JsonObject bp, double amount, double down) {
    return down >= amount * 0.2 ? Math.max(0.0199, num(bp, "apr") - 0.005) : num(bp, "apr");
  }

  static JsonArray paymentOptions(double financed, double apr, double maxPayment) {
    JsonObject loan = loanConfig();
    JsonArray out = new JsonArray();
    for (int term = (int) num(loan, "min_term"); term <= num(loan, "max_term"); term += 12) {
      double payment = Cars.payment(financed, apr, term);
      if (maxPayment <= 0 || payment <= maxPayment) out.add(obj("term", term, "payment", payment));
    }
    return out;
  }

  /** The offer if the signed-in user is its buyer or seller. */
  static JsonObject party(StubServer.Req r) {
    JsonObject o = Store.get("offers", r.id("id"));
    int me = r.me().get("id").getAsInt();
    if (num(o, "buyer_id") != me && num(o, "seller_id") != me) throw new Fail(404, "not_found", "Couldn't find offer " + r.id("id"));
    return o;
  }

  static JsonObject buyerOffer(StubServer.Req r) {
    JsonObject o = party(r);
    if (num(o, "buyer_id") != r.me().get("id").getAsInt()) throw new Fail(403, "forbidden", "Only the buyer can do that");
    return o;
  }

  static JsonObject sellerOffer(StubServer.Req r) {
    JsonObject o = party(r);
    if (num(o, "seller_id") != r.me().get("id").getAsInt()) throw new Fail(403, "forbidden", "Only the seller can do that");
    return o;
  }

  static JsonObject acceptedOffer(StubServer.Req r) {
    JsonObject o = party(r);
    if (!"accepted".equals(str(o, "status")) && !"closing".equals(str(o, "status")) && !"sold".equals(str(o, "status")))
      throw new Fail(422, "unprocessable_entity", "This offer has not been accepted");
    return o;
  }

  static JsonObject transition(JsonObject o, String to, String... from) {
    if (!java.util.Arrays.asList(from).contains(str(o, "status"))) throw new Fail(422, "unprocessable_entity", "An offer that is " + str(o, "status") + " can't become " + to);
    o.addProperty("status", to);
    o.addProperty("updated_at", Store.now());
    Realtime.offer("cancelled".equals(to) ? "offer_destroyed" : "offer_updated", o);
    return offer(o, Store.get("users", (int) num(o, "buyer_id")));
  }

  static void authorize(JsonObject o, JsonObject body, JsonObject me) {
    if (!bool(body, "agree_with_ach")) throw new Fail(422, "unprocessable_entity", "You must agree to the ACH transfer");
    if (body.has("disclosures_accepted") && !bool(body, "disclosures_accepted")) throw new Fail(422, "unprocessable_entity", "You must accept the disclosures");
    boolean seller = num(o, "seller_id") == me.get("id").getAsInt();
    o.addProperty(seller ? "seller_authorized_at" : "buyer_authorized_at", Store.now());
    if (body.has("authorize_hard_pull")) o.add("authorize_hard_pull", body.get("authorize_hard_pull"));
  }

  static JsonObject offerUser(int id) {
    JsonObject u = Store.get("users", id), full = Accounts.user(u);
    return obj("id", id, "abbreviated_name", Accounts.abbreviated(u), "initials", full.get("initials"), "profile_image_url", full.get("profile_picture_url"),
        "verified", full.get("verified"));
  }

  static JsonArray fees(double amount, JsonObject address, JsonObject listing) {
    JsonArray fees = new JsonArray();
    double docFee = listing == null ? 0 : Math.max(0, num(listing, "document_fee"));
    if (docFee > 0) fees.add(fee("Document fee", docFee, null, null));
    if (address != null) {
      fees.add(fee("Sales tax", round(amount * num(address, "tax_rate")), "Sales tax", "Tax at the rate of " + str(address, "city") + ", " + str(address, "state")));
      fees.add(fee("Title fee", num(address, "title_fee"), null, null));
      fees.add(fee("Lien fee", num(address, "lien_fee"), null, null));
    }
    return fees;
  }

  static JsonObject fee(String description, double amount, String helpTitle, String helpContent) {
    return obj("description", description, "amount", amount, "help_title", helpTitle, "help_content", helpContent);
  }

  static JsonObject offer(JsonObject o, JsonObject me) {
    JsonObject listing = Store.get("listings", (int) num(o, "listing_id"));
    JsonObject address = o.has("address_id") ? Store.get("addresses", (int) num(o, "address_id")) : null;
    double amount = num(o, "amount");
    JsonArray products = products(amount - Math.max(0, num(o, "down")), o.getAsJsonArray("selected_product_option_ids")); // each with its options, the chosen ones selected
    JsonArray fees = fees(amount, address, listing);
    double total = amount;
    for (JsonElement f : fees) total += num(f.getAsJsonObject(), "amount");
    for (JsonElement p : products) for (JsonElement opt : p.getAsJsonObject().getAsJsonArray("options"))
      if ("selected".equals(str(opt.getAsJsonObject(), "status"))) total += num(opt.getAsJsonObject(), "total_cost");
    boolean financed = o.has("loan_id");
    JsonObject details = obj("loan_id", financed ? o.get("loan_id") : null, "transaction_type", str(o, "transaction_type"), "apr", financed ? o.get("apr") : null,
        "interest_rate", financed ? o.get("apr") : null, "calculated_payment", financed ? Cars.payment(total - num(o, "down"), num(o, "apr"), (int) num(o, "term")) : null,
        "down", financed ? (int) num(o, "down") : null, "payment", financed ? (int) Math.round(num(o, "payment")) : null, "term", financed ? o.get("term") : null,
        "fees", fees, "products", products, "total_amount", round(total), "authorize_hard_pull", bool(o, "authorize_hard_pull"));
    boolean buyer = me != null && num(o, "buyer_id") == me.get("id").getAsInt();
    return obj("id", o.get("id"), "listing_id", o.get("listing_id"), "status", o.get("status"), "buyer_user", offerUser((int) num(o, "buyer_id")),
        "seller_user", offerUser((int) num(o, "seller_id")), "buyer_details", buyer ? details : null, "amount", amount, "created_at", o.get("created_at"),
        "expiration_at", o.get("expiration_at"));
  }

  /** The product catalogue priced for an amount financed, each provider's logo a picture of its own colour (/images/10x); options picked in selected are "selected". */
  static JsonArray products(double financed, JsonArray selected) {
    JsonArray out = new JsonArray();
    for (JsonObject p : Store.table("products").values()) {
      JsonArray options = new JsonArray();
      int recommended = 0;
      for (JsonElement t : p.getAsJsonArray("terms")) {
        int term = t.getAsInt(), id = p.get("id").getAsInt() * 1000 + term;
        double cost = Math.max(300, Math.round(Math.max(financed, 5000) * num(p, "rate") * term / 36));
        boolean picked = selected != null && selected.contains(new com.google.gson.JsonPrimitive(id));
        options.add(obj("id", id, "monthly_payment", round(cost / term), "total_cost", cost, "coverage_description", str(p, "coverage") + ", " + term + " months",
            "status", picked ? "selected" : "quoted", "term", term));
        recommended = id;
      }
      out.add(obj("id", str(p, "product_id"), "priority", p.get("priority"), "name", p.get("name"), "description", p.get("description"),
          "provider_logo_url", Store.picture(100 + p.get("id").getAsInt(), java.awt.Color.HSBtoRGB(p.get("id").getAsInt() / 4f, .6f, .8f)), "full_details_url", p.get("full_details_url"), "options", options, "recommended_option", recommended));
    }
    return out;
  }

  static JsonObject achInfo(JsonObject o, JsonObject me) {
    boolean seller = num(o, "seller_id") == me.get("id").getAsInt();
    JsonObject account = Store.first("bank_accounts", b -> num(b, "user_id") == me.get("id").getAsInt());
    JsonObject listing = Store.get("listings", (int) num(o, "listing_id"));
    JsonObject lien = listing.has("lienholder") ? listing.getAsJsonObject("lienholder") : null;
    double amount = seller ? num(o, "amount") - (lien == null ? 0 : num(lien, "payoff_amount")) : num(offer(o, Store.get("users", (int) num(o, "buyer_id"))).getAsJsonObject("buyer_details"), "total_amount");
    if (o.has("loan_id") && !seller) amount = num(o, "down");
    return ach(seller ? "deposited" : "withdrawn", amount, lien == null ? -1 : num(lien, "payoff_amount"), account);
  }

  static JsonObject refiAch(JsonObject refi) {
    JsonObject account = Store.first("bank_accounts", b -> num(b, "user_id") == num(refi, "user_id"));
    return ach("deposited", Math.max(0, num(refi, "cash_back_amount")), num(refi, "current_loan_balance"), account);
  }

  static JsonObject ach(String operation, double amount, double payoff, JsonObject account) {
    return obj("operation", operation, "amount", round(amount), "hours_of_operation", "Transfers run Monday to Friday, 8am to 5pm MT",
        "lienholder_payoff_amount", payoff, "bank_name", account == null ? "" : str(account, "bank_name"),
        "routing_number", account == null ? "" : str(account, "routing_number"), "account_number", account == null ? "" : "****" + String.valueOf(str(account, "account_number")).replaceAll(".*(.{4})$", "$1"),
        "account_type", account == null ? "" : str(account, "account_type"), "cancellation_phone_number", str(Store.doc("configuration").getAsJsonObject("support"), "support_phone"));
  }

  static JsonObject checklist(JsonObject o, JsonObject me) {
    List<JsonObject> items = Store.whereIs("checklist_items", "offer_id", o.get("id").getAsInt());
    if (items.isEmpty()) {
      String[][] steps = {{"remove_plates", "Remove the plates", "The seller keeps the license plates."}, {"exchange_emissions", "Hand over the emissions report", "Give the buyer the latest emissions test."},
          {"sign_title", "Sign the title", "The seller signs the title over to the buyer."}, {"exchange_title", "Hand over the title", "The buyer takes the signed title."},
          {"bill_of_sale", "Sign the bill of sale", "Both of you sign the bill of sale."}};
      for (String[] s : steps) items.add(Store.put("checklist_items", obj("offer_id", o.get("id"), "item_type", s[0], "seller_finished", false, "buyer_finished", false,
          "task_name", s[1], "title", s[1], "content", s[2])));
    }
    boolean finished = true;
    for (JsonObject i : items) finished &= bool(i, "seller_finished") && bool(i, "buyer_finished");
    return obj("finished", finished, "final_checklist_items", Store.list(items));
  }

  /** The listing or refi that a lien call names, if it is the user's. */
  static JsonObject lienable(StubServer.Req r) {
    String type = r.params.get("type");
    if ("refis".equals(type)) return ownRefi(r);
    if (!"listings".equals(type)) throw new Fail(404, "not_found", "No route for " + r.path);
    return Cars.ownListing(r);
  }

  static JsonObject ownRefi(StubServer.Req r) {
    JsonObject refi = Store.get("refis", r.id("id"));
    if (num(refi, "user_id") != r.me().get("id").getAsInt()) throw new Fail(403, "forbidden", "This refi is not yours");
    return refi;
  }

}
