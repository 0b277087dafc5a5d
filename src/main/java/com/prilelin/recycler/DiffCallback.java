/*
 * Adapts two item lists to DiffUtil so it can work out the changes between them. Each list
 * position is compared by the hash code of its item, and a null item has no hash. Both lists are
 * read on every comparison and must not change while a diff runs.
 */
package com.prilelin.recycler;

import android.support.v7.util.DiffUtil;

import java.util.List;

public final class DiffCallback<T> extends DiffUtil.Callback {
    private final List<T> oldItems;
    private final List<T> newItems;

    public DiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        // The unchecked casts are only used for reading, so no element of the wrong type can be
        // added to either list through these fields.
        this.oldItems = (List<T>) oldItems;
        this.newItems = (List<T>) newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    // Items are compared by their hash codes.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldItems.get(oldItemPosition);
        Integer oldHash;
        if (oldItem != null) {
            oldHash = oldItem.hashCode();
        } else {
            oldHash = null;
        }

        T newItem = newItems.get(newItemPosition);
        Integer newHash;
        if (newItem != null) {
            newHash = newItem.hashCode();
        } else {
            newHash = null;
        }

        // Two nulls match, and a null never matches a non-null item. Unequal items with the same
        // hash, for example both 42, still count as the same item.
        return oldHash == null ? newHash == null : oldHash.equals(newHash);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This uses the same hash test as areItemsTheSame, so any pair judged to be the same item
        // is also judged unchanged, and DiffUtil never reports it as changed.
        T oldItem = oldItems.get(oldItemPosition);
        Integer oldHash;
        if (oldItem != null) {
            oldHash = oldItem.hashCode();
        } else {
            oldHash = null;
        }

        T newItem = newItems.get(newItemPosition);
        Integer newHash;
        if (newItem != null) {
            newHash = newItem.hashCode();
        } else {
            newHash = null;
        }

        return oldHash == null ? newHash == null : oldHash.equals(newHash);
    }
}
