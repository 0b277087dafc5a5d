/*
 * Callback that receives the tri-vehicle image type when that item is tapped.
 */
package com.prilelin.mycars.view.adapters;

import com.prilelin.mycars.view.state.MyCarsRecyclerItem.TriVehicleImage.TriVehicleType;

public interface OnTriVehicleClickListener {
    void onTriVehicleClick(TriVehicleType type);
}
