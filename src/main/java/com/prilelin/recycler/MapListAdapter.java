/*
 * Shows a list of string maps in a RecyclerView. Each row inflates one layout, and chosen map keys
 * are copied into chosen TextViews inside it. onCreateViewHolder inflates a row and wires its
 * click to the listener. onBindViewHolder then has the holder copy the values of its current row
 * into its views. The holder is an inner class, so it reads the adapter's rows and key and id
 * arrays directly.
 */
package com.prilelin.recycler;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Generic adapter to bind RecyclerView with a list of Maps.
 * See {@link android.widget.SimpleAdapter} for more details.
 */
public class MapListAdapter extends BaseRecyclerAdapter {
    private final List<Map<String, String>> rows;
    private final @LayoutRes int layoutResId;
    /**
     * fromKeys and toViewIds form parallel arrays: the value under fromKeys[i] goes into the view
     * with id toViewIds[i]. fromKeys must have at least as many entries as toViewIds.
     */
    private final String[] fromKeys;
    private final int[] toViewIds;
    private final ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MapViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMapViewHolder(parent, viewType);
    }

    public MapListAdapter(Context context, List<Map<String, String>> rows, @LayoutRes int layoutResId, String[] fromKeys,
                          @IdRes int[] toViewIds, ItemClickListener listener) {
        super(context);
        this.rows = rows;
        this.layoutResId = layoutResId;
        this.fromKeys = fromKeys;
        this.toViewIds = toViewIds;
        this.listener = listener;
    }

    public MapViewHolder createMapViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(layoutResId, parent, false);
        MapViewHolder holder = new MapViewHolder(itemView);
        // The holder is captured once here, but its position is read only when the row is clicked,
        // so a recycled holder reports the row it shows at that moment.
        holder.itemView.setOnClickListener(v -> notifyItemClicked(holder, v));
        return holder;
    }

    private void notifyItemClicked(MapViewHolder holder, View v) {
        // The listener is called without a null check, so one must be supplied if rows can be
        // clicked. getAdapterPosition can be RecyclerView.NO_POSITION while an adapter update is
        // still pending.
        listener.onItemClicked(holder.getAdapterPosition());
    }

    public void bindViewHolder(MapViewHolder holder, int position) {
        holder.bindRow(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class MapViewHolder extends RecyclerView.ViewHolder {
        MapViewHolder(View itemView) {
            super(itemView);
        }

        public void bindRow(int position) {
            for (int i = 0; i < toViewIds.length; i++) {
                int viewId = toViewIds[i];
                // A key that is missing from the row's map gives null, which is passed on to
                // setText.
                String text = rows.get(position).get(fromKeys[i]);

                // An id that matches no view, or matches a view that is not a TextView, fails the
                // instanceof test and is skipped.
                View view = itemView.findViewById(viewId);
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClicked(int adapterPosition);
    }
}
