package com.melrovex.app.features.oba.ui.obaInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.oba.ui.otp.OtpResponseData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;


/**
 * Oba info screen with a one-page video pager, a main button and a bottom sheet for entering a
 * mobile number. The pager adapter reports playback back through isPlaying.
 */
public class ObaInfoActivity extends BaseActivity<ObaPresenter> implements ObaContract.View, ObaInfoAdapterLogin.checkPlaying {

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    @BindView(R.id.txtWorking)
    TextView txtWorking;

    String YOUTUBE_VIDEO_CODE = "E_gU-HxL3nk";
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.layThumbnail)
    FrameLayout layThumbnail;
    FloatingActionButton mButtonLogin;
    Button mButtonLoginMain;
    @BindView(R.id.image_gallery)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog bottomSheetDialog;
    ImageLoader imageLoader;
    private static final Integer[] IMAGES = {R.drawable.onboarding_bg};
    private ArrayList<Integer> ImagesArray = new ArrayList<>();
    private static int currentPage = 0;
    private static int NUM_PAGES = 3;

    EditText mmMobile;

    Timer swipeTimer;

    private YouTubePlayer youtubePlayer;
    boolean isPlaying = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_info_pager;
    }

    /*
     *   On Fragment creation
     */
    @Override
    protected void setUpViews() {
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale); // animation open from top bottom

        txtWorking.setOnClickListener(mView -> {
            showInfoDialog();
        });

        // The string resource is parsed as HTML, so any markup in it is shown as styled text.
        txtWorking.setText(Html.fromHtml(getString(R.string.login_or_sign_up_to)));

        /*
         *   Set no cart
         */
        ((RelativeLayout) findViewById(R.id.mRelativeLayoutCart)).setVisibility(View.GONE);

        /*
         *   Set title
         */
        ((TextView) findViewById(R.id.mTextViewToolbarTitle)).setText(R.string.oba_text);

        /*
         *   Set back event
         */
        ((AppCompatImageView) findViewById(R.id.mImageViewBackButton)).setOnClickListener(mView -> {
            finish();
        });

        ((AppCompatImageView) findViewById(R.id.mImageViewToolbarSearch)).setVisibility(View.GONE);

        /*
         *   Set bottom sheet
         */
        View view = getLayoutInflater().inflate(R.layout.include_onboarding_v2, null);

        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogStyle);
        bottomSheetDialog.setContentView(view);

        // The behavior is taken from the content view's parent, so setContentView above must run
        // first. Before that the view has no parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);

        /*
         *   Set cancelable
         */
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The sheet starts hidden. It is shown only from the main button's click handler.
        bottomSheetDialog.hide();
        ImageView companyBanner = (ImageView) bottomSheetDialog.findViewById(R.id.companyBanner);

        // The banner is loaded only when a URL is stored. Both branches make the same call.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(this).getDorvanexDefaultBanner())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(PreferenceManager.getInstance(this).getDorvanexDefaultBanner()).into(companyBanner);
            } else {
                Picasso.get().load(PreferenceManager.getInstance(this).getDorvanexDefaultBanner()).into(companyBanner);
            }
        }

        mButtonLogin = (FloatingActionButton) view.findViewById(R.id.mButtonStartInstantlyOnboarding);
        mButtonLoginMain = (Button) findViewById(R.id.mButtonLoginMain);
        // Color.parseColor throws if the stored colour is not a parseable colour string. A colour
        // value must therefore be stored before this screen opens.
        mButtonLoginMain.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));

        // checkOba reads mButtonLoginMain, so it must run after the lookup above.
        checkOba();
        mmMobile = view.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        /*
         *   Set instant login action
         */
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the length is checked. Trimmed input shorter than 10 characters is
                // rejected, and anything longer goes on to the OTP screen.
                if (mmMobile.getText().toString().trim().length() < 10) {
                    ToastUtils.showToastError(getApplicationContext(), "Enter Valid Number");
                } else {
                    Intent intent = new Intent(getApplicationContext(), OtpActivity.class);
                    intent.putExtra("data", mmMobile.getText().toString().trim());
                    intent.putExtra("from_whichscreen", 7);
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }


            }
        });

        mButtonLoginMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts straight away only for a "mobile" account whose isOba value is "0". Any
                // other or missing value opens the bottom sheet instead.
                if (PreferenceManager.getInstance(getApplicationContext()).getAccountType() != null) {
                    if (PreferenceManager.getInstance(getApplicationContext()).getAccountType().equals("mobile") &&
                            (PreferenceManager.getInstance(getApplicationContext()).getIsOba() != null) &&
                            PreferenceManager.getInstance(getApplicationContext()).getIsOba().equals("0")) {
                        getPresenter().convertToOba(getApplicationContext());
                    } else {
                        bottomSheetDialog.show();
                    }
                } else {
                    bottomSheetDialog.show();
                }
            }
        });

        /*
         *   Youtube video implementation
         */
        YouTubePlayerFragment youtubeFragment = YouTubePlayerFragment.newInstance();
        // YouTubePlayerFragment is a platform fragment, so it is added through getFragmentManager
        // rather than the support manager.
        getFragmentManager().beginTransaction().add(R.id.youtubeFragment, youtubeFragment).commit();

        layThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layThumbnail.setVisibility(View.GONE);
                // The player is set up only on tap and only when an API key is stored. Without a
                // key the thumbnail is still hidden and nothing plays.
                if (PreferenceManager.getInstance(getApplicationContext()).getYoutubeApiKey() != null)
                    youtubeFragment.initialize(PreferenceManager.getInstance(getApplicationContext()).getYoutubeApiKey(), new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                            youtubePlayer = youTubePlayer;
                            youTubePlayer.setFullscreen(false);

                            youTubePlayer.setFullscreenControlFlags(0);
                            youTubePlayer.setShowFullscreenButton(false);

                            youTubePlayer.cueVideo(YOUTUBE_VIDEO_CODE);
                            youTubePlayer.loadVideo(YOUTUBE_VIDEO_CODE);


                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                            // Recoverable errors show the library's own dialog under
                            // RECOVERY_DIALOG_REQUEST. Other errors only show a toast.
                            if (youTubeInitializationResult.isUserRecoverableError()) {
                                youTubeInitializationResult.getErrorDialog(ObaInfoActivity.this, RECOVERY_DIALOG_REQUEST).show();
                            } else {
                                String error = String.format(getString(R.string.error_player), youTubeInitializationResult.toString());
                                showToast(error, false);
                            }
                        }
                    });
            }
        });

        /*
         *   Image Loader implementation
         */


        imageLoader = MelrovexApplication.getImageLoader();
        // Copies only the first drawable, so the pager has exactly one page. IMAGES has one entry,
        // so raising this bound throws.
        for (int i = 0; i < 1; i++)
            ImagesArray.add(IMAGES[i]);


        /*
         *   Viewpager implementation
         */

        ObaInfoAdapterLogin mAdapter = new ObaInfoAdapterLogin(this, ImagesArray, this, imageLoader, false);
        viewPager.setAdapter(mAdapter);
        circleIndicator.setViewPager(viewPager);


    }

    @Override
    protected ObaPresenter createPresenter() {
        return new ObaPresenter();

    }

    /**
     * Sets the main button and pager mode from stored prefs. If isOba is "1", the button is hidden
     * and the highlighted adapter is used. A "mobile" account with isOba "0" shows the button with
     * the plain adapter. Any other case only shows the button and keeps the current adapter.
     */
    private void checkOba() {

        if (PreferenceManager.getInstance(this).getIsOba() != null && PreferenceManager.getInstance(this).getIsOba().equals("1")) {
            mButtonLoginMain.setVisibility(View.GONE);


            ObaInfoAdapterLogin mAdapter = new ObaInfoAdapterLogin(this, ImagesArray, this, imageLoader, true);
            viewPager.setAdapter(mAdapter);
            circleIndicator.setViewPager(viewPager);

        } else if (PreferenceManager.getInstance(this).getAccountType() != null) {
            if (PreferenceManager.getInstance(this).getAccountType().equals("mobile") &&
                    (PreferenceManager.getInstance(this).getIsOba() != null) &&
                    PreferenceManager.getInstance(this).getIsOba().equals("0")) {
                mButtonLoginMain.setVisibility(View.VISIBLE);

                ObaInfoAdapterLogin mAdapter = new ObaInfoAdapterLogin(this, ImagesArray, this, imageLoader, false);
                viewPager.setAdapter(mAdapter);
                circleIndicator.setViewPager(viewPager);

            } else {
                mButtonLoginMain.setVisibility(View.VISIBLE);
            }
        } else {
            mButtonLoginMain.setVisibility(View.VISIBLE);


        }

    }

    void showInfoDialog() {
        FullScreenDialog fullScreenDialog = new FullScreenDialog();
        fullScreenDialog.show(getSupportFragmentManager().beginTransaction(), "FullScreenDialog");
    }

    @Override
    public void isPlaying(boolean playing) {
        isPlaying = playing;

    }

    /*
     *   Bottomsheet animation
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // When the sheet is dragged fully away, the dialog is dismissed as well.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (bottomSheetDialog != null)
                    bottomSheetDialog.dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

    };


    @Override
    protected void onPause() {
        super.onPause();


        // The null check covers the case where no timer was ever started.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-run on every resume so the button and pager follow prefs that may have changed while
        // paused.
        checkOba();

    }

    @Override
    public void convetToObaResponse(OtpResponseData otpResponseData) {
        // A converted account is an OBA from now on; checkOba then hides the button.
        if (otpResponseData.s.intValue() == 1) {
            PreferenceManager.getInstance(this).setIsOba("1");
        }
        checkOba();

    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }
}
