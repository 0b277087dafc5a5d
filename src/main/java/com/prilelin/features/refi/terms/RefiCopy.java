/*
 * Converts a refinance's markdown score disclosure to HTML through one shared instance, and never
 * returns null: an absent disclosure or a null parser result both give an empty string.
 */
package com.prilelin.features.refi.terms;

import com.prilelin.api.models.Refinance;
import com.prilelin.singletons.MarkdownParser;

import kotlin.jvm.internal.Intrinsics;

public final class RefiCopy {
    public static final RefiCopy INSTANCE = new RefiCopy();

    private RefiCopy() {
    }

    public final String getScoreDisclosureAsHtml(Refinance refi) {
        Intrinsics.checkParameterIsNotNull(refi, "refi");
        String scoreDisclosure = refi.getScoreDisclosure();
        if (scoreDisclosure != null) {
            String markdownToHtml = MarkdownParser.markdownToHtml(scoreDisclosure);
            if (markdownToHtml != null) {
                return markdownToHtml;
            }
        }
        return "";
    }
}
