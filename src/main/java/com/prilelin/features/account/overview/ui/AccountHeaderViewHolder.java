/*
 * Shows the account header row. The constructor inflates account_header against the parent without
 * attaching it, and gives the row full width with content height. bind records the state and
 * pushes its avatar URL, verified flag and user name into the views.
 */
package com.prilelin.features.account.overview.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;

public final class AccountHeaderViewHolder extends RecyclerView.ViewHolder {

    public AccountHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_header,
                parent, false));
        // These params replace whatever the inflated root declared, so the row always spans the
        // RecyclerView's width.
        this.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final AccountHeaderAdapter.Companion.State getState() {
        return this.state;
    }

    public final void setState(AccountHeaderAdapter.Companion.State state) {
        this.state = state;
    }

    public AccountHeaderAdapter.Companion.State state;

    public final void bind(AccountHeaderAdapter.Companion.State state) {
        // The state is stored before the views are updated, so getState returns the most recently
        // bound state. Both views are looked up again by id on every bind.
        this.state = state;
        AvatarImageView profileImage = (AvatarImageView) this.itemView.findViewById(R.id.profileImage);
        ImageUtilsKt.loadAvatar(profileImage, state.getAvatarUrl());
        profileImage.setVerified(state.getUserIsVerified());
        Headline4TextView nameView = (Headline4TextView) this.itemView.findViewById(R.id.textViewName);
        CharSequence userName = state.getUserName();
        nameView.setText(userName);
    }
}
