package com.prilelin.features.notification.listing.offer.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation qualifier for offer id, which should be used for identifying what offer should be displayed on offer overview screen
 */
@Qualifier

@Retention(RetentionPolicy.RUNTIME)
public @interface OfferId {
}
