/*
 * Text view whose measured height is always the list_item_height dimension, taking its default
 * style from listItemStyle. Its mask-and-marker constructor mirrors Kotlin default arguments: bit
 * 2 drops attrs and bit 4 substitutes the default style. So the two-argument constructor (mask 4)
 * keeps attrs and uses listItemStyle.
 */
package com.prilelin.ui.widgets.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code ListItemHeightTextView} is a {@link TextView} subclass that auto assigns the font and size
 * attributes for the given xml configured TextApperance by name.
 *
 * @see {@link TextView}
 * @see {@link AppCompatTextView}
 */
public final class ListItemHeightTextView extends AppCompatTextView {

    private final int listItemHeightSpec;

    public ListItemHeightTextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public ListItemHeightTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ListItemHeightTextView(@NotNull Context context, @Nullable AttributeSet attributeSet,
            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Built once here from the resource, so every onMeasure pass reuses the same EXACTLY spec.
        listItemHeightSpec = View.MeasureSpec.makeMeasureSpec(this.getResources().getDimensionPixelSize(R.dimen.list_item_height), View.MeasureSpec.EXACTLY);
    }

    public ListItemHeightTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.listItemStyle : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, so neither layout_height nor the text's own
        // height affects the result; width is measured as usual.
        super.onMeasure(widthMeasureSpec, listItemHeightSpec);
    }
}
