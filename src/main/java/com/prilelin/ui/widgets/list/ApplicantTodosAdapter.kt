/*
 * Turns ApplicantTodosAdapter.State items into card rows and reports, on click, whether the tapped
 * applicant is the primary one. The adapter takes only State values from a mixed list and hands
 * each bound State to its holder.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.prilelin.android.common.image.ImageLoader

class ApplicantTodosAdapter(
        val onClickListener: (requestType: Boolean) -> Unit,
        private val imageLoader: ImageLoader,
) : StateAdapter<ApplicantTodosViewHolder, ListState>() {


    /**
     * Only State instances belong to this adapter; any other ListState is left to other adapters.
     */
    override fun stateTypeResolver(state: ListState): Boolean = state is State

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplicantTodosViewHolder {
        val holder = ApplicantTodosViewHolder(parent, imageLoader)
        ((holder.itemView as CardView).getChildAt(0) as ApplicantTodosSummaryView).setOnClickListener {
            // The position is read when the click happens, since holders are reused. NO_POSITION,
            // as during a removal, skips the callback.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onClickListener((list[position] as State).isPrimaryApp)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ApplicantTodosViewHolder, position: Int) {
        holder.bind(list[position] as State)
    }

    data class State(val profileUrl: String?,
                     val name: String,
                     val summary: String,
                     val count: Int,
                     val isVerified: Boolean,
                     val isPrimaryApp: Boolean
    ) : ListState
}
