/*
 * Adds a fixed gap after each RecyclerView item by setting only the right offset to the
 * margin_small dimension.
 */
package com.prilelin.features.main.shop.search.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;

public class ChipDecoration extends RecyclerView.ItemDecoration {

    int padding8dp;

    public ChipDecoration(Context context) {
        // getDimension returns pixels as a float, and the cast truncates it, so 8.75 becomes 8.
        padding8dp =(int) context.getResources().getDimension(R.dimen.margin_small);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set replaces whatever the superclass wrote, so left, top and bottom stay zero. The last
        // item also gets the gap.
        outRect.set(0, 0, padding8dp, 0);
    }
}
