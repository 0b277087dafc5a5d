/*
 * Builds MainActivityViewModel from a counts source, a proxy account view model and a real
 * MainTabRepoImpl, then checks three outputs. The tab stream follows both setTab on the view model
 * and tabs set on the repo. The counts pass through unchanged. The account badge follows the badge
 * counts inside each account view state.
 */
package com.prilelin.features.main;

import com.prilelin.api.models.TodoCounts;
import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.features.main.data.MainTabRepoImpl;
import com.prilelin.mvi.MviContract;
import com.prilelin.ui.widgets.list.BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The main screen's tab and badge state: tabs from the tab repo as menu options, the unread counts
 * as the badge manager gives them, the account badge from the account items' badge counts.
 */
public class MainActivityViewModelTest {

  @Test
  public void tabsAndBadgesFollowTheirSources() {
    MainTabRepoImpl tabRepo = new MainTabRepoImpl();
    PublishSubject<AccountOverviewMVI.ViewState> accountStates = PublishSubject.create();
    MainActivityViewModel viewModel = new MainActivityViewModel(
        () -> Observable.just(new TodoCounts(2, 0, 1)), accountViewModel(accountStates), tabRepo);

    TestObserver<MenuOption> tabs = viewModel.getTab().test();
    viewModel.setTab(MenuOption.Inbox);
    tabRepo.setTab(MainTabRepo.Tab.Shop);
    // Inbox from setTab comes first, then the repo's Shop tab arrives as the Cars menu option.
    // Because assertValues is exact, the stream emitted nothing before them.
    tabs.assertValues(MenuOption.Inbox, MenuOption.Cars);

    viewModel.getUserNotificationCounts().test().assertValue(new TodoCounts(2, 0, 1));

    TestObserver<Boolean> accountBadge = viewModel.isShowingAccountBadge().test();
    // A badge count of 2 turns the badge on and 0 turns it off; the other AuthViewState argument
    // stays 1 in both states.
    accountStates.onNext(new AccountOverviewMVI.ViewState.AuthViewState(1, items(new BadgeActionState("Verifications", 2))));
    accountStates.onNext(new AccountOverviewMVI.ViewState.AuthViewState(1, items(new BadgeActionState("Verifications", 0))));
    accountBadge.assertValues(true, false);
  }

  /**
   * A raw List, so a BadgeActionState can be passed where the view state's item list is typed
   * otherwise.
   */
  @SuppressWarnings("unchecked")
  private static List items(Object item) {
    return Collections.singletonList(item);
  }

  @SuppressWarnings("unchecked")
  private static MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> accountViewModel(
      Observable<AccountOverviewMVI.ViewState> states) {
    // Answers getViewState with the given stream and returns null from every other method.
    return (MviContract.MviViewModel) Proxy.newProxyInstance(MviContract.class.getClassLoader(),
        new Class<?>[]{MviContract.MviViewModel.class},
        (proxy, method, args) -> method.getName().equals("getViewState") ? states : null);
  }
}
