/*
 * Pins down how the Gson from BlinkerGson and the Refinance adapter read and write JSON. The cases
 * are null and empty values, unknown keys, loose booleans, image types given as numbers or
 * strings, the long and short date formats, fallbacks for unlisted enum strings, and flags derived
 * after reading. Each test feeds literal JSON and checks model fields or the text written back.
 */
package com.prilelin.api.adapters.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerDateFormat;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.Fee;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.Promotion;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.State;
import com.prilelin.api.models.Verification;
import com.prilelin.api.models.VerificationStatus;
import com.prilelin.api.models.VerificationType;
import com.prilelin.graphql.type.ApplicationStatus;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The rules of the app's Gson (BlinkerGson) and its adapters. */
public class GsonAdaptersTest {
  /**
   * JUnit 4 builds a new test-class instance for each test method, so this is fetched again for
   * every test.
   */
  private final Gson gson = BlinkerGson.getGson();

  @Test
  public void buyingPowerReadsNullsEmptyLinesUnknownKeysAndShortDates() {
    // The input has a null apr, an empty address_line_2, an unknown nested "extra" key, a
    // short-form start_date and a null tax_rate, and reading must get past all of them.
    BuyingPower power = gson.fromJson("{\"id\":7,\"apr\":null,\"max_payment\":300.5,\"status\":\"preapproved\","
        + "\"decision\":\"ok\",\"extra\":{\"x\":[1]},\"current_address\":{\"id\":3,\"address_line_1\":\"1 Main\","
        + "\"address_line_2\":\"\",\"city\":\"Boston\",\"state\":\"MA\",\"zip\":\"02101\",\"user_id\":9,"
        + "\"in_use\":true,\"start_date\":\"2019-03-05\",\"tax_rate\":null}}", BuyingPower.class);
    // The null apr comes back as 0.0, while the null tax_rate below stays null.
    assertEquals(0.0, power.getApr(), 0);
    assertEquals(300.5, power.getMaxPayment(), 0);
    // The lowercase "preapproved" still maps to PreApproved.
    assertEquals(BuyingPower.Status.PreApproved, power.getStatus());
    // An empty string reads as null, not as "".
    assertNull(power.getCurrentAddress().getAddressLine2());
    assertEquals(State.Massachusetts, power.getCurrentAddress().getState());
    // The short date must equal what BlinkerDateFormat itself parses from the same text.
    assertEquals(BlinkerDateFormat.from("2019-03-05"), power.getCurrentAddress().getStartDate());
    assertNull(power.getCurrentAddress().getTaxRate());
    // id 0 means no buying power at all.
    assertNull(gson.fromJson("{\"id\":0,\"apr\":1.5}", BuyingPower.class));
  }

  @Test
  public void booleansAndImageTypesAcceptNumbersAndStrings() {
    // The number 2 and the string "1" both read true, but the string "true" reads false, so these
    // are read as numbers and not as words.
    assertTrue(gson.fromJson("2", boolean.class));
    assertTrue(gson.fromJson("\"1\"", boolean.class));
    assertFalse(gson.fromJson("\"true\"", boolean.class));
    // A number 7 and a string "7" give equal image types, and writing one back gives the bare JSON
    // number 7, without quotes.
    assertEquals(gson.fromJson("7", ImageType.class), gson.fromJson("\"7\"", ImageType.class));
    assertEquals("7", gson.toJson(gson.fromJson("\"7\"", ImageType.class)));
    assertNull(gson.fromJson("null", ImageType.class));
  }

  @Test
  public void datesReadTheLongAndTheShortFormatStrictly() throws Exception {
    Date long1 = BlinkerDateFormat.from("2019-03-05T10:20:30.000Z");
    assertEquals(long1, gson.fromJson("\"2019-03-05T10:20:30.000Z\"", Date.class));
    // The short form parses to midnight in the default time zone of Calendar.getInstance(), so
    // HOUR_OF_DAY is 0.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(BlinkerDateFormat.from("2019-03-05"));
    assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
    // The short format keeps only the date part of the long date.
    assertEquals("2019-03-05", BlinkerDateFormat.toShortFormat(long1));
    // Month 13 must raise a ParseException rather than roll over into the next year, which shows
    // the parser is not lenient.
    try {
      BlinkerDateFormat.from("2019-13-05");
      fail("month 13 parsed");
    } catch (Exception e) {
      assertTrue(e instanceof ParseException);
    }
  }

  @Test
  public void unknownEnumValuesFallBack() {
    // An unlisted string gives Unknown, and case is ignored, so "PREAPPROVED" still gives
    // PreApproved.
    assertEquals(BuyingPower.Status.Unknown, BuyingPower.Status.Companion.fromString("on_hold"));
    assertEquals(BuyingPower.Status.PreApproved, BuyingPower.Status.Companion.fromString("PREAPPROVED"));
    assertEquals(ApplicationStatus.$UNKNOWN, ApplicationStatus.safeValueOf("ON_HOLD"));
    // An unlisted type string gives Other; the status argument is just the first enum value and
    // plays no part.
    assertEquals(VerificationType.Other, new Verification("face_scan", VerificationStatus.values()[0]).getType());
  }

  @Test
  public void aNullRefinanceReadsAndWritesAsNull() throws Exception {
    // JSON null reads as null, and null writes as the literal text null.
    assertNull(RefinanceTypeAdapter.INSTANCE.fromJson("null"));
    assertEquals("null", RefinanceTypeAdapter.INSTANCE.toJson(null));
  }

  @Test
  public void aRefinanceWithoutFeesReadsAndWritesAnEmptyFeesList() throws Exception {
    // There is no "fees" key in the input, yet reading gives an empty list and writing ends with
    // an empty fees array.
    Refinance refinance = RefinanceTypeAdapter.INSTANCE.fromJson("{\"id\":4,\"vehicle_id\":5,\"status\":\"\\\"qualified\\\"\"}");
    assertTrue(refinance.getFees().isEmpty());
    assertTrue(RefinanceTypeAdapter.INSTANCE.toJson(refinance).endsWith("\"fees\":[]}"));
  }

  @Test
  public void aRefinanceReadsPastUnknownKeysInItsNestedObjects() throws Exception {
    // The nested objects carry keys the model lacks: lender_code, an object inside a tradeline,
    // currency inside cash_back_options, and error_type inside credit_error. The adapter must skip
    // each one and keep reading the fields that follow.
    Refinance refinance = RefinanceTypeAdapter.INSTANCE.fromJson("{\"id\":4,\"vehicle_id\":5,\"status\":\"\\\"qualified\\\"\","
        + "\"open_tradelines\":[{\"tradeline_index\":\"1\",\"lender_code\":{\"a\":1},\"institution\":\"Bank\",\"payment\":300,\"balance\":9000,"
        + "\"amount\":12000,\"term\":60,\"apr\":5.5,\"origination_date\":\"2020-01-02\",\"remaining\":40}],"
        + "\"cash_back_options\":{\"min\":0,\"currency\":\"USD\",\"max\":500,\"step\":50,\"breakpoints\":[{\"interest_rate\":4.5,\"label\":\"low\",\"breakpoint\":100}]},"
        + "\"credit_error\":{\"error_msg_user\":\"Frozen\",\"code\":7,\"error_type\":\"null\"}}");
    // "remaining" fills monthsRemaining, the integer breakpoint 100 reads as a float, and
    // error_msg_user becomes the credit error's message.
    assertEquals(40, refinance.getOpenTradelines().get(0).getMonthsRemaining());
    assertEquals(50, refinance.getCashBackOptions().getStep());
    assertEquals(100f, refinance.getCashBackOptions().getBreakpoints().get(0).getBreakpoint(), 0f);
    assertEquals("Frozen", refinance.getCreditError().getMessage());
  }

  @Test
  public void modelsReadFromJsonComputeTheirDerivedFlags() {
    assertTrue(gson.fromJson("{\"id\":1,\"promo_type\":\"health_report\",\"status\":\"available\"}", Promotion.class).isAvailable());
    // An expired status makes a promotion unavailable even with visible set to true.
    assertFalse(gson.fromJson("{\"id\":1,\"status\":\"expired\",\"visible\":true}", Promotion.class).isAvailable());
    // An unlisted status reads as null and falls back to the flags, like Unknown.
    assertTrue(gson.fromJson("{\"id\":1,\"status\":\"on_hold\",\"visible\":true}", Promotion.class).isAvailable());
    // A fee with both help_title and help_content set reports true for the combined flag.
    assertTrue(gson.fromJson("{\"description\":\"Title\",\"amount\":10,\"help_title\":\"t\",\"help_content\":\"c\"}", Fee.class)
        .getHasHelpTitleAndContent());
  }
}
