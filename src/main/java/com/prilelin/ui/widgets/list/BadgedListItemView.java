/*
 * FrameLayout that inflates a badged list row and sets its badge count and label by id through
 * findCachedView, which caches each child lookup in a map created on first use.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.component.BadgeView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BadgedListItemView extends FrameLayout {

	private HashMap viewCache;

	// Fills in the default arguments whose bits are set in the mask.
	public BadgedListItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// For example mask 2 alone gives (context, null, defStyleAttr), keeping the passed style.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public final void setBadgeCount(int count) {
		BadgeView badgeView = (BadgeView)this.findCachedView(R.id.badgeView);
		badgeView.setBadgeCount(count);
	}

	public final void setText(String text) {
		ListItemActionStandard listItemActionStandard = (ListItemActionStandard)this.findCachedView(R.id.itemActionStandard);
		listItemActionStandard.setText(text);
	}

	public BadgedListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The static inflate attaches the layout to this view, so the ids looked up later are
		// children of this frame.
		inflate(context, R.layout.view_list_item_badged, this);
	}

	/**
	 * A cached null, as when an id is absent, counts as a miss and is searched again.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		Object view = this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View)view;
	}
}
