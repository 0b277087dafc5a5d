// Stand-in server (see StubServer): configuration, sign up / sign in / password reset, the user and its images,
// e-mail confirmation, addresses, affiliates, legal documents.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;
import static stubserver.Store.bool;
import static stubserver.Store.str;

/**
 * Serves the account routes from the in-memory Store. register() binds each verb and path to a
 * handler that reads the request, checks it, reads or changes Store tables and documents, and
 * throws Fail with a status and message to answer an error. Every answer that carries a user goes
 * through user(), which copies the stored record, drops its private fields, and works out
 * initials, counts, features and verification steps from the other tables on each call. Mail is
 * never sent: the reset and confirmation tokens are printed to standard output, and the confirm
 * page accepts the printed token.
 */
final class Accounts {
  private Accounts() {}

  static void register() {
    on("GET", "configuration", r -> Store.doc("configuration"));
    on("GET", "affiliates", r -> Store.list(new ArrayList<>(Store.table("affiliates").values())));
    on("GET", "legal_docs/{type}", r -> {
      JsonObject docs = Store.doc("legal_docs");
      if (!docs.has(r.params.get("type"))) throw new Fail(404, "not_found", "No legal document " + r.params.get("type"));
      return docs.get(r.params.get("type"));
    });
    on("GET", "images/{id}", r -> {
      Store.Blob blob = Store.BLOBS.get(r.id("id"));
      if (blob == null) throw new Fail(404, "not_found", "No image " + r.id("id"));
      return blob;
    });

    on("POST", "oauth/login", r -> {
      JsonObject user = Store.first("users", u -> r.need("username").trim().equalsIgnoreCase(str(u, "email")));
      if (!"password".equals(r.str("grant_type")) || user == null || !r.need("password").equals(str(user, "password")))
        throw new Fail(401, "invalid_grant", "The email or password you entered is incorrect.");
      return session(user);
    });
    on("POST", "users", r -> {
      String email = r.need("email").trim(), password = r.need("password");
      if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "unprocessable_entity", "Email is invalid");
      if (Store.first("users", u -> email.equalsIgnoreCase(str(u, "email"))) != null) throw new Fail(422, "unprocessable_entity", "Email has already been taken");
      if (password.length() < 8) throw new Fail(422, "unprocessable_entity", "Password is too short (minimum is 8 characters)");
      if (!password.equals(r.str("password_confirmation"))) throw new Fail(422, "unprocessable_entity", "Password confirmation doesn't match Password");
      JsonObject user = obj("email", email, "password", password, "first_name", r.need("first_name"), "last_name", r.need("last_name"),
          "activation_state", r.need("activation_state"), "email_confirmed", false, "affiliations", r.body.has("affiliations") ? r.body.get("affiliations") : new JsonArray(),
          "e_sign_consent_at", Store.now()); // signing up agrees to the Electronic Records Consent (the sign-up form's disclaimer)
      Store.put("users", user);
      confirmationMail(user);
      return session(user);
    });
    on("POST", "password", r -> {
      JsonObject given = r.body.has("user") ? r.body.getAsJsonObject("user") : new JsonObject();
      JsonObject user = Store.first("users", u -> String.valueOf(str(given, "email")).equalsIgnoreCase(str(u, "email")));
      if (user == null) throw new Fail(404, "not_found", "We couldn't find an account with that email.");
      // No reset mail is sent. The new token is only printed below, and no route in this document
      // reads reset_password_token back.
      user.addProperty("reset_password_token", UUID.randomUUID().toString());
      System.out.println("stub server: password reset mail to " + str(user, "email") + " (token " + str(user, "reset_password_token") + ")");
      return obj("status", "ok");
    });
    on("POST", "users/me/confirm", r -> { confirmationMail(target(r)); return null; });
    on("GET", "confirm/{token}", r -> {
      JsonObject user = Store.first("users", u -> r.params.get("token").equals(str(u, "confirmation_token")));
      if (user == null) throw new Fail(404, "not_found", "This confirmation link is not valid.");
      user.addProperty("email_confirmed", true);
      return "<html><body>Your email is confirmed.</body></html>";
    });

    on("GET", "users/me", r -> user(r.me()));
    on("PUT", "users/me", r -> {
      JsonObject user = target(r);
      JsonObject changes = r.body.deepCopy();
      changes.remove("user_id");
      if (changes.has("phone") && !changes.get("phone").isJsonNull() && !changes.get("phone").getAsString().trim().isEmpty()
          && !changes.get("phone").getAsString().replaceAll("\\D", "").matches("[2-9]\\d{9}"))
        throw new Fail(422, "unprocessable_entity", "Phone number is invalid");
      if (changes.has("password") && !changes.get("password").isJsonNull() && changes.get("password").getAsString().length() < 8)
        throw new Fail(422, "unprocessable_entity", "Password is too short (minimum is 8 characters)");
      if (changes.has("email") && !changes.get("email").isJsonNull()) {
        String email = changes.get("email").getAsString().trim();
        if (!email.equalsIgnoreCase(str(user, "email"))) {
          if (Store.first("users", u -> email.equalsIgnoreCase(str(u, "email"))) != null) throw new Fail(422, "unprocessable_entity", "Email has already been taken");
          user.addProperty("email_confirmed", false);
          Store.merge(user, changes);
          confirmationMail(user);
        }
      }
      return user(Store.merge(user, changes));
    });
    on("PUT", "users/me/reauthenticate", r -> obj("verified", r.need("password").equals(str(r.me(), "password"))));
    on("GET", "users/me/images/{type}", r -> {
      int type = r.id("type");
      return Store.list(Store.where("images", i -> Store.num(i, "user_id") == Store.num(r.me(), "id") && Store.num(i, "image_type") == type));
    });
    on("POST", "users/me/images", r -> {
      JsonObject user = target(r);
      JsonObject image = Store.image(r, Integer.parseInt(r.need("image_type")));
      image.add("user_id", user.get("id"));
      if (Store.num(image, "image_type") == 25) user.add("driver_license", image);
      return user(user);
    });
    on("POST", "users/me/profile_picture", r -> {
      JsonObject user = r.me();
      JsonObject image = Store.image(r, 26);
      image.add("user_id", user.get("id"));
      user.add("profile_picture_url", image.get("path_large"));
      return obj("id", image.get("id"), "path_large", image.get("path_large"), "path_small", image.get("path_small"));
    });
    on("POST", "users/me/driver_license_scans", r -> {
      JsonObject user = r.me();
      JsonObject data = r.body.getAsJsonObject("data");
      if (data == null || str(data, "barcode") == null) throw new Fail(422, "unprocessable_entity", "Barcode can't be blank");
      user.add("license_data", data);
      return Store.put("license_scans", obj("user_id", user.get("id"), "data", data));
    });
    on("GET", "users/{id}", r -> {
      JsonObject u = Store.get("users", r.id("id"));
      JsonObject full = user(u);
      return obj("id", u.get("id"), "abbreviated_name", abbreviated(u), "first_name", u.get("first_name"),
          "profile_picture_url", full.get("profile_picture_url"), "verifications", full.get("verifications"), "verified", full.get("verified"));
    });

    on("GET", "users/me/addresses", r -> Store.list(Store.whereIs("addresses", "user_id", r.me().get("id").getAsInt())));
    on("POST", "users/me/addresses", r -> {
      JsonObject a = obj("address_line_1", r.need("address_line_1"), "address_line_2", r.str("address_line_2"), "city", r.need("city"),
          "state", r.need("state"), "zip", r.need("zip"), "user_id", r.me().get("id"), "in_use", false, "start_date", r.str("start_date"));
      if (!r.need("zip").matches("\\d{5}(-\\d{4})?")) throw new Fail(422, "unprocessable_entity", "Zip is invalid");
      taxes(a);
      return Store.put("addresses", a);
    });
    on("PUT", "users/me/addresses/{id}", r -> Store.merge(ownAddress(r.me(), r.id("id")), r.body));
    on("DELETE", "users/me/addresses/{id}", r -> {
      JsonObject a = ownAddress(r.me(), r.id("id"));
      if (bool(a, "in_use")) throw new Fail(422, "unprocessable_entity", "Unable to edit or delete addresses while having an active transaction");
      return Store.table("addresses").remove(a.get("id").getAsInt());
    });
  }

  /** The user a call acts on: the signed-in user, or the co-applicant it names in user_id. */
  static JsonObject target(StubServer.Req r) {
    JsonObject me = r.me();
    String coApp = r.str("user_id");
    if (coApp == null || coApp.equals(me.get("id").getAsString())) return me;
    JsonObject other = Store.get("users", Integer.parseInt(coApp));
    if (Store.num(other, "co_applicant_of") != me.get("id").getAsInt()) throw new Fail(403, "forbidden", "Not your co-applicant");
    return other;
  }

  static JsonObject ownAddress(JsonObject me, int id) {
    JsonObject a = Store.get("addresses", id);
    if (Store.num(a, "user_id") != me.get("id").getAsInt()) throw new Fail(404, "not_found", "Couldn't find address");
    return a;
  }

  /** Sales tax and fees by state, for the offer and refinance totals. */
  static void taxes(JsonObject address) {
    String state = str(address, "state");
    double rate = "CO".equals(state) ? 0.029 : "AZ".equals(state) ? 0.056 : "TX".equals(state) ? 0.0625 : 0.06;
    address.addProperty("tax_rate", rate);
    address.addProperty("use_tax_rate", rate);
    address.addProperty("title_fee", 7.2);
    address.addProperty("lien_fee", 7.5);
  }

  static JsonObject session(JsonObject user) {
    JsonObject token = obj("access_token", Store.newToken(user), "refresh_token", UUID.randomUUID().toString().replace("-", ""),
        "expires_in", 7200, "created_at", String.valueOf(System.currentTimeMillis() / 1000));
    return obj("user", user(user), "access_token", token);
  }

  /**
   * Sends nothing. It stores a fresh token and prints the GET /confirm/{token} link to standard
   * output, so a test or developer can confirm the e-mail by opening that link.
   */
  static void confirmationMail(JsonObject user) {
    user.addProperty("confirmation_token", UUID.randomUUID().toString().replace("-", ""));
    System.out.println("stub server: confirmation mail to " + str(user, "email") + ": GET /confirm/" + str(user, "confirmation_token"));
  }

  static String abbreviated(JsonObject u) {
    String last = str(u, "last_name");
    return str(u, "first_name") + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + ".");
  }

  /** The user as the app's User reads it, its verifications and counts worked out from what is stored. */
  static JsonObject user(JsonObject u) {
    int id = u.get("id").getAsInt();
    JsonObject out = u.deepCopy();
    for (String secret : new String[] {"password", "confirmation_token", "reset_password_token", "license_data", "co_applicant_of", "ssn"}) out.remove(secret);
    String first = str(u, "first_name"), last = str(u, "last_name");
    out.addProperty("initials", (first == null || first.isEmpty() ? "" : first.substring(0, 1)) + (last == null || last.isEmpty() ? "" : last.substring(0, 1)));
    out.addProperty("active", true);
    if (!out.has("email_confirmed")) out.addProperty("email_confirmed", false);
    out.add("addresses", Store.list(Store.whereIs("addresses", "user_id", id)));
    List<JsonObject> listings = Store.whereIs("listings", "user_id", id);
    List<JsonObject> offers = Store.whereIs("offers", "buyer_id", id);
    out.addProperty("listings_count", listings.size());
    out.addProperty("offers_count", offers.size());
    boolean active = offers.stream().anyMatch(o -> !"rejected".equals(str(o, "status")) && !"cancelled".equals(str(o, "status")))
        || listings.stream().anyMatch(l -> "pending".equals(str(l, "status")) || "closing".equals(str(l, "status")));
    out.addProperty("has_active_transactions", active);
    JsonObject system = Store.doc("configuration").getAsJsonObject("system");
    String state = str(u, "activation_state");
    out.add("features", obj("buy", contains(system.getAsJsonArray("buy_active_states"), state), "sell", contains(system.getAsJsonArray("sell_active_states"), state),
        "refi", contains(system.getAsJsonArray("refi_active_states"), state)));
    boolean bank = !Store.whereIs("bank_accounts", "user_id", id).isEmpty();
    boolean deposits = Store.whereIs("bank_accounts", "user_id", id).stream().anyMatch(b -> bool(b, "verified"));
    JsonArray verifications = new JsonArray();
    verifications.add(verification("profile_image", u.has("profile_picture_url")));
    verifications.add(verification("driver_license", u.has("driver_license")));
    verifications.add(verification("confirm_email", bool(u, "email_confirmed")));
    JsonArray elective = new JsonArray();
    elective.add(verification("bank_account", bank));
    if (bank) elective.add(verification("confirm_microdeposits", deposits));
    out.add("verifications", verifications);
    out.add("account_todos", obj("verifications", verifications, "elective", elective));
    boolean verified = true;
    for (JsonElement v : verifications) verified &= "complete".equals(str(v.getAsJsonObject(), "status"));
    out.addProperty("verified", verified);
    if (!out.has("affiliations")) out.add("affiliations", new JsonArray());
    return out;
  }

  static boolean contains(JsonArray array, String value) {
    for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
    return false;
  }

  static JsonObject verification(String type, boolean done) { return obj("type", type, "status", done ? "complete" : "incomplete"); }

  static JsonObject publicUser(int id) {
    JsonObject u = Store.get("users", id), full = user(u);
    return obj("id", id, "first_name", u.get("first_name"), "last_name", u.get("last_name"), "has_active_transactions", full.get("has_active_transactions"),
        "profile_picture_url", full.get("profile_picture_url"), "verified", full.get("verified"));
  }
}
