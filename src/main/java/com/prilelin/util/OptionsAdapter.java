/*
 * List adapter that shows each Option as a KeyCheckBoxView, checked when the option's id is in
 * checkedIds. Toggling a box logs an analytics event, then adds or removes that id. The caller's
 * list objects are kept without copying, so the selection can be read through the caller's own
 * list or getCheckedIds. A single enabled flag governs every row.
 */
package com.prilelin.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Option;
import com.prilelin.features.posting.PostingAnalyticsEvents;
import com.prilelin.widgets.KeyCheckBoxView;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends BaseAdapter {

    /**
     * Must be ArrayLists, because the setters cast to that type.
     */
    private ArrayList<Option> options;
    private ArrayList<Integer> checkedIds;
    private Context context;
    private boolean enabled = true;
    private AnalyticsTracker analytics;

    /**
     * Context and analytics are stored before the setters run.
     */
    public OptionsAdapter(Context context, List<Option> options, List<Integer> checkedIds, AnalyticsTracker analytics) {
        super();
        this.context = context;
        this.analytics = analytics;
        this.setOptions(options);
        this.setCheckedIds(checkedIds);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // hasStableIds reports true, so option ids are used as the row identity.
        return options.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled view is reused. The setters below overwrite every piece of row state from its
        // previous position.
        if (convertView == null) {
            convertView = new KeyCheckBoxView(context);
        }

        KeyCheckBoxView view = (KeyCheckBoxView) convertView;
        view.setChecked(checkedIds.contains(options.get(position).getId()));
        view.setKey(options.get(position).getName());
        // The lambda captures this row's position, so the toggle acts on the option at that
        // position.
        view.setCheckBoxListener((buttonView, isChecked) -> onCheckChanged(position, buttonView, isChecked));
        view.setKeyColor(R.color.blinker_grey_slate);
        view.setKeySize(R.dimen.blinker_text_size_headline_5);
        view.setCheckBoxEnabled(enabled);
        return view;
    }

    private void onCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {
        toggleOption(isChecked, position);
    }

    public void setOptions(List<Option> options) { this.options = (ArrayList<Option>) options; }

    public void setCheckedIds(List<Integer> checkedIds) {this.checkedIds = (ArrayList<Integer>) checkedIds; }

    public ArrayList<Integer> getCheckedIds() { return checkedIds; }

    public void toggleOption(boolean isChecked, int position) {
        // The event is tracked for both checking and unchecking, before the list changes.
        analytics.track(PostingAnalyticsEvents.deductOptionToggled);
        if (isChecked) {
            // An id already in the list would be stored a second time.
            checkedIds.add(options.get(position).getId());
        } else {
            // Casting to Integer selects remove(Object), so the id is removed by value. For
            // example, id 3 removes the value 3, not the element at index 3.
            checkedIds.remove((Integer) options.get(position).getId());
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
