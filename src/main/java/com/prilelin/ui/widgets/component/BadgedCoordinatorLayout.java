/*
 * A coordinator layout with a collapsing prominent toolbar that holds a title and a BadgeView.
 * onFinishInflate registers an app bar offset listener that, as the bar collapses, shrinks the
 * title text, scales, fades and lifts the badge, and removes the title's end padding, all in
 * proportion to how far the bar has scrolled. The other methods set the title, badge count, menu
 * and whether the toolbar has height, each reaching its children through the shared id cache.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.ProminentToolbarTextView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

public final class BadgedCoordinatorLayout extends CoordinatorLayout
{
	private HashMap<Integer, View> viewCache;

	public BadgedCoordinatorLayout(@NonNull final Context context)
	{
		this(context, null);
	}

	public BadgedCoordinatorLayout(@NonNull final Context context,
		@Nullable final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public BadgedCoordinatorLayout(@NonNull final Context context,
		@Nullable final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.coordinator_badged_toolbar, this, true);
	}

	public void setTitle(@NonNull final String text)
	{
		((ProminentToolbarTextView) this.findCachedViewById(R.id.toolbarTitle)).setText(text);
	}

	public void setBadgeCount(final int count)
	{
		((BadgeView) this.findCachedViewById(R.id.toolbarBadge)).setBadgeCount(count);
	}

	public void setToolbarShowing(final boolean showing)
	{
		final CollapsingToolbarLayout collapsingToolbar =
			(CollapsingToolbarLayout) this.findCachedViewById(R.id.collapsingToolbar);
		final ViewGroup.LayoutParams layoutParams = collapsingToolbar.getLayoutParams();
		if (showing)
		{
			// prominentToolbarHeight is read once when the view is built, so showing restores that
			// fixed height rather than any height set elsewhere.
			layoutParams.height = prominentToolbarHeight;
		}
		else
		{
			// Zero height hides the collapsing toolbar while keeping it in the hierarchy.
			layoutParams.height = 0;
		}

		// Setting the params again is what makes the layout apply the changed height.
		collapsingToolbar.setLayoutParams(layoutParams);
	}

	public void inflateToolbarMenu(@MenuRes final int resId,
		@NonNull final Toolbar.OnMenuItemClickListener menuItemListener)
	{
		((Toolbar) this.findCachedViewById(R.id.toolbar)).inflateMenu(resId);
		((Toolbar) this.findCachedViewById(R.id.toolbar)).setOnMenuItemClickListener(menuItemListener);
	}

	@Override protected void onFinishInflate()
	{
		super.onFinishInflate();
		final float toolbarTitleTextSizePx =
			((ProminentToolbarTextView) this.findCachedViewById(R.id.toolbarTitle)).getTextSize();
		final float scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
		final float toolbarTitleTextSizeSp = toolbarTitleTextSizePx / scaledDensity;

		// lastOffset keeps the last handled offset across callbacks; it starts at 0, so a callback
		// with offset 0 before any scroll changes nothing and the views keep their inflated sizes.
		final Ref.IntRef lastOffset = new Ref.IntRef();
		lastOffset.element = 0;

		((AppBarLayout) this.findCachedViewById(R.id.appBarLayout)).addOnOffsetChangedListener(
			new AppBarLayout.OnOffsetChangedListener()
		{
			@Override public final void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int
				offset)
			{
				if (lastOffset.element == offset)
				{
					// Skipping a repeated offset avoids reapplying the same text size, padding and
					// badge transform.
					return;
				}
				else
				{
					lastOffset.element = offset;
					// The offset is 0 when expanded and goes negative while collapsing; its
					// magnitude over the total scroll range gives the fraction, e.g. offset -50
					// with a range of 100 gives 0.5.
					float trueOffset = (float)Math.abs(offset);
					float totalScrollRange = appBarLayout.getTotalScrollRange();
					float fractionOfScrollCompleted = trueOffset / totalScrollRange;
					final float textSizeReductionPercentage = 0.41176468F;
					// TextView.setTextSize(float) takes sp, so the pixel size is turned into sp
					// before scaling; at fraction 0.5 the title is about 0.794 of its base size,
					// and at 1 about 0.588.
					final float toolbarTitleTextSizeSp =
						toolbarTitleTextSizePx / scaledDensity *
						(1.0F - fractionOfScrollCompleted * textSizeReductionPercentage);
					// At fraction 0.5 the badge scale is 0.667 and its text alpha 127; at 1 the
					// scale is 0.334 and the badge text fully transparent.
					final float badgeScale = 1.0F - 0.666F * fractionOfScrollCompleted;
					final float marginInverse = 1.0F - fractionOfScrollCompleted;
					// The title's end padding shrinks linearly from the base spacing down to 0 at
					// full collapse.
					final float titleEndPadding = (float)baseSpacing * marginInverse;
					final float badgeOffset =
						(float)BadgedCoordinatorLayout.this.tinySpacingOffset;
					float badgeAlpha = (float)255 * marginInverse;
					final BadgeView toolbarBadge =
						(BadgeView) BadgedCoordinatorLayout.this.findCachedViewById(R.id.toolbarBadge);
					final ProminentToolbarTextView toolbarTitle =
						(ProminentToolbarTextView) BadgedCoordinatorLayout.this.findCachedViewById(R.id.toolbarTitle);
					toolbarBadge.setTextColor(toolbarBadge.getTextColors().withAlpha((int)badgeAlpha));
					toolbarBadge.setScaleX(badgeScale);
					toolbarBadge.setScaleY(badgeScale);
					toolbarTitle.setTextSize(toolbarTitleTextSizeSp);
					toolbarTitle.setPadding(0, 0, (int)titleEndPadding, 0);
					// tinySpacingOffset is negative, so the badge moves up as the bar collapses,
					// reaching the full tiny spacing at fraction 1.
					toolbarBadge.setTranslationY(
						fractionOfScrollCompleted * badgeOffset);
				}
			}
		});
	}

	/** Looks up a child view by id, caching the result. */
	public View findCachedViewById(final int id)
	{
		if (viewCache == null)
		{
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if (view == null)
		{
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Field initializers run after the superclass constructor and before the constructor body, so
	 * resources are available here and these values are set before the layout is inflated.
	 */
	private final int prominentToolbarHeight =
		this.getResources().getDimensionPixelSize(R.dimen.actionBarProminentSize);

	private final int baseSpacing =
		this.getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base);

	/**
	 * Negated so that multiplying by a positive scroll fraction moves the badge upward.
	 */
	private final int tinySpacingOffset =
		-this.getResources().getDimensionPixelOffset(R.dimen.blinker_spacing_tiny);

	@NotNull
	public static final BadgedCoordinatorLayout.Companion Companion = new BadgedCoordinatorLayout
		.Companion(null);

	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
