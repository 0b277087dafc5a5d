package com.prilelin.todos.list.notification;

import com.prilelin.api.models.User;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.state.TodosSource;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryApplicantInformationImpl implements ApplicantInformationProvider {
    private final SessionRepository meRepo;

    public PrimaryApplicantInformationImpl(SessionRepository meRepo) {
        Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
        this.meRepo = meRepo;
    }

    @Override
    public String getApplicantName(TodosSource notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        User me = this.meRepo.getMe();
        // With no user in the session the method throws NullPointerException, so it must only run
        // once a user has been loaded.
        if (me != null) {
            return me.getFirstName();
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
