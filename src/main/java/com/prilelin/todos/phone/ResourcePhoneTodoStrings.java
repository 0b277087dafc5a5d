/*
 * Supplies the phone to-do texts by looking up two fixed string resources through an injected
 * StringProvider. The lookup runs on every call, so nothing is cached here and each getter returns
 * whatever the provider yields at that moment.
 */
package com.prilelin.todos.phone;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.todos.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResourcePhoneTodoStrings implements PhoneTodoStrings {
    private final StringProvider stringProvider;

    @Override
    public String getIntroContent() {
        String content = this.stringProvider.getString(R.string.todo_intro_phone_content);
        return content;
    }

    @Override
    public String getErrorMessage() {
        String error = this.stringProvider.getString(R.string.todo_intro_phone_error);
        return error;
    }

    @Inject
    public ResourcePhoneTodoStrings(@NotNull StringProvider stringProvider) {
        super();
        // Throws at construction if injection or a caller passes null, instead of failing later
        // inside a getter.
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }
}
