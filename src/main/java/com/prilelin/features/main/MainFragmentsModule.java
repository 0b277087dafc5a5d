package com.prilelin.features.main;

import com.prilelin.features.account.overview.ui.AccountOverviewFragment;
import com.prilelin.features.inbox2.view.InboxFragment;
import com.prilelin.features.main.shop.ShopFragment;
import com.prilelin.features.main.shop.discover.ShopDiscoverFragment;
import com.prilelin.mycars.view.GarageFragment;
import com.prilelin.todos.view.TodosFragment;

public abstract class MainFragmentsModule {

  public abstract ShopFragment contributeShopFragment();

  public abstract ShopDiscoverFragment contributeShopDiscoverFragment();

  public abstract AccountOverviewFragment contributeAccountOverviewFragment();

  public abstract InboxFragment contributeInboxFragment();

  public abstract TodosFragment contributeTodosFragment();

  /**
   * The method is named MyCars while its type is GarageFragment; the matching binding class keeps
   * the MyCars name.
   */
  public abstract GarageFragment contributeMyCarsFragment();
}
