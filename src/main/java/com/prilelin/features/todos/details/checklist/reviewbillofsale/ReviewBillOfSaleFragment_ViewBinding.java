/*
 * Binds the fragment's views. The constructor looks up the required PDFView and agree button in
 * the inflated layout, stores the PDFView on the fragment, and routes button clicks to
 * openLoanAgreementActivity through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.joanzapata.pdfview.PDFView;

public class ReviewBillOfSaleFragment_ViewBinding implements Unbinder {
  private ReviewBillOfSaleFragment target;

  private View agreeButton;

  @UiThread
  public ReviewBillOfSaleFragment_ViewBinding(final ReviewBillOfSaleFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from the layout, and the description
    // string names the field or method in that message.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agree_button, "method 'openLoanAgreementActivity'");
    agreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLoanAgreementActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewBillOfSaleFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;

    // Removing the listener drops its reference to the fragment, so the button no longer keeps it
    // reachable.
    agreeButton.setOnClickListener(null);
    agreeButton = null;
  }
}
