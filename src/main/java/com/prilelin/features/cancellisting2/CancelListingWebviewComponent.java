/*
 * Injection entry points that fill the activity's and the fragment's dependencies within the
 * cancel-listing scope.
 */
package com.prilelin.features.cancellisting2;

import com.prilelin.features.cancellisting2.ui.CancelListingWebviewFragment;

@CancelListingScope
public interface CancelListingWebviewComponent {
    void inject(CancelListingWebviewActivity activity);

    void inject(CancelListingWebviewFragment fragment);

}
