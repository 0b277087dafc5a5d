/*
 * Feeds AAMVA barcode text to LicenseParser, made of a header and then elements that each hold a
 * three-letter code and a value ending in a newline. Each test compares the whole
 * DriverLicenseData it returns.
 */
package com.prilelin.camera.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilelin.camera.license.DriverLicenseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseParserTest {

    @Test
    public void aamvaBarcodeOfALicenseFillsTheLicenseData() {
        // The element codes used are DCS for last name, DAC for first, DAD for middle, DBB for
        // birth date as MMDDYYYY, and DAK for a nine-digit zip. In the expected data the names are
        // title-cased, the date becomes 1990-01-31 and the zip is cut to 95814.
        String elements = "DAQD1234567\nDCSSMITH\nDACJOHN\nDADPAUL\nDBB01311990\nDAG123 MAIN ST\nDAISACRAMENTO\nDAJCA\nDAK958140000\n";

        DriverLicenseData data = LicenseParser.INSTANCE.parseLicense("@\n\u001e\rANSI 636014040002DL00410278ZC03190008DL" + elements);

        assertEquals(new DriverLicenseData(elements, "John", "Paul", "Smith", "123 Main St", "", "1990-01-31", "CA", "95814",
                "Sacramento", null, "D1234567"), data);
        // Text without the barcode header gives null instead of partial data.
        assertNull(LicenseParser.INSTANCE.parseLicense("not a license barcode"));
    }

    @Test
    public void fiveDigitZipAndCombinedFirstAndMiddleNameAreKept() {
        // Here DCT holds "JOHN PAUL", which is split into first and middle names, and the
        // five-digit zip is kept as it is.
        String elements = "DAQD1234567\nDCSSMITH\nDCTJOHN PAUL\nDBB01311990\nDAG123 MAIN ST\nDAISACRAMENTO\nDAJCA\nDAK95814\n";

        DriverLicenseData data = LicenseParser.INSTANCE.parseLicense("@\n\u001e\rANSI 636014040002DL00410278ZC03190008DL" + elements);

        assertEquals(new DriverLicenseData(elements, "John", "Paul", "Smith", "123 Main St", "", "1990-01-31", "CA", "95814",
                "Sacramento", null, "D1234567"), data);
    }
}
