/*
 * Empty implementation of Provider2, created lazily by its ProviderHolder.
 */
package com.prilelin.common.util;

public final class DefaultProvider implements Provider2 {
}
