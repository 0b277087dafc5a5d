/*
 * Base for account screens that sets the screen title from getTitle, which each subclass supplies,
 * once the activity is created.
 */
package com.prilelin.features.account.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prilelin.base.BaseRxFragment;

public abstract class BaseAccountFragment extends BaseRxFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = this.getTitle();
        this.setTitle(title);
    }

    protected abstract String getTitle();
}
