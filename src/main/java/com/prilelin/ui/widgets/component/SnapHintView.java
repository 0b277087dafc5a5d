package com.prilelin.ui.widgets.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Headline5TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SnapHintView extends RelativeLayout
{
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	private HideListener hideListener;
	private HashMap<Integer, View> viewCache;

	public SnapHintView(
		@NotNull Context context)
	{
		this(context, null);
	}

	public SnapHintView(
		@NotNull Context context,
		@Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SnapHintView(
		@NotNull Context context,
		@Nullable AttributeSet attrs,
		int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_snap_hint, this);

		// Build & set up animations
		this.fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		this.fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

		// Set the background
		this.setBackground(this.getResources().getDrawable(R.drawable.bg_snap_help, null));

		// Initialize the close button click handler
		ImageButton buttonClose = (ImageButton) this.findCachedViewById(R.id.buttonClose);
		// buttonClose and textHint must exist in view_snap_hint; a missing view throws
		// NullPointerException here rather than later.
		if (buttonClose == null)
		{
			Intrinsics.throwNpe();
		}
		// Closing notifies the listener first, then sets GONE directly, without the fade-out
		// used by setHintVisible.
		buttonClose.setOnClickListener(new OnClickListener(){
			public final void onClick(View it)
			{
				// Notify if we can
				if (hideListener != null)
				{
					HideListener listener = hideListener;
					if (listener == null)
					{
						Intrinsics.throwNpe();
					}

					listener.onHide();
				}
				// Hide ourself
				setVisibility(View.GONE);
			}
		});
		// Apply attributes if there are any
		this.applyAttributes(attrs);
	}

	public final void setHint(@NotNull String hint)
	{
		Headline5TextView textHint = (Headline5TextView) this.findCachedViewById(R.id.textHint);
		if (textHint == null)
		{
			Intrinsics.throwNpe();
		}
		textHint.setText(hint);
	}

	public final void setHintVisible(boolean visible)
	{
		if (visible)
		{
			// Fading in only on a real change keeps repeated calls from
			// restarting the animation.
			if (this.getVisibility() != View.VISIBLE)
			{
				this.setVisibility(View.VISIBLE);
				this.startAnimation(this.fadeInAnimation);
			}
		}
		else if (this.getVisibility() != View.INVISIBLE && this.getVisibility() != View.GONE)
		{
			// Hiding uses INVISIBLE, which keeps the
			// layout space, and is skipped when the view is already hidden either way.
			this.setVisibility(View.INVISIBLE);
			this.startAnimation(this.fadeOutAnimation);
		}
	}

	public final void setOnHideSnapHintListener(@Nullable HideListener listener)
	{
		this.hideListener = listener;
	}

	private final void applyAttributes(AttributeSet attrs)
	{
		// Attributes exist only when the view is inflated from XML. A missing hint attribute
		// yields null, which TextView shows as empty text.
		if (attrs != null)
		{
			TypedArray array = this.getContext().obtainStyledAttributes(attrs,
				R.styleable.SnapHintView, 0, 0);
			String hint = array.getString(R.styleable.SnapHintView_hint);
			Headline5TextView textHint = (Headline5TextView) this.findCachedViewById(R.id.textHint);
			if (textHint == null)
			{
				Intrinsics.throwNpe();
			}

			textHint.setText(hint);
			array.recycle();
		}
	}

	/** Looks up a child view by id, caching the result. */
	public View findCachedViewById(final int id)
	{
		// A null lookup result is stored but reads back as null, so a missing id is searched again
		// on every call.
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

	public interface HideListener
	{
		void onHide();
	}
}
