/*
 * Declares the single entry point that fills a BuyingPowerActivity's injected fields.
 */
package com.prilelin.features.buyingpower;

public interface BuyingPowerComponent {
    void inject(BuyingPowerActivity buyingPowerActivity);
}
