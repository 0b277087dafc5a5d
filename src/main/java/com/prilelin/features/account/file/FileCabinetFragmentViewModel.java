/*
 * Builds one flat list of legal files for the cabinet screen by reading the glove box documents
 * from the repository. Each listing entry and each refinance entry is mapped to a LegalFile
 * through LegalFileMapper.
 */
package com.prilelin.features.account.file;

import com.prilelin.api.models.GloveBoxDocuments;
import com.prilelin.api.models.LegalFile;
import com.prilelin.api.models.ListingDocuments;
import com.prilelin.api.models.RefiDocuments;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.repos.legal.FileCabinetRepo;
import com.prilelin.util.LegalFileMapper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class FileCabinetFragmentViewModel extends DisposableViewModel implements FileCabinetViewModel {
  private final FileCabinetRepo fileCabinetRepo;

  @Override public Single<List<LegalFile>> getDocumentListings() {
    // Listing documents come first, followed by the refinance documents.
    return this.fileCabinetRepo.get().map((GloveBoxDocuments documents) -> {
      // A fresh list is built for each emission; for example, two listing entries and one
      // refinance entry give three files, with the listings at positions 0 and 1 and the refinance
      // entry at 2.
      List<LegalFile> legalFiles = new ArrayList<>();
      for (ListingDocuments listingDocuments : documents.getListingDocuments()) {
        legalFiles.add(LegalFileMapper.toLegalFile(listingDocuments));
      }
      for (RefiDocuments refiDocuments : documents.getRefiDocuments()) {
        legalFiles.add(LegalFileMapper.toLegalFile(refiDocuments));
      }
      return legalFiles;
    });
  }

  /**
   * Takes the repository that getDocumentListings reads on each call.
   */
  public FileCabinetFragmentViewModel(FileCabinetRepo fileCabinetRepo) {
    super();
    this.fileCabinetRepo = fileCabinetRepo;
  }
}
