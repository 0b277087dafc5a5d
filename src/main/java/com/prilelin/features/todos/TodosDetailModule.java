package com.prilelin.features.todos;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.TransactionType;
import com.prilelin.features.todos.overview.ApplicantOverviewNavigator;
import com.prilelin.todos.labels.ResourceTodoStringProvider;
import com.prilelin.todos.labels.TodoStringProvider;
import com.prilelin.todos.source.BuyingPowerTodosSource;
import com.prilelin.todos.source.RefinanceTodosSource;
import com.prilelin.todos.source.TodosDataSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosDetailModule {
    /**
     * The single Companion; the static methods below and the Companion factories both reach its
     * methods.
     */
    public static final Companion Companion = new Companion(null);

    public static final ApplicantOverviewNavigator provideApplicantOverviewNavigator(TodosDetailActivity todosDetailActivity) {
        return Companion.provideApplicantOverviewNavigator(todosDetailActivity);
    }

    public static final TodosDataSource provideTodoSource(RefinanceApi refinanceApi, BuyingPowerApi buyingPowerApi, ListingsApi listingsApi, TransactionType transactionType, int transactionId) {
        return Companion.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId);
    }

    public static final int provideTransactionId(TodosDetailActivity todosDetailActivity) {
        return Companion.provideTransactionId(todosDetailActivity);
    }

    public static final TransactionType provideTransactionType(TodosDetailActivity todosDetailActivity) {
        return Companion.provideTransactionType(todosDetailActivity);
    }

    public abstract TodosDetailViewModel provideActivityViewModel(TodosDetailViewModelImpl implementation);

    public abstract TodoStringProvider provideStringProvider(ResourceTodoStringProvider resourceTodoStringProvider);

    public static final class Companion {
        private Companion() {
        }

        public final TransactionType provideTransactionType(TodosDetailActivity todosDetailActivity) {
            // checkParameterIsNotNull throws at once, naming the parameter, if the activity is
            // null.
            Intrinsics.checkParameterIsNotNull(todosDetailActivity, "todosDetailActivity");
            return todosDetailActivity.getTransactionType();
        }

        public final int provideTransactionId(TodosDetailActivity todosDetailActivity) {
            Intrinsics.checkParameterIsNotNull(todosDetailActivity, "todosDetailActivity");
            return todosDetailActivity.getTransactionId();
        }

        public final ApplicantOverviewNavigator provideApplicantOverviewNavigator(TodosDetailActivity todosDetailActivity) {
            Intrinsics.checkParameterIsNotNull(todosDetailActivity, "todosDetailActivity");
            // The activity itself handles applicant overview navigation.
            return todosDetailActivity;
        }

        public final TodosDataSource provideTodoSource(RefinanceApi refinanceApi, BuyingPowerApi buyingPowerApi, ListingsApi listingsApi, TransactionType transactionType, int transactionId) {
            Intrinsics.checkParameterIsNotNull(refinanceApi, "refinanceApi");
            Intrinsics.checkParameterIsNotNull(buyingPowerApi, "buyingPowerApi");
            Intrinsics.checkParameterIsNotNull(listingsApi, "listingsApi");
            Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
            // The default label comes first, but Java still matches Refi and Listing before
            // falling to it; label order has no effect on matching.
            switch (transactionType) {
                default: {
                    // Any constant other than Refi or Listing lands here and throws
                    // NoWhenBranchMatchedException, so a new enum value needs its own case.
                    throw new NoWhenBranchMatchedException();
                }
                // Example: type Refi with id 42 yields RefinanceTodosSource(42, refinanceApi);
                // buyingPowerApi and listingsApi go unused on this path.
                case Refi: {
                    return new RefinanceTodosSource(transactionId, refinanceApi);
                }
                // Listing has no statements, so control leaves the switch and reaches the
                // buying-power return below.
                case Listing: 
            }
            return new BuyingPowerTodosSource(transactionId, buyingPowerApi, listingsApi);
        }

        /**
         * Takes only a marker argument and delegates to the private constructor; the Companion
         * field above is created through it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
