// Stand-in for Urban Airship's ActionValue (com.urbanairship.actions, not served), written from the app's callers.
package com.urbanairship.actions;

public class ActionValue {
    private final Object value;

    public ActionValue(Object value) {
        this.value = value;
    }

    public String getString(String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }
}
