package com.melrovex.app.features.oba.ui.obaInfo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.melrovex.app.R;
import com.melrovex.app.helper.base.PreferenceManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;


/**
 * Pager adapter with one video card per entry in data. Only the count of data is used, never its
 * values.
 */
public class ObaInfoAdapterLogin extends PagerAdapter {

    private static final String TAG = "ObaInfoAdapterLogin";
    /**
     * These view fields hold only the most recently instantiated page, since each instantiateItem
     * overwrites them.
     */
    AppCompatImageView imgThumbnail;
    String YOUTUBE_VIDEO_CODE = "E_gU-HxL3nk";
    ImageLoader imageLoader;
    private YouTubePlayer youtubePlayer;

    private final Context context;
    private List<Integer> data;
    ImageViewAware imageAware;
    FrameLayout layThumbnail;
    boolean highlightShare;

    checkPlaying checkPlaying;
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private ShimmerFrameLayout mShimmerViewContainer;
    RelativeLayout lay_one,lay_two,lay_three,lay_four;
    AppCompatImageView slider;



    public ObaInfoAdapterLogin(Context context, List<Integer> data, checkPlaying checkPlaying, ImageLoader imageLoader, boolean highlightShare) {
        this.data = data;
        this.context = context;
        this.checkPlaying = checkPlaying;
        this.imageLoader = imageLoader;
        this.highlightShare = highlightShare;

    }

    public interface checkPlaying {
        void isPlaying(boolean isPlaying);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached and added to the container before the try, so the page is attached
        // even if anything in the try throws.
        final ViewGroup view_pager = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_item_video_pager, container, false);
        container.addView(view_pager);
        TextView video_title;
        TextView video_description;
        try {

            imgThumbnail = (AppCompatImageView) view_pager.findViewById(R.id.imgThumbnail);
            layThumbnail = (FrameLayout) view_pager.findViewById(R.id.layThumbnail);
            video_title = (TextView) view_pager.findViewById(R.id.video_title);
            video_description = (TextView) view_pager.findViewById(R.id.video_description);
            mShimmerViewContainer = (ShimmerFrameLayout)view_pager.findViewById(R.id.shimmer_view_container);
            lay_one = (RelativeLayout)view_pager.findViewById(R.id.lay_one);
            lay_two = (RelativeLayout)view_pager.findViewById(R.id.lay_two);
            lay_three = (RelativeLayout)view_pager.findViewById(R.id.lay_three);
            lay_four = (RelativeLayout)view_pager.findViewById(R.id.lay_four);

            // Fade-in order is title, description, then the four layouts.
            View views[] = new View[]{video_title,video_description,lay_one,lay_two,lay_three,lay_four};

            startanimation(views,context);


            // Every page reads entry 0 of the stored YouTube list regardless of position. An empty
            // or null list throws into the outer catch.
            video_title.setText(PreferenceManager.getInstance(video_title.getContext()).getYoutube().get(0).title);
            video_description.setText(PreferenceManager.getInstance(video_description.getContext()).getYoutube().get(0).description);

            YOUTUBE_VIDEO_CODE = PreferenceManager.getInstance(video_description.getContext()).getYoutube().get(0).link;
            imageAware = new ImageViewAware(imgThumbnail, false);
            imageLoader.displayImage("http://img.youtube.com/vi/" + YOUTUBE_VIDEO_CODE + "/sddefault.jpg", imageAware);

            // Each page adds a new player fragment into the host's R.id.youtubeFragment. The cast
            // requires context to be an AppCompatActivity.
            YouTubePlayerFragment youtubeFragment = YouTubePlayerFragment.newInstance();
            ((AppCompatActivity) context).getFragmentManager().beginTransaction().add(R.id.youtubeFragment, youtubeFragment).commit();
            view_pager.setTag(R.id.youtubeFragment, youtubeFragment);

            mShimmerViewContainer.setVisibility(View.GONE);

            // With highlightShare the shimmer shows for 3000 ms and then hides. Without it the
            // shimmer stays hidden.
            if (highlightShare) {

                mShimmerViewContainer.setVisibility(View.VISIBLE);
                mShimmerViewContainer.startShimmer();
                final ShimmerFrameLayout pageShimmer = mShimmerViewContainer;

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This page's shimmer, captured when posted, is the one stopped.
                        if (pageShimmer != null) {
                            pageShimmer.stopShimmer();
                            pageShimmer.setVisibility(View.GONE);
                        }
                    }
                }, 3000);

            }

            final FrameLayout pageThumbnail = layThumbnail;
            pageThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pageThumbnail.setVisibility(View.GONE);
                        // Unlike the activity, an empty key is also skipped here.
                        if (!TextUtils.isEmpty(PreferenceManager.getInstance(context).getYoutubeApiKey())) {
                            youtubeFragment.initialize(PreferenceManager.getInstance(context).getYoutubeApiKey(), new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                                    youtubePlayer = youTubePlayer;
                                    youTubePlayer.setFullscreen(false);

                                    youTubePlayer.setFullscreenControlFlags(0);
                                    youTubePlayer.setShowFullscreenButton(false);

                                    youTubePlayer.cueVideo(YOUTUBE_VIDEO_CODE);
                                    youTubePlayer.loadVideo(YOUTUBE_VIDEO_CODE);

                                    // Tells the host that playback started. Nothing in this class
                                    // ever reports false.
                                    checkPlaying.isPlaying(true);

                                }

                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                                    if (!youTubeInitializationResult.isUserRecoverableError()) {
                                        Toast.makeText(context, String.format(pageThumbnail.getContext().getString(R.string.error_player), youTubeInitializationResult.toString()), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view_pager;
    }


    /**
     * Posts view i to fade in after i*100 ms, so the sixth view starts at 500 ms. If the animation
     * fails to load, the view is still made visible.
     */
    private void startanimation(View view[], Context ctx){
        if(view != null){
            for (int i = 0 ; i < view.length ; i++){
                View vw = view[i];

                view[i].postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try{
                            Animation animation = null;
                            animation = AnimationUtils.loadAnimation(ctx,R.anim.fade_in);
                            vw.setVisibility(View.VISIBLE);
                            vw.startAnimation(animation);
                        }catch (Exception e){
                            vw.setVisibility(View.VISIBLE);
                        }


                    }
                }, i*100);

            }
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
        Object fragment = ((View) view).getTag(R.id.youtubeFragment);
        if (fragment instanceof YouTubePlayerFragment) {
            ((AppCompatActivity) context).getFragmentManager().beginTransaction().remove((YouTubePlayerFragment) fragment).commit();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, which is what instantiateItem returns.
        return (view == object);
    }


}
