/*
 * Merges several StateAdapters into one RecyclerView list. setItems sends each state to every
 * adapter whose stateTypeResolver accepts it and records where it landed. Binding and view
 * creation then go to the owning adapter. An adapter's place in the constructor list doubles as
 * its view type.
 */
package com.prilelin.ui.widgets.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

class CompositeAdapter private constructor(private vararg val adapters: StateAdapter<RecyclerView.ViewHolder, ListState>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        fun create(vararg adapters: StateAdapter<*, *>): CompositeAdapter {
            return CompositeAdapter(
                    *adapters
                            .map { it as StateAdapter<RecyclerView.ViewHolder, ListState> }
                            .toTypedArray()
            )
        }
    }


    private var items: List<StateMap> = emptyList()


    fun setItems(items: List<ListState>) {

        val nestedState: List<MutableList<ListState>> = MutableList(adapters.size) { mutableListOf<ListState>() }
        val oldItems = this.items
        // A state that two adapters accept gives two rows, and one that none accepts is dropped.
        // For example, states [A, B], with adapter 0 taking A and adapter 1 taking both, give
        // StateMap(0,0), StateMap(1,0) and StateMap(1,1).
        this.items = items.flatMap { state ->
            adapters.filter { it.stateTypeResolver(state) }.map { adapter ->
                val adapterIndex = indexOfAdapter(adapter)
                StateMap(adapterIndex, nestedState[adapterIndex].size).also {
                    nestedState[adapterIndex].add(state)
                }
            }
        }

        // Every child adapter gets its sub-list, even an empty one, and reports whether it
        // changed.
        val changes = adapters.mapIndexed { index, adapter ->
            adapter.setItems(nestedState[index])
        }
        // The whole list is redrawn if any child adapter reports a change or the row mapping
        // differs from before.
        if (changes.any { it } || oldItems != this.items) {
            notifyDataSetChanged()
        }


    }

    private fun indexOfAdapter(adapter: StateAdapter<RecyclerView.ViewHolder, ListState>): Int {
        return adapters.indexOf(adapter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].let { stateMap ->
            adapters[stateMap.viewType].onBindViewHolder(holder, stateMap.index)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType


    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the adapter index that getItemViewType returned.
        return adapters[viewType].onCreateViewHolder(parent, viewType)

    }

    private data class StateMap(val viewType: Int, val index: Int)

}
