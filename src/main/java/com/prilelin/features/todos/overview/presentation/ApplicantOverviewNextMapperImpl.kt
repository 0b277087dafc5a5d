package com.prilelin.features.todos.overview.presentation

import com.prilelin.R
import com.prilelin.android.common.resources.StringProvider
import com.prilelin.api.models.ApplicantType
import com.prilelin.api.models.CoApplicantProfile
import com.prilelin.api.models.ListingNotification
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.RefinanceNotification
import com.prilelin.api.models.TodoStub
import com.prilelin.api.models.User
import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState
import com.prilelin.models.user.displayName
import com.prilelin.mvi.base.ViewState
import com.prilelin.repos.me.SessionRepository
import com.prilelin.todos.state.TodosSource
import com.prilelin.ui.widgets.list.ApplicantTodosAdapter
import io.andyfox.unions.Union2 as Input
import io.andyfox.unions.Union3 as Outcome
import javax.inject.Inject

class ApplicantOverviewNextMapperImpl @Inject constructor(private val stringProvider: StringProvider,
                                                          meRepo: SessionRepository) :
        (ApplicantOverviewViewState, Input<ApplicantOverviewViewIntent, ApplicantOverviewResponse>) -> ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest> {

    /**
     * Read once, when the mapper is built, and throws if the session has no user at that moment.
     * Every later summary reuses this same User.
     */
    private val primaryApplicant = meRepo.me!!

    override fun invoke(state: ApplicantOverviewViewState,
                        action: Input<ApplicantOverviewViewIntent, ApplicantOverviewResponse>): ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest> {
        return when (action) {
            is Input.First -> intentMapper(state, action.value)
            is Input.Second -> responseMapper(state, action.value)
        }
    }

    fun responseMapper(state: ApplicantOverviewViewState,
                       response: ApplicantOverviewResponse): ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest> {
        return when (val outcome = response.response.union) {
            is Outcome.Second -> {
                // Each source builds a whole new state instead of copying the current one, so the
                // result always has isLoading false.
                when (val mviEvent = outcome.value) {
                    is TodosSource.RefiSource -> ViewState.factory.data<ApplicantOverviewViewState, ApplicantOverviewRequest>(getViewStateRefi(mviEvent.notification, primaryApplicant))

                    is TodosSource.ListingSource -> ViewState.factory.data<ApplicantOverviewViewState, ApplicantOverviewRequest>(getViewStatePurchase(mviEvent.notification, primaryApplicant))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is Outcome.Third -> ViewState.factory.data<ApplicantOverviewViewState, ApplicantOverviewRequest>(state.copy(isLoading = false))
            is Outcome.First -> ViewState.factory.data<ApplicantOverviewViewState, ApplicantOverviewRequest>(state.copy(isLoading = true))
        }


    }

    private fun getViewStatePurchase(notification: ListingNotification, user: User): ApplicantOverviewViewState {
        val primarySize = notification.todos.filter(TodoStub.BADGE_COUNT_FILTER).size
        val coSize = notification.coappTodos.filter(TodoStub.BADGE_COUNT_FILTER).size

        return ApplicantOverviewViewState(
                summaries = arrayOf(getAdapterStatePrimary(primarySize, user),
                        getAdapterStateCo(coSize, notification.coApplicantProfile!!)).asList(),
                isLoading = false,
                isEmpty = notification.coappTodos.isEmpty() && notification.todos.isEmpty()
        )
    }

    private fun getViewStateRefi(notification: RefinanceNotification, user: User): ApplicantOverviewViewState {
        val primarySize = notification.todos.filter(TodoStub.BADGE_COUNT_FILTER).size
        val coSize = notification.coApplicantTodos!!.filter(TodoStub.BADGE_COUNT_FILTER).size

        return ApplicantOverviewViewState(
                summaries = arrayOf(getAdapterStatePrimary(primarySize, user),
                        getAdapterStateCo(coSize, notification.coApplicantProfile!!)).asList(),
                isLoading = false,
                isEmpty = notification.status == Refinance.Status.Qualified
        )
    }

    /**
     * Clicks emit only a navigation request and leave the state unchanged. Refresh is the only
     * intent that both changes the state and asks for a reload.
     */
    fun intentMapper(state: ApplicantOverviewViewState,
                     intent: ApplicantOverviewViewIntent): ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest> {
        return when (intent) {
            ApplicantOverviewViewIntent.OnCoApplicantClicked.INSTANCE -> ViewState.factory.requests<ApplicantOverviewViewState, ApplicantOverviewRequest>(ApplicantOverviewRequest.Navigate(ApplicantType.Co))
            ApplicantOverviewViewIntent.OnPrimaryApplicantClicked.INSTANCE -> ViewState.factory.requests<ApplicantOverviewViewState, ApplicantOverviewRequest>(ApplicantOverviewRequest.Navigate(ApplicantType.Primary))
            ApplicantOverviewViewIntent.Refresh.INSTANCE -> ViewState.factory.dataAndRequests<ApplicantOverviewViewState, ApplicantOverviewRequest>(state.copy(isLoading = true), ApplicantOverviewRequest.Load)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The count and the plural summary come from the same filtered size, so size 3 yields count 3
     * and the plural text for 3. The zero-case string resource is also handed to the provider.
     */
    private fun getAdapterStatePrimary(size: Int,
                                       user: User) =
            ApplicantTodosAdapter.State(
                    profileUrl = user.profilePictureUrl,
                    name = user.displayName(),
                    summary = stringProvider.getPluralString(R.plurals.todos_applicant_summary, size, R.string.todos_applicant_summary_zero),
                    count = size,
                    isVerified = user.verified,
                    isPrimaryApp = true
            )

    /**
     * Built like the primary row, except that verification comes from the profile's
     * email_confirmed flag and isPrimaryApp is false.
     */
    private fun getAdapterStateCo(size: Int,
                                  profile: CoApplicantProfile) =
            ApplicantTodosAdapter.State(
                    profileUrl = profile.profilePictureUrl,
                    name = profile.displayName(),
                    summary = stringProvider.getPluralString(R.plurals.todos_applicant_summary, size, R.string.todos_applicant_summary_zero),
                    count = size,
                    isVerified = profile.email_confirmed,
                    isPrimaryApp = false
            )

}
