/*
 * Attaches the fragment's recycler and empty view from the inflated layout, and detaches them
 * again. Both lookups are required, so a layout that lacks either id fails when binding. unbind
 * clears both fields and forgets the target.
 */
package com.prilelin.features.account.file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;
import com.prilelin.widgets.EmptyView;

public class FileCabinetFragment_ViewBinding implements Unbinder {
  private FileCabinetFragment target;

  @UiThread
  public FileCabinetFragment_ViewBinding(FileCabinetFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.prilelin.R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.recycler = null;
    target.emptyView = null;
  }
}
