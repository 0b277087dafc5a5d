/*
 * View holder whose item view is itself a CarsIOwnRecycler. The adapter builds it through create,
 * then binds the owned vehicles and the click listener directly onto that inner view. So the
 * nested list shows whatever the holder was last bound with.
 */
package com.prilelin.mycars.view.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prilelin.mycars.R
import com.prilelin.mycars.view.adapters.owned.CarsIOwnRecycler
import com.prilelin.mycars.view.adapters.owned.OwnedVehicleClickListener
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.OwnedVehicles

class CarsIOwnViewHolder private constructor(
    private val recycler: CarsIOwnRecycler
) : RecyclerView.ViewHolder(recycler) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): CarsIOwnViewHolder {
            // Inflated without attaching to parent, as RecyclerView requires. The cast fails if
            // the layout root is not a CarsIOwnRecycler.
            val recycler = inflater.inflate(R.layout.view_holder_cars_i_own,
                parent, false) as CarsIOwnRecycler
            return CarsIOwnViewHolder(recycler)
        }
    }

    private var clickListener: OwnedVehicleClickListener? = null

    /**
     * Passes the listener, null included, straight to the inner recycler, so a null clears clicks
     * on the nested items.
     */
    fun setClickListener(listener: OwnedVehicleClickListener?) {
        recycler.ownedVehicleClickListener = listener
        this.clickListener = listener
    }

    fun bindOwnedVehicles(ownedVehicles: OwnedVehicles) {
        recycler.ownedVehicles = ownedVehicles
    }
}
