package com.prilelin.features.main.shop.discover;

/**
 * Has no members, so there is nothing here to call.
 */
public final class ShopDiscoverViewModelKt {
}
