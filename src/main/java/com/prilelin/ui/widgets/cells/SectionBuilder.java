/*
 * Builds one titled group of cells as flat rows: a group title, then each cell's rows, with thin
 * dividers between cells and an optional thick divider at the end.
 */
package com.prilelin.ui.widgets.cells;

import java.util.ArrayList;
import java.util.List;

import com.prilelin.ui.widgets.cells.dividers.CellDividers;
import com.prilelin.ui.widgets.grouptitle.CellGroupTitle;

public final class SectionBuilder {

    private String title;
    private List<CellBuilder> cells;

    public SectionBuilder(String title) {
        super();
        this.title = title;
        cells = new ArrayList<>();
    }

    public SectionBuilder addCell(CellBuilder primaryBuilder) {
        cells.add(primaryBuilder);
        return this;
    }

    public List<Object> build(boolean terminatingDivider) {
        final List<Object> result = new ArrayList<>();

        final int cellsCount = cells.size();

        // The title row is always emitted, even when the section has no cells.
        result.add(new CellGroupTitle(title));
        int i = 0;
        for (CellBuilder cell : cells) {
            // True for every cell except the last, so three cells get thin dividers after the
            // first and second only. This keeps a thin divider from sitting next to the section's
            // thick one.
            final boolean terminating = (i < cellsCount - 1);
            result.addAll(cell.build(terminating));
            i++;
        }

        if (terminatingDivider) {
            result.add(CellDividers.Thick.INSTANCE);
        }

        return result;
    }

}
