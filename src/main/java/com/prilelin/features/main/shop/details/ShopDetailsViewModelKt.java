/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.prilelin.features.main.shop.details;

public final class ShopDetailsViewModelKt {
}
