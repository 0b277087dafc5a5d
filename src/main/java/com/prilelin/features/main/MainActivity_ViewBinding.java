/*
 * Binds MainActivity's pager, bottom navigation, search container and search hint views to its
 * fields using Butter Knife, and clears them again on unbind. The single-argument constructor
 * searches the window's decor view. unbind may run only once; a second call throws because target
 * is already null.
 */
package com.prilelin.features.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity_ViewBinding;
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView;
import com.prilelin.ui.widgets.navigation.BottomNavViewPager;

public final class MainActivity_ViewBinding extends BaseRxActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequired lookups throw if the id is missing from source or, for the typed ones, if the
    // view is not of the named class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", BottomNavViewPager.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'bottomNav'", BlinkerBottomNavigationView.class);
    target.searchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'");
    target.searchHintView = Utils.findRequiredView(source, R.id.search_hint, "field 'searchHintView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.bottomNav = null;
    target.searchContainer = null;
    target.searchHintView = null;

    super.unbind();
  }
}
