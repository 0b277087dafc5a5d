/*
 * Shows a list of VehicleAttribute entries as rows, each with the attribute key on the left side
 * of a key/value pair and its joined values beside it. The list is stored as passed, not copied,
 * and getItemCount() reads its size. The list must therefore be non-null, and it must not change
 * size without the adapter being notified.
 */
package com.prilelin.features.vehicle;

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
import com.prilelin.api.models.VehicleAttribute;
import com.prilelin.recycler.BaseRecyclerAdapter;

import java.util.List;

public class VehicleDetailsAdapter extends BaseRecyclerAdapter<VehicleDetailsAdapter.KeyValueHolder> {
    private final LayoutInflater layoutInflater;

    private List<VehicleAttribute> entries;

    public VehicleDetailsAdapter(@NonNull Context context, List<VehicleAttribute> entries) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    @Override public KeyValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets that container's layout params, and false leaves
        // attaching the row to the RecyclerView.
        return new KeyValueHolder(layoutInflater.inflate(R.layout.view_holder_vehicle_detail,
                parent, false));
    }

    @Override public void onBindViewHolder(KeyValueHolder holder, int position) {
        VehicleAttribute attribute = entries.get(position);
        holder.key.setText(attribute.getKey());
        // joinedValues() turns an attribute with several values into one line of text.
        holder.value.setText(attribute.joinedValues());
    }

    @Override public int getItemCount() {
        return entries.size();
    }

    class KeyValueHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key) TextView key;
        @BindView(R.id.value) TextView value;

        public KeyValueHolder(View itemView) {
            super(itemView);
            // Fills key and value through the matching ViewBinding class right after the row view
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
