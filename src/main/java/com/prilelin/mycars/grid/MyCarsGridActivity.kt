/*
 * Hosts a single grid fragment under a toolbar that has up navigation and an edit menu item. The
 * edit item starts an action mode whose callback is the attached grid fragment. The grid type
 * arrives as a serializable extra built by newIntent. The activity reads that extra before the
 * base class runs its onCreate. The view model emits strings that become the action bar title, and
 * the activity sends it no intents. Fragment injection is delegated to the injected dispatching
 * injector.
 */
package com.prilelin.mycars.grid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.view.ActionMode
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.mvi.MviActivity
import com.prilelin.mvi.MviContract
import com.prilelin.mycars.R
import com.prilelin.mycars.grid.view2.MyCarsGridFragment
import com.prilelin.mycars.navigation.GridType
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import javax.inject.Inject

class MyCarsGridActivity : MviActivity<String, String>(),
    LifecycleTarget,
    HasSupportFragmentInjector {

    companion object {
        /**
         * Builds the only launch intent shown here; onCreate reads the extra back with
         * getSerializableExtra under the same key.
         */
        fun newIntent(context: Context, myCarsGridType: GridType): Intent {
            val intent = Intent(context, MyCarsGridActivity::class.java)
            intent.putExtra(KEY_GRID_TYPE, myCarsGridType)
            return intent
        }

        internal const val KEY_GRID_TYPE = "key_grid_type"
    }

    @Inject
    @JvmField
    var viewModel: MviContract.MviViewModel<String, String>? = null

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    lateinit var toolbar: Toolbar
    lateinit var actionModeCallback: ActionMode.Callback
    lateinit var myCarsGridType: GridType

    override fun getViewModel(): MviContract.MviViewModel<String, String> = viewModel!!

    override fun getLayoutRes(): Int = R.layout.activity_with_toolbar
    /**
     * Empty stream: no user actions from this screen reach the view model.
     */
    override fun getIntents(): Observable<String> = Observable.empty()

    /**
     * Relies on setSupportActionBar having run in onCreate, because supportActionBar is null until
     * then.
     */
    override fun render(viewState: String) {
        supportActionBar!!.title = viewState
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read ahead of super.onCreate, so the field is set for anything the base class runs
        // there. A missing extra makes the cast to the non-null GridType throw.
        myCarsGridType = intent.getSerializableExtra(KEY_GRID_TYPE) as GridType
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Only on first creation: after recreation the fragment manager restores the existing grid
        // fragment, and adding here would swap in a fresh instance.
        if (savedInstanceState == null) addGridFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_cars_details, menu)
        return true
    }

    /**
     * Also runs for fragments restored after recreation, so the edit action always gets the
     * current grid fragment. Choosing edit before any grid fragment attaches would hit an
     * uninitialized lateinit.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is MyCarsGridFragment) {
            actionModeCallback = fragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.edit -> {
                startSupportActionMode(actionModeCallback)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Uses replace with a fixed tag, so the container holds one grid fragment that can be found by
     * that tag.
     */
    private fun addGridFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container
                , MyCarsGridFragment()
                , "MyCarsGridFragment")
            .commit()
    }

}
