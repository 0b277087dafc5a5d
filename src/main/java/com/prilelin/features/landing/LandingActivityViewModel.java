/*
 * Supplies the landing screen with configuration, a resolved deep-link destination and the stored
 * user. Deep-link resolution runs three asynchronous sources together: Branch params, an inbound
 * Facebook app link and a deferred Facebook app link. It takes whichever emits first, or else the
 * launch intent's own data URI. A five-second timeout and a path check follow, then the router
 * turns the URI into intents. Loading the user reads the user repository, updates the session on
 * success and clears it on any error. Configuration is passed straight through from the
 * configuration repository.
 */
package com.prilelin.features.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import arrow.core.Option;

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

import hu.akarnokd.rxjava.interop.RxJavaInterop;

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

import timber.log.Timber;

public final class LandingActivityViewModel extends BaseViewModel implements LandingViewModel {
  private final ConfigurationRepository configRepo;
  private final UserRepo userRepo;
  private final SessionManager sessionManager;
  private final Logger breadcrumber;
  private final DeepLinkCallback branchDeeplinkParser;
  private static final String BRANCH_TRIGGER = "+clicked_branch_link";

  /**
   * Keys are checked in this order, and the first one present in the Branch params supplies the
   * URI, so $android_deeplink_path wins over the other two.
   */
  static final List<String> DEEPLINK_KEYS = CollectionsKt.listOf(new String[]{"$android_deeplink_path",
      "$deeplink_path", "$android_url"});
  final DeepLinkRouter router;
  public static final LandingActivityViewModel.Companion Companion = new LandingActivityViewModel.Companion();

  @Override
  public Single<Configuration> getConfiguration() {
    return this.configRepo.getConfiguration();

  }

  @Override
  public Single<Intent[]> getDeepLinkIntents(final Context context, Intent launchIntent) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(launchIntent, "launchIntent");
    Maybe branchLink = this.branchDeferredDeepLink(launchIntent);
    Maybe facebookLink = this.facebookDeepLink(context, launchIntent);
    Maybe facebookDeferred = this.facebookDeferredDeepLink(context);
    Maybe nonDeferred = this.nonDeferredDeeplink(launchIntent);
    // merge subscribes to the three sources together, and firstElement keeps the earliest emission
    // and cancels the rest. If all three complete empty, switchIfEmpty falls back to the intent's
    // data URI. The timeout covers everything before it, so a slow source ends in a
    // TimeoutException after 5 seconds. A URI with neither path nor destination is filtered out,
    // and toSingle then turns that empty result into a NoSuchElementException. The caller treats
    // it like any other failure.
    Single deepLinkIntents = Maybe.merge((Iterable) CollectionsKt.listOf(new Maybe[]{branchLink, facebookLink, facebookDeferred})).firstElement().switchIfEmpty((MaybeSource) nonDeferred).timeout(5L, TimeUnit.SECONDS).filter((Predicate) (new Predicate<Uri>() {
      @Override
      public boolean test(Uri it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return UriUtils.hasPathOrDestination(it);
      }
    })).doOnError((Consumer) (new Consumer<Throwable>() {
      @Override
      public void accept(Throwable e) {
        LandingActivityViewModel.this.breadcrumber.logException(e);
      }
    })).doOnSuccess((Consumer) (new Consumer<Uri>() {
      @Override
      public void accept(Uri it) {
        // Writes the chosen URI and its path to the debug log and records a breadcrumb transition
        // from this class name to the URI text.
        StringBuilder message = (new StringBuilder()).append("routing deeplink ").append(String.valueOf(it)).append(" path: ");
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.d(message.append(it.getPath()).toString());
        Logger logger = LandingActivityViewModel.this.breadcrumber;
        String simpleName = LandingActivityViewModel.this.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this.javaClass.simpleName");
        String uriText = it.toString();
        Intrinsics.checkExpressionValueIsNotNull(uriText, "it.toString()");
        logger.logTransition(simpleName, uriText);
      }
    })).toSingle().flatMap((Function) (new Function<Uri, Single<Intent[]>>() {
      @Override
      public Single<Intent[]> apply(final Uri deepLinkUri) {
        Intrinsics.checkParameterIsNotNull(deepLinkUri, "deepLinkUri");
        // The router's RxJava 1 stream is bridged to RxJava 2, and single requires at most one
        // emission. No emission gives the missing-deeplink intent, while a router error or more
        // than one emission gives the invalid-deeplink intent. So once a URI passes the filter,
        // this step always produces intents.
        return RxJavaInterop.toV2Observable(LandingActivityViewModel.this.router.route(context, deepLinkUri)).single(new Intent[]{MainActivity.Companion.createIntentForMissingDeeplink(context)}).onErrorReturn((Function) (new Function<Throwable, Intent[]>() {
          @Override
          public Intent[] apply(Throwable it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new Intent[]{MainActivity.Companion.createIntentForInvalidDeeplink(context)};
          }
        }));
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(deepLinkIntents, "Maybe.merge(listOf(branc…plink(context)) }\n      }");
    return deepLinkIntents;
  }

  private final Maybe<Uri> nonDeferredDeeplink(Intent intent) {
    // Wraps the launch intent's data URI. This Maybe is subscribed only when the three merged
    // sources all complete empty.
    Maybe link = Maybe.create((MaybeOnSubscribe) (new UriObservable(intent.getData())));
    Intrinsics.checkExpressionValueIsNotNull(link, "Maybe.create(NormalDeepl…OnSubscribe(intent.data))");
    return link;
  }

  @Override
  public Maybe<User> loadMe() {
    // filter drops an undefined Option, so the Maybe completes empty when no user is stored. map
    // unwraps a defined value and adds a null check as a second guard.
    Maybe user = this.userRepo.get().filter((Predicate) (new Predicate<Option<User>>() {
      @Override
      public boolean test(Option<User> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isDefined();
      }
    })).map((Function) (new Function<Option<User>, User>() {
      @Override
      public User apply(Option<User> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        User me = OptionalUtils.getOrThrow(it);
        if (me == null) {
          Intrinsics.throwNpe();
        }

        return me;
      }
    })).doOnSuccess((Consumer) (new Consumer<User>() {
      @Override
      public void accept(User it) {
        SessionManager manager = LandingActivityViewModel.this.sessionManager;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // A loaded user refreshes the session before the caller receives it.
        manager.update(it);
      }
    })).onErrorComplete((Predicate) (new Predicate<Throwable>() {
      @Override
      public boolean test(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Sits after doOnSuccess, so an error from the repository, from unwrapping or from the
        // session update clears the session. Returning true swallows every error into an empty
        // completion, so callers see the same result as having no user.
        LandingActivityViewModel.this.sessionManager.delete();
        return true;
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(user, "userRepo.get()\n      .fi…te()\n        true\n      }");
    return user;
  }

  private final Maybe<Uri> branchDeferredDeepLink(Intent intent) {
    // Branch params count only when they carry the clicked-link flag; any other params complete
    // empty.
    Maybe link = Maybe.create((MaybeOnSubscribe) (new BranchDeeplinkObservable(intent.getData(), this.branchDeeplinkParser))).filter((Predicate) (new Predicate<JSONObject>() {
      @Override
      public boolean test(JSONObject it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.has("+clicked_branch_link");
      }
    })).map((Function) (new Function<JSONObject, Uri>() {
      @Override
      public Uri apply(JSONObject params) throws JSONException {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Parse the value of the first deeplink key present in the Branch params
        Iterable<String> keys = LandingActivityViewModel.DEEPLINK_KEYS;
        // Example: params holding only $deeplink_path and $android_url give presentKeys
        // [$deeplink_path, $android_url], both values are parsed, and the URI from $deeplink_path
        // is returned.
        Collection<String> presentKeys = new ArrayList<>();
        for (String key : keys) {
          if (params.has(key)) {
            presentKeys.add(key);
          }
        }

        Collection<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(presentKeys, 10));
        for (String key : presentKeys) {
          uris.add(Uri.parse(params.getString(key)));
        }

        // With no deep-link key present, first throws on the empty list. onErrorComplete then
        // makes the result empty, as it does for a JSONException from getString.
        return (Uri) CollectionsKt.first((List) uris);
      }
    })).onErrorComplete();
    Intrinsics.checkExpressionValueIsNotNull(link, "Maybe.create(BranchDeepl…      }.onErrorComplete()");
    return link;
  }

  private final Maybe<Uri> facebookDeepLink(Context context, Intent intent) {
    // The lookup runs at once when getDeepLinkIntents builds the chain, not on subscription. A
    // null target becomes an empty Maybe, so the merge just waits on the other sources.
    Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(context, intent);
    Maybe link;
    String expression;
    if (targetUrl != null) {
      link = Maybe.just(targetUrl);
      expression = "Maybe.just(targetUrl)";
    } else {
      link = Maybe.empty();
      expression = "Maybe.empty()";
    }

    Intrinsics.checkExpressionValueIsNotNull(link, expression);
    return link;
  }

  private final Maybe<Uri> facebookDeferredDeepLink(Context context) {
    // Errors from the deferred Facebook lookup or from this mapping become an empty completion, so
    // the other sources decide the link.
    Maybe link = Maybe.create((MaybeOnSubscribe) (new FacebookAppLinkObservable(context))).map((Function) (new Function<AppLinkData, Uri>() {
      @Override
      public Uri apply(AppLinkData appLinkData) {
        Intrinsics.checkParameterIsNotNull(appLinkData, "appLinkData");
        // The native URL extra is preferred. When it is absent, the value from appLinkData.getTargetUri() is
        // used instead.
        String it = appLinkData.getArgumentBundle().getString("com.facebook.platform.APPLINK_NATIVE_URL");
        Uri uri;
        if (it != null) {
          uri = Uri.parse(it);
          if (uri != null) {
            return uri;
          }
        }

        // If the target URI is also null, map rejects the null value with an error, and
        // onErrorComplete turns that into an empty result as well.
        uri = appLinkData.getTargetUri();
        return uri;
      }
    })).onErrorComplete();
    Intrinsics.checkExpressionValueIsNotNull(link, "Maybe.create(FacebookDee…      }.onErrorComplete()");
    return link;
  }

  @Inject
  public LandingActivityViewModel(DeepLinkRouter router, ConfigurationRepository configRepo, UserRepo userRepo, SessionManager sessionManager, Logger breadcrumber, DeepLinkCallback branchDeeplinkParser) {
    Intrinsics.checkParameterIsNotNull(router, "router");
    Intrinsics.checkParameterIsNotNull(configRepo, "configRepo");
    Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
    Intrinsics.checkParameterIsNotNull(sessionManager, "sessionManager");
    Intrinsics.checkParameterIsNotNull(breadcrumber, "breadcrumber");
    Intrinsics.checkParameterIsNotNull(branchDeeplinkParser, "branchDeeplinkParser");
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
