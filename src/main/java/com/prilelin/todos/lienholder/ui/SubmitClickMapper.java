/*
 * Maps every submit click to the single SubmitClicked instance. The reducer matches that instance
 * by equality, so no per-click data is carried.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class SubmitClickMapper implements Function<Unit, LenderInfoEvent.SubmitClicked> {
    public static final SubmitClickMapper INSTANCE = new SubmitClickMapper();

    SubmitClickMapper() {
    }

    @Override
    public final LenderInfoEvent.SubmitClicked apply(Unit it) {
        return LenderInfoEvent.SubmitClicked.INSTANCE;
    }
}
