/*
 * Declares how TextEventListener callbacks are added and removed.
 */
package com.prilelin.ui.widgets.input.datefield;

public interface TextEventListenerRegistry {
    void addListener(TextEventListener textEventListener);
    void removeListener(TextEventListener textEventListener);
}
