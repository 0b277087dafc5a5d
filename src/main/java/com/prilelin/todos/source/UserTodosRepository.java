package com.prilelin.todos.source;

import com.prilelin.api.apis.UserApi;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.responses.UserTodosResponse;
import com.prilelin.api.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public final class UserTodosRepository implements UserTodosDataSource {
  private final UserApi userApi;

  @Inject

  public UserTodosRepository(UserApi userApi) {
    this.userApi = userApi;
  }

  @Override
  public Single<UserTodosResponse> getTodos() {
    return this.userApi.getTodos();
  }

  @Override
  public Completable uploadImage(String imagePath, ImageType imageType,
                                 Integer coApplicantId) {
    File file = new File(imagePath);
    Completable completable;
    // Checked when the method is called. A missing file yields a failing Completable rather than a
    // thrown exception.
    if(!file.exists()) {
      completable = Completable.error(new IllegalArgumentException("Image at path " + imagePath + " does not exist"));
    } else if(coApplicantId == null) {
      completable = this.userApi.postImage(FileUtils.toImageMultipartBodyPart(file), imageType).ignoreElement();
    } else {
      completable = this.userApi.postImageForCoApplicant(FileUtils.toImageMultipartBodyPart(file), imageType, coApplicantId).ignoreElement();
    }

    return completable;
  }
}
