/*
 * Builds each input widget on a themed context and checks it. Typed text is formatted for display,
 * and the formatted-text listener receives the raw value. The radio group's error caption only
 * shows while an error is set. The spinner adapter rebinds a recycled view to the new entry.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.view.ContextThemeWrapper;

import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.button.BlinkerRadioGroup;
import com.prilelin.ui.widgets.text.Caption1TextView;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The input fields format what is typed into them, report the raw value beside the shown one, and show their errors. */
@RunWith(RobolectricTestRunner.class)
public class InputFieldsTest {
    /**
     * Every widget shares this context: the application wrapped in the AppCompat Light theme, so
     * the widgets can resolve theme attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);

    @Test
    public void currencyIsGroupedWithADollarSignAndReportedAsDigits() throws Throwable {
        BlinkerDollarAmountEditText field = new BlinkerDollarAmountEditText(context);
        List<FormattedTextListener.FormattedTextChangedEvent> events = new ArrayList<>();
        // The cast names the listener type that the method reference implements. Each reported
        // event is appended, so the last one reflects the final text.
        field.addListener((FormattedTextListener) events::add);
        field.setText("1234");
        // "1234" gains a dollar sign and a comma before the last three digits.
        assertEquals("$1,234", field.getText());
        // The listener gets the bare digits, not the displayed "$1,234".
        assertEquals("1234", events.get(events.size() - 1).getText());
    }

    @Test
    public void phoneNumberIsFormattedAsTyped() throws Throwable {
        BlinkerPhoneEditText field = new BlinkerPhoneEditText(context);
        field.setText("5551234567");
        // Ten digits split as 3, 3 and 4: the area code goes in parentheses and a hyphen separates
        // the last four digits.
        assertEquals("(555) 123-4567", field.getText());
    }

    @Test
    public void dateGetsItsSlashes() throws Throwable {
        BlinkerMonthDayYearEditText field = new BlinkerMonthDayYearEditText(context);
        field.setText("12152013");
        // Eight digits read as MMDDYYYY, with slashes added after the month and after the day.
        assertEquals("12/15/2013", field.getText());
    }

    @Test
    public void ssnIsMaskedIntoGroupsAndReportedAsDigits() throws Throwable {
        BlinkerSSNEditText field = new BlinkerSSNEditText(context);
        List<FormattedTextListener.FormattedTextChangedEvent> events = new ArrayList<>();
        field.addListener((FormattedTextListener) events::add);
        field.setText("123456789");
        assertEquals("123-45-6789", field.getText());
        // The display groups the digits 3-2-4, while the listener still gets the nine bare digits.
        assertEquals("123456789", events.get(events.size() - 1).getText());
    }

    @Test
    public void radioGroupShowsItsErrorMessageOnlyWhileInError() {
        // The attribute set enables the error message and supplies its text, as a layout would.
        BlinkerRadioGroup group = new BlinkerRadioGroup(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isErrorMessageEnabled, "true").addAttribute(R.attr.errorMessage, "Pick one").build());
        // The caption is taken to be the group's last child.
        Caption1TextView caption = (Caption1TextView) group.getChildAt(group.getChildCount() - 1);
        // It starts INVISIBLE rather than GONE, so it keeps its space and the layout does not
        // shift when the error appears.
        assertEquals(View.INVISIBLE, caption.getVisibility());
        group.setHasError(true);
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("Pick one", caption.getText().toString());
        group.setHasError(false);
        assertEquals(View.INVISIBLE, caption.getVisibility());
    }

    @Test
    public void spinnerViewHandedBackForReuseShowsTheEntryAskedFor() {
        BlinkerSpinner spinner = new BlinkerSpinner(context);
        spinner.setEntries(Arrays.asList("Red", "Blue"));
        SpinnerAdapter adapter = spinner.getAdapter();
        View shown = adapter.getView(0, null, spinner);
        // The view made for position 0 is passed back as the recycled view for position 1. The
        // adapter must replace "Red" with "Blue" rather than return the view unchanged.
        TextView reused = (TextView) adapter.getView(1, shown, spinner);
        assertEquals("Blue", reused.getText().toString());
    }
}
