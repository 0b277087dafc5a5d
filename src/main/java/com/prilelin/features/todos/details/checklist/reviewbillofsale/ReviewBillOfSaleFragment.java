/*
 * Shows the bill-of-sale PDF for one offer and lets the user accept it. The offer id travels in
 * the fragment arguments and is read in onViewCreated. Each onResume asks the injected view model
 * for the file: a progress dialog shows while the download runs on an io scheduler, and the result
 * is rendered in the PDFView on the main thread. Tapping the agree button sets RESULT_OK on the
 * host activity and finishes it, and onDispose releases the view model's work.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

import javax.inject.Inject;

public class ReviewBillOfSaleFragment extends BaseRxFragment implements LifecycleTarget {

  public static final String TAG = ReviewBillOfSaleFragment.class.getSimpleName();
  private static final String KEY_OFFER_ID = "key_offer_id";
  @BindView(R.id.pdf_view)
  PDFView pdfView;

  @Inject
  ReviewBillOfSaleViewModel viewModel;

  @Inject
  Logger breadcrumber;

  private int offerId;

  public static ReviewBillOfSaleFragment newInstance(int offerId) {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_OFFER_ID, offerId);
    ReviewBillOfSaleFragment fragment = new ReviewBillOfSaleFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_approve_pdf, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The lifecycle calls onViewCreated before onResume, so offerId is set before
    // downloadBillOfSale reads it.
    offerId = getArguments().getInt(KEY_OFFER_ID);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back to the screen renders the PDF again. The view
    // model reuses its earlier result unless the last attempt failed.
    downloadBillOfSale();
  }

  @Override
  public void onDispose() {
    super.onDispose();
    viewModel.dispose();
  }

  @OnClick(R.id.agree_button)
  void openLoanAgreementActivity() {
    // The result code tells the caller that the user agreed; no data Intent is attached.
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void downloadBillOfSale() {
    // Clears any previously rendered document before a new one is loaded.
    pdfView.recycle();

    // The subscription is composed with bindToLifecycle for this fragment, and failures go to
    // showError together with the breadcrumb logger.
    viewModel.downloadBillOfSale(offerId)
        .compose(RxSchedulersKt.<File>ioToMainTransformer())
        .compose(this.<File>bindToLifecycle())
        .doOnSubscribe(() -> showProgressDialog(getString(R.string.loading)))
        .subscribe(this::onPdf, error -> showError(error, breadcrumber));
  }

  /**
   * Opens the file at page 1 with a minimap and swiping enabled. The progress dialog shown on
   * subscribe is dismissed only when the PDF reports it has loaded, not when the download
   * finishes.
   */
  private void onPdf(File file) {
    pdfView.fromFile(file)
        .defaultPage(1)
        .showMinimap(true)
        .enableSwipe(true)
        .onLoad(pages -> {
          dismissProgressDialog();
        })
        .load();
  }
}
