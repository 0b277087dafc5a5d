/*
 * Gives the main screen three streams: unread counts passed on from BadgeCountManager, an
 * account-badge flag drawn from the account overview view state, and the current tab, mapped from
 * MainTabRepo's Tab to the pager's MenuOption. Tab changes go the other way through setTab, which
 * maps a MenuOption back to a Tab and writes it to the repo, so the repo holds the shared tab
 * state. The streams are built once in the constructor, and the getters return them as they are.
 */
package com.prilelin.features.main;

import com.prilelin.api.models.TodoCounts;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.mvi.MviContract;
import com.prilelin.ui.widgets.list.BadgeActionAdapter;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class MainActivityViewModel extends DisposableViewModel implements MainViewModel {

    /**
     * Our TabRepo. This is where we put any wants or needs when it comes to controlling the
     * location and/or state of the Tabs.
     */
    private final MainTabRepo mainTabRepo;

    /**
     * User Notification Counts from the [BadgeCountManager].
     */
    private final Observable<TodoCounts> userNotificationCounts;

    /**
     * Emits one value per BadgeActionState item in each auth view state: true when that item's
     * badge count is above zero.
     */
    private final Observable<Boolean> isShowingAccountBadge;

    /**
     * The MenuOptions that we map TabRepo.Tab's to.
     */
    private final Observable<MainViewPagerAdapter.MenuOption> tab;

    @Override
    public Observable<TodoCounts> getUserNotificationCounts() {
        return userNotificationCounts;
    }

    @Override
    public Observable<Boolean> isShowingAccountBadge() {
        return isShowingAccountBadge;
    }

    @Override
    public Observable<MainViewPagerAdapter.MenuOption> getTab() {
        return tab;
    }

    @Override
    public void setTab(MainViewPagerAdapter.MenuOption menuOption) {
        // Snap has no Tab, so passing it makes toTab throw IllegalArgumentException before the
        // repo is touched.
        mainTabRepo.setTab(toTab(menuOption));
    }

    /**
     * Shop maps to Cars, and the other tabs keep their names.
     */
    private MainViewPagerAdapter.MenuOption toMenuOption(MainTabRepo.Tab tab) {
        MainViewPagerAdapter.MenuOption menuOption;
        switch(tab) {
              case Shop:
                  menuOption = MainViewPagerAdapter.MenuOption.Cars;
                  break;
              case Inbox:
                  menuOption = MainViewPagerAdapter.MenuOption.Inbox;
                  break;
              case Todos:
                  menuOption = MainViewPagerAdapter.MenuOption.Todos;
                  break;
              case Account:
                  menuOption = MainViewPagerAdapter.MenuOption.Account;
                  break;
              default:
                  throw new NoWhenBranchMatchedException();
        }
        return menuOption;
    }

    /**
     * Inverse of toMenuOption: Cars becomes Shop, and Snap is rejected because no Tab stands for
     * it.
     */
    private MainTabRepo.Tab toTab(MainViewPagerAdapter.MenuOption menuOption) {
        MainTabRepo.Tab tab;
        switch(menuOption) {
            case Account:
                tab = MainTabRepo.Tab.Account;
                break;
            case Todos:
                tab = MainTabRepo.Tab.Todos;
                break;
            case Cars:
                tab = MainTabRepo.Tab.Shop;
                break;
            case Inbox:
                tab = MainTabRepo.Tab.Inbox;
                break;
            case Snap:
                throw new IllegalArgumentException("Snap does not map to a Tab");
            default:
                throw new NoWhenBranchMatchedException();

        }
        return tab;
    }

    @Inject
    public MainActivityViewModel(BadgeCountManager badgeCountManager,
                                 MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> accountViewModel,
                                 MainTabRepo mainTabRepo) {
        this.mainTabRepo = mainTabRepo;
        userNotificationCounts = badgeCountManager.getUnreadCounts();
        // Only AuthViewState passes, and other states emit nothing. flatMapIterable fans each
        // state out to its BadgeActionState items, so a state with badge counts 0 and 3 emits
        // false and then true, and a state with no such items emits nothing.
        Observable<Boolean> isShowingBadge = accountViewModel.getViewState().ofType(AccountOverviewMVI.ViewState.AuthViewState.class)
            .flatMapIterable(authState -> CollectionsKt.filterIsInstance(authState.getRecyclerItemStates(), BadgeActionAdapter.BadgeActionAdapterCompanion.BadgeActionState.class))
            .map(state -> state.getBadgeCount() > 0);
        isShowingAccountBadge = isShowingBadge;
        Observable<MainViewPagerAdapter.MenuOption> menuOptions = this.mainTabRepo.getTabs()
            .map(this::toMenuOption);
        tab = menuOptions;
    }
}
