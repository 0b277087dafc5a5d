/*
 * Converts OfferBuilderActivityArgs, a listing id plus a BuyingPower, to and from Intent extras
 * and Bundles under two fixed keys. Writing is done directly here. Reading from an Intent or at
 * onCreate is handed to ActivityArgsFactory.Resolver together with this instance, and the resolver
 * can then use fromBundle. The keys used when writing must match those read in fromBundle, or
 * values come back as defaults.
 */
package com.prilelin.features.offer.builder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prilelin.api.models.BuyingPower;
import com.prilelin.util.activity.ActivityArgsFactory;

import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderActivityArgsSerialization implements ActivityArgsFactory<OfferBuilderActivityArgs> {

    /**
     * Shared by all write and read methods; renaming one side alone breaks round-tripping.
     */
    private static final String KEY_LISTING_ID = "listing_id";
    private static final String KEY_BUYING_POWER = "buying_power";
    public static final OfferBuilderActivityArgsSerialization INSTANCE = new OfferBuilderActivityArgsSerialization();

    private OfferBuilderActivityArgsSerialization() {
    }

    @Override
    public OfferBuilderActivityArgs fromIntentExtras(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return ActivityArgsFactory.Resolver.resolveFromIntent(this, intent);
    }

    @Override
    public OfferBuilderActivityArgs fromOnCreate(Bundle bundle, Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Only the activity is checked; the bundle may be null, and the resolver decides how to
        // handle that.
        return ActivityArgsFactory.Resolver.resolve(this, bundle, activity);
    }

    @Override
    public void toIntentExtras(Intent intent, OfferBuilderActivityArgs args) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // The listing id is written as an int so that Bundle.getInt in fromBundle reads it back.
        intent.putExtra(KEY_LISTING_ID, args.getListingId());
        intent.putExtra(KEY_BUYING_POWER, args.getBuyingPower());
    }

    @Override
    public void toBundle(Bundle outBundle, OfferBuilderActivityArgs args) {
        Intrinsics.checkParameterIsNotNull(outBundle, "outBundle");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // Mirrors toIntentExtras key for key, so a saved-state Bundle and Intent extras can be
        // read the same way.
        outBundle.putInt(KEY_LISTING_ID, args.getListingId());
        outBundle.putParcelable(KEY_BUYING_POWER, args.getBuyingPower());
    }

    @Override
    public OfferBuilderActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Bundle.getInt returns 0 for an absent key and getParcelable returns null, so missing
        // args produce listing id 0 and a null buying power instead of an error.
        int listingId = bundle.getInt(KEY_LISTING_ID);
        BuyingPower buyingPower = (BuyingPower) bundle.getParcelable(KEY_BUYING_POWER);
        return new OfferBuilderActivityArgs(listingId, buyingPower);
    }
}
