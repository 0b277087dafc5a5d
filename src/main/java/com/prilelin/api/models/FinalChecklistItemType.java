/*
 * Closing checklist steps mapped to snake_case JSON names, e.g. SignPowerOfAttorney is
 * "sign_power_of_attorney".
 */
package com.prilelin.api.models;

import com.google.gson.annotations.SerializedName;

public enum FinalChecklistItemType {
    @SerializedName("remove_plates") RemovePlates,
    @SerializedName("exchange_emissions") ExchangeEmissions,
    @SerializedName("sign_title") SignTitle,
    @SerializedName("exchange_title") ExchangeTitle,
    @SerializedName("bill_of_sale") BillOfSale,
    @SerializedName("sign_power_of_attorney") SignPowerOfAttorney
}
