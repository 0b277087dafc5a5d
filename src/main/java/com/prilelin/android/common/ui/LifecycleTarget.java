/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.prilelin.android.common.ui;

public interface LifecycleTarget {
}
