/*
 * Validates a primary applicant form field by field and either builds a PrimaryApplicant or
 * reports every failing field together. Six injected validators check first name, last name, phone
 * number, address, income and date of birth, and all six run before any result is inspected, so
 * one bad field never hides another. Each Left becomes a tagged Union6 entry in a shared
 * insertion-ordered set, and each Right yields that field's value. Only when the set stays empty
 * are the values combined, with the unvalidated monthly housing expense, into a PrimaryApplicant;
 * otherwise the errors are returned as a Left.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain;

import arrow.core.Either;
import arrow.core.EitherKt;
import arrow.core.PredefKt;

import com.prilelin.features.prequal.user.info.models.DOB;
import com.prilelin.features.prequal.user.info.models.FirstName;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.LastName;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidator;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidator;
import com.prilelin.features.prequal.user.info.validators.income.DefaultIncomeValidator;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidationError;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidator;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidator;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidator;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidationError;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidator;

import io.andyfox.unions.Union6;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class PrimaryApplicantFormValidatorImpl implements PrimaryApplicantFormValidator {
    @Override
    public Either<Set<Union6<FirstNameValidationError, LastNameValidationError, PhoneNumberValidationError, DOBValidationError, IncomeValidationError, UserAddressValidationError>>, PrimaryApplicant> validateUserInfo(PrimaryApplicantForm primaryUserInfoForm) {
        // All validators are called up front, with no early return, so the caller sees errors from
        // every field in one pass.
        Either<FirstNameValidationError, FirstName> firstNameResult = this.firstNameValidator.validateFirstName(primaryUserInfoForm.getLegalFirstName());
        Either<LastNameValidationError, LastName> lastNameResult = this.lastNameValidator.validateLastName(primaryUserInfoForm.getLegalLastName());
        Either<PhoneNumberValidationError, PhoneNumber> phoneNumberResult = this.phoneNumberValidator.validatePhoneNumber(primaryUserInfoForm.getPhoneNumber());
        // Unlike the other validators, the address validator takes five separate form fields and
        // returns a whole set of errors on failure, not a single error.
        Either<Set<UserAddressValidationError>, UserAddress> addressResult = this.addressValidator.validateAddressFields(primaryUserInfoForm.getAddressLine1(), primaryUserInfoForm.getAptSuite(), primaryUserInfoForm.getCity(), primaryUserInfoForm.getState(), primaryUserInfoForm.getZip());
        Either<IncomeValidationError, Income> incomeResult = this.incomeValidator.validateIncome(primaryUserInfoForm.getIncomeForm());
        Either<DOBValidationError, DOB> dobResult = this.dobValidator.validateDOB(primaryUserInfoForm.getDob());
        // Every field error is collected; a field's value is kept only when it is valid.
        Set errors = (Set)(new LinkedHashSet());
        Either firstNameEither = firstNameResult;
        // Right is the valid side of each result; its value is kept and no error is recorded.
        boolean firstNameValid = firstNameEither instanceof Either.Right;
        Object firstNameValue;
        if (firstNameValid) {
            firstNameValue = PredefKt.identity(((Either.Right)firstNameEither).getB());
        } else {
            // Mirrors an exhaustive match: an Either that is neither Right nor Left throws
            // NoWhenBranchMatchedException instead of being treated as valid.
            if (!(firstNameEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            FirstNameValidationError firstNameError = (FirstNameValidationError)((Either.Left)firstNameEither).getA();
            // Wrapping with Union6.first tags the error as a first-name error, so consumers of the
            // mixed set can tell the kinds apart.
            errors.add(Union6.first(firstNameError));
            // The null is read only when the error set is empty, and that cannot happen once this
            // branch has added an error.
            firstNameValue = null;
        }

        FirstName firstName = (FirstName)firstNameValue;
        Either lastNameEither = lastNameResult;
        boolean lastNameValid = lastNameEither instanceof Either.Right;
        Object lastNameValue;
        if (lastNameValid) {
            lastNameValue = PredefKt.identity(((Either.Right)lastNameEither).getB());
        } else {
            if (!(lastNameEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            LastNameValidationError lastNameError = (LastNameValidationError)((Either.Left)lastNameEither).getA();
            // The second union slot marks last-name errors.
            errors.add(Union6.second(lastNameError));
            lastNameValue = null;
        }

        LastName lastName = (LastName)lastNameValue;
        Either phoneNumberEither = phoneNumberResult;
        boolean phoneNumberValid = phoneNumberEither instanceof Either.Right;
        Object phoneNumberValue;
        if (phoneNumberValid) {
            phoneNumberValue = PredefKt.identity(((Either.Right)phoneNumberEither).getB());
        } else {
            if (!(phoneNumberEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            PhoneNumberValidationError phoneNumberError = (PhoneNumberValidationError)((Either.Left)phoneNumberEither).getA();
            // The third union slot marks phone number errors.
            errors.add(Union6.third(phoneNumberError));
            phoneNumberValue = null;
        }

        PhoneNumber phoneNumber = (PhoneNumber)phoneNumberValue;
        Either dobEither = dobResult;
        boolean dobValid = dobEither instanceof Either.Right;
        Object dobValue;
        if (dobValid) {
            dobValue = PredefKt.identity(((Either.Right)dobEither).getB());
        } else {
            if (!(dobEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            DOBValidationError dobError = (DOBValidationError)((Either.Left)dobEither).getA();
            // DOB errors use the fourth slot even though DOB is checked after address and income.
            errors.add(Union6.fourth(dobError));
            dobValue = null;
        }

        DOB dob = (DOB)dobValue;
        Either incomeEither = incomeResult;
        boolean incomeValid = incomeEither instanceof Either.Right;
        Object incomeValue;
        if (incomeValid) {
            incomeValue = PredefKt.identity(((Either.Right)incomeEither).getB());
        } else {
            if (!(incomeEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            IncomeValidationError incomeError = (IncomeValidationError)((Either.Left)incomeEither).getA();
            // The fifth union slot marks income errors.
            errors.add(Union6.fifth(incomeError));
            incomeValue = null;
        }

        Income income = (Income)incomeValue;
        Either addressEither = addressResult;
        boolean addressValid = addressEither instanceof Either.Right;
        Object addressValue;
        if (addressValid) {
            addressValue = PredefKt.identity(((Either.Right)addressEither).getB());
        } else {
            if (!(addressEither instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            // The address Left holds a set, and each element is added as its own entry. For
            // example, two address errors plus a bad phone number give three entries in total.
            Iterable addressErrors = (Iterable)(Set)((Either.Left)addressEither).getA();
            Iterator addressErrorIterator = CollectionsKt.asSequence(addressErrors).iterator();

            while(addressErrorIterator.hasNext()) {
                UserAddressValidationError addressError = (UserAddressValidationError)addressErrorIterator.next();
                // Address errors take the sixth slot and are always appended after every other
                // field's errors.
                errors.add(Union6.sixth(addressError));
            }

            addressValue = null;
        }

        UserAddress address = (UserAddress)addressValue;
        Either result;
        // An empty set means every field took its Right branch, so none of the six values is null
        // here. If only income fails, the set holds one fifth-slot entry and the result is a Left
        // of that single entry.
        if (errors.isEmpty()) {
            // The monthly housing expense goes through no validator and is taken from the form as
            // an int as it stands.
            int monthlyHousingExpense = primaryUserInfoForm.getMonthlyHousingExpense();
            // The constructor order (first name, last name, address, phone, housing expense,
            // income, DOB) differs from the validation order, so each argument must be matched by
            // its role.
            result = EitherKt.right(new PrimaryApplicant(firstName, lastName, address, phoneNumber, monthlyHousingExpense, income, dob));
        } else {
            // toSet copies the collected errors into a new set and keeps their insertion order.
            result = EitherKt.left(CollectionsKt.toSet((Iterable)errors));
        }

        return result;
    }

    /**
     * The validators are the only state; nothing is stored between calls, so each validateUserInfo
     * call stands alone.
     */
    private final FirstNameValidator firstNameValidator;
    private final LastNameValidator lastNameValidator;
    private final PhoneNumberValidator phoneNumberValidator;
    private final DOBValidator dobValidator;
    private final UserAddressValidator addressValidator;
    private final IncomeValidator incomeValidator;

    /**
     * The DefaultIncomeValidator qualifier selects which IncomeValidator binding Dagger injects
     * for the income check.
     */
    @Inject
    public PrimaryApplicantFormValidatorImpl(FirstNameValidator firstNameValidator, LastNameValidator lastNameValidator, PhoneNumberValidator phoneNumberValidator, DOBValidator dobValidator, UserAddressValidator addressValidator, @DefaultIncomeValidator IncomeValidator incomeValidator) {
        this.firstNameValidator = firstNameValidator;
        this.lastNameValidator = lastNameValidator;
        this.phoneNumberValidator = phoneNumberValidator;
        this.dobValidator = dobValidator;
        this.addressValidator = addressValidator;
        this.incomeValidator = incomeValidator;
    }
}
