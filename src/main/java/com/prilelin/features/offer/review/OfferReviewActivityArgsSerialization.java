/*
 * Converts OfferReviewActivityArgs, a listing id and an offer id, to and from Bundles and Intent
 * extras, using two string keys. fromIntentExtras and fromOnCreate hand the choice of source to
 * ActivityArgsFactory.Resolver. The class is used through its single INSTANCE.
 */
package com.prilelin.features.offer.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilelin.util.activity.ActivityArgsFactory;

public final class OfferReviewActivityArgsSerialization
  implements ActivityArgsFactory<OfferReviewActivityArgs>
{
  public static final OfferReviewActivityArgsSerialization INSTANCE;
  
  static
  {
    INSTANCE = new OfferReviewActivityArgsSerialization();
  }
  
  private OfferReviewActivityArgsSerialization() {}
  
  @Override
  public final OfferReviewActivityArgs fromBundle(Bundle bundle)
  {
    // Bundle.getInt returns 0 for a missing key, so absent ids become 0 rather than failing.
    int offerId = bundle.getInt(BundleKeys.OFFER_ID);
    int listingId = bundle.getInt(BundleKeys.LISTING_ID);
    return new OfferReviewActivityArgs(listingId, offerId);
  }
  
  @Override
  public final OfferReviewActivityArgs fromIntentExtras(Intent intent)
  {
    return ActivityArgsFactory.Resolver.resolveFromIntent(this, intent);
  }
  
  @Override
  public final OfferReviewActivityArgs fromOnCreate(Bundle bundle, Activity activity)
  {
    return ActivityArgsFactory.Resolver.resolve(this, bundle, activity);
  }
  
  @Override
  public final void toBundle(Bundle outBundle, OfferReviewActivityArgs args)
  {
    // Writes the same keys fromBundle reads, so a saved state round-trips to equal ids.
    outBundle.putInt(BundleKeys.OFFER_ID, args.getOfferId());
    outBundle.putInt(BundleKeys.LISTING_ID, args.getListingId());
  }
  
  @Override
  public final void toIntentExtras(Intent intent, OfferReviewActivityArgs args)
  {
    // The extras use the same key names as the bundle form.
    intent.putExtra(BundleKeys.LISTING_ID, args.getListingId());
    intent.putExtra(BundleKeys.OFFER_ID, args.getOfferId());
  }
  
  private static final class BundleKeys
  {
    public static final String LISTING_ID = "listing_id";
    public static final String OFFER_ID = "offer_id";
    public static final BundleKeys INSTANCE = new BundleKeys();
  }
}
