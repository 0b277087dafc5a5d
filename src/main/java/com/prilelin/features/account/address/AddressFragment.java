/*
 * Shows the user's addresses in a list with add and delete actions. When the view is created, the
 * list is set up and a one-off load is started. The rows come from the view model's
 * current-address stream, which onResume subscribes to on the main thread and hands to the
 * adapter. A long press on a row asks for confirmation and then asks the view model to delete the
 * address. The add button swaps in the create-address screen on the back stack, and all
 * subscriptions go through bindToLifecycle.
 */
package com.prilelin.features.account.address;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Address;
import com.prilelin.blinkerapp.R;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment;
import com.prilelin.models.address.AddressFormatKt;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

/**
 * Simple fragment listing the user's addresses.
 * <p>
 * Observes current addresses from user on resume.
 * Users can click 'add address' to add an address.
 * User can also long click an address to delete it.
 */
public class AddressFragment extends BaseAccountFragment implements LifecycleTarget, HasSupportFragmentInjector {

    public static final String TAG = "AddressFragment";

    /**
     * Set by AddressFragment_MembersInjector; both the one-off load and the stream feeding the
     * rows come from it.
     */
    @Inject AddressViewModel viewModel;
    @Inject Logger breadcrumber;
    /**
     * Handed out by supportFragmentInjector for injecting child fragments.
     */
    @Inject DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @BindView(R.id.recycler) RecyclerView recycler;

    /**
     * Created in initRecycler, so updateAddresses depends on onViewCreated having run first.
     */
    private AddressListAdapter adapter;

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.prilelin.R.layout.fragment_address, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before onResume's stream can call updateAddresses.
        initRecycler();
        // The loaded list itself is dropped here; it reaches the rows only because a successful
        // load pushes it into the view model's stream.
        loadAddresses();
    }

    @Override public void onResume() {
        super.onResume();
        // Resubscribes on every resume; with AddressFragmentViewModel the stream is a
        // BehaviorSubject, so the last known list arrives at once, followed by each later change.
        viewModel
            .currentAddresses()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(this::updateAddresses, e -> {
                // A stream error ends this subscription, and the list stops updating until the
                // next resume subscribes again.
                showErrorWithToast(e, breadcrumber);
            });
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    @Override protected String getTitle() {
        return getString(com.prilelin.R.string.addresses);
    }

    /**
     * Called through the debounced listener set up in AddressFragment_ViewBinding.
     */
    @OnClick(com.prilelin.R.id.button_add_address) void onAddAddressClicked() {
        navigateToAddAddress();
    }

    /**
     * Only the positive button leads to a delete; cancel just closes the dialog.
     */
    void onAddressLongClick(Address address) {
        new MaterialDialog.Builder(getContext())
            .title(com.prilelin.R.string.delete_address_title)
            .content(com.prilelin.R.string.delete_address_content)
            .positiveText(com.prilelin.R.string.delete)
            .negativeText(com.prilelin.R.string.cancel)
            .onPositive((dialog, which) -> onDeleteAddress(address))
            .show();
    }

    private void onDeleteAddress(Address address) {
        // Nothing is done on success: with AddressFragmentViewModel the completed delete removes
        // the entry and emits the shorter list, which redraws the rows.
        viewModel
            .deleteAddress(address.getId())
            .compose(bindToLifecycle().forCompletable())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(() -> {}, e -> {
                onError(e);
            });
    }

    /**
     * Errors arrive only after the view model's retries run out; in AddressFragmentViewModel that
     * is three retries.
     */
    private void loadAddresses() {
        viewModel
            .loadAddresses()
            .toObservable()
            .compose(RxSchedulersKt.ioToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(it -> {}, e -> onError(e));
    }

    private void navigateToAddAddress() {
        // Update action bar
        setTitle(getString(com.prilelin.R.string.add_address_title));

        CreateAddressFragment addressFragment = (CreateAddressFragment)
            getFragmentManager().findFragmentByTag(CreateAddressFragment.TAG);
        if (addressFragment == null) {
            addressFragment = CreateAddressFragment.newInstance();
        }

        // The four animations are enter, exit, and the pop enter and exit used when back returns
        // here; addToBackStack lets back undo the replace.
        getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(com.prilelin.R.anim.slide_in_left, com.prilelin.R.anim.slide_out_left, com.prilelin.R.anim.slide_in_right, com.prilelin.R.anim.slide_out_right)
            .replace(com.prilelin.R.id.fragment_container, addressFragment, CreateAddressFragment.TAG)
            .addToBackStack(null)
            .commit();
    }

    private void onError(Throwable e) {
        timber.log.Timber.w(e.getMessage());

        // The message is matched by lower-cased prefix, so its capitalisation doesn't matter; a
        // null message skips the dialog and falls through to the toast.
        if (e.getMessage() != null && e.getMessage().toLowerCase().startsWith("unable to edit or delete addresses while having an active transaction")) {
            new MaterialDialog.Builder(getContext())
                .title(com.prilelin.R.string.error_delete_address_title)
                .content(com.prilelin.R.string.error_delete_address_content)
                .positiveText(com.prilelin.R.string.ok)
                .show();
        } else {
            showErrorWithToast(e, breadcrumber);
        }
    }

    private void initRecycler() {
        adapter = new AddressListAdapter(getContext());
        // The RecyclerView's own size doesn't depend on how many addresses it shows.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new PaddedLineDividerDecoration(getContext()));
        recycler.setAdapter(adapter);
    }

    private void updateAddresses(List<Address> addresses) {
        adapter.setAddresses(addresses);
    }

    /**
     * Shows the latest list given to setAddresses, one formatted address per row.
     */
    class AddressListAdapter extends BaseRecyclerAdapter<AddressListAdapter.AddressItemHolder> {

        /**
         * Null until the first setAddresses; getItemCount reports 0 until then.
         */
        private List<Address> addresses;

        public AddressListAdapter(Context context) {
            super(context);
            // RecyclerView only accepts this before observers are registered, hence the
            // constructor.
            setHasStableIds(true);
        }

        @Override public AddressItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressItemHolder(getInflater().inflate(com.prilelin.R.layout.view_holder_address, parent, false));
        }

        @Override public void onBindViewHolder(AddressItemHolder holder, int position) {
            // Captured for the long-click lambda, so the dialog deletes the address bound here.
            final Address address = addresses.get(position);
            final String formattedAddress = AddressFormatKt.format(address);

            holder.textAddress.setText(formattedAddress);
            // Setting a listener, even an empty one, makes the text view clickable.
            holder.textAddress.setOnClickListener(view -> { });
            holder.textAddress.setOnLongClickListener(v -> {
                onAddressLongClick(address);
                // false reports the long press as not consumed.
                return false;
            });
        }

        @Override public int getItemCount() {
            return addresses == null ? 0 : addresses.size();
        }

        public void setAddresses(List<Address> addresses) {
            // Keeps the caller's list reference. AddressFragmentViewModel emits a fresh copy every
            // time, and notifyDataSetChanged rebinds every row.
            this.addresses = addresses;
            notifyDataSetChanged();
        }

        class AddressItemHolder extends RecyclerView.ViewHolder {

            @BindView(com.prilelin.R.id.text_address) TextView textAddress;

            public AddressItemHolder(View itemView) {
                super(itemView);
                // Runs the generated
                // AddressFragment$AddressListAdapter$AddressItemHolder_ViewBinding, which sets
                // textAddress.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
