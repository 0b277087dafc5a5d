/*
 * Looks up the three views of a verification row by id and stores them in the holder's fields when
 * constructed. `unbind` later nulls them so the holder no longer references the view tree.
 */
package com.prilelin.features.account.publicprofile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class PublicProfileVerificationAdapter$VerificationViewHolder_ViewBinding implements Unbinder {
  private PublicProfileVerificationAdapter.VerificationViewHolder target;

  @UiThread
  public PublicProfileVerificationAdapter$VerificationViewHolder_ViewBinding(
      PublicProfileVerificationAdapter.VerificationViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted field name is used in
    // that error's message.
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.button_verify_other, "field 'verifyButton'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicProfileVerificationAdapter.VerificationViewHolder target = this.target;
    // A second `unbind` throws instead of silently passing. The target is cleared first, so an
    // `unbind` that fails midway cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyButton = null;
    target.titleText = null;
    target.statusImageView = null;
  }
}
