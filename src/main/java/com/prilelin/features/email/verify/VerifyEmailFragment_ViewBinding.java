/*
 * Wires the fragment's three buttons to its click handlers and later detaches them. The
 * constructor looks up each required view in the inflated source, keeps it in a field, and sets a
 * debouncing listener that calls the matching fragment method; unbind reverses this. Each
 * construction must be paired with exactly one unbind.
 */
package com.prilelin.features.email.verify;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class VerifyEmailFragment_ViewBinding implements Unbinder {
    private VerifyEmailFragment target;
    private View wrongEmailButton;
    private View resendVerificationButton;
    private View closeButton;

    @UiThread
    public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from the layout, and its description text
        // names the handler that needed the view.
        view = Utils.findRequiredView(source, R.id.wrongEmailButton, "method 'wrongEmailClicked$app_productionRelease'");
        this.wrongEmailButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap fires the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wrongEmailClicked$app_productionRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.resendVerificationButton, "method 'resendVerificationClicked$app_productionRelease'");
        this.resendVerificationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendVerificationClicked$app_productionRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeClicked$app_productionRelease'");
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked$app_productionRelease();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyEmailFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing each listener drops the anonymous classes' references, so the views no longer
        // keep the fragment reachable.
        this.wrongEmailButton.setOnClickListener(null);
        this.wrongEmailButton = null;
        this.resendVerificationButton.setOnClickListener(null);
        this.resendVerificationButton = null;
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
