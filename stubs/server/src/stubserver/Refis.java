// Stand-in server (see StubServer): refinance over REST (refis/...) and the GraphQL endpoint (/graphql): the app's
// seven operations, answered by working out a result object and returning the fields that the query selects.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Refis {
  private Refis() {}

  static void register() {
    on("POST", "refis", r -> refi(create(r.me(), Integer.parseInt(r.need("vehicle_id")), Double.parseDouble(r.need("stated_gross_income")),
        Accounts.ownAddress(r.me(), Integer.parseInt(r.need("current_address_id"))), null)));
    on("GET", "refis/{id}", r -> refi(Deals.ownRefi(r)));
    on("PUT", "refis/{id}", r -> {
      JsonObject refi = Deals.ownRefi(r), b = r.body;
      if (b.has("ssn")) {
        JsonObject user = r.me();
        user.add("ssn", b.get("ssn"));
        JsonObject fresh = create(user, (int) num(refi, "vehicle_id"), num(refi, "stated_gross_income"), Store.get("addresses", (int) num(refi, "current_address_id")), refi);
        return refi(fresh);
      }
      if (b.has("current_loan_tradeline_index")) {
        JsonObject picked = null;
        for (JsonElement t : refi.getAsJsonArray("open_tradelines"))
          if (b.get("current_loan_tradeline_index").getAsString().equals(str(t.getAsJsonObject(), "tradeline_index"))) picked = t.getAsJsonObject();
        if (picked == null) throw new Fail(422, "unprocessable_entity", "No such tradeline");
        currentLoan(refi, str(picked, "institution"), num(picked, "apr"), str(picked, "origination_date"), (int) num(picked, "term"),
            num(picked, "amount"), num(picked, "balance"), num(picked, "payment"));
        refi.add("current_loan_tradeline_index", b.get("current_loan_tradeline_index"));
      }
      if (b.has("current_loan_institution")) {
        double apr = num(b, "current_loan_apr");   // the rate as typed (7.9); read as the app's formatter reads a rate: below 1 a fraction
        currentLoan(refi, str(b, "current_loan_institution"), apr < 1 ? apr : apr / 100, str(b, "current_loan_date"), (int) num(b, "current_loan_term"),
            num(b, "current_loan_amount"), num(b, "current_loan_balance"), num(b, "current_loan_payment"));
        refi.remove("current_loan_tradeline_index");   // a loan entered by hand is none of the credit file's tradelines
      }
      if (b.has("term")) terms(refi, (int) num(b, "term"), num(b, "cash_back_amount"));
      if (b.has("selected_product_option_ids")) refi.add("selected_product_option_ids", b.get("selected_product_option_ids"));
      return refi(refi);
    });
    on("GET", "refis/{id}/payment_options", r -> {
      JsonObject refi = qualified(Deals.ownRefi(r));
      double cashBack = r.q("cash_back_amount") == null ? 0 : Double.parseDouble(r.q("cash_back_amount"));
      checkCashBack(refi, cashBack);
      return obj("payment_options", Deals.paymentOptions(num(refi, "current_loan_balance") + cashBack + feeTotal(refi), rate(refi, cashBack), 0));
    });
    on("PUT", "refis/{id}/authorize_transaction", r -> {
      JsonObject refi = qualified(Deals.ownRefi(r));
      if (!Store.bool(r.body, "disclosures_accepted")) throw new Fail(422, "unprocessable_entity", "You must accept the disclosures");
      if (Store.num(refi, "cash_back_amount") > 0 && !Store.bool(r.body, "agree_with_ach")) throw new Fail(422, "unprocessable_entity", "You must agree to the ACH transfer");
      refi.addProperty("authorized_at", Store.now());
      if ("complete".equals(str(refi, "status"))) refi.addProperty("status", "closing");   // the deal confirmed: no longer cancellable
      return refi(refi);
    });
    on("PUT", "refis/{id}/accept", r -> {
      JsonObject refi = qualified(Deals.ownRefi(r));
      if (!refi.has("term")) throw new Fail(422, "unprocessable_entity", "Choose your new terms first");
      refi.addProperty("status", "complete");   // the application complete: its review offers to cancel until the deal is authorized
      return refi(refi);
    });
    on("DELETE", "refis/{id}", r -> {
      JsonObject refi = Deals.ownRefi(r);
      if (!Deals.refiActive(refi)) throw new Fail(422, "unprocessable_entity", "This refinance can no longer be cancelled");
      refi.addProperty("status", "cancelled");
      return refi(refi);
    });
    on("GET", "products/refis/{id}", r -> {
      JsonObject refi = Deals.ownRefi(r);
      return obj("products", Deals.products(num(refi, "current_loan_balance"), refi.getAsJsonArray("selected_product_option_ids")));
    });
    on("PUT", "refis/{id}/todos/app_for_title", r -> { Deals.ownRefi(r).add("app_for_title_sent", r.body.get("sent")); return null; });
    on("POST", "refis/{id}/todos/app_for_title", r -> {
      JsonObject refi = Deals.ownRefi(r);
      System.out.println("stub server: application for title mailed again to " + str(r.me(), "email") + " for refi " + refi.get("id"));
      return null;
    });

    on("POST", "graphql", Refis::graphql);
  }

  static JsonObject qualified(JsonObject refi) {
    if (!Deals.refiActive(refi) || !refi.has("apr")) throw new Fail(422, "unprocessable_entity", "This refinance has no offer");
    return refi;
  }

  /** Decides a refinance for the user's car: the lending decision, the car's loan as the credit file shows it, the cash-back range. */
  static JsonObject create(JsonObject me, int vehicleId, double income, JsonObject address, JsonObject existing) {
    JsonObject v = Store.get("vehicles", vehicleId);
    if (existing == null && Store.first("refis", x -> num(x, "vehicle_id") == vehicleId && num(x, "user_id") == num(me, "id") && Deals.refiActive(x)) != null)
      throw new Fail(422, "unprocessable_entity", "This car already has a refinance in progress");
    if (!Cars.financeable(v)) throw new Fail(422, "unprocessable_entity", "This car is too old or has too many miles to refinance");
    JsonObject refi = existing != null ? existing : obj("user_id", me.get("id"), "vehicle_id", vehicleId, "selected_product_option_ids", new JsonArray());
    refi.addProperty("stated_gross_income", income);
    refi.add("current_address_id", address.get("id"));
    refi.add("fees", Deals.fees(0, address, null));
    refi.add("next_actions", new JsonArray());
    if (str(me, "ssn") == null) {
      refi.addProperty("status", "pending");
      refi.getAsJsonArray("next_actions").add("ssn");
      return existing != null ? refi : Store.put("refis", refi);
    }
    JsonObject decision = Deals.decide(income, str(me, "ssn"), str(address, "state"));
    refi.add("tier", decision.get("tier"));
    if (!"approved".equals(str(decision, "status"))) {
      refi.addProperty("status", "rejected");
      refi.add("credit_error", obj("error_type", null, "error_msg_user", decision.get("reason")));
      return existing != null ? refi : Store.put("refis", refi);
    }
    double value = Cars.value(v), amount = Math.round(value * 0.9 / 100) * 100, oldApr = num(decision, "apr") + 0.04;
    int elapsed = Math.min(48, Math.max(6, (Calendar.getInstance().get(Calendar.YEAR) - (int) num(v, "year")) * 12 - 6));
    Calendar start = Calendar.getInstance();
    start.add(Calendar.MONTH, -elapsed);
    double payment = Cars.payment(amount, oldApr, 72), rate = oldApr / 12;
    double balance = Deals.round(amount * Math.pow(1 + rate, elapsed) - payment * (Math.pow(1 + rate, elapsed) - 1) / rate);
    JsonArray tradelines = new JsonArray();
    tradelines.add(obj("tradeline_index", "1", "institution", "Front Range Auto Finance", "payment", payment, "balance", balance, "amount", amount, "term", 72,
        "apr", Deals.round(oldApr * 10000) / 10000, "remaining", 72 - elapsed, "origination_date", Store.date(start.getTime())));
    refi.add("open_tradelines", tradelines);
    refi.addProperty("status", "qualified");
    refi.add("apr", decision.get("apr"));
    refi.add("interest_rate", decision.get("apr"));
    refi.addProperty("mla_coverage", "NOT_COVERED");
    JsonObject t = tradelines.get(0).getAsJsonObject();
    currentLoan(refi, str(t, "institution"), num(t, "apr"), str(t, "origination_date"), 72, amount, balance, payment);
    refi.add("current_loan_tradeline_index", t.get("tradeline_index"));
    return existing != null ? refi : Store.put("refis", refi);
  }

  static void currentLoan(JsonObject refi, String institution, double apr, String date, int term, double amount, double balance, double payment) {
    if (balance <= 0 || payment <= 0) throw new Fail(422, "unprocessable_entity", "Enter your current loan's balance and payment");
    refi.addProperty("current_loan_institution", institution);
    refi.addProperty("current_loan_apr", apr);
    refi.addProperty("current_loan_date", date);
    refi.addProperty("current_loan_term", term);
    refi.addProperty("current_loan_amount", amount);
    refi.addProperty("current_loan_balance", balance);
    refi.addProperty("current_loan_payment", payment);
    refi.addProperty("current_loan_term_remaining", Math.max(0, term - monthsSince(date)));
    refi.addProperty("can_beat_terms", num(refi, "apr") < apr);
    double value = Cars.value(Store.get("vehicles", (int) num(refi, "vehicle_id")));
    double max = Math.max(0, Math.min(5000, Math.floor((value - balance) / 100) * 100));
    JsonArray breakpoints = new JsonArray();
    breakpoints.add(obj("interest_rate", num(refi, "apr"), "breakpoint", 0));
    breakpoints.add(obj("interest_rate", num(refi, "apr") + 0.005, "breakpoint", Math.floor(max / 200) * 100));
    refi.add("cash_back_options", obj("min", 0, "max", max, "step", 100, "breakpoints", breakpoints));
  }

  /** Whole calendar months from a date (yyyy-MM-dd...) to today, its day left out, as the app counts a loan's months gone. */
  static int monthsSince(String date) {
    Calendar today = Calendar.getInstance();
    return (today.get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4))) * 12 + today.get(Calendar.MONTH) + 1 - Integer.parseInt(date.substring(5, 7));
  }

  /** Taking more than half the cash back available costs half a point. */
  static double rate(JsonObject refi, double cashBack) {
    double half = num(refi.getAsJsonObject("cash_back_options"), "max") / 2;
    return cashBack > half && half > 0 ? num(refi, "apr") + 0.005 : num(refi, "apr");
  }

  static void checkCashBack(JsonObject refi, double cashBack) {
    JsonObject options = refi.getAsJsonObject("cash_back_options");
    if (cashBack < 0 || cashBack > num(options, "max")) throw new Fail(422, "unprocessable_entity", String.format("Cash back must be between $0 and $%,.0f", num(options, "max")));
  }

  static double feeTotal(JsonObject refi) {
    double total = 0;
    for (JsonElement f : refi.getAsJsonArray("fees")) total += num(f.getAsJsonObject(), "amount");
    return total;
  }

  static void terms(JsonObject refi, int term, double cashBack) {
    qualified(refi);
    checkCashBack(refi, Math.max(0, cashBack));
    JsonObject loan = Deals.loanConfig();
    if (term < num(loan, "min_term") || term > num(loan, "max_term")) throw new Fail(422, "unprocessable_entity", "Term is not available");
    double total = num(refi, "current_loan_balance") + Math.max(0, cashBack) + feeTotal(refi), apr = rate(refi, cashBack);
    refi.addProperty("term", term);
    refi.addProperty("calculated_term", term);
    refi.addProperty("cash_back_amount", Math.max(0, cashBack));
    refi.addProperty("interest_rate", apr);
    refi.addProperty("total_amount", Deals.round(total));
    refi.addProperty("monthly_payment", Cars.payment(total, apr, term));
    refi.addProperty("calculated_payment", Cars.payment(total, apr, term));
  }

  static JsonObject refi(JsonObject refi) {
    JsonObject out = refi.deepCopy();
    out.add("products", Deals.products(num(refi, "current_loan_balance"), refi.getAsJsonArray("selected_product_option_ids")));
    out.add("verified_payoff_amount", refi.has("lienholder") ? refi.getAsJsonObject("lienholder").get("payoff_amount") : null);
    return out;
  }

  // ---- GraphQL

  static Object graphql(StubServer.Req r) {
    JsonObject me = r.me();
    String name = r.str("operationName");
    JsonObject vars = r.body.has("variables") && r.body.get("variables").isJsonObject() ? r.body.getAsJsonObject("variables") : new JsonObject();
    JsonObject data;
    try {
      data = operation(name, vars, me);
    } catch (Fail f) {
      JsonArray errors = new JsonArray();
      errors.add(obj("message", f.getMessage(), "extensions", obj("code", f.error)));
      return obj("data", null, "errors", errors);
    }
    return obj("data", GraphQl.select(data, r.need("query")));
  }

  static JsonObject operation(String name, JsonObject vars, JsonObject me) {
    // The answer is picked by operationName alone, and the query text is used only afterwards to
    // choose fields. A request with no name, or with a name not among these cases, gets an
    // unknown_operation error even when its query is valid GraphQL. A GraphQL server would run the
    // operation that the query document itself defines.
    switch (String.valueOf(name)) {
      case "MyCarsQuery":
        return obj("currentUser", myCars(me));
      case "MyCarsMutation": {
        String list = str(vars, "listType");
        for (JsonElement id : vars.getAsJsonArray("vehicleIds")) {
          int vehicle = Integer.parseInt(id.getAsString());
          String category = "FAVORITES".equals(list) ? "favorites" : "ADD_HISTORY".equals(list) ? "user" : null;
          if (category == null) throw new Fail(422, "unprocessable_entity", "Unknown list " + list);
          Store.table("garage").values().removeIf(g -> num(g, "user_id") == num(me, "id") && num(g, "vehicle_id") == vehicle && category.equals(str(g, "category")));
        }
        return obj("removeVehiclesFromList", obj("__typename", "RemoveVehiclesFromListPayload", "user", myCars(me)));
      }
      case "PrequalifyBuyer": {
        JsonObject input = vars.getAsJsonObject("input"), applicant = input.getAsJsonObject("applicant");
        JsonObject address = addressFrom(me, applicant.getAsJsonObject("currentAddress"));
        me.add("ssn", applicant.get("ssn"));
        JsonObject bp = Deals.decide(num(applicant, "statedAnnualIncome"), str(applicant, "ssn"), str(address, "state"));
        bp.add("user_id", me.get("id"));
        bp.add("current_address_id", address.get("id"));
        for (JsonObject old : Store.whereIs("buying_powers", "user_id", me.get("id").getAsInt())) old.addProperty("superseded", true);
        Store.put("buying_powers", bp);
        JsonObject co = input.has("coApplicant") && input.get("coApplicant").isJsonObject() ? coApplicant(me, input.getAsJsonObject("coApplicant")) : null;
        return obj("prequalifyBuyer", obj("__typename", "PrequalifyBuyerPayload", "loan", obj("__typename", "Loan", "id", bp.get("id").getAsString(),
            "applicant", obj("__typename", "Applicant", "currentAddress", gqlAddress(address), "user", gqlUser(me)), "apr", bp.get("apr"),
            "coApplicant", co == null ? null : obj("__typename", "Applicant", "user", gqlUser(co)), "decision", str(bp, "decision"),
            "maxFinanceAmount", bp.get("max_finance_amount"), "maxLoanTerm", bp.get("max_loan_term"), "maxPayment", bp.get("max_payment"),
            "status", str(bp, "status").toUpperCase(), "tier", bp.get("tier"))));
      }
      case "CreateRefi": {
        JsonObject input = vars.getAsJsonObject("input"), applicant = input.getAsJsonObject("applicant");
        JsonObject address = addressFrom(me, applicant.getAsJsonObject("currentAddress"));
        me.add("ssn", applicant.get("ssn"));
        JsonObject refi = create(me, Integer.parseInt(input.get("vehicleId").getAsString()), num(applicant, "statedAnnualIncome"), address, null);
        if (input.has("coApplicant") && input.get("coApplicant").isJsonObject()) coApplicant(me, input.getAsJsonObject("coApplicant"));
        return obj("createRefi", obj("__typename", "CreateRefiPayload", "refi", gqlRefi(refi)));
      }
      case "GetRefiOptions": case "GetRefiTradelines": case "GetRefiProducts": {
        JsonObject refi = Store.get("refis", Integer.parseInt(vars.get("id").getAsString()));
        if (num(refi, "user_id") != num(me, "id")) throw new Fail(404, "not_found", "Couldn't find refi");
        return obj("refi", gqlRefi(refi));
      }
      default:
        throw new Fail(400, "unknown_operation", "Unknown operation " + name);
    }
  }

  static JsonObject addressFrom(JsonObject me, JsonObject given) {
    if (given == null) throw new Fail(422, "unprocessable_entity", "Current address can't be blank");
    JsonObject a = obj("address_line_1", str(given, "line1"), "address_line_2", str(given, "line2"), "city", str(given, "city"), "state", str(given, "state"),
        "zip", str(given, "zip"), "user_id", me.get("id"), "in_use", true);
    JsonObject same = Store.first("addresses", x -> num(x, "user_id") == num(me, "id") && String.valueOf(str(x, "address_line_1")).equals(str(a, "address_line_1"))
        && String.valueOf(str(x, "zip")).equals(str(a, "zip")));
    if (same != null) return same;
    Accounts.taxes(a);
    return Store.put("addresses", a);
  }

  static JsonObject coApplicant(JsonObject me, JsonObject input) {
    String email = str(input, "email");
    JsonObject co = email == null ? null : Store.first("users", u -> email.equalsIgnoreCase(str(u, "email")));
    if (co == null) co = Store.put("users", obj("email", email, "first_name", str(input, "firstName"), "last_name", str(input, "lastName"),
        "activation_state", str(me, "activation_state"), "email_confirmed", false, "phone", str(input, "phone")));
    co.add("co_applicant_of", me.get("id"));
    co.add("ssn", input.get("ssn"));
    return co;
  }

  static JsonObject gqlUser(JsonObject u) {
    return obj("__typename", "User", "id", u.get("id").getAsString(), "name", str(u, "first_name") + " " + str(u, "last_name"));
  }

  static JsonObject gqlAddress(JsonObject a) {
    return obj("__typename", "Address", "city", a.get("city"), "line1", a.get("address_line_1"), "line2", a.get("address_line_2"), "state", a.get("state"),
        "zip", a.get("zip"), "vehicleTaxRate", a.get("tax_rate"), "titleFee", a.get("title_fee"), "lienFee", a.get("lien_fee"));
  }

  static JsonObject gqlVehicle(JsonObject v) {
    return obj("__typename", "Vehicle", "id", v.get("id").getAsString(), "year", v.get("year"), "make", v.get("make"), "model", v.get("model"));
  }

  static JsonObject gqlRefi(JsonObject refi) {
    JsonObject out = obj("__typename", "Refi", "id", refi.get("id").getAsString(), "status", str(refi, "status").toUpperCase(),
        "mlaCoverage", refi.has("mla_coverage") ? refi.get("mla_coverage") : "NOT_KNOWN", "vehicle", gqlVehicle(Store.get("vehicles", (int) num(refi, "vehicle_id"))));
    JsonArray fees = new JsonArray();
    for (JsonElement f : refi.getAsJsonArray("fees")) {
      JsonObject fee = f.getAsJsonObject();
      fees.add(obj("__typename", "Fee", "amount", fee.get("amount"), "description", fee.get("description"), "helpTitle", fee.get("help_title"), "helpContent", fee.get("help_content")));
    }
    out.add("fees", fees);
    JsonArray tradelines = new JsonArray();
    if (refi.has("open_tradelines")) for (JsonElement t : refi.getAsJsonArray("open_tradelines")) {
      JsonObject tl = t.getAsJsonObject();
      tradelines.add(obj("__typename", "Tradeline", "apr", tl.get("apr"), "amount", tl.get("amount"), "balance", tl.get("balance"), "payment", tl.get("payment"),
          "remaining", tl.get("remaining"), "tradelineIndex", tl.get("tradeline_index"), "term", tl.get("term"), "institution", tl.get("institution"),
          "originationDate", tl.get("origination_date")));
    }
    out.add("openTradelines", tradelines);
    if (refi.has("cash_back_options")) {
      JsonObject c = refi.getAsJsonObject("cash_back_options");
      JsonArray breakpoints = new JsonArray();
      for (JsonElement b : c.getAsJsonArray("breakpoints"))
        breakpoints.add(obj("__typename", "Breakpoint", "interestRate", b.getAsJsonObject().get("interest_rate"), "breakpoint", b.getAsJsonObject().get("breakpoint")));
      out.add("cashBackOptions", obj("__typename", "CashBackOptions", "breakpoints", breakpoints, "max", c.get("max"), "min", c.get("min"), "step", c.get("step")));
      out.add("currentLoan", obj("__typename", "CurrentLoan", "apr", refi.get("current_loan_apr"), "balance", refi.get("current_loan_balance"),
          "originationDate", refi.get("current_loan_date"), "payment", refi.get("current_loan_payment"), "term", refi.get("current_loan_term")));
    }
    JsonArray products = new JsonArray();
    for (JsonElement p : Deals.products(num(refi, "current_loan_balance"), refi.getAsJsonArray("selected_product_option_ids"))) {
      JsonObject product = p.getAsJsonObject();
      JsonArray options = new JsonArray();
      for (JsonElement o : product.getAsJsonArray("options")) {
        JsonObject opt = o.getAsJsonObject();
        options.add(obj("__typename", "ProductOption", "status", str(opt, "status").toUpperCase(), "totalCost", opt.get("total_cost"),
            "coverageDescription", opt.get("coverage_description"), "id", opt.get("id").getAsString(), "monthlyPayment", opt.get("monthly_payment"), "term", opt.get("term")));
      }
      products.add(obj("__typename", "Product", "description", product.get("description"), "fullDetailsUrl", product.get("full_details_url"), "id", product.get("id"),
          "name", product.get("name"), "options", options, "priority", product.get("priority"), "providerLogoUrl", product.get("provider_logo_url"),
          "recommendedOption", product.get("recommended_option")));
    }
    out.add("products", products);
    return out;
  }

  static JsonObject myCars(JsonObject me) {
    int user = me.get("id").getAsInt();
    JsonArray favorites = new JsonArray(), owned = new JsonArray(), recent = new JsonArray();
    List<JsonObject> entries = Store.whereIs("garage", "user_id", user);
    entries.sort((a, b) -> String.valueOf(str(b, "created_at")).compareTo(String.valueOf(str(a, "created_at"))));
    for (JsonObject g : entries) {
      String category = str(g, "category");
      JsonArray list = "favorites".equals(category) ? favorites : "owned".equals(category) ? owned : recent;
      list.add(myCar(Store.get("vehicles", (int) num(g, "vehicle_id")), g));
    }
    return obj("__typename", "User", "favoriteVehicles", favorites, "ownedVehicles", owned, "recentlyAddedVehicles", recent);
  }

  static JsonObject myCar(JsonObject v, JsonObject g) {
    JsonObject entry = Cars.garageEntry(g, null);
    JsonElement image = entry.get("display_image");
    JsonObject listing = Store.first("listings", l -> num(l, "vehicle_id") == num(v, "id") && Cars.isActive(l));
    String trim = Cars.trimName(v);
    return obj("__typename", "Vehicle", "id", v.get("id").getAsString(), "image", image.isJsonNull() ? null : obj("__typename", "Image", "url", image.getAsJsonObject().get("path_large")),
        "year", v.get("year"), "make", v.get("make"), "model", v.get("model"), "mileage", v.get("mileage"),
        "selectedTrim", trim == null ? null : obj("__typename", "Trim", "name", trim),
        "activeListing", listing == null ? null : obj("__typename", "Listing", "id", listing.get("id").getAsString(), "askingPrice", listing.get("asking_price"),
            "estimatedMonthlyPayment", Cars.shopListing(listing).get("estimated_monthly_payment"))); // none for a car that can't be financed, as its listing says
  }
}
