/*
 * Fetches the bill of sale for an offer and downloads it as a PDF into the app cache.
 * downloadBillOfSale looks up the image record through OfferManager and takes its large path as
 * the URL. It downloads that URL into one fixed cache file and publishes the file through an
 * AsyncSubject held as state, so later callers share the same result without a new request.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.content.Context;

import com.prilelin.api.models.Image;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.util.NullSafeResponseMapper;
import com.prilelin.util.events.FileDownloader;

import java.io.File;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

public class ReviewBillOfSaleFragmentViewModel extends BaseViewModel implements ReviewBillOfSaleViewModel {

  private final OfferManager offerManager;
  private final FileDownloader fileDownloader;
  private final File downloadFile;

  /**
   * An AsyncSubject emits only its final value, once it completes, and replays that value to
   * subscribers who arrive later.
   */
  private AsyncSubject<File> downloadSubject;

  @Inject
  public ReviewBillOfSaleFragmentViewModel(Context context, OfferManager offerManager, FileDownloader fileDownloader) {
    this.offerManager = offerManager;
    this.fileDownloader = fileDownloader;
    // Every download writes to this same path, whatever the offer id.
    downloadFile = new File(context.getCacheDir() + "/billOfSale.pdf");
  }

  @Override
  public Observable<File> downloadBillOfSale(int offerId) {
    // A new request starts only on the first call or after the previous one failed. A finished or
    // still-running download is shared, and a different offerId passed meanwhile has no effect.
    if (downloadSubject == null || downloadSubject.hasThrowable()) {
      downloadSubject = AsyncSubject.create();
      // addSubscription keeps the upstream work registered with the view model, separate from the
      // callers who subscribe to the subject.
      addSubscription(getBillOfSale(offerId)
          .flatMap(this::downloadPdf)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribe(downloadSubject));
    }

    return downloadSubject;
  }

  private Observable<String> getBillOfSale(int offerId) {
    return RxJavaInterop.toV1Single(offerManager.getBillOfSale(offerId)
        .map(Image::getPathLarge)).toObservable();
  }

  private Observable<File> downloadPdf(String url) {
    return fileDownloader.download(url, downloadFile)
        .flatMap(new NullSafeResponseMapper<File>("File not found"));
  }
}
