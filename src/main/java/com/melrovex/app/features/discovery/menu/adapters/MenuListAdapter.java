package com.melrovex.app.features.discovery.menu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuAdOnProduct;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuListData;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Each row is a menu block showing its name, its submenu count, and a LinearLayout of add-on
 * product views.
 */
public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuListViewHolder> {


    private List<CustomMenuListData> list;
    private Context mContext;

    public MenuListAdapter(Context mContext, List<CustomMenuListData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    @NonNull
    public MenuListAdapter.MenuListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_list_item, viewGroup, false);
        return new MenuListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MenuListViewHolder menuListViewHolder, int position) {
        if (list != null && list.size() > 0) {
            // For example, a block "Tops" with three submenus shows "Tops (3)".
            menuListViewHolder.txt_cateogres_name.setText(list.get(position).blockName + " (" + list.get(position).subMenu.size() + ")");
            // Clearing once before the loop keeps a recycled holder from piling up views from
            // earlier binds, while every submenu's products stay in the row.
            menuListViewHolder.recycler_item.removeAllViews();
            for (int j = 0; j < list.get(position).subMenu.size(); j++) {
                createViewRoot(menuListViewHolder.recycler_item, list.get(position).subMenu.get(j).addonProduct);
            }

        }
    }

    private void createViewRoot(LinearLayout ll, final List<CustomMenuAdOnProduct> subMenu) {
        LayoutInflater inflater;
        View view;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subMenu.size(); i++) {
            CustomMenuAdOnProduct subListData = subMenu.get(i);
            view = inflater.inflate(R.layout.item_menu_list_layout, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.img_pr);
            CustomViewTextView txt_product_name = (CustomViewTextView) view.findViewById(R.id.txt_item_name);
            CustomViewTextView txt_price = (CustomViewTextView) view.findViewById(R.id.txt_price);

            // A value containing "http" or "https" is loaded as given. Anything else is treated as
            // a path and expanded to a MEDIUM image URL.
            if (subListData != null && subListData.main_image != null && subListData.main_image.length() > 0 && subListData.main_image.contains("https")) {
                Picasso.get().load(subListData.main_image).error(R.drawable.ic_product_placeholder).placeholder(R.drawable.ic_product_placeholder).into(imageView);
            } else if (subListData != null && subListData.main_image != null && subListData.main_image.length() > 0 && subListData.main_image.contains("http")) {
                Picasso.get().load(subListData.main_image).error(R.drawable.ic_product_placeholder).placeholder(R.drawable.ic_product_placeholder).into(imageView);
            } else {
                String adOnImage = URLConstants.getImageUrl(subListData.main_image, URLConstants.ImageType.MEDIUM);
                Picasso.get().load(adOnImage).error(R.drawable.ic_product_placeholder).placeholder(R.drawable.ic_product_placeholder).into(imageView);
            }

            txt_product_name.setText(subListData.product_name);
            // For example, a sales_price of 499 shows the rupee symbol string followed by 499.
            String sp = mContext.getResources().getString(R.string.symbol_rupee) + subListData.sales_price;
            txt_price.setText(sp);

            // The tag holds the index into subMenu. The click listener parses it back to find the
            // product.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedPosition = Integer.parseInt(v.getTag().toString());
                    Intent intent1 = new Intent(v.getContext(), ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The product id is sent as a string inside a nested Bundle under the key
                    // "bundle".
                    bundle.putString("product_id", "" + subMenu.get(selectedPosition).product_id);
                    intent1.putExtra("bundle", bundle);
                    v.getContext().startActivity(intent1);
                }
            });
            ll.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class MenuListViewHolder extends RecyclerView.ViewHolder {
        private CustomViewTextView txt_cateogres_name;
        private LinearLayout recycler_item;

        public MenuListViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_cateogres_name = itemView.findViewById(R.id.txt_cateogres_name);
            recycler_item = itemView.findViewById(R.id.recycler_item);
        }
    }
}
