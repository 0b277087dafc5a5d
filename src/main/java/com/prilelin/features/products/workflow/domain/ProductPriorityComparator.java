/*
 * Orders products by ascending priority; ApiProductsFetcher uses it to sort fetched lists.
 */
package com.prilelin.features.products.workflow.domain;

import com.prilelin.api.models.Product;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to Product, so any other type throws ClassCastException.
        // Priorities 2 and 5 give a negative result, so 2 comes first.
        return ComparisonsKt.compareValues(Integer.valueOf(((Product) t).getPriority()), Integer.valueOf(((Product) t2).getPriority()));
    }
}
