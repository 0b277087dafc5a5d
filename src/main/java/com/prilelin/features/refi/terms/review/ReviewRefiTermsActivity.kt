/*
 * Loads one refinance by the id carried in the intent and shows it in a single
 * ReviewTermsFragment. The id is read before super.onCreate, and a missing id stops the screen at
 * once. The fetch shows a progress dialog when subscribed, and its result goes to initFragment,
 * which adds the fragment only if the fragment manager does not already hold one.
 */
package com.prilelin.features.refi.terms.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Refinance
import com.prilelin.base.BaseRxActivity
import com.prilelin.features.refi.data.RefinanceRepo
import com.prilelin.features.refi.di.refiscoped.StatefulRefiRepo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import hu.akarnokd.rxjava.interop.RxJavaInterop
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ReviewRefiTermsActivity : BaseRxActivity(), LifecycleTarget, HasSupportFragmentInjector {

    companion object {
        /**
         * The same key is used to write the extra in createIntentWithRefiId and to read it in
         * onCreate, so the two must stay in step.
         */
        private const val KEY_REFINANCE_ID = "key_refinance_id"

        @JvmStatic
        fun createIntentWithRefiId(context: Context, refinanceId: Int): Intent {
            return Intent(context, ReviewRefiTermsActivity::class.java).apply {
                putExtra(KEY_REFINANCE_ID, refinanceId)
            }
        }
    }

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var breadcrumber: Logger

    @field:[Inject StatefulRefiRepo]
    lateinit var refiRepo: RefinanceRepo

    private var refinanceId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The -1 default marks a missing id. Any negative value, for example an intent with no
        // extra, throws before super.onCreate runs.
        getState(savedInstanceState).getInt(KEY_REFINANCE_ID, -1).also {
            if (it < 0) throw IllegalArgumentException("must provide refinance or refinance id")
            refinanceId = it
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_toolbar)

        // The repository's single is bridged to an RxJava 1 observable, which emits the one
        // refinance and then completes, so initFragment runs before dismissProgressDialog.
        RxJavaInterop.toV1Single(refiRepo.fetch(refinanceId))
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog(getString(R.string.loading)) }
            .compose(bindToLifecycle())
            .subscribe({ initFragment(it) }, { showError(it, breadcrumber) }, { dismissProgressDialog() })
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    private fun initFragment(refi: Refinance) {
        // It is looked up by the same tag that replace uses below. When it matches, the refi
        // passed in here is not applied.
        var fragment = supportFragmentManager.findFragmentByTag("ReviewTermsFragment")

        // Only add the fragment when it is not already attached
        fragment as? ReviewTermsFragment ?: run {
            fragment = ReviewTermsFragment.newInstance(refi)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment!!, "ReviewTermsFragment")
                .commit()
        }
    }
}
