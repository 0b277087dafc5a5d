/*
 * Lists a fixed set of six sort choices, each pairing a sort mode and direction with a label, and
 * checks the row whose sort equals the current selection. setSelected replaces the selection and
 * redraws every row. A tap pushes that row's sort into a relay that callers observe through
 * sortSelections. Tapping does not move the check mark; it moves only when setSelected is called.
 */
package com.prilelin.features.main.shop.sort

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.jakewharton.rxrelay.PublishRelay
import com.prilelin.R
import com.prilelin.api.models.SortDirection
import com.prilelin.api.models.SortMode
import rx.Observable

/**
 * The sort choices as a single-choice list; a tap emits the tapped choice on [sortSelections].
 */
class ShopSortAdapter(private val context: Context) : RecyclerView.Adapter<ShopSortAdapter.ViewHolder>() {

    /**
     * Row order follows this list. Mileage and make-model appear only ascending, and year and date
     * listed only descending.
     */
    private val sorts = listOf(
            SortData(SortMode.Price, SortDirection.Ascending) to R.string.sort_price_ascending,
            SortData(SortMode.Price, SortDirection.Descending) to R.string.sort_price_descending,
            SortData(SortMode.Mileage, SortDirection.Ascending) to R.string.sort_mileage_ascending,
            SortData(SortMode.Year, SortDirection.Descending) to R.string.sort_year_descending,
            SortData(SortMode.MakeModel, SortDirection.Ascending) to R.string.sort_make_model_ascending,
            SortData(SortMode.DateListed, SortDirection.Descending) to R.string.sort_date_listed_descending)

    private val selections = PublishRelay.create<SortData>()
    private var selected = SortData()

    val sortSelections: Observable<SortData> = selections

    fun setSelected(sort: SortData) {
        selected = sort
        notifyDataSetChanged()
    }

    override fun getItemCount() = sorts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (sort, label) = sorts[position]
        holder.text.setText(label)
        holder.text.isChecked = sort == selected
        // A new listener is set on each bind, so a recycled row always emits the sort at its
        // current position.
        holder.text.setOnClickListener { selections.call(sort) }
    }

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
