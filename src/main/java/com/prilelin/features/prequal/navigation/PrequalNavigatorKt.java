/*
 * Empty class with no members; it offers nothing to call.
 */
package com.prilelin.features.prequal.navigation;

public final class PrequalNavigatorKt {
}
