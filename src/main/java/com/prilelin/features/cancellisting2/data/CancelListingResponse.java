/*
 * Empty response type that, with the request, parameterizes the use case binding.
 */
package com.prilelin.features.cancellisting2.data;

public final class CancelListingResponse {
}
