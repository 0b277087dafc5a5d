package com.prilelin.api.adapters.gson;

import com.prilelin.api.models.TodoStub;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * A singleton with a private constructor, shared through INSTANCE when registering with Gson.
 */
public final class TodoStubTypeDeserializer implements JsonDeserializer<TodoStub.Type> {
  public static final TodoStubTypeDeserializer INSTANCE = new TodoStubTypeDeserializer();

  private TodoStubTypeDeserializer() {
  }

  @Override
  public TodoStub.Type deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    try {
      for (TodoStub.Type type : TodoStub.Type.values()) {
        // Reads the public field named after the constant, so that its @SerializedName annotation
        // can be inspected.
        Field field = type.getClass().getField(type.name());

        SerializedName serializedName = field.getAnnotation(SerializedName.class);

        // A constant without the annotation compares null against the JSON text.
        if (Intrinsics.areEqual(serializedName != null ? serializedName.value() : null, json.getAsString())) {
          return type;
        }

      }

      // Reached when nothing matched, for example a server value added after this enum.
      return TodoStub.Type.Unknown;
    } catch (NoSuchFieldException e) {
      // Rethrows the checked reflection exception unchanged, as declared by sneakyThrow.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception unchanged, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
