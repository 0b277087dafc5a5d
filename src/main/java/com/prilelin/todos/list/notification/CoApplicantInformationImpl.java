package com.prilelin.todos.list.notification;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.todos.state.TodosSource;

import kotlin.jvm.internal.Intrinsics;

public final class CoApplicantInformationImpl implements ApplicantInformationProvider {
    @Override
    public String getApplicantName(TodosSource notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        CoApplicantProfile coApplicantProfile = notification.getCoApplicantProfile();
        // A missing profile is not tolerated: the method throws NullPointerException instead of
        // returning null, which fails the caller's reduction.
        if (coApplicantProfile != null) {
            return coApplicantProfile.displayName();
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
