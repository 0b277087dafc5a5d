/*
 * Declares an abstract mapping from CarfaxReportFragmentViewModel to the CarfaxReportViewModel
 * interface it implements.
 */
package com.prilelin.features.vehicle;

public abstract class CarfaxReportModule {
    public abstract CarfaxReportViewModel provideCarfaxReportViewModel(CarfaxReportFragmentViewModel viewModel);
}
