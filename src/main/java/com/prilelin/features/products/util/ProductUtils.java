/*
 * Finds the option of a product that counts as chosen. If any option carries a status, it returns
 * the first option whose status is Selected or Booked. If no option has a status, it falls back to
 * the first option, and an empty option list throws.
 */
package com.prilelin.features.products.util;

import com.prilelin.api.models.Product;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ProductUtils {

    /**
     * Returns null only when at least one option has a status but none of them is Selected or
     * Booked; a null status is not treated as a match.
     */
    public static final Product.Option
    getSelectedOption(Product product) {
        // Fails fast on a null product before any option is read.
        Intrinsics.checkParameterIsNotNull(product, "receiver$0");
        Iterable<Product.Option> options = (Iterable) product.getOptions();
        Product.Option selected;
        int hasStatus;
        boolean any;
        {
            // An empty collection is treated as having no status without iterating, which sends it
            // to the fallback branch that throws.
            if (options instanceof Collection && ((Collection) options).isEmpty()) {
                hasStatus = 0;
            }
            else {
                any = false;
                for (Object element : options) {
                    Product.Option it = (Product.Option) element;
                    // Stops at the first option with a non-null status, since one is enough to use
                    // the status-based branch.
                    if (it.getStatus() != null) {
                        any = true;
                        break;
                    }
                }
                hasStatus = any ? 1 : 0;
            }
        }
        // hasStatus only ever holds 0 or 1, so this is just a test for hasStatus being 1.
        if ((hasStatus != 0 ? 1 : 0) != 0) {
            Iterator iterator = ((Iterable) product.getOptions()).iterator();
            while(true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    Product.Option it = (Product.Option) element;
                    // The double negation matches Selected or Booked, and the first match in list
                    // order wins. For example, with statuses [null, Booked, Selected] the second
                    // option is returned.
                    if (!(it.getStatus() != Product.Option.Status.Selected && it.getStatus() != Product.Option.Status.Booked)) {
                        selected = (Product.Option) element;
                        break;
                    }
                } else {
                    // Statuses exist but none is Selected or Booked, so the method returns null.
                    selected = null;
                    break;
                }
            }
            return selected;
        }
        else {
            if (product.getOptions().isEmpty()) {
                // The exception is a checked Exception that the method does not declare; callers
                // cannot catch it by a declared type.
                throw sneakyThrow(new Exception("product came back in old products api (pre- Option.Status) but product has no options?. Product = " + product));
            }
            else {
                // With no statuses at all, the first option counts as the chosen one.
                return product.getOptions().get(0);
            }
        }
    }

    // Throws a checked exception without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable escapes unchecked. The
        // RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
