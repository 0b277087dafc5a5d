/*
 * Routes co-applicant loan-signing requests to their handlers and publishes the results as
 * responses. Callers push requests through subscribeToRequests into requestRelay, and the init
 * block splits that stream by request type. Only CreateLoanAgreementEnvelope produces a response,
 * which is emitted on responseRelay. Dialing support and navigation are side effects and emit
 * nothing. Because responses go through a PublishRelay, a subscriber to getResponses sees only the
 * responses emitted after it subscribes.
 */
package com.prilelin.features.todos.overview.domain

import com.prilelin.api.models.CoApplicantProfile
import com.prilelin.common.util.plusAssign
import com.prilelin.dialer.PhoneDialer
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo
import com.prilelin.features.todos.overview.CoAppSignLoanModule
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent
import com.prilelin.features.todos.overview.data.CoAppSignLoanException
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest
import com.prilelin.mvi.base.Response
import com.prilelin.mvi.base.ResponseFactory
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.navigation.NavigationManager
import com.prilelin.singletons.ConfigurationClient
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CoAppSignLoanAgreementUseCase @Inject constructor(
        private val buyingPowerRepo: BuyingPowerRepo,
        @CoAppSignLoanModule.LoanId private val loanId: Int,
        private val coApp: CoApplicantProfile,
        private val configurationClient: ConfigurationClient,
        private val phoneDialer: PhoneDialer,
        private val navigationManager: NavigationManager<CoAppSignLoanNavigationCommand>
) : ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> {

    /**
     * Holds the three routing subscriptions made in init, so disposing it stops all request
     * handling.
     */
    private var disposable = CompositeDisposable()
    /**
     * Receives the envelope results in init. The relay passes on items only, which is why the
     * envelope stream turns its errors into values first.
     */
    private val responseRelay = PublishRelay.create<Response<CoAppSignLoanContent, CoAppSignLoanException>>()
    /**
     * Fan-out point for incoming requests: each ofType branch in init sees every request and keeps
     * only its own type.
     */
    private val requestRelay = PublishRelay.create<CoAppSignLoanRequest>()

    override fun getResponses(): Observable<Response<CoAppSignLoanContent, CoAppSignLoanException>> = responseRelay

    init {
        // flatMap lets several envelope requests run at once, so their responses can arrive in any
        // order.
        disposable += requestRelay
                .ofType(CoAppSignLoanRequest.CreateLoanAgreementEnvelope::class.java)
                .flatMap { createLoanAgreementEnvelope(it) }
                .subscribe(responseRelay)

        disposable += requestRelay
                .ofType(CoAppSignLoanRequest.DialSupport::class.java)
                .subscribe(this::dialSupport)

        disposable += requestRelay
                .ofType(CoAppSignLoanRequest.Navigation::class.java)
                .subscribe(this::handleNavigation)
    }

    /**
     * The caller owns the returned Disposable; disposing this use case does not end this
     * subscription.
     */
    override fun subscribeToRequests(requests: Observable<CoAppSignLoanRequest>): Disposable =
            requests.subscribe(requestRelay)

    override fun isDisposed() = disposable.isDisposed

    /**
     * dispose() cancels routing and closes the container, so isDisposed() becomes true.
     */
    override fun dispose() = disposable.dispose()

    private fun handleNavigation(navigation: CoAppSignLoanRequest.Navigation) {
        navigationManager.postCommand(navigation.command)
    }

    private fun dialSupport(support: CoAppSignLoanRequest.DialSupport) {
        // The support number is read from configuration on each request, so it is looked up at
        // dial time.
        phoneDialer.dial(configurationClient.support().supportPhone)
    }

    /**
     * Success is emitted only after generateLoanAgreement completes. Any error becomes
     * Response.error, which keeps the routing stream alive.
     */
    private fun createLoanAgreementEnvelope(envelope: CoAppSignLoanRequest.CreateLoanAgreementEnvelope):
            Observable<Response<CoAppSignLoanContent, CoAppSignLoanException>> =
            buyingPowerRepo.generateLoanAgreement(loanId, coApp.id)
                    .andThen(Observable.just(
                            ResponseFactory.success<CoAppSignLoanContent, CoAppSignLoanException>(CoAppSignLoanContent(coAppName = coApp.displayName()))
                    ))
                    .onErrorReturn { ResponseFactory.error(CoAppSignLoanException(it.message)) }

}
