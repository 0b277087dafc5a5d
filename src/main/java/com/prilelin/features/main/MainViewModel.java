package com.prilelin.features.main;

import com.prilelin.api.models.TodoCounts;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.o;

/**
 * Main screen state exposed as streams. setTab takes the tab the view selected.
 */
public interface MainViewModel extends ViewModelDisposable {
   o<MainViewPagerAdapter.MenuOption> getTab();

   o<Boolean> isShowingAccountBadge();

   o<TodoCounts> getUserNotificationCounts();

   void setTab(MainViewPagerAdapter.MenuOption tab);
}
