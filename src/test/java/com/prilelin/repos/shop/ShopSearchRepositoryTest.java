/*
 * Starts the stub server and builds the app's API client with its own Gson converter and a plain
 * OkHttp client. It then runs a shop search filtered to the make "Honda" through the repository,
 * blocking for the answer.
 */
package com.prilelin.repos.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.Environments;
import com.prilelin.api.models.ShopListing;
import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.api.responses.shop.SearchListingsResponse;

import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/** A search through the app's shop API client against the stand-in back end returns just the listings that match. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchRepositoryTest {

  @Test
  public void aSearchReturnsTheListingsThatMatch() throws Exception {
    StubServer.start();
    BlinkerApi api = new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(),
        Environments.PRODUCTION);
    ShopSearchRequest request = new ShopSearchRequest(20, 1, null, null, Collections.singletonList("Honda"),
        null, null, null, null);
    // blockingGet waits on the test thread for the repository's single answer.
    SearchListingsResponse response = new ShopSearchRepository(api.getShopApi()).searchListings(request).blockingGet();
    // Without this check, an empty result would pass the loop below untested.
    assertFalse(response.getResults().isEmpty());
    for (ShopListing listing : response.getResults()) {
      // The headline doubles as the failure message, naming the listing that slipped through the
      // filter.
      assertTrue(listing.getHeadline(), listing.getHeadline().contains("Honda"));
    }
  }
}
