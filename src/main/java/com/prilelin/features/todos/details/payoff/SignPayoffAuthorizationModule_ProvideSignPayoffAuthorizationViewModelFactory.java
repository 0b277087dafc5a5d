/*
 * Builds a SignPayoffAuthorizationViewModel for Dagger from five providers. get resolves the
 * lienable type, the id, the repository and the main and io schedulers, then passes them in that
 * order to the module's static method through a proxy that rejects a null result. All providers
 * are resolved again on each get, and the factory keeps no built instance between calls.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.api.models.LienableType;
import com.prilelin.repos.lienable.LienableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignPayoffAuthorizationModule_ProvideSignPayoffAuthorizationViewModelFactory implements Factory<SignPayoffAuthorizationViewModel> {
  private final Provider<LienableType> lienableTypeProvider;

  /**
   * Boxed because Provider is generic; the value is unboxed when passed to the int parameter, so a
   * null from this provider would throw a NullPointerException there.
   */
  private final Provider<Integer> lienableIdProvider;

  private final Provider<LienableRepository> lienableRepoProvider;

  /**
   * The two scheduler providers share a type, so only their position in the constructor decides
   * which becomes the main scheduler and which the io scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public SignPayoffAuthorizationModule_ProvideSignPayoffAuthorizationViewModelFactory(
      Provider<LienableType> lienableTypeProvider,
      Provider<Integer> lienableIdProvider,
      Provider<LienableRepository> lienableRepoProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.lienableTypeProvider = lienableTypeProvider;
    this.lienableIdProvider = lienableIdProvider;
    this.lienableRepoProvider = lienableRepoProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public SignPayoffAuthorizationViewModel get() {
    // All five providers are resolved before the view model is constructed, so one that throws
    // stops creation before anything is built.
    return proxyProvideSignPayoffAuthorizationViewModel(lienableTypeProvider.get(), lienableIdProvider.get(), lienableRepoProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static SignPayoffAuthorizationModule_ProvideSignPayoffAuthorizationViewModelFactory create(
      Provider<LienableType> lienableTypeProvider,
      Provider<Integer> lienableIdProvider,
      Provider<LienableRepository> lienableRepoProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new SignPayoffAuthorizationModule_ProvideSignPayoffAuthorizationViewModelFactory(lienableTypeProvider, lienableIdProvider, lienableRepoProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Proxies {@link SignPayoffAuthorizationModule#provideSignPayoffAuthorizationViewModel(LienableType, int, LienableRepository, Scheduler, Scheduler)}.
   */
  public static SignPayoffAuthorizationViewModel proxyProvideSignPayoffAuthorizationViewModel(
      LienableType lienableType,
      int lienableId,
      LienableRepository lienableRepo,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    // The module already throws on null arguments; this check covers a null return, throwing a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(SignPayoffAuthorizationModule.provideSignPayoffAuthorizationViewModel(lienableType, lienableId, lienableRepo, mainScheduler, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
