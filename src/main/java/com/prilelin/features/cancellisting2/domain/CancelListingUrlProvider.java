/*
 * Supplies the URL that the cancel-listing web page is first loaded from.
 */
package com.prilelin.features.cancellisting2.domain;

public interface CancelListingUrlProvider {

    public String getInitialUrl();

}
