/*
 * Three source kinds, serialized by Gson under their constant names.
 */
package com.prilelin.api.models;

public enum Type {
	CRAIGSLIST,
	LISTING,
	VEHICLE
}
