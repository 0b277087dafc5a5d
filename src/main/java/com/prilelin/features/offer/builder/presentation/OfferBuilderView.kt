/*
 * Defines the message types of an offer-building screen: Intent values carry user actions and
 * async results into the screen, and ViewState values describe what to render, from building the
 * initial form, through the active step-by-step form, to a failed start.
 */
package com.prilelin.features.offer.builder.presentation

import com.prilelin.api.error.BlinkerError
import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Offer
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferType
import com.prilelin.mvi.DefaultStateHolder

object OfferBuilderView {
	sealed class Intent {
		object GetInitialOfferForm : Intent()
		object CompleteCurrentStep : Intent()
		object GoBack : Intent()
		data class ChangeOfferType(val newOfferType: OfferType) : Intent()
		object DismissDialog : Intent()
		object DisplayOfferTips : Intent()
		object GetBuyingPower : Intent()
		object SubmitOffer : Intent()

		object DismissInternetDialog : Intent()

		object CancelOfferProcess : Intent()

		object ReceivedBuyingPowerTryFinanceOffer : Intent()

		/**
		 * Both outcomes of product submission end the same flow, but this one carries the whole
		 * Offer while the next carries only its id.
		 */
		data class FinishedSubmittingProducts(val offer: Offer) : Intent()

		data class NoProductsToSubmit(val offerId: Int) : Intent()
	}

	sealed class ViewState : DefaultStateHolder() {
		data class CreatingInitialOfferForm(
				val isRecreating: Boolean
		) : ViewState()
		/**
		 * Holds both the previous and the new section; only prevSection may be null, and only
		 * dialog or internetDialog may be unset independently.
		 */
		data class Active(
				val prevSection: OfferForm.Section?,
				val newSection: OfferForm.Section,
				val offerType: OfferType,
				val dialog: OfferBuilderDialog?,
				val totalSteps: Int,
				val currentStep: Int,
				val minOfferFinanceAmount: Double?,
				val internetDialog: InternetDialog?,
				val workingAsync: Boolean
		) : ViewState()

		data class FailedToStartOfferForm(
				val exception: RetrofitException,
				val isRestarting: Boolean
		) : ViewState()

		enum class OfferBuilderDialog {
			FinancingNotAvailableVehicleNotFinanceable,
			FinancingNotAvailableRequiresBuyingPower,
			FinancingNotAvailableCallSupport,
			FinancingNotAvailableBuyingPowerDeclined,
			OfferTips,
			FinancingNotAvailableOnThisVehicleForYou
		}

		/**
		 * Kept apart from OfferBuilderDialog because connection problems carry data: ApiProblem
		 * has an optional BlinkerError, NoInternet has none.
		 */
		sealed class InternetDialog {
			object NoInternet : InternetDialog()
			data class ApiProblem(val blinkerError: BlinkerError?) : InternetDialog()
		}
	}
}
