package com.prilelin.ui.widgets.primary;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface used to provide and handle click events for the PrimaryItemView.
 *
 * When an item is clicked, this interface will be given that items associated ID as a string, along
 * with any provided payload. Using this information, clicks can be handled any way the client sees
 * fit.
 */
public interface PrimaryItemClickListener {
    /**
     * The id comes from the clicked text's ClickData. The payload is null when none was given.
     */
    void onPrimaryItemClicked(@NotNull String id, @Nullable Object payload);
}
