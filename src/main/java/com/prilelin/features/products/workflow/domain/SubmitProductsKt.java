/*
 * Declares an empty final class with no members or behavior.
 */
package com.prilelin.features.products.workflow.domain;

public final class SubmitProductsKt {
}
