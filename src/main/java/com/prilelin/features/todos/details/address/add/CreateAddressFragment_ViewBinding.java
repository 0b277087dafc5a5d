/*
 * Binds the fragment's address input and submit button from an inflated view and routes submit
 * clicks to addAddresses through a debouncing listener. The button view is kept so that unbind can
 * detach the listener later. Unbind clears the fragment's view fields and the stored target, and a
 * second call throws instead of clearing anything again.
 */
package com.prilelin.features.todos.details.address.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.widgets.AddressInputView;

public class CreateAddressFragment_ViewBinding implements Unbinder {
    private CreateAddressFragment target;
    private View view2131428296;

    @UiThread
    public CreateAddressFragment_ViewBinding(final CreateAddressFragment target, View source) {
        this.target = target;
        target.addressInputView = (AddressInputView) Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInputView'", AddressInputView.class);
        // Throws if no view with this id exists in source; the message names both the field and
        // the method that depend on it.
        View view = Utils.findRequiredView(source, R.id.submit_button, "field 'buttonSubmit' and method 'addAddresses'");
        target.buttonSubmit = (BaseCtaButton) Utils.castView(view, R.id.submit_button, "field 'buttonSubmit'", BaseCtaButton.class);
        this.view2131428296 = view;
        // The listener holds the target directly, so clicks keep reaching the fragment until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddresses();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateAddressFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.addressInputView = null;
            target.buttonSubmit = null;
            this.view2131428296.setOnClickListener(null);
            this.view2131428296 = null;
            return;
        }
        // Reached when unbind runs after the target was already cleared, for example by a second
        // unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
