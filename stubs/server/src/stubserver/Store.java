// Stand-in server (see StubServer): the records in memory (users, tokens, vehicles, listings, offers, to-dos...),
// seeded from the JSON files in stubs/server/data: a file holding an array fills the table of its name, an object
// is kept as one document (configuration, legal texts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static stubserver.StubServer.Fail;

final class Store {
  private Store() {}

  static final class Blob {
    final byte[] bytes; final String type;
    Blob(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
  }

  static final Map<String, Map<Integer, JsonObject>> TABLES = new HashMap<>();
  static final Map<String, JsonElement> DOCS = new HashMap<>();
  static final Map<String, Integer> TOKENS = new HashMap<>();
  static final Map<Integer, Blob> BLOBS = new HashMap<>();
  static int nextId = 1000;

  static void load(File dir) throws Exception {
    File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
    if (files == null) throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
    for (File f : files) {
      String name = f.getName().replace(".json", "");
      JsonElement json = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
      if (json.isJsonArray()) for (JsonElement e : json.getAsJsonArray()) put(name, e.getAsJsonObject());
      else DOCS.put(name, json);
    }
  }

  static Map<Integer, JsonObject> table(String name) {
    Map<Integer, JsonObject> table = TABLES.computeIfAbsent(name, k -> new LinkedHashMap<>());
    if ("offers".equals(name)) { // an open offer past its expiration_at reads as expired, wherever it is read
      String now = now();
      for (JsonObject o : table.values()) if ("open".equals(str(o, "status")) && str(o, "expiration_at").compareTo(now) < 0) o.addProperty("status", "expired");
    }
    return table;
  }

  /** Stores a record, giving it an id and a creation time where it has none. */
  static JsonObject put(String table, JsonObject record) {
    if (!record.has("id")) record.addProperty("id", ++nextId);
    if (!record.has("created_at")) record.addProperty("created_at", now());
    record.addProperty("updated_at", now());
    table(table).put(record.get("id").getAsInt(), record);
    return record;
  }

  static JsonObject get(String table, int id) {
    JsonObject o = table(table).get(id);
    if (o == null) throw new Fail(404, "not_found", "Couldn't find " + table.replaceAll("s$", "") + " " + id);
    return o;
  }

  static List<JsonObject> where(String table, Predicate<JsonObject> test) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : table(table).values()) if (test.test(o)) out.add(o);
    return out;
  }

  static List<JsonObject> whereIs(String table, String field, int value) { return where(table, o -> num(o, field) == value); }

  static JsonObject first(String table, Predicate<JsonObject> test) {
    List<JsonObject> found = where(table, test);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Copies the fields of changes onto record (nulls skipped). */
  static JsonObject merge(JsonObject record, JsonObject changes) {
    for (Map.Entry<String, JsonElement> e : changes.entrySet()) if (!e.getValue().isJsonNull()) record.add(e.getKey(), e.getValue().deepCopy());
    record.addProperty("updated_at", now());
    return record;
  }

  static double num(JsonObject o, String field) {
    JsonElement e = o == null ? null : o.get(field);
    return e == null || e.isJsonNull() ? -1 : e.getAsDouble();
  }

  /** A percentage as the configuration sends it (15 for 15%, as the app reads it), as a fraction. */
  static double percent(JsonObject o, String field) {
    return num(o, field) / 100;
  }

  static String str(JsonObject o, String field) {
    JsonElement e = o == null ? null : o.get(field);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  static boolean bool(JsonObject o, String field) {
    JsonElement e = o == null ? null : o.get(field);
    return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()) || "1".equals(e.getAsString()));
  }

  static String now() { return date(new Date(millis())); }

  /** The stand-in's clock: the system's, moved on by a test's stubserver.clock (milliseconds), if set. */
  static long millis() { return System.currentTimeMillis() + Long.getLong("stubserver.clock", 0L); }

  static String date(Date d) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(d);
  }

  static JsonObject doc(String name) { return DOCS.get(name).getAsJsonObject(); }

  // ---- sessions

  static String newToken(JsonObject user) {
    String token = UUID.randomUUID().toString().replace("-", "");
    TOKENS.put(token, user.get("id").getAsInt());
    return token;
  }

  static JsonObject userByToken(String token) {
    Integer id = token == null ? null : TOKENS.get(token);
    if (id == null) throw new Fail(401, "unauthorized", "You need to sign in or sign up before continuing.");
    return get("users", id);
  }

  // ---- images: kept in memory, served back from /images/{id}

  static JsonObject image(StubServer.Req r, byte[] bytes, String type, int imageType) {
    JsonObject img = put("images", new JsonObject());
    int id = img.get("id").getAsInt();
    BLOBS.put(id, new Blob(bytes, type));
    String url = "https://" + r.host + "/images/" + id;
    img.addProperty("image_type_name", "image_" + imageType);
    img.addProperty("image_type", imageType);
    img.addProperty("file_name", "image" + id + ".jpg");
    img.addProperty("file_size", bytes.length);
    img.addProperty("content_type", type);
    img.addProperty("path_small", url);
    img.addProperty("path_large", url);
    return img;
  }

  /** The host the request being answered was sent to: the one the placeholder picture's links name. */
  static String host = "localhost";

  /** A plain picture of one colour, made once and served from /images/{id} on the host being answered; its link. The stand-in's own pictures take ids under nextId's. */
  static String picture(int id, int rgb) {
    if (!BLOBS.containsKey(id)) {
      BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < 320; x++) for (int y = 0; y < 240; y++) picture.setRGB(x, y, rgb);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      try { ImageIO.write(picture, "png", png); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
      BLOBS.put(id, new Blob(png.toByteArray(), "image/png"));
    }
    return "https://" + host + "/images/" + id;
  }

  /** The display image of a vehicle without photos, as the back end gives one: "no photo available" (type 47), a plain grey picture served from /images/0. */
  static JsonObject noPhoto() {
    String url = picture(0, 0xBDBDBD);
    return StubServer.obj("id", 0, "image_type_name", "no_photo_available", "image_type", 47, "file_name", "no_photo.png", "file_size", BLOBS.get(0).bytes.length,
        "content_type", "image/png", "path_small", url, "path_large", url, "created_at", "2017-01-01T00:00:00.000Z");
  }

  /** The first uploaded file of the request as an image record. */
  static JsonObject image(StubServer.Req r, int imageType) {
    if (r.files.isEmpty()) throw new Fail(422, "unprocessable_entity", "Image can't be blank");
    String field = r.files.keySet().iterator().next();
    return image(r, r.files.get(field), r.fileTypes.get(field), imageType);
  }

  static JsonArray list(List<JsonObject> items) { return StubServer.arr(items); }
}
