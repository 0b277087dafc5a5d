/*
 * Callback that receives the owned vehicle whose card was tapped.
 */
package com.prilelin.mycars.view.adapters.owned;

import com.prilelin.mycars.view.state.OwnedVehicle;

public interface OwnedVehicleClickListener {
    void onVehicleClick(OwnedVehicle vehicle);
}
