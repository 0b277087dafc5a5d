/*
 * Parses a licence barcode with the app's LicenseParser, submits the result through the view
 * model's submitLicenseData, and checks three things: the submission emits true, the repo receives
 * the element text together with the first and last names, and licenseDataResponse delivers
 * exactly one answer.
 */
package com.prilelin.features.todos.details.userimage;

import static org.junit.Assert.assertEquals;

import com.prilelin.api.models.LicenseData;
import com.prilelin.api.responses.user.LicenseDataResponse;
import com.prilelin.camera.imaging.LicenseParser;
import com.prilelin.camera.license.DriverLicenseData;
import com.prilelin.features.todos.details.RecordingUserRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UserImageFragmentViewModelTest {

    @Test
    public void aScannedLicenceSendsItsBarcodeAndNamesAndTheAnswerReachesTheScreen() {
        String elements = "DAQD1234567\nDCSSMITH\nDACJOHN\nDADPAUL\nDBB01311990\nDAG123 MAIN ST\nDAISACRAMENTO\nDAJCA\nDAK958140000\n";
        DriverLicenseData scanned = LicenseParser.INSTANCE.parseLicense("@\n\u001e\rANSI 636014040002DL00410278ZC03190008DL" + elements);
        RecordingUserRepo repo = new RecordingUserRepo();
        UserImageFragmentViewModel viewModel = new UserImageFragmentViewModel(repo, null);
        TestSubscriber<LicenseDataResponse> answers = new TestSubscriber<>();
        // Subscribed before the submit, so the answer produced by that submit is counted by this
        // subscriber.
        viewModel.licenseDataResponse().subscribe(answers);
        TestSubscriber<Boolean> submitted = new TestSubscriber<>();

        viewModel.submitLicenseData(scanned).subscribe(submitted);

        submitted.assertValue(true);
        // The repo gets the element lines after the header unchanged, while the names come in
        // title case from the upper-case DAC and DCS lines.
        assertEquals(new LicenseData(elements, "John", "Smith"), repo.licenseData);
        assertEquals(1, answers.getOnNextEvents().size());
    }
}
