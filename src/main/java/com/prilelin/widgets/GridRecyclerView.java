/*
 * Sets up a RecyclerView as a fixed two-column grid with item spacing, extra bottom padding and
 * nested scrolling turned off, all in the constructor so layouts need no further setup.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.prilelin.R;
import com.prilelin.ui.widgets.list.grid.ItemSpacingDecoration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridRecyclerView extends RecyclerView {
    public static final Companion Companion = new Companion(null);
    private final GridLayoutManager layoutManager;

  // Applies default arguments selected by the bit mask
  public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Example: a mask of 6 sets both bits, so the call becomes (context, null, 0).
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public GridRecyclerView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.layoutManager = new GridLayoutManager(context, 2);
    this.setPadding(0, 0, 0, this.getResources().getDimensionPixelSize(R.dimen.blinker_spacing_large));
    // With clipping to padding off, items scroll through the bottom padding instead of being cut
    // off at its edge, so the padding only adds room after the last row.
    this.setClipToPadding(false);
    this.setLayoutManager(this.layoutManager);
    this.setNestedScrollingEnabled(false);
    this.setLayoutManager(this.layoutManager);
    this.addItemDecoration(new ItemSpacingDecoration(context, 2, ItemSpacingDecoration.Orientation.Vertical, 0, R.dimen.blinker_spacing_base, 8, null));
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
