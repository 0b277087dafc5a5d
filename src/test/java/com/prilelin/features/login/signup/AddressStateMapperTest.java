/*
 * Checks AddressStateMapper.INSTANCE.call on Android Address objects that carry only an admin
 * area. A state's name maps to its State constant, and a blank admin area makes the call throw
 * IllegalStateException.
 */
package com.prilelin.features.login.signup;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import com.prilelin.api.models.State;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up reads the user's state from the located address: its admin area, and none is an error. */
@RunWith(RobolectricTestRunner.class)
public class AddressStateMapperTest {
    /**
     * Builds an address whose admin area is the only field set.
     */
    private static Address in(String adminArea) {
        Address address = new Address(Locale.ENGLISH);
        address.setAdminArea(adminArea);
        return address;
    }

    @Test
    public void theAdminAreaNamesTheState() {
        assertEquals(State.NewYork, AddressStateMapper.INSTANCE.call(in("New York")));
    }

    @Test(expected = IllegalStateException.class)
    public void anAddressWithoutAnAdminAreaIsAnError() {
        // A whitespace-only admin area counts as missing, not as a name to look up.
        AddressStateMapper.INSTANCE.call(in("  "));
    }
}
