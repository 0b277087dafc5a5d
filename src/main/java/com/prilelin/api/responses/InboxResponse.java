/*
 * Public-field holder pairing a list of offers with a list of listings.
 */
package com.prilelin.api.responses;

import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Offer;

import java.util.List;

public class InboxResponse {
    public List<Offer> offers;
    public List<Listing> listings;
}
