/*
 * Plain View whose look comes entirely from a theme style, the dividerStyle attribute unless
 * another style is given.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Divider extends View {

    public Divider(Context context) {
        // Mask 6 turns this into (context, null, R.attr.dividerStyle).
        this(context, null, 0, 6, null);
    }

    // Fills in the default arguments whose bits are set in the mask.
    public Divider(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.dividerStyle : defStyleAttr);
    }

    public Divider(Context context, AttributeSet attr) {
        // Mask 4 keeps the passed attrs but uses R.attr.dividerStyle as the default style.
        this(context, attr, 0, 4, null);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
