/*
 * Supplies PhotoDocumentViewModel instances for injection. This is the only account factory that
 * needs an Android Context. get resolves both a Context and a UserRepo from the stored providers
 * and passes them to AccountModule.providePhotoDocumentViewModel. The static proxy rejects a null
 * result.
 */
package com.prilelin.features.account;

import android.content.Context;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.account.photodocument.PhotoDocumentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidePhotoDocumentViewModelFactory implements Factory<PhotoDocumentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepo> userRepoProvider;

  public AccountModule_ProvidePhotoDocumentViewModelFactory(Provider<Context> contextProvider,
      Provider<UserRepo> userRepoProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PhotoDocumentViewModel get() {
    // Both providers are resolved on every call, context first, and the pair is passed in the
    // order that providePhotoDocumentViewModel declares.
    return proxyProvidePhotoDocumentViewModel(contextProvider.get(), userRepoProvider.get());
  }

  public static AccountModule_ProvidePhotoDocumentViewModelFactory create(
      Provider<Context> contextProvider, Provider<UserRepo> userRepoProvider) {
    return new AccountModule_ProvidePhotoDocumentViewModelFactory(contextProvider, userRepoProvider);
  }

  public static PhotoDocumentViewModel proxyProvidePhotoDocumentViewModel(Context context,
      UserRepo userRepo) {
    return Preconditions.checkNotNull(AccountModule.providePhotoDocumentViewModel(context, userRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
