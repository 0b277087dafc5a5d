/*
 * Reads a JSON boolean, number or string into a Boolean, and writes a Boolean back as a plain JSON
 * boolean or null; the single shared INSTANCE holds no state.
 */
package com.prilelin.api.adapters.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    
    public static final BooleanTypeAdapter INSTANCE = new BooleanTypeAdapter();
    
    private BooleanTypeAdapter() { }
    
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }
    
    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN : return in.nextBoolean();
            case NULL :
                in.nextNull();
                return null;
            // Any integer other than zero is true, so 2 and -1 both give true; a fraction such as
            // 1.5 makes nextInt throw.
            case NUMBER : return in.nextInt() != 0;
            // Only the text 1 gives true; every other string gives false.
            case STRING : return in.nextString().equalsIgnoreCase("1");
            default : throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
        }
    }
}
