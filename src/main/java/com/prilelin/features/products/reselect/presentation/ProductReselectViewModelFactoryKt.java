/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.prilelin.features.products.reselect.presentation;

public final class ProductReselectViewModelFactoryKt {
}
