/*
 * Holds one shared, stateless RxJava 1 mapping function that discards the uploaded User and
 * returns true.
 */
package com.prilelin.features.todos.details.userimage;

import com.prilelin.api.models.User;

import rx.functions.Func1;

// Maps every uploaded user to a success flag.
final class UploadUserImageToTrue implements Func1<User, Boolean> {
    public static final UploadUserImageToTrue INSTANCE;

    @Override
    public final Boolean call(User user) {
        return Boolean.valueOf(true);
    }

    static {
        // Built once when the class loads, so callers share it.
        INSTANCE = new UploadUserImageToTrue();
    }
}
