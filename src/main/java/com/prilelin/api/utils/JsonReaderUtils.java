package com.prilelin.api.utils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class JsonReaderUtils {

    // Consumes a JSON null and returns null; otherwise returns the reader unchanged.
    public static final JsonReader nullSafe(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token != null) {
            switch (token) {
                case NULL:
                    // peek does not consume, so the null is skipped here to move the reader past
                    // it; callers must check for a null return.
                    reader.skipValue();
                    return null;
            }
        }
        return reader;
    }
}
