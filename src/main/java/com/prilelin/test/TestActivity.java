/*
 * Activity that only inflates the test layout. It also keeps a lazily built map from view id to
 * view, so repeated lookups of an id that is found call findViewById once.
 */
package com.prilelin.test;

import android.os.Bundle;
import android.view.View;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity;

import java.util.HashMap;

public final class TestActivity extends BaseRxActivity {
  /**
   * Raw map keyed by boxed view id. It stays null until the first lookup creates it.
   */
  private HashMap _$_findViewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_test);
  }

  public void _$_clearFindViewByIdCache() {
    if(this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  public View _$_findCachedViewById(int viewId) {
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view;
    // A null result is stored as well, but get then returns null again, so an id with no view is
    // searched afresh on each call.
    if((view = (View)this._$_findViewCache.get(Integer.valueOf(viewId))) == null) {
      view = this.findViewById(viewId);
      this._$_findViewCache.put(Integer.valueOf(viewId), view);
    }

    return view;
  }
}
