/*
 * Exposes a co-applicant email verification screen's logic as a request/response view model built
 * on Rx relays. Requests pushed in through subscribeToRequests are split by type in init, and each
 * type runs through its own private pipeline. The pipelines are merged and fed into a single
 * response relay that getResponses exposes. Failures in the lookup, update and resend pipelines
 * come out as ErrorResponse values, so they do not end the merged stream. One disposable owns the
 * whole pipeline.
 */
package com.prilelin.features.todos.overview.verifycoapp.domain

import com.prilelin.data.api.UserRepo
import com.prilelin.domain.managers.email.EmailManager
import com.prilelin.features.email.CoApplicantId
import com.prilelin.features.email.EmailVerificationNavigator
import com.prilelin.features.email.verify.VerifyEmailMVI
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailException
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailRequest
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailResponse
import com.prilelin.mvi.base.ViewModel
import com.prilelin.util.InputValidator
import com.prilelin.util.OptionalUtils
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class VerifyCoAppEmailUseCaseImpl @Inject constructor(
    @CoApplicantId private val coAppId: Int,
    private val userRepo: UserRepo,
    private val emailActions: EmailManager,
    private val emailFlowNavigator: EmailVerificationNavigator
): ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest> {

    /**
     * Starts as an already-disposed placeholder and is replaced in init, so dispose() stops all
     * four handlers at once.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val requestRelay: PublishRelay<VerifyCoAppEmailRequest> = PublishRelay.create()
    private val responseRelay: PublishRelay<VerifyCoAppEmailResponse> = PublishRelay.create()
    /**
     * A PublishRelay does not replay, so any response emitted before someone subscribes here is
     * lost.
     */
    private val responses: Observable<VerifyCoAppEmailResponse> = responseRelay

    init {
        val initialRequests = requestRelay.ofType(VerifyCoAppEmailRequest.GetInitialData::class.java)
        val updateRequests = requestRelay.ofType(VerifyCoAppEmailRequest.Update::class.java)
        val resendRequests = requestRelay.ofType(VerifyCoAppEmailRequest.Resend::class.java)
        val closeRequests = requestRelay.ofType(VerifyCoAppEmailRequest.Close::class.java)

        // Each request type is handled separately; all results feed the response relay.
        val callbackObservables = Observable.merge(
            getCurrentCoAppEmail(initialRequests),
            updateCoAppEmail(updateRequests),
            resendCoAppEmailVerification(resendRequests),
            onCloseRequest(closeRequests)
        )

        // The pipeline is wired at construction, so requests are handled as soon as a request
        // stream is attached.
        disposable = callbackObservables.subscribe(responseRelay)
    }

    /**
     * Only items are forwarded, because a relay used as a consumer accepts values and not terminal
     * events. Disposing the returned handle detaches the caller's stream but leaves this use case
     * running.
     */
    override fun subscribeToRequests(requests: Observable<VerifyCoAppEmailRequest>): Disposable {
        return requests.subscribe(requestRelay)
    }

    override fun getResponses(): Observable<VerifyCoAppEmailResponse> {
        return responses
    }

    override fun isDisposed(): Boolean {
        return disposable.isDisposed
    }

    override fun dispose() {
        disposable.dispose()
    }

    private fun getCurrentCoAppEmail(requests: Observable<VerifyCoAppEmailRequest.GetInitialData>): Observable<VerifyCoAppEmailResponse> {
        // flatMap lets lookups overlap, so responses arrive in completion order rather than
        // request order.
        return requests.flatMap {
            userRepo.getCoApp(coAppId)
                .toObservable()
                .map<VerifyCoAppEmailResponse> {
                    // onErrorReturn below also catches anything thrown in this map, so a failed
                    // lookup or unwrap ends up as EmailNotFound too.
                    val coApp = OptionalUtils.getOrThrow(it)
                    val email = coApp?.email
                    if (email != null) {
                        VerifyCoAppEmailResponse.GetEmailResponse(email)
                    } else {
                        VerifyCoAppEmailResponse.ErrorResponse(VerifyCoAppEmailException.EmailNotFound)
                    }
                }
                .onErrorReturn { VerifyCoAppEmailResponse.ErrorResponse(VerifyCoAppEmailException.EmailNotFound) }
        }
    }

    private fun updateCoAppEmail(requests: Observable<VerifyCoAppEmailRequest.Update>): Observable<VerifyCoAppEmailResponse> {
        return requests.flatMap {
            // A malformed address such as "abc" is rejected here with EmailInvalid, and the email
            // manager is never called.
            if (InputValidator.isValidEmail(it.newEmail)) {
                emailActions.updateCoAppEmail(coAppId, it.newEmail)
                    .andThen(Observable.just<VerifyCoAppEmailResponse>(VerifyCoAppEmailResponse.UpdateEmailResponse(it.newEmail)))
                    .onErrorReturn { VerifyCoAppEmailResponse.ErrorResponse(VerifyCoAppEmailException.EmailTaken) }
            } else {
                Observable.just<VerifyCoAppEmailResponse>(VerifyCoAppEmailResponse.ErrorResponse(VerifyCoAppEmailException.EmailInvalid))
            }
        }
    }

    private fun resendCoAppEmailVerification(requests: Observable<VerifyCoAppEmailRequest.Resend>): Observable<VerifyCoAppEmailResponse> {
        return requests.flatMap {
            emailActions.resendConfirmationEmail(coAppId)
                .andThen(Observable.just<VerifyCoAppEmailResponse>(VerifyCoAppEmailResponse.ResendEmailResponse))
                .onErrorReturn { VerifyCoAppEmailResponse.ErrorResponse(VerifyCoAppEmailException.EmailResendFailed) }
        }
    }

    private fun onCloseRequest(requests: Observable<VerifyCoAppEmailRequest.Close>): Observable<VerifyCoAppEmailResponse> {
        return requests.flatMap {
            // Closing is handled by the navigator and emits no response.
            emailFlowNavigator.onVerificationAction(VerifyEmailMVI.View.Action.CloseClicked)
            // Returning an empty stream lets the close request complete inside flatMap without
            // adding anything to the response relay.
            Observable.empty<VerifyCoAppEmailResponse>()
        }
    }
}
