/*
 * Binds NewListingActivity's views after the base binding. It looks up the next button and the
 * step text in the given root, assigns them to the activity's fields and sends debounced clicks on
 * the button to onNextClicked. unbind reverses this by clearing the fields and the listener, and
 * it may run only once.
 */
package com.prilelin.features.posting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class NewListingActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  private NewListingActivity target;

  private View buttonNextView;

  @UiThread
  public NewListingActivity_ViewBinding(NewListingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewListingActivity_ViewBinding(final NewListingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", BaseCtaButton.class);
    buttonNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a single tap does not run
    // onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {      
          @Override
      public void doClick(View p0) {
        target.onNextClicked();
          }
        });
    target.textCurrentStep = Utils.findRequiredViewAsType(source, R.id.text_current_step, "field 'textCurrentStep'", TextView.class);
  }

  @Override
  public void unbind() {
    NewListingActivity target = this.target;
    // A second unbind throws, because target is nulled below during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");    

    this.target = null;

    target.buttonNext = null;
    target.textCurrentStep = null;

    // Clearing the listener stops the button from keeping a reference to the activity after
    // unbind.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;

    super.unbind();
  }
}
