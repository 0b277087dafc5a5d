package com.prilelin.features.todos.di;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.api.repos.AppForTitleApiManager;
import com.prilelin.api.repos.AppForTitleManager;
import com.prilelin.features.todos.TodoFlowNavigatorImpl;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intro.TodoFlowView;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.todos.source.BuyingPowerTodosSource;
import com.prilelin.todos.source.RefinanceTodosSource;
import com.prilelin.todos.source.TodosDataSource;

import kotlin.NoWhenBranchMatchedException;

public abstract class TodoFlowModule {
    /**
     * All six static providers below delegate to this single Companion, so their behaviour is
     * defined in one place.
     */
    public static final TodoFlowModule.Companion companion = new TodoFlowModule.Companion();

    public abstract MviContract.OutcomeListener<FlowOutcome> provideOutcomeCallback(TodoFlowView todoFlowView);

    public abstract TodoFlowView provideNavigator(TodoFlowNavigatorImpl navigator);

    public static final AppForTitleManager provideAppForTitleManager(RefinanceApi refinanceApi, int transactionId) {
        return companion.provideAppForTitleManager(refinanceApi, transactionId);
    }

    public static final TransactionType provideTransactionType(TodoFlowActivity todoFlowActivity) {
        return companion.provideTransactionType(todoFlowActivity);
    }

    /**
     * Returns a primitive int. The generated factories box it into an Integer for
     * Provider<Integer> consumers.
     */
    public static final int provideTransactionId(TodoFlowActivity todoFlowActivity) {
        return companion.provideTransactionId(todoFlowActivity);
    }

    public static final TodoStub.Type provideTodoType(TodoFlowActivity todoFlowActivity) {
        return companion.provideTodoType(todoFlowActivity);
    }

    public static final CoApplicantProfile provideCoAppProfile(TodoFlowActivity todoFlowActivity) {
        return companion.provideCoAppProfile(todoFlowActivity);
    }

    public static final TodosDataSource provideTodoSource(RefinanceApi refinanceApi, BuyingPowerApi buyingPowerApi, ListingsApi listingsApi, TransactionType transactionType, int transactionId) {
        return companion.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each accessor returns the activity's value at call time, with no copying or validation.
         */
        public final TransactionType provideTransactionType(TodoFlowActivity todoFlowActivity) {
            return todoFlowActivity.getTransactionType();
        }

        public final int provideTransactionId(TodoFlowActivity todoFlowActivity) {
            return todoFlowActivity.getTransactionId();
        }

        public final TodoStub.Type provideTodoType(TodoFlowActivity todoFlowActivity) {
            return todoFlowActivity.getTodoType();
        }

        public final CoApplicantProfile provideCoAppProfile(TodoFlowActivity todoFlowActivity) {
            return todoFlowActivity.getCoApplicant();
        }

        public final TodosDataSource provideTodoSource(RefinanceApi refinanceApi, BuyingPowerApi buyingPowerApi, ListingsApi listingsApi, TransactionType transactionType, int transactionId) {
            TodosDataSource source;
            // Refi builds a RefinanceTodosSource from the refinance API, and Listing builds a
            // BuyingPowerTodosSource from the buying-power and listings APIs. Both receive the
            // transaction id, and the APIs the chosen source does not take are ignored. A null
            // type makes the switch throw a NullPointerException.
            switch (transactionType) {
                case Refi:
                    source = new RefinanceTodosSource(transactionId, refinanceApi);
                    break;
                case Listing:
                    source = new BuyingPowerTodosSource(transactionId, buyingPowerApi, listingsApi);
                    break;
                default:
                    // Any other transaction type stops provisioning with this exception instead of
                    // returning null.
                    throw new NoWhenBranchMatchedException();
            }

            return source;
        }

        /**
         * There is no transaction-type check here: every call builds a new AppForTitleApiManager
         * from the refinance API and the given id.
         */
        public final AppForTitleManager provideAppForTitleManager(RefinanceApi refinanceApi, int transactionId) {
            return new AppForTitleApiManager(refinanceApi, transactionId);
        }
    }
}
