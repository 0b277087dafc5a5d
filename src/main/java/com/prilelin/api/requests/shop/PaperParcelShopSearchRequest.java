/*
 * Parcel codec for ShopSearchRequest built on shared static adapters: enum adapters for sort mode,
 * sort direction and the request's SearchMode, one string-list adapter, and a Parcelable adapter
 * for SearchFilters. writeToParcel emits nine values in a fixed order and CREATOR reads them back
 * in that same order straight into the constructor. Every value except searchFilters is wrapped in
 * writeNullable and readNullable, so each of those can be null.
 */
package com.prilelin.api.requests.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.models.SearchFilters;
import com.prilelin.api.models.SortDirection;
import com.prilelin.api.models.SortMode;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelShopSearchRequest {
    static final TypeAdapter<SortMode> SORT_MODE_ENUM_ADAPTER = new EnumAdapter<>(SortMode.class);
    static final TypeAdapter<SortDirection> SORT_DIRECTION_ENUM_ADAPTER = new EnumAdapter<>(SortDirection.class);
    /**
     * One list adapter serves both queries and styles, since both are lists of strings encoded the
     * same way.
     */
    static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);
    /**
     * searchFilters is written and read with this adapter alone, not through writeNullable, so how
     * a null SearchFilters is handled rests on this adapter.
     */
    static final TypeAdapter<SearchFilters> SEARCH_FILTERS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final TypeAdapter<ShopSearchRequest.SearchMode> SHOP_SEARCH_REQUEST__SEARCH_MODE_ENUM_ADAPTER = new EnumAdapter<>(ShopSearchRequest.SearchMode.class);
    @NonNull
    static final Parcelable.Creator<ShopSearchRequest> CREATOR = new Parcelable.Creator<ShopSearchRequest>() {
        @Override
        public ShopSearchRequest createFromParcel(Parcel source) {
            // Read order is perPage, page, sortMode, sortDirection, queries, styles,
            // searchFilters, searchMode, top; perPage and page share the integer adapter, so
            // swapping them would raise no error and just exchange the values.
            return new ShopSearchRequest(Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER), Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER), Utils.readNullable(source, PaperParcelShopSearchRequest.SORT_MODE_ENUM_ADAPTER), Utils.readNullable(source, PaperParcelShopSearchRequest.SORT_DIRECTION_ENUM_ADAPTER), Utils.readNullable(source, PaperParcelShopSearchRequest.STRING_LIST_ADAPTER), Utils.readNullable(source, PaperParcelShopSearchRequest.STRING_LIST_ADAPTER), PaperParcelShopSearchRequest.SEARCH_FILTERS_PARCELABLE_ADAPTER.readFromParcel(source), Utils.readNullable(source, PaperParcelShopSearchRequest.SHOP_SEARCH_REQUEST__SEARCH_MODE_ENUM_ADAPTER), Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER));
        }

        @Override
        public ShopSearchRequest[] newArray(int size) {
            return new ShopSearchRequest[size];
        }
    };

    private PaperParcelShopSearchRequest() {
    }

    static void writeToParcel(@NonNull ShopSearchRequest value, @NonNull Parcel dest, int flags) {
        // This write order must mirror the CREATOR's read order one to one.
        Utils.writeNullable(value.getPerPage(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getPage(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
        Utils.writeNullable(value.getSortMode(), dest, flags, SORT_MODE_ENUM_ADAPTER);
        Utils.writeNullable(value.getSortDirection(), dest, flags, SORT_DIRECTION_ENUM_ADAPTER);
        Utils.writeNullable(value.getQueries(), dest, flags, STRING_LIST_ADAPTER);
        Utils.writeNullable(value.getStyles(), dest, flags, STRING_LIST_ADAPTER);
        SEARCH_FILTERS_PARCELABLE_ADAPTER.writeToParcel(value.getSearchFilters(), dest, flags);
        Utils.writeNullable(value.getSearchMode(), dest, flags, SHOP_SEARCH_REQUEST__SEARCH_MODE_ENUM_ADAPTER);
        // top is written last, so a new field has to be added at the same position in both
        // writeToParcel and createFromParcel.
        Utils.writeNullable(value.isTop(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    }
}
