/*
 * Binds the sign-payoff layout to a SignPayoffAuthorizationFragment with Butter Knife. The
 * constructor looks up each view by id under the given root, stores five of them in the fragment's
 * fields and wires three click handlers to fragment methods; unbind reverses all of that. Binding
 * needs an already inflated layout, and unbind works only once.
 */
package com.prilelin.features.todos.details.payoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.LoadingCTA;

public class SignPayoffAuthorizationFragment_ViewBinding implements Unbinder {
  private SignPayoffAuthorizationFragment target;

  /**
   * Kept only so unbind can detach each listener; the fine-print button has no fragment field, so
   * its view is referenced only here.
   */
  private View submitButtonBoundView;
  private View signatureContainerBoundView;
  private View finePrintButtonBoundView;

  @UiThread
  public SignPayoffAuthorizationFragment_ViewBinding(final SignPayoffAuthorizationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the description if the id is absent under
    // source or the view has another class, so a layout change shows up at bind time.
    target.socialEntry = Utils.findRequiredViewAsType(source, R.id.social_security_entry, "field 'socialEntry'", EditText.class);
    target.socialEntryInput = Utils.findRequiredViewAsType(source, R.id.social_security_entry_input, "field 'socialEntryInput'", TextInputLayout.class);
    View view;
    // This view is both stored in a field and given a listener, so it is found once and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'signPayoffAuthorization'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", LoadingCTA.class);
    submitButtonBoundView = view;
    // The debouncing listener ignores clicks that arrive before it has reset itself after the
    // previous one, which keeps a quick double tap from calling signPayoffAuthorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signPayoffAuthorization();
      }
    });
    target.eSignImage = Utils.findRequiredViewAsType(source, R.id.e_sign_image, "field 'eSignImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signature_container, "field 'signatureContainer' and method 'openESign'");
    target.signatureContainer = Utils.castView(view, R.id.signature_container, "field 'signatureContainer'", RelativeLayout.class);
    signatureContainerBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openESign();
      }
    });
    // Only a listener is bound here; the button is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fine_print_button, "method 'getPayoffFinePrint'");
    finePrintButtonBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPayoffFinePrint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPayoffAuthorizationFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail with this exception instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops references in both directions: the fragment no longer holds the views, and below, the
    // views' listeners no longer hold the fragment.
    target.socialEntry = null;
    target.socialEntryInput = null;
    target.submitButton = null;
    target.eSignImage = null;
    target.signatureContainer = null;

    submitButtonBoundView.setOnClickListener(null);
    submitButtonBoundView = null;
    signatureContainerBoundView.setOnClickListener(null);
    signatureContainerBoundView = null;
    finePrintButtonBoundView.setOnClickListener(null);
    finePrintButtonBoundView = null;
  }
}
