/*
 * Moves a footer view vertically as a NestedScrollView scrolls, at parallaxMultiplier times the
 * scroll distance. On the first scroll event it finds a child tagged RESIZE and computes the
 * scroll position at which the footer starts moving. It also registers a resize listener that
 * recomputes that position whenever the content size changes. After that, each scroll event sets
 * the footer's y from how far the scroll is past that position.
 */
package com.prilelin.features.vehicle;

import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.prilelin.R;
import com.prilelin.ui.ResizingLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParallaxFooterScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final View view;
    private final float parallaxMultiplier;
    private final Resources resources;
    /**
     * Stays null until a RESIZE-tagged child is found; while it is null, scroll events leave the
     * footer untouched.
     */
    private Integer scrollOffset;
    private int nestedHeight;
    private final int topOffset;
    private final int marginMid;

    public ParallaxFooterScrollListener(final View view, float parallaxMultiplier, final Resources resources) {
        this.view = view;
        this.parallaxMultiplier = parallaxMultiplier;
        this.resources = resources;
        // Stored negated, so nestedHeight becomes the scroll view's height minus the status bar
        // height.
        this.topOffset = -this.resources.getDimensionPixelOffset(R.dimen.status_bar_height);
        this.marginMid = this.resources.getDimensionPixelOffset(R.dimen.margin_mid);
    }

    public final View getView() {
        return this.view;
    }

    public final float getParallaxMultiplier() {
        return this.parallaxMultiplier;
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final Integer getScrollOffset() {
        return this.scrollOffset;
    }

    public final void setScrollOffset(Integer scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public final int getNestedHeight() {
        return this.nestedHeight;
    }

    public final void setNestedHeight(int nestedHeight) {
        this.nestedHeight = nestedHeight;
    }

    public final int getTopOffset() {
        return this.topOffset;
    }

    public final int getMarginMid() {
        return this.marginMid;
    }

    // Default-argument constructor: bit 2 of the mask selects the default multiplier of 0.8
    public ParallaxFooterScrollListener(View view, float parallaxMultiplier, Resources resources, int mask, DefaultConstructorMarker marker) {
        this(view, (mask & 2) != 0 ? 0.8F : parallaxMultiplier, resources);
    }

    @Override
    public void onScrollChange(final NestedScrollView v, int x, int y, int oldX, int oldy) {

        if (scrollOffset == null) {
            final ResizingLayout resize = (ResizingLayout) v.findViewWithTag("RESIZE");
            if (resize != null) {
                resize.setListener(new ResizingLayout.OnResizeListener() {

                    @Override
                    public void onResize(int w, int h) {
                        nestedHeight = topOffset + v.getHeight();
                        scrollOffset = h + marginMid - (nestedHeight + ((int) (view.getHeight() / parallaxMultiplier)));
                    }
                });
                nestedHeight = topOffset + v.getHeight();
                // Example: a content range of 3000, marginMid of 16, nestedHeight of 1000 and a
                // 160 px footer at multiplier 0.8 give 3016 - (1000 + 200) = 1816.
                scrollOffset = v.computeVerticalScrollRange() + marginMid - (nestedHeight + ((int) (view.getHeight() / parallaxMultiplier)));

            }
        }

        if (this.scrollOffset == null) {
            return;
        }
        int scroll = y - this.scrollOffset;
        // The max caps how far the footer rises. With nestedHeight 1000, a 150 px footer,
        // multiplier 0.8 and 300 px scrolled past the offset, 1000 - 240 = 760 loses to 1000 - 150
        // = 850, so the footer rests at 850.
        float viewOffset = Math.max(nestedHeight - view.getHeight(), nestedHeight - scroll * parallaxMultiplier);
        view.setY(viewOffset);
    }
}
