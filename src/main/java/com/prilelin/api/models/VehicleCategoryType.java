/*
 * Maps category headings to a fixed set of category kinds.
 */
package com.prilelin.api.models;

public enum VehicleCategoryType {
	UNKNOWN,
	ADJUSTABLE_DETAILS,
	BASIC_INFORMATION,
	DIMENSIONS,
	DRIVE_TRAIN,
	EXTERIOR,
	INTERIOR,
	MECHANICAL,
	SAFETY,
	WARRANTY;

	public static VehicleCategoryType getType(final String category) {
		// Lowercases the heading and turns spaces into underscores before matching. So "Basic
		// Information" becomes basic_information and gives BASIC_INFORMATION, while "Trim Options"
		// and any unlisted heading give UNKNOWN. A null category throws NullPointerException.
		switch (category.toLowerCase().replace(' ', '_')) {
			case "specifications":
				return ADJUSTABLE_DETAILS;
			case "trim_options":
				return UNKNOWN;
			case "basic_information":
				return BASIC_INFORMATION;
			case "dimensions":
				return DIMENSIONS;
			case "drivetrain":
				return DRIVE_TRAIN;
			case "exterior":
				return EXTERIOR;
			case "interior":
				return INTERIOR;
			case "mechanical":
				return MECHANICAL;
			case "safety":
				return SAFETY;
			case "warranty":
				return WARRANTY;
			default:
				return UNKNOWN;
		}
	}
}
