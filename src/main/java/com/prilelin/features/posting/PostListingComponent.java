/*
 * Declares that a PostListingActivity can receive its injected fields.
 */
package com.prilelin.features.posting;

public interface PostListingComponent {
    void inject(PostListingActivity activity);
}
