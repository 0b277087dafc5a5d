/*
 * A zero-argument function that does nothing and returns Unit; its single shared instance is
 * DrawingView's default drawing listener.
 */
package com.prilelin.ui.widgets.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDrawingListener extends Lambda implements Function0 {

    public static final NoOpDrawingListener instance = new NoOpDrawingListener();

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }

    public final void noOp() {
    }

    NoOpDrawingListener() {
        super(0);
    }
}
