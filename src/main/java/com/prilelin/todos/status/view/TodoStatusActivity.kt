package com.prilelin.todos.status.view

import android.os.Bundle
import android.support.v4.app.Fragment
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.TodoStub
import com.prilelin.mvi.MviActivity
import com.prilelin.mvi.MviContract
import com.prilelin.todos.R
import com.prilelin.todos.status.a.TodoStatusViewState
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_todo_status.*
import javax.inject.Inject

class TodoStatusActivity : MviActivity<TodoStub.Type, TodoStatusViewState>(), LifecycleTarget, HasSupportFragmentInjector {

    override fun getLayoutRes(): Int = R.layout.activity_todo_status

    @JvmField @Inject
    var presenterFactory: MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState>? = null

    /**
     * The !! throws if injection has not set presenterFactory, so this must only be called after
     * injection.
     */
    override fun getViewModel() = presenterFactory!!

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Observable.never neither emits nor completes, so the view model only ever sees an open
     * stream with no events.
     */
    override fun getIntents(): Observable<TodoStub.Type> = Observable.never()

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun render(state: TodoStatusViewState) {
        showViewState(state)
    }


    /**
     * A later state replaces both the info text and the title in full, with no merging.
     */
    fun showViewState(viewState: TodoStatusViewState) {
        infoTextView.text = viewState.infoText
        title = viewState.title
    }


    lateinit var todoType: TodoStub.Type
    lateinit var todoStatus: TodoStub.Status
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both casts throw if their extra is absent, and they run before super.onCreate so the
        // fields are set before the base class's setup.
        todoType = intent.getSerializableExtra(KEY_TODO_TYPE) as TodoStub.Type
        todoStatus = intent.getSerializableExtra(KEY_TODO_STATUS) as TodoStub.Status
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    companion object {
        private const val KEY_TODO_TYPE = "key_todo_type"
        private const val KEY_TODO_STATUS = "key_todo_status"
    }
}
