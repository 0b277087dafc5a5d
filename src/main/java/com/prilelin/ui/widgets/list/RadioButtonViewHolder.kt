/*
 * Shows a SectionHeaderState as a full-width BlinkerRadioButton row and uses the state's text as
 * the button label.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.prilelin.ui.widgets.button.BlinkerRadioButton
import com.prilelin.ui.widgets.list.SectionHeaderAdapter.SectionHeaderAdapterCompanion.SectionHeaderState

class RadioButtonViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(BlinkerRadioButton(parent.context)) {
    init {
        itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }


    lateinit var state: SectionHeaderState

    fun bind(item: SectionHeaderState) {
        state = item
        with(itemView as BlinkerRadioButton) {
            text = item.text
            // The subtext is cleared on every bind so that a recycled button does not keep a
            // subtext from its earlier use.
            subtext = null
        }
    }


}
