/*
 * Builds ReviewBillOfSaleFragmentViewModel for Dagger from three providers. get() asks each
 * provider for a value on every call and passes the values to the constructor, so each call yields
 * a new view model. create wraps the given providers in a factory, and
 * newReviewBillOfSaleFragmentViewModel builds the view model straight from plain arguments.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.content.Context;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.util.events.FileDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewBillOfSaleFragmentViewModel_Factory implements Factory<ReviewBillOfSaleFragmentViewModel> {
  /**
   * The dependencies are held as providers rather than values, so nothing is resolved until get()
   * is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OfferManager> offerManagerProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public ReviewBillOfSaleFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<OfferManager> offerManagerProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.contextProvider = contextProvider;
    this.offerManagerProvider = offerManagerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public ReviewBillOfSaleFragmentViewModel get() {
    // The arguments follow the constructor's order: context, offer manager, file downloader.
    return new ReviewBillOfSaleFragmentViewModel(contextProvider.get(), offerManagerProvider.get(), fileDownloaderProvider.get());
  }

  public static ReviewBillOfSaleFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OfferManager> offerManagerProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new ReviewBillOfSaleFragmentViewModel_Factory(contextProvider, offerManagerProvider, fileDownloaderProvider);
  }

  /** Proxies {@link ReviewBillOfSaleFragmentViewModel#ReviewBillOfSaleFragmentViewModel} */
  public static ReviewBillOfSaleFragmentViewModel newReviewBillOfSaleFragmentViewModel(Context context,
      OfferManager offerManager, FileDownloader fileDownloader) {
    return new ReviewBillOfSaleFragmentViewModel(context, offerManager, fileDownloader);
  }
}
