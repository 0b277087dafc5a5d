/*
 * Shows a BadgeActionState as a full-width BadgedListItemView row. Each bind copies the state's
 * text and badge count into the row and keeps the state for later reads.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.prilelin.ui.widgets.list.BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState

class ListItemActionBadgedViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(BadgedListItemView(parent.context, null, 0)) {
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }


    /**
     * Because this is lateinit, reading it before the first bind throws.
     */
    lateinit var state: BadgeActionState

    fun bind(item: BadgeActionState) {
        state = item
        with(itemView as BadgedListItemView) {
            setText(item.text)
            setBadgeCount(item.badgeCount)
        }
    }




}
