/*
 * Checks that the view model's updatePhoneNumber emits true once and hands the repo only the phone
 * number, leaving its recorded password untouched.
 */
package com.prilelin.features.todos.details.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilelin.features.todos.details.RecordingUserRepo;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class PhoneNumberFragmentViewModelTest {

    @Test
    public void theNumberIsSavedAsTheUsersPhoneAndNothingElse() {
        RecordingUserRepo repo = new RecordingUserRepo();
        TestSubscriber<Boolean> updated = new TestSubscriber<>();

        new PhoneNumberFragmentViewModel(repo).updatePhoneNumber("(555) 010-0199").subscribe(updated);

        updated.assertValue(true);
        assertEquals("(555) 010-0199", repo.phone);
        // A null password shows the phone update did not also set a password.
        assertNull(repo.password);
    }
}
