/*
 * Reduces each tab selection event to the selected tab's position, which TabViewIntentMapper then
 * turns into a checking or savings intent.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import android.support.design.widget.TabLayout;

import com.jakewharton.rxbinding2.support.design.widget.TabLayoutSelectionEvent;

import io.reactivex.functions.Function;

final class TabPositionMapper implements Function<TabLayoutSelectionEvent, Integer> {
    public static final TabPositionMapper INSTANCE = new TabPositionMapper();

    TabPositionMapper() {
    }

    @Override
    public final Integer apply(TabLayoutSelectionEvent tabSelectionEvent) {
        TabLayout.Tab tab = tabSelectionEvent.tab();
        // The position is zero-based, so the first tab yields 0.
        return Integer.valueOf(tab.getPosition());
    }
}
