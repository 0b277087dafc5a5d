/*
 * A RecyclerView adapter that shows one formatted row per address and reports taps through a
 * PublishSubject. updateAddresses replaces the whole backing list and redraws every row. Each
 * bound row's click listener emits the Address captured at bind time. Subscribers only receive
 * clicks made after they subscribe, because the subject keeps no past values.
 */
package com.prilelin.features.todos.details.address.select;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.Address;
import com.prilelin.models.address.AddressFormatKt;
import com.prilelin.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SelectAddressAdapter extends BaseRecyclerAdapter<SelectAddressAdapter.AddressViewHolder> {
    private final List<Address> addresses;
    /**
     * There is one subject per adapter, shared by all rows. onAddressSelected exposes it as an
     * Observable.
     */
    private final PublishSubject<Address> addressClicked = PublishSubject.create();

    public SelectAddressAdapter(@NonNull Context context) {
        super(context);
        addresses = new ArrayList<>();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getInflater();
        return new AddressViewHolder(inflater.inflate(R.layout.view_holder_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        final Address address = addresses.get(position);

        holder.textTitle.setText(AddressFormatKt.format(address));
        // The listener is replaced on every bind, so a recycled holder emits the address it
        // currently shows, not an earlier one.
        holder.textTitle.setOnClickListener(v -> addressClicked.onNext(address));
    }

    public Observable<Address> onAddressSelected() {
        return  addressClicked;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the address's own id rather than the position.
        return addresses.get(position).getId();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list only
     * appear after the next call.
     */
    public void updateAddresses(@NonNull List<Address> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_address)
        TextView textTitle;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
