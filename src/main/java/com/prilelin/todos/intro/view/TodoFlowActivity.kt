package com.prilelin.todos.intro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.CoApplicantProfile
import com.prilelin.api.models.TodoStub
import com.prilelin.api.models.TransactionType
import com.prilelin.todos.R
import com.prilelin.todos.intro.TodoFlowView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_todo_flow.*
import javax.inject.Inject

class TodoFlowActivity : AppCompatActivity(), LifecycleTarget, HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var navigator: TodoFlowView

    lateinit var transactionType: TransactionType
    /**
     * -1 stands for a missing id, and readIntentExtras rejects that value, so after onCreate this
     * always holds a real id that only this class can change.
     */
    var transactionId = -1
        private set
    lateinit var todoType: TodoStub.Type
    var coApplicant: CoApplicantProfile? = null
        private set
    /** The signature the flow's e-sign screen saved last; the sign-payoff screen starts with it. */
    var signaturePath: String? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate so the fields are already set when
        // super.onCreate restores any fragments.
        readIntentExtras()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_todo_flow)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        title = todoType.value

        navigator.bind(this)
    }

    private fun readIntentExtras() {
        // An absent extra makes this non-null cast throw, so callers must build the intent with
        // createIntent.
        transactionType = intent.getSerializableExtra(KEY_TRANSACTION_TYPE) as TransactionType
        transactionId = intent.getIntExtra(KEY_TRANSACTION_ID, -1)
        // getIntExtra falls back to -1, so this throws IllegalArgumentException both when the id
        // is absent and when -1 was passed explicitly.
        require(transactionId != -1)
        todoType = intent.getSerializableExtra(KEY_TODO_TYPE) as TodoStub.Type
        // This stays null when no co-applicant was given, which is the default in createIntent.
        coApplicant = intent.getParcelableExtra(KEY_CO_APPLICANT)
    }

    companion object {
        private const val KEY_TRANSACTION_TYPE = "key_transaction_type"
        private const val KEY_TRANSACTION_ID = "key_transaction_id"
        private const val KEY_TODO_TYPE = "key_todo_type"
        private const val KEY_CO_APPLICANT = "key_co_applicant"

        fun createIntent(context: Context, transactionType: TransactionType, transactionId: Int, todoType: TodoStub.Type, coApplicant: CoApplicantProfile? = null): Intent {
            val intent = Intent(context, TodoFlowActivity::class.java)
            intent.putExtra(KEY_TODO_TYPE, todoType)
            intent.putExtra(KEY_CO_APPLICANT, coApplicant)
            intent.putExtra(KEY_TRANSACTION_TYPE, transactionType)
            intent.putExtra(KEY_TRANSACTION_ID, transactionId)
            return intent
        }
    }
}
