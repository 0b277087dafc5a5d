/*
 * Immutable value for a primary cell: a title and a detail text, each with optional ClickData.
 * When present, ClickData marks that side as clickable and carries the id and payload reported on
 * click. Equality and hashing cover all four fields, and ClickData is compared by its own id and
 * payload. Two items built from equal values are therefore equal even when their ClickData
 * instances differ.
 */
package com.prilelin.ui.widgets.primary;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data object representing a primary cell item. A primary item has a title and a detail, and both
 * the title and the detail can be separately clickable.
 */
public final class CellItemPrimary {

    /**
     * Identifies a click with a required id string and an optional payload of any type.
     * PrimaryViewHolder passes both unchanged to PrimaryItemClickListener.onPrimaryItemClicked.
     */
    public static final class ClickData {

        @NotNull
        private final String id;

        @Nullable
        private final Object payload;

        @NotNull
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final Object getPayload() {
            return this.payload;
        }

        public ClickData(@NotNull final String id, @Nullable final Object payload) {
            Intrinsics.checkParameterIsNotNull(id, "id");

            this.id = id;
            this.payload = payload;
        }

        @Override
        public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
            if (this != other) {
                if (other instanceof CellItemPrimary.ClickData) {
                    CellItemPrimary.ClickData otherData = (CellItemPrimary.ClickData) other;
                    // Both fields must match. areEqual treats two null payloads as equal and
                    // otherwise calls the payload's equals, so payload types without their own
                    // equals compare by identity.
                    if (Intrinsics.areEqual(this.id, otherData.id) && Intrinsics.areEqual(this.payload, otherData.payload)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String currentId = this.id;
            // The hash is hash(id) * 31 + hash(payload), with 0 for a null payload. For example,
            // id "a" with no payload gives 97 * 31 = 3007.
            int result = (currentId != null ? currentId.hashCode() : 0) * 31;
            Object currentPayload = this.payload;
            return result + (currentPayload != null ? currentPayload.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ClickData(id=" + this.id + ", payload=" + this.payload + ")";
        }
    }

    @NotNull
    private final CharSequence title;

    @NotNull
    private final CharSequence detail;

    /**
     * Null means the title is not clickable; PrimaryViewHolder.bind uses this to pick the title's
     * color, typeface and listener.
     */
    @Nullable
    private final CellItemPrimary.ClickData titleClickData;

    /**
     * Null means the detail is not clickable, handled the same way as titleClickData.
     */
    @Nullable
    private final CellItemPrimary.ClickData detailClickData;

    @NotNull
    public final CharSequence getTitle() {
        return this.title;
    }

    @NotNull
    public final CharSequence getDetail() {
        return this.detail;
    }

    @Nullable
    public final CellItemPrimary.ClickData getTitleClickData() {
        return this.titleClickData;
    }

    @Nullable
    public final CellItemPrimary.ClickData getDetailClickData() {
        return this.detailClickData;
    }

    public CellItemPrimary(@NotNull final CharSequence title,
                           @NotNull final CharSequence detail,
                           @Nullable final ClickData titleClickData,
                           @Nullable final ClickData detailClickData) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(detail, "detail");

        this.title = title;
        this.detail = detail;
        this.titleClickData = titleClickData;
        this.detailClickData = detailClickData;
    }

    // Uses null click data where the matching bits (4 and 8) of mask are set.
    public CellItemPrimary(CharSequence title, CharSequence detail, CellItemPrimary.ClickData titleClickData, CellItemPrimary.ClickData detailClickData, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 sets both bits, so the item gets no click data whatever is passed. Mask
        // 4 keeps only the detail click data.
        this(title, detail,
                (mask & 4) != 0 ? null : titleClickData,
                (mask & 8) != 0 ? null : detailClickData);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof CellItemPrimary) {
                CellItemPrimary otherItem = (CellItemPrimary) other;
                // All four fields must match. The CharSequence fields follow their own equals, so
                // a String title does not equal a non-String CharSequence with the same text.
                if (Intrinsics.areEqual(this.title, otherItem.title) && Intrinsics.areEqual(this.detail, otherItem.detail) && Intrinsics.areEqual(this.titleClickData, otherItem.titleClickData) && Intrinsics.areEqual(this.detailClickData, otherItem.detailClickData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the four hashes as ((t * 31 + d) * 31 + tc) * 31 + dc, with 0 for each null click
        // data. For example, title "a", detail "b" and no click data give (97 * 31 + 98) * 961 =
        // 3105 * 961 = 2983905.
        CharSequence text = this.title;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.detail;
        result = ((text != null ? text.hashCode() : 0) + result) * 31;
        ClickData clickData = this.titleClickData;
        result = ((clickData != null ? clickData.hashCode() : 0) + result) * 31;
        clickData = this.detailClickData;
        return result + (clickData != null ? clickData.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        return "CellItemPrimary(title=" + this.title + ", detail=" + this.detail + ", titleClickData=" + this.titleClickData + ", detailClickData=" + this.detailClickData + ")";
    }

}
