/*
 * Feeds a RecyclerView a mixed list of MyCarsRecyclerItem entries. Each subtype maps to a view
 * type constant, and that constant picks the holder to create and the bind routine to run. New
 * lists arrive through setItems, which diffs them against the old list so only changed rows
 * update. Four listeners are stored and handed to the matching holders at bind time. A listener
 * set later reaches a row only when that row binds again.
 */
package com.prilelin.mycars.view.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prilelin.mycars.view.adapters.owned.OwnedVehicleClickListener
import com.prilelin.mycars.view.state.MyCarsRecyclerItem
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.Empty as AddVehicle
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.OwnedVehicles
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.SavedSectionHeader as SectionHeader
import com.prilelin.mycars.view.state.MyCarsRecyclerItem.TriVehicleImage
import com.prilelin.ui.adapter.DiffCalculator

class MyCarsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These constants link getItemViewType, onCreateViewHolder and onBindViewHolder. All three
     * must agree, or their else branches throw.
     */
    companion object {
        private const val TYPE_SAVED_SECTION_HEADER = 1
        private const val TYPE_OWNED_RECYCLER = 2
        private const val TYPE_TRIVEHICLE_IMAGE = 3
        private const val TYPE_ADD_VEHICLE = 4


    }

    /**
     * Starts empty, so the first setItems diffs against nothing and every new item is reported as
     * an insertion.
     */
    private var items: List<MyCarsRecyclerItem> = listOf()
    private val inflater = LayoutInflater.from(context)

    /**
     * Null is allowed and is passed on as is, clearing the holder's listener at its next bind.
     */
    private var ownedClickListener: OwnedVehicleClickListener? = null
    private var vehicleClickListener: OnTriVehicleClickListener? = null
    private var imageListener: OnSectionClickListener? = null
    private var itemClickListener: OnSignInClickListener? = null

    fun setItems(value: List<MyCarsRecyclerItem>) {
        // The diff must compare old to new before items is swapped. Dispatching after the swap
        // lets RecyclerView read the new list while it applies the changes.
        val result = DiffCalculator.INSTANCE.calculateDiff(items, value)
        this.items = value
        result.dispatchUpdatesTo(this)
    }

    fun setOwnedClickListener(listener: OwnedVehicleClickListener?) {
        ownedClickListener = listener
    }

    fun setVehicleClickListener(listener: OnTriVehicleClickListener?) {
        vehicleClickListener = listener
    }

    fun setImageListener(listener: OnSectionClickListener?) {
        imageListener = listener
    }

    fun setItemClickListener(listener: OnSignInClickListener?) {
        itemClickListener = listener
    }

    /**
     * Example: a SectionHeader item maps to type 1 in getItemViewType, so a
     * SavedSectionHeaderViewHolder is created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SAVED_SECTION_HEADER ->
                SavedSectionHeaderViewHolder.create(inflater, parent)
            TYPE_OWNED_RECYCLER ->
                CarsIOwnViewHolder.create(inflater, parent)
            TYPE_TRIVEHICLE_IMAGE ->
                TriVehicleImageViewHolder.create(inflater, parent)
            TYPE_ADD_VEHICLE ->
                SignInViewHolder.create(inflater, parent)
            else ->
                throw IllegalStateException("$viewType is an invalid item view type")
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the holder's view type and casts items[position] to match. This relies on
        // that item still having the type the holder was created for.
        when (holder.itemViewType) {
            TYPE_SAVED_SECTION_HEADER ->
                bindSectionHeader(holder as SavedSectionHeaderViewHolder,
                          items[position] as SectionHeader)
            TYPE_OWNED_RECYCLER ->
                bindOwnedVehicles(holder as CarsIOwnViewHolder, items[position] as OwnedVehicles)
            TYPE_TRIVEHICLE_IMAGE ->
                bindTriVehicleImage(holder as TriVehicleImageViewHolder,
                                    items[position] as TriVehicleImage)
            TYPE_ADD_VEHICLE -> bindAddVehicle(holder as SignInViewHolder)
            else ->
                throw IllegalStateException("${holder.itemViewType} is an invalid item view type")
        }
    }

    /**
     * Clears loaded images before the holder is reused, so a rebound row does not briefly show the
     * previous vehicle's images.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType == TYPE_TRIVEHICLE_IMAGE) {
            (holder as TriVehicleImageViewHolder).clearImages()
        }
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        // An item subtype not mapped here throws; AddVehicle is matched by equality.
        return when (items[position]) {
            is OwnedVehicles -> TYPE_OWNED_RECYCLER
            is SectionHeader -> TYPE_SAVED_SECTION_HEADER
            is TriVehicleImage -> TYPE_TRIVEHICLE_IMAGE
            AddVehicle.INSTANCE -> TYPE_ADD_VEHICLE
            else -> throw IllegalStateException("${items[position]} has no item view type")
        }
    }

    private fun bindSectionHeader(holder: SavedSectionHeaderViewHolder, item: SectionHeader) {
        holder.bind(item)
        holder.setListener(imageListener)
    }

    private fun bindOwnedVehicles(holder: CarsIOwnViewHolder, item: OwnedVehicles) {
        holder.bindOwnedVehicles(item)
        holder.setClickListener(ownedClickListener)
    }

    private fun bindTriVehicleImage(holder: TriVehicleImageViewHolder,
                                    item: TriVehicleImage) {
        holder.bind(item)
        holder.setListener(vehicleClickListener)
    }

    /**
     * The add-vehicle item carries no data, so binding it only sets the click listener.
     */
    private fun bindAddVehicle(holder: SignInViewHolder) {
        holder.setListener(itemClickListener)
    }


}
