/*
 * Contract for pushing the selected main tab and observing each selection as a stream.
 */
package com.prilelin.features.main.data;

import io.reactivex.Observable;

public interface MainTabRepo {

    Observable<Tab> getTabs();

    void setTab(Tab tab);

    enum Tab {
        Shop,
        Inbox,
        Todos,
        Account,
    }
}
