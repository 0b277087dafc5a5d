// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_login_information (a compiler plugin that kotlin-maven-plugin cannot run): the properties its callers use.
package kotlinx.android.synthetic.main.fragment_login_information

import com.prilelin.R
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.android.synthetic.SyntheticViews

/**
 * These properties do no caching in this stub: each read is a fresh findViewById, unlike the
 * plugin, which caches views per fragment and clears the cache when the view is destroyed.
 */
val Fragment.credentialsCard get() = SyntheticViews.find<View>(this, R.id.credentialsCard)
val Fragment.credentialsContainer get() = SyntheticViews.find<View>(this, R.id.credentialsContainer)
val Fragment.editCredentialsContainer get() = SyntheticViews.find<View>(this, R.id.editCredentialsContainer)
val Fragment.editPasswordContainer get() = SyntheticViews.find<View>(this, R.id.editPasswordContainer)
val Fragment.emailVerifiedIcon get() = SyntheticViews.find<View>(this, R.id.emailVerifiedIcon)
val Fragment.passwordCard get() = SyntheticViews.find<View>(this, R.id.passwordCard)
val Fragment.passwordContainer get() = SyntheticViews.find<View>(this, R.id.passwordContainer)
val Fragment.editCredentialsText get() = SyntheticViews.find<TextView>(this, R.id.editCredentialsText)
val Fragment.editPasswordText get() = SyntheticViews.find<TextView>(this, R.id.editPasswordText)
val Fragment.emailText get() = SyntheticViews.find<TextView>(this, R.id.emailText)
val Fragment.passwordText get() = SyntheticViews.find<TextView>(this, R.id.passwordText)
val Fragment.emailEditText get() = SyntheticViews.find<EditText>(this, R.id.emailEditText)
val Fragment.passwordEditText get() = SyntheticViews.find<EditText>(this, R.id.passwordEditText)
val Fragment.passwordConfirmEditText get() = SyntheticViews.find<EditText>(this, R.id.passwordConfirmEditText)
val Fragment.emailTextInput get() = SyntheticViews.find<TextInputLayout>(this, R.id.emailTextInput)
val Fragment.passwordTextInput get() = SyntheticViews.find<TextInputLayout>(this, R.id.passwordTextInput)
val Fragment.passwordConfirmTextInput get() = SyntheticViews.find<TextInputLayout>(this, R.id.passwordConfirmTextInput)
