package com.prilelin.mvi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseMVIActivity binds no views itself: the base of its subclasses' bindings.
 */
public class BaseMVIActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseMVIActivity_ViewBinding(BaseMVIActivity target, View source) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
