/*
 * Maps pager positions to list items for a looping pager; subclasses only supply createItemView
 * for a single item.
 */
package com.prilelin.widgets;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.List;

// Wraps the items with a copy of the last item in front and of the first item behind
public abstract class LoopPagerAdapter<T> extends PagerAdapter {
    private List<T> items;

    public LoopPagerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int lastPosition = items.size() - 1;
        // Example with [A, B, C]: lastPosition is 2, so positions 0 to 4 give C, A, B, C, A.
        if (position == 0) {
            return createItemView(container, items.get(lastPosition));
        } else if (position == lastPosition + 2) {
            return createItemView(container, items.get(0));
        } else {
            return createItemView(container, items.get(position - 1));
        }
    }

    @Override
    public int getCount() {
        int count = items.size();
        // A list of zero or one item gets no copies, since there is nothing to wrap to.
        return count <= 1 ? count : count + 2;
    }

    public int getRealCount() {
        return items.size();
    }

    public int toRealPosition(int position) {
        int count = getRealCount();
        // Any negative position maps to the last index and any position at or past the count maps
        // to 0; an empty list yields 0.
        if (count == 0 || position >= count) {
            return 0;
        }

        return position < 0 ? count - 1 : position;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected abstract Object createItemView(ViewGroup container, T content);
}
