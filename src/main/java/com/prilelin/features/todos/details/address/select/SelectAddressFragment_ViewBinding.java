/*
 * Connects a SelectAddressFragment's label, recycler and add-address button to views found under a
 * source view, using ButterKnife's helpers. The constructor looks up each required view by id and
 * fails if one is missing or has the wrong type. It also routes button clicks to
 * target.addAddress. unbind reverses all of this and may run only once per binding.
 */
package com.prilelin.features.todos.details.address.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class SelectAddressFragment_ViewBinding implements Unbinder {
    private SelectAddressFragment target;

    /**
     * Kept so unbind can detach the click listener later, because the fragment has no field of its
     * own for the button.
     */
    private View addAddressButton;

    @UiThread
    public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
        this.target = target;

        target.textSelectAddress = Utils.findRequiredViewAsType(source, R.id.select_address_label, "field 'textSelectAddress'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_add_address, "method 'addAddress'");
        addAddressButton = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap results
        // in a single addAddress call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressFragment target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSelectAddress = null;
        target.recycler = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // fragment.
        addAddressButton.setOnClickListener(null);
        addAddressButton = null;
    }
}
