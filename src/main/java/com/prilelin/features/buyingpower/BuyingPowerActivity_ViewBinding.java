/*
 * Binds five BuyingPowerActivity view fields to views in its layout with ButterKnife, and unbind()
 * clears them again. The base class binding is set up before these fields and torn down after
 * them.
 */
package com.prilelin.features.buyingpower;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;

public final class BuyingPowerActivity_ViewBinding extends BaseRxActivity_ViewBinding {
    private BuyingPowerActivity target;

    /**
     * Uses the window's decor view as the root to search, so the activity's layout must already be
     * in place when this runs.
     */
    @UiThread
    public BuyingPowerActivity_ViewBinding(BuyingPowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyingPowerActivity_ViewBinding(BuyingPowerActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type. Any change to the layout must keep these ids and view types.
        target.approvedViewGroup = Utils.findRequiredViewAsType(source, R.id.approvedViewGroup, "field 'approvedViewGroup'", ViewGroup.class);
        target.declinedViewGroup = Utils.findRequiredViewAsType(source, R.id.declinedViewGroup, "field 'declinedViewGroup'", ViewGroup.class);
        // This id comes from com.prilelin.blinkerapp.R, not com.prilelin.R like the others.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.prilelin.blinkerapp.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.approvedNote = Utils.findRequiredViewAsType(source, R.id.approvedNote, "field 'approvedNote'", TextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind() throw instead of repeating the teardown.
        // Nulling the fields stops the activity from holding views after unbinding.
        BuyingPowerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.approvedViewGroup = null;
        target.declinedViewGroup = null;
        target.recyclerView = null;
        target.approvedNote = null;
        target.actionButton = null;
        super.unbind();
    }
}
