/*
 * Shows a horizontal row of color circles in a RecyclerView and tracks which are selected, either
 * one at a time or several. Selection lives in the ColorItem objects of colorItems; row clicks and
 * selectColor both change that state, publish the whole list on selectionSubject and redraw all
 * rows. Each row's background is a circle drawable chosen by selection and tinted with the item's
 * color, and the first and last rows get wider outer margins.
 */
package com.prilelin.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.ColorItem;
import com.prilelin.recycler.BaseRecyclerAdapter;

import java.util.List;

import rx.Observable;

public class HorizontalColorChooserAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ColorItem> colorItems;
    private boolean multiSelect;
    private int marginMid;
    private int marginSmall;
    /**
     * A BehaviorSubject replays the latest list to each new subscriber of observeSelection;
     * nothing is emitted before the first selection change.
     */
    private rx.subjects.BehaviorSubject<List<ColorItem>> selectionSubject = rx.subjects.BehaviorSubject.create();
    /**
     * When false, row clicks are ignored, but selectColor still changes the selection.
     */
    private boolean selectionEnabled = true;

    public HorizontalColorChooserAdapter(Context c) {
        super(c);
        init(c, true);
    }

    public HorizontalColorChooserAdapter(Context c, boolean multiSelect) {
        super(c);
        init(c, multiSelect);
    }

    private void init(Context c, boolean multiSelect) {
        context = c;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marginMid = (int) c.getResources().getDimension(R.dimen.margin_mid);
        marginSmall = (int) c.getResources().getDimension(R.dimen.margin_half_small);
        this.multiSelect = multiSelect;
        colorItems = ColorItem.allColors();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColorViewHolder((ColorChooserViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorViewHolder(parent, viewType);
    }

    public ColorChooserViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        return new ColorChooserViewHolder(inflater.inflate(R.layout.view_color_small, parent, false));
    }

    public void bindColorViewHolder(ColorChooserViewHolder holder, int position) {
        holder.bind();
    }

    public void setColors(List<ColorItem> colorItems) {
        this.colorItems = colorItems;
        notifyDataSetChanged();
    }

    public void selectColor(@Nullable String color) {

        if (color == null) {
            return;
        }

        for (int i = 0; i < colorItems.size(); i++) {

            // Colors match ignoring case, so "Red" equals "red".
            if (colorItems.get(i).getColor().getValue().toLowerCase().equals(color.toLowerCase())) {

                // In multi-select every matching item is toggled; in single-select all items are
                // cleared, the first match is selected and the loop stops.
                if (multiSelect) {
                    colorItems.get(i).setSelected(!colorItems.get(i).getSelected());
                } else {
                    deselectAll(false);
                    colorItems.get(i).setSelected(true);
                    break;
                }
            }
        }

        // Emits even when no item matched, so observers then receive the unchanged list; only a
        // null color skips this.
        selectionSubject.onNext(colorItems);
        notifyDataSetChanged();
    }

    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Callers pass false when they refresh the list themselves right after, as selectColor and row
     * clicks do.
     */
    public void deselectAll(boolean update) {
        for (int i = 0; i < colorItems.size(); i++) {
            colorItems.get(i).setSelected(false);
        }

        if (update) {
            notifyDataSetChanged();
        }
    }

    class ColorChooserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.color)
        ImageView color;
        /**
         * Set by bind from getAdapterPosition; stays -1 until the first bind.
         */
        int position = -1;

        ColorChooserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> onItemClicked(itemView, view));
        }

        private void onItemClicked(View itemView, View clickedView) {

            if (selectionEnabled) {

                boolean selected = itemView.isSelected();
                boolean newValue;

                // Single-select always ends with the clicked item selected, even if it already
                // was; multi-select toggles from the row view's selected state.
                if (multiSelect) {
                    newValue = !selected;
                } else {
                    newValue = true;
                    deselectAll(false);
                }

                // The model is updated first so that createCircleDrawable picks the selected or
                // unselected circle.
                colorItems.get(position).setSelected(newValue);
                itemView.setSelected(newValue);
                color.setBackground(createCircleDrawable(position));
                selectionSubject.onNext(colorItems);

                // A full refresh redraws the other rows whose selection deselectAll may have
                // cleared.
                notifyDataSetChanged();
            }
        }

        public void bind() {

            position = getAdapterPosition();

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // With 5 items, row 0 gets mid/small margins, row 4 small/mid, rows 1 to 3 small on
            // both sides; a single item takes the first-row margins.
            if (position == 0) {
                layoutParams.setMargins(marginMid, 0, marginSmall, 0);
            } else if (position == colorItems.size() - 1) {
                layoutParams.setMargins(marginSmall, 0, marginMid, 0);
            } else {
                layoutParams.setMargins(marginSmall, 0, marginSmall, 0);
            }

            itemView.setLayoutParams(layoutParams);
            color.setBackground(createCircleDrawable(position));
            itemView.setSelected(colorItems.get(position).getSelected());
        }
    }

    /**
     * Picks the selected or unselected circle resource and tints it by multiplying with the item's
     * color; returns null if the resource cannot be loaded.
     */
    private Drawable createCircleDrawable(int position) {

        ColorItem colorItem = colorItems.get(position);
        int drawable = colorItem.getSelected() ?
                R.drawable.color_circle_selected : R.drawable.color_circle_unselected;
        Drawable d = ContextCompat.getDrawable(context, drawable);

        if (d != null) {
            d.setColorFilter(ColorItemUtilsKt.toColorInt(colorItems.get(position)), PorterDuff.Mode.MULTIPLY);
        }

        return d;
    }

    @Override
    public int getItemCount() {
        return colorItems.size();
    }

    /**
     * Read-only view of selectionSubject, so callers cannot push selections into it.
     */
    public Observable<List<ColorItem>> observeSelection() {
        return selectionSubject.asObservable();
    }
}
