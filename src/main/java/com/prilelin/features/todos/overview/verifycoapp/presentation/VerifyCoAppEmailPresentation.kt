/*
 * Turns a use case into an MVI view model that folds each user intent or use case response into
 * the next view state, along with any requests to emit. The screen starts loading with an empty
 * coAppEmail and emits GetInitialData. NEXT_MAPPER unwraps each Union2 input and sends it to
 * mapIntentToNext or mapResponseToNext. Both build the next state by copying the current one, so
 * fields a branch does not name carry over unchanged.
 */
package com.prilelin.features.todos.overview.verifycoapp.presentation

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailRequest
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailResponse
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailViewState
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2

object VerifyCoAppEmailPresentation {
    /**
     * The initial isLoading of true keeps the screen loading until GetEmailResponse or
     * ErrorResponse sets it to false; the string is a tag passed to UseCaseViewModel with the
     * logger.
     */
    fun viewModel(useCase: ViewModel<VerifyCoAppEmailResponse, VerifyCoAppEmailRequest>, logger: MviLogger): MviContract.MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> {
        return UseCaseViewModel(
                useCase,
                NEXT_MAPPER,
                Init.factory.ofStateAndRequest<VerifyCoAppEmailViewState, VerifyCoAppEmailRequest>(
                        VerifyCoAppEmailViewState(coAppEmail = "", isLoading = true),
                        VerifyCoAppEmailRequest.GetInitialData
                ),
                logger,
                "VerifyCoAppEmail"
        )
    }

    /**
     * Routes each input by its wrapper subtype, passing the unwrapped value to the intent
     * or response mapper.
     */
    val NEXT_MAPPER: (VerifyCoAppEmailViewState, Union2<VerifyCoAppEmailIntent, VerifyCoAppEmailResponse>) -> ViewState<VerifyCoAppEmailViewState, VerifyCoAppEmailRequest> =
            { currentViewState, input ->
                when (input) {
                    is Union2.First -> mapIntentToNext(currentViewState, input.value)
                    is Union2.Second -> mapResponseToNext(currentViewState, input.value)
                }
            }

    /**
     * Intents that only change the UI give back state data; intents that need work give back
     * requests.
     */
    fun mapIntentToNext(currentViewState: VerifyCoAppEmailViewState, intent: VerifyCoAppEmailIntent): ViewState<VerifyCoAppEmailViewState, VerifyCoAppEmailRequest> {
        // UpdateEmail hides the dialog and sets isLoading before it sends Update with the entered
        // email, so the spinner stays until UpdateEmailResponse or ErrorResponse clears it.
        return when (intent) {
            is VerifyCoAppEmailIntent.UpdateEmail -> ViewState.factory.dataAndRequests(
                    currentViewState.copy(
                          dialogState = currentViewState.dialogState.copy(isShowing = false),
                          isLoading = true
                    ),
                    VerifyCoAppEmailRequest.Update(intent.email)
            )
            // After the view confirms the snackbar was shown, shouldShow goes back to false so the
            // next render does not show it again; the message is kept.
            VerifyCoAppEmailIntent.ConfirmSnackBarShown -> ViewState.factory.data(
                    currentViewState.copy(
                        snackBarState = currentViewState.snackBarState.copy(shouldShow = false)
                    )
            )
            // Opening the dialog keeps prePopulatedEmail, so it shows the last fetched, updated or
            // typed email.
            VerifyCoAppEmailIntent.WrongEmailClicked -> ViewState.factory.data(
                    currentViewState.copy(
                          dialogState = currentViewState.dialogState.copy(isShowing = true)
                    )
            )
            // Emits a request only; this mapper has no response branch for closing.
            VerifyCoAppEmailIntent.DoneClicked -> ViewState.factory.requests(VerifyCoAppEmailRequest.Close)
            // Unlike UpdateEmail, this leaves isLoading alone, so ResendEmailResponse only needs
            // to raise the snackbar.
            VerifyCoAppEmailIntent.ResendEmailClicked -> ViewState.factory.requests(VerifyCoAppEmailRequest.Resend)
            // Dismissing hides the dialog but keeps prePopulatedEmail, and UpdateEmailForm below
            // saves each edit there, so reopening shows the text that was typed.
            VerifyCoAppEmailIntent.DialogDismissed -> ViewState.factory.data(
                    currentViewState.copy(dialogState = currentViewState.dialogState.copy(isShowing = false))
            )
            is VerifyCoAppEmailIntent.UpdateEmailForm -> ViewState.factory.data(
                    currentViewState.copy(dialogState = currentViewState.dialogState.copy(prePopulatedEmail = intent.emailInput))
            )
        }
    }

    /**
     * Every response except ResendEmailResponse sets isLoading to false. ErrorResponse shows the
     * exception's message in the snackbar, and that message may be null.
     */
    fun mapResponseToNext(currentViewState: VerifyCoAppEmailViewState, response: VerifyCoAppEmailResponse): ViewState<VerifyCoAppEmailViewState, VerifyCoAppEmailRequest> {
        return when (response) {
            is VerifyCoAppEmailResponse.GetEmailResponse -> {
                // The email is written to coAppEmail and to prePopulatedEmail, so the dialog opens
                // with the current address; UpdateEmailResponse below does the same after an
                // update.
                ViewState.factory.data(
                        currentViewState.copy(
                              coAppEmail = response.email,
                              isLoading = false,
                              dialogState = currentViewState.dialogState.copy(prePopulatedEmail = response.email)
                        )
                )
            }

            is VerifyCoAppEmailResponse.ErrorResponse -> ViewState.factory.data(
                    currentViewState.copy(snackBarState = currentViewState.snackBarState.copy(shouldShow = true, message = response.exception.message), isLoading = false)
            )

            is VerifyCoAppEmailResponse.UpdateEmailResponse ->
                ViewState.factory.data(
                        currentViewState.copy(
                              coAppEmail = response.email,
                              isLoading = false,
                              dialogState = currentViewState.dialogState.copy(prePopulatedEmail = response.email)
                        )
                )

            // Shows the fixed message "Email sent" and leaves the email and isLoading unchanged.
            VerifyCoAppEmailResponse.ResendEmailResponse ->
                ViewState.factory.data(
                        currentViewState.copy(
                                snackBarState = currentViewState.snackBarState.copy(shouldShow = true, message = "Email sent")
                        )
                )
        }
    }
}
