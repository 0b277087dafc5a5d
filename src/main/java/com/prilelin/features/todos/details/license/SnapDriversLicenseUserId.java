package com.prilelin.features.todos.details.license;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that marks the Integer user id for the driver license photo screen. It is retained at
 * runtime.
 */
@Qualifier
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SnapDriversLicenseUserId {

}
