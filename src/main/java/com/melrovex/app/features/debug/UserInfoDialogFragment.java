package com.melrovex.app.features.debug;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.homefragment.OmnitureModel;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.Connectivity;

import java.io.File;

/**
 * Full-screen dialog listing device, network, storage and analytics details in one text view,
 * which can be shared as plain text.
 */
public class UserInfoDialogFragment extends DialogFragment {

    public static final String TAG = "UserInfoDialogFragment";

    @BindView(R.id.manufacturer_text_view)
    ProximaNovaTextViewRegular manufacturerTextViewRegular;

    @BindView(R.id.mImageViewBackButton)
    ImageView backButton;

    @BindView(R.id.user_info_share_imageview)
    ImageView shareImageView;

    /**
     * Arguments are an empty Bundle; the fragment is rebuilt through its no-argument constructor.
     */
    public static UserInfoDialogFragment newInstance() {
        Bundle args = new Bundle();

        UserInfoDialogFragment dialogFragment = new UserInfoDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_user_info, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @OnClick(R.id.mImageViewBackButton)
    public void onBackButtonClicked() {
        dismiss();
    }

    private void initView() {
        // Everything is appended to one text view, so the call order here sets both the display
        // order and the shared text. The first append adds no leading newline, so it continues the
        // view's existing text.
        showDeviceInfo();
        showNetworkInfo();

        manufacturerTextViewRegular.append("\n Web view version : " + getWebViewVersion());

        long memory = new File(getContext().getFilesDir().getAbsoluteFile().toString()).getFreeSpace();//internal memory

        // Integer division by 1024*1024 rounds down to whole MiB: 5,368,709,120 bytes shows 5120,
        // and anything under 1 MiB shows 0.
        manufacturerTextViewRegular.append(String.format("\n Available Free space : %d",memory/(1024*1024)) +" Mb");

        //Omniture ID
        String omni_id = OmnitureModel.getOmnitureId();
        // A null or empty ID adds no line.
        if(omni_id != null && !omni_id.equals(""))
            manufacturerTextViewRegular.append(String.format("\n Adobe ID: "+OmnitureModel.getOmnitureId()));

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares whatever the view shows at click time, including every line appended
                // above.
                String userInfoData = manufacturerTextViewRegular.getText().toString();
                Log.i(TAG, "gcmClicked: user info " + userInfoData);
                Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                        .setType("text/plain")
                        .setSubject("User info")
                        .setText(userInfoData)
                        .getIntent();
                // Starts the chooser only if some app handles text/plain; otherwise startActivity
                // would throw ActivityNotFoundException.
                if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
            }
        });
    }

    private void showNetworkInfo() {
        manufacturerTextViewRegular.append("\n Connected to Internet : " + Connectivity.isConnected(getContext()) +
                "\n Network type : ");
        // Anything Connectivity does not report as mobile is labelled Wifi.
        if(Connectivity.isConnectedMobile(getContext())){
            manufacturerTextViewRegular.append("Mobile");
            // Approximate speed for the reported mobile network kind
            switch (Connectivity.networkSpeed(getContext())) {
                // A value matching no case appends nothing after "Mobile".
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    manufacturerTextViewRegular.append(" 100 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                    manufacturerTextViewRegular.append(" 50-100 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                    manufacturerTextViewRegular.append(" 400-7000 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                    manufacturerTextViewRegular.append(" 14-64 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    manufacturerTextViewRegular.append(" 400-1000 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    manufacturerTextViewRegular.append(" 600-1400 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                    manufacturerTextViewRegular.append(" 50-100 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                    manufacturerTextViewRegular.append(" 2-14 Mbps");break;
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                    manufacturerTextViewRegular.append(" 1-23 Mbps");break;
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                    manufacturerTextViewRegular.append(" 700-1700 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                    manufacturerTextViewRegular.append(" 25 kbps");break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    manufacturerTextViewRegular.append(" 5 Mbps");break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                    manufacturerTextViewRegular.append(" 10+ Mbps");break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                    manufacturerTextViewRegular.append(" 1-2 Mbps");break;
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                    manufacturerTextViewRegular.append(" 10-20 Mbps");break;
            }
        }else{
            manufacturerTextViewRegular.append("Wifi");
        }
    }

    private void showDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int version = Build.VERSION.SDK_INT;
        String versionRelease = Build.VERSION.RELEASE;

        manufacturerTextViewRegular.append(manufacturer +
                "\n Model : " + model +
                "\n Version : " + version +
                "\n Version Release : " + versionRelease);
    }

    /*
    Get WebView version
     */
    private String getWebViewVersion() {
        // Builds a WebView only to read its default user-agent string, which contains the WebView
        // version. WebView must be created on the UI thread.
        WebView webViewVersion = new WebView(getContext());
        String userAgent = webViewVersion.getSettings().getUserAgentString();
        webViewVersion.destroy();
        return userAgent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature must run before the dialog gets content, or it throws. The fragment sets
        // content after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            // Runs after super.onStart() has shown the dialog, so the full-screen size and white
            // background override the default dialog window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }
}
