/*
 * A small counter label: white text centered on a notification background, sized from either the
 * normal or the large dimension set chosen by the isLarge attribute. The size is baked into one
 * EXACTLY measure spec in the constructor and used for both axes in onMeasure, and setBadgeCount
 * shows the view only for positive counts.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;

public final class BadgeView extends AppCompatTextView
{
	@SuppressWarnings("WeakerAccess") public BadgeView(@NonNull final Context context)
	{
		this(context, null);
	}

	public BadgeView(@NonNull final Context context, @Nullable final AttributeSet attrs)
	{
		this(context, attrs, R.attr.badgeViewStyle);
	}

	@SuppressWarnings("WeakerAccess") public BadgeView(@NonNull final Context context,
		@Nullable final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		final Resources resources = this.getResources();
		this.setTextColor(ResourcesExtensionsKt.getColor(resources, R.color.white, null, 2, null));
		this.setBackgroundResource(R.drawable.notification_background);
		// Padding is cleared so the text centers inside the fixed square rather than being offset
		// by padding from the style.
		this.setPadding(0, 0, 0, 0);

		final TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
		final boolean isLarge = (attrArray.getBoolean(R.styleable.BadgeView_isLarge, false));
		attrArray.recycle();

		final int textSize;
		final int size;
		if (isLarge)
		{
			textSize = R.dimen.blinker_text_size_caption_1;
			size = R.dimen.badge_view_size_large;
		}
		else
		{
			textSize = R.dimen.blinker_text_size_caption_3;
			size = R.dimen.badge_view_size;
		}

		// getDimension already returns pixels, so the unit is given as PX to avoid scaling the
		// size a second time.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(textSize));
		this.measureSpec = MeasureSpec.makeMeasureSpec(
			this.getResources().getDimensionPixelSize(size),
			MeasureSpec.EXACTLY);

		this.setGravity(Gravity.CENTER);
		// The badge starts hidden until setBadgeCount is called with a positive number.
		this.setVisibility(GONE);
	}

	// The badge is always measured as a fixed-size square
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(measureSpec, measureSpec);
	}

	public void setBadgeCount(final int count)
	{
		this.setText(String.valueOf(count));
		// Zero or negative counts hide the view, though the text is still updated; for example 0
		// sets the text "0" and the visibility to GONE.
		this.setVisibility(count > 0 ? VISIBLE : GONE);
	}

	private final int measureSpec;
}
