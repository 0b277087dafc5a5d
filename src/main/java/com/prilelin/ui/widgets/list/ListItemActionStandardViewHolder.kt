/*
 * Shows a ClickableTextState as a full-width ListItemActionStandard row. Each bind sets the row's
 * text and keeps the bound state.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.prilelin.ui.widgets.list.ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState

class ListItemActionStandardViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(ListItemActionStandard(parent.context)) {
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }


    /**
     * Because this is lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: ClickableTextState

    fun bind(item: ClickableTextState) {
        state = item
        with(itemView as ListItemActionStandard) {
            text = item.text
        }
    }




}
