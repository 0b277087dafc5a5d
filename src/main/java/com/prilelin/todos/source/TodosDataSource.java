package com.prilelin.todos.source;

import com.prilelin.api.models.ImageType;
import com.prilelin.todos.state.TodosSource;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TodosDataSource {
  Single<TodosSource> getTodos();

  Completable markSellerPackageReceived();

  Completable uploadImage(String imagePath, ImageType imageType);

  Completable submitLienHolderInformation(String lenderName, String lenderPhoneNumber, String accountNumber, double amount);
}
