package com.prilelin.todos.info;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.todos.R;
import com.prilelin.ui.widgets.grouptitle.GroupTitleView;
import com.prilelin.ui.widgets.list.todos.TaskCard;

import kotlin.jvm.internal.Intrinsics;

public final class TodosItemDecoration extends RecyclerView.ItemDecoration {

  private final int spacingBase;
  private final int spacingMedium;

  public TodosItemDecoration(Context context) {
    super();

    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources res = context.getResources();
    // Both dimensions are read once here as whole pixels, so new values need a new decoration.
    this.spacingBase = res.getDimensionPixelOffset(R.dimen.blinker_spacing_base);
    this.spacingMedium = res.getDimensionPixelOffset(R.dimen.blinker_spacing_medium);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkParameterIsNotNull(outRect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");
    if (view instanceof GroupTitleView) {
      outRect.top = this.spacingMedium;
    } else if (view instanceof TaskCard) {
      // Left and right get the full base spacing, top gets half by integer division (16 gives 8,
      // 15 gives 7), and bottom is zero. Two adjacent cards are therefore separated only by the
      // lower card's half gap.
      outRect.set(this.spacingBase, this.spacingBase / 2, this.spacingBase, 0);
    }

  }
}
