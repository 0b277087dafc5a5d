package com.prilelin.ui.widgets.cell.secondary;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A custom cell item view that displays a title and an optional detail.
 */
public final class CellItemSecondaryView
    extends FrameLayout {

    private TextView titleTextView;
    private TextView detailTextView;


    /**
     * Default-arguments constructor: bit 2 of the mask selects a null attribute set, bit 4 a
     * default style of 0.
     *
     * @param context the context to inflate the view layout and get resources
     */
    public CellItemSecondaryView(Context context, AttributeSet attrs, int defStyle, int mask,
                                 DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }


    /**
     * Full constructor.
     *
     * @param context the context to inflate the view layout and get resources
     */
    public CellItemSecondaryView(Context context, AttributeSet attrs, int defStyle) {
        // Order matters: padding and background first, then inflate, then look up views, which
        // only exist once inflated.
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // getDimension returns pixels as a float, and the cast truncates, e.g. 12.75 becomes 12.
        int paddingTop = (int)getResources().getDimension(R.dimen.cell_secondary_item_top_padding);
        int paddingBottom = (int)getResources().getDimension(R.dimen.cell_secondary_item_bottom_padding);
        int paddingHorizontal = (int)getResources().getDimension(R.dimen.cell_horizontal_padding);
        this.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);

        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout, with no
        // extra wrapper held.
        inflater.inflate(R.layout.cell_item_secondary, this, true);

        this.getViewRefs();
    }


    /**
     * Makes all the view references for use via 'bind'
     */
    private void getViewRefs() {
        // If either id is missing from the inflated layout, the null check throws here during
        // construction, not later in bind.
        View titleView = this.findViewById(R.id.cell_item_primary_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById(R.id.cell_item_primary_title)");
        titleTextView = (TextView)titleView;

        View detailView = this.findViewById(R.id.cell_item_primary_detail);
        Intrinsics.checkExpressionValueIsNotNull(detailView, "findViewById(R.id.cell_item_primary_detail)");
        detailTextView = (TextView)detailView;
    }


    /**
     * @param title  the title
     * @param detail the detail (null hides the detail view)
     */
    public final void bind(CharSequence title, CharSequence detail) {
        Intrinsics.checkParameterIsNotNull(title, "title");

        TextView titleTextView = this.titleTextView;

        // Only reachable if bind runs before getViewRefs has set the field.
        if (titleTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        titleTextView.setText(title);

        // A null detail uses GONE, not INVISIBLE, so the cell takes no space for it.
        if (detail == null) {
            TextView detailTextView = this.detailTextView;

            if (detailTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
            }

            detailTextView.setVisibility(GONE);

        } else {
            TextView detailTextView = this.detailTextView;

            if (detailTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
            }

            // Visibility is restored explicitly because a recycled view may still be GONE from an
            // earlier item with no detail.
            detailTextView.setVisibility(VISIBLE);

            TextView detailView = this.detailTextView;

            if (detailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
            }
            detailView.setText(detail);
        }
    }

}
