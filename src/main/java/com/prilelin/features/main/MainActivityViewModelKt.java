package com.prilelin.features.main;

/**
 * Empty final class that declares no members and holds no state.
 */
public final class MainActivityViewModelKt {
}
