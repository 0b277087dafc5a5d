/*
 * Keeps the selected main tab in a BehaviorRelay. setTab pushes a tab into the relay. getTabs
 * returns that same relay typed as an Observable, so each subscriber first receives the latest tab
 * and then every later one.
 */
package com.prilelin.features.main.data;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabRepoImpl implements MainTabRepo {

    private final BehaviorRelay<MainTabRepo.Tab> tabRelay;
    private final Observable<MainTabRepo.Tab> tabs;

    @Inject
    public MainTabRepoImpl() {
        // The relay starts empty, so subscribers receive nothing until the first setTab.
        BehaviorRelay<MainTabRepo.Tab> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<T>()");
        this.tabRelay = relay;
        this.tabs = (Observable) tabRelay;
    }

    @Override
    public Observable<MainTabRepo.Tab> getTabs() {
        return this.tabs;
    }

    @Override
    public void setTab(MainTabRepo.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // A null tab is rejected by the check above.
        tabRelay.accept(tab);
    }
}
