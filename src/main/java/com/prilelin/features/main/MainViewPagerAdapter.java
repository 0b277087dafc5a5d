/*
 * Feeds the main screen's pager one fragment per tab, with tab titles read from a string-array
 * resource. The Snap slot has no fragment. instantiateItem returns an Integer placeholder for it,
 * and isViewFromObject and destroyItem both recognise that Integer, so the pager never treats it
 * as a fragment page. MenuOption fixes each tab's pager position, and fromPosition maps a position
 * back to its option.
 */
package com.prilelin.features.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.features.account.overview.ui.AccountOverviewFragment;
import com.prilelin.features.inbox2.view.InboxFragment;
import com.prilelin.features.main.shop.ShopFragment;
import com.prilelin.models.action.MyCarsAction;
import com.prilelin.todos.view.TodosFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewPagerAdapter extends FragmentPagerAdapter {
   /**
    * Used only when the Cars page's ShopFragment is created. The constructor does not check it, so
    * it may be null.
    */
   private final MyCarsAction shopDeeplinkAction;
   private final String[] tabs;

   public final Fragment getItem(int position) {
      return (Fragment)(position == MainViewPagerAdapter.MenuOption.Cars.getIndex() ? ShopFragment.Companion.newInstance(this.shopDeeplinkAction) : (position == MainViewPagerAdapter.MenuOption.Todos.getIndex() ? TodosFragment.companion.create() : (position == MainViewPagerAdapter.MenuOption.Inbox.getIndex() ? InboxFragment.Companion.newInstance() : (position == MainViewPagerAdapter.MenuOption.Account.getIndex() ? AccountOverviewFragment.Companion.newInstance() : null))));
   }

   /**
    * Page count comes from the title array, not from MenuOption. The array therefore sets how many
    * pages exist, and any position past 4 gets a null fragment.
    */
   public final int getCount() {
      return this.tabs.length;
   }

   /**
    * Indexes the title array directly, so a position outside it throws
    * ArrayIndexOutOfBoundsException.
    */
   public final CharSequence getPageTitle(int position) {
      return this.tabs[position];
   }

   public Object instantiateItem(ViewGroup container, int position) {
      Intrinsics.checkParameterIsNotNull(container, "container");
      Object item;
      // The Snap tab has no fragment; a plain Integer stands in for it
      if (position == MainViewPagerAdapter.MenuOption.Snap.getIndex()) {
         // The 0 is autoboxed to an Integer. Only its type matters, because the other overrides
         // test instanceof Integer, never the value.
         item = 0;
      } else {
         item = super.instantiateItem(container, position);
      }

      Intrinsics.checkExpressionValueIsNotNull(item, "if (position == Snap.ind\u2026Item(container, position)");
      return item;
   }

   public boolean isViewFromObject(View view, Object object) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(object, "obj");
      // An Integer placeholder never matches a view, so the Snap slot shows nothing. Fragments
      // fall through to the default view check.
      return !(object instanceof Integer) && super.isViewFromObject(view, object);
   }

   public void destroyItem(ViewGroup container, int position, Object object) {
      Intrinsics.checkParameterIsNotNull(container, "container");
      Intrinsics.checkParameterIsNotNull(object, "obj");
      // Only real fragments go to the base class for removal, since the placeholder has nothing to
      // detach.
      if(!(object instanceof Integer)) {
         super.destroyItem(container, position, object);
      }
   }

   public MainViewPagerAdapter(FragmentManager fm, Context context, MyCarsAction shopDeeplinkAction) {
      super(fm);
      Intrinsics.checkParameterIsNotNull(fm, "fm");
      Intrinsics.checkParameterIsNotNull(context, "context");

      this.shopDeeplinkAction = shopDeeplinkAction;
      // Titles are loaded once at construction. Their order must match the MenuOption indexes,
      // because getPageTitle and getItem both look up by the same position.
      String[] tabTitles = context.getResources().getStringArray(R.array.tabs_main);
      Intrinsics.checkExpressionValueIsNotNull(tabTitles, "context.resources.getStr\u2026gArray(R.array.tabs_main)");
      this.tabs = tabTitles;
   }

   /**
    * Each constant's index is its pager position, numbered 0 to 4 in declaration order.
    */
   public static enum MenuOption {
      Cars(0),
      Inbox(1),
      Snap(2),
      Todos(3),
      Account(4);

      public static final MainViewPagerAdapter.MenuOption.Companion Companion = new MainViewPagerAdapter.MenuOption.Companion();
      private final int index;

      public final int getIndex() {
         return this.index;
      }

      /**
       * Static shortcut that delegates to the Companion lookup.
       */
      public static final MainViewPagerAdapter.MenuOption fromPosition(int index) {
         return Companion.fromPosition(index);
      }

      private MenuOption(int index) {
         this.index = index;
      }

      public static final class Companion {
         public final MainViewPagerAdapter.MenuOption fromPosition(int index) {
            MainViewPagerAdapter.MenuOption[] options = MainViewPagerAdapter.MenuOption.values();
            int count = options.length;

            MainViewPagerAdapter.MenuOption option;
            boolean matches;
            for(int i = 0; i < count; ++i) {
               option = options[i];
               if (option.getIndex() == index) {
                  matches = true;
               } else {
                  matches = false;
               }

               if (matches) {
                  return option;
               }
            }

            String message = "No MenuOption for index " + index + ". Items are: " + Arrays.toString(MainViewPagerAdapter.MenuOption.values());
            throw new IllegalArgumentException(message.toString());
         }

         private Companion() {
         }
      }
   }
}
