package com.prilelin.todos.source;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.todos.state.TodosSource;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

public final class BuyingPowerTodosSource implements TodosDataSource {
  private final int transactionId;
  private final BuyingPowerApi buyingPowerApi;
  private final ListingsApi listingsApi;

  public BuyingPowerTodosSource(int transactionId, BuyingPowerApi buyingPowerApi,
                                ListingsApi listingsApi) {
    this.transactionId = transactionId;
    this.buyingPowerApi = buyingPowerApi;
    this.listingsApi = listingsApi;
  }

  public int getTransactionId() {
    return this.transactionId;
  }

  @Override
  public Single<TodosSource> getTodos() {
    Single<TodosSource> todos = this.buyingPowerApi.fetchTodos(this.getTransactionId()).map(ListingNotificationMapper.INSTANCE);
    return todos;
  }

  @Override
  public Completable markSellerPackageReceived() {
    // Always sends true for the received flag. This class offers no call that sets it back to
    // false.
    return RxJavaInterop.toV2Completable(this.listingsApi.markSellerPackageAsReceived(this.getTransactionId(), true));
  }

  @Override
  public Completable uploadImage(String imagePath, ImageType imageType) {
    File file = new File(imagePath);
    Completable completable;
    // The existence check and the multipart body are done when uploadImage is called, not when the
    // Completable is subscribed.
    if(!file.exists()) {
      completable = Completable.error(new IllegalArgumentException("Image at path " + imagePath + " does not exist"));
    } else {
      // ignoreElements drops the server's replies, so only completion or error reaches the caller.
      // SellerImageCleanup deletes the local file after success only; on error the file stays.
      completable = RxJavaInterop.toV2Observable(this.listingsApi.postImageForListing(this.getTransactionId(), FileUtils.toImageMultipartBodyPart(file), imageType)).ignoreElements().doOnComplete(new SellerImageCleanup(file));
    }

    return completable;
  }

  @Override
  public Completable submitLienHolderInformation(String lenderName,
                                                 String lenderPhoneNumber, String accountNumber, double amount) {
    return RxJavaInterop.toV2Completable(this.listingsApi.submitLienHolderInformation(this.getTransactionId(), lenderName, lenderPhoneNumber, accountNumber, amount));
  }
}
