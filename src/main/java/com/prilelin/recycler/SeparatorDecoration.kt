/*
 * Draws a separator below selected RecyclerView items and uses a taller drawable at the listed
 * large positions. Which items get one depends on adapter position: startIndex, includeLast and
 * skipIndices limit the range. getItemOffsets reserves space using the same drawable choice, so
 * each line fits its gap.
 */
package com.prilelin.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import com.prilelin.R

class SeparatorDecoration(
        context: Context,
        private val includeLast: Boolean,
        private val startIndex: Int,
        private val skipIndices: List<Int>,
        private val largeSeparatorIndices: List<Int>
) : RecyclerView.ItemDecoration() {
    private val separatorDrawable: Drawable = context.resources.getDrawable(R.drawable.line_divider, null)
    private val largeSeparatorDrawable: Drawable = context.resources.getDrawable(R.drawable.large_line_divider, null)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val paddingLeft = parent.paddingLeft
        // Despite its name, this is the right edge: the parent's width minus its right padding.
        val paddingRight = parent.width - parent.paddingRight

        // When includeLast is false, the last item is left out.
        val endPosition = if (includeLast) state.itemCount else state.itemCount - 1

        (0 until parent.childCount)
                .map { parent.getChildAt(it) }
                .forEach { child ->
                    // A child with no adapter position (-1) falls outside the range.
                    val position = parent.getChildAdapterPosition(child)
                    // Example: with 5 items, includeLast false, startIndex 1 and skipIndices [3],
                    // the range is 1 to 3 with 3 removed, so only positions 1 and 2 get a
                    // separator.
                    if (position !in startIndex until endPosition || skipIndices.contains(position)) return@forEach
                    val params = child.layoutParams as RecyclerView.LayoutParams

                    val top = child.bottom + params.bottomMargin

                    // This local shadows the property of the same name and holds whichever
                    // drawable applies to this position.
                    val separatorDrawable = if (largeSeparatorIndices.contains(position)) {
                        largeSeparatorDrawable
                    } else {
                        separatorDrawable
                    }
                    val bottom = top + separatorDrawable.intrinsicHeight

                    // Lines span from the parent's left padding to its width minus its right
                    // padding, not the full width.
                    separatorDrawable.setBounds(paddingLeft, top, paddingRight, bottom)
                    separatorDrawable.draw(c)
                }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) gets the regular height unless -1 is listed as
        // large.
        val height = if (largeSeparatorIndices.contains(position)) {
            largeSeparatorDrawable
        } else {
            separatorDrawable
        }.intrinsicHeight
        outRect.set(0, 0, 0, height)
    }
}
