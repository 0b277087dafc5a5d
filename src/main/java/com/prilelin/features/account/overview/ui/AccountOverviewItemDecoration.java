/*
 * Draws a divider under action rows and badge rows of a RecyclerView. getItemOffsets gives each
 * such row a bottom offset equal to the divider drawable's intrinsic height. onDraw walks the
 * currently attached children, keeps only those two view types, and paints the drawable along the
 * bottom edge of each. Other row types get neither space nor a line. Both methods must test the
 * same view types, or spacing and dividers will no longer match.
 */
package com.prilelin.features.account.overview.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;
import com.prilelin.ui.attributes.ViewGroupExtensions;
import com.prilelin.ui.widgets.list.BadgedListItemView;
import com.prilelin.ui.widgets.list.ListItemActionStandard;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class AccountOverviewItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public AccountOverviewItemDecoration(Context context) {
        super();

        // Loaded once and shared by every row; its bounds are reset before each draw.
        divider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both row types receive the same offset, so the two branches differ only in the type they
        // test.
        if (view instanceof ListItemActionStandard) {
            outRect.bottom = divider.getIntrinsicHeight();
        } else if (view instanceof BadgedListItemView) {
            outRect.bottom = divider.getIntrinsicHeight();
        }

        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Only action and badge rows get a divider along their bottom edge
        final Sequence<View> dividableItems = SequencesKt.filter(ViewGroupExtensions.getChildren(parent),
                it -> it instanceof ListItemActionStandard || it instanceof BadgedListItemView);

        Iterator<View> iterator = dividableItems.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            // The bounds sit inside the row's own bottom edge. For example, a row with bottom 200
            // and a 2 px divider gets a line from y 198 to 200, spanning the row's full width.
            this.divider.setBounds(new Rect(
                    view.getLeft(),
                    view.getBottom() - divider.getIntrinsicHeight(),
                    view.getRight(),
                    view.getBottom()
            ));
            divider.draw(c);
        }
    }
}
