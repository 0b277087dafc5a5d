package com.prilelin.ui.widgets.cell.secondary;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cell item value class for a secondary item that displays a title and an (optional) detail
 */
public final class CellItemSecondary {

    /**
     * detail may be null and stays null; title is never null after the constructor check.
     */
    private final CharSequence title;
    private final CharSequence detail;


    /**
     * @param title the title to display
     * @param detail the detail to display (null means to hide)
     */
    public CellItemSecondary(CharSequence title, CharSequence detail) {
        //detail is nullable
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
        this.detail = detail;
    }


    public final CharSequence getTitle() {
        return title;
    }


    public final CharSequence getDetail() {
        return detail;
    }


    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // Only another CellItemSecondary can be equal, and a subclass is impossible since the
        // class is final.
        if (!(other instanceof CellItemSecondary)) {
            return false;
        }

        CellItemSecondary that = (CellItemSecondary)other;

        // areEqual is null-safe, so two items with null detail compare equal when their titles
        // match.
        return Intrinsics.areEqual(title, that.title) &&
               Intrinsics.areEqual(detail, that.detail);
    }


    @Override
    public int hashCode() {
        int result = 0;

        // Example: hash = 31 * title.hashCode() + detail.hashCode(); a null detail adds 0, so that
        // item hashes to 31 * title.hashCode().
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (detail != null ? detail.hashCode() : 0);

        return result;
    }


    @Override
    public String toString() {
        return "CellItemSecondary(" +
               "title=" + title + ", " +
               "detail=" + detail +
               ")";
    }

}
