package com.prilelin.mvi

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import butterknife.ButterKnife
import butterknife.Unbinder
import com.prilelin.util.activityresult.ActivityResult
import com.prilelin.util.activityresult.ActivityResultBus
import com.prilelin.util.activityresult.ActivityResultsKt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the MVI activities: binds their views (ButterKnife) when they set their content view,
 * and while started renders the [viewModel]'s view state and hands it their [intents]; hands on the results of the
 * activities they start through [observeActivityResults]; Up goes back as Back does, as in BaseRxActivity.
 */
abstract class BaseMVIActivity<I, S> : AppCompatActivity() {
    abstract val viewModel: MviContract.MviViewModel<I, S>
    abstract val intents: Observable<I>
    abstract fun render(viewState: S)

    private var unbinder: Unbinder? = null
    private val startedDisposables = CompositeDisposable()
    private val activityResults = ActivityResultBus()

    fun observeActivityResults(): Observable<ActivityResult> = ActivityResultsKt.asObservable(activityResults)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResults.dispatch(ActivityResult(requestCode, resultCode, data))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        unbinder = ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()
        startedDisposables.addAll(
                viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) },
                viewModel.attachIntents(MviContract.IntentSource { intents }))
    }

    override fun onStop() {
        startedDisposables.clear()
        super.onStop()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }
}
