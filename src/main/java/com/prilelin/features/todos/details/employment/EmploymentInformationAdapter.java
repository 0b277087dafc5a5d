/*
 * Shows a fixed three-row list of label and value pairs taken from one Employment object: employer
 * name, occupation and employer phone number. onCreateViewHolder inflates the same row layout for
 * every position, and onBindViewHolder picks the label string resource and the value by position.
 * The Employment given to the constructor is the only data source and is read at bind time, so the
 * rows show its getter values as of the last bind.
 */
package com.prilelin.features.todos.details.employment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.Employment;
import com.prilelin.recycler.BaseRecyclerAdapter;

public class EmploymentInformationAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Must match the number of positions handled in onBindViewHolder; a larger count sends binding
     * into the default branch, which throws.
     */
    private static final int LIST_SIZE = 3;

    private static final int ROW_EMPLOYER = 0;
    private static final int ROW_POSITION = 1;
    private static final int ROW_PHONE = 2;

    private final Employment employment;

    public EmploymentInformationAdapter(Context context, Employment employment) {
        super(context);
        this.employment = employment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.view_holder_employment_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        int resName;
        String info;
        switch (position) {
            case ROW_EMPLOYER: {
                resName = R.string.employment_information_employer_field;
                info = employment.getEmployerName();
                break;
            }

            case ROW_POSITION: {
                resName = R.string.employment_information_position_field;
                info = employment.getOccupation();
                break;
            }

            case ROW_PHONE: {
                resName = R.string.employment_information_phone_field;
                info = employment.getEmployerPhoneNumber();
                break;
            }

            // Reached only if getItemCount reports more rows than the three handled positions.
            default:
                throw new IllegalStateException("Unknown employment information row " + position);
        }

        // textName gets a resource id, so the int overload of setText looks up the string, while
        // textValue gets the raw string from the Employment getter.
        viewHolder.textName.setText(resName);
        viewHolder.textValue.setText(info);
    }

    @Override
    public int getItemCount() {
        return LIST_SIZE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_value)
        TextView textValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills textName and textValue through the matching ViewBinding class, which throws if
            // either view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
