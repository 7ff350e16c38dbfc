package com.melrovex.app.features.common.widgets.announcement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.melrovex.app.R;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegularHtml;
import com.melrovex.app.utils.networking.URLConstants;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Popups filled from a HashMap of string keys such as "title", "viewType" and "targetUrl".
 */
public class AnnouncementWidgets {

    /**
     * Builder shows announcement popups and returns itself from each show call. It must be
     * configured with a Context instance.
     */
    public static class  Builder {
        Context mContext;
        /**
         * Holds only the most recent popup. Each show call replaces it, so onStop, onPause and
         * onDestroy dismiss only the last one shown.
         */
        PopupWindow popupWindow;

        /**
         * Constructs a new Builder.
         *
         * @param context context used to inflate popups and start activities
         */
        public Builder(Context context) {
            this.mContext = context;

        }

        /**
         * Shows a full-image popup loaded from "backgroundImageUrl". Tapping it opens "targetUrl"
         * as a dynamic link. data must be non-null, because it is read here without a check.
         */
        public Builder showImagePopup(final RelativeLayout targetView, final HashMap<String,String> data) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popUpView = inflater.inflate(R.layout.dialog_image, null); // inflating popup layout
            RelativeLayout liPopUp = (RelativeLayout) popUpView.findViewById(R.id.li_image_popup);
            ImageView imgCloseBtn = (ImageView) popUpView.findViewById(R.id.img_cross);
            ImageView imgPopUp=(ImageView) popUpView.findViewById(R.id.imge_popup);
            // fit() waits until imgPopUp is measured, then scales the image to its bounds.
            Picasso.get().load(data.get("backgroundImageUrl")).fit().into(imgPopUp);
            liPopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or absent "targetUrl" makes the tap do nothing here, while the
                    // content popups show a toast instead.
                    if(!TextUtils.isEmpty(data.get("targetUrl"))){
                        String url = URLConstants.getDorvanexResolvedUrl("");
                        // Wraps the target in a Firebase Dynamic Link for package
                        // com.melrovex.app, with 125 as the minimum app versionCode.
                        Uri uri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setLink(Uri.parse(data.get("targetUrl")))
                                .setDomainUriPrefix(url)
                                .setAndroidParameters(
                                        new DynamicLink.AndroidParameters.Builder("com.melrovex.app")
                                                .setMinimumVersion(125)
                                                .build())
                                .buildDynamicLink().getUri();
                        share(uri.toString(),data.get("title"));
                    }
                }
            });
            // Passing true makes the popup focusable. With no parent given to inflate, the popup's
            // size follows the inflated content.
            final PopupWindow popupWindow = new PopupWindow(popUpView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true); // Creating the PopupWindow
            this.popupWindow = popupWindow;
            // Touches outside dismiss this popup; the content popups set this to false.
            popupWindow.setOutsideTouchable(true);


            // Posting delays showing until targetView is attached, because a PopupWindow needs the
            // anchor's window token.
            targetView.post(new Runnable() {
                public void run() {
                    // "viewType" is matched by substring, so one value can hit several cases.
                    // Offsets are pixels: "bottom_bar" drops 600 px below the anchor and shifts 30
                    // px right.
                    if(data.get("viewType")!=null && data.get("viewType").length()!=0){
                        if (data.get("viewType").contains("top_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 100);
                        }
                        if (data.get("viewType").contains("bottom_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 600);
                        }
                        if (data.get("viewType").contains("below_header")){
                            popupWindow.showAsDropDown(targetView, 30, 400);
                        }
                    }

                    // Runs whether or not any viewType case matched.
                    popupWindow.showAtLocation(targetView, Gravity.CENTER, 0, 0);
                }
            });
            // Any touch that reaches the root view dismisses the popup, and returning true
            // consumes it.
            popUpView.setOnTouchListener(new View.OnTouchListener() {  // Handler for touches on the popup view
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss(); // Close the window when touched
                    return true;
                }
            });

            imgCloseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss(); // Close the window with the close button
                }
            });

            return this;

        }

        /**
         * Shows the offer popup from dialog_content_offer, filled from data, and its action button
         * opens "targetUrl". The posted runnable reads data, so data must be non-null despite the
         * later null check.
         */
        public Builder showContentPopup(final RelativeLayout targetView, final HashMap<String,String> data) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popUpView = inflater.inflate(R.layout.dialog_content_offer, null); // inflating popup layout
            final PopupWindow popupWindow = new PopupWindow(popUpView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true); // Creating the PopupWindow
            this.popupWindow = popupWindow;

            // Outside touches do not dismiss this popup. The close button, a touch on the popup,
            // or a lifecycle call do.
            popupWindow.setOutsideTouchable(false);

            targetView.post(new Runnable() {
                public void run() {
                    if(data.get("viewType")!=null && data.get("viewType").length()!=0){
                        if (data.get("viewType").contains("top_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 100);
                        }
                        if (data.get("viewType").contains("bottom_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 600);
                        }
                        if (data.get("viewType").contains("below_header")){
                            popupWindow.showAsDropDown(targetView, 30, 400);
                        }
                    }


                    popupWindow.showAtLocation(targetView, Gravity.CENTER, 0, 0);
                }
            });
            popUpView.setOnTouchListener(new View.OnTouchListener() {  // Handler for touches on the popup view
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss(); // Close the window when touched
                    return true;
                }
            });
            ImageView imgCloseBtn = (ImageView) popUpView.findViewById(R.id.close);
            LinearLayout li_back_img =(LinearLayout) popUpView.findViewById(R.id.li_back_img);
            TextView txt_title =(TextView) popUpView.findViewById(R.id.txt_title);
            TextView txt_sub_title=(TextView) popUpView.findViewById(R.id.txt_sub_title);
            ProximaNovaTextViewRegularHtml txt_content =(ProximaNovaTextViewRegularHtml) popUpView.findViewById(R.id.txt_content);
            ImageView bgImage=(ImageView) popUpView.findViewById(R.id.content_pop_up_bg);
            AppCompatButton btn_action=(AppCompatButton)popUpView.findViewById(R.id.btn_action);
            imgCloseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss(); // Close the window with the close button
                }
            });

            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same dynamic link as the image popup, then opens it through
                    // share.
                    if(!TextUtils.isEmpty(data.get("targetUrl"))){
                        String url = URLConstants.getDorvanexResolvedUrl("");
                        Uri uri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setLink(Uri.parse(data.get("targetUrl")))
                                .setDomainUriPrefix(url)
                                .setAndroidParameters(
                                        new DynamicLink.AndroidParameters.Builder("com.melrovex.app")
                                                .setMinimumVersion(125)
                                                .build())
                                .buildDynamicLink().getUri();
                        share(uri.toString(),data.get("title"));
                    }
                    else {
                        // Shown instead of navigating when "targetUrl" is empty or absent.
                        Toast.makeText(mContext, "Target url is missing", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // An empty map leaves every view with its layout defaults.
            if(data!=null && !data.isEmpty()){
                // A background image URL takes precedence, and backgroundColor applies only when
                // no image URL is given.
                if(data.get("backgroundImageUrl")!=null && data.get("backgroundImageUrl").length()!=0){
                    Picasso.get().load(data.get("backgroundImageUrl")).into(bgImage);
                }
                else if(data.get("backgroundColor")!=null && data.get("backgroundColor").length()!=0){
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color
                    // name, and throws IllegalArgumentException on anything else.
                    try {
                        li_back_img.setBackgroundColor(Color.parseColor(data.get("backgroundColor")));
                    } catch (IllegalArgumentException e) {
                        // Keeps the layout default background.
                    }
                }
                if(data.get("title")!=null && data.get("title").length()!=0){
                    txt_title.setText(data.get("title"));
                    // A color is applied only together with its text, so "titleColor" without
                    // "title" is ignored.
                    if(data.get("titleColor")!=null && data.get("titleColor").length()!=0){
                        txt_title.setTextColor(Color.parseColor(data.get("titleColor")));
                    }
                }
                if(data.get("subTitle")!=null && data.get("subTitle").length()!=0){
                    txt_sub_title.setText(data.get("subTitle"));
                    if(data.get("subTitleColor")!=null && data.get("subTitleColor").length()!=0){
                        txt_sub_title.setTextColor(Color.parseColor(data.get("subTitleColor")));
                    }
                }

                if(data.get("description")!=null && data.get("description").length()!=0){
                    txt_content.setText(data.get("description"));
                    if(data.get("descriptionColor")!=null && data.get("descriptionColor").length()!=0){
                        txt_content.setTextColor(Color.parseColor(data.get("descriptionColor")));
                    }
                }

                // Keys are matched exactly as written: "ActionButtonText" here but
                // "actionButtonColor" below.
                if(data.get("ActionButtonText")!=null && data.get("ActionButtonText").length()!=0){
                    btn_action.setText(data.get("ActionButtonText"));
                    if(data.get("actionButtonColor")!=null && data.get("actionButtonColor").length()!=0){
                        btn_action.setTextColor(Color.parseColor(data.get("actionButtonColor")));
                    }
                }
            }

            return this;

        }


        /**
         * Uses the same layout, views and bindings as showContentPopup, including the action
         * button and its click handler.
         */
        public Builder showContentWithoutButtonPopup(final RelativeLayout targetView, final HashMap<String,String> data) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popUpView = inflater.inflate(R.layout.dialog_content_offer, null); // inflating popup layout
            final PopupWindow popupWindow = new PopupWindow(popUpView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true); // Creating the PopupWindow
            this.popupWindow = popupWindow;

            popupWindow.setOutsideTouchable(false);
            targetView.post(new Runnable() {
                public void run() {
                    if(data.get("viewType")!=null && data.get("viewType").length()!=0){
                        if (data.get("viewType").contains("top_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 100);
                        }
                        if (data.get("viewType").contains("bottom_bar")){
                            popupWindow.showAsDropDown(targetView, 30, 600);
                        }
                        if (data.get("viewType").contains("below_header")){
                            popupWindow.showAsDropDown(targetView, 30, 400);
                        }
                    }

                    popupWindow.showAtLocation(targetView, Gravity.CENTER, 0, 0);
                }
            });
            popUpView.setOnTouchListener(new View.OnTouchListener() {  // Handler for touches on the popup view
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss(); // Close the window when touched
                    return true;
                }
            });

            ImageView imgCloseBtn = (ImageView) popUpView.findViewById(R.id.close);
            LinearLayout li_back_img =(LinearLayout) popUpView.findViewById(R.id.li_back_img);
            TextView txt_title =(TextView) popUpView.findViewById(R.id.txt_title);
            TextView txt_sub_title=(TextView) popUpView.findViewById(R.id.txt_sub_title);
            ProximaNovaTextViewRegularHtml txt_content =(ProximaNovaTextViewRegularHtml) popUpView.findViewById(R.id.txt_content);
            ImageView bgImage=(ImageView) popUpView.findViewById(R.id.content_pop_up_bg);
            AppCompatButton btn_action=(AppCompatButton)popUpView.findViewById(R.id.btn_action);
            imgCloseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss(); // Close the window with the close button
                }
            });

            btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(data.get("targetUrl"))){
                        String url = URLConstants.getDorvanexResolvedUrl("");
                        Uri uri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setLink(Uri.parse(data.get("targetUrl")))
                                .setDomainUriPrefix(url)
                                .setAndroidParameters(
                                        new DynamicLink.AndroidParameters.Builder("com.melrovex.app")
                                                .setMinimumVersion(125)
                                                .build())
                                .buildDynamicLink().getUri();
                        share(uri.toString(),data.get("title"));
                    }
                    else {
                        Toast.makeText(mContext, "Target url is missing", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // An empty map leaves every view with its layout defaults. A color key is used only
            // when its text key is also set.
            if(data!=null && !data.isEmpty()){
                if(data.get("backgroundImageUrl")!=null && data.get("backgroundImageUrl").length()!=0){
                    Picasso.get().load(data.get("backgroundImageUrl")).into(bgImage);
                }
                else if(data.get("backgroundColor")!=null && data.get("backgroundColor").length()!=0){
                    li_back_img.setBackgroundColor(Color.parseColor(data.get("backgroundColor")));
                }
                if(data.get("title")!=null && data.get("title").length()!=0){
                    txt_title.setText(data.get("title"));
                    if(data.get("titleColor")!=null && data.get("titleColor").length()!=0){
                        txt_title.setTextColor(Color.parseColor(data.get("titleColor")));
                    }
                }
                if(data.get("subTitle")!=null && data.get("subTitle").length()!=0){
                    txt_sub_title.setText(data.get("subTitle"));
                    if(data.get("subTitleColor")!=null && data.get("subTitleColor").length()!=0){
                        txt_sub_title.setTextColor(Color.parseColor(data.get("subTitleColor")));
                    }
                }

                if(data.get("description")!=null && data.get("description").length()!=0){
                    txt_content.setText(data.get("description"));
                    if(data.get("descriptionColor")!=null && data.get("descriptionColor").length()!=0){
                        txt_content.setTextColor(Color.parseColor(data.get("descriptionColor")));
                    }
                }

                if(data.get("ActionButtonText")!=null && data.get("ActionButtonText").length()!=0){
                    btn_action.setText(data.get("ActionButtonText"));
                    if(data.get("actionButtonColor")!=null && data.get("actionButtonColor").length()!=0){
                        btn_action.setTextColor(Color.parseColor(data.get("actionButtonColor")));
                    }
                }
            }

            return this;

        }

        /**
         * Dismisses the last popup only if it is showing, and keeps the reference.
         */
        public void onStop(){
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }

            }
        }

        /**
         * Same as onStop: dismisses the last popup if showing and keeps the reference.
         */
        public void onPause(){
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }

            }
        }

        /**
         * Clears the reference whether or not the popup was showing, so a later show call starts
         * from a new PopupWindow.
         */
        public void onDestroy(){
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                    popupWindow=null;
                }
                else {

                    popupWindow=null;
                }
            }
        }

        /**
         * Opens data with ACTION_VIEW rather than a share sheet; title is not used.
         */
        private void share(String data,String title){
            // Dismisses the current popup before the next activity starts.
            popupWindow.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(data));
            // mContext should be an Activity, because starting from another context without
            // FLAG_ACTIVITY_NEW_TASK throws. ActivityNotFoundException follows if no app handles
            // the URI.
            mContext.startActivity(intent);

        }

    }
}
