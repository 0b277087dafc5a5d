/*
 * Pairs a brand's display name and parameter name with a Make. The secondary constructor derives
 * the Make from the display name. Make.from maps a lowercased name to an enum constant and falls
 * back to Unknown for any name it cannot match.
 */
package com.prilelin.features.main.shop.brands

data class ShopBrand(
        val brandName: String,
        val paramName: String,
        val make: Make
) {

    /**
     * The make comes from brandName, not paramName. For example, ShopBrand("BMW", p) gets Make.BMW
     * because "bmw" matches, while "Land Rover" gives Unknown because only "land-rover" is
     * matched.
     */
    constructor(brandName: String, paramName: String) : this(brandName, paramName, Make.from(brandName))

    enum class Make {
        Acura, Audi, BMW, Buick, Cadillac, Chevrolet, Chrysler, Dodge, Fiat, Ford, GMC,
        Honda, Hummer, Hyundai, Infinity, Isuzu, Jaguar, Jeep, Kia,
        LandRover, Lexus, Lincoln, Mazda, MercedesBenz, Mercury, Mini,
        Mitsubishi, Nissan, Oldsmobile, Pontiac, Porsche, Ram, Saab,
        Saturn, Scion, Smart, Subaru, Suzuki, Toyota, Volvo, Volkswagen, Tesla, Unknown;

        companion object {
            @JvmStatic
            fun from(name: String): Make =
                when (name.toLowerCase()) {
                    "acura" -> Acura
                    "audi" -> Audi
                    "bmw" -> BMW
                    "buick" -> Buick
                    "cadillac" -> Cadillac
                    "chevrolet" -> Chevrolet
                    "chrysler" -> Chrysler
                    "dodge" -> Dodge
                    "fiat" -> Fiat
                    "ford" -> Ford
                    "gmc" -> GMC
                    "honda" -> Honda
                    "hummer" -> Hummer
                    "hyundai" -> Hyundai
                    "infiniti" -> Infinity
                    "isuzu" -> Isuzu
                    "jaguar" -> Jaguar
                    "jeep" -> Jeep
                    "kia" -> Kia
                    "land-rover" -> LandRover
                    "lexus" -> Lexus
                    "lincoln" -> Lincoln
                    "mazda" -> Mazda
                    "mercedes-benz" -> MercedesBenz
                    "mercury" -> Mercury
                    "mini" -> Mini
                    "mitsubishi" -> Mitsubishi
                    "nissan" -> Nissan
                    "oldsmobile" -> Oldsmobile
                    "pontiac" -> Pontiac
                    "porsche" -> Porsche
                    "ram" -> Ram
                    "saab" -> Saab
                    "saturn" -> Saturn
                    "scion" -> Scion
                    "smart" -> Smart
                    "subaru" -> Subaru
                    "suzuki" -> Suzuki
                    "toyota" -> Toyota
                    "volvo" -> Volvo
                    "volkswagen" -> Volkswagen
                    "tesla" -> Tesla
                    else -> Unknown
                }
        }
    }

}
