// Device stand-in: Google Play services on the device (Robolectric), as a phone has them: Play services and the Play Store installed, the location service answering its bind, the advertising-id service refusing its binds, the geocoder they back, and list filters working on their own thread.
package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.IGmsCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * {@link #install()} puts Play services and the Play Store on the device at the version the client library asks,
 * signed with the certificate it checks for (its own copy), and has Play services answer the bind of its location
 * service (the client's broker call gets the service at once). Start.launch installs it; {@link AdvertisingIdUnbindable},
 * {@link PlacesGeocoder} and {@link DeviceFilter} are shadows installed by src/test/resources/robolectric.properties.
 */
public final class PlayServices {
  private static final String PACKAGE = "com.google.android.gms";

  private PlayServices() {}

  public static void install() throws Exception {
    Field known = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
    known.setAccessible(true);
    Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
    bytes.setAccessible(true);
    Signature google = new Signature((byte[]) bytes.invoke(((Object[]) known.get(null))[0]));
    for (String name : new String[] {PACKAGE, "com.android.vending"}) {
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
        new Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(PACKAGE),
        new ComponentName(PACKAGE, "com.google.android.location.internal.GoogleLocationManagerService"), broker);
  }

  private static boolean installed() {
    try {
      RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * The device's instrumentation (one a test), on which Play services' advertising-id service is unbindable from the test's
   * start, before any app code can ask for it: Robolectric would report it bound and never connect it, which held the
   * Facebook SDK's deferred-link fetch for good, or connect it later with no binder, on which the connection of the
   * AppsFlyer SDK (which binds it on its own thread once an event is tracked, such as a sign-in) throws on the main looper.
   */
  @Implements(Instrumentation.class)
  public static class AdvertisingIdUnbindable extends ShadowInstrumentation {
    {
      getUnbindableActions().add("com.google.android.gms.ads.identifier.service.START");
    }
  }

  /**
   * The geocoder, which Play services back (without them the device has none, and a lookup fails as the framework's
   * does): a point's address is that of the nearest place, within half a degree, in the list that the Places stand-in
   * searches (the app's assets/stub_places.tsv), its address read as "number street, city, state zip".
   */
  @Implements(Geocoder.class)
  public static class PlacesGeocoder {
    private static final Pattern ADDRESS = Pattern.compile("(?:(\\d+) )?([^,]+), ([^,]+), (\\S+) (\\S+)");
    private static final double NEAR = 0.5;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
      if (!installed()) throw new IOException("Service not Available");
      String nearest = null;
      double distance = NEAR;
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("stub_places.tsv"), "UTF-8"))) {
        for (String line; (line = reader.readLine()) != null; ) {
          String[] fields = line.split("\t");
          if (fields.length != 5 || line.startsWith("#")) continue;
          double d = Math.hypot(Double.parseDouble(fields[3]) - latitude, Double.parseDouble(fields[4]) - longitude);
          if (d < distance) {
            distance = d;
            nearest = fields[2];
          }
        }
      }
      List<Address> found = new ArrayList<>();
      Matcher parts = nearest == null ? null : ADDRESS.matcher(nearest);
      if (parts != null && parts.matches() && maxResults > 0) {
        Address address = new Address(Locale.ENGLISH);
        address.setSubThoroughfare(parts.group(1));
        address.setThoroughfare(parts.group(2));
        address.setLocality(parts.group(3));
        address.setAdminArea(parts.group(4));
        address.setPostalCode(parts.group(5));
        address.setCountryCode("US");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        found.add(address);
      }
      return found;
    }
  }

  /** A list's filter runs on its own thread, as on a device (the host's filters run on the caller's, where a search's wait is refused). */
  @Implements(android.widget.Filter.class)
  public static class DeviceFilter {}
}
