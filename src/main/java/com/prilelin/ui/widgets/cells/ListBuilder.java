/*
 * Concatenates the rows of every added section, in insertion order, into one flat item list.
 */
package com.prilelin.ui.widgets.cells;

import java.util.ArrayList;
import java.util.List;

public final class ListBuilder {

    private List<SectionBuilder> sections;

    public ListBuilder() {
        super();
        sections = new ArrayList<>();
    }

    public ListBuilder addSection(SectionBuilder groupBuilder) {
        sections.add(groupBuilder);
        return this;
    }

    public List<Object> build() {
        final List<Object> result = new ArrayList<>();

        final int sectionsCount = sections.size();

        int i = 0;
        for (SectionBuilder section : sections) {
            // Every section but the last gets its thick divider: three sections give dividers
            // after the first two only. A single section gets none, and no sections gives an empty
            // list.
            final boolean terminating = i == sectionsCount - 1;
            result.addAll(section.build(!terminating));
            i++;
        }

        return result;
    }

}
