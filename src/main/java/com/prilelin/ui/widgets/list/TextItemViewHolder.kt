/*
 * Shows a HeaderState's text in a full-width ListHeaderTextView built with the
 * textViewHeadline4Style attribute.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.prilelin.ui.R
import com.prilelin.ui.widgets.list.HeaderAdapter.HeaderAdapterCompanion.HeaderState

class TextItemViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(ListHeaderTextView(parent.context, null, R.attr.textViewHeadline4Style)) {
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }


    lateinit var state: HeaderState

    fun bind(item: HeaderState) {
        // The kept state is lateinit, so it must not be read before the first bind.
        state = item
        (itemView as TextView).text = item.text
    }


}
