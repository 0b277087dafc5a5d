/*
 * Empty holder class with no members; it adds no behavior to the package.
 */
package com.prilelin.features.todos.overview.verifycoapp.domain;

public final class VerifyCoAppEmailUseCaseKt {
}
