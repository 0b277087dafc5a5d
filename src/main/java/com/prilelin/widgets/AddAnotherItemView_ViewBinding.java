package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.api.R;

/**
 * Looks up the required text view in the source view and stores it on the target. unbind clears
 * that field and drops the target reference.
 */
public class AddAnotherItemView_ViewBinding implements Unbinder {
    private AddAnotherItemView target;

    @UiThread
    public AddAnotherItemView_ViewBinding(AddAnotherItemView target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAnotherItemView target = this.target;
        // unbind works only once, because the first call nulls target and any repeat call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
