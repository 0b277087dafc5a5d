/*
 * Callback for a tap on the primary call to action, with one method and no arguments.
 */
package com.prilelin.features.vehicle;

public interface VehicleActivityListener {

    void onPrimaryCTAClicked();
}
