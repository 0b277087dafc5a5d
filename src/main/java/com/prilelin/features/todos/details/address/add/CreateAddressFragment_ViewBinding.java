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

/**
 * Binds the fragment's views and the submit click. unbind may be called only once per binding.
 */
public class CreateAddressFragment_ViewBinding implements Unbinder {
    private CreateAddressFragment target;
    private View view2131428296;

    @UiThread
    public CreateAddressFragment_ViewBinding(final CreateAddressFragment target2, View source) {
        this.target = target2;
        // Both lookups throw if the id is missing or the view has the wrong type, so a layout
        // lacking address_input or submit_button fails at bind time.
        target2.addressInputView = (AddressInputView) Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInputView'", AddressInputView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.submit_button, "field 'buttonSubmit' and method 'addAddresses'");
        target2.buttonSubmit = (BaseCtaButton) Utils.castView(findRequiredView, R.id.submit_button, "field 'buttonSubmit'", BaseCtaButton.class);
        this.view2131428296 = findRequiredView;
        // Debounced, so taps that arrive together call addAddresses only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.addAddresses();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateAddressFragment target2 = this.target;
        if (target2 != null) {
            // The target is cleared first so that a second unbind reaches the
            // IllegalStateException below.
            this.target = null;
            target2.addressInputView = null;
            target2.buttonSubmit = null;
            // Dropping the listener releases the view's reference to the fragment.
            this.view2131428296.setOnClickListener(null);
            this.view2131428296 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
