/*
 * Runs VehicleActivity under Robolectric and gives its LearnVDPFragment a real
 * LearnVDPFragmentViewModel whose collaborators are reflection proxies. It then checks which
 * buttons the page shows and what tapping them opens. open builds the activity and hooks fragment
 * pre-attach so that inject can set the view model and the fragment's fields before the fragment
 * is attached; it then runs setup and drains the main looper. The proxies read the mutable fields
 * refinance, signedIn and localImage each time they are called, so every table row sets those
 * fields before calling open. tapShows reports either the class of the next started activity or
 * the texts of the latest dialog.
 */
package com.prilelin.features.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import arrow.core.Option;

import com.prilelin.BlinkerGson;
import com.prilelin.R;
import com.prilelin.abtesting.AbTestSource;
import com.prilelin.abtesting.AbValue;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.SupportConfiguration;
import com.prilelin.api.models.SystemConfiguration;
import com.prilelin.api.models.User;
import com.prilelin.api.models.Vehicle;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.prefs.FirstSnapPref;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdaterImpl;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.loan.RefiLoanActivity;
import com.prilelin.features.refi.terms.RefiTermsActivity;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.repos.listing.ListingDraftPrefRepo;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.vehicle2.VehicleRepo;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The owned-car page (VehicleActivity hosting LearnVDPFragment over its real view model) as the garage opens it: what
 * "Lower my payment" does at each refinance status, what the primary button says and does at each listing status, and
 * the photo a signed-out user's car without one shows.
 * Only the back end's repos, the session and the switches are fakes.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnVDPPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Drafts are kept in the default shared preferences, which persist across the opens within one
     * test, so a row deletes draft 7 before it may save its own.
     */
    private final ListingDraftPrefRepo drafts = new ListingDraftPrefRepo(PreferenceManager.getDefaultSharedPreferences(app));
    /**
     * The answer to every RefinanceRepo call, read when the call is made.
     */
    private Refinance refinance;
    /**
     * Answered by the session proxy's isLoggedIn on each call.
     */
    private boolean signedIn = true;
    /**
     * Returned by the image path repo's getImagePath when set; while it is null that call
     * completes empty.
     */
    private String localImage; // the photo the phone kept of the car, if any
    /**
     * Reassigned by inject on every open, so a test can reach the view model of the page it opened
     * last.
     */
    private LearnVDPFragmentViewModel viewModel;

    /**
     * Every call on the proxy goes to the function with the method's name and arguments, so
     * overloads are not told apart; java.lang.reflect.Proxy passes null args for a method that
     * takes no parameters.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    /**
     * Builds models with the app's own Gson, so fields are set by the JSON names used below.
     */
    private static <T> T json(String json, Class<T> type) {
        return BlinkerGson.getGson().fromJson(json, type);
    }

    /** A 2016 Mazda 3 that the user owns and may refinance and sell; extra fields change that. */
    private static Vehicle car(String extra) {
        // Example: car(",\"sellable\":false") ends with sellable given first as true and then as
        // false; Gson's reflective parsing keeps the later value, so extra overrides the defaults.
        return json("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"display_image\":{\"path_small\":\"s.jpg\",\"path_large\":\"l.jpg\"},"
            + "\"current_user_ownership_status\":\"verified\",\"ownership_claimable\":true,\"refinanceable\":true,\"sellable\":true" + extra + "}", Vehicle.class);
    }

    private VehicleActivity open(Vehicle car, GarageVehicle.Category garage) {
        // Only the car's id and garage category go into the intent; the page gets the car itself
        // through the server proxy set up in inject.
        Intent intent = VehicleActivity.createIntent(app, null, new VDPVehicle(car.getId(), null, null, null, garage));
        ActivityController<VehicleActivity> controller = Robolectric.buildActivity(VehicleActivity.class, intent);
        VehicleActivity activity = controller.get();
        activity.setFirstSnapPref(new FirstSnapPref(PreferenceManager.getDefaultSharedPreferences(app)));
        // Registered before setup so the fields are set before the fragment is attached and starts
        // using them; false limits the callback to fragments of this manager, not nested ones.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
                if (fragment instanceof LearnVDPFragment) inject((LearnVDPFragment) fragment, car);
            }
        }, false);
        // Clears dialogs left by earlier opens so that tapShows sees only a dialog this page
        // showed.
        ShadowDialog.reset();
        controller.setup();
        // Drains main-thread work so that emissions observed on AndroidSchedulers.mainThread reach
        // the views before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void inject(LearnVDPFragment fragment, Vehicle car) {
        // The same confirmed user is returned by the session's getMe and by the UserRepo proxy.
        User me = json("{\"id\":3,\"email_confirmed\":true}", User.class);
        AnalyticsTracker analytics = fake(AnalyticsTracker.class, (name, args) -> null);
        // The method named system gets an empty SystemConfiguration, and every other method gets
        // the support configuration.
        ConfigurationClient configuration = fake(ConfigurationClient.class, (name, args) -> name.equals("system")
            ? json("{}", SystemConfiguration.class) : json("{\"support_phone\":\"5550100\",\"support_email\":\"help@example.com\"}", SupportConfiguration.class));
        VehicleRepo server = fake(VehicleRepo.class, (name, args) -> Observable.just(car));
        // The stored repo completes empty for every call, while the server repo always emits the
        // test's car.
        VehicleRepo stored = fake(VehicleRepo.class, (name, args) -> Observable.empty());
        // The view model is built from proxies: the session answers isLoggedIn with signedIn and
        // getMe with the user, and each A/B test returns an AbValue built from true and its first
        // argument.
        fragment.viewModel = viewModel = new LearnVDPFragmentViewModel(car.getId(), new ResourcesStringProvider(app.getResources()),
            fake(SessionRepository.class, (name, args) -> name.equals("isLoggedIn") ? signedIn : name.equals("getMe") ? me : null),
            fake(UserRepo.class, (name, args) -> Single.just(Option.Companion.just(me))),
            fake(ImagePathRepo.class, (name, args) -> name.equals("getImagePath") ? (localImage == null ? Maybe.empty() : Maybe.just(localImage)) : Completable.complete()),
            fake(RefinanceRepo.class, (name, args) -> Single.just(refinance)),
            new VehicleUpdaterImpl(server, stored, drafts), fake(VehicleManager.class, (name, args) -> null),
            fake(AbTestSource.class, (name, args) -> new AbValue<>(true, (String) args[0])),
            AndroidSchedulers.mainThread(), configuration, analytics);
        fragment.analyticsHub = analytics;
        fragment.breadcrumber = fake(Logger.class, (name, args) -> null);
        // Every feature switch method answers true.
        fragment.featureSwitchClient = fake(FeatureSwitchClient.class, (name, args) -> true);
        fragment.configurationClient = configuration;
    }

    /** Taps the view; asserts that the page then starts the screen named, or shows a dialog with the text given. */
    private static void tapShows(VehicleActivity activity, int id, String expected) {
        // The caller checks visibility first, because performClick fires the listener even on a
        // view that is hidden.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric removes the intent it returns here, so each tap reports only what that tap
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A started activity takes precedence; otherwise the latest dialog's texts, each wrapped
        // in bars, are used, and with neither the result is "nothing".
        String shown = next != null ? next.getComponent().getClassName() : dialog == null ? "nothing" : texts(dialog.getWindow().getDecorView());
        // The bars make the check match a whole TextView text: with texts "|Title|Body|", expected
        // "Title" matches, but "Tit" does not.
        assertTrue(expected + " <- " + shown, shown.equals(expected) || shown.contains("|" + expected + "|"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) return "|" + ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        // Walks the tree depth first so the texts come in layout order; a view that is neither a
        // TextView nor a ViewGroup adds nothing.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void lowerMyPaymentOpensTheStepTheCarsRefinanceIsAt() {
        String[][] rows = {
            // refinance (null: none yet), what the page opens or shows
            {null, PrequalFlowActivity.class.getName()},
            {"\"status\":\"pending\",\"next_actions\":[\"ssn\"]", PrequalFlowActivity.class.getName()},
            {"\"status\":\"qualified\"", RefiLoanActivity.class.getName()},
            {"\"status\":\"qualified\",\"cash_back_options\":{}", RefiTermsActivity.class.getName()},
            {"\"status\":\"closing\"", app.getString(R.string.refi_success_title)},
            {"\"status\":\"sold\"", app.getString(R.string.refi_booked_title)},
            {"\"status\":\"cancelled\"", app.getString(R.string.buying_power_denied_title)},
            {"\"status\":\"rejected\",\"can_beat_terms\":false", app.getString(R.string.refi_no_better_options_title)},
            {"\"status\":\"expired\"", app.getString(R.string.refi_unknown_title)},
        };
        for (String[] row : rows) {
            // Each non-null row builds refinance 12 from its JSON fragment, and the car below
            // points at it through active_refi_id.
            refinance = row[0] == null ? null : json("{\"id\":12," + row[0] + "}", Refinance.class);
            // The null row opens a car without active_refi_id.
            VehicleActivity page = open(car(row[0] == null ? "" : ",\"active_refi_id\":12"), GarageVehicle.Category.Collection);
            // Checked before the tap, since a click on a hidden button would still run its
            // listener.
            assertEquals(View.VISIBLE, page.findViewById(R.id.button_cta_secondary).getVisibility());
            tapShows(page, R.id.button_cta_secondary, row[1]);
        }
        // With refinanceable false, the button is removed from the layout instead of being shown.
        assertEquals(View.GONE, open(car(",\"refinanceable\":false"), GarageVehicle.Category.Collection)
            .findViewById(R.id.button_cta_secondary).getVisibility());
    }

    @Test
    public void thePrimaryButtonFollowsTheListingStatus() {
        String[][] rows = {
            // car, garage, button text, what tapping "Lower my payment" (L) or the button (P) opens or shows
            {",\"active_refi_id\":12", "Collection", app.getString(R.string.button_sell_this_car), "P", app.getString(R.string.list_active_refi_title)},
            {",\"sellable\":false", "Collection", app.getString(R.string.button_sell_this_car), "P", app.getString(R.string.fraud_title)},
            {"draft", "Collection", app.getString(R.string.button_continue_ad), "L", app.getString(R.string.refi_local_list_title)},
            {",\"current_user_ownership_status\":\"unknown\"", "Sold", app.getString(R.string.button_sold), null, null},
            {",\"current_user_ownership_status\":\"unknown\"", "signed out", app.getString(R.string.button_sell_this_car), "P", SignInActivity.class.getName()},
        };
        for (String[] row : rows) {
            // Only the garage value "signed out" signs the user out, and that row opens in
            // Collection, because only "Sold" maps to the Sold category.
            signedIn = !row[1].equals("signed out");
            // "draft" is a marker rather than JSON: that row uses the plain car and saves a draft
            // for it below.
            Vehicle car = car(row[0].equals("draft") ? "" : row[0]);
            // await blocks until draft 7, matching the car's id, is gone, so only the draft row
            // opens with a draft.
            drafts.deleteDraftById(7).await();
            // Blocks until the draft is saved, so it exists before the page loads.
            if (row[0].equals("draft")) drafts.saveDraft(new ListingDraft(null, car, 15500.0, "", null, null, null, 310.0, null, new ArrayList<>())).toBlocking().single();
            VehicleActivity page = open(car, row[1].equals("Sold") ? GarageVehicle.Category.Sold : GarageVehicle.Category.Collection);
            // On a mismatch, the row's car fragment is shown as the message.
            assertEquals(row[0], row[2], ((TextView) page.findViewById(R.id.button_cta_primary)).getText().toString());
            // A null action means the row checks only the button's text.
            if (row[3] == null) continue;
            tapShows(page, row[3].equals("P") ? R.id.button_cta_primary : R.id.button_cta_secondary, row[4]);
        }
    }

    @Test
    public void aCarWithoutAPhotoShowsTheOneThePhoneKeptSignedOutOrIn() throws Exception {
        // The one path that the image repo reports for both sign-in states.
        localImage = File.createTempFile("snap", ".jpg").getPath();
        for (boolean signedIn : new boolean[] {false, true}) {
            this.signedIn = signedIn;
            // Unlike car(), this JSON has no display_image, so any photo the page shows must come
            // from the image repo.
            open(json("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\",\"current_user_ownership_status\":\"unknown\"}", Vehicle.class), GarageVehicle.Category.Collection);
            List<String> shown = new ArrayList<>();
            // Reads the view model of the page just opened and collects the large path of each
            // image it emits.
            viewModel.images().subscribe(images -> { for (Image image : images) shown.add(image.getPathLarge()); });
            // Expects exactly one image, the kept photo, whether the user is signed in or out.
            assertEquals(Collections.singletonList(localImage), shown);
        }
    }
}
