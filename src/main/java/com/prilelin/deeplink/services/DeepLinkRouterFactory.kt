/*
 * Turns deep-link paths into Android activity back stacks, using one of two route tables chosen by
 * whether the session is logged in when the router is built. createRouter asks SessionRepository
 * once, then a builder registers path patterns on a new DeepLinkRouter. Each pattern gets either a
 * RouteHandler, which returns an RxJava 1 Observable of an Intent array, or an IntentFactory,
 * which returns one Intent directly. Data-backed handlers fetch server data, pick the matching
 * item, and build a stack with MainActivity on a tab first and the detail screen above it. RxJava
 * 2 sources are bridged to RxJava 1 with RxJavaInterop so every handler returns the same type.
 */
package com.prilelin.deeplink.services

import android.content.Context
import android.content.Intent
import android.support.v4.app.TaskStackBuilder
import com.prilelin.api.apis.ListingsApi
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.ConversationSummary
import com.prilelin.api.models.Listing
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.TodoSummary
import com.prilelin.api.models.TransactionType
import com.prilelin.api.responses.UserTodosResponse
import com.prilelin.features.addcar.AddVehicleActivity
import com.prilelin.features.inbox.message.MessageActivity
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo
import com.prilelin.features.refi.data.RefinanceRepo
import com.prilelin.features.refi.di.refiscoped.StatelessRefiRepo
import com.prilelin.features.todos.TodosDetailActivity
import com.prilelin.features.vehicle.VehicleActivity
import com.prilelin.models.action.FlowAction
import com.prilelin.repos.me.SessionRepository
import com.prilelin.todos.source.UserTodosDataSource
import com.prilelin.util.DeepLinkRouter
import com.prilelin.util.DeepLinkRouter.IntentFactory
import com.prilelin.util.DeepLinkRouter.RouteHandler
import com.prilelin.util.BuyingPowerUtilsKt
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.functions.Func2

/**
 * Holds no state of its own: every router and route instance is created inside a createRouter
 * call, and the nested objects carry no fields.
 */
object DeepLinkRouterFactory {
    // Logged-out users are sent to sign in for routes that need an account.
    @JvmStatic
    fun createRouter(buyingPowerRepo: BuyingPowerRepo,
                     meRepo: SessionRepository,
                     listingsApi: ListingsApi,
                     @StatelessRefiRepo refinanceRepo: RefinanceRepo,
                     todosRepo: UserTodosDataSource): DeepLinkRouter {
        // Login state is read only here, so a router built while logged out keeps the sign-in
        // routes after the user logs in; a new router must be built for the other table to apply.
        return if (meRepo.isLoggedIn()) {
            buildLoggedInRoutes(buyingPowerRepo, todosRepo, listingsApi, refinanceRepo)
        } else {
            buildLoggedOutRoutes(listingsApi)
        }
    }

    /**
     * Needs only listingsApi because listing detail is the one data-backed route offered without
     * an account; every other route here either sends the user to sign in or opens a MainActivity
     * tab.
     */
    private fun buildLoggedOutRoutes(
            listingsApi: ListingsApi): DeepLinkRouter {
        return DeepLinkRouter().apply {
            registerHandler("notifications/listings/:listing_id/conversations/:conversation_id", SignInRoute::createRoute)
            registerHandler("notifications/listings/:listing_id/offers/:offer_id", SignInRoute::createRoute)
            registerHandler("notifications/listings/:listing_id/todos", SignInRoute::createRoute)

            registerHandler("notifications/refis/:refinance_id/conversations/:conversation_id", SignInRoute::createRoute)
            registerHandler("notifications/refis/:refinance_id/todos", SignInRoute::createRoute)

            registerHandler("listings?/:listing_id", ListingDetailRoute(listingsApi))

            registerHandler("addcar", AddCarRoute)
            registerIntentFactory("(garage|inbox|offers)", InboxRoute)
            registerIntentFactory("(notifications|todos)", TodosRoute)
            registerIntentFactory("listings", CarsRoute)

            // Prequalification reads the user's buying power, so logged-out users are sent to sign
            // in instead.
            registerHandler("prequal", SignInRoute::createRoute)
            registerIntentFactory("account", AccountRoute)
            // Read as a regular expression, this anchored pattern matches only an empty path, "/"
            // or "open/", each opening MainActivity with no tab argument.
            registerIntentFactory("^((open)?/)?$", HomeRoute)
        }
    }

    /**
     * Registers the same patterns as buildLoggedOutRoutes, but each account-only path gets a
     * handler that loads its target instead of sending the user to sign in.
     */
    private fun buildLoggedInRoutes(
            buyingPowerRepo: BuyingPowerRepo,
            todosRepo: UserTodosDataSource,
            listingsApi: ListingsApi,
            refinanceRepo: RefinanceRepo): DeepLinkRouter {
        return DeepLinkRouter().apply {
            // Handlers look up listing_id, conversation_id and the other names that follow the
            // colons in these patterns, so a renamed placeholder needs its lookup in the route
            // class renamed too.
            registerHandler("notifications/listings/:listing_id/conversations/:conversation_id", ListingConversationRoute(listingsApi, buyingPowerRepo))
            registerHandler("notifications/listings/:listing_id/offers/:offer_id", OfferRoute)
            registerHandler("notifications/listings/:listing_id/todos", ListingTodoRoute(todosRepo))
            registerHandler("notifications/refis/:refinance_id/conversations/:conversation_id", RefiConversationRoute(refinanceRepo))
            registerHandler("notifications/refis/:refinance_id/todos", RefiTodoRoute(todosRepo))

            // ListingDetailAltRoute and AddCarAltRoute build the same stacks as their logged-out
            // counterparts, and the Alt, Fallback and Path factories return the same Intents, so
            // changing what one of these screens opens means editing both copies.
            registerHandler("listings?/:listing_id", ListingDetailAltRoute(listingsApi))

            registerHandler("addcar", AddCarAltRoute)
            registerIntentFactory("(garage|inbox|offers)", InboxAltRoute)
            registerIntentFactory("(notifications|todos)", TodosAltRoute)
            registerIntentFactory("listings", CarsAltRoute)

            registerHandler("prequal", PrequalRoute(buyingPowerRepo))
            registerIntentFactory("account", AccountPathRoute)
            registerIntentFactory("^((open)?/)?$", HomeFallbackRoute)
        }
    }

    /**
     * Not registered as an instance: createRoute has the handler's signature and is passed as the
     * function reference SignInRoute::createRoute.
     */
    private object SignInRoute {
        fun createRoute(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            // fromCallable defers building the stack until subscription, and each subscriber gets
            // a freshly built array.
            return Observable.fromCallable {
                // TaskStackBuilder's intents adds new-task, clear-task and task-on-home flags to
                // the first Intent, so the Cars tab becomes the root of a new task with sign in
                // above it and Back returns to Cars.
                TaskStackBuilder.create(context)
                        .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars))
                        .addNextIntent(SignInActivity.createIntent(context,
                                SignInActivity.TAB_SIGN_IN))
                        .intents
            }
        }
    }

    /**
     * Combines two sources, the listing and its conversation summary, with the summaries fetched
     * through BuyingPowerRepo.fetchTodos keyed by the listing id.
     */
    private class ListingConversationRoute(private val api: ListingsApi,
                                           private val repo: BuyingPowerRepo) : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            // listing_id is parsed when create is called, not on subscription, so a missing or
            // non-numeric id makes Integer.valueOf throw NumberFormatException out of create
            // rather than as a stream error.
            val listing = api.getListing(Integer.valueOf(match["listing_id"]))
            // Flattens each notification's conversationSummaries into single items, keeps those
            // whose id equals conversation_id and takes the first; if none match, RxJava 1 first()
            // ends the stream with NoSuchElementException.
            val summary = RxJavaInterop.toV1Observable(
                    repo.fetchTodos(Integer.valueOf(match["listing_id"])).toObservable(),
                    BackpressureStrategy.LATEST).flatMap { notification ->
                Observable.from(notification.conversationSummaries)
            }.filter {
                // This parse runs inside the filter for every summary, so a bad conversation_id
                // surfaces as a stream error instead of a throw from create.
                Integer.valueOf(match["conversation_id"]) == it.id
            }.first()

            // zip pairs the first listing with the first matching summary and emits one stack; for
            // listing 12 and conversation 40 that is the Inbox tab, then MessageActivity for
            // conversation 40 of listing 12. If either source ends empty, nothing is emitted.
            return Observable.zip(listing, summary, Func2 { l: Listing, c: ConversationSummary ->
                TaskStackBuilder.create(context)
                        .addNextIntent(MainActivity.createIntent(context, MenuOption.Inbox))
                        .addNextIntent(MessageActivity.createListingIntent(context,
                                c.id, l.id))
                        .intents
            })
        }
    }

    /**
     * Needs no server data and builds the stack from offer_id alone; listing_id from the pattern
     * is unused.
     */
    private object OfferRoute : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            // just evaluates the parse when create runs, so a bad offer_id throws there; map then
            // puts the offer overview above the Inbox tab.
            return Observable.just(Integer.valueOf(match["offer_id"]))
                    .map { offerId ->
                        TaskStackBuilder.create(context)
                                .addNextIntent(MainActivity.createIntent(context, MenuOption.Inbox))
                                .addNextIntent(OfferOverviewActivity.Companion(null).createIntent(context, offerId))
                                .intents
                    }
        }
    }

    private class ListingTodoRoute(private val todos: UserTodosDataSource) : RouteHandler {
        /**
         * The later listingId!! only sees entries that passed the filter, whose listingId equalled
         * a parsed non-null Integer, so it is non-null there.
         */
        override fun create(context: Context,
                            match: Map<String, String>): Observable<Array<Intent>> {
            // The response's notifications are filtered to those whose listingId equals
            // listing_id; firstOrError takes the first and errors with NoSuchElementException when
            // none match, so the bridge carries at most one stack.
            return RxJavaInterop.toV1Observable(
                    todos.getTodos()
                            .flatMapObservable { response: UserTodosResponse ->
                                io.reactivex.Observable.fromIterable(response.notifications)
                            }
                            .filter { summary: TodoSummary ->
                                Integer.valueOf(match["listing_id"]) == summary.listingId
                            }
                            .firstOrError()
                            .map { summary: TodoSummary ->
                                TaskStackBuilder.create(context)
                                        .addNextIntent(MainActivity.createIntent(context,
                                                MenuOption.Todos))
                                        .addNextIntent(TodosDetailActivity
                                                .createIntent(context, TransactionType.Listing,
                                                        summary.listingId!!))
                                        .intents
                            }
                            .toObservable(),
                    BackpressureStrategy.BUFFER)
        }
    }

    /**
     * Same shape as ListingConversationRoute, but both sources come from RefinanceRepo: fetch
     * loads the refinance and fetchNotification its conversation summaries, each keyed by
     * refinance_id.
     */
    private class RefiConversationRoute(private val repo: RefinanceRepo) : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            // Both refinance_id parses run when create is called, so a bad id throws from create,
            // while the conversation_id parse inside the filter fails within the stream.
            val refi = RxJavaInterop.toV1Observable(
                    repo.fetch(Integer.valueOf(match["refinance_id"])).toObservable(),
                    BackpressureStrategy.LATEST)
            val summary = RxJavaInterop.toV1Observable(
                    repo.fetchNotification(Integer.valueOf(match["refinance_id"])).toObservable(),
                    BackpressureStrategy.LATEST).flatMap { notification ->
                Observable.from(notification.conversationSummaries)
            }.filter {
                Integer.valueOf(match["conversation_id"]) == it.id
            }.first()

            // Emits one stack once the refinance and a summary with the matching conversation id
            // both arrive, opening MessageActivity for that refinance above the Inbox tab.
            return Observable.zip(refi, summary, Func2 { r: Refinance, c: ConversationSummary ->
                TaskStackBuilder.create(context)
                        .addNextIntent(MainActivity.createIntent(context, MenuOption.Inbox))
                        .addNextIntent(MessageActivity.createRefiIntent(context, c.id, r.id))
                        .intents
            })
        }
    }

    /**
     * Mirrors ListingTodoRoute, matching refiId against refinance_id and opening the detail with
     * TransactionType.Refi; refiId!! rests on the same filter guarantee.
     */
    private class RefiTodoRoute(private val todos: UserTodosDataSource) : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            return RxJavaInterop.toV1Observable(todos.getTodos()
                    .flatMapObservable { response: UserTodosResponse ->
                        io.reactivex.Observable
                                .fromIterable(
                                        response.notifications)
                    }
                    .filter { summary: TodoSummary ->
                        Integer.valueOf(match["refinance_id"]) == summary.refiId
                    }
                    .firstOrError()
                    .map { summary: TodoSummary ->
                        TaskStackBuilder.create(context)
                                .addNextIntent(
                                        MainActivity.createIntent(context, MenuOption.Todos))
                                .addNextIntent(TodosDetailActivity.createIntent(context,
                                        TransactionType.Refi,
                                        summary.refiId!!))
                                .intents
                    }
                    .toObservable(),
                    BackpressureStrategy.BUFFER)
        }
    }

    private class ListingDetailRoute(private val listingApi: ListingsApi) : RouteHandler {
        override fun create(context: Context, m: Map<String, String>): Observable<Array<Intent>> {
            // The id is parsed when create runs; the stack opens the Cars tab with VehicleActivity
            // on top, passing the first destructured component of the fetched listing.
            return listingApi.getListing(Integer.valueOf(m["listing_id"]))
                    .map { (id) ->
                        TaskStackBuilder.create(context)
                                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars))
                                .addNextIntent(VehicleActivity.createIntent(context,
                                        null, null, null, null, null,
                                        id, true, true, false, false))
                                .intents
                    }

        }
    }

    /**
     * Needs no data, but returns an Observable because it is registered with registerHandler;
     * fromCallable delays building until subscription.
     */
    private object AddCarRoute : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            return Observable.fromCallable {
                TaskStackBuilder.create(context)
                        .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars))
                        .addNextIntent(AddVehicleActivity.createIntent(context))
                        .intents
            }
        }
    }

    private object HomeRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            // Unlike the tab routes, no MenuOption is passed; like every IntentFactory here, it
            // ignores match.
            return MainActivity.createIntent(context)
        }
    }

    private object CarsRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Cars)
        }
    }

    private object InboxRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Inbox)
        }
    }

    private object TodosRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Todos)
        }
    }

    private object AccountRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Account)
        }
    }

    /**
     * Chooses the prequal landing from the user's stored buying power, since the prequal path has
     * no placeholders.
     */
    private class PrequalRoute(private val repo: BuyingPowerRepo) : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            // repo.buyingPower is an RxJava 2 source bridged with BUFFER, and every value it emits
            // is mapped to a stack, so a source emitting more than once yields more than one
            // stack.
            return RxJavaInterop.toV1Observable(repo.buyingPower.toObservable(), BackpressureStrategy.BUFFER)
                    .map { opt ->
                        val power = opt.orNull()
                        // A missing value, or an Expired or Reset status, restarts the flow; any
                        // other status goes through the checks below.
                        if (power != null &&
                            power.status != BuyingPower.Status.Expired &&
                            power.status != BuyingPower.Status.Reset) {
                            // Checks run in the order declined, no file, approved, so the first
                            // true check wins: a power for which isDeclined holds shows the
                            // declined dialog even if isApproved would also hold.
                            if (BuyingPowerUtilsKt.isDeclined(power)) {
                                declinedIntents(context)
                            } else if (BuyingPowerUtilsKt.isNoFile(power)) {
                                pendingIntents(context)
                            } else if (BuyingPowerUtilsKt.isApproved(power)) {
                                approvedIntents(context)
                            } else {
                                // When no check holds, the user gets the plain Cars tab; this
                                // array is built directly, so unlike the other branches no task
                                // flags are added by TaskStackBuilder.
                                arrayOf(MainActivity.createIntent(context, MenuOption.Cars))
                            }
                        } else {
                            startFlowIntents(context)
                        }
                    }
        }
    }

    /**
     * The four helpers differ only in the FlowAction sent with the Cars tab; each returns a
     * one-Intent stack marked by TaskStackBuilder as the root of a new task.
     */
    private fun approvedIntents(context: Context): Array<Intent> {
        return TaskStackBuilder.create(context)
                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars,
                        FlowAction.ShowDialogApproved))
                .intents
    }

    private fun pendingIntents(context: Context): Array<Intent> {
        return TaskStackBuilder.create(context)
                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars,
                        FlowAction.ShowDialogErrorPending))
                .intents
    }

    private fun declinedIntents(context: Context): Array<Intent> {
        return TaskStackBuilder.create(context)
                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars,
                        FlowAction.ShowDialogErrorDeclined))
                .intents
    }

    private fun startFlowIntents(context: Context): Array<Intent> {
        return TaskStackBuilder.create(context)
                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars,
                        FlowAction.StartFlow))
                .intents
    }

    /**
     * Logged-in copy of ListingDetailRoute with identical code.
     */
    private class ListingDetailAltRoute(private val listingApi: ListingsApi) : RouteHandler {
        override fun create(context: Context, m: Map<String, String>): Observable<Array<Intent>> {
            return listingApi.getListing(Integer.valueOf(m["listing_id"]))
                    .map { (id) ->
                        TaskStackBuilder.create(context)
                                .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars))
                                .addNextIntent(VehicleActivity.createIntent(context,
                                        null, null, null, null, null,
                                        id, true, true, false, false))
                                .intents
                    }

        }
    }

    /**
     * Logged-in copy of AddCarRoute with identical code.
     */
    private object AddCarAltRoute : RouteHandler {
        override fun create(context: Context, match: Map<String, String>): Observable<Array<Intent>> {
            return Observable.fromCallable {
                TaskStackBuilder.create(context)
                        .addNextIntent(MainActivity.createIntent(context, MenuOption.Cars))
                        .addNextIntent(AddVehicleActivity.createIntent(context))
                        .intents
            }
        }
    }

    private object HomeFallbackRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context)
        }
    }

    private object CarsAltRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Cars)
        }
    }

    private object InboxAltRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Inbox)
        }
    }

    private object TodosAltRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Todos)
        }
    }

    private object AccountPathRoute : IntentFactory {
        override fun createIntent(context: Context, match: Map<String, String>): Intent {
            return MainActivity.createIntent(context, MenuOption.Account)
        }
    }

}
