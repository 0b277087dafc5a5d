/*
 * Serializes VehicleAttribute as an object with category, key and value, where value is null, a
 * single scalar or an array depending on the count of values. Reading accepts either a scalar or
 * an array for value, and a comma-separated string is split into several values. Each scalar goes
 * through VehicleAttributeValue.Companion.create as text, so that factory decides whether it
 * becomes an Int, a Double or a String.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.models.VehicleAttribute;
import com.prilelin.api.models.VehicleAttributeValue;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class VehicleAttributeJsonAdapter extends TypeAdapter<VehicleAttribute> {
  private static final String CATEGORY;
  private static final String KEY;
  private static final String VALUE;
  public static final VehicleAttributeJsonAdapter INSTANCE;

  @Override
  public void write(JsonWriter writer, VehicleAttribute attribute) throws IOException {
    writer.beginObject();
    JsonWriter nameWriter = writer.name("category");
    nameWriter.value(attribute.getCategory());
    nameWriter = writer.name("key");
    nameWriter.value(attribute.getKey());
    writer.name("value");
    // The shape depends on the count: zero values gives "value":null, [5] gives "value":5, and [2,
    // 4] gives "value":[2,4].
    switch(attribute.getValues().size()) {
      case 0:
        writer.nullValue();
        break;
      case 1:
        this.writeValue(writer, attribute.getValues().get(0));
        break;
      default:
        if (attribute.getValues().size() > 0) {
          writer.beginArray();
          Iterator iterator = attribute.getValues().iterator();

          while(iterator.hasNext()) {
            VehicleAttributeValue value = (VehicleAttributeValue)iterator.next();
            INSTANCE.writeValue(writer, value);
          }

          writer.endArray();
        } else {
          writer.nullValue();
        }
    }

    writer.endObject();
  }

  @Override
  public VehicleAttribute read(JsonReader reader) throws IOException {
    String category = null;
    String key = null;
    List values = null;
    VehicleAttribute vehicleAttribute;

    // If the next token is not an object, nothing is consumed and category stays null, so the null
    // check below throws.
    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
      reader.beginObject();

      while (reader.peek() != JsonToken.END_OBJECT) {
        String name = reader.nextName();
        if (name != null) {
          // The hash only narrows the candidates. Each case confirms the name with equals, and a
          // hash match with a different name falls through to skipValue.
          switch (name.hashCode()) {
            case 106079:
              if (name.equals("key")) {
                key = reader.nextString();
                continue;
              }
              break;
            case 50511102:
              if (name.equals("category")) {
                category = reader.nextString();
                continue;
              }
              break;
            case 111972721:
              if (name.equals("value")) {
                values = this.toValues(reader);
                continue;
              }
              break;
          }
        }

        // Unknown names have their value skipped, so the reader stays aligned on the next name.
        reader.skipValue();
      }

      reader.endObject();
    }

    Object companion = VehicleAttribute.Companion;
    String categoryValue = category;
    // category and key are required: a missing one ends in a NullPointerException from
    // Intrinsics.throwNpe.
    if (category == null) {
      Intrinsics.throwNpe();
    }

    String keyValue = key;
    if (key == null) {
      Intrinsics.throwNpe();
    }

    List valueList = values;
    // A missing value field yields an empty list rather than null.
    if (values == null) {
      valueList = (List) CollectionsKt.emptyList();
    }

    return vehicleAttribute = new VehicleAttribute(categoryValue, keyValue, valueList);
  }

  /**
   * Collects the values as a list from either an array or a single scalar, and returns a read-only
   * copy at the end.
   */
  private final List<VehicleAttributeValue> toValues(JsonReader reader) throws IOException {
    List values = (List) (new ArrayList());
    // Array elements are added as toValue returns them, which includes null for nested objects,
    // arrays or null tokens.
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();

      while (reader.peek() != JsonToken.END_ARRAY) {
        values.add(this.toValue(reader));
      }

      reader.endArray();
    } else {
      // A single non-scalar value yields null, which matches none of the branches below, so the
      // list stays empty.
      VehicleAttributeValue value = this.toValue(reader);

      if (value instanceof VehicleAttributeValue.Int) {
        values.add(value);
      } else if (value instanceof VehicleAttributeValue.Double) {
        values.add(value);
      } else if (value instanceof VehicleAttributeValue.String) {
        // a single string holding a comma-separated list becomes several values
        if (StringsKt.contains(((VehicleAttributeValue.String) value).getValue(), ",", false)) {
          String text = ((VehicleAttributeValue.String) value).getValue();
          // The regex also drops spaces after each comma: "red, blue,green" splits into "red",
          // "blue" and "green", and each piece goes through create.
          Iterable items = (Iterable) (new Regex(",\\s*")).split(text, 0);
          Collection created = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
          Iterator itemIterator = items.iterator();

          while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            created.add(VehicleAttributeValue.Companion.create((String) item));
          }

          List createdList = (List) created;
          Iterable createdItems = (Iterable) createdList;
          Iterator createdIterator = createdItems.iterator();

          while (createdIterator.hasNext()) {
            Object element = createdIterator.next();
            VehicleAttributeValue it = (VehicleAttributeValue) element;
            values.add(it);
          }
        } else {
          values.add(value);
        }
      }
    }

    return CollectionsKt.toList((Iterable) values);
  }

  /**
   * Consumes exactly one JSON value and returns null for anything that is not a scalar.
   */
  private final VehicleAttributeValue toValue(JsonReader reader) throws IOException {
    VehicleAttributeValue result;
    switch(reader.peek()) {
      case NUMBER:
      case STRING:
      case BOOLEAN:

        VehicleAttributeValue.Companion companion = VehicleAttributeValue.Companion;
        // Booleans become the text "true" or "false". Numbers are read with nextString, so their
        // exact text reaches create.
        String valueText = reader.peek() == JsonToken.BOOLEAN ? String.valueOf(reader.nextBoolean()) : reader.nextString();
        result = companion.create(valueText);
        break;
      default:
        // The value is still skipped, so the caller's loop advances.
        reader.skipValue();
        result = null;
    }

    return result;
  }

  /**
   * Writes one value as a JSON number or string according to its subtype. A null or any other
   * subtype is written as JSON null.
   */
  private final void writeValue(JsonWriter writer, VehicleAttributeValue value) throws IOException {
    if (value instanceof VehicleAttributeValue.Double) {
      writer.value(((VehicleAttributeValue.Double) value).getValue());
    } else if (value instanceof VehicleAttributeValue.String) {
      writer.value(((VehicleAttributeValue.String) value).getValue());
    } else if (value instanceof VehicleAttributeValue.Int) {
      writer.value(Integer.valueOf(((VehicleAttributeValue.Int) value).getValue()));
    } else {
      writer.nullValue();
    }
  }

  private VehicleAttributeJsonAdapter() {
  }

  static {
    VehicleAttributeJsonAdapter adapter = new VehicleAttributeJsonAdapter();
    INSTANCE = adapter;
    KEY = "key";
    CATEGORY = "category";
    VALUE = "value";
  }


}
