/*
 * Contract the cabinet screen uses to load its legal files as a single list emission.
 */
package com.prilelin.features.account.file;

import com.prilelin.api.models.LegalFile;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Single;

import java.util.List;

public interface FileCabinetViewModel extends ViewModelDisposable {
  Single<List<LegalFile>> getDocumentListings();
}
