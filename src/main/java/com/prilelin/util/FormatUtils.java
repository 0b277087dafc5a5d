/*
 * Static helpers with no shared state: they snap a double to an integer multiple (round, floor or
 * ceiling), format US-dollar and percent strings, and resize a ListView so that every row fits
 * without scrolling.
 */
package com.prilelin.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    public static int roundToMultiple(final double input, final int multiple) {
        // The cast applies to the rounded quotient, which is then scaled back up. For example, 7
        // with multiple 5 gives 1.4, which rounds to 1 and returns 5.
        return (int) Math.round(input / multiple) * multiple;
    }

    public static int floorToMultiple(final double input, final int multiple) {
        final int integral = (int) input;
        // The int cast truncates toward zero, so for negative input the code subtracts multiple -
        // 1 first. For example, -3 with 5 gives -7 / 5 = -1, which returns -5.
        return ((input >= 0) ? integral : integral - multiple + 1) / multiple * multiple;
    }

    public static int ceilToMultiple(final double input, final int multiple) {
        final int integral = (int) Math.ceil(input);
        // Positive values add multiple - 1 before the truncating division. For example, 7.2 with 5
        // has a ceiling of 8, and 12 / 5 = 2 returns 10.
        return ((integral >= 0) ? integral + multiple - 1 : integral) / multiple * multiple;
    }

    @SuppressWarnings("unused")
    public static String formatCurrency(Float currency) {
        return formatCurrency(currency != null ? (double)currency : 0);
    }

    public static String formatCurrency(double currency) {
        final String currencyFormat = NumberFormat.getCurrencyInstance(Locale.US).format(currency);
        // Everything from the decimal point on is cut off, so cents are dropped and not rounded:
        // 1234.56 yields "$1,234".
        if (currencyFormat.contains(".")) {
            int decimal = currencyFormat.indexOf(".");
            if (decimal != -1) {
                return currencyFormat.substring(0, decimal);
            }
        }
        return currencyFormat;
    }

    public static String formatPercent(double percent) {
        final NumberFormat percentInstance = NumberFormat.getPercentInstance(Locale.US);
        percentInstance.setMaximumFractionDigits(2);
        return percentInstance.format(percent);
    }

    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null)
            return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View subView = adapter.getView(i, null, listView);
            // Both specs are 0, which is UNSPECIFIED mode, so each row reports its natural height.
            subView.measure(0, 0);
            height += subView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams vp = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1, and the max keeps an empty adapter at
        // zero.
        vp.height = height + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(vp);
    }
}
