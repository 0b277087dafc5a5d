// Stand-in server (see StubServer): vehicles (lookup by VIN or plate and state from data/vehicles.json, updates,
// favourites, ownership, history report), the garage, listings (post, images, cancel, similar) and the shop search.
// The plate reader that reads a plate from a photo can't be rebuilt: its stand-in answers that it read no plate.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.percent;
import static stubserver.Store.str;

/**
 * Serves the vehicle, garage, listing and shop-search routes from the in-memory Store, and works
 * out every derived figure locally on each call: ownership, value, monthly payment, similarity,
 * facets and ranges. Vehicle lookup by VIN or plate only finds cars already in the vehicles table
 * and answers 404 otherwise. The history report is a plain HTML page built from the stored vehicle
 * alone. The snaps plate reader always answers with an empty vehicle and no plates.
 */
final class Cars {
  private Cars() {}

  static final String[] GARAGE_LISTS = {"buying", "owned", "selling", "sold", "favorites", "user"};

  static void register() {
    on("POST", "vehicles", r -> {
      JsonObject v;
      if (r.str("vin") != null) {
        String vin = r.need("vin").trim().toUpperCase(Locale.US);
        v = Store.first("vehicles", x -> vin.equals(str(x, "vin")));
        if (v == null) throw new Fail(404, "not_found", "We couldn't find a vehicle with VIN " + vin + ".");
      } else {
        String plate = r.need("plate").replaceAll("[\\s-]", "").toUpperCase(Locale.US), state = r.need("state").toUpperCase(Locale.US);
        v = Store.first("vehicles", x -> plate.equals(str(x, "plate")) && state.equals(str(x, "plate_state")));
        if (v == null) throw new Fail(404, "not_found", "We couldn't find a vehicle for plate " + plate + " in " + state + ".");
      }
      return vehicle(v, me(r));
    });
    on("POST", "vehicles/report_lookup_failure", r -> {
      Store.put("lookup_failures", r.body.deepCopy());
      return obj("code", 0, "result", "reported");
    });
    on("GET", "vehicles/garage/{ids}", r -> {
      List<JsonObject> entries = new ArrayList<>();
      for (String id : r.params.get("ids").split(",")) if (!id.trim().isEmpty()) entries.add(garageEntry(obj("vehicle_id", Integer.parseInt(id.trim()), "category", "user"), me(r)));
      return garage(entries, me(r));
    });
    on("GET", "vehicles/{id}", r -> vehicle(Store.get("vehicles", r.id("id")), me(r)));
    on("PUT", "vehicles/{id}", r -> {
      JsonObject v = Store.get("vehicles", r.id("id")), me = r.me();
      JsonObject changes = r.body.deepCopy();
      if (changes.has("selected_vehicle_trim_id")) changes.add("selected_trim_id", changes.remove("selected_vehicle_trim_id"));
      JsonElement transmission = changes.remove("transmission_type");
      changes.remove("run_fraud_check");
      if (changes.has("mileage") && !changes.get("mileage").isJsonNull() && changes.get("mileage").getAsInt() < 0)
        throw new Fail(422, "unprocessable_entity", "Mileage must be greater than or equal to 0");
      Store.merge(v, changes);
      if (transmission != null && !transmission.isJsonNull())
        for (JsonElement a : v.getAsJsonObject("categories").getAsJsonArray("specifications"))
          if ("Transmission".equals(str(a.getAsJsonObject(), "key"))) a.getAsJsonObject().add("value", transmission);
      return vehicle(v, me);
    });
    on("POST", "vehicles/{id}/favorite", r -> { addToGarage(r.me(), Store.get("vehicles", r.id("id")), "favorites"); return null; });
    on("DELETE", "vehicles/{id}/favorite", r -> {
      int me = r.me().get("id").getAsInt(), id = r.id("id");
      Store.table("garage").values().removeIf(g -> num(g, "user_id") == me && num(g, "vehicle_id") == id && "favorites".equals(str(g, "category")));
      return null;
    });
    on("GET", "vehicles/{id}/verify", r -> {
      JsonObject v = Store.get("vehicles", r.id("id"));
      String status = ownership(v, r.me());
      if ("unknown".equals(status)) status = "pending";
      if ("pending".equals(status) && claim(v, r.me()) == null) Store.put("ownership_claims", obj("user_id", r.me().get("id"), "vehicle_id", v.get("id"))); // the claim, which a listing may rest on
      return obj("ownership_status", status, "stock_photo_shot_list", shots());
    });
    on("GET", "vehicles/{id}/health_report", r -> {
      Store.get("vehicles", r.id("id"));
      return obj("url", "https://" + r.host + "/vehicles/" + r.id("id") + "/report");
    });
    // Builds the report page from the stored vehicle's own fields only: headline, VIN and mileage.
    // It holds no title or accident data.
    on("GET", "vehicles/{id}/report", r -> {
      JsonObject v = Store.get("vehicles", r.id("id"));
      return "<html><body><h1>Vehicle history report</h1><p>" + headline(v) + "</p><p>VIN " + str(v, "vin") + "</p><p>Odometer: "
          + (int) num(v, "mileage") + " miles</p><p>The stand-in server holds no title or accident records.</p></body></html>";
    });

    on("GET", "garage", r -> garage(Store.whereIs("garage", "user_id", r.me().get("id").getAsInt()), r.me()));
    on("POST", "garage", r -> {
      JsonObject me = r.me();
      addToGarage(me, Store.get("vehicles", Integer.parseInt(r.need("vehicle_id"))), r.need("category"));
      return garage(Store.whereIs("garage", "user_id", me.get("id").getAsInt()), me);
    });
    on("DELETE", "garage/{id}", r -> {
      JsonObject me = r.me(), entry = ownGarageEntry(r);
      Store.table("garage").values().removeIf(g -> g == entry);
      return garageEntry(entry, me);
    });
    on("PUT", "garage/{id}", r -> { ownGarageEntry(r).addProperty("category", r.need("category")); return null; });
    on("POST", "garage/{id}/images", r -> {
      JsonObject entry = ownGarageEntry(r), image = Store.image(r, 29);
      if (!entry.has("images")) entry.add("images", new JsonArray());
      entry.getAsJsonArray("images").add(image);
      entry.add("hero_image_id", image.get("id"));
      return null;
    });

    on("GET", "listings/search", Cars::search);
    on("GET", "listings/summaries/{ids}", r -> {
      List<JsonObject> found = new ArrayList<>();
      for (String id : r.params.get("ids").split(",")) {
        JsonObject l = id.trim().matches("\\d+") ? Store.table("listings").get(Integer.parseInt(id.trim())) : null;
        if (l != null) found.add(shopListing(l));
      }
      return obj("listings", Store.list(found));
    });
    on("GET", "listings", r -> Store.list(mapList(Store.whereIs("listings", "user_id", r.me().get("id").getAsInt()), l -> listing(l, r))));
    on("POST", "listings", r -> {
      JsonObject me = r.me(), v = Store.get("vehicles", Integer.parseInt(r.need("vehicle_id")));
      double price = Double.parseDouble(r.need("asking_price"));
      if (price <= 0) throw new Fail(422, "unprocessable_entity", "Asking price must be greater than 0");
      if (Store.first("listings", l -> num(l, "vehicle_id") == num(v, "id") && isActive(l)) != null)
        throw new Fail(422, "unprocessable_entity", "This vehicle is already listed");
      if (!"verified".equals(ownership(v, me)) && claim(v, me) == null) throw new Fail(422, "unprocessable_entity", "Add this car to your garage as owned before you list it");
      if (!Accounts.contains(Store.doc("configuration").getAsJsonObject("system").getAsJsonArray("sell_active_states"), str(me, "activation_state")))
        throw new Fail(422, "unprocessable_entity", "Selling is not available in your state yet");
      JsonObject l = obj("vehicle_id", v.get("id"), "user_id", me.get("id"), "asking_price", price, "status", "open", "description", r.str("description"),
          "document_fee", 0, "financeable", r.body.has("financeable") ? r.body.get("financeable") : null, "meetup_location", r.body.get("meetup_location_attributes"));
      return listing(Store.put("listings", l), r);
    });
    on("GET", "listings/{id}", r -> listing(Store.get("listings", r.id("id")), r));
    on("PUT", "listings/{id}", r -> {
      JsonObject l = ownListing(r), changes = r.body.deepCopy();
      if (changes.has("meetup_location_attributes")) changes.add("meetup_location", changes.remove("meetup_location_attributes"));
      changes.remove("vehicle_id");
      if (changes.has("address_id")) Accounts.ownAddress(r.me(), changes.get("address_id").getAsInt()).addProperty("in_use", true);
      if (changes.has("agree_with_ach")) {
        JsonObject offer = Todos.acceptedOffer(l);
        if (offer == null) throw new Fail(422, "unprocessable_entity", "This listing has no accepted offer");
        Deals.authorize(offer, changes, r.me());
        Realtime.offer("offer_updated", offer);
        for (String key : new String[] {"agree_with_ach", "authorize_hard_pull", "disclosures_accepted"}) changes.remove(key);
      }
      return listing(Store.merge(l, changes), r);
    });
    on("DELETE", "listings/{id}", r -> {
      JsonObject l = ownListing(r);
      if (!"open".equals(str(l, "status"))) throw new Fail(422, "unprocessable_entity", "Only an open listing can be cancelled");
      l.addProperty("status", "cancelled");
      for (JsonObject o : Store.whereIs("offers", "listing_id", l.get("id").getAsInt())) if (Deals.isOpen(o)) o.addProperty("status", "cancelled");
      return null;
    });
    // the web page that cancels a listing (the app opens it in a WebView with the user's token)
    on("GET", "listings/{id}/delete", r -> {
      JsonObject l = ownListing(r);
      l.addProperty("cancel_token", UUID.randomUUID().toString());
      String back = r.q("redirect_uri") == null ? "" : java.net.URLEncoder.encode(r.q("redirect_uri"), "UTF-8");
      return "<html><body><h1>Cancel your listing?</h1><p>" + headline(Store.get("vehicles", (int) num(l, "vehicle_id"))) + "</p><a href=\"/listings/"
          + l.get("id").getAsInt() + "/delete/confirm?token=" + str(l, "cancel_token") + "&redirect_uri=" + back + "\">Cancel listing</a></body></html>";
    });
    on("GET", "listings/{id}/delete/confirm", r -> {
      JsonObject l = Store.get("listings", r.id("id"));
      if (r.q("token") == null || !r.q("token").equals(str(l, "cancel_token"))) throw new Fail(403, "forbidden", "This link has expired");
      l.remove("cancel_token");
      l.addProperty("status", "cancelled");
      for (JsonObject o : Store.whereIs("offers", "listing_id", l.get("id").getAsInt())) if (Deals.isOpen(o)) o.addProperty("status", "cancelled");
      return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + String.valueOf(r.q("redirect_uri")).replace("\"", "%22") + "\"></head><body>Listing cancelled.</body></html>";
    });
    on("POST", "listings/{id}/images", r -> {
      JsonObject l = ownListing(r), image = Store.image(r, r.str("image_type") == null ? 12 : Integer.parseInt(r.str("image_type")));
      if (num(image, "image_type") <= 15) image.add("listing_id", l.get("id")); // a photo of the car; the others are the sale's documents (title, registration)
      else {
        if (!l.has("documents")) l.add("documents", new JsonArray());
        l.getAsJsonArray("documents").add(image);
      }
      return image;
    });
    on("DELETE", "listings/{id}/images/{imageId}", r -> {
      JsonObject l = ownListing(r), image = Store.get("images", r.id("imageId"));
      if (num(image, "listing_id") != num(l, "id")) throw new Fail(404, "not_found", "Couldn't find image");
      Store.table("images").remove(image.get("id").getAsInt());
      return null;
    });
    on("POST", "listings/{id}/cancellation_surveys", r -> { Store.put("cancellation_surveys", obj("listing_id", ownListing(r).get("id"), "answers", r.body)); return null; });
    on("GET", "listings/{id}/recommendations", r -> {
      JsonObject l = Store.get("listings", r.id("id"));
      int perPage = r.q("per_page") == null ? 5 : Integer.parseInt(r.q("per_page"));
      List<JsonObject> similar = new ArrayList<>();
      for (JsonObject other : Store.where("listings", o -> "open".equals(str(o, "status")) && num(o, "id") != num(l, "id"))) {
        JsonObject s = shopListing(other);
        s.addProperty("similarity_score", similarity(l, other));
        if (s.get("trim").isJsonNull()) s.addProperty("trim", "");
        similar.add(s);
      }
      similar.sort(Comparator.comparingDouble(s -> -s.get("similarity_score").getAsDouble()));
      return obj("scoring_version", 1, "listings", Store.list(similar.subList(0, Math.min(perPage, similar.size()))));
    });

    // the cloud plate reader (stand-in) and its capture-session metrics
    on("POST", "snaps", r -> obj("id", UUID.randomUUID().toString(), "vehicle", new JsonObject(), "plates", new JsonArray()));
    // Keeps each capture-session body in the capture_sessions table and always answers with an
    // empty object.
    on("POST", "sessions", r -> { Store.put("capture_sessions", r.body.deepCopy()); return new JsonObject(); });
  }

  static JsonObject me(StubServer.Req r) {
    try { return r.me(); } catch (Fail signedOut) { return null; }
  }

  interface Mapper { JsonObject map(JsonObject o); }

  static List<JsonObject> mapList(List<JsonObject> items, Mapper f) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : items) out.add(f.map(o));
    return out;
  }

  static boolean isActive(JsonObject listing) {
    String s = str(listing, "status");
    return "open".equals(s) || "pending".equals(s) || "closing".equals(s);
  }

  static JsonObject ownListing(StubServer.Req r) {
    JsonObject l = Store.get("listings", r.id("id"));
    if (num(l, "user_id") != r.me().get("id").getAsInt()) throw new Fail(403, "forbidden", "This listing is not yours");
    return l;
  }

  static JsonObject ownGarageEntry(StubServer.Req r) {
    int me = r.me().get("id").getAsInt(), id = r.id("id");
    JsonObject g = Store.first("garage", x -> num(x, "user_id") == me && (num(x, "vehicle_id") == id || num(x, "id") == id) && !"favorites".equals(str(x, "category")));
    if (g == null) g = Store.first("garage", x -> num(x, "user_id") == me && num(x, "vehicle_id") == id);
    if (g == null) throw new Fail(404, "not_found", "This car is not in your garage");
    return g;
  }

  static void addToGarage(JsonObject me, JsonObject v, String category) {
    if (!java.util.Arrays.asList(GARAGE_LISTS).contains(category)) throw new Fail(422, "unprocessable_entity", "Category is not included in the list");
    int user = me.get("id").getAsInt(), vehicle = v.get("id").getAsInt();
    boolean favorite = "favorites".equals(category);
    JsonObject g = Store.first("garage", x -> num(x, "user_id") == user && num(x, "vehicle_id") == vehicle && favorite == "favorites".equals(str(x, "category")));
    if (g == null) Store.put("garage", obj("user_id", user, "vehicle_id", vehicle, "category", category));   // one already in stays in its list
  }

  /** verified when the user keeps the car as owned, or sells it; pending while the user's claim (verify's answer) stands; else unknown. */
  static String ownership(JsonObject v, JsonObject me) {
    if (me == null) return "unknown";
    int user = me.get("id").getAsInt(), vehicle = v.get("id").getAsInt();
    boolean owned = Store.first("garage", g -> num(g, "user_id") == user && num(g, "vehicle_id") == vehicle && "owned".equals(str(g, "category"))) != null
        || Store.first("listings", l -> num(l, "user_id") == user && num(l, "vehicle_id") == vehicle) != null;
    return owned ? "verified" : claim(v, me) != null ? "pending" : "unknown";
  }

  /** The angles a listing's photos are taken from, which the car's answers name for its seller's guide, each with a stock picture of its own colour (/images/20x). */
  static JsonArray shots() {
    // The stock pictures are drawn by Store.picture in a flat colour that depends on the shot
    // type, and are not photographs.
    JsonArray shots = new JsonArray();
    for (int type : new int[] {1, 2, 3, 5, 6, 8, 9}) shots.add(obj("image_id", type, "url", Store.picture(200 + type, java.awt.Color.HSBtoRGB(type / 10f, .5f, .85f))));
    return shots;
  }

  /** The user's pending ownership claim on the car (made by verify), or null. */
  static JsonObject claim(JsonObject v, JsonObject me) {
    return Store.first("ownership_claims", c -> num(c, "user_id") == num(me, "id") && num(c, "vehicle_id") == num(v, "id"));
  }

  static String headline(JsonObject v) { return (int) num(v, "year") + " " + str(v, "make") + " " + str(v, "model"); }

  static JsonObject trim(JsonObject v) {
    JsonArray trims = v.getAsJsonArray("trims");
    for (JsonElement t : trims) if (num(t.getAsJsonObject(), "id") == num(v, "selected_trim_id")) return t.getAsJsonObject();
    return trims.size() == 0 ? null : trims.get(0).getAsJsonObject();
  }

  static String trimName(JsonObject v) {
    JsonObject t = trim(v);
    if (t == null) return null;
    String style = str(t, "style"), series = str(t, "series");
    return style == null ? series : series == null ? style : style + " " + series;
  }

  /** Private-party value: the trim's price for the car's condition, with the mileage and option adjustments. */
  static double value(JsonObject v) {
    JsonObject t = trim(v);
    if (t == null) return 1;
    String condition = str(v, "condition");
    int age = Calendar.getInstance().get(Calendar.YEAR) - (int) num(v, "year");
    if (condition == null) condition = age <= 2 ? "Excellent" : age <= 10 ? "Good" : "Fair";
    String key = "Excellent".equals(condition) ? "clean" : "Good".equals(condition) ? "average" : "rough";
    double value = num(t.getAsJsonObject("pricing").getAsJsonObject(key), "private");
    double miles = num(v, "mileage");
    for (JsonElement m : t.getAsJsonArray("mileages"))
      if (miles > num(m.getAsJsonObject(), "range_begin") && miles <= num(m.getAsJsonObject(), "range_end")) value += num(m.getAsJsonObject(), key);
    JsonArray selected = v.has("selected_option_ids") && !v.get("selected_option_ids").isJsonNull() ? v.getAsJsonArray("selected_option_ids") : new JsonArray();
    for (JsonElement o : t.getAsJsonArray("options")) if (selected.contains(o.getAsJsonObject().get("id"))) value += num(o.getAsJsonObject(), key);
    return Math.max(1, Math.round(value));
  }

  static boolean financeable(JsonObject v) {
    JsonObject loan = Store.doc("configuration").getAsJsonObject("loan");
    int age = Calendar.getInstance().get(Calendar.YEAR) - (int) num(v, "year");
    return age <= num(loan, "max_vehicle_age") && num(v, "mileage") <= num(loan, "max_vehicle_mileage");
  }

  /** The monthly payment of a loan over the configured estimate term and APR. */
  static double payment(double amount, double apr, int months) {
    double r = apr / 12;
    return Math.round((r == 0 ? amount / months : amount * r / (1 - Math.pow(1 + r, -months))) * 100) / 100.0;
  }

  static double estimatedPayment(double price) {
    JsonObject loan = Store.doc("configuration").getAsJsonObject("loan");
    return payment(price * (1 - percent(loan, "down_payment_percent_default")), percent(loan, "estimated_payment_apr"), (int) num(loan, "estimated_payment_term"));
  }

  static JsonObject vehicle(JsonObject v, JsonObject me) {
    JsonObject out = v.deepCopy();
    int id = v.get("id").getAsInt();
    out.addProperty("VIN", str(v, "vin"));
    out.addProperty("text", str(v, "plate"));
    out.addProperty("state", str(v, "plate_state"));
    int age = Calendar.getInstance().get(Calendar.YEAR) - (int) num(v, "year"); // a car without one has the condition value() prices it at
    if (str(v, "condition") == null) out.addProperty("condition", age <= 2 ? "Excellent" : age <= 10 ? "Good" : "Fair");
    JsonObject listing = Store.first("listings", l -> num(l, "vehicle_id") == id && isActive(l));
    out.add("active_listing_id", listing == null ? null : listing.get("id"));
    JsonObject refi = Store.first("refis", x -> num(x, "vehicle_id") == id && Deals.refiActive(x));
    out.add("active_refi_id", refi == null ? null : refi.get("id"));
    String ownership = ownership(v, me);
    out.addProperty("current_user_ownership_status", ownership);
    out.addProperty("sellable", listing == null && !"unknown".equals(ownership));   // a listing may rest on the claim
    out.addProperty("ownership_claimable", listing == null);
    out.addProperty("refinanceable", financeable(v));
    int user = me == null ? -1 : me.get("id").getAsInt();
    out.addProperty("favorite", Store.first("garage", g -> num(g, "user_id") == user && num(g, "vehicle_id") == id && "favorites".equals(str(g, "category"))) != null);
    List<JsonObject> images = listing == null ? new ArrayList<>() : Store.whereIs("images", "listing_id", listing.get("id").getAsInt());
    if (!images.isEmpty()) out.add("display_image", images.get(0));
    else out.add("display_image", Store.noPhoto());
    JsonArray promotions = new JsonArray();   // the history report, which the stand-in draws up for a car with a VIN
    if (str(v, "vin") != null) promotions.add(obj("id", id, "promo_type", "health_report", "status", "available"));
    out.add("promotions", promotions);
    out.add("stock_photo_shot_list", shots());
    return out;
  }

  static JsonObject garageEntry(JsonObject g, JsonObject me) {
    JsonObject v = Store.get("vehicles", (int) num(g, "vehicle_id"));
    int id = v.get("id").getAsInt();
    JsonObject listing = Store.first("listings", l -> num(l, "vehicle_id") == id && isActive(l));
    JsonObject refi = Store.first("refis", x -> num(x, "vehicle_id") == id && Deals.refiActive(x));
    JsonArray images = g.has("images") ? g.getAsJsonArray("images") : new JsonArray();
    JsonObject t = trim(v);
    return obj("category", str(g, "category"), "vehicle_id", id, "hero_image_id", g.get("hero_image_id"), "created_at", g.get("created_at"),
        "display_image", images.size() == 0 ? Store.noPhoto() : images.get(images.size() - 1), "make", v.get("make"), "model", v.get("model"), "year", v.get("year"),
        "series", t == null ? null : t.get("series"), "active_listing_id", listing == null ? null : listing.get("id"),
        "active_listing_seller_id", listing == null ? null : listing.get("user_id"), "estimated_value", value(v),
        "asking_price", listing == null ? null : listing.get("asking_price"),
        "estimated_monthly_payment", listing == null ? null : (int) Math.round(estimatedPayment(num(listing, "asking_price"))),
        "mileage", v.get("mileage"), "images", images, "active_refi_id", refi == null ? null : refi.get("id"), "refinanceable", financeable(v));
  }

  /** The garage lists: the stored entries, plus buying / selling / sold worked out from the user's offers and listings. */
  static JsonObject garage(List<JsonObject> entries, JsonObject me) {
    Map<String, JsonArray> lists = new LinkedHashMap<>();
    for (String name : GARAGE_LISTS) lists.put(name, new JsonArray());
    for (JsonObject g : entries) lists.get(str(g, "category")).add(garageEntry(g, me));
    if (me != null) {
      int user = me.get("id").getAsInt();
      for (JsonObject l : Store.whereIs("listings", "user_id", user)) {
        String list = isActive(l) ? "selling" : "sold".equals(str(l, "status")) || "complete".equals(str(l, "status")) ? "sold" : null;
        if (list != null) lists.get(list).add(garageEntry(obj("vehicle_id", l.get("vehicle_id"), "category", list, "created_at", l.get("created_at")), me));
      }
      for (JsonObject o : Store.whereIs("offers", "buyer_id", user)) {
        if (!Deals.isOpen(o)) continue;
        JsonObject l = Store.get("listings", (int) num(o, "listing_id"));
        lists.get("buying").add(garageEntry(obj("vehicle_id", l.get("vehicle_id"), "category", "buying", "created_at", o.get("created_at")), me));
      }
    }
    JsonObject out = new JsonObject();
    lists.forEach(out::add);
    return out;
  }

  static JsonObject images(JsonObject listing) {
    return obj("images", Store.list(Store.whereIs("images", "listing_id", listing.get("id").getAsInt())));
  }

  static JsonObject shopListing(JsonObject l) {
    JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id")), seller = Store.table("users").get((int) num(l, "user_id"));
    JsonArray images = images(l).getAsJsonArray("images");
    JsonObject place = l.has("meetup_location") && !l.get("meetup_location").isJsonNull() ? l.getAsJsonObject("meetup_location") : null;
    String cityState = place != null && str(place, "city") != null ? str(place, "city") + ", " + str(place, "state") : seller == null ? "" : str(seller, "activation_state");
    double price = num(l, "asking_price");
    boolean financeable = l.has("financeable") && !l.get("financeable").isJsonNull() ? bool(l, "financeable") : financeable(v);
    return obj("id", l.get("id"), "headline", headline(v), "asking_price", price, "estimated_monthly_payment", financeable ? estimatedPayment(price) : null,
        "miles", v.get("mileage"), "thumbnail_url", (images.size() == 0 ? Store.noPhoto() : images.get(0).getAsJsonObject()).get("path_small"), "images", images,
        "financeable", financeable, "trim", trimName(v), "city_state", cityState);
  }

  static JsonObject listing(JsonObject l, StubServer.Req r) {
    JsonObject me = me(r), v = Store.get("vehicles", (int) num(l, "vehicle_id"));
    JsonObject shop = shopListing(l);
    JsonObject offer = me == null ? null : Store.first("offers", o -> num(o, "listing_id") == num(l, "id") && num(o, "buyer_id") == me.get("id").getAsInt() && Deals.isOpen(o));
    return obj("id", l.get("id"), "asking_price", l.get("asking_price"), "vehicle", vehicle(v, me), "status", l.get("status"), "description", l.get("description"),
        "web_url", "https://" + r.host + "/listings/" + l.get("id").getAsInt(), "images", shop.get("images"), "user", Accounts.publicUser((int) num(l, "user_id")),
        "current_user_active_offer", offer == null ? null : Deals.offer(offer, me), "document_fee", l.get("document_fee"), "extra_fees", 0.0,
        "financeable", shop.get("financeable"), "requires_mileage_update", false, "estimated_monthly_payment", shop.get("estimated_monthly_payment"),
        "meetup_location", l.get("meetup_location"));
  }

  static double similarity(JsonObject a, JsonObject b) {
    JsonObject va = Store.get("vehicles", (int) num(a, "vehicle_id")), vb = Store.get("vehicles", (int) num(b, "vehicle_id"));
    double score = 0;
    if (str(va, "make").equals(str(vb, "make"))) score += 0.3;
    if (String.valueOf(str(trim(va), "style")).equals(str(trim(vb), "style"))) score += 0.3;
    score += 0.2 * Math.max(0, 1 - Math.abs(num(a, "asking_price") - num(b, "asking_price")) / Math.max(1, num(a, "asking_price")));
    score += 0.2 * Math.max(0, 1 - Math.abs(num(va, "year") - num(vb, "year")) / 5);
    return Math.round(score * 1000) / 1000.0;
  }

  // ---- the shop search

  static String slug(String s) { return s == null ? "" : s.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""); }

  /** The values a listing shows under each facet, by facet name. */
  static Map<String, String> facetValues(JsonObject l) {
    JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id"));
    JsonObject t = trim(v);
    Map<String, String> out = new LinkedHashMap<>();
    out.put("Make", str(v, "make"));
    out.put("Style", t == null ? null : str(t, "style"));
    out.put("MakeModel", str(v, "make") + " " + str(v, "model"));
    out.put("Color", str(v, "color_exterior"));
    out.put("Fuel Type", str(v, "fuel_type"));
    out.put("Drivetrain", str(v, "drivetrain"));
    String transmission = null;
    for (JsonElement a : v.getAsJsonObject("categories").getAsJsonArray("specifications"))
      if ("Transmission".equals(str(a.getAsJsonObject(), "key"))) transmission = str(a.getAsJsonObject(), "value");
    out.put("Transmission", transmission);
    double price = num(l, "asking_price");
    out.put("Price", price < 10000 ? "Under $10,000" : price < 20000 ? "$10,000 - $20,000" : price < 30000 ? "$20,000 - $30,000" : "$30,000 and up");
    return out;
  }

  static Integer qInt(StubServer.Req r, String... names) {
    for (String n : names) if (r.q(n) != null && !r.q(n).isEmpty()) return (int) Double.parseDouble(r.q(n));
    return null;
  }

  static boolean within(double value, Integer min, Integer max) { return (min == null || value >= min) && (max == null || value <= max); }

  static double miles(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  /** filter[] values are facet param names (any of a facet's values matches, every facet must match); other values are words of the headline. */
  static Object search(StubServer.Req r) {
    List<JsonObject> open = Store.where("listings", l -> "open".equals(str(l, "status")));
    Map<String, List<String>> byFacet = new LinkedHashMap<>();
    List<String> words = new ArrayList<>();
    for (String f : r.qs("filter[]")) {
      if (f == null || f.isEmpty() || "all".equals(f)) continue;
      String facet = null;
      for (JsonObject l : open) for (Map.Entry<String, String> e : facetValues(l).entrySet()) if (slug(e.getValue()).equals(slug(f))) facet = e.getKey();
      if (facet == null) words.add(slug(f)); else byFacet.computeIfAbsent(facet, k -> new ArrayList<>()).add(slug(f));
    }
    Integer minYear = qInt(r, "search[min_year]"), maxYear = qInt(r, "search[max_year]"), minPrice = qInt(r, "search[min_price]"), maxPrice = qInt(r, "search[max_price]");
    Integer minMiles = qInt(r, "search[min_mileage]"), maxMiles = qInt(r, "search[max_mileage]");
    Integer minSeats = qInt(r, "search[min_seats", "search[min_seats]"), maxSeats = qInt(r, "search[max_seats", "search[max_seats]");
    Integer distance = qInt(r, "search[distance]");
    String lat = r.q("search[latitude]"), lng = r.q("search[longitude]");
    boolean top = "true".equals(r.q("search[top]"));
    List<JsonObject> results = new ArrayList<>();
    for (JsonObject l : open) {
      JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id"));
      Map<String, String> values = facetValues(l);
      boolean ok = within(num(v, "year"), minYear, maxYear) && within(num(l, "asking_price"), minPrice, maxPrice) && within(num(v, "mileage"), minMiles, maxMiles)
          && within(num(v, "seats"), minSeats, maxSeats) && (!top || bool(l, "top"));
      for (Map.Entry<String, List<String>> f : byFacet.entrySet()) ok &= f.getValue().contains(slug(values.get(f.getKey())));
      String text = slug(headline(v) + " " + trimName(v));
      for (String w : words) ok &= text.contains(w);
      if (ok && distance != null && lat != null && lng != null && l.has("meetup_location") && !l.get("meetup_location").isJsonNull()) {
        JsonObject place = l.getAsJsonObject("meetup_location");
        ok = miles(Double.parseDouble(lat), Double.parseDouble(lng), num(place, "lat"), num(place, "lng")) <= distance;
      }
      if (ok) results.add(l);
    }
    String sort = r.q("sort") == null || r.q("sort").isEmpty() ? "created_at" : r.q("sort");
    boolean desc = r.q("direction") == null ? "created_at".equals(sort) : "desc".equals(r.q("direction"));
    Comparator<JsonObject> order;
    switch (sort) {
      case "price": order = Comparator.comparingDouble(l -> num(l, "asking_price")); break;
      case "mileage": order = Comparator.comparingDouble(l -> num(Store.get("vehicles", (int) num(l, "vehicle_id")), "mileage")); break;
      case "year": order = Comparator.comparingDouble(l -> num(Store.get("vehicles", (int) num(l, "vehicle_id")), "year")); break;
      case "make_model": order = Comparator.comparing(l -> headline(Store.get("vehicles", (int) num(l, "vehicle_id"))).replaceFirst("^\\d+ ", "")); break;
      case "created_at": order = Comparator.comparing(l -> str(l, "created_at")); break;
      default: throw new Fail(422, "unprocessable_entity", "Unknown sort " + sort);
    }
    results.sort(desc ? order.reversed() : order);
    int perPage = r.q("per_page") == null ? 20 : Integer.parseInt(r.q("per_page")), page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
    if (perPage < 1 || page < 1) throw new Fail(422, "unprocessable_entity", "page and per_page must be positive");
    List<JsonObject> pageItems = results.subList(Math.min(results.size(), (page - 1) * perPage), Math.min(results.size(), page * perPage));
    JsonArray facets = new JsonArray();
    for (String facet : new String[] {"Make", "Style", "MakeModel", "Price", "Color", "Fuel Type", "Drivetrain", "Transmission"}) {
      Map<String, Integer> counts = new LinkedHashMap<>();
      for (JsonObject l : results) { String value = facetValues(l).get(facet); if (value != null) counts.merge(value, 1, Integer::sum); }
      // a chosen value stays listed (chosen) when no result has it, so the app still knows the filter it asked for
      for (JsonObject l : open) { String value = facetValues(l).get(facet); if (byFacet.getOrDefault(facet, List.of()).contains(slug(value))) counts.putIfAbsent(value, 0); }
      JsonArray filters = new JsonArray();
      filters.add(obj("name", "All", "param_name", "all", "selected", !byFacet.containsKey(facet), "sub_count", results.size()));
      counts.forEach((name, count) -> filters.add(obj("name", name, "param_name", slug(name), "selected",
          byFacet.containsKey(facet) && byFacet.get(facet).contains(slug(name)), "sub_count", count)));
      facets.add(obj("name", facet, "filters", filters));
    }
    // The ranges span all open listings, not just the results. With no open listing every bound
    // stays 0.
    JsonObject ranges = obj("min_mileage", 0, "max_mileage", 0, "min_year", 0, "max_year", 0, "min_price", 0, "max_price", 0);
    boolean first = true;
    for (JsonObject l : open) {
      JsonObject v = Store.get("vehicles", (int) num(l, "vehicle_id"));
      double[] values = {num(v, "mileage"), num(v, "year"), num(l, "asking_price")};
      String[] keys = {"mileage", "year", "price"};
      for (int i = 0; i < 3; i++) {
        if (first || values[i] < num(ranges, "min_" + keys[i])) ranges.addProperty("min_" + keys[i], (int) values[i]);
        if (first || values[i] > num(ranges, "max_" + keys[i])) ranges.addProperty("max_" + keys[i], (int) Math.ceil(values[i]));
      }
      first = false;
    }
    return obj("meta", obj("page", page, "per_page", perPage, "total", results.size()), "facets", facets,
        "results", Store.list(mapList(pageItems, Cars::shopListing)), "ranges", ranges);
  }
}
