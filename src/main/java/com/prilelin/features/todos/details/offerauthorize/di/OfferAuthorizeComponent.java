package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.features.todos.details.offerauthorize.ui.OfferAuthorizeActivity;

/**
 * Component that injects the OfferAuthorizeActivity.
 */
public interface OfferAuthorizeComponent {
    /**
     * Injects the dependencies of the given activity.
     */
    void inject(OfferAuthorizeActivity target);
}
