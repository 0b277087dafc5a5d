/*
 * Exposes a grid request/result pipeline as a ViewModel by forwarding every call to one
 * RequestResponseBridge. The public constructor wraps the given mapper, which turns the request
 * stream into a result stream, in a new bridge. Responses, request subscription and disposal all
 * go through that single bridge, so disposing this object disposes the bridge.
 */
package com.prilelin.mycars.grid;

import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.RequestResponseBridge;
import com.prilelin.mycars.grid.interactor.GridRequest;
import com.prilelin.mycars.grid.interactor.GridResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyCarsGridViewModel extends Object
  implements ViewModel<GridResult, GridRequest>
{
  private final RequestResponseBridge<GridResult, GridRequest> delegate;
  @Override
  public Observable<GridResult> getResponses() {
    return this.delegate.getResponses();
  }

  @NotNull
  @Override
  public Disposable subscribeToRequests(@NotNull Observable<GridRequest> requests) {
    Intrinsics.checkParameterIsNotNull(requests, "requests");
    return this.delegate.subscribeToRequests(requests);
  }

  @Override
  public boolean isDisposed() {
    return this.delegate.isDisposed();
  }

  @Override
  public void dispose() {
    this.delegate.dispose();
  }

  private MyCarsGridViewModel(RequestResponseBridge<GridResult, GridRequest> delegate) {
    super();
    this.delegate = delegate;
  }

  public MyCarsGridViewModel(Function1<? super Observable<GridRequest>, ? extends Observable<GridResult>> requestResponseMapper) {

    this(new RequestResponseBridge<GridResult, GridRequest>(requestResponseMapper));
  }
}
