package com.prilelin.ui.widgets.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code Headline4TextView} is a {@link TextView} subclass that auto assigns the font and size
 * attributes for the given xml configured TextApperance by name.
 *
 * @see {@link android.widget.TextView}
 * @see {@link TextView}
 * @see {@link AppCompatTextView}
 */
public final class Headline4TextView extends AppCompatTextView {
    /**
     * Mask 6 sets bits 2 and 4, so attrs is dropped and the style falls back to
     * R.attr.textViewHeadline4Style.
     */
    public Headline4TextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public Headline4TextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attrs and only supplies the default style attribute.
        this(context, attributeSet, 0, 4, null);
    }

    public Headline4TextView(@NotNull Context context, @Nullable AttributeSet attributeSet,
            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public Headline4TextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 discards attrs and bit 4 replaces defStyleAttr. The marker is ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.textViewHeadline4Style : defStyleAttr);
    }
}
