/*
 * Checks SelectLocalAddressViewModel against an AddressRepository built in the test, whose only
 * working call returns the Single each test passes in. One test feeds a list and then reads back
 * two things: the list the view model holds, and the first action it emits after updateAddress.
 * The other test feeds an error and expects it on the error stream. Each test subscribes before it
 * calls getAddresses, so the subscriber is already in place when values are pushed.
 */
package com.prilelin.features.todos.details.address.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.State;
import com.prilelin.repos.address.AddressRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class SelectLocalAddressViewModelTest {

    /**
     * Every repository call except getAddresses throws UnsupportedOperationException, so a test
     * fails loudly if the view model tries to delete or create an address.
     */
    private static AddressRepository repo(final Single<List<Address>> addresses) {
        return new AddressRepository() {
            @Override public Completable deleteAddress(int id) { throw new UnsupportedOperationException(); }
            @Override public Single<List<Address>> getAddresses() { return addresses; }
            @Override public Single<Address> createAddress(String l1, String l2, String city, State state, String zip, String country) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void loadsAddressesAndReportsTheSelectedOne() {
        List<Address> stored = new ArrayList<>();
        SelectLocalAddressViewModel viewModel = new SelectLocalAddressViewModel(repo(Single.just(stored)));
        TestSubscriber<SelectAddressViewModel.Action> events = new TestSubscriber<>();
        viewModel.getAddressEvents().subscribe(events);

        viewModel.getAddresses();
        // The first argument is null; the test depends only on the id 42 coming back as a
        // SelectAddress action.
        viewModel.updateAddress(null, 42);

        // assertSame checks identity: the view model must expose the very list instance the
        // repository's Single emitted.
        assertSame(stored, viewModel.getCurrentAddresses().getValue());
        assertEquals(new SelectAddressViewModel.Action.SelectAddress(42), events.getOnNextEvents().get(0));
    }

    @Test
    public void aFailedLoadGoesToErrors() {
        RuntimeException failure = new RuntimeException("offline");
        SelectLocalAddressViewModel viewModel = new SelectLocalAddressViewModel(repo(Single.<List<Address>>error(failure)));
        TestSubscriber<Throwable> errors = new TestSubscriber<>();
        viewModel.getErrors().subscribe(errors);

        viewModel.getAddresses();

        // assertValue passes only if exactly one value arrived and it is this same failure.
        errors.assertValue(failure);
    }
}
