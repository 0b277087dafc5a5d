/*
 * Clickable list-row text view with a trailing chevron, a selector background and vertically
 * centered text, measured at the fixed height_list_item height and an exact width.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListItemActionStandard extends AppCompatTextView {

	private final int fixedHeightSpec;

	public ListItemActionStandard(Context context) {
		// Mask 6 gives (context, null, R.attr.listItemStyle).
		this(context, null, 0, 6, null);
	}

	// Fills in the default arguments whose bits are set in the mask.
	public ListItemActionStandard(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.listItemStyle : defStyleAttr);
	}

	public ListItemActionStandard(Context context, AttributeSet attr) {
		// Mask 4 keeps attr and uses R.attr.listItemStyle as the default style.
		this(context, attr, 0, 4, null);
	}

	public ListItemActionStandard(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// The relative end slot puts the chevron on the right in left-to-right layouts and on the
		// left in right-to-left ones.
		setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.ic_chevron_right, null), null);
		setClickable(true);
		setFocusable(true);
		setBackground(getResources().getDrawable(R.drawable.default_selector, null));
		setGravity(Gravity.CENTER_VERTICAL);

		int fixedHeight = getResources().getDimensionPixelSize(R.dimen.height_list_item);
		fixedHeightSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Whatever mode the parent sends, the width becomes EXACTLY the parent's size.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(
				MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);

		// The height ignores the parent and always uses the stored fixed spec.
		super.onMeasure(widthMeasureSpec, fixedHeightSpec);
	}
}
