/*
 * Boolean flag stored under "key_first_todos_visit" that reads true until some value is saved; the
 * injected SharedPreferences decides which file holds it.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class FirstTodosVisitPref extends BooleanPref {

    public static final FirstTodosVisitPref.Companion Companion = new FirstTodosVisitPref.Companion();
    private static final String KEY = "key_first_todos_visit";

    @Override
    protected boolean defaultVal() {
        // With nothing saved yet, get returns true.
        return true;
    }

    @Override
    protected String key() {
        // Same text as KEY; change both together.
        return "key_first_todos_visit";
    }

    @Inject
    public FirstTodosVisitPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
