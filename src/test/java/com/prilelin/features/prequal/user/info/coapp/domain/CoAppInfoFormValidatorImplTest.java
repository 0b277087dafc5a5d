package com.prilelin.features.prequal.user.info.coapp.domain;

import static org.junit.Assert.assertEquals;

import arrow.core.Either;
import com.google.gson.Gson;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.IncomeForm;
import com.prilelin.features.prequal.user.info.models.IncomeFrequency;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidatorImpl;
import com.prilelin.repos.me.SessionRepository;
import io.andyfox.unions.Union7;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class CoAppInfoFormValidatorImplTest {
    private final User primary = new Gson().fromJson("{\"email\":\"primary@example.com\"}", User.class);
    private final CoAppInfoFormValidatorImpl validator = new CoAppInfoFormValidatorImpl(new FirstNameValidatorImpl(), new LastNameValidatorImpl(),
            new PhoneNumberValidatorImpl(), new DOBValidatorImpl(), new UserAddressValidatorImpl(), new CoAppIncomeValidatorImpl(),
            new CoApplicantEmailValidatorImpl(new EmailValidatorImpl(), new SessionRepository() {
                @Override public User getMe() { return primary; }
                @Override public void setMe(User me) { }
                @Override public void logout() { }
                @Override public boolean isLoggedIn() { return true; }
            }));

    private CoApplicantForm form(String lastName, String city, String dob, String email) {
        return new CoApplicantForm("Ann", lastName, "1 Main St", "", city, State.Massachusetts, "02110", "5551234567", 900,
                new IncomeForm("", IncomeFrequency.Annual), dob, email, false);
    }

    @Test public void aValidFormBuildsTheCoApplicant() {
        Either<?, CoApplicant> result = validator.validateCoAppInfo(form("Lee", "Boston", "01/02/1980", "co@example.com"));
        CoApplicant coApplicant = ((Either.Right<CoApplicant>) result).getB();
        assertEquals("co@example.com", coApplicant.getEmail().getValue());
        assertEquals(900, coApplicant.getMonthlyHousingExpense());
    }

    @Test public void everyFailingFieldIsReportedInFieldOrder() {
        Either<?, ?> result = validator.validateCoAppInfo(form("", "", "tomorrow", "primary@example.com"));
        assertEquals(Arrays.asList(Union7.second(LastNameValidationError.INSTANCE), Union7.fourth(DOBValidationError.InvalidDateFormat.INSTANCE),
                Union7.sixth(UserAddressValidationError.InvalidCity), Union7.seventh(CoApplicantEmailValidationError.MatchesPrimaryApplicantsEmail.INSTANCE)),
                new ArrayList<>((java.util.Set<?>) ((Either.Left<?>) result).getA()));
    }
}
