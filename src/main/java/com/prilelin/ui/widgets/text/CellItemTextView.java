/*
 * Text view whose height is always the height_cell_item dimension, whatever the parent offers,
 * with start padding and vertically centred text. The mask-and-marker constructor mirrors Kotlin
 * default arguments: mask bit 2 replaces attrs with null, and bit 4 replaces defStyleAttr with
 * textViewCellItemStyle. So the one-argument constructor (mask 6) gets no attrs and that default
 * style.
 */
package com.prilelin.ui.widgets.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code CellItemTextView} is a {@link TextView} subclass that auto assigns the font and size
 * attributes for the given xml configured TextApperance by name.
 *
 * @see {@link android.widget.TextView}
 * @see {@link TextView}
 * @see {@link AppCompatTextView}
 */
public final class CellItemTextView extends AppCompatTextView {

    private final int cellHeightSpec;

    public CellItemTextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public CellItemTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CellItemTextView(@NotNull Context context, @Nullable AttributeSet attributeSet,
            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Applied after super, so it overrides any XML or style padding and leaves top, right and
        // bottom at zero.
        setPadding(this.getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        cellHeightSpec = View.MeasureSpec.makeMeasureSpec(this.getResources().getDimensionPixelSize(R.dimen
                .height_cell_item), View.MeasureSpec.EXACTLY);
    }

    public CellItemTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.textViewCellItemStyle : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swapping in the EXACTLY height spec makes layout_height ignored, while width is still
        // measured from the parent's spec.
        super.onMeasure(widthMeasureSpec, cellHeightSpec);
    }

}
