package com.prilelin.todos;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilelin.di.ComponentManager;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Test helper: a user of the stand-in server and the deals they make there through its REST API (as the app's selling,
 * buying and refinance screens make them), then signed in to the app through its own LoginManager.
 */
public final class StandInDeals {
  private static final OkHttpClient HTTP = new OkHttpClient();
  public final String email;
  public final int id;
  private final String token;

  private StandInDeals(String email, JsonObject session) {
    this.email = email;
    this.id = session.getAsJsonObject("user").get("id").getAsInt();
    this.token = session.getAsJsonObject("access_token").get("access_token").getAsString();
  }

  /** A new user in Colorado with a confirmed-looking profile: an address and an SSN on file. */
  public static StandInDeals signUp(String first, String last) throws Exception {
    StubServer.start();
    String email = first.toLowerCase() + System.nanoTime() + "@example.com";
    StandInDeals user = new StandInDeals(email, call(null, "POST", "users", "{\"email\":\"" + email + "\",\"password\":\"secret-pass\","
        + "\"password_confirmation\":\"secret-pass\",\"first_name\":\"" + first + "\",\"last_name\":\"" + last + "\",\"activation_state\":\"CO\"}")
        .getAsJsonObject());
    user.call("PUT", "users/me", "{\"ssn\":\"123456789\"}");
    return user;
  }

  /** Signs this user in to the app (its LoginManager, its session). */
  public StandInDeals signInToApp() {
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(email, "secret-pass").blockingGet();
    return this;
  }

  public int addressId() throws Exception {
    return call("POST", "users/me/addresses", "{\"address_line_1\":\"100 Main St\",\"city\":\"Denver\",\"state\":\"CO\",\"zip\":\"80202\","
        + "\"start_date\":\"2015-01-01\"}").getAsJsonObject().get("id").getAsInt();
  }

  /** A refinance of the user's 2019 car, its terms accepted (status complete), with its closing to-dos. */
  public int refiAtClosing() throws Exception {
    call("POST", "garage", "{\"vehicle_id\":507,\"category\":\"owned\"}");
    int refi = call("POST", "refis", "{\"vehicle_id\":507,\"stated_gross_income\":90000,\"current_address_id\":" + addressId() + ",\"blackbox\":\"x\"}")
        .getAsJsonObject().get("id").getAsInt();
    call("PUT", "refis/" + refi, "{\"ssn\":\"123456789\"}");
    call("PUT", "refis/" + refi, "{\"term\":60,\"cash_back_amount\":0}");
    call("PUT", "refis/" + refi + "/accept", "{}");
    return refi;
  }

  /** As refiAtClosing, but made as the prequal flow makes it (GraphQL CreateRefi), with a co-applicant: the refi's id. */
  public int refiWithCoApplicantAtClosing(String coFirst, String coEmail) throws Exception {
    call("POST", "garage", "{\"vehicle_id\":507,\"category\":\"owned\"}");
    JsonObject refi = call("POST", "graphql", "{\"operationName\":\"CreateRefi\",\"query\":\"mutation CreateRefi { createRefi { refi { id } } }\",\"variables\":{\"input\":{\"vehicleId\":\"507\","
        + "\"applicant\":{\"ssn\":\"123456789\",\"statedAnnualIncome\":90000,\"currentAddress\":{\"line1\":\"100 Main St\",\"city\":\"Denver\",\"state\":\"CO\",\"zip\":\"80202\"}},"
        + "\"coApplicant\":{\"firstName\":\"" + coFirst + "\",\"lastName\":\"Co\",\"email\":\"" + coEmail + "\",\"phone\":\"3035550142\",\"ssn\":\"223456789\"}}}}")
        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("createRefi").getAsJsonObject("refi");
    int id = Integer.parseInt(refi.get("id").getAsString());
    call("PUT", "refis/" + id, "{\"term\":60,\"cash_back_amount\":0}");
    call("PUT", "refis/" + id + "/accept", "{}");
    return id;
  }

  /** A car of the seeded ones that no one lists now, put in this user's garage as owned and listed: the listing's id. */
  public int listCar(int price) throws Exception {
    for (int vehicle = 506; vehicle <= 515; vehicle++) {
      if (vehicle == 508 || vehicle == 512 || vehicle == 514) continue; // the screen tests' own cars: 508 they list themselves, 512 the owned car page refinances, 514's details are edited
      call("POST", "garage", "{\"vehicle_id\":" + vehicle + ",\"category\":\"owned\"}");
      try {
        return call("POST", "listings", "{\"vehicle_id\":" + vehicle + ",\"asking_price\":" + price + ",\"description\":\"Clean\"}")
            .getAsJsonObject().get("id").getAsInt();
      } catch (IllegalStateException alreadyListed) {
        // the next car
      }
    }
    throw new IllegalStateException("every seeded car is listed");
  }

  /** Dates seeded cars on, if need be, to the loans' age limit (10 years) as the stand-in counts it from today: their years put back on close. */
  public static AutoCloseable withinLoanAge(int... cars) throws Exception {
    StandInDeals someone = signUp("Cal", "Endar");
    int[] years = new int[cars.length];
    for (int i = 0; i < cars.length; i++) {
      years[i] = someone.call("GET", "vehicles/" + cars[i], null).getAsJsonObject().get("year").getAsInt();
      someone.call("PUT", "vehicles/" + cars[i], "{\"year\":" + Math.max(years[i], Calendar.getInstance().get(Calendar.YEAR) - 10) + "}");
    }
    return () -> {
      for (int i = 0; i < cars.length; i++) someone.call("PUT", "vehicles/" + cars[i], "{\"year\":" + years[i] + "}");
    };
  }

  /** This user's cash offer on the listing, accepted by its seller: the offer's id. */
  public int cashOfferAccepted(int listing, int amount, StandInDeals seller) throws Exception {
    int offer = call("POST", "listings/" + listing + "/offers", "{\"amount\":" + amount + ",\"transaction_type\":\"cash\"}")
        .getAsJsonObject().getAsJsonObject("offer").get("id").getAsInt();
    seller.call("PUT", "offers/" + offer + "/accept", "{}");
    return offer;
  }

  /** Opens a page of the stand-in as a browser (a web view) would: its text. */
  public static String open(String url) throws Exception {
    try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
      return response.body().string();
    }
  }

  public JsonElement call(String method, String path, String json) throws Exception {
    return call(token, method, path, json);
  }

  private static JsonElement call(String token, String method, String path, String json) throws Exception {
    Request.Builder request = new Request.Builder().url("https://production-api.prilelin.com/api/v3/" + path)
        .method(method, "GET".equals(method) ? null : RequestBody.create(MediaType.parse("application/json"), json));
    if (token != null) request.header("Authorization", "Bearer " + token);
    try (Response response = HTTP.newCall(request.build()).execute()) {
      String body = response.body().string();
      if (!response.isSuccessful()) throw new IllegalStateException(method + " " + path + ": " + response.code() + " " + body);
      return body.isEmpty() ? null : new JsonParser().parse(body);
    }
  }
}
