// Stand-in for the Kotlin Android Extensions' synthetic views of layout view_address_input (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.view_address_input.view

import com.prilelin.R
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText
import com.prilelin.ui.widgets.input.TextInputBase
import kotlinx.android.synthetic.SyntheticViews

val View.streetEditText get() = SyntheticViews.find<TextInputBase>(this, R.id.streetEditText)
val View.cityEditText get() = SyntheticViews.find<TextInputBase>(this, R.id.cityEditText)
val View.aptSuiteEditText get() = SyntheticViews.find<TextInputBase>(this, R.id.aptSuiteEditText)
val View.zipEditText get() = SyntheticViews.find<TextInputBase>(this, R.id.zipEditText)
val View.stateEditText get() = SyntheticViews.find<EditText>(this, R.id.stateEditText)
val View.stateTextInput get() = SyntheticViews.find<TextInputLayout>(this, R.id.stateTextInput)
