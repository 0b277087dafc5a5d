/*
 * Connects VehicleYMMView's three public view fields to the children found by id under a source
 * view, and sets them back to null on unbind.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;

/**
 * ButterKnife view binding for {@link VehicleYMMView}.
 */
public final class VehicleYMMView_ViewBinding implements Unbinder {
    private VehicleYMMView target;

    @UiThread
    public VehicleYMMView_ViewBinding(VehicleYMMView target) {
        // For a custom view, the view itself is both the object to fill and the tree to search.
        this(target, target);
    }

    @UiThread
    public VehicleYMMView_ViewBinding(VehicleYMMView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.textYearMakeModel = Utils.findRequiredViewAsType(source, R.id.text_year_make_model, "field 'textYearMakeModel'", TextView.class);
        target.textSubtypeMileage = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtypeMileage'", TextView.class);
        target.imageSeller = Utils.findRequiredViewAsType(source, R.id.image_seller, "field 'imageSeller'", AvatarImageView.class);
    }

    @Override
    public void unbind() {
        VehicleYMMView target = this.target;
        // Unbinding twice throws; after the first unbind the target's fields are null, so a later
        // setData on that view would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textYearMakeModel = null;
        target.textSubtypeMileage = null;
        target.imageSeller = null;
    }
}
