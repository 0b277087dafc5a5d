package com.prilelin.features.todos.overview.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.ApplicantType
import com.prilelin.features.todos.details.TodosAnalyticsEvents
import com.prilelin.mvi.CachedViewMviFragment
import com.prilelin.mvi.MviContract
import com.prilelin.todos.info.TodosItemDecoration
import com.prilelin.todos.intent.ListEvent
import com.prilelin.todos.intent.TodosListContent
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate
import com.prilelin.ui.widgets.item.ParagraphDelegate
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshingRecyclerView
import com.prilelin.ui.widgets.list.todos.TaskCardDelegate
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

class ApplicantTodosFragment : CachedViewMviFragment<ListEvent, RefreshRecyclerViewState<TodosListContent>>(),
        SwipeRefreshLayout.OnRefreshListener,
        LifecycleTarget {

    companion object {

        /**
         * Defaults to the primary applicant. The type is stored as a Serializable under
         * KEY_APPLICANT_TYPE so that onCreate can restore it.
         */
        @JvmStatic
        fun newInstance(applicantType: ApplicantType = ApplicantType.Primary): ApplicantTodosFragment {
            return ApplicantTodosFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_APPLICANT_TYPE, applicantType)
                }
            }
        }

        private const val KEY_APPLICANT_TYPE = "key_applicant_type"

        const val TAG = "ApplicantTodosFragment"
    }

    @JvmField @Inject
    var viewModel: MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>>? = null

    @Inject
    lateinit var analyticsHub: AnalyticsTracker

    private lateinit var adapter: AdapterDelegatesAdapter

    /**
     * A PublishRelay passes each event only to its current subscribers, replays nothing and never
     * terminates.
     */
    private val viewIntents: PublishRelay<ListEvent> = PublishRelay.create()

    lateinit var applicantType: ApplicantType

    override fun getViewModel() = viewModel!!

    override fun getIntents(): Observable<ListEvent> = viewIntents

    override fun getLayoutRes(): Int = R.layout.fragment_tasks_list

    /**
     * Requires the view to exist. If the folded title is null, the toolbar shows an empty string.
     */
    override fun render(viewState: RefreshRecyclerViewState<TodosListContent>) {
        view!!.findViewById<Toolbar>(R.id.toolbar).title = viewState.fold { it.title }.orEmpty()
        view!!.findViewById<RefreshingRecyclerView>(R.id.recycler).viewState = viewState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the property is already set when the base class's
        // creation logic runs. A missing argument throws here.
        applicantType = arguments!!.getSerializable(KEY_APPLICANT_TYPE) as ApplicantType
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewIntents.accept(ListEvent.Dismiss.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // initAdapter must run first, because initRecycler reads the lateinit adapter field.
        initAdapter()

        initRecycler()
    }

    /**
     * Only this path records refresh analytics. The recycler's refresh listener below delegates
     * here.
     */
    override fun onRefresh() {
        analyticsHub.track(TodosAnalyticsEvents.INSTANCE.todosListRefreshRequested)
        viewIntents.accept(ListEvent.Dismiss.INSTANCE)
    }

    private fun initAdapter() {
        // The click callback receives an untyped value and casts it to Int, so the adapter must
        // report the clicked position as an Int.
        adapter = AdapterDelegatesAdapter(
                null, listOf(GroupTitleDelegate(), ParagraphDelegate(), TaskCardDelegate()),
                { position: Any? -> viewIntents.accept(ListEvent.ItemClicked(position as Int)) })
    }

    private fun initRecycler() {
        view!!.findViewById<RefreshingRecyclerView>(R.id.recycler).apply {
            this.adapter = this@ApplicantTodosFragment.adapter
            // The fragment is its own refresh listener, so a swipe lands in onRefresh.
            onRefreshListener = this@ApplicantTodosFragment
            withRecyclerView { addItemDecoration(TodosItemDecoration(context!!)) }
        }
    }
}
