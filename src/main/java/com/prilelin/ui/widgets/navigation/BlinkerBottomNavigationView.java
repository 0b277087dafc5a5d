/*
 * Extends the support library bottom navigation bar by reaching into its private menu view and
 * item views through reflection. The constructor caches those views lazily, turns off item
 * shifting and scaling, sets the label visibility mode and text appearance, and fixes icon
 * scaling. Badges are created on first show and kept in a per-item list sized at construction.
 * attachViewPager links bar and pager both ways: a weakly held page listener clicks the matching
 * item when the page changes, and a wrapping selection listener moves the pager when an item is
 * picked, once any earlier listener agrees.
 */
package com.prilelin.ui.widgets.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.ui.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerBottomNavigationView extends BottomNavigationView {
   /**
    * One slot per menu button, null until showBadge first creates that badge; the size is fixed at
    * construction.
    */
   private final List<BottomNavBadgeView> badgeViews;
   /**
    * Lazy so the reflective lookup runs once, on first use; a failed lookup throws
    * NullPointerException from the initializer.
    */
   private final Lazy<BottomNavigationMenuView> menuViewLazy;
   private final Lazy<BottomNavigationItemView[]> menuButtonsLazy;
   private ViewPager pager;
   private BlinkerBottomNavigationView.WeakPageChangeListener pageListener;
   private BlinkerBottomNavigationView.PagerSyncNavigationListener navigationListener;

   /**
    * The anonymous lazy initializers call these static bridges to reach private members.
    */
   public static final BottomNavigationMenuView getMenuViewOf(BlinkerBottomNavigationView view) {
      return view.getMenuView();
   }

   public static final Object getPrivateFieldOf(BlinkerBottomNavigationView view, Class owner, Object instance, String fieldName) {
      return view.getPrivateField(owner, instance, fieldName);
   }

   public BlinkerBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with
      // R.attr.bottomNavStyle; the one-argument constructor passes 6 so both are defaulted, the
      // two-argument one passes 4.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.bottomNavStyle : defStyleAttr);
   }

   public BlinkerBottomNavigationView(Context context) {
      this(context, null, 0, 6, null);
   }

   public BlinkerBottomNavigationView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public BlinkerBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The support library keeps the menu view and its item views private, so they are read by reflection.
      this.menuViewLazy = LazyKt.lazy(new Function0<BottomNavigationMenuView>() {
         @Override
         public BottomNavigationMenuView invoke() {
            Object menuView = BlinkerBottomNavigationView.getPrivateFieldOf(BlinkerBottomNavigationView.this, BottomNavigationView.class, BlinkerBottomNavigationView.this, "menuView");
            if (menuView == null) {
               throw new NullPointerException();
            }

            return (BottomNavigationMenuView)menuView;
         }
      });
      this.menuButtonsLazy = LazyKt.lazy(new Function0<BottomNavigationItemView[]>() {
         @Override
         public BottomNavigationItemView[] invoke() {
            // Uses the runtime class of the menu view because getDeclaredField looks only at the
            // exact class given.
            Object buttons = BlinkerBottomNavigationView.getPrivateFieldOf(BlinkerBottomNavigationView.this, BlinkerBottomNavigationView.getMenuViewOf(BlinkerBottomNavigationView.this).getClass(), BlinkerBottomNavigationView.getMenuViewOf(BlinkerBottomNavigationView.this), "buttons");
            if (buttons == null) {
               throw new NullPointerException();
            }

            return (BottomNavigationItemView[])buttons;
         }
      });
      // Reading the count forces both lazy lookups here, so a missing private field fails
      // construction at once.
      int itemCount = this.getItemCount();
      ArrayList<BottomNavBadgeView> badges = new ArrayList<>(itemCount);

      // ArrayList.set needs an existing slot, so every index is filled with null before showBadge
      // can store into it.
      for(int i = 0; i < itemCount; ++i) {
         badges.add(null);
      }

      this.badgeViews = badges;
      this.pageListener = new BlinkerBottomNavigationView.WeakPageChangeListener(this);
      // Each of these steps writes private state and ends with updateMenuView so the bar lays out
      // again with the new values.
      this.disableShifting(false);
      this.applyLabelVisibility(false);
      this.setFontStyle(R.style.TextAppearance_Blinker_BottomNavigationView);
      BottomNavigationItemView[] buttons = this.getMenuButtons();

      for(BottomNavigationItemView button : buttons) {
         // A null icon means the field lookup failed; that button keeps its scale type.
         ImageView icon = (ImageView)this.getPrivateField(button.getClass(), button, "icon");
         if (icon != null) {
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
         }
      }

   }

   private final BottomNavigationMenuView getMenuView() {
      return this.menuViewLazy.getValue();
   }

   public final BottomNavigationItemView[] getMenuButtons() {
      return this.menuButtonsLazy.getValue();
   }

   /**
    * menuIndex must be below the item count taken at construction, or the list throws
    * IndexOutOfBoundsException.
    */
   public final void showBadge(int menuIndex) {
      if (this.badgeViews.get(menuIndex) == null) {
         Context context = this.getContext();
         // The badge is built once and attached to the button at the same index; later calls reuse
         // it.
         this.badgeViews.set(menuIndex, (new BottomNavBadgeView(context, null, 0)).attachTo(this.getMenuButtons()[menuIndex]));
      }

      BottomNavBadgeView badge = this.badgeViews.get(menuIndex);
      if (badge != null) {
         badge.setBadgeVisible(true);
      }

   }

   public final void hideBadge(int menuIndex) {
      // Unlike showBadge this never creates a badge, so hiding an item that was never shown does
      // nothing.
      BottomNavBadgeView badge = this.badgeViews.get(menuIndex);
      if (badge != null) {
         badge.setBadgeVisible(false);
      }

      badge = this.badgeViews.get(menuIndex);
      if (badge != null) {
         badge.invalidate();
      }

   }

   /**
    * For slots null, visible, hidden, visible the result is [1, 3]; it is empty when no badge is
    * shown.
    */
   public final int[] getBadgeVisibleIndexes() {
      List<Integer> visibleIndexes = new ArrayList<>();

      for(int i = 0; i < this.badgeViews.size(); ++i) {
         Integer index = BadgeIndexMapper.INSTANCE.badgeIndexIfVisible(i, this.badgeViews.get(i));
         if (index != null) {
            visibleIndexes.add(index);
         }
      }

      int[] result = new int[visibleIndexes.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = visibleIndexes.get(i);
      }

      return result;
   }

   public final int getItemCount() {
      return this.getMenuButtons().length;
   }

   /**
    * Scans only as many menu items as there are buttons and returns -1 when none is checked.
    */
   public final int getCurrentSelectedIndex() {
      int buttonCount = this.getMenuButtons().length;

      for(int index = 0; index < buttonCount; ++index) {
         MenuItem item = this.getMenu().getItem(index);
         if (item.isChecked()) {
            return index;
         }
      }

      return -1;
   }

   public final void setCurrentItem(int index) {
      if (index < 0 || index >= this.getMaxItemCount()) {
         throw new ArrayIndexOutOfBoundsException("Index " + index + " is out of range for BottomNavigationView menu list");
      }

      // Calls the menu view's own private click listener with the button, so selection takes the
      // same path as a tap, including the selected-item listener; if the listener cannot be read,
      // nothing happens.
      View.OnClickListener clickListener = (View.OnClickListener)this.getPrivateField(this.getMenuView().getClass(), this.getMenuView(), "onClickListener");
      if (clickListener != null) {
         clickListener.onClick(this.getMenuButtons()[index]);
      }
   }

   @SuppressLint({"RestrictedApi"})
   private final void disableShifting(boolean shiftingMode) {
      // Only the false case acts; true leaves the bar as the library set it.
      if (!shiftingMode) {
         BottomNavigationItemView[] buttons = this.getMenuButtons();

         for(BottomNavigationItemView button : buttons) {
            // Zero shift and scale factors of 1 stop selection from moving or resizing the item.
            this.setPrivateField(button.getClass(), button, "shiftAmount", 0);
            this.setPrivateField(button.getClass(), button, "scaleUpFactor", 1);
            this.setPrivateField(button.getClass(), button, "scaleDownFactor", 1);
         }

         this.getMenuView().updateMenuView();
      }

   }

   @SuppressLint({"RestrictedApi"})
   private final void applyLabelVisibility(boolean visibleLabel) {
      if (!visibleLabel) {
         this.setPrivateField(this.getMenuView().getClass(), this.getMenuView(), "labelVisibilityMode", 1);
         this.getMenuView().updateMenuView();
      }

   }

   @SuppressLint({"RestrictedApi"})
   private final void setFontStyle(int style) {
      int itemCount = this.getItemCount();

      for(int i = 0; i < itemCount; ++i) {
         // Both labels of each item get the style; a failed label lookup throws
         // NullPointerException instead of being skipped.
         TextView label = this.getSmallLabel(i);
         if (label == null) {
            throw new NullPointerException();
         }

         TextViewCompat.setTextAppearance(label, style);
         label = this.getLargeLabel(i);
         if (label == null) {
            throw new NullPointerException();
         }

         TextViewCompat.setTextAppearance(label, style);
      }

      this.getMenuView().updateMenuView();
   }

   public final TextView getSmallLabel(int position) {
      // Looks the field up on BottomNavigationItemView itself, not on the runtime class; null if
      // the lookup fails.
      return (TextView)this.getPrivateField(BottomNavigationItemView.class, this.getMenuButtons()[position], "smallLabel");
   }

   public final TextView getLargeLabel(int position) {
      return (TextView)this.getPrivateField(BottomNavigationItemView.class, this.getMenuButtons()[position], "largeLabel");
   }

   /**
    * getDeclaredField finds only fields declared by owner itself, not inherited ones, so callers
    * pass the declaring class. A missing field or an access failure prints a stack trace and
    * returns null.
    */
   private final Object getPrivateField(Class<?> owner, Object instance, String fieldName) {
      try {
         Field field = owner.getDeclaredField(fieldName);
         field.setAccessible(true);
         return field.get(instance);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * Failures are only printed, so a field that is not found leaves the view unchanged without any
    * error. Field.set unboxes the boxed value for a primitive field.
    */
   private final void setPrivateField(Class<?> owner, Object instance, String fieldName, Object value) {
      try {
         Field field = owner.getDeclaredField(fieldName);
         field.setAccessible(true);
         field.set(instance, value);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

   }

   /**
    * Any earlier selected-item listener must be set before this call, because it is read here and
    * wrapped as the delegate.
    */
   public final void attachViewPager(ViewPager pager, boolean smoothScroll) {
      this.pager = pager;
      pager.addOnPageChangeListener(this.pageListener);
      this.navigationListener = new BlinkerBottomNavigationView.PagerSyncNavigationListener(pager, this, smoothScroll, this.getOnNavigationItemSelectedListener());
      // Calls super directly so the wrapper is what the bar invokes on selection.
      super.setOnNavigationItemSelectedListener(this.navigationListener);
   }

   private final OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
      return (OnNavigationItemSelectedListener)this.getPrivateField(BottomNavigationView.class, this, "selectedListener");
   }

   /**
    * Turns item selection into pager moves; item ids map to menu positions, which double as page
    * numbers.
    */
   private static final class PagerSyncNavigationListener implements OnNavigationItemSelectedListener {
      private final SparseIntArray indexMap;
      private final WeakReference<ViewPager> pagerRef;
      private final boolean smoothScroll;
      private OnNavigationItemSelectedListener delegateListener;
      /**
       * Holds the page index of the last successful move, -1 until the first one.
       */
      private int lastSelectedId;

      @Override
      public boolean onNavigationItemSelected(MenuItem item) {
         // SparseIntArray gives 0 for an id it does not hold, so an unknown item maps to the first
         // page.
         int index = this.indexMap.get(item.getItemId());
         // Picking the page already reached returns true without calling the delegate or moving
         // the pager.
         if (this.lastSelectedId == index) {
            return true;
         }

         if (this.delegateListener != null) {
            OnNavigationItemSelectedListener delegate = this.delegateListener;
            if (delegate == null) {
               throw new NullPointerException();
            }

            // A delegate answering false vetoes: the pager stays put and lastSelectedId is
            // unchanged, so the same item can be tried again.
            if (!delegate.onNavigationItemSelected(item)) {
               return false;
            }
         }

         ViewPager viewPager = this.pagerRef.get();
         // The pager is held weakly; once it has been collected, the selection is refused.
         if (viewPager == null) {
            return false;
         }

         viewPager.setCurrentItem(this.indexMap.get(item.getItemId()), this.smoothScroll);
         this.lastSelectedId = index;
         return true;
      }

      public PagerSyncNavigationListener(ViewPager pager, BlinkerBottomNavigationView bottomNav, boolean smoothScroll, OnNavigationItemSelectedListener delegateListener) {
         this.smoothScroll = smoothScroll;
         this.delegateListener = delegateListener;
         this.pagerRef = new WeakReference<>(pager);
         this.lastSelectedId = -1;
         Menu menu = bottomNav.getMenu();
         this.indexMap = new SparseIntArray(menu.size());
         int size = menu.size();

         // Maps each menu item id to its position, which is also the pager page.
         for(int i = 0; i < size; ++i) {
            // With item ids 10, 20, 30 the map holds 10 to 0, 20 to 1, 30 to 2.
            MenuItem menuItem = menu.getItem(i);
            this.indexMap.put(menuItem.getItemId(), i);
         }

      }
   }

   /**
    * The pager's side of the link holds the bar weakly, so the pager's listener list does not keep
    * the bar alive; only page selection is acted on.
    */
   private static final class WeakPageChangeListener implements ViewPager.OnPageChangeListener {
      private final WeakReference<BlinkerBottomNavigationView> bottomNavRef;

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
         BlinkerBottomNavigationView bottomNav = this.bottomNavRef.get();
         if (bottomNav != null) {
            // Goes through the simulated click, which reaches PagerSyncNavigationListener when a
            // pager is attached.
            bottomNav.setCurrentItem(position);
         }

      }

      public WeakPageChangeListener(BlinkerBottomNavigationView bottomNav) {
         this.bottomNavRef = new WeakReference<>(bottomNav);
      }
   }
}
