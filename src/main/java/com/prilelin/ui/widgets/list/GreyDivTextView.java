/*
 * Text view styled by the greyDivTextBarStyle theme attribute when no default style is given.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GreyDivTextView extends AppCompatTextView {

	// Fills in the default arguments whose bits are set in the mask.
	public GreyDivTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// For example mask 4 with attrs set gives (context, attrs, R.attr.greyDivTextBarStyle),
		// while mask 2 alone keeps defStyleAttr.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.greyDivTextBarStyle : defStyleAttr);
	}

	public GreyDivTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
