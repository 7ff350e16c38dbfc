package com.melrovex.app.helper.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.BackgroundCircleShape;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows a sheet announcing the action, then after 1.5 s dismisses it and either opens search or
 * shows a not-found toast.
 */
public class PromptUIActionInterface extends GenAIActionResponse {
    private BottomSheetDialog dialog;
    private Handler handler;
    private Runnable pendingRunnable;
    BackgroundCircleShape backgroundCircleShape;

    public void showPromptUI(final Context mContext, String action, final Payload payload, BackgroundCircleShape backgroundCircleShape, Handler handler, TextToSpeech textToSpeech) {
        this.handler = handler;
        this.backgroundCircleShape = backgroundCircleShape;
        this.dialog = new BottomSheetDialog(mContext);
        // Outside taps and back presses are both ignored, so only the cancel icon or the timed
        // runnable closes the sheet.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.layout_prompt_ui);
        // onReadVoice uses QUEUE_FLUSH, which drops any speech still queued before this message.
        onReadVoice(mContext, mContext.getResources().getString(R.string.txt_level_processing_for), textToSpeech);
        ImageView ing_cancel = this.dialog.findViewById(R.id.ing_cancel);
        ImageView img_mic = this.dialog.findViewById(R.id.img_mic);
        // The stored default color must be a string Color.parseColor accepts, such as "#RRGGBB";
        // any other value makes it throw IllegalArgumentException.
        backgroundCircleShape.drawView(img_mic, Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        ProximaNovaTextViewBold txt_action_name = this.dialog.findViewById(R.id.txt_action_name);
        ProximaNovaTextViewRegular txt_description = this.dialog.findViewById(R.id.txt_description);
        txt_action_name.setTextColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        txt_action_name.setText(AppFunction.capitalizeFirstLetter(mContext.getResources().getString(R.string.txt_level_processing_fors) + " "+action+" "+mContext.getResources().getString(R.string.txt_level_processing_result)));
        txt_description.setText(AppFunction.capitalizeFirstLetter(payload.item));
        ing_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(pendingRunnable);
                dialog.dismiss();
            }
        });
        // Closing the sheet with the cancel icon removes the pending runnable, so neither
        // navigation nor the toast happens.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                //if an item is there move to the search screen otherwise show data not found message here
                if (!TextUtils.isEmpty(payload.item)) {
                    // SearchActivity has to read "search_txt" back as a Serializable Payload.
                    mContext.startActivity(new Intent(mContext, SearchActivityNew.class).putExtra("search_txt", payload));
                } else {
                    Toast.makeText(mContext, "data not found", Toast.LENGTH_LONG).show();
                }
            }
        };
        handler.postDelayed(pendingRunnable, 1500);

        // A dialog created a few lines above is not showing yet, so this normally ends at the else
        // branch.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The handler and shape references are released only while the dialog is still showing.
     */
    public void onDestroy() {
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            handler = null;
            backgroundCircleShape =null;
        }
    }
    private void onReadVoice(Context context, String message, TextToSpeech textToSpeech) {
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
    }
}
