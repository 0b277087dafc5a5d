/*
 * Bundles a status action with a headline and body text in public, mutable fields.
 */
package com.prilelin.util;

public class StatusMessage {

    public StatusAction type;
    public String headline;
    public String text;

    public StatusMessage(StatusAction type, String headline, String text) {
        this.type = type;
        this.headline = headline;
        this.text = text;
    }

    /**
     * Actions cover showing, dismissing, and changing headline or text.
     */
    public enum StatusAction {
        ShowSuccess, Show, ShowFailure, Dismiss, ChangeHeadline, ChangeText
    }
}
