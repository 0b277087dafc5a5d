/*
 * Declares an empty class; it has no fields or methods.
 */
package com.prilelin.features.inbox2.domain;

public final class InboxUseCaseKt {
}
