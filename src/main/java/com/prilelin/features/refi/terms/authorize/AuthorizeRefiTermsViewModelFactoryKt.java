/*
 * Empty holder class with no members; nothing here is called.
 */
package com.prilelin.features.refi.terms.authorize;

public final class AuthorizeRefiTermsViewModelFactoryKt {
}
