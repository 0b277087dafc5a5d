/*
 * Builds the HTTP service layer for one backend environment: it keeps two Retrofit instances that
 * share a base URL, the given Gson converter factory and, when one is supplied, the given
 * OkHttpClient. One instance routes calls through an RxJava 1 error-handling adapter, and the
 * other through an RxJava 2 error-handling adapter that tries an Arrow optional converter before
 * Gson. Every public getter reads a kotlin.Lazy field, so its first call builds the Retrofit
 * behind it and then the service proxy, and later calls return the same objects. ListingsApi and
 * VehicleApi come from the RxJava 1 instance, and the other twenty-two services come from the
 * RxJava 2 one. No call order is required, and any getter may be called first.
 */
package com.prilelin.api;

import com.prilelin.api.apis.AddressApi;
import com.prilelin.api.apis.AffiliatesApi;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.CancellationSurveyApi;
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
import com.prilelin.api.error.RxErrorHandlingCallAdapterFactory;
import com.prilelin.api.utils.ArrowOptionalConverterFactory;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance holds its own pair of Retrofit objects and service proxies, so two instances for
 * the same environment build and cache everything twice.
 */
public final class BlinkerApi {
    /**
     * Holds one property reference per lazily delegated property, 26 in all, in declaration order:
     * 0 is retrofit, 1 is retrofitRx2, and 2 through 25 are the services from addressApi to
     * ledgerableApi. Each getter reads its entry by a fixed index, so adding or reordering an
     * entry here shifts the index every later getter must use.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "retrofit", "getRetrofit()Lretrofit2/Retrofit;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "retrofitRx2", "getRetrofitRx2()Lretrofit2/Retrofit;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "addressApi", "getAddressApi()Lcom/prilelin/api/apis/AddressApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "affiliatesApi", "getAffiliatesApi()Lcom/prilelin/api/apis/AffiliatesApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "userApi", "getUserApi()Lcom/prilelin/api/apis/UserApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "buyingPowerApi", "getBuyingPowerApi()Lcom/prilelin/api/apis/BuyingPowerApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "emailApi", "getEmailApi()Lcom/prilelin/api/apis/EmailApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "fileCabinetApi", "getFileCabinetApi()Lcom/prilelin/api/apis/FileCabinetApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "legalDocumentApi", "getLegalDocumentApi()Lcom/prilelin/api/apis/LegalDocumentApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "lienableApi", "getLienableApi()Lcom/prilelin/api/apis/LienableApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "cancellationSurveyApi", "getCancellationSurveyApi()Lcom/prilelin/api/apis/CancellationSurveyApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "conversationApi", "getConversationApi()Lcom/prilelin/api/apis/ConversationApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "incomeApi", "getIncomeApi()Lcom/prilelin/api/apis/IncomeApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "listingApi", "getListingApi()Lcom/prilelin/api/apis/ListingsApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "loanConfigurationApi", "getLoanConfigurationApi()Lcom/prilelin/api/apis/LoanConfigurationApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "garageApi", "getGarageApi()Lcom/prilelin/api/apis/GarageApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "bankApi", "getBankApi()Lcom/prilelin/api/apis/BankApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "offersApi", "getOffersApi()Lcom/prilelin/api/apis/OffersApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "finalChecklistApi", "getFinalChecklistApi()Lcom/prilelin/api/apis/FinalChecklistApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "vehicleApi", "getVehicleApi()Lcom/prilelin/api/apis/VehicleApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "shopApi", "getShopApi()Lcom/prilelin/api/apis/ShopApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "configApi", "getConfigApi()Lcom/prilelin/api/apis/ConfigurationApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "offerEngineApi", "getOfferEngineApi()Lcom/prilelin/api/apis/OfferEngineApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "productsApi", "getProductsApi()Lcom/prilelin/api/apis/ProductsApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "refinanceApi", "getRefinanceApi()Lcom/prilelin/api/apis/RefinanceApi;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BlinkerApi.class), "ledgerableApi", "getLedgerableApi()Lcom/prilelin/api/apis/LedgerableApi;"))};
    /**
     * Each Lazy field here holds the initializer set in the constructor until its getter is first
     * called, and from then on it holds the created object.
     */
    private final Lazy addressApi$delegate;
    private final Lazy affiliatesApi$delegate;
    private final Lazy bankApi$delegate;
    private final Lazy buyingPowerApi$delegate;
    private final Lazy cancellationSurveyApi$delegate;
    private final Lazy configApi$delegate;
    /**
     * May be null. The Retrofit builders then get no client, and Retrofit creates a default
     * OkHttpClient of its own at build time.
     */
    private final OkHttpClient client;
    private final Lazy conversationApi$delegate;
    private final Lazy emailApi$delegate;
    /**
     * Passed to URLProvider to pick the base URL, but only when a Retrofit instance is first
     * built, so any error from that lookup surfaces on the first getter call rather than in the
     * constructor.
     */
    private final String environment;
    private final Lazy fileCabinetApi$delegate;
    private final Lazy finalChecklistApi$delegate;
    private final Lazy garageApi$delegate;
    /**
     * Shared by both Retrofit instances. In the RxJava 2 one it is added last, after the Arrow
     * optional factory.
     */
    private final GsonConverterFactory gsonConverterFactory;
    private final Lazy incomeApi$delegate;
    private final Lazy ledgerableApi$delegate;
    private final Lazy legalDocumentApi$delegate;
    private final Lazy lienableApi$delegate;
    private final Lazy listingApi$delegate;
    private final Lazy loanConfigurationApi$delegate;
    private final Lazy offerEngineApi$delegate;
    private final Lazy offersApi$delegate;
    private final Lazy productsApi$delegate;
    private final Lazy refinanceApi$delegate;
    /**
     * Backs getRetrofit. Only the ListingsApi and VehicleApi initializers call that getter, so
     * this instance is never built unless one of those two getters is used.
     */
    private final Lazy retrofit$delegate;
    /**
     * Backs getRetrofitRx2, which is the source of the other twenty-two services.
     */
    private final Lazy retrofitRx2$delegate;
    private final Lazy shopApi$delegate;
    private final Lazy userApi$delegate;
    private final Lazy vehicleApi$delegate;

    /**
     * Constructor injection, so the injector must supply a GsonConverterFactory, an OkHttpClient
     * and a String for environment.
     */
    @Inject
    public BlinkerApi(GsonConverterFactory gsonConverterFactory, OkHttpClient client, String environment) {
        // Throws right away if either of these two arguments is null. The client is not checked
        // because null is an accepted value for it.
        Intrinsics.checkParameterIsNotNull(gsonConverterFactory, "gsonConverterFactory");
        Intrinsics.checkParameterIsNotNull(environment, "environment");
        this.gsonConverterFactory = gsonConverterFactory;
        this.client = client;
        this.environment = environment;
        // Retrofit instances and API services are created lazily on first access.
        this.retrofit$delegate = LazyKt.lazy((Function0) () -> {
            // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end
            // in a slash, so the value from URLProvider must keep that form.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(URLProvider.INSTANCE.provideBlinkerURL(this.environment))
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(rx.schedulers.Schedulers.io()))
                    .addConverterFactory(this.gsonConverterFactory);
            // With a null client the builder gets none, and build() then creates a fresh default
            // OkHttpClient used by this instance alone.
            return (this.client != null ? builder.client(this.client) : builder).build();
        });
        this.retrofitRx2$delegate = LazyKt.lazy((Function0) () -> {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(URLProvider.INSTANCE.provideBlinkerURL(this.environment))
                    .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create(io.reactivex.schedulers.Schedulers.io()))
                    .addConverterFactory(ArrowOptionalConverterFactory.Companion.create())
                    .addConverterFactory(this.gsonConverterFactory);
            // The same client rule applies here, so with a null client this instance gets a
            // second, separate default OkHttpClient.
            return (this.client != null ? builder.client(this.client) : builder).build();
        });
        // Each service initializer goes through getRetrofitRx2, so the first service requested
        // also builds the shared Retrofit. Retrofit's create returns a proxy for the interface,
        // and the Lazy keeps that one proxy for later calls.
        this.addressApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(AddressApi.class));
        this.affiliatesApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(AffiliatesApi.class));
        this.userApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(UserApi.class));
        this.buyingPowerApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(BuyingPowerApi.class));
        this.emailApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(EmailApi.class));
        this.fileCabinetApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(FileCabinetApi.class));
        this.legalDocumentApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(LegalDocumentApi.class));
        this.lienableApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(LienableApi.class));
        this.cancellationSurveyApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(CancellationSurveyApi.class));
        this.conversationApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(ConversationApi.class));
        this.incomeApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(IncomeApi.class));
        // Unlike its neighbours, this service is built on the RxJava 1 instance, so its calls use
        // the RxJava 1 adapter and cannot use the Arrow optional converter.
        this.listingApi$delegate = LazyKt.lazy((Function0) () -> getRetrofit().create(ListingsApi.class));
        this.loanConfigurationApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(LoanConfigurationApi.class));
        this.garageApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(GarageApi.class));
        this.bankApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(BankApi.class));
        this.offersApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(OffersApi.class));
        this.finalChecklistApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(FinalChecklistApi.class));
        // Also built on the RxJava 1 instance, like ListingsApi. Moving a service to the other
        // instance changes which call adapter and converters its method signatures must fit.
        this.vehicleApi$delegate = LazyKt.lazy((Function0) () -> getRetrofit().create(VehicleApi.class));
        this.shopApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(ShopApi.class));
        this.configApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(ConfigurationApi.class));
        this.offerEngineApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(OfferEngineApi.class));
        this.productsApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(ProductsApi.class));
        this.refinanceApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(RefinanceApi.class));
        this.ledgerableApi$delegate = LazyKt.lazy((Function0) () -> getRetrofitRx2().create(LedgerableApi.class));
    }

    // Default-arguments constructor: bit 2 selects no client, bit 4 the "integration" environment.
    public BlinkerApi(GsonConverterFactory gsonConverterFactory, OkHttpClient client, String environment, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 | 4) gives a null client and the environment "integration", whatever
        // was passed in. Mask 2 keeps the given environment. Bit 1 is not tested, so
        // gsonConverterFactory is always used as passed and must be non-null.
        this(gsonConverterFactory, (defaultsMask & 2) != 0 ? null : client, (defaultsMask & 4) != 0 ? "integration" : environment);
    }

    /**
     * Returns the RxJava 1 Retrofit and builds it on the first call. Entry 0 of
     * $$delegatedProperties is the retrofit reference.
     */
    private final Retrofit getRetrofit() {
        Lazy lazy = this.retrofit$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (Retrofit) lazy.getValue();
    }

    /**
     * Called from twenty-two service initializers: the first of them to run builds this Retrofit,
     * and the rest reuse it. Entry 1 is the retrofitRx2 reference.
     */
    private final Retrofit getRetrofitRx2() {
        Lazy lazy = this.retrofitRx2$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (Retrofit) lazy.getValue();
    }

    /**
     * The first call creates the AddressApi proxy from the RxJava 2 Retrofit, building that
     * Retrofit too if no other such service has been requested. Later calls return the same proxy.
     */
    public final AddressApi getAddressApi() {
        Lazy lazy = this.addressApi$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (AddressApi) lazy.getValue();
    }

    /**
     * Reads entry 3, the affiliatesApi reference, and is served by the RxJava 2 Retrofit.
     */
    public final AffiliatesApi getAffiliatesApi() {
        Lazy lazy = this.affiliatesApi$delegate;
        KProperty kProperty = $$delegatedProperties[3];
        return (AffiliatesApi) lazy.getValue();
    }

    /**
     * Uses entry 16 although this is the third getter, because indices follow the array's order,
     * not the order of the getters.
     */
    public final BankApi getBankApi() {
        Lazy lazy = this.bankApi$delegate;
        KProperty kProperty = $$delegatedProperties[16];
        return (BankApi) lazy.getValue();
    }

    /**
     * Entry 5, the buyingPowerApi reference, served by the RxJava 2 Retrofit.
     */
    public final BuyingPowerApi getBuyingPowerApi() {
        Lazy lazy = this.buyingPowerApi$delegate;
        KProperty kProperty = $$delegatedProperties[5];
        return (BuyingPowerApi) lazy.getValue();
    }

    /**
     * Entry 10, the cancellationSurveyApi reference, served by the RxJava 2 Retrofit.
     */
    public final CancellationSurveyApi getCancellationSurveyApi() {
        Lazy lazy = this.cancellationSurveyApi$delegate;
        KProperty kProperty = $$delegatedProperties[10];
        return (CancellationSurveyApi) lazy.getValue();
    }

    /**
     * The property is named configApi, so its reference is entry 21, though the returned type is
     * ConfigurationApi.
     */
    public final ConfigurationApi getConfigApi() {
        Lazy lazy = this.configApi$delegate;
        KProperty kProperty = $$delegatedProperties[21];
        return (ConfigurationApi) lazy.getValue();
    }

    /**
     * Entry 11, the conversationApi reference, served by the RxJava 2 Retrofit.
     */
    public final ConversationApi getConversationApi() {
        Lazy lazy = this.conversationApi$delegate;
        KProperty kProperty = $$delegatedProperties[11];
        return (ConversationApi) lazy.getValue();
    }

    /**
     * Entry 6, the emailApi reference, served by the RxJava 2 Retrofit.
     */
    public final EmailApi getEmailApi() {
        Lazy lazy = this.emailApi$delegate;
        KProperty kProperty = $$delegatedProperties[6];
        return (EmailApi) lazy.getValue();
    }

    /**
     * Entry 7, the fileCabinetApi reference, served by the RxJava 2 Retrofit.
     */
    public final FileCabinetApi getFileCabinetApi() {
        Lazy lazy = this.fileCabinetApi$delegate;
        KProperty kProperty = $$delegatedProperties[7];
        return (FileCabinetApi) lazy.getValue();
    }

    /**
     * Entry 18, the finalChecklistApi reference, served by the RxJava 2 Retrofit.
     */
    public final FinalChecklistApi getFinalChecklistApi() {
        Lazy lazy = this.finalChecklistApi$delegate;
        KProperty kProperty = $$delegatedProperties[18];
        return (FinalChecklistApi) lazy.getValue();
    }

    /**
     * Entry 15, the garageApi reference, served by the RxJava 2 Retrofit.
     */
    public final GarageApi getGarageApi() {
        Lazy lazy = this.garageApi$delegate;
        KProperty kProperty = $$delegatedProperties[15];
        return (GarageApi) lazy.getValue();
    }

    /**
     * Entry 12, the incomeApi reference, served by the RxJava 2 Retrofit.
     */
    public final IncomeApi getIncomeApi() {
        Lazy lazy = this.incomeApi$delegate;
        KProperty kProperty = $$delegatedProperties[12];
        return (IncomeApi) lazy.getValue();
    }

    /**
     * Entry 25, the last one in the array, is the ledgerableApi reference, served by the RxJava 2
     * Retrofit.
     */
    public final LedgerableApi getLedgerableApi() {
        Lazy lazy = this.ledgerableApi$delegate;
        KProperty kProperty = $$delegatedProperties[25];
        return (LedgerableApi) lazy.getValue();
    }

    /**
     * Entry 8, the legalDocumentApi reference, served by the RxJava 2 Retrofit.
     */
    public final LegalDocumentApi getLegalDocumentApi() {
        Lazy lazy = this.legalDocumentApi$delegate;
        KProperty kProperty = $$delegatedProperties[8];
        return (LegalDocumentApi) lazy.getValue();
    }

    /**
     * Entry 9, the lienableApi reference, served by the RxJava 2 Retrofit.
     */
    public final LienableApi getLienableApi() {
        Lazy lazy = this.lienableApi$delegate;
        KProperty kProperty = $$delegatedProperties[9];
        return (LienableApi) lazy.getValue();
    }

    /**
     * Returns a ListingsApi built on the RxJava 1 Retrofit, so calling this first builds that
     * instance, not the RxJava 2 one. It uses entry 13, the listingApi reference.
     */
    public final ListingsApi getListingApi() {
        Lazy lazy = this.listingApi$delegate;
        KProperty kProperty = $$delegatedProperties[13];
        return (ListingsApi) lazy.getValue();
    }

    /**
     * Entry 14, the loanConfigurationApi reference, served by the RxJava 2 Retrofit.
     */
    public final LoanConfigurationApi getLoanConfigurationApi() {
        Lazy lazy = this.loanConfigurationApi$delegate;
        KProperty kProperty = $$delegatedProperties[14];
        return (LoanConfigurationApi) lazy.getValue();
    }

    /**
     * Entry 22, the offerEngineApi reference, served by the RxJava 2 Retrofit.
     */
    public final OfferEngineApi getOfferEngineApi() {
        Lazy lazy = this.offerEngineApi$delegate;
        KProperty kProperty = $$delegatedProperties[22];
        return (OfferEngineApi) lazy.getValue();
    }

    /**
     * Entry 17, the offersApi reference, served by the RxJava 2 Retrofit.
     */
    public final OffersApi getOffersApi() {
        Lazy lazy = this.offersApi$delegate;
        KProperty kProperty = $$delegatedProperties[17];
        return (OffersApi) lazy.getValue();
    }

    /**
     * Entry 23, the productsApi reference, served by the RxJava 2 Retrofit.
     */
    public final ProductsApi getProductsApi() {
        Lazy lazy = this.productsApi$delegate;
        KProperty kProperty = $$delegatedProperties[23];
        return (ProductsApi) lazy.getValue();
    }

    /**
     * Entry 24, the refinanceApi reference, served by the RxJava 2 Retrofit.
     */
    public final RefinanceApi getRefinanceApi() {
        Lazy lazy = this.refinanceApi$delegate;
        KProperty kProperty = $$delegatedProperties[24];
        return (RefinanceApi) lazy.getValue();
    }

    /**
     * Entry 20, the shopApi reference, served by the RxJava 2 Retrofit.
     */
    public final ShopApi getShopApi() {
        Lazy lazy = this.shopApi$delegate;
        KProperty kProperty = $$delegatedProperties[20];
        return (ShopApi) lazy.getValue();
    }

    /**
     * Entry 4, the userApi reference, served by the RxJava 2 Retrofit.
     */
    public final UserApi getUserApi() {
        Lazy lazy = this.userApi$delegate;
        KProperty kProperty = $$delegatedProperties[4];
        return (UserApi) lazy.getValue();
    }

    /**
     * The second of the two getters backed by the RxJava 1 Retrofit. It uses entry 19, the
     * vehicleApi reference.
     */
    public final VehicleApi getVehicleApi() {
        Lazy lazy = this.vehicleApi$delegate;
        KProperty kProperty = $$delegatedProperties[19];
        return (VehicleApi) lazy.getValue();
    }
}
