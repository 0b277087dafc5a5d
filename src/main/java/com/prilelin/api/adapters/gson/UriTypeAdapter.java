/*
 * Converts android.net.Uri to and from a JSON string, writing it through toString and reading it
 * back with Uri.parse. JSON null maps to a null Uri in both directions.
 */
package com.prilelin.api.adapters.gson;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class UriTypeAdapter extends TypeAdapter<Uri> {

	public static final UriTypeAdapter INSTANCE = new UriTypeAdapter();

	private UriTypeAdapter() {
	}

	@Override
	public void write(JsonWriter out, Uri value) throws IOException {
		// A null Uri is written as JSON null.
		out.value(value != null ? value.toString() : null);
	}

	@Override
	public Uri read(JsonReader in) throws IOException {
		// The null token must be consumed so that the reader moves past it before returning.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		String uriText = in.nextString();
		return uriText != null ? Uri.parse(uriText) : null;
	}
}
