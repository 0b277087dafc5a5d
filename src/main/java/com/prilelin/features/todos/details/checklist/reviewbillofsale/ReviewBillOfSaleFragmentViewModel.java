package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import a.a.a.a.e;

import android.content.Context;

import com.prilelin.api.models.Image;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.util.NullSafeResponseMapper;
import com.prilelin.util.events.FileDownloader;

import java.io.File;

import javax.inject.Inject;

import rx.e_2;
import rx.f_2;
import rx.g.a_2;

/**
 * Downloads the offer's bill-of-sale PDF into the cache and hands every caller the same subject
 * for that download.
 */
public class ReviewBillOfSaleFragmentViewModel extends BaseViewModel implements ReviewBillOfSaleViewModel {

  private final OfferManager offerManager;
  private final FileDownloader fileDownloader;
  private final File downloadFile;

  private a_2<File> downloadSubject;

  @Inject
  public ReviewBillOfSaleFragmentViewModel(Context context, OfferManager offerManager, FileDownloader fileDownloader) {
    this.offerManager = offerManager;
    this.fileDownloader = fileDownloader;
    // Every offer writes to the same cache path, so a later download overwrites the earlier file.
    downloadFile = new File(context.getCacheDir() + "/billOfSale.pdf");
  }

  @Override
  public e_2<File> downloadBillOfSale(int offerId) {
    // A new subject and download start only when none exists or this check holds. Otherwise
    // callers share the existing subject.
    if (downloadSubject == null || downloadSubject.b()) {
      downloadSubject = a_2.a();
      addSubscription(getBillOfSale(offerId)
          .d(this::downloadPdf)
          .b(rx.f.a_2.c())
          .c(rx.f.a_2.c())
          .a((f_2) downloadSubject));
    }

    return downloadSubject;
  }

  /**
   * Resolves the offer's bill of sale to the large image path, which is then downloaded as the
   * PDF.
   */
  private e_2<String> getBillOfSale(int offerId) {
    return e.a(offerManager.getBillOfSale(offerId)
        .d(Image::getPathLarge)).a();
  }

  private e_2<File> downloadPdf(String url) {
    return fileDownloader.download(url, downloadFile)
        .d(new NullSafeResponseMapper("File not found"));
  }
}
