/*
 * Connects a final-checklist row holder to its views and later disconnects it. The constructor
 * finds both checkboxes and the label by id in the row view and stores them in the holder's
 * fields. unbind sets those fields back to null and can run only once.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class FinalChecklistAdapter$FinalChecklistViewHolder_ViewBinding implements Unbinder {
    private FinalChecklistAdapter.FinalChecklistViewHolder target;

    @UiThread
    public FinalChecklistAdapter$FinalChecklistViewHolder_ViewBinding(FinalChecklistAdapter.FinalChecklistViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type, so a layout without one of these views fails here rather than at first
        // use.
        target.meCheckbox = Utils.findRequiredViewAsType(source, R.id.me_checkbox, "field 'meCheckbox'", CheckBox.class);
        target.themCheckbox = Utils.findRequiredViewAsType(source, R.id.them_checkbox, "field 'themCheckbox'", CheckBox.class);
        target.label = Utils.findRequiredViewAsType(source, com.prilelin.ui.R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        FinalChecklistAdapter.FinalChecklistViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.meCheckbox = null;
        target.themCheckbox = null;
        target.label = null;
    }
}
