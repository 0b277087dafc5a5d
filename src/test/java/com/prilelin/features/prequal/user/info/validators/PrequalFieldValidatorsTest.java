/*
 * Unit tests for the single-field validators, each returning an arrow Either with the error on the
 * left and the accepted value on the right. They cover first and last names, phone, email, date of
 * birth, primary and co-applicant income, address and SSN. The right() and left() helpers unwrap
 * the Either for the equality assertions.
 */
package com.prilelin.features.prequal.user.info.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arrow.core.Either;
import com.prilelin.api.models.State;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.IncomeForm;
import com.prilelin.features.prequal.user.info.models.IncomeFrequency;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidationError;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidatorImpl;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormValidatorImpl;
import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError;
import com.prilelin.ssn.validation.SsnValidatorImpl;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import org.junit.Test;

public class PrequalFieldValidatorsTest {
    /**
     * Both helpers unwrap by casting, so getting the wrong side throws ClassCastException instead
     * of producing an assertion message.
     */
    private static Object right(Either<?, ?> either) { return ((Either.Right<?>) either).getB(); }
    private static Object left(Either<?, ?> either) { return ((Either.Left<?>) either).getA(); }

    @Test public void namesRejectBlankAndKeepTheTextAsEntered() {
        // The trailing space in "Ann " is kept, yet "  " is rejected. The blank check ignores
        // whitespace, but the value is not trimmed.
        assertEquals("Ann ", ((com.prilelin.features.prequal.user.info.models.FirstName) right(new FirstNameValidatorImpl().validateFirstName("Ann "))).getValue());
        assertEquals(FirstNameValidationError.INSTANCE, left(new FirstNameValidatorImpl().validateFirstName("  ")));
        assertTrue(new LastNameValidatorImpl().validateLastName("Lee").isRight());
        assertEquals(LastNameValidationError.INSTANCE, left(new LastNameValidatorImpl().validateLastName("")));
    }

    @Test public void phoneTakesTenDigitsOrTheUsFormatOnly() {
        PhoneNumberValidatorImpl validator = new PhoneNumberValidatorImpl();
        // Ten plain digits and the (555) 123-4567 form both pass. "555-1234" has only seven digits
        // and fails.
        assertTrue(validator.validatePhoneNumber("5551234567").isRight());
        assertTrue(validator.validatePhoneNumber("(555) 123-4567").isRight());
        assertEquals(PhoneNumberValidationError.INSTANCE, left(validator.validatePhoneNumber("555-1234")));
    }

    @Test public void emailNeedsAUserAndADottedDomain() {
        // A plus tag and a multi-part domain are accepted. "a@b" fails because its domain has no
        // dot.
        assertTrue(new EmailValidatorImpl().validateEmail("a.b+c@mail.example.com").isRight());
        assertEquals(EmailValidationError.INSTANCE, left(new EmailValidatorImpl().validateEmail("a@b")));
        assertEquals(EmailValidationError.INSTANCE, left(new EmailValidatorImpl().validateEmail("")));
    }

    @Test public void dobMustParseAndLieInThePast() {
        DOBValidatorImpl validator = new DOBValidatorImpl();
        assertTrue(validator.validateDOB("01/02/1980").isRight());
        // A well-formed future date gets the same InvalidDateFormat error as an unparseable one.
        // "13/45/19" fails on month 13 and day 45.
        assertEquals(DOBValidationError.InvalidDateFormat.INSTANCE, left(validator.validateDOB("01/02/2999")));
        assertEquals(DOBValidationError.InvalidDateFormat.INSTANCE, left(validator.validateDOB("13/45/19")));
    }

    @Test public void primaryIncomeIsStrictWhileTheCoApplicantsMayBeEmptyOrZero() {
        IncomeValidatorImpl primary = new IncomeValidatorImpl();
        // The dollar sign and the thousands comma are dropped, so "$52,000" becomes 52000. The
        // frequency decides between Annual and Monthly.
        assertEquals(new Income.Annual(52000), right(primary.validateIncome(new IncomeForm("$52,000", IncomeFrequency.Annual))));
        assertEquals(new Income.Monthly(4000), right(primary.validateIncome(new IncomeForm("4,000", IncomeFrequency.Monthly))));
        assertEquals(IncomeValidationError.INSTANCE, left(primary.validateIncome(new IncomeForm("", IncomeFrequency.Annual))));
        // A suffix such as "k" is not understood and makes the whole value invalid.
        assertEquals(IncomeValidationError.INSTANCE, left(primary.validateIncome(new IncomeForm("52k", IncomeFrequency.Annual))));
        CoAppIncomeValidatorImpl coApp = new CoAppIncomeValidatorImpl();
        // For a co-applicant, both an empty string and "0" become NotApplicable. Text that is not
        // a number is still an error.
        assertEquals(Income.NotApplicable.INSTANCE, right(coApp.validateIncome(new IncomeForm("", IncomeFrequency.Annual))));
        assertEquals(Income.NotApplicable.INSTANCE, right(coApp.validateIncome(new IncomeForm("0", IncomeFrequency.Monthly))));
        assertEquals(IncomeValidationError.INSTANCE, left(coApp.validateIncome(new IncomeForm("52k", IncomeFrequency.Annual))));
    }

    @Test public void addressReportsEveryBadFieldAtOnce() {
        UserAddressValidatorImpl validator = new UserAddressValidatorImpl();
        // Valid fields come back as a UserAddress equal to the inputs, with the null second line
        // preserved.
        assertEquals(new UserAddress("1 Main St", null, "Boston", State.Massachusetts, "02110"),
                right(validator.validateAddressFields("1 Main St", null, "Boston", State.Massachusetts, "02110")));
        // Set equality ignores order, so this checks only which errors appear. The blank " " first
        // line fails, and the "Apt 2" second line adds no error.
        assertEquals(new LinkedHashSet<>(Arrays.asList(UserAddressValidationError.InvalidAddressLine1, UserAddressValidationError.InvalidCity,
                        UserAddressValidationError.InvalidZip, UserAddressValidationError.InvalidState)),
                left(validator.validateAddressFields(" ", "Apt 2", "", null, "")));
    }

    @Test public void ssnTakesNineDigitsWithOrWithoutHyphens() {
        SsnFormValidatorImpl validator = new SsnFormValidatorImpl(new SsnValidatorImpl());
        assertTrue(validator.validateForm("123-45-6789").isRight());
        assertTrue(validator.validateForm("123456789").isRight());
        // Eight digits with hyphens fails. The errors come back as a set, here holding only
        // InvalidSsn.
        assertEquals(Collections.singleton(SsnFormValidationError.InvalidSsn), left(validator.validateForm("123-45-678")));
    }
}
