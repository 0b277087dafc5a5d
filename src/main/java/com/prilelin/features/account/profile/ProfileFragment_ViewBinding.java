/*
 * Connects ProfileFragment to the views of its layout and to two click handlers, and undoes that
 * link on unbind. The constructor looks up each required view by resource id in the given root,
 * casts it to the field's type and stores it on the fragment. The driver's license image and the
 * address button also get debouncing click listeners that call the fragment's handlers. The binder
 * keeps the fragment and those two views so that unbind can null every field and detach both
 * listeners, after which it cannot be used again.
 */
package com.prilelin.features.account.profile;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ProfileFragment target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View viewImageDriversLicense;
    private View viewButtonAddress;

    /**
     * Must run on the UI thread. findRequiredView throws an exception whose message uses the
     * description string when an id is missing from source, so a layout lacking any of these ids
     * stops binding at that point.
     */
    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;
        target.containerEditNames = Utils.findRequiredView(source, R.id.container_edit_names, "field 'containerEditNames'");
        target.containerNames = Utils.findRequiredView(source, R.id.container_names, "field 'containerNames'");
        target.containerInfo = Utils.findRequiredView(source, R.id.container_info, "field 'containerInfo'");
        target.containerEditInfo = Utils.findRequiredView(source, R.id.container_edit_info, "field 'containerEditInfo'");
        // One lookup serves both the image field and its click handler, which is why the
        // description names both; the same View is cast for the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.image_drivers_license, "field 'imageDriversLicense' and method 'onAddLicenseClicked$app_productionRelease'");
        target.imageDriversLicense = (ImageView) Utils.castView(view, R.id.image_drivers_license, "field 'imageDriversLicense'", ImageView.class);
        this.viewImageDriversLicense = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables after the current
        // one, so rapid taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLicenseClicked$app_productionRelease();
            }
        });
        target.buttonAddLicense = (Button) Utils.findRequiredViewAsType(source, R.id.button_add_license, "field 'buttonAddLicense'", Button.class);
        target.loadingSpinner = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
        target.textInputFirstName = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_first_name, "field 'textInputFirstName'", TextInputLayout.class);
        target.editTextFirstName = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'editTextFirstName'", EditText.class);
        target.textFirstName = (TextView) Utils.findRequiredViewAsType(source, R.id.text_first_name, "field 'textFirstName'", TextView.class);
        target.textInputLastName = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_last_name, "field 'textInputLastName'", TextInputLayout.class);
        target.editTextLastName = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'editTextLastName'", EditText.class);
        target.textLastName = (TextView) Utils.findRequiredViewAsType(source, R.id.text_last_name, "field 'textLastName'", TextView.class);
        target.textInputPhoneNumber = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_phone_number, "field 'textInputPhoneNumber'", TextInputLayout.class);
        target.editTextPhoneNumber = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_phone_number, "field 'editTextPhoneNumber'", EditText.class);
        target.textPhoneNumber = (TextView) Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
        target.textInputDoB = (TextInputLayout) Utils.findRequiredViewAsType(source, R.id.text_input_dob, "field 'textInputDoB'", TextInputLayout.class);
        target.editTextDoB = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_text_dob, "field 'editTextDoB'", EditText.class);
        target.textDoB = (TextView) Utils.findRequiredViewAsType(source, R.id.text_dob, "field 'textDoB'", TextView.class);
        // The address button has no field on the fragment; it is looked up only to attach its
        // click handler, reusing the local variable from the image lookup.
        view = Utils.findRequiredView(source, R.id.button_address, "method 'onAddressClicked$app_productionRelease'");
        this.viewButtonAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClicked$app_productionRelease();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the first one cleared target.
     */
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.containerEditNames = null;
        target.containerNames = null;
        target.containerInfo = null;
        target.containerEditInfo = null;
        target.imageDriversLicense = null;
        target.buttonAddLicense = null;
        target.loadingSpinner = null;
        target.textInputFirstName = null;
        target.editTextFirstName = null;
        target.textFirstName = null;
        target.textInputLastName = null;
        target.editTextLastName = null;
        target.textLastName = null;
        target.textInputPhoneNumber = null;
        target.editTextPhoneNumber = null;
        target.textPhoneNumber = null;
        target.textInputDoB = null;
        target.editTextDoB = null;
        target.textDoB = null;
        // Listeners are removed through the stored views rather than the fragment's fields, since
        // the address button has no field and the image field is already null here.
        this.viewImageDriversLicense.setOnClickListener(null);
        this.viewImageDriversLicense = null;
        this.viewButtonAddress.setOnClickListener(null);
        this.viewButtonAddress = null;
    }
}
