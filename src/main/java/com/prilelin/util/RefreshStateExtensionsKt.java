/*
 * Turns a stream of refresh-recycler view states into a stream of only their item containers by
 * using RefreshStateMapper inside flatMap. Each state yields one container or nothing, so loading
 * and error states emit nothing downstream and subscribers see only loaded data.
 */
package com.prilelin.util;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class RefreshStateExtensionsKt {
  public static final <VS extends RefreshRecyclerViewState<C>, C extends RefreshRecyclerStates.ItemsContainer<T>, T> Observable<C> flattenRefreshState(Observable<VS> observable) {
    Intrinsics.checkParameterIsNotNull(observable, "receiver$0");

    Observable flattened = observable.flatMap((Func1)RefreshStateMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(flattened, "this.flatMap { state ->\n\u2026ble.empty<C>()\n    })\n  }");
    return flattened;
  }
}
