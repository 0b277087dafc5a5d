/*
 * Converts Markdown text to HTML with one shared AndDown renderer. The static markdownToHtml goes
 * through the singleton INSTANCE to a lazy holder that runs AndDownInitializer at most once, so
 * every caller reuses the same renderer.
 */
package com.prilelin.singletons;

import com.commonsware.cwac.anddown.AndDown;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MarkdownParser {
    public static final MarkdownParser INSTANCE = new MarkdownParser();
    // The renderer is only created on first use.
    private static final Lazy<AndDown> andDown = LazyKt.lazy(AndDownInitializer.INSTANCE);

    private MarkdownParser() {}

    public static String markdownToHtml(String markdown) {
        return INSTANCE.getAndDown().markdownToHtml(markdown);
    }

    private AndDown getAndDown() {
        return andDown.getValue();
    }
}
