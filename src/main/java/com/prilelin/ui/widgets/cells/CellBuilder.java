/*
 * Collects one cell's title, detail, optional click actions and optional accessory, and flattens
 * them into row objects for a list. Each setter replaces the earlier value and returns the builder
 * for chaining. build emits a primary item, then the accessory if one was set, then a thin divider
 * if asked.
 */
package com.prilelin.ui.widgets.cells;

import java.util.ArrayList;
import java.util.List;

import com.prilelin.ui.widgets.cells.dividers.CellDividers;
import com.prilelin.ui.widgets.primary.CellItemPrimary;
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondary;

public final class CellBuilder {

    private CharSequence title;
    private CharSequence detail;
    private CellItemPrimary.ClickData primaryAction;
    private CellItemPrimary.ClickData secondaryAction;
    private CellItemSecondary accessory;

    public CellBuilder(CharSequence title, CharSequence detail) {
        this.title = title;
        this.detail = detail;
    }

    public CellBuilder setPrimaryAction(String id, Object data) {
        primaryAction = new CellItemPrimary.ClickData(id, data);
        return this;
    }

    /**
     * The same as the two-argument form, with null click data.
     */
    public CellBuilder setPrimaryAction(String id) {
        primaryAction = new CellItemPrimary.ClickData(id, null);
        return this;
    }

    /**
     * The secondary action uses the same ClickData type as the primary one.
     */
    public CellBuilder setSecondaryAction(String id, Object data) {
        secondaryAction = new CellItemPrimary.ClickData(id, data);
        return this;
    }

    public CellBuilder setAccessory(CharSequence title, CharSequence detail) {
        accessory = new CellItemSecondary(title, detail);
        return this;
    }

    /**
     * Actions that were never set reach CellItemPrimary as null. Example: with an accessory and
     * terminatingDivider true, the result is [CellItemPrimary, CellItemSecondary, Thin].
     */
    public List<Object> build(boolean terminatingDivider) {
        final List<Object> result = new ArrayList<>();
        result.add(new CellItemPrimary(title, detail, primaryAction, secondaryAction));
        if (accessory != null) {
            result.add(accessory);
        }
        if (terminatingDivider) {
            result.add(CellDividers.Thin.INSTANCE);
        }

        return result;
    }

}
