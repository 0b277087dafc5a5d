package com.prilelin.todos.state;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.RefinanceNotification;
import com.prilelin.api.models.TodoStub;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosSource {
    private TodosSource() {
    }

    /**
     * Both variants pass this straight through from the wrapped notification, so any null handling
     * belongs to the notification.
     */
    public abstract CoApplicantProfile getCoApplicantProfile();

    public abstract List<TodoStub> getTodosFor(ApplicantType applicantType);

    public static final class ListingSource extends TodosSource {
        private final ListingNotification notification;

        public final ListingNotification getNotification() {
            return this.notification;
        }

        @Override
        public CoApplicantProfile getCoApplicantProfile() {
            return this.notification.getCoApplicantProfile();
        }

        @Override
        public List<TodoStub> getTodosFor(ApplicantType applicantType) {
            Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
            List todos;
            // Primary reads getTodos and Co reads getCoappTodos, which is returned without a null
            // check; any other constant throws NoWhenBranchMatchedException.
            switch(applicantType) {
                case Primary:
                    todos = this.notification.getTodos();
                    break;
                case Co:
                    todos = this.notification.getCoappTodos();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return todos;
        }

        public ListingSource(ListingNotification listingNotification) {
            super();
            Intrinsics.checkParameterIsNotNull(listingNotification, "listingNotification");
            // Kept as passed and used for every lookup, so this source always reflects the
            // notification it was built with.
            this.notification = listingNotification;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("Listing(listingNotification=");
            ListingNotification current = this.notification;
            return builder.append(current).append(")").toString();
        }

        @Override
        public int hashCode() {
            ListingNotification current = this.notification;
            return current != null?current.hashCode():0;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if(this != other) {
                TodosSource.ListingSource that;
                if(other instanceof TodosSource.ListingSource) {
                    that = (TodosSource.ListingSource)other;
                } else {
                    that = null;
                }

                // Intrinsics.areEqual is a null-safe equals, so two ListingSource objects match
                // when their notifications are equal.
                if(that == null || !Intrinsics.areEqual(this.notification, that.notification)) {
                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }
    }

    public static final class RefiSource extends TodosSource {
        private final RefinanceNotification notification;

        public final RefinanceNotification getNotification() {
            return this.notification;
        }

        @Override
        public CoApplicantProfile getCoApplicantProfile() {
            return this.notification.getCoApplicantProfile();
        }

        @Override
        public List<TodoStub> getTodosFor(ApplicantType applicantType) {
            Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
            List todos;
            switch(applicantType) {
                case Primary:
                    todos = this.notification.getTodos();
                    break;
                case Co:
                    List coApplicantTodos = this.notification.getCoApplicantTodos();
                    if(coApplicantTodos == null) {
                        Intrinsics.throwNpe();
                    }

                    todos = coApplicantTodos;
                    break;
                default:
                    // Reached only by an ApplicantType constant other than Primary or Co.
                    throw new NoWhenBranchMatchedException();
            }

            return todos;
        }

        public RefiSource(RefinanceNotification refinanceNotification) {
            super();
            Intrinsics.checkParameterIsNotNull(refinanceNotification, "refinanceNotification");
            this.notification = refinanceNotification;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("Refi(refinanceNotification=");
            RefinanceNotification current = this.notification;
            return builder.append(current).append(")").toString();
        }

        @Override
        public int hashCode() {
            RefinanceNotification current = this.notification;
            return current != null?current.hashCode():0;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if(this != other) {
                TodosSource.RefiSource that;
                if(other instanceof TodosSource.RefiSource) {
                    that = (TodosSource.RefiSource)other;
                } else {
                    that = null;
                }

                // A RefiSource never equals a ListingSource, even over the same data, because the
                // instanceof check leaves that null for the other type.
                if(that == null || !Intrinsics.areEqual(this.notification, that.notification)) {
                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }
    }
}
