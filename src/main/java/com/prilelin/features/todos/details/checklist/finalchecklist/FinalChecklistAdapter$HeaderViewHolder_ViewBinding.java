/*
 * Connects the header row holder to its two name views and later disconnects it. The constructor
 * finds the TextViews for the user's name and the other party's name by id and stores them in the
 * holder. unbind sets them back to null and can run only once.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class FinalChecklistAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private FinalChecklistAdapter.HeaderViewHolder target;

    @UiThread
    public FinalChecklistAdapter$HeaderViewHolder_ViewBinding(FinalChecklistAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.meNameText = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meNameText'", TextView.class);
        target.themNameText = Utils.findRequiredViewAsType(source, R.id.them_name, "field 'themNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        FinalChecklistAdapter.HeaderViewHolder target = this.target;
        // Clearing this.target first makes any later unbind call end up here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.meNameText = null;
        target.themNameText = null;
    }
}
