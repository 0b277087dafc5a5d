/*
 * Declares an empty holder class with no members.
 */
package com.prilelin.features.inbox2.presentation;

public final class InboxPresentationKt {}
