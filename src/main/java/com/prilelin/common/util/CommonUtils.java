package com.prilelin.common.util;

/**
 * Kept by the app component as an app-wide singleton; nothing reads members from it.
 */
public final class CommonUtils {
}
