/*
 * Lists the nine car body styles shown in the shop. Each constant pairs a displayName, used as the
 * on-screen label and in analytics, with a paramName that is put into the shop search request.
 * StylesAdapter's drawable switch needs a case for every constant.
 */
package com.prilelin.features.main.shop.styles;

public enum ShopStyleModel {

    Sedan("Sedan", "sedan"),

    SuvCrossover("SUV/Crossover", "suv-crossover"),

    Coupe("Coupe", "coupe"),

    Hatchback("Hatchback", "hatchback"),

    Exotic("Exotic", "exotic"),

    Pickup("Pickup", "pickup"),

    VanMinivan("Van/Minivan", "van-minivan"),

    Wagon("Wagon", "wagon"),

    Convertible("Convertible", "convertible")
    ;


    private final String displayName;

    public final String getDisplayName() {
        return this.displayName;
    }


    private final String paramName;

    public final String getParamName() {
        return this.paramName;
    }


    private ShopStyleModel(String displayName, String paramName) {
        this.displayName = displayName;
        this.paramName = paramName;
    }
}
