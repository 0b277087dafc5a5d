/*
 * Rx predicate used inside WrongEmailTracking's one-item stream; it passes only WrongEmailClicked,
 * so every other action yields an empty stream there.
 */
package com.prilelin.features.email.verify;

import rx.functions.Func1;

final class WrongEmailClickedFilter<T, R> implements Func1 {
        public static final WrongEmailClickedFilter INSTANCE = new WrongEmailClickedFilter();

        @Override
        public Object call(Object o) {
            return call((VerifyEmailMVI.View.Action) o);
        }

        public final boolean call(VerifyEmailMVI.View.Action it) {
            return it == VerifyEmailMVI.View.Action.WrongEmailClicked;
        }
    }
