/*
 * Renders the account screen in an MVI style and turns user actions into view intents. Every
 * action pushes a singleton intent into one relay, which getIntents exposes. These actions are
 * list row taps, header taps, the sign-out menu item, the sign-up/sign-in button, the
 * network-error retry and each onStart. Incoming view states go through render, which shows or
 * hides the error overlay, loading overlay, sign-in button and toolbar, and replaces the items of
 * one composite adapter. That adapter is built from four sub-adapters, each handed one of the
 * listener fields, so those fields must be initialised before it.
 */
package com.prilelin.features.account.overview.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel.Companion.ItemType;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay;
import com.prilelin.ui.widgets.component.BadgedCoordinatorLayout;
import com.prilelin.ui.widgets.component.NetworkErrorView;
import com.prilelin.ui.widgets.list.BadgeActionAdapter;
import com.prilelin.ui.widgets.list.ClickableTextAdapter;
import com.prilelin.ui.widgets.list.CompositeAdapter;
import com.prilelin.ui.widgets.list.HeaderAdapter;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class AccountOverviewFragment extends MviFragment<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>
        implements Toolbar.OnMenuItemClickListener, LifecycleTarget {

    /**
     * Singleton holder for the factory and TAG accessor; the static newInstance simply delegates
     * to it.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = AccountOverviewFragment.class.getSimpleName();

    public static AccountOverviewFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public String getTAG() {
            return TAG;
        }

        public AccountOverviewFragment newInstance() {
            return new AccountOverviewFragment();
        }
    }

    /**
     * Written directly by the members injector. getViewModel returns null until that injection has
     * run.
     */
    @Inject
    public MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> viewModel;

    private final int layoutRes = R.layout.fragment_account_overview;

    /**
     * Single outlet for all intents from this view. A PublishRelay never terminates, but a value
     * accepted while nothing is subscribed is dropped.
     */
    private final PublishRelay<AccountOverviewMVI.ViewIntent> viewIntents = PublishRelay.create();

    @Override
    public MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> getViewModel() {
        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public Observable<AccountOverviewMVI.ViewIntent> getIntents() {
        return viewIntents;
    }

    /**
     * Auth and UnAuth states are matched by type because they carry list items, while Loading and
     * NetworkError are compared with their singletons. Any other state is only logged and changes
     * nothing on screen.
     */
    @Override
    public void render(AccountOverviewMVI.ViewState viewState) {
        Timber.d("render: " + viewState);
        if (viewState instanceof AccountOverviewMVI.ViewState.AuthViewState) {
            renderAuthenticated((AccountOverviewMVI.ViewState.AuthViewState) viewState);
        } else if (viewState instanceof AccountOverviewMVI.ViewState.UnAuthViewState) {
            renderUnAuthenticated((AccountOverviewMVI.ViewState.UnAuthViewState) viewState);
        } else if (viewState.equals(AccountOverviewMVI.ViewState.LoadingViewState.INSTANCE)) {
            renderLoading();
        } else if (viewState.equals(AccountOverviewMVI.ViewState.NetworkErrorState.INSTANCE)) {
            renderNetworkError();
        }
    }

    /**
     * Hides the error overlay, loading overlay and sign-in button, fills the list, and shows the
     * toolbar, whose menu holds sign-out.
     */
    private void renderAuthenticated(AccountOverviewMVI.ViewState.AuthViewState viewState) {
        Timber.d("renderAuthenticated: " + viewState);
        ((NetworkErrorView) getView().findViewById(R.id.networkErrorOverlay)).setVisibility(View.GONE);
        adapter.setItems(viewState.getRecyclerItemStates());
        ((MainCTA) getView().findViewById(R.id.signUpSignInButton)).setVisibility(View.GONE);
        ((AnimatedLoadingOverlay) getView().findViewById(R.id.loadingOverlay)).setVisibility(View.GONE);
        ((BadgedCoordinatorLayout) getView().findViewById(R.id.coordinator)).setToolbarShowing(true);
    }

    /**
     * Mirrors the authenticated case, except that the sign-in button is shown and the toolbar is
     * hidden, so sign-out is unreachable.
     */
    private void renderUnAuthenticated(AccountOverviewMVI.ViewState.UnAuthViewState viewState) {
        Timber.d("renderUnAuthenticated: " + viewState);
        ((NetworkErrorView) getView().findViewById(R.id.networkErrorOverlay)).setVisibility(View.GONE);
        adapter.setItems(viewState.getRecyclerItemStates());
        ((AnimatedLoadingOverlay) getView().findViewById(R.id.loadingOverlay)).setVisibility(View.GONE);
        ((MainCTA) getView().findViewById(R.id.signUpSignInButton)).setVisibility(View.VISIBLE);
        ((BadgedCoordinatorLayout) getView().findViewById(R.id.coordinator)).setToolbarShowing(false);
    }

    /**
     * Leaves the adapter items and toolbar untouched, so whatever list was showing stays under the
     * loading overlay.
     */
    private void renderLoading() {
        Timber.d("renderLoading");
        ((NetworkErrorView) getView().findViewById(R.id.networkErrorOverlay)).setVisibility(View.GONE);
        ((AnimatedLoadingOverlay) getView().findViewById(R.id.loadingOverlay)).setVisibility(View.VISIBLE);
        ((MainCTA) getView().findViewById(R.id.signUpSignInButton)).setVisibility(View.GONE);
    }

    /**
     * Clears the list and re-registers the retry listener on every error render. Retry emits the
     * same Refresh intent that onStart sends. The lambda returns Unit to satisfy the listener's
     * function type.
     */
    private void renderNetworkError() {
        Timber.d("renderNetworkError");
        ((NetworkErrorView) getView().findViewById(R.id.networkErrorOverlay)).setVisibility(View.VISIBLE);
        ((NetworkErrorView) getView().findViewById(R.id.networkErrorOverlay)).setOnTryAgainListener(() -> {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.Refresh.INSTANCE);
            return Unit.INSTANCE;
        });
        ((AnimatedLoadingOverlay) getView().findViewById(R.id.loadingOverlay)).setVisibility(View.GONE);
        adapter.setItems(CollectionsKt.emptyList());
        ((MainCTA) getView().findViewById(R.id.signUpSignInButton)).setVisibility(View.GONE);
    }

    /**
     * Resolves the tapped row's id to an ItemType. An id that fromType returns null for, or any
     * type other than the three handled, produces no intent. The Settings row maps to
     * DevSettingsClicked.
     */
    private final ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextListener actionItemListener =
            new ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextListener() {
        @Override
        public void onClick(ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState state) {
            AccountOverviewViewModel.Companion.ItemType type =
                    ItemType.Companion.fromType(state.getItemId());
            if (type == null) {
                return;
            }
            switch (type) {
                case Account:
                    viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.AccountClicked.INSTANCE);
                    break;
                case Support:
                    viewIntents.accept(AccountOverviewMVI.ViewIntent.SupportClicked.INSTANCE);
                    break;
                case Settings:
                    viewIntents.accept(AccountOverviewMVI.ViewIntent.DevSettingsClicked.INSTANCE);
                    break;
                default:
                    return;
            }
        }
    };

    /**
     * Every badge row tap sends VerificationsClicked, whatever the state of the tapped row.
     */
    private final BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionListener badgeItemListener =
            new BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionListener() {
        @Override
        public void onClick(BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState state) {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.VerificationsClicked.INSTANCE);
        }
    };

    /**
     * Each header callback maps to exactly one AuthIntent; tapping the avatar opens the public
     * profile.
     */
    private final AccountHeaderAdapter.Companion.Listener headerListener = new AccountHeaderAdapter.Companion.Listener() {
        @Override
        public void onUpdateInfoClicked() {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.UpdateInfoClicked.INSTANCE);
        }

        @Override
        public void onAvatarClicked() {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.PublicProfileClicked.INSTANCE);
        }

        @Override
        public void onGetStartedClicked() {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.GetStartedClicked.INSTANCE);
        }
    };

    /**
     * Only sign_out is consumed here. Any other id falls through to onOptionsItemSelected, and its
     * result is returned.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.sign_out) {
            viewIntents.accept(AccountOverviewMVI.ViewIntent.AuthIntent.SignOutClicked.INSTANCE);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Wiring happens here rather than in the constructor because it needs getView(). It binds the
     * sign-in button, sets the toolbar title and menu with this fragment as click handler, and
     * prepares the recycler.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainCTA) getView().findViewById(R.id.signUpSignInButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                viewIntents.accept(AccountOverviewMVI.ViewIntent.UnAuthIntent.SignUpSignInClicked.INSTANCE);
            }
        });

        BadgedCoordinatorLayout coordinator = (BadgedCoordinatorLayout) getView().findViewById(R.id.coordinator);
        coordinator.setTitle(getString(R.string.menu_title_account));
        coordinator.inflateToolbarMenu(R.menu.account, this);

        RecyclerView recycler = (RecyclerView) getView().findViewById(R.id.recycler);
        Context context = recycler.getContext();
        // Rows stack in a single vertical, non-reversed column.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout on item updates.
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        // The item decoration loads its divider drawable from this context, so a null context
        // fails here with NullPointerException.
        if (context == null) {
            throw new NullPointerException();
        }
        recycler.addItemDecoration(new AccountOverviewItemDecoration(context));
        recycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Declared after the three listener fields on purpose, because field initializers run in
     * source order. Placed above them, the sub-adapters would receive null listeners.
     */
    private final CompositeAdapter adapter = CompositeAdapter.Companion.create(
            new AccountHeaderAdapter(headerListener),
            new HeaderAdapter(),
            new ClickableTextAdapter(actionItemListener),
            new BadgeActionAdapter(badgeItemListener)
    );

    @Override
    public void onStart() {
        super.onStart();
        // Requests fresh data each time the fragment becomes started, including when the user
        // returns to the screen.
        viewIntents.accept(AccountOverviewMVI.ViewIntent.Refresh.INSTANCE);
    }
}
