/*
 * Exposes main-screen state as RxJava streams (selected tab, account badge visibility, to-do
 * counts) and accepts tab changes through setTab.
 */
package com.prilelin.features.main;

import com.prilelin.api.models.TodoCounts;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Observable;

public interface MainViewModel extends ViewModelDisposable {
   Observable<MainViewPagerAdapter.MenuOption> getTab();

   Observable<Boolean> isShowingAccountBadge();

   Observable<TodoCounts> getUserNotificationCounts();

   void setTab(MainViewPagerAdapter.MenuOption tab);
}
