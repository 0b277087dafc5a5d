/*
 * Converts ProductReselectionActivityArgs to and from intent extras and bundles under three fixed
 * keys. toIntentExtras and toBundle write the product, a copy of the full product list and the
 * transaction type. fromBundle reads them back with the same keys. fromIntentExtras and
 * fromOnCreate pass this factory to ActivityArgsFactory.Resolver. The keys in BundleKeys must stay
 * the same on both sides, or arguments written by one path cannot be read by the other.
 */
package com.prilelin.features.products.reselect.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.prilelin.api.models.Product;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.util.activity.ActivityArgsFactory;

import java.util.List;

public final class ProductReselectionActivityArgsSerialization implements ActivityArgsFactory<ProductReselectionActivityArgs> {
    public static final ProductReselectionActivityArgsSerialization INSTANCE = new ProductReselectionActivityArgsSerialization();

    private ProductReselectionActivityArgsSerialization() {
    }

    @Override
    public ProductReselectionActivityArgs fromIntentExtras(Intent intent) {
        // Defers to the resolver, which calls back into this factory to read the extras.
        return ActivityArgsFactory.Resolver.resolveFromIntent(this, intent);
    }

    public ProductReselectionActivityArgs fromOnCreate(Bundle bundle, Activity activity) {
        // Takes both the saved bundle and the activity, so the resolver can use either saved state
        // or the launching intent.
        return ActivityArgsFactory.Resolver.resolve(this, bundle, activity);
    }

    public void toIntentExtras(Intent intent, ProductReselectionActivityArgs args) {
        List<com.prilelin.api.models.Product> allProducts = args.getAllProducts();
        Product product = args.getProduct();
        ProductTransactionType transactionType = args.getTransactionType();

        intent.putExtra(ProductReselectionActivityArgsSerialization.BundleKeys.PRODUCT_TO_RESELECT, product);
        // The list is copied into an ArrayList because the parcelable-list extra requires one.
        // Later changes to the list held by args therefore do not reach the extra.
        intent.putParcelableArrayListExtra(ProductReselectionActivityArgsSerialization.BundleKeys.ALL_PRODUCTS, new java.util.ArrayList<>(allProducts));
        intent.putExtra(ProductReselectionActivityArgsSerialization.BundleKeys.TRANSACTION_TYPE, transactionType);
    }

    @Override
    public ProductReselectionActivityArgs fromBundle(Bundle bundle) {
        // A key that is absent yields null from the bundle getters, so a bundle missing an entry
        // produces args with a null field rather than an exception here.
        return new ProductReselectionActivityArgs(
                (Product) bundle.getParcelable(ProductReselectionActivityArgsSerialization.BundleKeys.PRODUCT_TO_RESELECT),
                bundle.<Product>getParcelableArrayList(ProductReselectionActivityArgsSerialization.BundleKeys.ALL_PRODUCTS),
                (ProductTransactionType) bundle.getParcelable(ProductReselectionActivityArgsSerialization.BundleKeys.TRANSACTION_TYPE)
        );
    }

    public void toBundle(Bundle outBundle, ProductReselectionActivityArgs args) {
        List<Product> allProducts = args.getAllProducts();
        Product product = args.getProduct();
        ProductTransactionType transactionType = args.getTransactionType();

        outBundle.putParcelable(ProductReselectionActivityArgsSerialization.BundleKeys.PRODUCT_TO_RESELECT, product);
        // The list is copied for the same reason as in toIntentExtras. It is read back in
        // fromBundle through getParcelableArrayList.
        outBundle.putParcelableArrayList(ProductReselectionActivityArgsSerialization.BundleKeys.ALL_PRODUCTS, new java.util.ArrayList<>(allProducts));
        outBundle.putParcelable(ProductReselectionActivityArgsSerialization.BundleKeys.TRANSACTION_TYPE, transactionType);
    }

    private static final class BundleKeys {
        public static final ProductReselectionActivityArgsSerialization.BundleKeys INSTANCE = new BundleKeys();

        public static final String PRODUCT_TO_RESELECT = "product";
        public static final String ALL_PRODUCTS = "all_products";
        public static final String TRANSACTION_TYPE = "product_transaction_type";

        private BundleKeys() {

        }
    }
}
