/*
 * Contract for the verifications domain layer. Two methods return streams of AsyncResult-wrapped
 * verification lists, one of them after uploading an avatar file. getMeId returns a user id, and
 * the fire methods each record one analytics event.
 */
package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.api.models.Verification;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface MyVerificationsManager {
  Observable<AsyncResult<List<Verification>>> getAccountTodos();

  Observable<AsyncResult<List<Verification>>> uploadAvatarAndGetAccountTodos(File file);

  int getMeId();

  void fireAnalyticsEventCamera();

  void fireAnalyticsEventGallery();

  void fireAnalyticsUploadAvatar();

  void fireAnalyticsEventBankVerification();

  void fireAnalyticsEventMicrodepositsVerification();
}
