package com.melrovex.app.helper.errorPage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Fills an error layout with a code, title and message for an HTTP status code, and wires its back
 * and action buttons.
 */
public class ErrorPage {


    CustomViewTextView toolbarTitle, errorCodeText, errorName, errorDesc;
    CustomViewButtonView actionButton;
    AppCompatImageView backArrow, appIcon;
    private Context context;
    private String badRequest = "Bad Request";
    private String Unauthorized = "Unauthorized";
    private String Forbidden = "Forbidden";
    private String timedOut = "Request Timeout";
    LinearLayout toolBarNew;


    public ErrorPage(Context context) {
        this.context = context;
    }


    /**
     * All lookups and setters share one try. Any exception, such as a missing view id, is printed
     * and the remaining steps are skipped, so rel_error may stay hidden.
     */
    private void renderView(boolean hideToolBar, RelativeLayout rel_error, int errorCode, View.OnClickListener onClickListener) {
        try {
            backArrow = rel_error.findViewById(R.id.backArrow);
            appIcon = rel_error.findViewById(R.id.appIcon);
            toolbarTitle = rel_error.findViewById(R.id.toolbarTitle);
            errorCodeText = rel_error.findViewById(R.id.errorCode);
            errorName = rel_error.findViewById(R.id.errorName);
            errorDesc = rel_error.findViewById(R.id.errorDesc);
            actionButton = rel_error.findViewById(R.id.actionButton);
            toolBarNew = rel_error.findViewById(R.id.toolBarNew);

            // Both package names get the same banner. Any other package keeps the image the layout
            // already sets.
            if (context.getPackageName().equalsIgnoreCase("com.melrovex.app")) {
                appIcon.setImageResource(R.drawable.ic_banner);
            } else if (context.getPackageName().equalsIgnoreCase("com.khojle.app")) {
                appIcon.setImageResource(R.drawable.ic_banner);
            }

            if (hideToolBar == true) {
                toolBarNew.setVisibility(View.GONE);
            } else {
                toolBarNew.setVisibility(View.VISIBLE);
            }


            // Back only works when context is an AppCompatActivity. Otherwise a tap does nothing.
            backArrow.setOnClickListener(v -> {
                try {
                    if (context instanceof AppCompatActivity) {
                        ((AppCompatActivity) context).onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            actionButton.setOnClickListener(onClickListener);

            // The texts are filled in before rel_error is made visible.
            setErrorNameAndDesc(errorCode);
            rel_error.setVisibility(View.VISIBLE);
            CustomStyles.btnActiveShape(context, actionButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Codes 400, 401, 403 and 408 show one fixed English string as name, description and title.
     * 404 and 500/502/503 use string resources. Only 404 sets the action button text, so other
     * codes keep the label it already had, including one left by an earlier 404 on the same
     * layout.
     */
    private void setErrorNameAndDesc(int errorCode) {
        if (errorCode == 400) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(badRequest);
            errorDesc.setText(badRequest);
            toolbarTitle.setText(badRequest);
        } else if (errorCode == 401) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(Unauthorized);
            errorDesc.setText(Unauthorized);
            toolbarTitle.setText(Unauthorized);
        } else if (errorCode == 403) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(Forbidden);
            errorDesc.setText(Forbidden);
            toolbarTitle.setText(Forbidden);
        } else if (errorCode == 404) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(R.string.page_not_found);
            toolbarTitle.setText(R.string.page_not_found);
            errorDesc.setText(R.string.page_not_found_desc);
            actionButton.setText(R.string.go_to_home);
        } else if (errorCode == 408) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(timedOut);
            errorDesc.setText(timedOut);
            toolbarTitle.setText(timedOut);
        } else if (errorCode == 500) {
            errorCodeText.setText("" + errorCode);
            errorName.setText(R.string.oops_server_failure);
            toolbarTitle.setText(R.string.servererror);
            errorDesc.setText(R.string.server_misbehaving);
        } else if (errorCode == 502) {
            errorCodeText.setText("" + errorCode);
            toolbarTitle.setText(R.string.servererror);
            errorName.setText(R.string.oops_server_failure);
            errorDesc.setText(R.string.server_misbehaving);
        } else if (errorCode == 503) {
            errorCodeText.setText("" + errorCode);
            toolbarTitle.setText(R.string.servererror);
            errorName.setText(R.string.oops_server_failure);
            errorDesc.setText(R.string.server_misbehaving);
        } else {
            // A zero or negative code shows an empty code field. For example, 418 shows "418" with
            // the generic error texts.
            if (errorCode > 0) {
                errorCodeText.setText("" + errorCode);
            } else {
                errorCodeText.setText("");
            }
            toolbarTitle.setText(R.string.error);
            errorName.setText(R.string.something_wrong_on_network);
            errorDesc.setText(R.string.something_went_wrong);
        }
    }


    /**
     * Can be called again on the same layout to show a different code.
     */
    public void init(boolean hideToolBar, RelativeLayout rel_error, int errorCode, View.OnClickListener onClickListener) {
        renderView(hideToolBar, rel_error, errorCode, onClickListener);
    }

}
