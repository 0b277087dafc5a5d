package com.prilelin.todos.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prilelin.ui.attributes.SpacingItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecyclerConfigurer extends Lambda implements Function1 {
  
  public static final RecyclerConfigurer instance;
  
  public final void configure(final android.support.v7.widget.RecyclerView recyclerView) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "receiver$0");
    // Vertical, not reversed
    recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(recyclerView.getContext(), 1, false));
    // Spacing comes from a dimension resource resolved with the view's context; running configure
    // twice on the same view adds a second decoration.
    recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getContext(), com.prilelin.todos.R.dimen.blinker_spacing_base));
  }
  
  RecyclerConfigurer() {
    super(1);
  }
  
  @java.lang.Override
  public Object invoke(Object recyclerView) {
    configure(((RecyclerView) recyclerView));
    return Unit.INSTANCE;
  }
  static {
    instance = new RecyclerConfigurer();
  }
}
