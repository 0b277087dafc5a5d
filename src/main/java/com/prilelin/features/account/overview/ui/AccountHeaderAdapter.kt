/*
 * A list adapter for the account header. It binds each State entry to an AccountHeaderViewHolder
 * and sends avatar taps to the listener. stateTypeResolver returns true only for State entries. Of
 * the three listener callbacks, only onAvatarClicked is wired here.
 */
package com.prilelin.features.account.overview.ui

import android.view.ViewGroup
import com.prilelin.R
import com.prilelin.features.account.overview.ui.AccountHeaderAdapter.Companion.Listener
import com.prilelin.features.account.overview.ui.AccountHeaderAdapter.Companion.State
import com.prilelin.ui.widgets.list.ListState
import com.prilelin.ui.widgets.list.StateAdapter
import com.prilelin.ui.widgets.views.AvatarImageView

class AccountHeaderAdapter(
        val listener: Listener
) : StateAdapter<AccountHeaderViewHolder, State>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AccountHeaderViewHolder, position: Int) {
        // The cast assumes every entry in list is a State; any other ListState here would throw
        // ClassCastException.
        holder.bind(list[position] as State)
    }

    override fun stateTypeResolver(state: ListState): Boolean {
        return state is State
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHeaderViewHolder {
        return AccountHeaderViewHolder(parent).apply {
            // The click listener is set once per created holder, not in bind, so rebinding a
            // recycled holder adds no extra listeners; the callback carries no position.
            itemView.findViewById<AvatarImageView>(R.id.profileImage).setOnClickListener {
                listener.onAvatarClicked()
            }
        }
    }

    companion object {
        /**
         * As a data class, two States are equal only when the avatar URL, verified flag and name
         * all match.
         */
        data class State(
                val avatarUrl: String?,
                val userIsVerified: Boolean,
                val userName: String
        ) : ListState

        interface Listener {
            fun onAvatarClicked()
            fun onUpdateInfoClicked()
            fun onGetStartedClicked()
        }
    }
}
