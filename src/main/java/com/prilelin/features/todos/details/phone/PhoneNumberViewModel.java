/*
 * Contract the fragment calls to submit a phone number and get back a Boolean result stream.
 */
package com.prilelin.features.todos.details.phone;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Observable;

public interface PhoneNumberViewModel extends ViewModelDisposable {

    Observable<Boolean> updatePhoneNumber(String phoneNumber);
}
