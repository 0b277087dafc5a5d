package com.prilelin.features.landing;

import a.a.a.a.e;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import arrow.core.d;

import bolts.AppLinks;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.User;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.features.main.MainActivity;
import com.prilelin.repos.configuration.ConfigurationRepository;
import com.prilelin.util.DeepLinkRouter;
import com.prilelin.util.OptionalUtils;
import com.prilelin.util.UriUtils;
import com.prilelin.util.events.BranchDeeplinkObservable;
import com.prilelin.util.events.FacebookAppLinkObservable;
import com.prilelin.util.events.UriObservable;

import com.facebook.applinks.AppLinkData;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LandingActivityViewModel extends BaseViewModel implements LandingViewModel {
  private final ConfigurationRepository configRepo;
  private final UserRepo userRepo;
  private final SessionManager sessionManager;
  private final Logger breadcrumber;
  private final DeepLinkCallback branchDeeplinkParser;
  private static final String BRANCH_TRIGGER = "+clicked_branch_link";

  /**
   * List order sets priority: when the Branch params hold several of these keys, the first one in
   * this list is used.
   */
  static final List<String> DEEPLINK_KEYS = CollectionsKt.b(new String[]{"$android_deeplink_path",
      "$deeplink_path", "$android_url"});
  final DeepLinkRouter router;
  public static final LandingActivityViewModel.Companion Companion = new LandingActivityViewModel.Companion();

  @Override
  public Single<Configuration> getConfiguration() {
    return this.configRepo.getConfiguration();

  }

  @Override
  public Single<Intent[]> getDeepLinkIntents(final Context context, Intent launchIntent) {
    Intrinsics.b(context, "context");
    Intrinsics.b(launchIntent, "launchIntent");
    // Each source is built here, but facebookDeepLink reads the intent at once, not on
    // subscription.
    Maybe branchLink = this.branchDeferredDeepLink(launchIntent);
    Maybe facebookLink = this.facebookDeepLink(context, launchIntent);
    Maybe facebookDeferred = this.facebookDeferredDeepLink(context);
    Maybe nonDeferred = this.nonDeferredDeeplink(launchIntent);
    // The three link sources are merged, and the launch intent's own data link is added after
    // them. Only URIs that UriUtils.hasPathOrDestination accepts go on to routing, and errors are
    // logged to breadcrumber.
    Single deepLinkIntents = Maybe.a((Iterable) CollectionsKt.b(new Maybe[]{branchLink, facebookLink, facebookDeferred})).f().a((MaybeSource) nonDeferred).a(5L, TimeUnit.SECONDS).a((Predicate) (new Predicate<Uri>() {
      @Override
      public boolean test(Uri it) {
        Intrinsics.b(it, "it");
        return UriUtils.hasPathOrDestination(it);
      }
    })).a((Consumer) (new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) {
        LandingActivityViewModel.this.breadcrumber.logException(e);
      }
    })).b((Consumer) (new Consumer<Uri>() {
      @Override
      public void accept(Uri it) {
        // Logs both the full URI and its path, since routing depends on the path.
        StringBuilder message = (new StringBuilder()).append("routing deeplink ").append(String.valueOf(it)).append(" path: ");
        Intrinsics.a(it, "it");
        c.a.a_2.b(message.append(it.getPath()).toString());
        Logger logger = LandingActivityViewModel.this.breadcrumber;
        String simpleName = LandingActivityViewModel.this.getClass().getSimpleName();
        Intrinsics.a(simpleName, "this.javaClass.simpleName");
        String uriText = it.toString();
        Intrinsics.a(uriText, "it.toString()");
        logger.logTransition(simpleName, uriText);
      }
    })).e().a((Function) (new Function<Uri, Single<Intent[]>>() {
      @Override
      public Single<Intent[]> apply(final Uri deepLinkUri) {
        Intrinsics.b(deepLinkUri, "deepLinkUri");
        // A route that yields no intents maps to the missing-deeplink screen. A route that throws
        // maps to the invalid-deeplink screen, so a bad link still opens the main activity.
        return e.a(LandingActivityViewModel.this.router.route(context, deepLinkUri)).single(new Intent[]{MainActivity.Companion.createIntentForMissingDeeplink(context)}).e((Function) (new Function<Throwable, Intent[]>() {
          @Override
          public Intent[] apply(Throwable it) {
            Intrinsics.b(it, "it");
            return new Intent[]{MainActivity.Companion.createIntentForInvalidDeeplink(context)};
          }
        }));
      }
    }));
    Intrinsics.a(deepLinkIntents, "Maybe.merge(listOf(branc…plink(context)) }\n      }");
    return deepLinkIntents;
  }

  /**
   * Wraps the launch intent's data, which is null when the app was opened without a link.
   */
  private final Maybe<Uri> nonDeferredDeeplink(Intent intent) {
    Maybe link = Maybe.a((MaybeOnSubscribe) (new UriObservable(intent.getData())));
    Intrinsics.a(link, "Maybe.create(NormalDeepl…OnSubscribe(intent.data))");
    return link;
  }

  @Override
  public Maybe<User> loadMe() {
    // A loaded user refreshes SessionManager. On any error the session is deleted and the
    // predicate returns true.
    Maybe user = this.userRepo.get().a((Predicate) (new Predicate<d<User>>() {
      @Override
      public boolean test(d<User> it) {
        Intrinsics.b(it, "it");
        return it.b();
      }
    })).e((Function) (new Function<d<User>, User>() {
      @Override
      public User apply(d<User> it) {
        Intrinsics.b(it, "it");
        User me = (User) OptionalUtils.getOrThrow(it);
        if (me == null) {
          Intrinsics.a();
        }

        return me;
      }
    })).b((Consumer) (new Consumer<User>() {
      @Override
      public void accept(User it) {
        SessionManager manager = LandingActivityViewModel.this.sessionManager;
        Intrinsics.a(it, "it");
        manager.update(it);
      }
    })).b((Predicate) (new Predicate<Throwable>() {
      @Override
      public boolean test(Throwable it) {
        Intrinsics.b(it, "it");
        LandingActivityViewModel.this.sessionManager.delete();
        return true;
      }
    }));
    Intrinsics.a(user, "userRepo.get()\n      .fi…te()\n        true\n      }");
    return user;
  }

  private final Maybe<Uri> branchDeferredDeepLink(Intent intent) {
    // Branch params without the clicked-link key are filtered out, so only real Branch link clicks
    // produce a URI.
    Maybe link = Maybe.a((MaybeOnSubscribe) (new BranchDeeplinkObservable(intent.getData(), this.branchDeeplinkParser))).a((Predicate) (new Predicate<JSONObject>() {
      @Override
      public boolean test(JSONObject it) {
        Intrinsics.b(it, "it");
        return it.has("+clicked_branch_link");
      }
    })).e((Function) (new Function<JSONObject, Uri>() {
      @Override
      public Uri apply(JSONObject params) throws JSONException {
        Intrinsics.b(params, "params");
        // Parse the value of the first deeplink key present in the Branch params
        Iterable<String> keys = LandingActivityViewModel.DEEPLINK_KEYS;
        Collection<String> presentKeys = new ArrayList<>();
        for (String key : keys) {
          if (params.has(key)) {
            presentKeys.add(key);
          }
        }

        Collection<Uri> uris = new ArrayList<>(CollectionsKt.a(presentKeys, 10));
        for (String key : presentKeys) {
          // Every present key is read and parsed, even though only one URI is returned. A
          // getString failure throws JSONException from this function.
          uris.add(Uri.parse(params.getString(key)));
        }

        return (Uri) CollectionsKt.e((List) uris);
      }
    })).f();
    Intrinsics.a(link, "Maybe.create(BranchDeepl…      }.onErrorComplete()");
    return link;
  }

  private final Maybe<Uri> facebookDeepLink(Context context, Intent intent) {
    Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(context, intent);
    Maybe link;
    String expression;
    // A null target URL gives an empty Maybe, so this source contributes nothing to the merge.
    if (targetUrl != null) {
      link = Maybe.a(targetUrl);
      expression = "Maybe.just(targetUrl)";
    } else {
      link = Maybe.a();
      expression = "Maybe.empty()";
    }

    Intrinsics.a(link, expression);
    return link;
  }

  private final Maybe<Uri> facebookDeferredDeepLink(Context context) {
    Maybe link = Maybe.a((MaybeOnSubscribe) (new FacebookAppLinkObservable(context))).e((Function) (new Function<AppLinkData, Uri>() {
      @Override
      public Uri apply(AppLinkData appLinkData) {
        Intrinsics.b(appLinkData, "appLinkData");
        // The native URL extra is preferred. When it is absent, the value from appLinkData.a() is
        // used instead.
        String it = appLinkData.b().getString("com.facebook.platform.APPLINK_NATIVE_URL");
        Uri uri;
        if (it != null) {
          uri = Uri.parse(it);
          if (uri != null) {
            return uri;
          }
        }

        uri = appLinkData.a();
        return uri;
      }
    })).f();
    Intrinsics.a(link, "Maybe.create(FacebookDee…      }.onErrorComplete()");
    return link;
  }

  @Inject
  public LandingActivityViewModel(DeepLinkRouter router, ConfigurationRepository configRepo, UserRepo userRepo, SessionManager sessionManager, Logger breadcrumber, DeepLinkCallback branchDeeplinkParser) {
    Intrinsics.b(router, "router");
    Intrinsics.b(configRepo, "configRepo");
    Intrinsics.b(userRepo, "userRepo");
    Intrinsics.b(sessionManager, "sessionManager");
    Intrinsics.b(breadcrumber, "breadcrumber");
    Intrinsics.b(branchDeeplinkParser, "branchDeeplinkParser");
    this.router = router;
    this.configRepo = configRepo;
    this.userRepo = userRepo;
    this.sessionManager = sessionManager;
    this.breadcrumber = breadcrumber;
    this.branchDeeplinkParser = branchDeeplinkParser;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
