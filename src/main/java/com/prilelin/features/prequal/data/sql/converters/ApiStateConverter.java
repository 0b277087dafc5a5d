/*
 * Converts State enum values to and from their constant names so they can be stored as text;
 * valueOf throws on any unknown name.
 */
package com.prilelin.features.prequal.data.sql.converters;

import com.prilelin.api.models.State;

public final class ApiStateConverter {
    public static final ApiStateConverter INSTANCE = new ApiStateConverter();

    private ApiStateConverter() {}

    public static final String apiStateToString(State state) {
        return state.name();
    }

    public static final State stringToApiState(String name) {
        return State.valueOf(name);
    }
}
