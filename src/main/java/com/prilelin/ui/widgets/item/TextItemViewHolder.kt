/*
 * Shows a Body1TextView as a RecyclerView row, with base-spacing padding on the left and right
 * only and the text set from a CellItemParagraph.
 */
package com.prilelin.ui.widgets.item

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.prilelin.ui.R
import com.prilelin.ui.widgets.text.Body1TextView

class TextItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(Body1TextView(parent.context)) {
    init {
        val basePadding = itemView.resources.getDimensionPixelSize(R.dimen.blinker_spacing_base)
        itemView.setPadding(
                /* left = */ basePadding,
                /* top = */ 0,
                /* right = */ basePadding,
                /* bottom = */ 0
        )
    }

    /**
     * Casts itemView back to the Body1TextView built in the constructor.
     */
    fun bind(data: CellItemParagraph) {
        (itemView as Body1TextView).text = data.text
    }
}
