/*
 * Plain data holder that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName.
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public class Recall {
	@SerializedName("id")
	public Integer id;

	@SerializedName("manufacturerRecallNumber")
	public String manufacturerRecallNumber;

	@SerializedName("modelYear")
	public String modelYear;

	@SerializedName("manufacturedFrom")
	public String manufacturedFrom;

	@SerializedName("manufacturedTo")
	public String manufacturedTo;

	@SerializedName("influencedBy")
	public String influencedBy;

	@SerializedName("recallNumber")
	public String recallNumber;

	@SerializedName("defectCorrectiveAction")
	public String defectCorrectiveAction;

	@SerializedName("defectConsequence")
	public String defectConsequence;

	@SerializedName("defectDescription")
	public String defectDescription;

	@SerializedName("componentDescription")
	public String componentDescription;

	/**
	 * Kept as text, like the year, date and range fields; nothing here parses or validates them.
	 */
	@SerializedName("numberOfVehiclesAffected")
	public String numberOfVehiclesAffected;

	@SerializedName("ownerNotificationDate")
	public String ownerNotificationDate;
}
