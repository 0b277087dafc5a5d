/*
 * Contract for handing a phone number to a dialer; ActivityPhoneDialer fulfils it with an Android
 * intent.
 */
package com.prilelin.dialer;

public interface PhoneDialer {
    void dial(String phoneNumber);
}
