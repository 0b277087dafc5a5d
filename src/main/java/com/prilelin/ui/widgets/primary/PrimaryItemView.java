package com.prilelin.ui.widgets.primary;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Cell view that shows a title with a detail; either one can be made clickable.
 */
public final class PrimaryItemView extends FrameLayout {

    /**
     * Static accessors let the anonymous click listeners reach the text views. Each throws if
     * called before the layout was inflated.
     */
    @NotNull
    public static final TextView getTitleTextView(final PrimaryItemView view) {
        TextView textView = view.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        return textView;
    }

    @NotNull
    public static final TextView getDetailTextView(final PrimaryItemView view) {
        TextView textView = view.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        return textView;
    }

    /**
     * Constructor that uses null attrs and a default style of 0 where the matching bits (2 and 4)
     * of style are set.
     */
    public PrimaryItemView(@NotNull final Context context, final AttributeSet attrs, final int
            defStyleAttr, final int style, final DefaultConstructorMarker marker) {
        // Example: style 6 passes null attrs and default style 0. Style 2 sets only attrs to null
        // and keeps defStyleAttr.
        this(context,
                (style & 2) != 0 ? null : attrs,
                (style & 4) != 0 ? 0 : defStyleAttr);
    }

    public PrimaryItemView(@NotNull Context context, AttributeSet attrs, @StyleRes @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Field initializers run after super() returns and before this line, so the padding fields
        // already hold their resource values here.
        setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);

        final int white = ResourcesCompat.getColor(this.getResources(), R.color.white, null);
        this.setBackgroundColor(white);

        // With attachToRoot true, the layout's children are added directly under this frame. The
        // view lookups below depend on this inflation having happened first.
        LayoutInflater.from(context).inflate(R.layout.cell_item_primary, this, true);

        getViewRefs();
    }

    /**
     * The layout must contain TextViews with these two ids. Any other view type fails the cast.
     */
    private void getViewRefs() {
        View view = this.findViewById(R.id.cell_item_primary_title);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.cell_item_primary_title)");
        this.titleTextView = (TextView) view;

        view = this.findViewById(R.id.cell_item_primary_detail);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.cell_item_primary_detail)");
        this.detailTextView = (TextView) view;
    }

    /**
     * Set the title using a given CharSequence.
     */
    public final void setTitleText(@NotNull final CharSequence text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setText(text);
    }

    /**
     * Set the title using the string resource ID stored in the resource symbol.
     */
    public final void setTitleText(@StringRes int text) {
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setText(text);
    }

    /**
     * Set the detail using a given CharSequence.
     */
    public final void setDetailText(@NotNull final CharSequence text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setText(text);
    }

    /**
     * Set the detail using the string resource ID stored in the resource symbol.
     */
    public final void setDetailText(@StringRes int text) {
        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setText(text);
    }

    /**
     * Title text color can be set to a specific color using an optional colorRes.
     */
    public final void setTitleColorRes(@ColorRes int colorRes) {
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
    }

    /**
     * Title text color can be set to a specific color using an optional color value.
     */
    public final void setTitleColor(@ColorInt int color) {
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setTextColor(color);
    }

    /**
     * Enable title click. This makes the title clickable and halves its padding.
     *
     * The detail text view is made neither clickable nor focusable, however it still exists.
     */
    public final void setTitleOnClickListener(@NotNull OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        // The whole cell gets the selector background and forwards its own clicks to the title, so
        // a tap anywhere in the cell fires the title listener.
        setBackgroundResource(R.drawable.default_selector);
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrimaryItemView.getTitleTextView(PrimaryItemView.this).performClick();
            }
        });

        /*
          Disable the details text view while title is clickable.
         */
        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setClickable(false);
        textView.setFocusable(false);

        /*
          Enable title clickable, set on click listener, and reset padding to be half of the
          original padding on all sides in order to create a larger touch target for the title.
         */
        textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setOnClickListener(listener);
        // Example: horizontalPadding 32 gives 16 on the title plus 16 on the frame start, 32 in
        // all. The text stays in place while the touchable area grows by the moved 16.
        textView.setPadding(this.halfHorizontalPadding, this.halfVerticalPadding, this.halfHorizontalPadding, this.halfVerticalPadding);

        /*
          Set half padding on the start, top and bottom of the item; the end padding is kept.
         */
        this.setPadding(this.halfHorizontalPadding, this.halfVerticalPadding, this.getPaddingEnd(), this.halfVerticalPadding);
    }

    /**
     * Enable detail click. This makes the detail clickable and halves its padding.
     *
     * The title text view is made neither clickable nor focusable, however it still exists.
     */
    public final void setDetailOnClickListener(@NotNull OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        setBackgroundResource(R.drawable.default_selector);
        // Same routing as the title variant: a tap anywhere in the cell performs a click on the
        // detail view.
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrimaryItemView.getDetailTextView(PrimaryItemView.this).performClick();
            }
        });

        /*
          Disable the title text view while detail is clickable.
         */
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setClickable(false);
        textView.setFocusable(false);

        /*
         Enable detail clickable, set on click listener, and reset padding to be half of the original
         padding on all sides in order to create a larger touch target for the detail.
        */
        textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setOnClickListener(listener);
        // Same arithmetic as the title: half on the detail plus half on the frame end keeps the
        // detail text where full frame padding put it.
        textView.setPadding(this.halfHorizontalPadding, this.halfVerticalPadding, this.halfHorizontalPadding, this.halfVerticalPadding);

         /*
          Set half padding on the top, end and bottom of the item; the start padding is kept.
         */
        this.setPadding(this.getPaddingStart(), this.halfVerticalPadding, this.halfHorizontalPadding, this.halfVerticalPadding);
    }

    /**
     * Clear the title's clickListener, remove the title's padding and restore the item's start,
     * top and bottom padding.
     */
    public final void clearTitleClickListener() {
        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        textView.setOnClickListener(null);
        // This undoes setTitleOnClickListener. The title padding goes back to 0 and the frame
        // start, top and bottom go back to full, so the text lands where it was.
        textView.setPadding(0, 0, 0, 0);

        // End padding is left alone because the detail side sets it.
        this.setPadding(this.horizontalPadding, this.verticalPadding, this.getPaddingEnd(), this.verticalPadding);
        clearCellClickUnlessTaken(getDetailTextView(this));
    }

    /**
     * Clear the details's clickListener, remove the detail's padding and restore the item's top,
     * end and bottom padding.
     */
    public final void clearDetailClickListener() {
        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setOnClickListener(null);
        textView.setPadding(0, 0, 0, 0);

        // Start padding is left alone because the title side sets it.
        this.setPadding(this.getPaddingStart(), this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        clearCellClickUnlessTaken(getTitleTextView(this));
    }

    /**
     * The cell's selector and click routing stay while the other side still takes clicks.
     */
    private void clearCellClickUnlessTaken(TextView otherSide) {
        if (!otherSide.hasOnClickListeners()) {
            this.setBackgroundColor(ResourcesCompat.getColor(this.getResources(), R.color.white, null));
            this.setOnClickListener(null);
            this.setClickable(false);
        }
    }

    /**
     * Set a specific visible color for the detail text view.
     */
    public final void setDetailColorRes(@ColorRes int colorRes) {
        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
    }

    /**
     * Set the view color using a specific resolved color.
     */
    public final void setDetailColor(@ColorInt int color) {
        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setTextColor(color);
    }

    public final void setTitleTypeface(@NotNull Typeface typeface) {
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");

        TextView textView = this.titleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        }

        // Style NORMAL, so weight and slant come from the given typeface itself.
        textView.setTypeface(typeface, Typeface.NORMAL);
    }

    public final void setDetailTypeface(@NotNull Typeface typeface) {
        Intrinsics.checkParameterIsNotNull(typeface, "typeface");

        TextView textView = this.detailTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailTextView");
        }

        textView.setTypeface(typeface, Typeface.NORMAL);
    }

    // TextView containing title of the CellItemPrimary
    private TextView titleTextView;

    // TextView containing detail text of the CellItemPrimary
    private TextView detailTextView;

    // Default paddings taken from the dimension resources
    private final int horizontalPadding = this.getResources().getDimensionPixelOffset(R.dimen.cell_horizontal_padding);
    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels.
     */
    private final int verticalPadding = this.getResources().getDimensionPixelOffset(R.dimen.cell_primary_item_vertical_padding);

    // If the title or detail is clickable, only that item gets a clickable view, so the padding needs to be halved.
    private final int halfHorizontalPadding = this.horizontalPadding / 2;
    /**
     * Integer division drops the remainder. Example: 25 becomes 12, so 12 + 12 = 24 and clickable
     * text sits 1px off from its non-clickable position.
     */
    private final int halfVerticalPadding = this.verticalPadding / 2;

}
