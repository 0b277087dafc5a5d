/*
 * Card-style container that inflates view_see_all_recycler with a title label and a frame, and
 * takes a RecyclerView into that frame. The title can come from XML attributes or from setTitle,
 * and views are looked up through a per-instance id cache.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prilelin.R;
import com.prilelin.ui.widgets.text.Headline3TextView;

import java.util.HashMap;

public final class SeeAllView extends RelativeLayout {
    private HashMap _$_findViewCache;


    /**
     * Each call adds another child to the frame and leaves any earlier recycler in place.
     */
    public final void setRecycler(RecyclerView recyclerView) {
        ((FrameLayout) _$_findCachedViewById(R.id.recyclerContainer)).addView(recyclerView);
    }

    public final String getTitle() {
        return ((Headline3TextView) _$_findCachedViewById(R.id.label)).getText().toString();
    }

    public final void setTitle(String title) {
        ((Headline3TextView) _$_findCachedViewById(R.id.label)).setText(title);
    }

    public SeeAllView(Context context) {
        this(context, null, 0);
    }

    public SeeAllView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SeeAllView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout must be inflated before setTitle runs, because setTitle looks up the label
        // inside it.
        inflate(context, R.layout.view_see_all_recycler, this);
        setBackgroundResource(R.drawable.bottom_shadow_card);
        // Without an AttributeSet, as when built in code, the label keeps whatever text the layout
        // gives it.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SeeAllView, 0, 0);
            // Index 1 of the SeeAllView styleable; if the attribute is missing, null is passed on
            // and the label is cleared.
            String title = obtainStyledAttributes.getString(1);
            setTitle(title);
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * A found view is cached by id; a null result reads back as null, so a missing id is searched
     * for again on later calls.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
