/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.prilelin.features.products.workflow.presentation;

public final class ProductsWorkflowViewModelFactoryKt {
}
