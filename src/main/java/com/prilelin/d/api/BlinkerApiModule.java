/*
 * Holds the static provider methods that this package's factories call. Two roots are built from
 * networking inputs: provideBlinkerApi forwards a GsonConverterFactory, an OkHttpClient and an
 * environment to the same-named module in com.prilelin.di, and provideAuthApi builds its own
 * Retrofit against the auth URL for that environment. provideApolloClient builds the GraphQL
 * client from the same client and environment. Every other method takes an already-built
 * BlinkerApi and returns one of its sub-APIs, so those need the BlinkerApi to be provided first.
 * Each method rejects null arguments through Intrinsics before doing any work.
 */
package com.prilelin.d.api;

import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.URLProvider;
import com.prilelin.api.apis.AddressApi;
import com.prilelin.api.apis.AffiliatesApi;
import com.prilelin.api.apis.AuthApi;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ConfigurationApi;
import com.prilelin.api.apis.ConversationApi;
import com.prilelin.api.apis.EmailApi;
import com.prilelin.api.apis.FileCabinetApi;
import com.prilelin.api.apis.FinalChecklistApi;
import com.prilelin.api.apis.GarageApi;
import com.prilelin.api.apis.IncomeApi;
import com.prilelin.api.apis.LedgerableApi;
import com.prilelin.api.apis.LegalDocumentApi;
import com.prilelin.api.apis.LienableApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.LoanConfigurationApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.apis.ProductsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.apis.ShopApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.error.Rx2ErrorHandlingCallAdapterFactory;
import com.prilelin.api.utils.Environment;
import com.prilelin.refi.ApolloClientFactory;

import com.apollographql.apollo.ApolloClient;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BlinkerApiModule {
  /**
   * None of the provider methods read this instance, because all of them are static. The private
   * constructor keeps it the only instance.
   */
  public static final BlinkerApiModule INSTANCE = new BlinkerApiModule();

  private BlinkerApiModule() {
  }

  public static final ApolloClient provideApolloClient(
    OkHttpClient client,
    @Environment String environment
  ) {
    // Both checks throw with the parameter name before any client is built, so a missing
    // environment fails here rather than inside the Apollo setup.
    Intrinsics.checkParameterIsNotNull(client, "client");
    Intrinsics.checkParameterIsNotNull(environment, "environment");
    // This ApolloClientFactory is the imported com.prilelin.refi class, not the same-named factory
    // in this package, because a single-type import takes precedence over same-package types.
    return ApolloClientFactory.getClient(client, environment);
  }

  public static final BlinkerApi provideBlinkerApi(GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient,
                                                   @Environment String environment) {
    Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
    Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
    Intrinsics.checkParameterIsNotNull(environment, "environment");
    // The fully qualified name is required because this class shares the simple name
    // BlinkerApiModule with the com.prilelin.di class.
    return com.prilelin.di.BlinkerApiModule.INSTANCE.provideApi(gsonConverterFactory, okHttpClient, environment);
  }

  /**
   * One converter factory for the component, wrapping the Gson from BlinkerGson.getGson(). Every
   * Retrofit instance built with it parses with the same settings.
   */
  @Singleton
  public static final GsonConverterFactory provideGsonConverterFactory() {
    GsonConverterFactory factory = GsonConverterFactory.create(BlinkerGson.getGson());
    // Fails fast if create returned null, so callers can rely on getting a non-null converter
    // factory.
    Intrinsics.checkExpressionValueIsNotNull(factory, "GsonConverterFactory.create(GsonProvider.gson)");
    return factory;
  }

  public static final AuthApi provideAuthApi(GsonConverterFactory gsonConverterFactory, OkHttpClient client, @Environment String environment) {
    Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
    Intrinsics.checkParameterIsNotNull(client, "client");
    Intrinsics.checkParameterIsNotNull(environment, "environment");
    // Builds a new Retrofit for authentication on every call instead of using BlinkerApi. The base
    // URL comes from URLProvider.provideAuthURL for the given environment, and the call adapter is
    // Rx2ErrorHandlingCallAdapterFactory built with the RxJava io() scheduler. Bodies are
    // converted by the passed converter factory over the given OkHttpClient.
    Object authApi = (new Retrofit.Builder())
        .baseUrl(URLProvider.INSTANCE.provideAuthURL(environment))
        .addCallAdapterFactory(
            Rx2ErrorHandlingCallAdapterFactory.create(
                io.reactivex.schedulers.Schedulers.io()
            )
        ).addConverterFactory(gsonConverterFactory).client(client)
        .build().create(AuthApi.class);
    // The proxy is held as Object, null-checked, then cast back. The cast holds because
    // create(AuthApi.class) returns an AuthApi.
    Intrinsics.checkExpressionValueIsNotNull(authApi, "retrofit.create(AuthApi::class.java)");
    return (AuthApi) authApi;
  }

  /**
   * From here on, each method is a one-step accessor. It null-checks the BlinkerApi and returns
   * what the matching getter returns, with no caching of its own.
   */
  public static final IncomeApi provideIncomeApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getIncomeApi();
  }

  public static final EmailApi provideEmailApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getEmailApi();
  }

  public static final ListingsApi provideListingsApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    // The getter is named getListingApi, in the singular, while the type and this provider use
    // Listings.
    return blinkerApi.getListingApi();
  }

  public static final BuyingPowerApi provideBuyingPowerApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getBuyingPowerApi();
  }

  public static final OffersApi provideOffersApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getOffersApi();
  }

  public static final FinalChecklistApi provideFinalChecklistApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getFinalChecklistApi();
  }

  public static final GarageApi provideGarageApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getGarageApi();
  }

  public static final UserApi provideUserApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getUserApi();
  }

  public static final AddressApi provideAddressApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getAddressApi();
  }

  public static final LoanConfigurationApi provideLoanConfigurationApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getLoanConfigurationApi();
  }

  public static final AffiliatesApi provideAffiliatesApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getAffiliatesApi();
  }

  public static final RefinanceApi provideRefinanceApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getRefinanceApi();
  }

  public static final VehicleApi provideVehicleApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getVehicleApi();
  }

  public static final LedgerableApi provideLedgerableApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getLedgerableApi();
  }

  public static final LegalDocumentApi provideLegalDocumentApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getLegalDocumentApi();
  }

  public static final FileCabinetApi provideFileCabinetApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getFileCabinetApi();
  }

  public static final LienableApi provideLienableApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getLienableApi();
  }

  public static final BankApi provideBankApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getBankApi();
  }

  public static final ConversationApi provideConversationApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getConversationApi();
  }

  public static final ShopApi provideShopApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getShopApi();
  }

  public static final ConfigurationApi provideConfigurationApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    // For this type the accessor on BlinkerApi is getConfigApi, not getConfigurationApi.
    return blinkerApi.getConfigApi();
  }

  public static final OfferEngineApi provideOfferEngineApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getOfferEngineApi();
  }

  public static final ProductsApi provideProductsApi(BlinkerApi blinkerApi) {
    Intrinsics.checkParameterIsNotNull(blinkerApi, "blinkerApi");
    return blinkerApi.getProductsApi();
  }
}
