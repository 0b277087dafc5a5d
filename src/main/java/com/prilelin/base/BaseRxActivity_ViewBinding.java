package com.prilelin.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

/**
 * Binds the activity's toolbar by id, where its layout has one (the field is nullable). Subclass bindings call this constructor first.
 */
public class BaseRxActivity_ViewBinding implements Unbinder {
  private BaseRxActivity target;

  @UiThread
  public BaseRxActivity_ViewBinding(BaseRxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRxActivity_ViewBinding(BaseRxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
