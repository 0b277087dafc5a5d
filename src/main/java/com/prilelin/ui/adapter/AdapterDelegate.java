/*
 * Contract for one item kind in AdapterDelegatesAdapter: getDataType names the exact item class
 * handled, and the other methods create and bind that kind's view holders.
 */
package com.prilelin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public interface AdapterDelegate {
   RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

   void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<?> payloads);

   Class getDataType();
}
