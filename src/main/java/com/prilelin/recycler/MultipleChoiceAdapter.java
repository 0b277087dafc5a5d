/*
 * Shows a list of strings as radio buttons in a RecyclerView, with at most one checked. Clicking a
 * row stores its position, pushes it to the selection subject and rebinds every row. During
 * binding, only the row whose position equals the stored one is checked. options and the subject
 * are read directly and must be set before rows are shown or clicked.
 */
package com.prilelin.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;

import java.util.List;

import rx.subjects.BehaviorSubject;

public final class MultipleChoiceAdapter extends BaseRecyclerAdapter {
    /**
     * This starts at 0, so the first row shows as checked before any click.
     */
    private int selectedPosition;

    private List<String> options;
    /**
     * Being a BehaviorSubject, it also hands the most recent selection to anyone who subscribes
     * after the click.
     */
    private BehaviorSubject<Integer> selectionSubject;

    protected MultipleChoiceAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MultipleChoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    public BehaviorSubject<Integer> getSelectionSubject() {
        return selectionSubject;
    }

    public MultipleChoiceViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        int viewHolder = R.layout.view_holder_radio_option;
        View itemView = inflater.inflate(viewHolder, parent, false);
        MultipleChoiceViewHolder holder = new MultipleChoiceViewHolder(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int adapterPosition = holder.getAdapterPosition();
                // The position is stored before it is emitted, so a subscriber that reads the
                // adapter sees the new selection.
                selectedPosition = adapterPosition;
                getSelectionSubject().onNext(adapterPosition);
                // A full refresh is used because the previously checked row is not tracked, so
                // every row must be bound again to uncheck it.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    public void bindViewHolder(MultipleChoiceViewHolder holder, int position) {
        holder.setText(options.get(position));
        // Checked is set on every bind, so a recycled holder never keeps an earlier row's state.
        holder.getRadio().setChecked(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio)
        public RadioButton radio;

        public final RadioButton getRadio() {
            return this.radio;
        }

        public final void setText(String text) {
            this.radio.setText(text);
        }

        public MultipleChoiceViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the radio field before setText or getRadio can be called.
            ButterKnife.bind(this, itemView);
        }
    }
}
