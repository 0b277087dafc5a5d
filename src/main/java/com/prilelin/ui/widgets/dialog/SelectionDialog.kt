/*
 * Shows a dialog that lists strings as radio rows in a RecyclerView and reports the chosen string
 * through onItemSelected. In Select mode the button bar is hidden, and a tap reports the item and
 * dismisses at once. In Confirm mode a tap only stores a pending onConfirm action and enables the
 * positive button, whose handler runs positiveListener, then that action, then dismisses. The
 * adapter and click handlers keep a reference back to the dialog to reach items, the buttons and
 * onConfirm.
 */
package com.prilelin.ui.widgets.dialog

import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.prilelin.ui.R
import com.prilelin.ui.widgets.button.BlinkerRadioButton
import com.prilelin.ui.widgets.list.RadioButtonViewHolder
import com.prilelin.ui.widgets.list.SectionHeaderAdapter.SectionHeaderAdapterCompanion.SectionHeaderState

class SelectionDialog(
        context: Context,
        @StringRes titleRes: Int?,
        private val title: String?,
        val items: List<String>,
        val onItemSelected: (item: String) -> Unit,
        selectionMode: SelectionMode,
        dismissCallback: (() -> Unit)?,
        cancelable: Boolean,
        @StringRes positiveTextRes: Int?,
        private val positiveText: String?,
        val positiveListener: View.OnClickListener?,
        @StringRes negativeTextRes: Int?,
        private val negativeText: String?,
        val negativeListener: View.OnClickListener?
) : BaseDialog(context, R.layout.dialog_selection, cancelable, dismissCallback, false, R.drawable.style_guide_dialog_background) {

    enum class SelectionMode {
        Select,
        Confirm,
    }

    private val adapter = SelectionAdapter(this, selectionMode)
    private val titleView: AppCompatTextView
    private val recyclerView: RecyclerView
    private val buttonBar: ScrollView
    private val positiveButton: AppCompatButton
    private val negativeButton: AppCompatButton

    init {
        titleView = findView(R.id.titleView)
        recyclerView = findView(R.id.recyclerView)
        buttonBar = findView(R.id.buttonBar)
        positiveButton = findView(R.id.positiveButton)
        negativeButton = findView(R.id.negativeButton)

        if (this.title != null) {
            titleView.text = this.title
        } else {
            titleView.visibility = View.GONE
        }

        recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                /* reverseLayout = */ false
        )
        recyclerView.adapter = adapter

        // The positive button is enabled only by ItemClickHandler, so it stays unusable until a
        // row has been tapped.
        if (selectionMode == SelectionMode.Confirm) {
            positiveButton.text = this.positiveText
            positiveButton.setOnClickListener(PositiveClickHandler(positiveButton, this))
            // Disable until a selection is made.
            positiveButton.isEnabled = false

            negativeButton.text = this.negativeText
            negativeButton.setOnClickListener(NegativeClickHandler(negativeButton, this))
        } else {
            buttonBar.visibility = View.GONE
        }
    }

    private class PositiveClickHandler(
            private val button: AppCompatButton,
            private val dialog: SelectionDialog
    ) : View.OnClickListener {
        /**
         * The caller's listener sees the button first, then the pending selection is reported,
         * then the dialog closes.
         */
        override fun onClick(view: View) {
            dialog.positiveListener?.onClick(button)
            dialog.onConfirm()
            dialog.dismiss()
        }
    }

    private object DefaultConfirmAction {
        fun execute() {
            // Do nothing
        }
    }

    /**
     * ItemClickHandler replaces this in Confirm mode; until then a positive click reports nothing.
     */
    private var onConfirm: () -> Unit = DefaultConfirmAction::execute

    private class NegativeClickHandler(
            private val button: AppCompatButton,
            private val dialog: SelectionDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            dialog.negativeListener?.onClick(button)
            dialog.dismiss()
        }
    }

    private class SelectionAdapter(
            private val dialog: SelectionDialog,
            private val mode: SelectionMode
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * NO_POSITION (-1) means no row is selected, so every row starts unchecked.
         */
        private var selectedPosition = RecyclerView.NO_POSITION

        private class ItemClickHandler(
                private val holder: RadioButtonViewHolder,
                private val adapter: SelectionAdapter
        ) : View.OnClickListener {
            /**
             * adapterPosition is read at click time, so a recycled holder reports its current row.
             * The Confirm closure reads selectedPosition when it runs, not when it is created:
             * tapping row 2, then row 0, then confirming reports items[0]. notifyDataSetChanged
             * rebinds every row so the previously checked row is unchecked.
             */
            override fun onClick(view: View) {
                adapter.selectedPosition = holder.adapterPosition
                if (adapter.mode == SelectionMode.Confirm) {
                    adapter.dialog.onConfirm = { adapter.dialog.onItemSelected(adapter.dialog.items[adapter.selectedPosition]) }
                } else {
                    adapter.dialog.onItemSelected(adapter.dialog.items[adapter.selectedPosition])
                    adapter.dialog.dismiss()
                }
                adapter.dialog.positiveButton.isEnabled = true
                adapter.notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return dialog.items.size
        }

        /**
         * The checked state is recomputed on every bind from selectedPosition, so recycled rows do
         * not keep a stale check.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as RadioButtonViewHolder
            holder.bind(SectionHeaderState(dialog.items[position]))
            (holder.itemView as BlinkerRadioButton).setChecked(position == selectedPosition)
        }

        /**
         * Attaches one click handler per created holder; the BlinkerRadioButton stores it as its
         * outside listener, so its own keep-checked toggle still runs after the handler.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RadioButtonViewHolder(parent).apply {
                (itemView as BlinkerRadioButton).setOnClickListener(ItemClickHandler(this, this@SelectionAdapter))
            }
        }
    }
}
