/*
 * Checks LocalAddress.isComplete on two incomplete entries and one complete one, then saves the
 * complete one through CreateAddressFragmentViewModel. The inline AddressRepository's
 * createAddress copies its six arguments into an array and answers with a fixed Address, so the
 * test can check both the value emitted and what was sent.
 */
package com.prilelin.features.todos.details.address.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.State;
import com.prilelin.models.address.LocalAddress;
import com.prilelin.repos.address.AddressRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class CreateAddressFragmentViewModelTest {

    @Test
    public void onlyACompleteAddressCanBeSavedAndItIsSentFieldByField() {
        // A city made only of a space counts as missing, as does the null state on the next line;
        // a null second address line is still allowed.
        assertFalse(new LocalAddress("1 Main St", null, " ", State.California, "95814").isComplete());
        assertFalse(new LocalAddress("1 Main St", null, "Sacramento", null, "95814").isComplete());
        LocalAddress entered = new LocalAddress("1 Main St", "Apt 2", "Sacramento", State.California, "95814");
        assertTrue(entered.isComplete());

        final Address saved = new Gson().fromJson("{\"id\":3}", Address.class);
        final Object[] sent = new Object[6];
        AddressRepository repo = new AddressRepository() {
            @Override public Completable deleteAddress(int id) { throw new UnsupportedOperationException(); }
            @Override public Single<List<Address>> getAddresses() { throw new UnsupportedOperationException(); }
            @Override public Single<Address> createAddress(String l1, String l2, String city, State state, String zip, String country) {
                // Captures the arguments in parameter order, so the final assertion checks both
                // the values and their positions.
                System.arraycopy(new Object[] {l1, l2, city, state, zip, country}, 0, sent, 0, 6);
                return Single.just(saved);
            }
        };
        // assertValue later requires exactly one emitted value, equal to the repository's answer.
        TestSubscriber<Address> result = new TestSubscriber<>();

        new CreateAddressFragmentViewModel(repo).addAddress(entered).subscribe(result);

        result.assertValue(saved);
        // Country arrives as null, the sixth argument, since the view model passes no country for
        // this address.
        assertEquals(Arrays.asList("1 Main St", "Apt 2", "Sacramento", State.California, "95814", null), Arrays.asList(sent));
    }
}
