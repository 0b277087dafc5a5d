/*
 * Holds the sign-in row of a RecyclerView and forwards taps on its sign-in button to an
 * OnSignInClickListener. The constructor is private, so instances come only from Companion.create,
 * which inflates the layout without attaching it to the parent. The listener field is read at tap
 * time, so it can be set or replaced after creation. While it is null, taps do nothing.
 */
package com.prilelin.mycars.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.mycars.R;
import com.prilelin.ui.widgets.button.PillButton;

public final class SignInViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    /** The static form of Companion.create, as @JvmStatic gives it, for Kotlin callers. */
    public static SignInViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return Companion.create(inflater, parent);
    }

    private OnSignInClickListener listener;

    private SignInViewHolder(View view) {
        super(view);
        PillButton signInButton = view.findViewById(R.id.signInButton);
        signInButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSignInClick();
            }
        });
    }

    public final OnSignInClickListener getListener() {
        return listener;
    }

    public final void setListener(OnSignInClickListener listener) {
        this.listener = listener;
    }

    public static final class Companion {

        private Companion() {
        }

        public final SignInViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new SignInViewHolder(
                    inflater.inflate(R.layout.view_holder_sign_in, parent, false));
        }
    }
}
