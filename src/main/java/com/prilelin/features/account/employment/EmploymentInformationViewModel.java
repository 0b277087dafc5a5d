/*
 * Contract the employment fragment depends on: a stream of the user's Employment and a caption
 * text built from one record.
 */
package com.prilelin.features.account.employment;

import android.content.Context;

import com.prilelin.api.models.Employment;

import io.reactivex.Observable;

public interface EmploymentInformationViewModel {
    Observable<Employment> getEmploymentInformation();

    String getEmploymentInformationFoundMessage(Context context, Employment employment);
}
