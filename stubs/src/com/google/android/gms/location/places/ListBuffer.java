// Part of the stand-in for the legacy Places API (play-services-places, not served): the buffers' results, held in a list.
package com.google.android.gms.location.places;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class ListBuffer<T> implements DataBuffer<T>, Result {
    private final Status status;
    private List<T> items;

    ListBuffer(Status status, List<T> items) {
        this.status = status;
        this.items = new ArrayList<>(items);
    }

    @Override public Status getStatus() { return status; }
    @Override public int getCount() { return items.size(); }
    @Override public T get(int position) { return items.get(position); }
    @Override public Bundle getMetadata() { return null; }
    @Override public void close() { release(); }
    /**
     * An empty buffer counts as closed here even if it was never released, unlike Play services,
     * where only release or close closes it.
     */
    @Override public boolean isClosed() { return items.isEmpty(); }
    @Override public Iterator<T> iterator() { return new ArrayList<>(items).iterator(); }
    @Override public Iterator<T> singleRefIterator() { return iterator(); }
    @Override public void release() { items = new ArrayList<>(); }
}
