/*
 * Calls the static and singleton formatting helpers with fixed inputs. These cover currency with
 * no cents, percentages, mileage, dotted version comparison, US and ISO dates, multi-line
 * addresses parsed from JSON with Gson, and rounding a price to a step.
 */
package com.prilelin.util;

import static org.junit.Assert.assertEquals;

import com.prilelin.api.models.Address;
import com.prilelin.models.address.AddressFormatKt;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormattersTest {
    @Test
    public void currencyStringsRoundToWholeDollars() {
        // 1234.56 rounds to the nearest whole dollar, giving 1,235.
        assertEquals("$1,235", CurrencyFormatter.formatCurrency("$1,234.56"));
        // Text that does not parse as money gives an empty string rather than an exception.
        assertEquals("", CurrencyFormatter.formatCurrency("not a number"));
        // Parsing strips the dollar sign and the comma, so "$1,200" reads as 1200.0.
        assertEquals(Double.valueOf(1200.0), CurrencyFormatter.parseCurrency("$1,200"));
        assertEquals("$1,250", NumberFormatter.INSTANCE.formatPriceWhole(1250));
        // 12500.4 loses its .4 and is grouped as $12,500.
        assertEquals("$12,500", Helpers.currencyStringNoCents(12500.4));
    }

    @Test
    public void percentsReadFractionsBelowOne() {
        // A value below one is read as a fraction and multiplied by 100, so 0.1234 shows as
        // 12.34%. A value of one or more, such as 5.5, is taken as already a percentage.
        assertEquals("12.34%", NumberFormatter.INSTANCE.formatPercent(0.1234));
        assertEquals("5.5%", NumberFormatter.INSTANCE.formatPercent(5.5));
        assertEquals("5.99%", Helpers.percentString(0.0599));
    }

    @Test
    public void mileageAndVersions() {
        assertEquals("12,500", NumberFormatter.formatNumber(12500));
        // Segments compare as numbers, so 2 < 10 makes "1.2.3" the smaller version, even though it
        // sorts higher as a string.
        assertEquals(-1, NumberFormatter.compareVersions("1.2.3", "1.10"));
        // With equal leading segments, the version that has an extra segment is the greater one.
        assertEquals(1, NumberFormatter.compareVersions("1.2.3.4", "1.2.3"));
    }

    @Test
    public void datesInUsAndIsoForm() {
        // Calendar months are zero-based, so the MARCH constant is used rather than 3.
        java.util.Date date = new GregorianCalendar(2019, Calendar.MARCH, 7).getTime();
        assertEquals("03/07/2019", DateFormatter.formatUsDate(date));
        assertEquals("2019-03-07", DateFormatter.formatIsoDate(date));
        // A null date gives an empty string.
        assertEquals("", DateFormatter.formatUsDate(null));
    }

    @Test
    public void addressesSkipABlankSecondLine() {
        Gson gson = new Gson();
        // The second line is a single space. It counts as blank and is dropped, and the state code
        // TX is shown as Texas.
        Address home = gson.fromJson("{\"address_line_1\":\"1 Main St\",\"address_line_2\":\" \",\"city\":\"Austin\",\"state\":\"TX\",\"zip\":\"78701\"}", Address.class);
        assertEquals("1 Main St\nAustin, Texas 78701", AddressFormatKt.format(home));
        Address flat = gson.fromJson("{\"address_line_1\":\"1 Main St\",\"address_line_2\":\"Apt 2\",\"city\":\"Austin\",\"state\":\"TX\",\"zip\":\"78701\"}", Address.class);
        assertEquals("1 Main St\nApt 2\nAustin, Texas 78701", AddressFormatKt.format(flat));
    }

    @Test
    public void priceBoundsRoundInwardToTheStep() {
        // An asking-price range's minimum rounds up and its maximum down, so both stay inside it.
        assertEquals(10, FormatUtils.ceilToMultiple(7, 5));
        // The floor of 7 to a multiple of 5 is 5, and the ceiling is 10.
        assertEquals(5, FormatUtils.floorToMultiple(7, 5));
        // 20150 / 500 is 40.3, which floors to 40 × 500 = 20000.
        assertEquals(20000, FormatUtils.floorToMultiple(20150, 500));
    }
}
