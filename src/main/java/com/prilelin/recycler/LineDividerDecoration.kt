/*
 * Draws a line drawable between the items of a RecyclerView, inset on both sides by a dimension
 * resource. getItemOffsets reserves the drawable's height under each item and the same horizontal
 * inset, and onDraw paints the line into that gap.
 */
package com.prilelin.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.annotation.DimenRes
import android.support.v7.widget.RecyclerView
import android.view.View
import com.prilelin.R

class LineDividerDecoration(
        context: Context,
        @DimenRes private val spacingRes: Int
) : RecyclerView.ItemDecoration() {
    private val divider = context.resources.getDrawable(R.drawable.line_divider)
    private val insetPx = context.resources.getDimensionPixelSize(spacingRes)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val left = insetPx
        // With a width of 1080 and an inset of 16, the line spans x from 16 to 1064.
        val right = parent.width - insetPx

        // The last visible child gets no line: 4 children draw 3 dividers, and 0 or 1 children
        // draw none.
        val dividerCount = parent.childCount - 1
        (0 until dividerCount).forEach { idx ->
            val child = parent.getChildAt(idx)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line starts just below the child's bottom margin, inside the space that
            // getItemOffsets reserved.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(insetPx, 0, insetPx, divider.intrinsicHeight)
    }
}
