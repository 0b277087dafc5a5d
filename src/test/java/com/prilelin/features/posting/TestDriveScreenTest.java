package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.api.GoogleApiClient;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.State;
import com.prilelin.api.models.Vehicle;
import com.prilelin.di.ComponentManager;
import com.prilelin.widgets.ClearableAutoCompleteEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowListPopupWindow;

/** H4: on a device with Play services, the test-drive step saves a meeting spot found through the Places stand-in, shows it again, and takes one long-pressed on the map stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class, shadows = {TestDriveScreenTest.DeviceGeocoder.class, TestDriveScreenTest.DeviceFilter.class})
public class TestDriveScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  /** The device's geocoder: every point is at Union Station's address. */
  @Implements(Geocoder.class)
  public static class DeviceGeocoder {
    @Implementation
    protected static boolean isPresent() {
      return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.ENGLISH);
      address.setSubThoroughfare("1701");
      address.setThoroughfare("Wynkoop St");
      address.setLocality("Denver");
      address.setAdminArea("Colorado");
      address.setPostalCode("80202");
      return Collections.singletonList(address);
    }
  }

  /** A list's filter runs on its own thread, as on a device (the host's filters run on the caller's, where the search's wait is refused). */
  @Implements(android.widget.Filter.class)
  public static class DeviceFilter {}

  /**
   * What a phone with Play services has: Play services and the Play Store installed at the version the library asks,
   * signed with the certificate it checks for (its own copy), and Play services answering the bind of its location
   * service (the client's broker call gets the service at once). The advertising-id service stays unbindable, as in Start.
   */
  static void playServicesOnTheDevice() throws Exception {
    Field known = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
    known.setAccessible(true);
    Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
    bytes.setAccessible(true);
    Signature google = new Signature((byte[]) bytes.invoke(((Object[]) known.get(null))[0]));
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
      info.signatures = new Signature[] {google};
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = name;
      info.applicationInfo.enabled = true;
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
    Binder locationService = new Binder();
    locationService.attachInterface(null, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    Binder broker = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
        IBinder callbacks = data.readStrongBinder();
        try {
          ((IGmsCallbacks) callbacks.queryLocalInterface("com.google.android.gms.common.internal.IGmsCallbacks")).onPostInitComplete(0, locationService, null);
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
        reply.writeNoException();
        return true;
      }
    };
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "com.google.android.location.internal.GoogleLocationManagerService"), broker);
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
  }

  @Test
  public void aSpotFoundBySearchAndOnePressedOnTheMap() throws Exception {
    Screens.signIn("dana.seller@example.com", "password1");
    playServicesOnTheDevice();
    Vehicle car = StandInSession.signIn("dana.seller@example.com", "password1").api.getVehicleApi().getVehicle(502).toBlocking().first();
    NewListingActivity screen = Screens.open(NewListingActivity.createIntent(RuntimeEnvironment.getApplication(), NewListingScreenTest.draftWithPhoto(car)));
    next(screen, "Step 2 of 5");
    next(screen, "Step 3 of 5");
    ((EditText) screen.findViewById(R.id.description)).setText("One owner.");
    next(screen, "Step 4 of 5");
    assertEquals(View.VISIBLE, screen.findViewById(R.id.map_view).getVisibility());

    Screens.until(() -> GoogleApiClient.getAllClients().stream().anyMatch(GoogleApiClient::isConnected));
    Screens.idle();

    AutoCompleteTextView search = ((ClearableAutoCompleteEditText) screen.findViewById(R.id.address_entry)).getEditText();
    search.requestFocus();
    search.setText("union");
    Screens.until(() -> search.getAdapter().getCount() > 0);
    assertFalse(search.getTransformationMethod() instanceof PasswordTransformationMethod); // shown as typed
    search.showDropDown(); // the host gives the window no focus, which a focused field's drop-down waits for
    ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    Screens.idle();
    next(screen, "Step 5 of 5");
    MeetupLocation found = screen.get().getMeetupLocation();
    assertEquals("Union Station", found.getName());
    assertEquals(39.7527, found.getLat(), 1e-6);
    assertEquals(State.Colorado, found.getState());

    screen.onBackPressed(); // the step shows the saved spot again
    AutoCompleteTextView shown = ((ClearableAutoCompleteEditText) screen.findViewById(R.id.address_entry)).getEditText();
    Screens.until(() -> shown.getText().toString().equals("Union Station"));
    View map = screen.findViewById(R.id.map_view);
    long down = SystemClock.uptimeMillis();
    map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, map.getWidth() / 4f, map.getHeight() / 4f, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, map.getWidth() / 4f, map.getHeight() / 4f, 0));
    assertEquals("1701 Wynkoop St, Denver, Colorado, 80202", shown.getText().toString());

    next(screen, "Step 5 of 5");
    MeetupLocation pressed = screen.get().getMeetupLocation();
    assertEquals("1701 Wynkoop St", pressed.getName());
    assertTrue(pressed.getLat() > found.getLat() && pressed.getLng() < found.getLng()); // up and left of the found spot
  }

  private static void next(NewListingActivity screen, String step) throws InterruptedException {
    screen.findViewById(R.id.button_next).performClick();
    Screens.idle();
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals(step));
  }
}
