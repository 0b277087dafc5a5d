/*
 * Writes an ImageType as its integer value and reads it back from either a number or a string
 * through ImageType.Companion.from. A JSON null maps to null both ways, and any other token makes
 * read throw.
 */
package com.prilelin.api.adapters.gson;

import com.prilelin.api.models.ImageType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ImageTypeAdapter extends TypeAdapter<ImageType> {
    
    public static final ImageTypeAdapter INSTANCE = new ImageTypeAdapter();
    
    private ImageTypeAdapter() { }
    
    @Override
    public ImageType read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case STRING:
                // A string is passed to the String overload of from, so input may spell the type
                // as text even though write always emits a number.
                return ImageType.Companion.from(reader.nextString());
            case NUMBER:
                return ImageType.Companion.from(reader.nextInt());
            case NULL:
                reader.nextNull();
                return null;
            default:
                throw new IllegalStateException("Expected Number or String but was " + token);
        }
    }
    
    @Override
    public void write(JsonWriter writer, ImageType object) throws IOException {
        // A null image type is written as JSON null; otherwise only its integer value goes out.
        if (object != null) {
            writer.value(Integer.valueOf(object.getValue()));
            return;
        }
        writer.nullValue();
    }
}
