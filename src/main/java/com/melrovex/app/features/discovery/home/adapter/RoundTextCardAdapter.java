package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Elements;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;

import java.util.List;

/**
 * Each element is shown as a round card whose title is its data's string form.
 */
public class RoundTextCardAdapter extends RecyclerView.Adapter<RoundTextCardAdapter.viewHolder> {
    private Context mContext;
    private  HomeItemClickListener listener;
    private List<Elements> listData;

    public RoundTextCardAdapter(List<Elements> listData,Context mContext, HomeItemClickListener listener){
        this.listData = listData;
        this.mContext = mContext;
        this.listener = listener;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        public TextView txt_title;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_round_text_card,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // listData must not be null, since getItemCount reads its size.
        Elements element =  listData.get(position);

        // Text and alignment are set only when data has a non-empty string form; otherwise the
        // reused holder keeps its previous text and alignment.
        if(element != null && element.getData() != null && element.getData().toString() != null && element.getData().toString().length() > 0){

            holder.txt_title.setText( element.getData().toString());

            // Only the exact, case-sensitive values "left", "right" and "center" change alignment.
            // "left" maps to text start, so it follows the text direction.
            if(element.getButtonAlignment() != null && element.getButtonAlignment().length() > 0){
                switch(element.getButtonAlignment()){
                    case "left":
                        holder.txt_title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case "right":
                        holder.txt_title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;
                    case "center":
                        holder.txt_title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;

                }
            }
        }

        // The tag holds the position at bind time and does not track later moves.
        holder.itemView.setTag( position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens its element's target URL, titled with the card's text.
                int pos = Integer.parseInt(String.valueOf(v.getTag()));
                listener.onHomeItemClick(listData.get(pos).getTargetUrl(), holder.txt_title.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
