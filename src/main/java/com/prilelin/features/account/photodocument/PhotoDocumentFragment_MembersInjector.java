/*
 * Dagger members injector for PhotoDocumentFragment. create builds it from providers for the view
 * model and the breadcrumb logger, and injectMembers copies one value from each into the
 * fragment's package-private fields.
 */
package com.prilelin.features.account.photodocument;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.prilelin.analytics.breadcrumb.Logger;

public final class PhotoDocumentFragment_MembersInjector implements MembersInjector<PhotoDocumentFragment> {
	private final Provider<PhotoDocumentViewModel> viewModelProvider;
	private final Provider<Logger> breadcrumberProvider;

	public PhotoDocumentFragment_MembersInjector(Provider<PhotoDocumentViewModel> viewModelProvider,
			Provider<Logger> breadcrumberProvider) {
		this.viewModelProvider = viewModelProvider;
		this.breadcrumberProvider = breadcrumberProvider;
	}

	public static MembersInjector<PhotoDocumentFragment> create(
			Provider<PhotoDocumentViewModel> viewModelProvider,
			Provider<Logger> breadcrumberProvider) {
		return new PhotoDocumentFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
	}

	@Override
	public void injectMembers(PhotoDocumentFragment instance) {
		// The view model arrives typed as the PhotoDocumentViewModel interface, so any binding for
		// that interface, such as PhotoDocumentFragmentViewModel, can be supplied.
		injectViewModel(instance, viewModelProvider.get());
		injectBreadcrumber(instance, breadcrumberProvider.get());
	}

	/**
	 * Static, so the field can be set without an injector instance.
	 */
	public static void injectViewModel(
			PhotoDocumentFragment instance, PhotoDocumentViewModel viewModel) {
		instance.viewModel = viewModel;
	}

	public static void injectBreadcrumber(
			PhotoDocumentFragment instance, Logger breadcrumber) {
		instance.breadcrumber = breadcrumber;
	}
}
