package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lombok.Getter;

/**
 * A dialog with an optional title, a text input, a positive and an
 * optional negative button.
 */
final public class InputDialog extends BaseDialog {
    // Strings
    @Nullable private final String title;
    /**
     * Required. When defaulted, it must be loaded from hintRes.
     */
    @NonNull private final String hint;
    @NonNull private final String positiveText;
    @Nullable @Getter private final View.OnClickListener positiveListener;
    @Nullable private final String negativeText;
    @Nullable @Getter private final View.OnClickListener negativeListener;
    @NotNull private final AppCompatTextView titleView;
    @NotNull private final TextInputBase inputView;
    @NotNull private final AppCompatButton positiveButton;
    @NotNull private final AppCompatButton negativeButton;

    // Fills in the defaults for the arguments whose bit is set in mask
    public InputDialog(@NonNull Context context,
                       @Nullable @StringRes Integer titleRes,
                       @Nullable String title,
                       @Nullable @StringRes Integer hintRes,
                       @Nullable String hint,
                       @Nullable String prefilledInput,
                       @Nullable @StringRes Integer positiveTextRes,
                       @Nullable String positiveText,
                       @Nullable View.OnClickListener positiveListener,
                       @Nullable @StringRes Integer negativeTextRes,
                       @Nullable String negativeText,
                       @Nullable View.OnClickListener negativeListener,
                       @Nullable Function0<Unit> dismissCallback,
                       boolean cancelable,
                       int inputType,
                       int mask,
                       @Nullable DefaultConstructorMarker marker) {
        // Mask bits follow the argument order from 0x2 for titleRes up to 0x4000 for inputType;
        // 0x1 is never read. For example, mask 0xE0 gives an empty input and a positive button
        // text loaded from R.string.dialog_default_positive. Title, negative text and callbacks
        // default to none, cancelable to true and inputType to 1.
        this(context,
             (mask & 2) != 0 ? null : titleRes,
             resolveOptionalText(context, (mask & 2) != 0 ? null : titleRes, title, (mask & 4) != 0),
             (mask & 8) != 0 ? null : hintRes,
             resolveText(context, (mask & 8) != 0 ? null : hintRes, hint, (mask & 0x10) != 0),
             (mask & 0x20) != 0 ? "" : prefilledInput,
             (mask & 0x40) != 0 ? Integer.valueOf(R.string.dialog_default_positive) : positiveTextRes,
             resolveText(context,
                         (mask & 0x40) != 0 ? Integer.valueOf(R.string.dialog_default_positive) : positiveTextRes,
                         positiveText,
                         (mask & 0x80) != 0),
             (mask & 0x100) != 0 ? null : positiveListener,
             (mask & 0x200) != 0 ? null : negativeTextRes,
             resolveOptionalText(context,
                                 (mask & 0x200) != 0 ? null : negativeTextRes,
                                 negativeText,
                                 (mask & 0x400) != 0),
             (mask & 0x800) != 0 ? null : negativeListener,
             (mask & 0x1000) != 0 ? null : dismissCallback,
             (mask & 0x2000) != 0 ? true : cancelable,
             (mask & 0x4000) == 0 ? inputType : 1);
    }

    /**
     * Unlike resolveText, a null id yields null here, which hides the title or the negative
     * button.
     */
    private static String resolveOptionalText(Context context, Integer id, String text, boolean fromRes) {
        return fromRes ? (id != null ? context.getString(id) : null) : text;
    }

    private static String resolveText(Context context, Integer id, String text, boolean fromRes) {
        return fromRes ? context.getString(id) : text;
    }

    /**
     * Create a single input prompt dialog.
     *
     * @param context           the android context
     * @param title             the prompt title
     * @param hint              the text input hint text
     * @param prefilledInput    the starting input text
     * @param positiveText      the positive button text
     * @param positiveListener  the click listener for the positive button
     * @param negativeText      the negative button text
     * @param negativeListener  the click listener for the negative button
     * @param inputType         the text input type (e.g. text, number, et alia)
     */
    public InputDialog(@NonNull Context context,
                       @Nullable @StringRes Integer titleRes,
                       @Nullable String title,
                       @Nullable @StringRes Integer hintRes,
                       @NonNull String hint,
                       @NonNull String prefilledInput,
                       @Nullable @StringRes Integer positiveTextRes,
                       @NonNull String positiveText,
                       @Nullable View.OnClickListener positiveListener,
                       @Nullable @StringRes Integer negativeTextRes,
                       @Nullable String negativeText,
                       @Nullable View.OnClickListener negativeListener,
                       @Nullable Function0<Unit> dismissCallback,
                       boolean cancelable,
                       int inputType
                      ) {
        // The layout must contain the title, input and both button views looked up below.
        super(context,
              R.layout.dialog_input,
              cancelable,
              dismissCallback,
              false,
              0,
              48,
              null);
        this.title = title;
        this.hint = hint;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        titleView = findView(R.id.titleView);
        inputView = findView(R.id.inputView);
        positiveButton = findView(R.id.positiveButton);
        negativeButton = findView(R.id.negativeButton);

        // Render
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        inputView.setInputType(inputType);
        inputView.setHint(hint);
        inputView.setText(prefilledInput);
        positiveButton.setText(positiveText);
        // The wrapper reads positiveListener at click time and then dismisses, so the dialog
        // closes even without a listener.
        positiveButton.setOnClickListener(new InputPositiveClickListener(positiveButton, this));
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new InputNegativeClickListener(negativeButton, this));
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Allow the text of the input to be updated.
     *
     * @param prefilledInput    the input text
     */
    public void setInputText(@NonNull String prefilledInput) {
        // Replaces whatever is in the input, including text the user has typed.
        inputView.setText(prefilledInput);
    }

    /**
     * The current text in the input.
     *
     * @return the input text
     */
    public String getInputText() {
        return inputView.getText();
    }

    /**
     * Add a listener to the input.
     *
     * @param listener  the listener to attach
     */
    public void addTextListener(@NonNull TextEventListener listener) {
        inputView.addListener(listener);
    }

    /**
     * Remove a listener from the input.
     *
     * @param listener  the listener to remove
     */
    public void removeTextListener(@NonNull TextEventListener listener) {
        inputView.removeListener(listener);
    }
}
