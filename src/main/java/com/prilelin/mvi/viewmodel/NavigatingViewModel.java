/*
 * Adds navigation to a ReducerViewModel, to which it delegates view state, intents, driver
 * requests and intent attachment. A caller-supplied function turns the driver responses and
 * intents into navigation commands; each is tagged with the one queue strategy given at
 * construction, pushed through a relay, and routed by an internal CommandRouter to whichever
 * navigator is attached. Disposing disposes this object's own subscriptions and then the wrapped
 * view model.
 */
package com.prilelin.mvi.viewmodel;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.driver.Driver;
import com.prilelin.mvi.navigation2.LoggingNavigationLogger;
import com.prilelin.mvi.navigation2.Navigation;
import com.prilelin.mvi.navigation2.Navigation.CommandRouter;
import com.prilelin.mvi.navigation2.Navigation.CommandWithQueueStrategy;
import com.prilelin.mvi.navigation2.Navigation.QueueStrategy;
import com.prilelin.mvi.navigation2.NavigationLogger;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigatingViewModel<I, S, RS, NC> implements
  Driver.RequestSource<I>, Navigation.CommandsSource<NC>, MviContract.IntentProvider<I>, MviContract.IntentSource<I>, MviContract.MviViewModel<I, S>,
    Disposable {
  private final Observable<S> viewState;
  private final ReducerViewModel<I, S, RS> viewModel;
  private final Observable<CommandWithQueueStrategy<NC>> navigationCommands;
  private final CompositeDisposable disposables;
  /**
   * A PublishRelay passes items only to current subscribers and keeps no history, so any queuing
   * of commands is left to the router.
   */
  private final PublishRelay<CommandWithQueueStrategy<NC>> commandsRelay;
  /**
   * Created with a logging logger by the public constructor.
   */
  private final CommandRouter<NC> commandRouter;

  @Override
  public Observable<CommandWithQueueStrategy<NC>> commands() {
    return this.navigationCommands;
  }

  @Override
  public Observable<S> getViewState() {
    return this.viewState;
  }

  @Override
  public boolean isDisposed() {
    // Reports only this object's own composite, not the wrapped view model's.
    return this.disposables.isDisposed();
  }

  @Override
  public void dispose() {
    this.disposables.dispose();
    this.viewModel.dispose();
  }

  @Override
  public Observable<I> requests() {
    return this.viewModel.requests();
  }

  /**
   * Throws if a navigator is already attached; a pending command, if any, is delivered to the new
   * one immediately.
   */
  public void attachNavigator(Navigation.Navigator<? super NC> navigator) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    this.commandRouter.attachNavigator(navigator);
  }

  @Override
  public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    return this.viewModel.attachIntents(intentSource);
  }

  public void detachNavigator() {
    this.commandRouter.detachNavigator();
  }

  @Override
  public Observable<I> getIntents() {
    return this.viewModel.getIntents();
  }

  private NavigatingViewModel(ReducerViewModel<I, S, RS> viewModel, Function2<? super Observable<RS>, ? super Observable<I>, ? extends Observable<NC>> navigationCommandsInitializer, CommandRouter<NC> commandRouter, final QueueStrategy navigationQueueStrategy, CompositeDisposable disposables) {
    this.commandRouter = commandRouter;
    this.viewModel = viewModel;
    this.disposables = disposables;
    PublishRelay<CommandWithQueueStrategy<NC>> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<MVIN\u2026dWithQueueStrategy<NC>>()");
    this.commandsRelay = relay;
    // The relay is itself an Observable, so commands() returns it directly.
    this.navigationCommands = (Observable) this.commandsRelay;
    this.viewState = viewModel.getViewState();
    // Example: with Replace as strategy, a command X emitted by the initializer becomes
    // CommandWithQueueStrategy(X, Replace) before entering the relay.
    Disposable commandsSubscription = ((Observable) navigationCommandsInitializer.invoke(viewModel.getDrivers(), viewModel.getIntents())).map((Function) (new Function<NC, CommandWithQueueStrategy<NC>>() {
      @Override
      public CommandWithQueueStrategy<NC> apply(NC command) {
        return new CommandWithQueueStrategy<NC>(command, navigationQueueStrategy);
      }
    })).subscribe((Consumer) this.commandsRelay);
    Intrinsics.checkExpressionValueIsNotNull(commandsSubscription, "navigationCommandsInitia\u2026e(navigatorCommandsRelay)");
    ReactiveSchedulersKt.addTo(disposables, commandsSubscription);
    // Runs last, after commandsRelay and navigationCommands are set, because attachCommands calls
    // commands() on this object.
    ReactiveSchedulersKt.addTo(disposables, this.commandRouter.attachCommands((Navigation.CommandsSource) this));
  }

  public NavigatingViewModel(Function2<? super S, Object, ? extends S> stateReducer, Function0<? extends S> initialStateProvider, Function1<? super Observable<I>, ? extends Observable<RS>> driversInitializer, Function2<? super Observable<RS>, ? super Observable<I>, ? extends Observable<NC>> navigationCommandsInitializer, QueueStrategy navigationQueueStrategy) {
    // Defaults: a ReducerViewModel built from the same reducer, initial state and drivers
    // initializer, a router logging through LoggingNavigationLogger, and a fresh
    // CompositeDisposable.
    this(new ReducerViewModel<I, S, RS>(stateReducer, initialStateProvider, driversInitializer), navigationCommandsInitializer, new CommandRouter<NC>((NavigationLogger) (new LoggingNavigationLogger())), navigationQueueStrategy, new CompositeDisposable());
  }
}
