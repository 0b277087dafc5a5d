package com.prilelin.features.vehicle

/** Listener for clicks on user avatars on the seller details view in a listing vdp. */
internal class SellerAvatarClickListener(private val owner: VehicleDetailsSetterAction) : SellerDetailsView.OnAvatarClickedListener {
    /**
     * Opens the tapped user's public profile through the owning fragment.
     */
    override fun onAvatarClicked(userId: Int) {
        owner.fragment.showPublicProfile(userId)
    }
}
