package com.prilelin.todos.source;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.todos.state.TodosSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

public final class RefinanceTodosSource implements TodosDataSource {
  private final int transactionId;
  private final RefinanceApi refinanceApi;

  public RefinanceTodosSource(int transactionId, RefinanceApi refinanceApi) {
    this.transactionId = transactionId;
    this.refinanceApi = refinanceApi;
  }

  public int getTransactionId() {
    return this.transactionId;
  }

  @Override
  public Single<TodosSource> getTodos() {
    Single<TodosSource> todos = this.refinanceApi.getNotificationsForRefinance(this.getTransactionId()).map(RefinanceNotificationMapper.INSTANCE);
    return todos;
  }

  @Override
  public Completable markSellerPackageReceived() {
    // Returns a failing Completable instead of throwing, so the error reaches the subscriber
    // through onError.
    return Completable.error(new IllegalArgumentException("Refinance transactions don\'t require seller packages."));
  }

  @Override
  public Completable uploadImage(String imagePath, ImageType imageType) {
    File file = new File(imagePath);
    Completable completable;
    if(!file.exists()) {
      completable = Completable.error(new IllegalArgumentException("Image at path " + imagePath + " does not exist"));
    } else {
      // Unlike the listing upload, the image type is sent in its getValue() form. ignoreElement
      // drops the response, and RefinanceImageCleanup deletes the file only after success.
      completable = this.refinanceApi.postImageForRefinance(this.getTransactionId(), FileUtils.toImageMultipartBodyPart(file), imageType.getValue()).ignoreElement().doOnComplete(new RefinanceImageCleanup(file));
    }

    return completable;
  }

  @Override
  public Completable submitLienHolderInformation(String lenderName,
                                                 String lenderPhoneNumber, String accountNumber, double amount) {
    // Passed straight through, since the refinance API already returns a Completable.
    return this.refinanceApi.submitLienHolderInformation(this.getTransactionId(), lenderName, lenderPhoneNumber, accountNumber, amount);
  }
}
