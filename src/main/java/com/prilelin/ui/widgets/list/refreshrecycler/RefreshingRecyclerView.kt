/*
 * Wraps a swipe-to-refresh list in a frame that shows one child at a time: a loading overlay, the
 * list or an error view. Assigning viewState drives everything. It syncs the refresh spinner,
 * switches visibilities through setVisibilities and, for content, passes the items to the adapter.
 * The adapter must be set before any content state arrives.
 */
package com.prilelin.ui.widgets.list.refreshrecycler

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.prilelin.ui.R
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay
import io.andyfox.unions.Union3.Second as Content
import io.andyfox.unions.Union3.Third as Error
import io.andyfox.unions.Union3.First as Loading

class RefreshingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Looked up only in onFinishInflate; while it is null, setVisibilities leaves the error view
     * untouched.
     */
    var errorView: View? = null

    /**
     * The no-op default is never attached to the layout; only assigned listeners reach the inner
     * SwipeRefreshLayout.
     */
    var onRefreshListener: OnRefreshListener = EmptyRefreshListener
        set(value) {
            field = value
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(onRefreshListener)
        }

    /**
     * The initializer stores a loading state with empty text without running the setter, so until
     * the first assignment the children keep the visibilities given by the layout.
     */
    var viewState: RefreshRecyclerViewState<*> = RefreshRecyclerViewState.Companion.loading<RefreshRecyclerStates.ItemsContainer<*>>("", false)
        set(value) {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
                isRefreshing = value.isRefreshing
            }

            setVisibilities(value)

            field = value
            when (val state = value.state) {
                is Loading -> with(state.value) {
                    // the loading text is applied in setVisibilities
                }
                is Content -> with(state.value) {
                    // The getter casts, so content arriving with no adapter, or one that is not an
                    // AdapterDelegatesAdapter, throws; set the adapter first.
                    adapter.updateItems(items)
                }
                is Error -> with(state.value) {
                    // the error is logged in setVisibilities
                }
            }
        }

    /**
     * The type is inferred from the getter, so the setter also accepts only an
     * AdapterDelegatesAdapter.
     */
    var adapter
        get() = findViewById<RecyclerView>(R.id.recyclerView).adapter as AdapterDelegatesAdapter
        set(value) {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = value
        }

    init {
        // Inflates swipeLayout, recyclerView and loadingView into this frame; every findViewById
        // lookup in this class depends on it.
        inflate(context, R.layout.view_refreshing_recycler, this)
    }

    /**
     * Runs the block with the inner RecyclerView as receiver, for example to set its layout
     * manager.
     */
    fun withRecyclerView(block: RecyclerView.() -> Unit) {
        block.invoke(findViewById(R.id.recyclerView))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        errorView = findViewById(R.id.errorView)
    }

    @SuppressLint("LogNotTimber")
    private fun setVisibilities(viewState: RefreshRecyclerViewState<*>) {
        // Maps the state to (loading, list, error) visibilities; in every branch exactly one of
        // the three is VISIBLE.
        val (loadingV, recyclerV, errorV) = when (val state = viewState.state) {
            is Loading -> with(state.value) {
                findViewById<AnimatedLoadingOverlay>(R.id.loadingView).setText(text)
                Triple(View.VISIBLE, View.GONE, View.GONE)
            }
            is Content -> with(state.value) {
                Triple(View.GONE, View.VISIBLE, View.GONE)
            }
            is Error -> {
                Log.e(
                    "RefreshingRecyclerView",
                    "Error state: ${state.value}"
                )

                Triple(View.GONE, View.GONE, View.VISIBLE)
            }
        }

        findViewById<AnimatedLoadingOverlay>(R.id.loadingView).visibility = loadingV
        findViewById<RecyclerView>(R.id.recyclerView).visibility = recyclerV
        errorView?.visibility = errorV
    }

    private object EmptyRefreshListener : OnRefreshListener {
        override fun onRefresh() {}
    }
}
