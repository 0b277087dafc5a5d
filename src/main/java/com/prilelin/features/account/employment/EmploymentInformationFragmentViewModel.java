/*
 * Loads employment data through IncomeApi and builds a caption from the record's update date for
 * the employment screen.
 */
package com.prilelin.features.account.employment;

import android.content.Context;

import com.prilelin.R;
import com.prilelin.api.apis.IncomeApi;
import com.prilelin.api.models.Employment;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.common.util.DateFormats;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EmploymentInformationFragmentViewModel extends BaseViewModel implements
        EmploymentInformationViewModel {

    private final IncomeApi incomeApi;

    @Inject public EmploymentInformationFragmentViewModel(IncomeApi incomeApi) {
        this.incomeApi = incomeApi;
    }

    /**
     * Only the first employment in the response is used; an empty list makes get(0) throw, which
     * retry(3) handles like a network error, so the request is made at most four times before the
     * error reaches the subscriber.
     */
    @Override public Observable<Employment> getEmploymentInformation() {
        return incomeApi.getIncomesAndEmployments().toObservable()
                        .map(response -> response.getEmployments().get(0))
                        .retry(3);
    }

    @Override public String getEmploymentInformationFoundMessage(Context context,
            Employment employment) {
        // The update time is written as two-digit month, two-digit day and four-digit year, then
        // placed into the employment_information_found string.
        String dateCaption =
                DateFormats.formatLocal(employment.getUpdatedAt(), "MM/dd/yyyy");

        return context.getString(R.string.employment_information_found, dateCaption);
    }
}
