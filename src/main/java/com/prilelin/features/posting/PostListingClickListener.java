/*
 * Callback for the post-listing click; the posting activity implements it.
 */
package com.prilelin.features.posting;

public interface PostListingClickListener {

    void onPostListingClicked();
}
