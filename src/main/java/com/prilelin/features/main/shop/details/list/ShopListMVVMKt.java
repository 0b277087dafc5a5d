/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.main.shop.details.list;

public final class ShopListMVVMKt {
}
