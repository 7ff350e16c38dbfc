package com.melrovex.app.features.purchase.checkout.viewholders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.vendorBogoProducts.VendorBogoListActivity;
import com.melrovex.app.features.purchase.cart.model.BogoSummary;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * A checkout row that shows the BOGO summary text and image and opens the vendor BOGO list when
 * tapped.
 */
public class CheckoutBogoViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.imgBogo)
    AppCompatImageView imgBogo;
    @BindView(R.id.txtBogo)
    TextView txtBogo;
    @BindView(R.id.layBogo)
    LinearLayout layBogo;

    private Context context;
    private BogoSummary data;

    public CheckoutBogoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        context = itemView.getContext();

        // data is read at tap time, so setData must run before the row can be clicked.
        layBogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, VendorBogoListActivity.class);
                Bundle bundle = new Bundle();
                // The vendor ids travel as a string list under "vendorId" inside a nested "bundle"
                // extra.
                bundle.putStringArrayList("vendorId", data.getVendorList());
                mIntent.putExtra("bundle", bundle);
                context.startActivity(mIntent);
            }
        });
    }

    public void setData(BogoSummary bogo){
        this.data = bogo;
        initViews();
    }

    /**
     * Only null hides a part. An empty text or image URL still leaves its view visible.
     */
    private void initViews(){
        if (data.getBogoText()!=null){
            txtBogo.setText(data.getBogoText());
            txtBogo.setVisibility(View.VISIBLE);
        }else{
            txtBogo.setVisibility(View.GONE);
        }
        if (data.getBogoImage()!=null){
            imgBogo.setVisibility(View.VISIBLE);
            ImageViewAware imageViewAware = new ImageViewAware(imgBogo, false);
            ImageLoader loader = MelrovexApplication.getImageLoader();
            loader.displayImage(data.getBogoImage(), imageViewAware);
        }else{
            imgBogo.setVisibility(View.GONE);
        }
    }


}
