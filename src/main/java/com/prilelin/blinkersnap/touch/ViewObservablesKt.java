package com.prilelin.blinkersnap.touch;

import android.view.View;

import kotlin.d.b.k;

import rx.e_2;

public final class ViewObservablesKt {

    /**
     * Each subscription takes over the view's touch listener until it unsubscribes.
     */
    public static final e_2<GestureEvent> touchEvents(View receiver) {
        k.b(receiver, "receiver$0");
        return e_2.b((rx.e_2.a_2) (new ViewTouchOnSubscribe(receiver)));
    }
}
