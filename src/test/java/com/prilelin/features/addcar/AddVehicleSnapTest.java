package com.prilelin.features.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.Start;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.blinkersnap.activity.SnapFragment;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter;
import com.prilelin.ui.widgets.input.BlinkerSpinner;
import com.prilelin.widgets.LoadingOverlay;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The Snap tab opens the add-car screen on the host's stand-in camera: Snap takes a picture, which goes to the cloud plate reader; it
 * reads no plate, so the app says it couldn't find the vehicle, and after a second failed snap offers the plate entry (no error mark on its fields),
 * where a plate the server doesn't know ends in the same message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BlinkerApplication.class)
public class AddVehicleSnapTest {

    @After
    public void dropGraph() {
        ComponentManager.setInstance(null);
    }

    @Test
    public void aSnapWithNoReadablePlateEndsInTheMessageAndThenThePlateEntry() throws Exception {
        StubServer.start();
        BlinkerApplication app = (BlinkerApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentManager.getInstance().getComponent().getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
        Start.launch(LandingActivity.createIntent(app));
        Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        MainActivity main = (MainActivity) Start.follow();
        Start.tap(main.bottomNav.getMenuButtons()[MainViewPagerAdapter.MenuOption.Snap.getIndex()]);
        Activity snap = Start.follow();
        assertTrue(snap instanceof AddVehicleActivity);

        Start.tap(snap.findViewById(R.id.takePictureButton));
        waitFor(() -> app.getString(R.string.unable_to_find_vehicle).equals(overlayText(snap)));
        assertEquals(app.getString(R.string.unable_to_find_vehicle), overlayText(snap)); // the words the overlay shows
        SnapFragment fragment = (SnapFragment) ((AddVehicleActivity) snap).getSupportFragmentManager().findFragmentByTag(SnapFragment.Companion.getTAG());
        assertEquals("Plate not recognized", fragment.viewModel.getState().getPhotoError()); // the reader's answer to the picture

        Start.tap(snap.findViewById(R.id.close_button));
        Start.tap(snap.findViewById(R.id.takePictureButton));
        waitFor(() -> snap.findViewById(R.id.plateVinPager).isShown());
        assertEquals("Plate not recognized", fragment.viewModel.getState().getPhotoError()); // the second shot reached the reader too
        assertTrue(snap.findViewById(R.id.plateInput).isShown());
        assertNull(((TextView) snap.findViewById(R.id.plateInput)).getError()); // no error mark before any lookup
        assertNull(((TextView) snap.findViewById(R.id.vinInput)).getError());

        Start.tap(snap.findViewById(R.id.close_button));
        ((TextView) snap.findViewById(R.id.plateInput)).setText("ZZZ999"); // a plate the server doesn't know: 404
        BlinkerSpinner state = snap.findViewById(R.id.stateSpinner);
        state.setSelection(state.getEntries().indexOf("CO"));
        waitFor(() -> snap.findViewById(R.id.submitButton).isEnabled());
        Start.tap(snap.findViewById(R.id.submitButton));
        waitFor(() -> app.getString(R.string.unable_to_find_vehicle).equals(overlayText(snap)));
        assertEquals(app.getString(R.string.unable_to_find_vehicle), overlayText(snap));
    }

    /** The words the activity's loading overlay shows (its text switcher's shown child), empty with no overlay showing. */
    private static String overlayText(Activity activity) {
        LoadingOverlay overlay = Screens.find(activity.getWindow().getDecorView(), LoadingOverlay.class);
        View shown = overlay == null || !overlay.isShown() ? null : Screens.find(overlay, TextSwitcher.class).getCurrentView();
        return shown != null && shown.isShown() ? ((TextView) shown).getText().toString() : "";
    }

    private static void waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
