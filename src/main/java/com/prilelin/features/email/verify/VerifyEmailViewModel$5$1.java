package com.prilelin.features.email.verify;

import rx.functions.Func1;

/**
 * Lets only WrongEmailClicked through. Any other action leaves the inner Observable empty.
 */
final class VerifyEmailViewModel$5$1<T, R> implements Func1 {
        public static final VerifyEmailViewModel$5$1 INSTANCE = new VerifyEmailViewModel$5$1();

        @Override
        public Object call(Object o) {
            return call((VerifyEmailMVI.View.Action) o);
        }

        public final boolean call(VerifyEmailMVI.View.Action it) {
            return it == VerifyEmailMVI.View.Action.WrongEmailClicked;
        }
    }
