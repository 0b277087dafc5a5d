/*
 * Builds a fresh AndDown renderer on each invoke(); MarkdownParser hands its shared INSTANCE to a
 * Kotlin lazy holder.
 */
package com.prilelin.singletons;

import com.commonsware.cwac.anddown.AndDown;

import kotlin.jvm.functions.Function0;

final class AndDownInitializer implements Function0<AndDown> {
    public static final AndDownInitializer INSTANCE = new AndDownInitializer();

    AndDownInitializer() {}

    @Override
    public AndDown invoke() {
        return new AndDown();
    }
}
