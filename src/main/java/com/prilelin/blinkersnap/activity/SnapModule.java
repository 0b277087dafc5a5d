/*
 * Builds the snap screen's objects from four constructor values: a context, an environment string,
 * a CPR flag and the view model's starting state. The interceptors feed both the plain client and
 * HttpClientFactory, and a client backs BlinkerApi. BlinkerApi's VehicleApi then goes into
 * DefaultSnapViewModel together with the plate reader. The environment string reaches the header
 * interceptor, BlinkerApi, the trust choice and both plate reader types.
 */
package com.prilelin.blinkersnap.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.VehicleApi;
import com.prilelin.blinkersnap.R;
import com.prilelin.blinkersnap.network.AuthInterceptor;
import com.prilelin.blinkersnap.network.ClientHeadersInterceptor;
import com.prilelin.blinkersnap.network.CustomCertsManager;
import com.prilelin.blinkersnap.network.DebugSslConfigProvider;
import com.prilelin.blinkersnap.network.HttpClientFactory;
import com.prilelin.blinkersnap.network.HttpClientProvider;
import com.prilelin.licenseplatedetector.detector.CarIdentifier;
import com.prilelin.licenseplatedetector.detector.HybridPlateReader;
import com.prilelin.licenseplatedetector.detector.PlateReader;
import com.prilelin.licenseplatedetector.metrics.Consumer;

import java.io.File;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module of DaggerSnapComponent: the snap screen's network clients, plate reader and view
 * model, for one environment. With CPR on, the plate reader also reads live frames on the device;
 * otherwise captured photos go to the cloud reader only.
 */
public final class SnapModule {
  private final Context context;
  private final String environment;
  private final boolean cprEnabled;
  private final SnapViewModel.State initialState;

  public SnapModule(Context context, String environment, boolean cprEnabled, SnapViewModel.State initialState) {
    this.context = context;
    this.environment = environment;
    this.cprEnabled = cprEnabled;
    this.initialState = initialState;
  }

  /**
   * If the package lookup throws, version and build stay empty strings. A null versionName becomes
   * the text "null" through String.valueOf, not an empty header value.
   */
  Interceptor provideAppInfoInterceptor() {
    String version = "";
    String build = "";
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      version = String.valueOf(info.versionName);
      build = String.valueOf(info.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      // the app's own package is always installed
    }
    // The argument order is version, environment, build. All three are strings, so a reorder would
    // compile.
    return new ClientHeadersInterceptor(version, environment, build);
  }

  Interceptor provideAuthInterceptor() {
    return new AuthInterceptor(context.getString(R.string.snap_api_key));
  }

  OkHttpClient provideSnapHttpClient(Interceptor appInfoInterceptor, Interceptor authInterceptor) {
    // OkHttp runs application interceptors in the order they are added, so the app-info headers
    // are applied before the auth interceptor sees each request.
    return new OkHttpClient.Builder().addInterceptor(appInfoInterceptor).addInterceptor(authInterceptor).build();
  }

  BlinkerApi provideBlinkerApi(OkHttpClient client) {
    // BlinkerApi parses JSON with the shared BlinkerGson instance and uses the client and
    // environment given here.
    return new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), client, environment);
  }

  VehicleApi provideVehicleApi(BlinkerApi blinkerApi) {
    return blinkerApi.getVehicleApi();
  }

  CustomCertsManager provideCustomCertsManager() {
    return new DebugSslConfigProvider(context);
  }

  // Every environment but production trusts the development certificate authority.
  HttpClientProvider provideSnapFactory(CustomCertsManager certsManager, Interceptor appInfoInterceptor, Interceptor authInterceptor) {
    // Only the exact string "production" gives false. Any other value, including null, since
    // equals is called on the literal, gives true.
    return new HttpClientFactory(certsManager, !"production".equals(environment), appInfoInterceptor, authInterceptor);
  }

  OkHttpClient provideSnapClient(HttpClientProvider clientProvider) {
    return clientProvider.getClient();
  }

  PlateReader provideCarIdentifier(OkHttpClient client, OkHttpClient plateClient) {
    if (cprEnabled) {
      // The CPR reader also gets a Consumer built from the package name, an empty string and the
      // environment. The non-CPR reader below gets no Consumer.
      return new CarIdentifier(context, environment, client, plateClient, new Consumer(String.valueOf(context.getPackageName()), "", environment));
    }
    return new HybridPlateReader(context, environment, client, plateClient);
  }

  SnapViewModel provideSnapViewModel(VehicleApi vehicleApi, PlateReader plateReader) {
    // The image file name is fixed inside the files directory, so every view model built by this
    // module uses the same path.
    return new DefaultSnapViewModel(initialState, vehicleApi, plateReader, new File(context.getFilesDir(), "snap_vehicle.jpg"));
  }
}
