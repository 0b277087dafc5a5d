/*
 * A one-argument function that ignores the saved file path and returns Unit, throwing only if that
 * path is null; its single shared instance is DrawingView's default save listener.
 */
package com.prilelin.ui.widgets.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpImageSaveListener extends Lambda implements Function1 {
    public static final NoOpImageSaveListener instance = new NoOpImageSaveListener();

    @Override
    public Object invoke(Object path) {
        this.onImageSaved((String)path);
        return Unit.INSTANCE;
    }

    public final void onImageSaved(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    NoOpImageSaveListener() {
        super(1);
    }
}
