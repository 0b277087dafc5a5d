/*
 * Sets up a RecyclerView as a fixed-size grid of two vertical columns. The fragment passes the
 * shared INSTANCE to withRecyclerView, which calls invoke with the view.
 */
package com.prilelin.mycars.grid.view2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecyclerGridSetup extends Lambda implements Function1 {
    public static final RecyclerGridSetup INSTANCE = new RecyclerGridSetup();

    RecyclerGridSetup() {
        super(1);
    }

    /**
     * GridLayoutManager arguments: span count 2, orientation 1 for vertical, not reversed.
     * setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
     */
    public final void configure(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "receiver$0");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 1, false));
    }

    /**
     * Always returns Unit, as the one-argument function contract requires.
     */
    @Override
    public Object invoke(Object recyclerView) {
        configure((RecyclerView) recyclerView);
        return Unit.INSTANCE;
    }
}
