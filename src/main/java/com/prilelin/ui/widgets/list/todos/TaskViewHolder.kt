/*
 * Holds a TaskCard built from the parent's context and copies a TaskCardData's title, content and
 * type onto it when bound.
 */
package com.prilelin.ui.widgets.list.todos

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class TaskViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TaskCard(parent.context)) {

    fun bind(data: TaskCardData) {
        (itemView as TaskCard).let { card ->
            card.setTitle(data.title)
            card.setContent(data.content)
            card.setCardType(data.type)
        }
    }

}
