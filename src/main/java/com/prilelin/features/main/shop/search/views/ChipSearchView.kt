/*
 * Shows a search query as a horizontal RecyclerView of chips, with an editable input field always
 * as the last item. Every chip change goes through notifyQueryChanged, which emits the
 * comma-joined query on querySubject and updates the clear button. Typing reaches the view through
 * the adapter's TextWatcher, which stores the text in input and emits it on inputSubject. The
 * adapter reads chips and input straight from the outer view, so each mutation of either is
 * followed by an adapter notification to keep the list in step.
 */
package com.prilelin.features.main.shop.search.views

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.prilelin.R
import com.prilelin.recycler.BaseRecyclerAdapter
import com.jakewharton.rxrelay.PublishRelay
import kotlinx.android.synthetic.main.chip_search_view.view.recycler
import rx.Observable

class ChipSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var onClearListener: OnClearListener? = null
    private var searchQueryHint: CharSequence? = null
    private val chips = mutableListOf<String>()
    var input = ""
    /**
     * Given to the input view's empty-delete callback in bindInputHolder, so that callback drops
     * the last chip.
     */
    private val emptyDeleteListener: () -> Unit = { removeLastChip() }
    private val delimiter = DEFAULT_DELIMITER
    private var query: String
    private val onSubmitListener = object : ChipInputView.OnSubmitListener{
        override fun onSubmit() {
            searchSubmitListener?.onSubmit()
        }
    }
    private var searchSubmitListener: SearchSubmitListener? = null
    private val inputSubject = PublishRelay.create<String>()
    private val querySubject = PublishRelay.create<String>()
    private val focusRelay = PublishRelay.create<Any>()
    private var clearButton: View

    fun setSearchSubmitListener(listener: SearchSubmitListener) {
        this.searchSubmitListener = listener
    }

    fun setQueryHint(queryHint: String) {
        searchQueryHint = queryHint
        // The input item always sits at position chips.size, so only it is rebound; the hint shows
        // only while there are no chips.
        adapter.notifyItemChanged(chips.size)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the adapter exists before
     * init calls initRecycler.
     */
    private val adapter = ChipAdapter(context)

    init {
        View.inflate(context, R.layout.chip_search_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        clearButton = findViewById(R.id.clear_search_view_button)
        clearButton.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                onClearClicked()
            }
        })
        initRecycler()
        query = ""
    }

    fun getQuery(): String {
        if(chips.isEmpty()){
            return ""
        }

        // Chips are joined with no spaces, e.g. ["red", "shoes"] gives "red,shoes".
        return chips.reduce { o, s -> o + delimiter + s }
    }

    fun setQuery(value: String) {
        // Parts are trimmed and blanks dropped, e.g. " red, ,shoes" gives chips ["red", "shoes"];
        // such a value differs from getQuery() and is still rebuilt, but queryChanged filters the
        // repeated emission.
        if (getQuery() == value) {
            return
        }
        chips.clear()
        value
                .split(delimiter)
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .forEach { chips.add(it)}
        adapter.notifyDataSetChanged()
        notifyQueryChanged()
    }


    fun inputChanged(): Observable<String> {
        return inputSubject.asObservable()
    }

    fun focusClicks(): Observable<Any> {
        return focusRelay.asObservable()
    }

    fun queryChanged(): Observable<String> {
        // distinctUntilChanged drops consecutive equal queries per subscriber, e.g. clearChips on
        // an already empty list.
        return querySubject.asObservable().distinctUntilChanged()
    }

    fun addChip(chipText: String) {
        val addText = chipText.trim()
        // Blank text is ignored, and the input is left untouched.
        if (addText.isEmpty()) return

        // The input field is emptied first, so subscribers see an empty input before the new
        // query.
        clearInput()
        chips.add(addText)
        adapter.notifyDataSetChanged()
        notifyQueryChanged()
        scrollToLastChip()
    }

    fun requestInputFocus() {
        // Only the last attached child can be the input field; if it is not laid out, nothing gets
        // focus.
        if (recycler.childCount > 0 && recycler.getChildAt(recycler.childCount - 1) is ChipInputView) {
            (recycler.getChildAt(recycler.childCount - 1) as ChipInputView).requestFocus()
        }
    }

    internal fun removeChip(s: String) {
        // indexOf finds the first match, so with duplicate chips the earliest one with that text
        // is removed.
        val index = chips.indexOf(s)
        if (index > -1) {
            chips.removeAt(index)
            adapter.notifyDataSetChanged()
            notifyQueryChanged()
        }
    }

    fun removeLastChip() {
        if (chips.isNotEmpty()) {
            chips.removeAt(chips.size - 1)
            adapter.notifyDataSetChanged()
            notifyQueryChanged()
        }
    }

    fun clearChips() {
        chips.clear()
        adapter.notifyDataSetChanged()
        notifyQueryChanged()
    }

    fun clearInput() {
        if (input.isNotEmpty()) {
            input = ""
            // Rebinding the input item runs setText with the now empty input.
            adapter.notifyItemChanged(chips.size)
            notifyInputChanged()
        }
    }

    private fun initRecycler() {
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.addItemDecoration(ChipDecoration(context))
        recycler.adapter = adapter
    }

    private fun notifyQueryChanged() {
        querySubject.call(getQuery())
        updateClearButtonVisibility()
    }

    internal fun notifyInputChanged() {
        inputSubject.call(input)
        updateClearButtonVisibility()
    }

    private fun updateClearButtonVisibility() {
        // INVISIBLE keeps the button's layout space, so the bar does not shift when it toggles.
        clearButton.visibility = if (input.isEmpty() && chips.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun onClearClicked() {
        // A tap on a non-empty bar clears it; a tap on an already empty bar calls onClose.
        if (input.isEmpty() && chips.size <= 0) {
            onClearListener?.onClose()
        } else {
            clearInput()
            clearChips()
        }
    }

    private fun scrollToLastChip() {
        (recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.itemCount - 1, recycler.width / 2 + recycler.width / 4)
        // The child may be null when nothing is attached yet; the safe call then skips the focus
        // request.
        recycler.getChildAt(recycler.childCount - 1)?.requestFocus()
    }


    inner class ChipAdapter(context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

        /**
         * Chips use view type 0 and the input field uses 1.
         */
        private var TYPE_CHIP = 0
        private val TYPE_INPUT = TYPE_CHIP + 1

        /**
         * Any click on the input field emits the FOCUS marker on focusRelay.
         */
        private val clickListener = (object : OnClickListener {
            override fun onClick(view: View) {
                focusRelay.call(FOCUS)
            }
        })

        init {
            // Chip ids are their positions, so an id stays with a position rather than with a
            // chip's text.
            setHasStableIds(true)
        }
        private val textWatcher = object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every text change, including the one fired by setText during binding.
                input = charSequence.toString()
                notifyInputChanged()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable) {}
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            if (i == TYPE_CHIP) {
                val view = inflater.inflate(R.layout.holder_chip, parent, false)
                return ChipHolder(view)
            } else {
                val view = inflater.inflate(R.layout.holder_input, parent, false)
                return InputHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (getItemViewType(i) == TYPE_CHIP) {
                // Every position below chips.size is a chip, so chips[i] is in range.
                bindChipHolder(holder as ChipHolder, chips[i])
            } else {
                bindInputHolder(holder as InputHolder)
            }
        }

        // One item per chip, followed by the input field as the last item
        override fun getItemCount(): Int {
            return chips.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // With 2 chips itemCount is 3: positions 0 and 1 are chips, position 2 is the input
            // field.
            return if (position == itemCount - 1) TYPE_INPUT else TYPE_CHIP
        }

        override fun getItemId(position: Int): Long {
            return if (position == itemCount - 1) -1 else position.toLong()
        }

        private fun bindChipHolder(holder: ChipHolder, s: String) {
            holder.chipView.text = s
            // The listener captures this chip's text, so a tap removes it by text through
            // removeChip.
            holder.chipView.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    removeChip(s)
                }
            })
        }

        private fun bindInputHolder(holder: InputHolder) {
            // Removing before adding keeps a rebound holder from holding the watcher twice; since
            // it is attached before setText, binding emits the current input once more.
            holder.inputView.removeTextChangedListener(textWatcher)
            holder.inputView.addTextChangedListener(textWatcher)
            holder.inputView.setText(input)
            holder.inputView.setEmptyDeleteListener(ChipInputView.EmptyDeleteListener {
                emptyDeleteListener()
            })
            holder.inputView.setOnSubmitListener(onSubmitListener)

            // The hint is cleared while chips exist, because the chips already show the query.
            if(chips.size > 0) {
                holder.inputView.hint = ""
            }else{
                holder.inputView.hint = searchQueryHint
            }

            holder.inputView.setOnClickListener(clickListener)
        }

        private inner class InputHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val inputView: ChipInputView = itemView.findViewById(R.id.input)
        }

        internal inner class ChipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val chipView: ChipView = itemView.findViewById(R.id.chip)
        }
    }

    fun setOnClearListener(onClearListener: OnClearListener) {
        this.onClearListener = onClearListener
    }

    /**
     * Marker object emitted by focusClicks; it carries no data.
     */
    object FOCUS

    interface OnClearListener {
        fun onClose()
    }

    interface SearchSubmitListener{
        fun onSubmit()
    }

    companion object {
        /**
         * Used both to split text in setQuery and to join chips in getQuery.
         */
        private val DEFAULT_DELIMITER = ","
    }
}
