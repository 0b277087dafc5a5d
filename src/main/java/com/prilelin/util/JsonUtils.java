/*
 * Decodes JSON into a given class by building a Gson with a Uri adapter, a millisecond ISO-style
 * date pattern and the chosen field-naming policy. The text is parsed into a tree first, and that
 * tree is then bound to the class. DateDeserializer holds a separate fallback parser that tries
 * several date patterns in turn.
 */
package com.prilelin.util;

import android.net.Uri;

import com.prilelin.common.util.DateFormats;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Date;

@SuppressWarnings("all")
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        // With underscore naming, a Java field such as firstName is read from the JSON key
        // first_name.
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        return fromJson(json, clazz, namingPolicy);
    }

    public static <T> T fromJson(String json, Class<T> clazz, FieldNamingPolicy namingPolicy) {
        // A new Gson is built on each call, so no configuration is shared between calls with
        // different policies.
        final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Uri.class, new JsonUtils.UriDeserializer())

            // Iso8601
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            .setFieldNamingPolicy(namingPolicy)

            .create();
        StringReader stringReader = new StringReader(json);
        new JsonReader(stringReader).setLenient(true);

        JsonParser parser = new JsonParser();

        // Parse into a tree first, then bind the tree to the target class
        return gson.fromJson(parser.parse(new StringReader(json)), clazz);
    }

    public static class UriDeserializer implements JsonDeserializer<Uri> {

        @Override
        public Uri deserialize(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
            return parseUri(json, t, c);
        }

        public Uri parseUri(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
            // The element's text is passed to Uri.parse as-is, so a numeric element becomes its
            // decimal text.
            return Uri.parse(json.getAsString());
        }
    }

    public static class DateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
            return parseDate(json, t, c);
        }

        public Date parseDate(JsonElement json, Type t, JsonDeserializationContext c) throws JsonParseException {
            // A missing element gives null without reaching getAsString.
            if (json == null) return null;

            final String dateString = json.getAsString();
            Date date = null;

            // Patterns are tried from most to least specific. A failure is swallowed and the next
            // pattern is tried, and the first non-null result is returned.
            try {
                date = DateFormats.parseLocal(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            } catch (Exception ignore) {

            } if (date != null) return date;

            try {
                date = DateFormats.parseLocal(dateString, "MMMM' 'd', 'yyyy");
            } catch (Exception ignore) {

            } if (date != null) return date;

            try {
                date = DateFormats.parseLocal(dateString, "yyyy-MM-dd");
            } catch (Exception ignore) {

            } if (date != null) return date;

            try {
                date = DateFormats.parseLocal(dateString, "MM-dd-yyyy");
            } catch (Exception ignore) {

            } if (date != null) return date;

            try {
                date = DateFormats.parseLocal(dateString, "MM/dd/yyyy");
            } catch (Exception ignore) {

            }

            // Null means none of the five patterns matched.
            return date;
        }
    }
}
