/*
 * Renders one scrolling list with a header, then an employment section and an income section, each
 * opened by a grey divider and closed by an add button. The item count and each position's view
 * type are both worked out from the two list sizes, and binding subtracts the same offsets to find
 * the item, so these three methods must agree on the layout. Clicks leave the adapter only through
 * the four subjects, and setEmploymentsAndIncomes swaps the data and redraws every row.
 */
package com.prilelin.features.income.fragments.main

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.prilelin.R
import com.prilelin.api.models.Income.IncomeType
import com.prilelin.features.income.Income
import com.prilelin.features.income.models.Employment
import com.prilelin.recycler.BaseRecyclerAdapter
import com.prilelin.ui.widgets.button.AddButton
import com.prilelin.ui.widgets.list.GreyDivTextView
import com.prilelin.ui.widgets.list.ListItemActionStandard
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class IncomeListFragmentRecyclerAdapter(context: Context, private var employments: List<Employment> = emptyList(), private var incomes: List<Income> = emptyList()) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    // create subjects for edit events
    val editEmploymentClick: Subject<Employment> = PublishSubject.create()
    /**
     * Each of these emits the tapped item itself, as captured at the row's most recent bind.
     */
    val editIncomeClick: Subject<Income> = PublishSubject.create()

    /**
     * Add-button subjects emit the clicked view itself, since those rows are bound to no item.
     */
    val addEmploymentClick: Subject<View> = PublishSubject.create()
    val addIncomeClick: Subject<View> = PublishSubject.create()

    /**
     * Replaces both lists together and asks for a full redraw, so the count and every position's
     * type are recomputed from the new sizes.
     */
    fun setEmploymentsAndIncomes(employments: List<Employment>, incomes: List<Income>) {
        this.employments = employments
        this.incomes = incomes
        notifyDataSetChanged()
    }

    /**
     * Only employment and income rows need binding; the header, dividers and add buttons are
     * finished in onCreateViewHolder and match no branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ViewHolderEmployment -> {
                // Employment rows come after the header and the divider, so position 2 maps to
                // index 0.
                val employment: Employment = this.employments[position - 2]

                // attach the value to the view holder
                // so we remember it for relaying appropriate output in click events
                holder.listItemActionStandard.setOnClickListener { editEmploymentClick.onNext(employment) }
                holder.listItemActionStandard.setText(employment.employerName)

            }
            is ViewHolderIncome -> {
                // Incomes come after the header, divider, all employments, add button and income
                // divider: with 2 employments, position 6 maps to income index 0.
                val income = this.incomes[position - this.employments.size - 4]

                // attach the value to the view holder
                // so we remember it for relaying appropriate output in click events
                holder.listItemActionStandard.setOnClickListener { editIncomeClick.onNext(income) }
                holder.listItemActionStandard.setText(getStringForIncomeType(income.incomeType))

            }
        }
    }

    /**
     * As an expression over the enum, this when must cover every IncomeType, so a new type will
     * not compile until it is mapped here; Other shows an empty label.
     */
    private fun getStringForIncomeType(type: IncomeType): String {
        return when (type) {
            IncomeType.Alimony -> context.getString(R.string.income_type_alimony)
            IncomeType.ChildSupport -> context.getString(R.string.income_type_child_support)
            IncomeType.Disability -> context.getString(R.string.income_type_disability)
            IncomeType.Military -> context.getString(R.string.income_type_military)
            IncomeType.Pension -> context.getString(R.string.income_type_pension)
            IncomeType.Rental -> context.getString(R.string.income_type_rental)
            IncomeType.SocialSecurity -> context.getString(R.string.income_type_social_security)
            IncomeType.Other -> ""
        }
    }

    override fun getItemCount(): Int {
        // Three fixed rows (header, employment divider, add-employment button) and two more
        // (income divider, add-income button) frame the lists: 2 employments and 1 income give 8
        // rows.
        return 3 + this.employments.size + 2 + this.incomes.size
    }

    /**
     * Bands follow the order counted in getItemCount: with 2 employments and 1 income, 0 is
     * header, 1 divider, 2–3 employments, 4 add employment, 5 income divider, 6 income, 7 add
     * income; any position past that gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_EMPLOYMENT_DIV
            in 2..(this.employments.size + 1) -> TYPE_EMPLOYMENT
            this.employments.size + 2 -> TYPE_ADD_EMPLOYMENT
            this.employments.size + 3 -> TYPE_INCOME_DIV
            in (this.employments.size + 4)..(this.employments.size + 3 + this.incomes.size) -> TYPE_INCOME
            this.employments.size + this.incomes.size + 4 -> TYPE_ADD_INCOME
            else -> -1
        }
    }

    /**
     * Only the header is inflated from a layout; the other rows are built in code at full width.
     * Add buttons get their click listeners here, once per view, because what they emit does not
     * depend on position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> return ViewHolderHeader(inflater.inflate(R.layout.header_main_income_fragment, parent, false))
            TYPE_EMPLOYMENT_DIV -> {
                val view = GreyDivTextView(context, null, 0)
                view.setText(R.string.income_employment_div)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return ViewHolderDiv(view)
            }
            TYPE_INCOME_DIV -> {
                val view = GreyDivTextView(context, null, 0)
                view.setText(R.string.income_income_div)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return ViewHolderDiv(view)
            }
            TYPE_ADD_EMPLOYMENT -> {
                val view = AddButton(context, null)
                view.setText(R.string.income_add_employment)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setOnClickListener { addEmploymentClick.onNext(it) }
                return ViewHolderAddEmployment(view)
            }
            TYPE_ADD_INCOME -> {
                val view = AddButton(context, null)
                view.setText(R.string.income_add_income)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setOnClickListener { addIncomeClick.onNext(it) }
                return ViewHolderAddIncome(view)
            }
            TYPE_EMPLOYMENT -> {
                val view = ListItemActionStandard(context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return ViewHolderEmployment(view)
            }
            TYPE_INCOME -> {
                val view = ListItemActionStandard(context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return ViewHolderIncome(view)
            }
            else -> {
                // Reached for the -1 fallback from getItemViewType or any other unlisted type.
                throw RuntimeException("viewType " + viewType + " is not valid")
            }
        }
    }

    /**
     * Static rows keep no view reference, since nothing is bound to them.
     */
    private class ViewHolderHeader(view: View) : RecyclerView.ViewHolder(view)
    private class ViewHolderDiv(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the row view so onBindViewHolder can set its text and click listener.
     */
    private data class ViewHolderEmployment(val listItemActionStandard: ListItemActionStandard) : RecyclerView.ViewHolder(listItemActionStandard)

    private data class ViewHolderIncome(val listItemActionStandard: ListItemActionStandard) : RecyclerView.ViewHolder(listItemActionStandard)

    private class ViewHolderAddEmployment(view: View) : RecyclerView.ViewHolder(view)
    private class ViewHolderAddIncome(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; each must differ from the
     * others and from the -1 fallback.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPLOYMENT_DIV = 1
        const val TYPE_INCOME_DIV = 2
        const val TYPE_EMPLOYMENT = 3
        const val TYPE_INCOME = 4
        const val TYPE_ADD_EMPLOYMENT = 5
        const val TYPE_ADD_INCOME = 6
    }
}
