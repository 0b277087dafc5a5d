/*
 * Binds the four views of PhotoDocumentFragment by id and later releases them. The constructor
 * assigns each field and fails at once if a view is missing or of the wrong type. unbind nulls the
 * fields and drops the target.
 */
package com.prilelin.features.account.photodocument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.EmptyView;

public class PhotoDocumentFragment_ViewBinding implements Unbinder {
  private PhotoDocumentFragment target;

  @UiThread
  public PhotoDocumentFragment_ViewBinding(PhotoDocumentFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message.
    target.textCaption = Utils.findRequiredViewAsType(source, R.id.text_caption, "field 'textCaption'", TextView.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.image_photo_document, "field 'documentImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDocumentFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCaption = null;
    target.documentImage = null;
    target.progressBar = null;
    target.viewEmpty = null;
  }
}
