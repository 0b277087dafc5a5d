/*
 * Fetches the current user's vehicle lists over GraphQL through Apollo and turns each response
 * into an optional MyCars value. fetch runs MyCarsQuery, while fetchByIds runs MyCarsMutation with
 * the given ids and list type. Both wrap the Apollo call as an Rx Observable, map each response
 * through a Kotlin function reference adapted by FunctionMapper, and keep only the first emission.
 * Both function references end in the shared private mapper toMyCarsOption, which finds the user
 * fragment in either response shape; toMyCars and toVehicle then convert its three vehicle lists
 * into MyCars.Vehicle2 records.
 */
package com.prilelin.repos.mycars;

import arrow.core.Option;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.prilelin.refi.MyCarsMutation;
import com.prilelin.refi.MyCarsQuery;
import com.prilelin.fragment.MyCarsUserFragment;
import com.prilelin.fragment.VehicleFragment;
import com.prilelin.graphql.type.SavedListType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ApolloMyCarsOptionRepository implements MyCarsOptionRepository {

    /**
     * The single client used for every query and mutation; it is set once by injection and never
     * replaced.
     */
    private final ApolloClient apolloClient;

    @Inject
    public ApolloMyCarsOptionRepository(ApolloClient apolloClient) {
        // Fails fast at construction on a null client instead of at the first fetch.
        Intrinsics.checkParameterIsNotNull(apolloClient, "apolloClient");
        this.apolloClient = apolloClient;
    }

    @Override
    public Single<Option<MyCars>> fetch() {
        // The call is only built here; Rx2Apollo.from runs it when the returned Single is
        // subscribed.
        Observable observable = Rx2Apollo.from((ApolloCall)this.apolloClient.query((Query)(new MyCarsQuery())));
        // The reference is bound to this repository, so the mapper runs against this instance's
        // private conversion methods.
        Function1 function = (Function1)(new ApolloMyCarsOptionRepository.ToMyCarsOptionFunction(this));
        // firstOrError keeps only the first mapped response and drops any later one; a stream that
        // completes with no emission becomes a NoSuchElementException error.
        Single single = observable.map((Function)(new FunctionMapper(function))).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(single, "Rx2Apollo.from(apolloCli\u2026on)\n      .firstOrError()");
        return single;
    }

    @Override
    public Single<Option<MyCars>> fetchByIds(final SavedListType listType, String... ids) {
        Intrinsics.checkParameterIsNotNull(listType, "listType");
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        // The varargs ids become a list sent as-is, so an empty call sends an empty list and
        // duplicate ids are not removed.
        Observable observable = Rx2Apollo.from((ApolloCall)this.apolloClient.mutate((Mutation)(new MyCarsMutation(ArraysKt.toList(ids), listType))));
        // This reference is typed for mutation responses but delegates to the same toMyCarsOption
        // as fetch, so both paths produce identical MyCars shapes.
        Function1 function = (Function1)(new ToMyCarsOptionListFunction(this));
        Single single = observable.map((Function)(new FunctionMapper(function))).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(single, "Rx2Apollo.from(apolloCli\u2026on)\n      .firstOrError()");
        return single;
    }

    /**
     * Returns None when the response has no data, when the data is neither mutation nor query
     * data, or when the nested user is null; otherwise it returns Some with the converted lists.
     */
    private final <T extends Operation.Data> Option<MyCars> toMyCarsOption(Response<T> response) {
        Operation.Data data = response.data();
        MyCars myCars = null;
        // For a mutation, the user is read from the removeVehiclesFromList result, and a null at
        // either level leaves myCars null.
        if (data instanceof MyCarsMutation.MutationData) {
            MyCarsMutation.RemoveVehiclesFromList removeVehiclesFromList = ((MyCarsMutation.MutationData)data).getRemoveVehiclesFromList();
            if (removeVehiclesFromList != null) {
                MyCarsMutation.MutationUser user = removeVehiclesFromList.getUser();
                if (user != null) {
                    MyCarsUserFragment userFragment = user.getFragments().getMyCarsUserFragment();
                    // A user without the MyCarsUserFragment throws here instead of yielding None.
                    Intrinsics.checkExpressionValueIsNotNull(userFragment, "it.fragments().myCarsUserFragment()");
                    myCars = this.toMyCars(userFragment);
                }
            }
        } else if (data instanceof MyCarsQuery.QueryData) {
            // For a query, the user comes from currentUser, and a missing current user gives None.
            MyCarsQuery.CurrentUser currentUser = ((MyCarsQuery.QueryData)data).getCurrentUser();
            if (currentUser != null) {
                MyCarsUserFragment userFragment = currentUser.getFragments().getMyCarsUserFragment();
                Intrinsics.checkExpressionValueIsNotNull(userFragment, "it.fragments().myCarsUserFragment()");
                myCars = this.toMyCars(userFragment);
            }
        }

        // fromNullable turns the null left by any unmatched branch into None.
        return Option.Companion.fromNullable(myCars);
    }

    /**
     * Converts the favorite, owned and recently added lists in that order, keeping each list's
     * element order. For example, 2 favorites, 1 owned and 0 recent vehicles give MyCars with
     * carsIOwn of size 1, saved of size 2 and an empty recentlyAdded.
     */
    private final MyCars toMyCars(MyCarsUserFragment currentUser) {
        List<MyCarsUserFragment.FavoriteVehicle> favoriteVehicles = currentUser.favoriteVehicles();
        Intrinsics.checkExpressionValueIsNotNull(favoriteVehicles, "currentUser.favoriteVehicles()");
        Iterable<MyCarsUserFragment.FavoriteVehicle> favoriteIterable = favoriteVehicles;
        // Sizes the ArrayList to the source's size when it is a Collection, and to 10 otherwise,
        // so the list does not have to grow during the loop.
        Collection<MyCars.Vehicle2> favoriteCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favoriteIterable, 10));
        for (MyCarsUserFragment.FavoriteVehicle favoriteVehicle : favoriteIterable) {
            VehicleFragment myCarsVehicleFragment = favoriteVehicle.fragments().myCarsVehicleFragment();
            // Every vehicle entry must carry the vehicle fragment, or the whole conversion throws.
            Intrinsics.checkExpressionValueIsNotNull(myCarsVehicleFragment, "it.fragments().myCarsVehicleFragment()");
            favoriteCollection.add(this.toVehicle(myCarsVehicleFragment));
        }

        List savedList = (List)favoriteCollection;
        List<MyCarsUserFragment.OwnedVehicle> ownedVehicles = currentUser.ownedVehicles();
        Intrinsics.checkExpressionValueIsNotNull(ownedVehicles, "currentUser.ownedVehicles()");
        Iterable<MyCarsUserFragment.OwnedVehicle> ownedIterable = ownedVehicles;
        Collection<MyCars.Vehicle2> ownedCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ownedIterable, 10));
        for (MyCarsUserFragment.OwnedVehicle ownedVehicle : ownedIterable) {
            VehicleFragment myCarsVehicleFragment = ownedVehicle.fragments().myCarsVehicleFragment();
            Intrinsics.checkExpressionValueIsNotNull(myCarsVehicleFragment, "it.fragments().myCarsVehicleFragment()");
            ownedCollection.add(this.toVehicle(myCarsVehicleFragment));
        }

        List ownedList = (List)ownedCollection;
        List<MyCarsUserFragment.RecentlyAddedVehicle> recentlyAddedVehicles = currentUser.recentlyAddedVehicles();
        Intrinsics.checkExpressionValueIsNotNull(recentlyAddedVehicles, "currentUser.recentlyAddedVehicles()");
        Iterable<MyCarsUserFragment.RecentlyAddedVehicle> recentlyAddedIterable = recentlyAddedVehicles;
        Collection<MyCars.Vehicle2> recentlyAddedCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentlyAddedIterable, 10));
        for (MyCarsUserFragment.RecentlyAddedVehicle recentlyAddedVehicle : recentlyAddedIterable) {
            VehicleFragment myCarsVehicleFragment = recentlyAddedVehicle.fragments().myCarsVehicleFragment();
            Intrinsics.checkExpressionValueIsNotNull(myCarsVehicleFragment, "it.fragments().myCarsVehicleFragment()");
            recentlyAddedCollection.add(this.toVehicle(myCarsVehicleFragment));
        }

        List recentlyAddedList = (List)recentlyAddedCollection;
        // Owned vehicles are "cars I own", favorites are the saved ones.
        return new MyCars(ownedList, savedList, recentlyAddedList);
    }

    /**
     * Expects the image and selectedTrim objects to be present, since both are dereferenced
     * directly, while the active listing may be absent.
     */
    private final MyCars.Vehicle2 toVehicle(VehicleFragment myCarsVehicleFragment) {
        String imageUrl = myCarsVehicleFragment.getImage().getUrl();
        String vehicleId = myCarsVehicleFragment.getId();
        Intrinsics.checkExpressionValueIsNotNull(vehicleId, "myCarsVehicleFragment.id()");
        String model = myCarsVehicleFragment.getModel();
        Intrinsics.checkExpressionValueIsNotNull(model, "myCarsVehicleFragment.model()");
        String make = myCarsVehicleFragment.getMake();
        Intrinsics.checkExpressionValueIsNotNull(make, "myCarsVehicleFragment.make()");
        int year = myCarsVehicleFragment.getYear();
        VehicleFragment.ActiveListing activeListing = myCarsVehicleFragment.getActiveListing();
        // With no active listing, listingId is null, and so are the two prices below.
        String listingId = activeListing != null ? activeListing.getId() : null;

        Integer miles = myCarsVehicleFragment.getMileage();
        String trim = myCarsVehicleFragment.getSelectedTrim().getName();
        // The active listing is read again for each derived field; each read gives the same object
        // it gave for listingId.
        VehicleFragment.ActiveListing priceListing = myCarsVehicleFragment.getActiveListing();
        Double askingPriceValue;
        Integer askingPrice;
        if (priceListing != null && (askingPriceValue = priceListing.getAskingPrice()) != null) {
            // The cast truncates toward zero, so an asking price of 24999.99 becomes 24999; a null
            // listing or a null price leaves askingPrice null.
            askingPrice = (int) askingPriceValue.doubleValue();
        } else {
            askingPrice = null;
        }

        VehicleFragment.ActiveListing paymentListing = myCarsVehicleFragment.getActiveListing();
        Double paymentValue;
        Integer estimatedMonthlyPayment;
        if (paymentListing != null && (paymentValue = paymentListing.getEstimatedMonthlyPayment()) != null) {
            // The same truncation applies here, so a monthly payment of 412.7 becomes 412.
            estimatedMonthlyPayment = (int) paymentValue.doubleValue();
        } else {
            estimatedMonthlyPayment = null;
        }

        // The argument order must match the Vehicle2 constructor, where imageUrl comes second and
        // listingId third.
        return new MyCars.Vehicle2(vehicleId, imageUrl, listingId, year, make, model, miles, trim, askingPrice, estimatedMonthlyPayment);
    }

    // Gives the function references below access to the private mapper.
    public static final Option mapToMyCarsOption(ApolloMyCarsOptionRepository repository, Response response) {
        return repository.toMyCarsOption(response);
    }

    /**
     * A Kotlin function reference bound to a repository, used by fetchByIds to map mutation
     * responses.
     */
    static final class ToMyCarsOptionListFunction extends FunctionReference implements Function1 {
        ToMyCarsOptionListFunction(ApolloMyCarsOptionRepository repository) {
            // Arity 1 with the repository as the bound receiver; toMyCarsOptionList casts the
            // receiver back to call the mapper.
            super(1, repository);
        }

        @Override
        public final String getName() {
            // The name and signature feed Kotlin reflection only; the mapping itself never reads
            // them.
            return "toMyCarsOption";
        }

        public final Option<MyCars> toMyCarsOptionList(Response<MyCarsMutation.MutationData> response) {
            Intrinsics.checkParameterIsNotNull(response, "p1");
            return ApolloMyCarsOptionRepository.mapToMyCarsOption((ApolloMyCarsOptionRepository)this.receiver, response);
        }

        @Override
        public Object invoke(Object response) {
            // Rx passes an untyped value, which is cast to Response here, so any other input type
            // throws ClassCastException.
            return this.toMyCarsOptionList((Response)response);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            // Reports the repository class as the declaring owner for Kotlin reflection.
            return Reflection.getOrCreateKotlinClass(ApolloMyCarsOptionRepository.class);
        }

        @Override
        public final String getSignature() {
            return "toMyCarsOption(Lcom/apollographql/apollo/api/Response;)Larrow/core/Option;";
        }
    }

    /**
     * The query-side counterpart, used by fetch; it differs from the mutation reference only in
     * the typed parameter of its call method.
     */
    static final class ToMyCarsOptionFunction extends FunctionReference implements Function1 {
        ToMyCarsOptionFunction(ApolloMyCarsOptionRepository repository) {
            super(1, repository);
        }

        @Override
        public final String getName() {
            return "toMyCarsOption";
        }

        public final Option<MyCars> toMyCarsOption(Response<MyCarsQuery.QueryData> response) {
            Intrinsics.checkParameterIsNotNull(response, "p1");
            // Both references reach the same static bridge, so a change to toMyCarsOption affects
            // fetch and fetchByIds alike.
            return ApolloMyCarsOptionRepository.mapToMyCarsOption((ApolloMyCarsOptionRepository)this.receiver, response);
        }

        @Override
        public Object invoke(Object response) {
            // Same untyped entry point as the mutation reference; non-Response input throws
            // ClassCastException.
            return this.toMyCarsOption((Response)response);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ApolloMyCarsOptionRepository.class);
        }

        @Override
        public final String getSignature() {
            return "toMyCarsOption(Lcom/apollographql/apollo/api/Response;)Larrow/core/Option;";
        }
    }
}
