/*
 * Host callback for ending the screen; the activity's inherited finish satisfies it.
 */
package com.prilelin.features.cancellisting2;

public interface CancelListingWebviewNavigator {
    void finish();
}
