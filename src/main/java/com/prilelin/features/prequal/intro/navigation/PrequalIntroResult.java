/*
 * The two outcomes the intro step reports: Success after a Finish request, Cancelled after a
 * Cancel request.
 */
package com.prilelin.features.prequal.intro.navigation;

public enum PrequalIntroResult {
    Success,
    Cancelled;
}
