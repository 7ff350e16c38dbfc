package com.melrovex.app.features.debug.payload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;

import java.util.List;

/**
 * Shows one row per ApiOverviewDetails. It keeps the caller's list, not a copy, so later changes
 * to that list appear only after a notify call.
 */
public class PayLoadRecyclerViewAdapter extends RecyclerView.Adapter<PayLoadRecyclerViewAdapter.ViewHolder> {

   private final static  String TAG = "PayloadRecyclerViewAdap";

    private Context mContext;
    private final List<ApiOverviewDetails> mValues;
    private final PayloadListFragment.OnListFragmentInteractionListener mListener;

    public PayLoadRecyclerViewAdapter(Context context, List<ApiOverviewDetails> items, PayloadListFragment.OnListFragmentInteractionListener listener) {
        mContext = context;
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_payloadlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Binding goes through the holder, so mItem is set before any click on this row can read
        // it.
        holder.updateUI(mValues.get(position));

        // A listener is set on every bind because holders are recycled. The click reads
        // holder.mItem, which is the item the holder shows when the click happens.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener was passed to the adapter.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * This is an inner class because updateUI needs the adapter's mContext to format its strings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        @BindView(R.id.api_name_text_view)
        TextView mTitleTextView;

        @BindView(R.id.total_time_taken_by_api_text_view)
        TextView mTotalTimeTakenByApiTextView;

        @BindView(R.id.max_time_taken_by_api_text_view)
        TextView mMaxTimeTakenByApiTextView;

        @BindView(R.id.min_time_taken_by_api_text_view)
        TextView mMinTimeTakenByApiTextView;

        private ApiOverviewDetails mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            // ButterKnife fills the @BindView fields here. A row layout missing any of the four
            // ids fails at this point, not on bind.
            ButterKnife.bind(this, view);

        }


        public void updateUI(ApiOverviewDetails apiOverviewDetails){
            mItem = apiOverviewDetails;
            // Each text comes from a format string resource. Argument order must match its
            // placeholders, here the name and then the frequency.
            mTitleTextView.setText(mContext.getString(R.string.api_name_with_count_text,apiOverviewDetails.getApiName(),apiOverviewDetails.getFrequency()));
            mTotalTimeTakenByApiTextView.setText(mContext.getString(R.string.total_time_taken_text,apiOverviewDetails.getTotalTimeTaken()));
            mMaxTimeTakenByApiTextView.setText(mContext.getString(R.string.max_time_taken_text,apiOverviewDetails.getMaxTimeTaken()));
            mMinTimeTakenByApiTextView.setText(mContext.getString(R.string.min_time_taken_text,apiOverviewDetails.getMinTimeTaken()));

        }
    }
}
