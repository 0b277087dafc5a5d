/*
 * Declares an empty interface with no members or annotations.
 */
package com.prilelin.api.adapters.parcel;

public interface PaperParcelConfig {
}
