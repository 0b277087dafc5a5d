// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_add_income_form (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_add_income_form

import com.prilelin.R
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.prilelin.ui.widgets.input.BlinkerSpinner
import com.prilelin.ui.widgets.input.TextInputBase
import kotlinx.android.synthetic.SyntheticViews

/**
 * Each read calls findViewById again in this stub, unlike the plugin, which caches found views per
 * fragment until the fragment's view is destroyed.
 */
val Fragment.addButton get() = SyntheticViews.find<View>(this, R.id.addButton)
val Fragment.deleteButton get() = SyntheticViews.find<View>(this, R.id.deleteButton)
val Fragment.updateButton get() = SyntheticViews.find<View>(this, R.id.updateButton)
val Fragment.legalText get() = SyntheticViews.find<View>(this, R.id.legalText)
val Fragment.incomeAmount get() = SyntheticViews.find<EditText>(this, R.id.incomeAmount)
val Fragment.incomeAmountInputLayout get() = SyntheticViews.find<TextInputLayout>(this, R.id.incomeAmountInputLayout)
val Fragment.incomeTypeSpinner get() = SyntheticViews.find<BlinkerSpinner>(this, R.id.incomeTypeSpinner)
val Fragment.radioAnnual get() = SyntheticViews.find<CompoundButton>(this, R.id.radioAnnual)
val Fragment.radioMonthly get() = SyntheticViews.find<CompoundButton>(this, R.id.radioMonthly)
val Fragment.startDateEditText get() = SyntheticViews.find<TextInputBase>(this, R.id.startDateEditText)
