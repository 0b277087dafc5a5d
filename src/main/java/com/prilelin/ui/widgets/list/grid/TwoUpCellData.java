/*
 * Immutable value holding what one vehicle grid cell shows: an image URL, a title, a subtitle,
 * optional extra text and a selected flag. title and subtitle are checked non-null both at
 * construction and in copy, while imageUrl and extraText may be null. equals compares all five
 * fields and hashCode combines the same five, so equal instances hash alike. copy and copy$default
 * build a changed instance instead of altering this one.
 */
package com.prilelin.ui.widgets.list.grid;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TwoUpCellData {
    private final String imageUrl;
    private final String title;
    private final String subtitle;
    private final String extraText;
    private final boolean isSelected;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public TwoUpCellData(String imageUrl, String title, String subtitle, String extraText, boolean isSelected)
    {
        // Each check throws if its value is null; imageUrl and extraText are not checked and may
        // be null.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.extraText = extraText;
        this.isSelected = isSelected;
    }

    // Applies the default arguments for the parameters flagged in defaultsMask.
    public TwoUpCellData(String imageUrl, String title, String subtitle, String extraText, boolean isSelected,
                         int defaultsMask, DefaultConstructorMarker marker)
    {
        // Only bits 8 and 0x10 are read here: bit 8 makes extraText null and 0x10 makes isSelected
        // false. imageUrl, title and subtitle pass through as given whatever the mask holds.
        this(imageUrl, title, subtitle, (defaultsMask & 8) != 0 ? null : extraText,
                (defaultsMask & 0x10) != 0 ? false : isSelected);
    }

    public final String getExtraText() {
        return this.extraText;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final TwoUpCellData copy(String imageUrl, String title, String subtitle,
                                      String extraText, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        return new TwoUpCellData(imageUrl, title, subtitle, extraText, isSelected);
    }

    // Copies the source, keeping its values for the fields flagged in defaultsMask.
    public static TwoUpCellData copy$default(TwoUpCellData source, String imageUrl, String title, String subtitle, String extraText, boolean isSelected, int defaultsMask, Object unused) {
        // Bits 1, 2, 4, 8 and 16 map to imageUrl, title, subtitle, extraText and isSelected, in
        // that order. Example: mask 15 keeps the source's four strings and takes only the given
        // isSelected. A null title with bit 2 clear reaches copy and throws there.
        if((defaultsMask & 1) != 0) {
            imageUrl = source.imageUrl;
        }

        if((defaultsMask & 2) != 0) {
            title = source.title;
        }

        if((defaultsMask & 4) != 0) {
            subtitle = source.subtitle;
        }

        if((defaultsMask & 8) != 0) {
            extraText = source.extraText;
        }

        if((defaultsMask & 16) != 0) {
            isSelected = source.isSelected;
        }

        return source.copy(imageUrl, title, subtitle, extraText, isSelected);
    }

    @Override
    public String toString() {
        return "TwoUpCellData(imageUrl=" + this.imageUrl + ", title=" + this.title + ", subtitle=" + this.subtitle + ", extraText=" + this.extraText + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public int hashCode() {
        String value = this.imageUrl;
        // Builds the usual 31-multiplier chain over the fields in declaration order, with a null
        // string counting as 0 and isSelected as 1 or 0. Example: imageUrl null, title and
        // subtitle "a" (hash 97), extraText null, selected true gives ((97*31+97)*31+0)*31+1 =
        // 2982945.
        int hash = (value != null?value.hashCode():0) * 31;
        value = this.title;
        int next = ((value != null?value.hashCode():0) + hash) * 31;
        value = this.subtitle;
        int prefix = ((value != null?value.hashCode():0) + next) * 31;
        value = this.extraText;
        next = (value != null?value.hashCode():0);
        int selected = this.isSelected?1:0;
        hash = selected;
        if(selected != 0) {
            hash = 1;
        }

        return hash + (next + prefix) * 31;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TwoUpCellData) {
                TwoUpCellData data = (TwoUpCellData)other;
                // Intrinsics.areEqual treats two nulls as equal, so a null imageUrl or extraText
                // on both sides still matches.
                if(Intrinsics.areEqual(this.imageUrl, data.imageUrl) && Intrinsics.areEqual(this.title, data.title) && Intrinsics.areEqual(this.subtitle, data.subtitle) && Intrinsics.areEqual(this.extraText, data.extraText) && this.isSelected == data.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
