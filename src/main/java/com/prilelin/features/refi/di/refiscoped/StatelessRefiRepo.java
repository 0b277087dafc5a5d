/*
 * Runtime-retained qualifier that marks a RefinanceRepo binding distinct from the one tagged
 * @StatefulRefiRepo, so both can be injected side by side.
 */
package com.prilelin.features.refi.di.refiscoped;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface StatelessRefiRepo {
}
