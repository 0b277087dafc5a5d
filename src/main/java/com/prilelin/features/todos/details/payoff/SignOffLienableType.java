/*
 * Injection qualifier that separates the lienable type binding from other bindings of its type.
 */
package com.prilelin.features.todos.details.payoff;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SignOffLienableType {
}
