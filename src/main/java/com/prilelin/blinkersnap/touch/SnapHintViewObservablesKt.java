package com.prilelin.blinkersnap.touch;

import com.prilelin.ui.widgets.component.SnapHintView;

import kotlin.d.b.k;

import rx.e_2;

public final class SnapHintViewObservablesKt {
    /**
     * Emits true each time the hint view reports a hide. Each subscription installs its own
     * listener.
     */
    public static final e_2<Boolean> hideSnapHintEvents(SnapHintView receiver) {
        k.b(receiver, "receiver$0");
        e_2 observable = e_2.b((rx.e_2.a_2) (new SnapHintViewOnSubscribe(receiver)));
        if (observable == null) {
            k.a();
        }
        return observable;
    }
}
