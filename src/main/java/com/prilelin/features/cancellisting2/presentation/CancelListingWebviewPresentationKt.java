/*
 * Declares an empty class with no members or behavior.
 */
package com.prilelin.features.cancellisting2.presentation;

public final class CancelListingWebviewPresentationKt {
}
