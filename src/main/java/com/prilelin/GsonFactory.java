/*
 * Builds the app's configured Gson. JSON names are mapped to lower_case_with_underscores, so a
 * field buyingPower is read and written as buying_power. Dates use a fixed pattern ending in a
 * literal 'Z', custom adapters handle several API model types plus Uri and primitive boolean, and
 * HTML characters are left unescaped. The builder is exposed as a Kotlin Function0 singleton so it
 * can be passed straight to lazy().
 */
package com.prilelin;

import android.net.Uri;

import com.prilelin.api.adapters.gson.BooleanTypeAdapter;
import com.prilelin.api.adapters.gson.BuyingPowerAdapter;
import com.prilelin.api.adapters.gson.ImageTypeAdapter;
import com.prilelin.api.adapters.gson.OfferOptionsAdapter;
import com.prilelin.api.adapters.gson.RangesTypeAdapter;
import com.prilelin.api.adapters.gson.UriTypeAdapter;
import com.prilelin.api.adapters.gson.VehicleAttributeJsonAdapter;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.OfferOptions;
import com.prilelin.api.models.Ranges;
import com.prilelin.api.models.VehicleAttribute;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory instance = new GsonFactory();

    @Override
    public Object invoke() {
        return createGson();
    }

    public final Gson createGson() {
        // The Boolean.TYPE registration matches primitive boolean only; boxed Boolean fields keep
        // Gson's default handling. Each call builds a new Gson instance.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").registerTypeAdapter(Ranges.class, RangesTypeAdapter.INSTANCE).registerTypeAdapter(VehicleAttribute.class, VehicleAttributeJsonAdapter.INSTANCE).registerTypeAdapter(Boolean.TYPE, BooleanTypeAdapter.INSTANCE).registerTypeAdapter(ImageType.class, ImageTypeAdapter.INSTANCE).registerTypeAdapter(Uri.class, UriTypeAdapter.INSTANCE).registerTypeAdapter(OfferOptions.class, OfferOptionsAdapter.INSTANCE).registerTypeAdapter(BuyingPower.class, BuyingPowerAdapter.INSTANCE).disableHtmlEscaping().create();
    }

    GsonFactory() {
        super(0);
    }
}
