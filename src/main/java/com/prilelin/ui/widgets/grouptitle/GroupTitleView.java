/*
 * Text view used for group titles. Its only added behaviour is choosing its attrs and default
 * style attribute from a bit mask before the regular TextView construction runs.
 */
package com.prilelin.ui.widgets.grouptitle;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GroupTitleView extends TextView {

    /**
     * Constructor that uses null attrs and the cellGroupTitle style attribute where the matching
     * bits (2 and 4) of style are set.
     */
    public GroupTitleView(@NotNull final Context context, final AttributeSet attrs,
                          final int defStyleAttr, final int style, final DefaultConstructorMarker marker) {
        // Examples: style 4 with defStyleAttr 0 passes R.attr.cellGroupTitle. Style 6 also drops
        // attrs. Style 0 passes both arguments through unchanged.
        this(context,
                (style & 2) != 0 ? null : attrs,
                (style & 4) != 0 ? R.attr.cellGroupTitle : defStyleAttr);
    }

    public GroupTitleView(Context context, AttributeSet attrs, @StyleRes @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
