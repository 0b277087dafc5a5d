/*
 * Declares how FormattedTextListener callbacks are added and removed.
 */
package com.prilelin.ui.widgets.input.datefield;

public interface FormattedListenerRegistry {
    void addListener(FormattedTextListener formattedTextListener);
    void removeListener(FormattedTextListener formattedTextListener);
}
