/*
 * Stores one object of type T as a Gson JSON string under the subclass's key. On read it parses
 * the string back into T using the Class given at construction. When nothing is stored, get
 * serializes defaultVal to JSON and parses it again, so callers receive a freshly parsed copy
 * rather than the default instance itself.
 */
package com.prilelin.data.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public abstract class JsonObjectPref<T> {

    private final SharedPreferences sharedPreferences;
    private final Class<T> classType;
    private final Gson gson;

    public final Class<T> getClassType() {
        return this.classType;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    public final Gson getGson() {
        return this.gson;
    }

    @SuppressLint({"CommitPrefEdits"})
    public final void set(T value) {
        SharedPreferences preferences = this.sharedPreferences;
        String prefKey = this.key();
        Gson gson = this.gson;
        // commit writes synchronously, blocking the caller, and its success flag is dropped.
        preferences.edit().putString(prefKey, gson.toJson(value)).commit();
    }

    public final T get() {
        SharedPreferences preferences = this.sharedPreferences;
        String prefKey = this.key();
        Gson gson = this.gson;
        // A null default becomes the text "null", which fromJson turns back into null.
        String json = preferences.getString(prefKey, gson.toJson(this.defaultVal()));
        return this.gson.fromJson(json, this.classType);
    }

    protected abstract T defaultVal();

    protected abstract String key();

    public JsonObjectPref(SharedPreferences sharedPreferences, Class<T> classType) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.classType = classType;
        // Each pref owns its own Gson with default settings and no custom type adapters
        // registered.
        this.gson = new Gson();
    }
}
