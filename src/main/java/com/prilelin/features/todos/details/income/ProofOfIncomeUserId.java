/*
 * Qualifier marking the Integer user id supplied for the proof-of-income screen.
 */
package com.prilelin.features.todos.details.income;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ProofOfIncomeUserId {
}
