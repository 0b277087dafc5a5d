/*
 * Wires up the views of PhotoGuideDialogFragment: it looks up the recycler view and routes taps on
 * the get-started button to onGetStarted. unbind clears both and detaches the listener, and
 * calling it twice throws IllegalStateException.
 */
package com.prilelin.features.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class PhotoGuideDialogFragment_ViewBinding implements Unbinder {
  private PhotoGuideDialogFragment target;

  private View buttonGetStarted;

  @UiThread
  public PhotoGuideDialogFragment_ViewBinding(final PhotoGuideDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_get_started, "method 'onGetStarted'");
    buttonGetStarted = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onGetStarted once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStarted();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGuideDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The anonymous listener holds the fragment, so detaching it stops the button from referencing
    // a fragment that is no longer bound.
    buttonGetStarted.setOnClickListener(null);
    buttonGetStarted = null;
  }
}
