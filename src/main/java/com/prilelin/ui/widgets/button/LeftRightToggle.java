/*
 * A two-segment horizontal toggle that keeps exactly one Side selected. It builds two equal-width
 * caption views in code and labels them from the leftText and rightText styled attributes. A tap
 * goes through selectFromUser, which raises userSelected before calling setSelection, so the
 * listener can tell a user change from one made in code. setSelection notifies the listener,
 * stores the side, then applyColors swaps the text colors and backgrounds of both halves.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.ui.DisplayUtils;
import com.prilelin.ui.R;
import com.prilelin.ui.attributes.ContextExtensions;
import com.prilelin.ui.widgets.text.Caption2TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftRightToggle extends LinearLayout {
    private final int accentColor;
    private final int whiteColor;
    private final int leftSelectedDrawable;
    private final int leftUnselectedDrawable;
    private final int rightSelectedDrawable;
    private final int rightUnselectedDrawable;
    /**
     * Unselected text uses the accent color and selected text uses white; applyColors and the
     * constructor both read these pair fields.
     */
    private final int unselectedTextColor;
    private final int selectedTextColor;
    private final Caption2TextView leftView;
    private final Caption2TextView rightView;
    /**
     * True only from selectFromUser until the end of the setSelection it triggers, so the listener
     * receives true for taps and false otherwise.
     */
    private boolean userSelected;
    private OnSelectionListener onSelectionListener;
    private Side selection;
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener rightClickListener;

    /**
     * A Kotlin one-argument lambda passed to withStyledAttributes; invoke casts its argument to
     * TypedArray and copies the two label attributes into the views.
     */
    private final class TextBinder extends Lambda implements Function1 {
        public Object invoke(Object value) {
            this.bind((TypedArray) value);
            return Unit.INSTANCE;
        }

        /**
         * Reaches the outer views through the static accessors, so it needs leftView and rightView
         * assigned before it runs.
         */
        public final void bind(TypedArray typedArray) {
            Intrinsics.checkParameterIsNotNull(typedArray, "receiver$0");

            LeftRightToggle.getLeftView(LeftRightToggle.this).setText(typedArray
                    .getString(R.styleable.LeftRightToggle_leftText)
            );
            LeftRightToggle.getRightView(LeftRightToggle.this).setText(typedArray
                    .getString(R.styleable.LeftRightToggle_rightText)
            );
        }

        TextBinder() {
            super(1);
        }
    }

    public interface OnSelectionListener {
        void onSelection(Side side, boolean userInitiated);
    }

    public enum Side {
        Left,
        Right
    }

    // Replaces the arguments flagged in mask with their defaults.
    public LeftRightToggle(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Unlike the buttons, bit 4 falls back to style 0 here rather than to a theme attribute.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LeftRightToggle(Context context) {
        this(context, null, 0, 6, null);
    }

    public LeftRightToggle(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LeftRightToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.accentColor = ViewExtensionsKt.getColor(this, R.color.brand_accent, null, 2, null);
        this.whiteColor = ViewExtensionsKt.getColor(this, R.color.white, null, 2, null);
        this.leftSelectedDrawable = R.drawable.left_selected;
        this.leftUnselectedDrawable = R.drawable.left_unselected;
        this.rightSelectedDrawable = R.drawable.right_selected;
        this.rightUnselectedDrawable = R.drawable.right_unselected;
        this.unselectedTextColor = this.accentColor;
        this.selectedTextColor = this.whiteColor;

        this.leftClickListener = new View.OnClickListener() {
            public final void onClick(View it) {
                selectFromUser(Side.Left);
            }
        };
        this.rightClickListener = new View.OnClickListener() {
            public final void onClick(View it) {
                selectFromUser(Side.Right);
            }
        };

        // Both segments start styled to match the initial Left selection: left gets the selected
        // color and drawable, right gets the unselected ones.
        Caption2TextView leftCtaView = new Caption2TextView(context, null, 0, 6, null);
        leftCtaView.setTextColor(this.selectedTextColor);
        leftCtaView.setBackgroundResource(this.leftSelectedDrawable);
        Resources leftViewResources = leftCtaView.getResources();
        Intrinsics.checkExpressionValueIsNotNull(leftViewResources, "resources");
        int leftViewHeight = DisplayUtils.dpToPx(leftViewResources, 32.0F);
        // Width 0 with weight 0.5 on each view splits the row equally; a 300 px wide toggle gives
        // each half 150 px.
        LayoutParams leftParams = new LayoutParams(0, leftViewHeight, 0.5F);

        leftCtaView.setLayoutParams(leftParams);

        leftCtaView.setAllCaps(true);
        leftCtaView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        leftCtaView.setGravity(Gravity.CENTER);
        leftCtaView.setOnClickListener(this.leftClickListener);
        this.leftView = leftCtaView;

        Caption2TextView rightCtaView = new Caption2TextView(context, null, 0, 6, null);

        rightCtaView.setTextColor(this.unselectedTextColor);
        rightCtaView.setBackgroundResource(R.drawable.right_unselected);
        rightCtaView.setAllCaps(true);
        rightCtaView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        Resources rightViewResources = rightCtaView.getResources();
        Intrinsics.checkExpressionValueIsNotNull(rightViewResources, "resources");
        final int rightViewHeight = DisplayUtils.dpToPx(rightViewResources, 32F);
        rightCtaView.setLayoutParams(new LayoutParams(0, rightViewHeight, 0.5F));

        rightCtaView.setGravity(Gravity.CENTER);
        rightCtaView.setOnClickListener(this.rightClickListener);
        this.rightView = rightCtaView;
        this.setOrientation(HORIZONTAL);
        int[] styleable = R.styleable.LeftRightToggle;
        Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.LeftRightToggle");
        // Runs after both views are assigned because TextBinder writes into them; calling it
        // earlier would dereference null fields.
        ContextExtensions.withStyledAttributes(context, attrs, styleable, new TextBinder());
        // Adding left before right fixes their order in the horizontal row.
        this.addView(this.leftView);
        this.addView(this.rightView);
        this.getMinimumHeight();
        // Assigned directly rather than through setSelection, so construction fires no listener
        // call and does not run applyColors.
        this.selection = Side.Left;
    }

    public static final Caption2TextView getLeftView(final LeftRightToggle toggle) {
        return toggle.leftView;
    }

    /**
     * Routes through selectFromUser, so the listener receives userInitiated as true.
     */
    public static final void selectFromListener(LeftRightToggle toggle, Side side) {
        toggle.selectFromUser(side);
    }

    public static final Caption2TextView getRightView(final LeftRightToggle toggle) {
        return toggle.rightView;
    }

    public final OnSelectionListener getOnSelectionListener() {
        return this.onSelectionListener;
    }

    public final void setOnSelectionListener(OnSelectionListener listener) {
        this.onSelectionListener = listener;
    }

    public final Side getSelection() {
        return this.selection;
    }

    /**
     * The listener runs before selection changes, so getSelection inside the callback still
     * returns the previous side; it also fires when the same side is chosen again.
     */
    public final void setSelection(Side value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        OnSelectionListener listener = this.onSelectionListener;
        if (listener != null) {
            listener.onSelection(value, this.userSelected);
        }

        this.selection = value;
        this.applyColors();
        // Reset after each call so a later call made in code reports false.
        this.userSelected = false;
    }

    private final void selectFromUser(Side selection) {
        this.userSelected = true;
        this.setSelection(selection);
    }

    /**
     * Exactly one half shows the selected color and drawable; the other shows the unselected pair
     * for its own side.
     */
    private final void applyColors() {
        Side current = this.selection;
        switch (current) {
            case Left:
                this.leftView.setTextColor(this.selectedTextColor);
                this.leftView.setBackgroundResource(this.leftSelectedDrawable);
                this.rightView.setTextColor(this.unselectedTextColor);
                this.rightView.setBackgroundResource(this.rightUnselectedDrawable);
                break;
            case Right:
                this.rightView.setTextColor(this.selectedTextColor);
                this.rightView.setBackgroundResource(this.rightSelectedDrawable);
                this.leftView.setTextColor(this.unselectedTextColor);
                this.leftView.setBackgroundResource(this.leftUnselectedDrawable);
        }

    }
}
