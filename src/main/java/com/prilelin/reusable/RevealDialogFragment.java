/*
 * Base dialog fragment that animates its reveal_frame view open when shown and closed before
 * dismissal. Calls to dismiss and presses of the back key both start the conceal animation. Only
 * when that animation ends does concealViewListener call the parent dismiss. Subclasses may supply
 * the animation center through getAnimationCenter.
 */
package com.prilelin.reusable;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.prilelin.R;
import com.prilelin.base.ProgressBaseFragment;
import com.prilelin.util.AnimatorEndListener;
import com.prilelin.util.RevealAnimations;

public abstract class RevealDialogFragment
        extends ProgressBaseFragment
        implements DialogInterface.OnShowListener {
    /**
     * Passes false so the second pass through dismissInternal calls super.dismiss instead of
     * starting another conceal animation.
     */
    private Animator.AnimatorListener concealViewListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            RevealDialogFragment.this.dismissInternal(false);
        }
    };

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed sends the back key through the animated path instead of the
        // dialog's default cancel.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                RevealDialogFragment.this.dismissInternal(true);
            }
        };
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        revealView(getDialog());
    }

    @Override
    public void dismiss() {
        dismissInternal(true);
    }

    private void dismissInternal(Boolean animate) {
        if (animate) {
            concealView(getDialog());
        } else {
            super.dismiss();
        }
    }

    private void revealView(Dialog dialog) {
        View revealFrame = dialog.findViewById(R.id.reveal_frame);
        RevealAnimations.reveal(revealFrame, getAnimationCenter(revealFrame)).start();
    }

    private void concealView(Dialog dialog) {
        View revealFrame = dialog.findViewById(R.id.reveal_frame);
        Animator animator = RevealAnimations.hide(revealFrame, getAnimationCenter(revealFrame));
        animator.addListener(concealViewListener);
        animator.start();
    }

    /**
     * Returns null by default; subclasses may override it to set where the reveal and conceal
     * animations are centered.
     */
    protected Point getAnimationCenter(View animationTarget) {
        return null;
    }
}
