/*
 * Runs the SSN form screen as a state machine. A UseCaseViewModel passes each view intent or use
 * case response, with the current state, to nextMapper, which returns new state data, requests for
 * the use case, or idle. The state can leave Loading only when a UserData response builds Content.
 * From then on, typing edits the input, Next submits the typed text and Back cancels. Later
 * Validation responses toggle isLoading or show the input error, and a second UserData replaces
 * the input and title in place.
 */
package com.prilelin.features.prequal.user.ssn.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.R
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.features.prequal.user.ssn.domain.SsnFormRequest
import com.prilelin.features.prequal.user.ssn.domain.SsnFormRequest.Cancel
import com.prilelin.features.prequal.user.ssn.domain.SsnFormResponse
import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent.BackClicked
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent.NextClicked
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent.SsnChanged
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState.Content
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState.Content.SsnInput
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState.Loading
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.ViewModel as UseCase
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2 as Input
import io.andyfox.unions.Union3 as Union
import javax.inject.Inject

/**
 * Every MviViewModel member is forwarded to rrViewModel by delegation. The private constructor is
 * reached only through the injected constructor below, which builds that wrapped instance.
 */
class SsnFormViewModelImpl private constructor(
    private val rrViewModel: UseCaseViewModel<SsnFormIntent, SsnFormViewState, SsnFormResponse, SsnFormRequest>
) : ViewModel(), MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> by rrViewModel {

    /**
     * The initial state is Loading, and LoadUserData is requested right away. Until UserData
     * arrives, any intent other than BackClicked, or any Validation response, throws.
     */
    @Inject
    constructor(ssnFormUseCase: UseCase<SsnFormResponse, SsnFormRequest>,
            logger: MviLogger, stringProvider: StringProvider)
            : this(UseCaseViewModel(
            ssnFormUseCase,
            nextMapper(stringProvider),
            Init.factory.ofStateAndRequest(Loading, SsnFormRequest.LoadUserData),
            logger,
            "SsnFormViewModel"))

    /**
     * Stateless transition functions: none of them reads or writes a field, so each result depends
     * only on the state and input passed in.
     */
    companion object {
        // Routes each incoming intent or use case response to the next state or request
        internal fun nextMapper(stringProvider: StringProvider): (SsnFormViewState, Input<SsnFormIntent, SsnFormResponse>) -> ViewState<SsnFormViewState, SsnFormRequest> =
                { state, intentResponseUnion ->
                    when (intentResponseUnion) {
                        is Input.First -> mapStateIntentToNext(state, intentResponseUnion.value)
                        is Input.Second -> mapStateResponseToNext(state, intentResponseUnion.value, stringProvider)
                    }
                }

        // Branches on the current state first and only then on the response type, so the same
        // response acts differently. A UserData in Loading builds fresh Content, while in Content
        // it only replaces the input and title.
        internal fun mapStateResponseToNext(
                state: SsnFormViewState,
                response: SsnFormResponse,
                stringProvider: StringProvider
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                when (state) {
                    Loading -> stateLoadingWithResponseToNext(response, stringProvider)
                    is Content -> stateContentWithResponseToNext(state, response, stringProvider)
                }

        // In Loading, only UserData is accepted. A Validation response throws here, since a
        // SubmitForm request can only be emitted from Content.
        private fun stateLoadingWithResponseToNext(
                response: SsnFormResponse,
                stringProvider: StringProvider
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                when (response) {
                    is SsnFormResponse.Validation -> throw IllegalStateException("can't process validations while loading")
                    is SsnFormResponse.UserData -> stateLoadingWithUserDataResponseToNext(response, stringProvider)
                }

        private fun stateLoadingWithUserDataResponseToNext(
                data: SsnFormResponse.UserData,
                stringProvider: StringProvider
        ): ViewState<SsnFormViewState, SsnFormRequest> {
            // Substitutes the applicant name into the ssn_form_title resource, so the title always
            // names the applicant from the latest UserData.
            val title = getTitle(data, stringProvider)
            val ssnInput = getSsnInput(data)
            // Emits the new Content as state data, leaving Loading behind for good.
            return Content(ssnInput, title, false)
                    .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
        }

        private fun getTitle(
                data: SsnFormResponse.UserData,
                stringProvider: StringProvider
        ) = stringProvider.getString(R.string.ssn_form_title, data.applicantName)

        // A stored SSN pre-fills the field with its compact value, and a null ssn gives an empty
        // field. In both cases isErrorShowing starts false.
        private fun getSsnInput(
                data: SsnFormResponse.UserData
        ) = data.ssn
                ?.let { ssn -> SsnInput(ssn.compact, false) }
                ?: SsnInput("", false)

        // Once Content exists, the three Validation cases either set isLoading true, set it false,
        // or pass the error set on. UserData refreshes the screen.
        private fun stateContentWithResponseToNext(
                content: Content,
                response: SsnFormResponse,
                stringProvider: StringProvider
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                when (response) {
                    is SsnFormResponse.Validation -> when (val union = response.response.union) {
                        is Union.First -> content.copy(isLoading = true)
                                .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
                        is Union.Second -> content.copy(isLoading = false)
                                .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
                        is Union.Third -> contentWithValidationErrorsToNext(content, union.value)
                    }
                    is SsnFormResponse.UserData -> userDataResponseWithContentToNext(response, content, stringProvider)
                }

        // Keeps isLoading and every other Content field but overwrites the ssn input. Any text
        // typed before a second UserData is therefore lost, and its error flag is reset.
        private fun userDataResponseWithContentToNext(
                data: SsnFormResponse.UserData,
                content: Content,
                stringProvider: StringProvider
        ): ViewState<SsnFormViewState, SsnFormRequest> {
            val title = getTitle(data, stringProvider)
            val ssnInput = getSsnInput(data)
            return content
                    .copy(ssnInput = ssnInput, title = title)
                    .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
        }

        // Maps intents by state. In Loading, only BackClicked is served, and it emits just a
        // Cancel request with no new state data.
        internal fun mapStateIntentToNext(
                state: SsnFormViewState,
                intent: SsnFormIntent
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                when (state) {
                    Loading -> if (intent == BackClicked) {
                        ViewState.factory.requests<SsnFormViewState, SsnFormRequest>(Cancel)
                    } else {
                        loadingStateWithIntentToNext()
                    }
                    is Content -> contentStateWithIntentToNext(state, intent)
                }

        // SsnChanged replaces the input with the new text and clears isErrorShowing, so an earlier
        // error hides as soon as the user edits. Because this when is an expression, a new
        // SsnFormIntent case will not compile until it has a branch here.
        private fun contentStateWithIntentToNext(
                content: Content,
                intent: SsnFormIntent
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                when (intent) {
                    is SsnChanged -> content.copy(ssnInput = SsnInput(intent.ssn, false))
                            .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
                    // Submits the text exactly as held in state, with no local checks. Validity is
                    // decided by the use case and comes back later as a Validation response; the
                    // state itself is not changed here.
                    NextClicked -> content.ssnInput.ssn
                            .let { SsnFormRequest.SubmitForm(it) }
                            .let { ViewState.factory.requests<SsnFormViewState, SsnFormRequest>(it) }
                    // Back sends the same Cancel request from Content as it does from Loading.
                    BackClicked -> ViewState.factory.requests(Cancel)
                }

        // Any intent other than BackClicked reaching Loading fails fast, for example an SsnChanged
        // arriving before UserData.
        private fun loadingStateWithIntentToNext(): ViewState<SsnFormViewState, SsnFormRequest> {
            throw IllegalStateException("cannot process intents while state is loading")
        }

        // Only InvalidSsn changes the screen. It sets isErrorShowing on the current input and
        // keeps the typed text and isLoading as they were. A set without InvalidSsn, including an
        // empty set, yields idle instead of new state data.
        private fun contentWithValidationErrorsToNext(
                content: Content,
                errors: Set<SsnFormValidationError>
        ): ViewState<SsnFormViewState, SsnFormRequest> =
                if (errors.contains(SsnFormValidationError.InvalidSsn)) {
                    content.copy(ssnInput = content.ssnInput.copy(isErrorShowing = true))
                            .let { ViewState.factory.data<SsnFormViewState, SsnFormRequest>(it) }
                } else {
                    ViewState.factory.idle()
                }
    }
}
