/*
 * Acts as the adapter delegate for shop listing items. It reports ShopListingModel as the data
 * type it handles, inflates a ShopListingViewHolder inside the given parent, and binds a model to
 * that holder.
 */
package com.prilelin.features.main.shop.details.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilelin.features.main.shop.ShopListingModel;
import com.prilelin.features.main.shop.ShopListingViewHolder;
import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

public final class ShopListAdapter implements AdapterDelegate {

  private static final Class<?> dataType = ShopListingModel.class;

  private ShopListAdapter() {}

  /**
   * This is the one shared instance; the private constructor prevents any others.
   */
  public static final ShopListAdapter INSTANCE = new ShopListAdapter();

  @Override public Class<?> getDataType() {
    return dataType;
  }

  @Override public ShopListingViewHolder onCreateViewHolder(ViewGroup parent) {
    ShopListingViewHolder.Companion companion = ShopListingViewHolder.Companion;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ShopListingViewHolder(inflater, parent);
  }

  @Override public void onBindViewHolder(Object item, int position,
      RecyclerView.ViewHolder holder, List<?> payloads) {
    // Both type checks must pass before binding happens. A mismatched item or holder is skipped
    // without error, so the holder keeps its old content. Position and payloads are ignored.
    if ((item instanceof ShopListingModel) && (holder instanceof ShopListingViewHolder)) {
      ((ShopListingViewHolder) holder).bind((ShopListingModel) item);
    }
  }
}
