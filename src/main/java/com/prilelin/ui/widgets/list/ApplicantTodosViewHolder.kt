/*
 * Builds a CardView that wraps one ApplicantTodosSummaryView and fills that child from a State on
 * each bind. bind finds the avatar, the verification mark and the badge through view ids inside
 * the summary view.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.prilelin.android.common.image.ImageLoader
import com.prilelin.ui.R
import com.prilelin.ui.widgets.component.BadgeView
import com.prilelin.ui.widgets.views.AvatarImageView

class ApplicantTodosViewHolder(
        parent: ViewGroup,
        private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(CardView(parent.context).apply {
    /**
     * The summary view must stay child 0, because bind and the adapter's click setup both cast
     * getChildAt(0).
     */
    addView(ApplicantTodosSummaryView(parent.context, null, 0))
}) {
    lateinit var item: ApplicantTodosAdapter.State

    init {
        itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    fun bind(item: ApplicantTodosAdapter.State) {

        this.item = item
        with(itemView as CardView) {
            with(getChildAt(0) as ApplicantTodosSummaryView) {
                applicantName = item.name
                // imageLoader gets the nullable profileUrl and the inner avatar ImageView found
                // inside the profile picture view.
                imageLoader.invoke(item.profileUrl, findViewById<AvatarImageView>(R.id.profilePicture).findViewById<ImageView>(R.id.avatar_image))
                findViewById<AvatarImageView>(R.id.profilePicture).setVerified(item.isVerified)
                summary = item.summary
                findViewById<BadgeView>(R.id.badgeCount).setBadgeCount(item.count)
            }
        }

    }


}
