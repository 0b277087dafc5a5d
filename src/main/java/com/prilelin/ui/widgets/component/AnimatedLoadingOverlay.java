/*
 * A white overlay that inflates its own child layout and shows a title string taken from the text
 * XML attribute or from setText. Child views are fetched through a lazily built id-to-view cache,
 * so repeated lookups skip the view-tree search.
 */
package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Headline6TextView;

import java.util.HashMap;

public final class AnimatedLoadingOverlay extends ConstraintLayout
{
	private HashMap<Integer, View> viewCache;

	public AnimatedLoadingOverlay(@NonNull final Context context)
	{
		this(context, null);
	}

	public AnimatedLoadingOverlay(@NonNull final Context context,
		@Nullable final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AnimatedLoadingOverlay(@NonNull final Context context,
		@Nullable final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		// Lets the inflated children draw outside this layout's bounds.
		this.setClipChildren(false);
		this.setBackgroundColor(this.getResources().getColor(R.color.white));
		inflate(context, R.layout.animated_loading_overlay, this);

		final TypedArray attributes =
			context.obtainStyledAttributes(attrs, R.styleable.AnimatedLoadingOverlay);
		final String text = attributes.getString(R.styleable.AnimatedLoadingOverlay_text);
		// A missing text attribute yields null, which becomes an empty title.
		this.setText(text == null ? "" : text);
		attributes.recycle();
	}

	public void setText(@NonNull final String text)
	{
		final Headline6TextView title = (Headline6TextView) this.findCachedViewById(R.id.title);
		title.setText(text);
	}

	/** Looks up a child view by id, caching the result. */
	public View findCachedViewById(final int id)
	{
		if (viewCache == null)
		{
			viewCache = new HashMap<>();
		}
		// A miss triggers findViewById again, including when a null was stored for an absent id,
		// so only found views are actually served from the cache.
		View view = viewCache.get(id);
		if (view == null)
		{
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
