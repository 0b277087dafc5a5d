/*
 * Finds the fragment's title TextView and lender RecyclerView in the inflated view and stores them
 * on its fields, then nulls both on unbind; title resolves through com.prilelin.api.R and the list
 * through com.prilelin.R.
 */
package com.prilelin.features.refi.loan.select;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.api.R;

public final class SelectLoanFragment_ViewBinding implements Unbinder {

    private SelectLoanFragment target;


    @UiThread
    public SelectLoanFragment_ViewBinding(SelectLoanFragment target, View source) {
        this.target = target;

        // The lookup fails at once if the id is missing or the view is another type, and the
        // quoted field name goes into that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.recyclerLenders = Utils.findRequiredViewAsType(source,
                com.prilelin.R.id.recycler_lenders,
                "field 'recyclerLenders'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        SelectLoanFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerLenders = null;
    }
}
