/*
 * Hosts the signature screen in landscape. It is started with the intent from `createIntent`,
 * which carries an `ESignType`. It inflates a toolbar-less layout and places one `ESignFragment`
 * in its container. Fragments get their dependencies through the dispatching injector supplied
 * here.
 */
package com.prilelin.features.todos.details.esign

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class ESignActivity : BaseRxActivity(), LifecycleTarget, HasSupportFragmentInjector {

    companion object {

        private const val KEY_ESIGN_TYPE = "key_esign_type"

        fun createIntent(context: Context, type: ESignType): Intent {
            val intent = Intent(context, ESignActivity::class.java)
            intent.putExtra(KEY_ESIGN_TYPE, type)
            return intent
        }

    }

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Read lazily from the launching intent. If the extra is missing, the cast of null throws, so
     * the activity must be started through `createIntent`.
     */
    val eSignType: ESignType by lazy {
        intent.getSerializableExtra(KEY_ESIGN_TYPE) as ESignType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_toolbar)
        initFragment()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    private fun initFragment() {
        // Skipping when the tag is already present keeps the fragment restored after recreation,
        // instead of stacking a second copy on top.
        if (supportFragmentManager.findFragmentByTag(ESignFragment.TAG) == null) {
            val fragment = ESignFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, ESignFragment.TAG)
                    .commit()
        }
    }


    /**
     * Called by the base activity in place of any default, so this screen always requests
     * landscape.
     */
    override fun setDefaultOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
