/*
 * Wraps a PublicProfileVerificationAdapter instead of extending it. Item count, view creation and
 * binding go to that inner adapter, which also holds the list. This adapter adds the tap handling
 * and is the one the RecyclerView observes.
 */
package com.prilelin.features.account.verifications.myverifications.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prilelin.api.models.Verification;
import com.prilelin.features.account.publicprofile.PublicProfileVerificationAdapter;

import java.util.List;

/**
 * The user's own verifications: rows as on the public profile (PublicProfileVerificationAdapter
 * makes and binds them), and a tap on a row goes to the callback.
 */
public final class MyVerificationsAdapter extends RecyclerView.Adapter<PublicProfileVerificationAdapter.VerificationViewHolder> {
    public interface VerificationClickCallback {
        void onVerificationClicked(Verification verification);
    }

    private final PublicProfileVerificationAdapter rows;
    private final VerificationClickCallback callback;

    public MyVerificationsAdapter(Context context, VerificationClickCallback callback) {
        this.rows = new PublicProfileVerificationAdapter(context);
        this.callback = callback;
    }

    public void setVerifications(List<Verification> verifications) {
        rows.setVerifications(verifications);
        // The RecyclerView watches this adapter, not the inner one, so the refresh must be
        // announced here or new rows would not appear.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public PublicProfileVerificationAdapter.VerificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublicProfileVerificationAdapter.VerificationViewHolder holder = rows.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            // The listener is set once per holder, so it reads the position at tap time, after any
            // rebinding to another row.
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder has no current row, as while it is being removed. Such
            // a tap is dropped instead of being used as an index.
            if (position != RecyclerView.NO_POSITION) {
                callback.onVerificationClicked(rows.getVerifications().get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PublicProfileVerificationAdapter.VerificationViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }
}
