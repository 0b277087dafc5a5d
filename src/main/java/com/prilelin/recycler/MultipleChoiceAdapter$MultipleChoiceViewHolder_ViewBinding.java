/*
 * Binds the radio button of a MultipleChoiceViewHolder by looking up its id in the given view, and
 * clears that field again on unbind. unbind can run only once per binding.
 */
package com.prilelin.recycler;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class MultipleChoiceAdapter$MultipleChoiceViewHolder_ViewBinding implements Unbinder {
    private MultipleChoiceAdapter.MultipleChoiceViewHolder target;

    @UiThread
    public MultipleChoiceAdapter$MultipleChoiceViewHolder_ViewBinding(MultipleChoiceAdapter.MultipleChoiceViewHolder target,
                                                          View source) {
        this.target = target;

        // Butter Knife throws here if the view has no child with this id, or if that child is not
        // a RadioButton.
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MultipleChoiceAdapter.MultipleChoiceViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radio = null;
    }
}
