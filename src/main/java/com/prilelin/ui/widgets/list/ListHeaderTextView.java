/*
 * Header text view that keeps its text at the bottom and always measures to the fixed
 * height_list_header size, whatever height its parent offers.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListHeaderTextView extends AppCompatTextView {

	/**
	 * Built once in the constructor from the dimension, so onMeasure does no resource lookups.
	 */
	private final int headerHeightSpec;

	// Fills in the default arguments whose bits are set in the mask.
	public ListHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.textViewHeadline4Style : defStyleAttr);
	}

	public ListHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setGravity(Gravity.BOTTOM);

		int spacing = getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base);

		// Bottom padding is half the base spacing using integer division, so 15 px gives 7.
		setPadding(spacing, 0, spacing, spacing / 2);
		int headerHeight = getResources().getDimensionPixelSize(R.dimen.height_list_header);
		headerHeightSpec = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width follows the parent's spec, while the height spec is replaced by the stored
		// EXACTLY spec.
		super.onMeasure(widthMeasureSpec, headerHeightSpec);
	}
}
