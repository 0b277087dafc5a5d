/*
 * A white error panel inflated from its own layout with a try-again button; setOnTryAgainListener
 * wraps a no-argument function in a RetryClickListener so that each click on the button calls it.
 * Children are found through a lazily created id-to-view cache.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.button.FlatButtonSmall;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkErrorView extends ConstraintLayout
{
	private HashMap<Integer, View> viewCache;

	public NetworkErrorView(
		@NotNull Context context,
		@Nullable AttributeSet attrs)
	{
		// The two-argument form passes a style attribute of 0, so no theme default style is looked
		// up.
		this(context, attrs, 0);
	}

	public NetworkErrorView(
		@NotNull Context context,
		@Nullable AttributeSet attrs,
		int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		final Resources resources = this.getResources();
		this.setBackgroundColor(ResourcesExtensionsKt.getColor(resources, R.color.white, null, 2, null));
		View.inflate(context, R.layout.view_network_error, this);
	}

	public NetworkErrorView(@NotNull Context context)
	{
		this(context, null);
	}

	/**
	 * Each call replaces the button's previous click listener, so only the most recently given
	 * function runs.
	 */
	public final void setOnTryAgainListener(@NotNull Function0<Unit> listener)
	{
		((FlatButtonSmall) this.findCachedViewById(R.id.tryAgainButton)).setOnClickListener(
				new RetryClickListener(listener));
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
}
