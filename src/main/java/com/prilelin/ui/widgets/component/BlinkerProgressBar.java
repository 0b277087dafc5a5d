/*
 * A determinate horizontal progress bar with a custom progress drawable and a range of 0 to 100,
 * whose height is forced to the progress stroke width while its width follows the parent's spec.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.prilelin.ui.R;

public final class BlinkerProgressBar extends ProgressBar
{
	public BlinkerProgressBar(@NonNull final Context context)
	{
		this(context, null);
	}

	public BlinkerProgressBar(@NonNull final Context context, @Nullable final AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	@SuppressWarnings("WeakerAccess") public BlinkerProgressBar(@NonNull final Context context,
		@Nullable final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		this.setIndeterminate(false);
		this.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
		// With a max of 100, setProgress(25) fills a quarter of the bar.
		this.setMax(100);
	}

	// Height is always fixed to the stroke width
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Only the height spec is replaced; width measuring stays with the superclass.
		super.onMeasure(widthMeasureSpec, measureSpec);
	}

	private final int measureSpec = MeasureSpec.makeMeasureSpec(
		this.getResources().getDimensionPixelSize(R.dimen.progress_stroke_width), MeasureSpec.EXACTLY);
}
