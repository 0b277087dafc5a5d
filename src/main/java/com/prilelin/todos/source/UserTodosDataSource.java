package com.prilelin.todos.source;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.responses.UserTodosResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserTodosDataSource {
  Single<UserTodosResponse> getTodos();

  /**
   * A null coApplicantId targets the user. Any other value targets that co-applicant.
   */
  Completable uploadImage(String imagePath, ImageType imageType, Integer coApplicantId);
}
