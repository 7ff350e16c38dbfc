package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.OrderHistoryDetailsActivity;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.oba.ui.raiseticket.activity.RaiseTicket;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.OrderHistoryListViewHolder> {

    private ArrayList<Order> list;
    private Context mContext;

    public OrderHistoryListAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();

    }

    @NonNull
    @Override
    public OrderHistoryListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.order_history_list_item, viewGroup, false);

        return new OrderHistoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderHistoryListViewHolder orderHistoryListViewHolder, final int position) {

        // The list is created in the constructor and only appended to, so in practice only the
        // size check matters. An empty list binds nothing.
        if (list!=null&&list.size()>0){
            // Only the first shipment of each order is shown. Every order must have at least one
            // shipment, and the shipment must have a non-null product list.
            Shipment shipment=list.get(position).getShipments().get(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                orderHistoryListViewHolder.img_action_icon.setImageTintList(null);
            }
            if (shipment.getStatus()!=null) {
                // Statuses are matched exactly, including case. Any other value shows the raw text
                // in pink with a tinted checkmark.
                switch (shipment.getStatus()) {
                    case "Delivered": {
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());


                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.primary_success_color));
                        break;
                    }

                    case "Cancelled": {
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());




                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.close_circle_red);
                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.pink_color));
                        break;
                    }

                    case "Pending": {
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());


                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.primary_success_color));
                        break;
                    }

                    case "Completed": {
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());

                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.primary_success_color));
                        break;
                    }

                    case "Processing": {
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());


                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.primary_success_color));
                        break;
                    }

                    default:
                        orderHistoryListViewHolder.txt_status.setText(shipment.getStatus());

                        orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.pink_color));
                        orderHistoryListViewHolder.img_action_icon.setImageResource(R.drawable.checkmark_circle_png);
                        // setImageTintList exists only from API 21 (Lollipop). Older devices keep
                        // the untinted icon for unknown statuses.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            orderHistoryListViewHolder.img_action_icon.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.pink_color)));
                        }
                        break;
                }

            }
            else {
                orderHistoryListViewHolder.txt_status.setText("NA");
                orderHistoryListViewHolder.txt_status.setTextColor(mContext.getResources().getColor(R.color.pink_color));
                orderHistoryListViewHolder.img_action_icon.setImageDrawable(null);
            }


            // Picks the singular or plural wording. A single product, or none, uses "item".
            if (shipment.getProducts().size()>1){
                orderHistoryListViewHolder.txt_order_count_.setText("Order: "+list.get(position).getOrderID()+" ("+shipment.getProducts().size()+" item(s))");
            } else {
                orderHistoryListViewHolder.txt_order_count_.setText("Order: "+list.get(position).getOrderID()+" ("+shipment.getProducts().size()+" item)");
            }
            orderHistoryListViewHolder.txt_order_place_date.setText("Placed on "+list.get(position).getOrderDate());
            // Expects text of the form "Day, D Month Year". Splitting after the comma gives " D
            // Month Year", and splitting that on spaces gives ["", "D", "Month", "Year"], so
            // updatedDate becomes "D Month". A value without a comma, or with fewer than two words
            // after it, is shown as it is.
            String updatedDate=shipment.getExpectedDelivery()!=null?shipment.getExpectedDelivery():"";
            String[] dateParts=updatedDate.split(",");
            if (dateParts.length>1&&dateParts[1].split(" ").length>2)
                updatedDate=dateParts[1].split(" ")[1]+" "+dateParts[1].split(" ")[2];
            createProductView(orderHistoryListViewHolder,position,updatedDate);


            orderHistoryListViewHolder.img_forward.setVisibility(View.VISIBLE);
            // The row position is stored on the view, and the click handler reads it back when
            // tapped rather than using the bind-time parameter.
            orderHistoryListViewHolder.img_forward.setTag(position);
            orderHistoryListViewHolder.img_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag always holds an Integer set during bind, so the toString/parseInt
                    // round trip gives back that row position.
                    int pos=Integer.parseInt(v.getTag().toString());
                    Context context=v.getContext();
                    Intent intent=new Intent(context, OrderHistoryDetailsActivity.class);
                    intent.putExtra("order_id",list.get(pos).getOrderID());
                    context.startActivity(intent);
                }
            });

        }
    }


    /**
     * Rebuilds the product rows inside one order card. Holders are recycled, so the old rows must
     * be removed first or they would pile up under earlier orders' products.
     */
    private void createProductView(OrderHistoryListViewHolder orderHistoryListViewHolder, final int pos, String delivery_date){
        orderHistoryListViewHolder.product_list_view.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        for (int j=0;j<list.get(pos).getShipments().get(0).getProducts().size();j++){
            Product item=list.get(pos).getShipments().get(0).getProducts().get(j);
            // Inflated without a parent, so the row gets default LinearLayout params when added
            // below.
            View view = layoutInflater.inflate(R.layout.order_history_view, null);
            ImageView img_pr=view.findViewById(R.id.img_pr);
            ImageView img_help_circle=view.findViewById(R.id.img_help_circle);
            CustomViewTextView txt_product_name_with_qty=view.findViewById(R.id.txt_product_name_with_qty);
            CustomViewTextView txt_order_place_date=view.findViewById(R.id.txt_order_place_date);
            CustomViewTextView btn_status=view.findViewById(R.id.btn_status);
            CustomViewTextView with_qty=view.findViewById(R.id.with_qty);


            // Any image string containing "http" is loaded as given, so the "https" branch and
            // this one behave the same. Anything else, including null or empty, is treated as a
            // path and expanded by URLConstants.getImageUrl at MEDIUM size.
            if(item != null && item.getImage() != null && item.getImage().length()>0 && item.getImage().contains("https")) {
                Picasso.get()
                        .load(item.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }
            else if(item !=null && item.getImage() != null && item.getImage().length()>0 && item.getImage().contains("http")) {
                Picasso.get()
                        .load(item.getImage())
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }
            else {
                String  productImageUrl = URLConstants.getImageUrl(item.getImage(), URLConstants.ImageType.MEDIUM);
                Picasso.get()
                        .load(productImageUrl)
                        .error(R.drawable.ic_product_placeholder)
                        .placeholder(R.drawable.ic_product_placeholder)
                        .into(img_pr);
            }

            txt_product_name_with_qty.setText(item.getName());

            if (item.variantName != null && item.variantName.length()>0){
                with_qty.setText(String.valueOf("( " + item.getQty() + " Qty " + item.variantName+")"));
            } else {
                with_qty.setText(String.valueOf("( " + item.getQty() + " Qty )"));
            }
            if (item.statusLabel != null && item.statusLabel.length() > 0){

                // Server labels are mapped to display text: "Ready for Pickup" shows as "Packed"
                // and "Dispatched" as "Shipped". Unknown labels appear verbatim. rectangle_82 is
                // used for in-progress states, rectangle_81 for delivered and rectangle_8 for
                // cancellation and anything else. A null or empty label leaves the layout's
                // default.
                switch (item.statusLabel){
                    case "Ready for Pickup":
                        btn_status.setText("Packed");
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Cancelled":
                        btn_status.setText("Cancelled");
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_8));
                        break;
                    case "Processing":
                        btn_status.setText("Processing");
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Delivered":
                        btn_status.setText("Delivered");
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_81));
                        break;
                    case "Dispatched":
                        btn_status.setText("Shipped");
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_82));
                        break;
                    case "Pending for Cancellation":
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_8));
                        btn_status.setText("Pending for Cancellation");
                        break;
                    default:
                        btn_status.setText(item.statusLabel);
                        btn_status.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_8));
                        break;
                }

            }

            txt_order_place_date.setText("Delivery by "+delivery_date);
            // Stores the product index within the first shipment. The click handler uses it to
            // pick which product the ticket is about.
            img_help_circle.setTag(j);
            img_help_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos1=Integer.parseInt(v.getTag().toString());
                    Shipment shipment=list.get(pos).getShipments().get(0);
                    Intent intentObject=new Intent(v.getContext(), RaiseTicket.class);
                    ArrayList<Shipment> shipments=new ArrayList<>();
                    shipments.add(shipment);
                    ArrayList<Order> orders=new ArrayList<>();
                    orders.add(list.get(pos));
                    ArrayList<Product> products=new ArrayList<>();
                    // RaiseTicket receives three one-element parcelable lists (shipment, order,
                    // product) plus "pr_detail" as the string "true", not a boolean.
                    products.add(list.get(pos).getShipments().get(0).getProducts().get(pos1));

                    intentObject.putParcelableArrayListExtra("shipment", shipments);
                    intentObject.putParcelableArrayListExtra("order", orders);
                    intentObject.putParcelableArrayListExtra("product", products);


                    intentObject.putExtra("pr_detail", "true");
                    v.getContext().startActivity(intentObject);
                }
            });

            orderHistoryListViewHolder.product_list_view.addView(view);
        }
    }


    /**
     * Appends rather than replaces, so calling it twice with the same orders shows them twice. The
     * whole list is redrawn.
     */
    public void addListOrder(List<Order> list_ord){
        list.addAll(list_ord);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the order card's header views. Product rows are added to product_list_view on each
     * bind.
     */
    public class OrderHistoryListViewHolder extends RecyclerView.ViewHolder {


        private  ImageView img_forward;
        private CustomViewTextView txt_status;
        private ImageView img_action_icon;
        private CustomViewTextView txt_order_count_;
        private CustomViewTextView txt_order_place_date;
        private LinearLayout product_list_view;

        public OrderHistoryListViewHolder(@NonNull View itemView) {
            super(itemView);
            img_forward=itemView.findViewById(R.id.img_forward);
            txt_status=itemView.findViewById(R.id.txt_status);
            img_action_icon=itemView.findViewById(R.id.img_action_icon);
            txt_order_count_=itemView.findViewById(R.id.txt_order_count_);
            txt_order_place_date=itemView.findViewById(R.id.txt_order_place_date);
            product_list_view=itemView.findViewById(R.id.product_list_view);

        }
    }
}
