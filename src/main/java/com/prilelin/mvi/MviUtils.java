package com.prilelin.mvi;

/**
 * Base of DefaultDataHolder, the base of the screens' intents, which builds it with null.
 */
public class MviUtils {
    public MviUtils(Object value) {
    }
}
