/*
 * Builds an AccountOverviewViewModel by hand from a user parsed from JSON, a session whose login
 * state the test picks, and interface proxies. It subscribes to the view state, feeds a single
 * Refresh intent and returns the last state emitted. The tests then check that state's recycler
 * rows: header, verification badge and the account and support entries when signed in, and two
 * rows when signed out.
 */
package com.prilelin.features.account.overview.presentation;

import static org.junit.Assert.assertEquals;

import arrow.core.Option;

import com.prilelin.BlinkerGson;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.User;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.ui.widgets.list.BadgeActionAdapter;
import com.prilelin.ui.widgets.list.ClickableTextAdapter;
import com.prilelin.ui.widgets.list.HeaderAdapter;
import com.prilelin.ui.widgets.list.ListState;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account tab's rows for a signed-in and a signed-out user, from a Refresh through store, driver and reducer. */
@RunWith(RobolectricTestRunner.class)
public class AccountOverviewViewModelTest {
    /**
     * Each call on the proxy is answered by answer(methodName), matched on the name alone with
     * arguments ignored; a null answer for a method with a primitive return type makes the proxy
     * throw NullPointerException, so any such method that is called needs a value, as isLoggedIn
     * gets here.
     */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Function<String, Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer.apply(method.getName()));
    }

    private AccountOverviewMVI.ViewState refresh(boolean signedIn) {
        // User 7 has one verification incomplete (profile_image) and one complete (confirm_email),
        // which is why the badge on the verification row is expected to count 1.
        User user = BlinkerGson.getGson().fromJson("{\"id\":7,\"first_name\":\"Ada\",\"last_name\":\"Byron\",\"verified\":false,"
            + "\"account_todos\":{\"verifications\":[{\"type\":\"profile_image\",\"status\":\"incomplete\"},{\"type\":\"confirm_email\",\"status\":\"complete\"}]}}", User.class);
        // Every UserRepo method answers the same Single of Option.just(user), whatever it is
        // asked.
        UserRepo users = fake(UserRepo.class, name -> Single.just(Option.Companion.just(user)));
        // isLoggedIn answers the test's flag, boxed, and every other SessionRepository method
        // answers null.
        SessionRepository session = fake(SessionRepository.class, name -> name.equals("isLoggedIn") ? signedIn : null);
        AccountOverviewViewModel viewModel = new AccountOverviewViewModel(fake(AccountOverviewNavigator.class, name -> null), users, session,
            StringProvider.factory.getInstance(RuntimeEnvironment.getApplication().getResources()),
            fake(Logger.class, name -> null), fake(AnalyticsTracker.class, name -> null), fake(SessionManager.class, name -> null));
        // The observer subscribes before any intent is attached, so the states the Refresh
        // produces are recorded; the list is read only after attachIntents.
        List<AccountOverviewMVI.ViewState> states = viewModel.getViewState().test().values();
        viewModel.attachIntents(() -> Observable.just(AccountOverviewMVI.ViewIntent.Refresh.INSTANCE));
        // Takes the last state recorded, the one after the Refresh; an empty list would throw
        // here.
        return states.get(states.size() - 1);
    }

    @Test
    public void aSignedInUserGetsHeaderVerificationsAccountAndSupport() {
        // The cast fails with ClassCastException if a signed-in refresh does not produce an
        // AuthViewState.
        AccountOverviewMVI.ViewState.AuthViewState state = (AccountOverviewMVI.ViewState.AuthViewState) refresh(true);
        List<ListState> rows = state.getRecyclerItemStates();
        assertEquals(7, state.getUserId());
        // Six rows, of which the header at 1, the badge at 2 and the entries at 4 and 5 are
        // checked; rows 0 and 3 are only counted.
        assertEquals(6, rows.size());
        assertEquals("Trust and verification", ((HeaderAdapter.HeaderAdapterCompanion.HeaderState) rows.get(1)).getText());
        assertEquals(1, ((BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState) rows.get(2)).getBadgeCount());
        assertEquals("Account", ((ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState) rows.get(4)).getText());
        assertEquals("Support", ((ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState) rows.get(5)).getText());
    }

    @Test
    public void aSignedOutUserGetsOnlyTheAccountHeaderAndSupport() {
        // A signed-out refresh must produce an UnAuthViewState, holding just the Account header
        // and the Support entry.
        List<ListState> rows = ((AccountOverviewMVI.ViewState.UnAuthViewState) refresh(false)).getRecyclerItemStates();
        assertEquals(2, rows.size());
        assertEquals("Account", ((HeaderAdapter.HeaderAdapterCompanion.HeaderState) rows.get(0)).getText());
        assertEquals("Support", ((ClickableTextAdapter.ClickableTextAdapterCompanion.ClickableTextState) rows.get(1)).getText());
    }
}
