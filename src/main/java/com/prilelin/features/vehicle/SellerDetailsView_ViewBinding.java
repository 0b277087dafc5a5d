/*
 * Binds SellerDetailsView's three child fields to views looked up by id and clears them again in
 * unbind. The one-argument constructor uses the view itself as the lookup root. Each lookup throws
 * if an id is missing or the view has the wrong type.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;

public class SellerDetailsView_ViewBinding implements Unbinder {
    private SellerDetailsView target;

    @UiThread
    public SellerDetailsView_ViewBinding(SellerDetailsView target) {
        this(target, target);
    }

    @UiThread
    public SellerDetailsView_ViewBinding(SellerDetailsView target, View source) {
        this.target = target;

        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", AvatarImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerDetailsView target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageAvatar = null;
        target.textTitle = null;
        target.textSubtitle = null;
    }
}
