/*
 * Runs a vehicle-details form (mileage, condition, transmission, color, trim and checkable trim
 * options) as an MVI view: every user action becomes a view intent pushed into one relay, which
 * getIntents hands out, and render takes a state and rewrites the widgets from it. onViewCreated
 * wires the spinners, the next button and the options list to that relay and collects the
 * subscriptions in viewDisposables, which onDestroyView disposes. render dereferences view!!, so
 * it must only receive states while the view exists. A back press is turned into an intent and
 * reported as consumed.
 */
package com.prilelin.features.prequal.vehicle.info.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.common.util.observableObserveOnMain
import com.prilelin.common.util.plusAssign
import com.prilelin.features.prequal.OnBackPressed
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewIntent
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsViewState
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.MviFragment
import com.prilelin.ui.widgets.button.LoadingCTA
import com.prilelin.ui.widgets.dialog.IconDialog
import com.prilelin.ui.widgets.input.BlinkerCommaSeparatedEditText
import com.prilelin.ui.widgets.input.BlinkerSpinner
import com.prilelin.ui.widgets.list.CheckableAdapter
import com.jakewharton.rxbinding2.widget.itemSelections
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Implements LifecycleTarget and OnBackPressed alongside the MVI base, which asks this class for
 * its layout, view model, intent stream and render.
 */
class RefiVehicleDetailsFragment : MviFragment<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>(), LifecycleTarget, OnBackPressed {
    /**
     * A new instance is made in each onViewCreated and disposed in onDestroyView, so each view
     * gets its own set; reading it before the first onViewCreated throws.
     */
    private lateinit var viewDisposables: CompositeDisposable

    /**
     * The JvmName rename keeps the property's generated getter from clashing on the JVM with the
     * getViewModel() override below.
     */
    @Inject @get:JvmName("injectedViewModel")
    lateinit var viewModel: MviContract.MviViewModel<RefiVehicleDetailsViewIntent, RefiVehicleDetailsViewState>

    override fun getViewModel() = viewModel

    /**
     * A PublishRelay never terminates and replays nothing, so intents accepted while nobody is
     * subscribed are dropped.
     */
    private val viewIntents: PublishRelay<RefiVehicleDetailsViewIntent> = PublishRelay.create()
    /**
     * Built once per fragment, so it outlives view recreation; each toggle sends the option with
     * its new checked flag.
     */
    private val trimOptionsAdapter: CheckableAdapter = CheckableAdapter {
        option, checked -> viewIntents.accept(RefiVehicleDetailsViewIntent.TrimOptionChanged(option, checked))
    }
    /**
     * Lazy because resources are not reachable while the fragment is being constructed.
     */
    private val mileageError by lazy { resources.getString(R.string.error_empty_mileage) }
    override fun getLayoutRes(): Int = R.layout.fragment_refi_vehicle_details

    private val vehicleNotQualifiedDialog by lazy {
        // The Java dialog takes Kotlin's defaults through its mask constructor: given are the icon, title, content,
        // button text, button listener and cancelable.
        IconDialog(context!!, null, 0, R.drawable.ic_icon_car_details, null, R.string.refi_denied_vehicle_title, null,
                R.string.refi_denied_vehicle_content, null, false, R.string.ok, null, View.OnClickListener {
            viewIntents.accept(RefiVehicleDetailsViewIntent.DismissDialog)
        }, null, null, null, null, false, 125782, null)
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the injected view model.
         */
        fun newInstance() = RefiVehicleDetailsFragment()

        const val TAG = "RefiVehicleDetailsFragment"
    }

    override fun getIntents(): Observable<RefiVehicleDetailsViewIntent> = viewIntents

    override fun render(viewState: RefiVehicleDetailsViewState) = view!!.run {
        val mileageInput = findViewById<BlinkerCommaSeparatedEditText>(R.id.mileageInput)
        // The mileage is only seeded into an empty field, so later renders don't overwrite typing:
        // with state "12,000" and the user halfway through "12,5", the field keeps "12,5".
        if (mileageInput.text.isEmpty()) {
            mileageInput.setText(viewState.mileage)
        }
        if(viewState.isShowingMileageError) mileageInput.setError(mileageError) else mileageInput.clearError()

        with(findViewById<BlinkerSpinner>(R.id.conditionDropdown)) {
            // Entries are reset on every render, but a null selectedOption leaves the spinner on
            // whatever it currently shows.
            setEntries(viewState.condition.options)
            setSelectionIfNotNull(viewState.condition.selectedOption)
        }

        with (findViewById<BlinkerSpinner>(R.id.transmissionDropdown)) {
            setEntries(viewState.transmission.options)
            setSelectionIfNotNull(viewState.transmission.selectedOption)
        }

        with(findViewById<BlinkerSpinner>(R.id.colorDropdown)) {
            setError(viewState.isShowingColorError)
            setEntries(viewState.color.options.toList())
            setSelectionIfNotNull(viewState.color.selectedOption)
        }

        // A null trim hides the dropdown with GONE, so it takes no space in the layout.
        viewState.trim?.let {
            with(findViewById<BlinkerSpinner>(R.id.trimDropdown)) {
                visibility = View.VISIBLE
                setEntries(it.options)
                setSelectionIfNotNull(it.selectedOption)
            }
        } ?: run {
            with(findViewById<BlinkerSpinner>(R.id.trimDropdown)) {
                visibility = View.GONE
            }
        }

        // Each map entry becomes one CheckableState of key and checked value; a null map leaves
        // the adapter's current items in place.
        viewState.trimOptions?.let { items ->
            trimOptionsAdapter.setItems(items.map {
                CheckableAdapter.CheckableAdapterCompanion.CheckableState(it.key, it.value)
            }.toList())
        }

        findViewById<LoadingCTA>(R.id.nextButton).setLoading(viewState.isLoading)
        // The lazy dialog is one shared instance; a state with the flag off does not hide it here,
        // only its button sends DismissDialog.
        if (viewState.isShowingVehicleNotQualifiedError) {
            vehicleNotQualifiedDialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDisposables = CompositeDisposable()

        // The filter drops INVALID_POSITION, so an empty or unselected spinner produces no
        // ConditionChanged; the item is read back from the spinner, not from the event.
        viewDisposables += view!!.findViewById<BlinkerSpinner>(R.id.conditionDropdown).itemSelections().observableObserveOnMain().filter {
            view!!.findViewById<BlinkerSpinner>(R.id.conditionDropdown).selectedItemPosition != AdapterView.INVALID_POSITION
        }.subscribe {
            viewIntents.accept(
                    RefiVehicleDetailsViewIntent.ConditionChanged(
                            view!!.findViewById<BlinkerSpinner>(R.id.conditionDropdown).selectedItem.toString()
                    )
            )
        }

        viewDisposables += view!!.findViewById<BlinkerSpinner>(R.id.transmissionDropdown).itemSelections().observableObserveOnMain().filter {
            view!!.findViewById<BlinkerSpinner>(R.id.transmissionDropdown).selectedItemPosition != AdapterView.INVALID_POSITION
        }.subscribe {
            viewIntents.accept(
                    RefiVehicleDetailsViewIntent.TransmissionChanged(
                            view!!.findViewById<BlinkerSpinner>(R.id.transmissionDropdown).selectedItem.toString()
                    )
            )
        }

        // The hint is set before the selection stream is subscribed.
        view!!.findViewById<BlinkerSpinner>(R.id.colorDropdown).setHint(getString(R.string.refi_vehicle_details_color_hint))
        // Unlike the other spinners, position 0 is filtered out as well, so only positions 1 and
        // above produce ColorChanged.
        viewDisposables += view!!.findViewById<BlinkerSpinner>(R.id.colorDropdown).itemSelections().observableObserveOnMain().filter { view!!.findViewById<BlinkerSpinner>(R.id.colorDropdown).selectedItemPosition > 0  }.subscribe {
            viewIntents.accept(
                    RefiVehicleDetailsViewIntent.ColorChanged(
                            view!!.findViewById<BlinkerSpinner>(R.id.colorDropdown).selectedItem.toString()
                    )
            )
        }

        viewDisposables += view!!.findViewById<BlinkerSpinner>(R.id.trimDropdown).itemSelections().observableObserveOnMain().filter {
            view!!.findViewById<BlinkerSpinner>(R.id.trimDropdown).selectedItemPosition != AdapterView.INVALID_POSITION
        }.subscribe {
            viewIntents.accept(
                    RefiVehicleDetailsViewIntent.TrimChanged(
                            view!!.findViewById<BlinkerSpinner>(R.id.trimDropdown).selectedItem.toString()
                    )
            )
        }

        // Mileage is not streamed while typing; it is read only here and sent with NextClicked.
        view!!.findViewById<LoadingCTA>(R.id.nextButton).setOnClickListener {
            viewIntents.accept(
                    RefiVehicleDetailsViewIntent.NextClicked(view!!.findViewById<BlinkerCommaSeparatedEditText>(R.id.mileageInput).text)
            )
        }

        // The fragment-level adapter is attached to the new view with a vertical, non-reversed
        // layout.
        view!!.findViewById<RecyclerView>(R.id.optionsSection).apply {
            adapter = trimOptionsAdapter
            layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * The cast is nullable, so with no activity or no support action bar the title is simply not
     * set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.confirm_vehicle_details)
    }

    /**
     * Disposing before super keeps the order of teardown explicit.
     */
    override fun onDestroyView() {
        // Subscriptions are dropped before the view goes away, so no selection event reaches
        // view!! afterwards.
        viewDisposables.dispose()
        super.onDestroyView()
    }

    /**
     * Always reports the press as handled; what happens next is up to whatever consumes
     * BackClicked.
     */
    override fun onBackPressed(): Boolean {
        viewIntents.accept(RefiVehicleDetailsViewIntent.BackClicked)
        return true
    }
}
