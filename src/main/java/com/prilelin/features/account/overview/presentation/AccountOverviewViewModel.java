/*
 * Exposes the account overview screen as an MVI view model, and forwards every contract method to
 * one MviStore. The store is built from three things: a driver that gets the user, session,
 * navigator, analytics and session-manager collaborators, a reducer made from an AccountResolver
 * and a logger, and LoadingViewState as its starting state. The store's result type is Result, a
 * two-case union. It holds either an async user load (success, loading or error) or a view intent.
 * ItemType pairs list item kinds with integer codes and looks a kind up from its code.
 */
package com.prilelin.features.account.overview.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.features.account.overview.helpers.AccountResolver;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviStore;
import com.prilelin.repos.me.SessionRepository;

import io.andyfox.unions.Union2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class AccountOverviewViewModel implements MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> {

    public static final Companion Companion = new Companion();

    private final MviStore<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState, Companion.Result> delegate;

    @Inject
    public AccountOverviewViewModel(AccountOverviewNavigator navigator,
                                    UserRepo userRepo,
                                    SessionRepository meRepo,
                                    StringProvider stringProvider,
                                    Logger breadcrumber,
                                    AnalyticsTracker analyticsHub,
                                    SessionManager sessionManager) {
        // The injected constructor assembles the whole store in one expression and passes it to
        // the private constructor, so the view model never holds the collaborators itself.
        this(new MviStore<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState, Companion.Result>(new AccountOverviewDriver(userRepo, meRepo, navigator, analyticsHub, sessionManager), AccountOverviewReducer.INSTANCE.reduce(new AccountResolver(stringProvider), breadcrumber),
                AccountOverviewMVI.ViewState.LoadingViewState.INSTANCE));
    }

    /**
     * The store is the only state here, and each public method below just calls it.
     */
    private AccountOverviewViewModel(MviStore<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState, Companion.Result> store) {
        delegate = store;
    }

    @Override
    public Observable<AccountOverviewMVI.ViewState> getViewState() {
        return delegate.getViewState();
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<AccountOverviewMVI.ViewIntent> intentSource) {
        // Intents go to the store unchanged, and the store's own Disposable is returned to the
        // caller.
        return delegate.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        // Disposal state lives only in the store, so dispose and isDisposed stay consistent with
        // each other.
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }

    public static final class Companion {
        private Companion() {
        }

        public static final class Result {
            public static final ResultFactory Companion = new ResultFactory();
            private final Union2<AsyncResult<User>, AccountOverviewMVI.ViewIntent> union2;

            public Result(Union2<AsyncResult<User>, ? extends AccountOverviewMVI.ViewIntent> union2) {
                // The unchecked cast only drops the wildcard, since any subtype of ViewIntent can
                // still be read as a ViewIntent.
                this.union2 = (Union2<AsyncResult<User>, AccountOverviewMVI.ViewIntent>) union2;
            }

            public final Union2<AsyncResult<User>, AccountOverviewMVI.ViewIntent> getUnion2() {
                return this.union2;
            }

            /**
             * Runs exactly one mapper, picked by which case union2 holds; a case other than First or
             * Second throws NoWhenBranchMatchedException.
             */
            public final <R> R join(Function1<? super AsyncResult<User>, ? extends R> mapAsyncResult,
                                    Function1<? super AccountOverviewMVI.ViewIntent, ? extends R> mapIntent) {
                R result;
                Union2 union2 = this.getUnion2();
                if (union2 instanceof Union2.First) {
                    result = mapAsyncResult.invoke((AsyncResult<User>) ((Union2.First) union2).getValue());
                } else {
                    if (!(union2 instanceof Union2.Second)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    result = mapIntent.invoke((AccountOverviewMVI.ViewIntent) ((Union2.Second) union2).getValue());
                }

                return result;
            }

            /**
             * Success, loading and error all go through Union2.first; only intents use Union2.second, so join
             * tells the two groups apart.
             */
            public static final class ResultFactory {
                /**
                 * Wraps a loaded user as a success in the First case. The matching loading and
                 * error factories below use the same case.
                 */
                public final Result first(User user) {
                    AsyncResult asyncResult = AsyncResultFactoryKt.success(user);
                    Union2 union2 = Union2.first(asyncResult);
                    return new Result(union2);
                }

                public final Result firstLoading() {
                    AsyncResult asyncResult = AsyncResultFactoryKt.loading();
                    Union2 union2 = Union2.first(asyncResult);
                    return new Result(union2);
                }

                public final Result firstError(Throwable error) {
                    AsyncResult asyncResult = AsyncResultFactoryKt.error(error);
                    Union2 union2 = Union2.first(asyncResult);
                    return new Result(union2);
                }

                /**
                 * Intents are the only values that go into the Second case.
                 */
                public final Result second(AccountOverviewMVI.ViewIntent intent) {
                    Union2 union2 = Union2.second(intent);
                    return new Result(union2);
                }

                private ResultFactory() {
                }
            }
        }

        /**
         * Codes run from 2 for Verifications to 5 for Settings, and no constant has code 0 or 1.
         */
        public enum ItemType {
            Verifications(2),
            Account(3),
            Support(4),
            Settings(5)
            ;

            private final int type;

            public static final TypeLookup Companion = new TypeLookup();

            public final int getType() {
                return type;
            }

            ItemType(int itemType) {
                type = itemType;
            }

            public static final class TypeLookup {
                private TypeLookup() {
                }

                /**
                 * Scans values() in declaration order and returns the first constant whose code
                 * matches. For example, fromType(4) gives Support, while an unmatched code such as
                 * 7 gives null, so callers have to check for null.
                 */
                public final ItemType fromType(int type) {
                    ItemType result;
                    ItemType[] types = ItemType.values();
                    int count = types.length;

                    for (int index = 0; index < count; ++index) {
                        ItemType candidate = types[index];
                        if (candidate.getType() == type) {
                            result = candidate;
                            return result;
                        }
                    }

                    // This is reached only when the loop found no matching code.
                    result = null;
                    return result;
                }
            }
        }
    }
}
