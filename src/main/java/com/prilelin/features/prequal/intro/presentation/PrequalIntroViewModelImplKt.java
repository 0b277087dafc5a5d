/*
 * Empty holder class that declares no members.
 */
package com.prilelin.features.prequal.intro.presentation;

public final class PrequalIntroViewModelImplKt {
}
