/*
 * Butter Knife binding between AuthorizeRefiTermsFragment and its inflated view. The constructor
 * fills the five view fields at once, and unbind clears them along with the stored target. A
 * binding can be unbound only once.
 */
package com.prilelin.features.refi.terms.authorize;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.widgets.AuthorizationView;

/**
 * Binds the fragment's list, submit button, scroll view and both authorization views from the inflated view.
 */
public final class AuthorizeRefiTermsFragment_ViewBinding implements Unbinder {
  private AuthorizeRefiTermsFragment target;

  @UiThread
  public AuthorizeRefiTermsFragment_ViewBinding(AuthorizeRefiTermsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has a different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, com.prilelin.R.id.submit_button, "field 'buttonSubmit'", LoadingCTA.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.prilelin.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.authorizeAchView = Utils.findRequiredViewAsType(source, com.prilelin.R.id.authorize_ach, "field 'authorizeAchView'", AuthorizationView.class);
    target.authorizeCreditView = Utils.findRequiredViewAsType(source, com.prilelin.R.id.authorize_credit, "field 'authorizeCreditView'", AuthorizationView.class);
  }

  @Override
  public void unbind() {
    AuthorizeRefiTermsFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so those views can be
    // collected while the fragment itself lives on.
    target.recycler = null;
    target.buttonSubmit = null;
    target.scrollView = null;
    target.authorizeAchView = null;
    target.authorizeCreditView = null;
  }
}
