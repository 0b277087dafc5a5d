/*
 * Models the two states the garage screen renders: a Loading singleton and a Content value holding
 * the list rows and whether a refresh is still running. Content is immutable. copy and
 * copy$default build a new Content with some fields replaced, and equals and hashCode cover both
 * fields.
 */
package com.prilelin.mycars.view.state;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MyCarsViewAction {
    private MyCarsViewAction() {
    }

    public MyCarsViewAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends MyCarsViewAction {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Content extends MyCarsViewAction {
        private final boolean isRefreshing;
        private final List<MyCarsRecyclerItem> items;

        public Content(boolean isRefreshing, List<? extends MyCarsRecyclerItem> items) {
            super(null);
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.isRefreshing = isRefreshing;
            // The cast changes only the static element type. The same list object is stored.
            this.items = (List<MyCarsRecyclerItem>) items;
        }

        public final boolean isRefreshing() {
            return isRefreshing;
        }

        public final List<MyCarsRecyclerItem> getItems() {
            return items;
        }

        // Bit 0 of the mask keeps the current isRefreshing, bit 1 keeps the current items.
        public static Content copy$default(Content content, boolean isRefreshing, List items, int mask, Object unused) {
            // Example: mask 1 with isRefreshing false keeps the old flag and takes the given
            // items. Mask 3 ignores both arguments and yields an equal copy. The last parameter is
            // never read.
            return content.copy((mask & 1) != 0 ? content.isRefreshing : isRefreshing, (mask & 2) != 0 ? content.items : items);
        }

        public final Content copy(boolean isRefreshing, List<? extends MyCarsRecyclerItem> items) {
            Intrinsics.checkParameterIsNotNull(items, "items");
            return new Content(isRefreshing, items);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Content) {
                Content that = (Content) other;
                if (isRefreshing == that.isRefreshing && Intrinsics.areEqual(items, that.items)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: isRefreshing true with an empty list gives 31 + 1 = 32, since an empty List
            // hashes to 1.
            int result = (isRefreshing ? 1 : 0) * 31;
            return result + (items != null ? items.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Content(isRefreshing=" + isRefreshing + ", items=" + items + ")";
        }
    }
}
