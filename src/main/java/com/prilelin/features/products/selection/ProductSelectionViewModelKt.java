/*
 * Holder class for the view model file, with no members.
 */
package com.prilelin.features.products.selection;

public final class ProductSelectionViewModelKt {}
