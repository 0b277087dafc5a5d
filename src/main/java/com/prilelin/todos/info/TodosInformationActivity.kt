package com.prilelin.todos.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.mvi.MviActivity
import com.prilelin.mvi.MviContract.MviViewModel
import com.prilelin.todos.R
import com.prilelin.todos.info.model.TodoType
import com.prilelin.todos.info.model.TodosInformationContent
import com.prilelin.todos.info.model.TodosInformationInput
import com.prilelin.ui.adapter.AdapterDelegatesAdapter
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate
import com.prilelin.ui.widgets.item.ParagraphDelegate
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import com.prilelin.ui.widgets.list.todos.TaskCardDelegate
import com.jakewharton.rxrelay2.PublishRelay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_todos_information.*
import javax.inject.Inject

class TodosInformationActivity :
    MviActivity<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>>(),
    LifecycleTarget,
    HasSupportFragmentInjector {
  /**
   * Nullable and injected, so getViewModel throws if it is called before injection has filled this
   * field.
   */
  @JvmField @Inject var viewModel: MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>>? = null
  override fun getViewModel() = viewModel!!
  @Inject internal lateinit var navigator: TodosInformationNavigator
  @Inject internal lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

  lateinit var todoType: TodoType
  private lateinit var adapter: AdapterDelegatesAdapter
  
  /**
   * A PublishRelay passes events only to current subscribers, so clicks or refreshes made before
   * the base class subscribes are lost.
   */
  private val intentsRelay = PublishRelay.create<TodosInformationInput>()

  override fun getLayoutRes() = R.layout.activity_todos_information
  override fun getIntents(): Observable<TodosInformationInput> = intentsRelay

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 123 with RESULT_OK reaches the navigator; cancelled results and other
    // codes are ignored apart from the super call.
    if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
      navigator.onSignIn()
    }
  }

  /**
   * The whole state goes to the recycler, and fold is given only the content lambda, which updates
   * the title from that content.
   */
  override fun render(viewState: RefreshRecyclerViewState<TodosInformationContent>) {
    recycler.viewState = viewState
    viewState.fold({ setTitle(it.title) })
  }

  override fun supportFragmentInjector(): AndroidInjector<Fragment> {
    return supportFragmentInjector
  }

  override fun onCreate(bundle: Bundle?) {
    // Read before super.onCreate so the field is already set when the base class's onCreate runs;
    // this throws if the extra is absent, so launch through createIntent.
    todoType = intent.getSerializableExtra(KEY_TODO_TYPE) as TodoType
    super.onCreate(bundle)
    // The click callback gets an untyped value and casts it to Int, so it must be the clicked
    // adapter position; it is sent as ItemClicked.
    adapter = AdapterDelegatesAdapter(
        null,
        listOf(
            TaskCardDelegate(),
            GroupTitleDelegate(),
            ParagraphDelegate()),
        { position: Any? ->
          intentsRelay.accept(
              TodosInformationInput.ItemClicked(position as Int)
          )
        })

    // Each swipe sends the single Load instance, the same input the view model uses for a reload.
    recycler.onRefreshListener = SwipeRefreshLayout.OnRefreshListener { intentsRelay.accept(TodosInformationInput.Load.INSTANCE) }

    recycler.withRecyclerView {
      addItemDecoration(TodosItemDecoration(context!!))
    }
    recycler.adapter = adapter

    setSupportActionBar(toolbar)
    // The non-null assertion holds because setSupportActionBar has just set the toolbar; the up
    // arrow then acts as back.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener { onBackPressed() }
  }

  companion object {
    private const val KEY_TODO_TYPE = "key_todo_type"

    /**
     * Stores the type as a serializable extra under the key that onCreate reads back.
     */
    fun createIntent(context: Context, type: TodoType): Intent {
      val intent = Intent(context, TodosInformationActivity::class.java)
      intent.putExtra(KEY_TODO_TYPE, type)
      return intent
    }
  }
}
