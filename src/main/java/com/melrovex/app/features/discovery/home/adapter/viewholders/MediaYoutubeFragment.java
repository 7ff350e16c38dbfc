package com.melrovex.app.features.discovery.home.adapter.viewholders;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

/**
 * Fragment that plays one YouTube video and starts the player only when it is visible to the user.
 * Volume and autoplay come from the arguments.
 */
public class MediaYoutubeFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {


  private static final String API_KEY = "api_key";
  private static final String POSITION = "pos";
  private static final String KEY_VIDEO_ID = "video_id";
  private static final String AUTO_PLAY = "autoplay";
  private static final String KEY_VIDEO_VOLUME = "video_volume";

  private String mVideoId;
  public String apiKey;
  public int pos;
  int volume;
  String autoplay;
  private MediaFullScreenListener fullScreenListener;
  onCompletion onCompletion;


  boolean mIsFullScreen;


  private YouTubePlayer mPlayer;

  /**
   * Plain values go into the arguments bundle. The two listeners are only held as fields.
   */
  public static MediaYoutubeFragment newInstance(String videoId, int volume, String key, MediaFullScreenListener fullScreenListener, int pos,
                                                 onCompletion onCompletion , String autoPlay) {
    MediaYoutubeFragment f = new MediaYoutubeFragment();
    Bundle b = new Bundle();
    b.putString(KEY_VIDEO_ID, videoId);
    b.putString(API_KEY, key);
    b.putString(AUTO_PLAY, autoPlay);
    b.putInt(POSITION, pos);
    b.putInt(KEY_VIDEO_VOLUME, volume);
    f.setArguments(b);
    f.setcompletion(onCompletion);
    f.setFullScreenListener(fullScreenListener);
    return f;
  }

  public  void setFullScreenListener(MediaFullScreenListener fullScreenListener){
    this.fullScreenListener=fullScreenListener;
  }

  public void setcompletion(onCompletion completion){
    this.onCompletion=completion;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if(getArguments()!=null)
    {
     mVideoId = getArguments().getString(KEY_VIDEO_ID);
      // The API key is taken from preferences, not from the arguments
      apiKey = PreferenceManager.getInstance(getActivity()).getYoutubeApiKey();
     pos=getArguments().getInt(POSITION);
      volume = getArguments().getInt(KEY_VIDEO_VOLUME);
      autoplay = getArguments().getString(AUTO_PLAY);
      LogUtils.logE("MyFragment", "got pos: "+pos);
    }
    // Keeps this instance across configuration changes, so the listener fields and mPlayer survive
    // them.
    setRetainInstance(true);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A fragment that exists but is not visible never starts a player. Initialization is attempted
    // from onViewCreated, onResume and setUserVisibleHint, whichever runs while visible.
    if(getUserVisibleHint()) {
      if(!TextUtils.isEmpty(apiKey))
      {
        try {
          initialize(apiKey, this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      else
      {
        // With no stored key, only a config request is made and no player is initialized here.
        ConfigManager.getInstance().getConfigResponse(getActivity(),null);
      }
      LogUtils.logE("MyFragment", "initializing pos: " + pos);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.logE("MyFragment", "onResume pos: "+pos);
    if(getUserVisibleHint()){
      if(!TextUtils.isEmpty(apiKey))
      {
        try {
          initialize(apiKey, this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      LogUtils.logE("MyFragment", "onResume getUserVisibleHint pos: "+pos);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    LogUtils.logE("MyFragment", "setUserVisibleHint1 pos: "+pos);
    super.setUserVisibleHint(isVisibleToUser);
    // Starts the player only when both resumed and visible. Any other case, such as hidden or not
    // yet resumed, releases the current player.
    if(isResumed()&&isVisibleToUser){
      if(!TextUtils.isEmpty(apiKey))
      {
        try {
          initialize(apiKey, this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    } else {
      if (mPlayer != null) {
        mPlayer.release();
        mPlayer = null;
      }
    }
    LogUtils.logE("MyFragment", "setUserVisibleHint "+pos);
  }

  @Override
  public void onDestroyView() {
    if (mPlayer != null) {
      mPlayer.release();
    }
    super.onDestroyView();
    LogUtils.logE("MyFragment", "onDestroyView "+pos);
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

    mPlayer = player;

    // Fullscreen is never entered by the player: the button is hidden and onFullscreen forces it
    // back off.
    mPlayer.setFullscreenControlFlags(8);
    mPlayer.setOnFullscreenListener(this);
    mPlayer.setFullscreen(false);

    mPlayer.setShowFullscreenButton(false);
    mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
    player.loadVideo(mVideoId);
    player.cueVideo(mVideoId);
    // Failures here, such as a detached activity, are only printed. The listeners below are still
    // attached.
    try{
      // This changes the device's music stream volume, not just this player's. For example, volume
      // 70 with a max of 15 gives 15 * 0.70 = 10.5, truncated to 10.
      AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
      int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      float percent = 0.10f;
      if (!TextUtils.isEmpty(volume+"")) {
       percent = volume/100f;
      }
      LogUtils.logE("Setting volume: "+percent);
      int seventyVolume = (int) (maxVolume * percent);
      // Flags 0, so no system volume UI is shown.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seventyVolume, 0);
      // A null or empty autoplay value, or anything other than "1", leaves the video paused.
      if(TextUtils.isEmpty(autoplay)||!autoplay.equals("1"))
        player.pause();
    }catch (Exception e){
      e.printStackTrace();
    }
    mPlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
      @Override
      public void onPlaying() {

      }

      @Override
      public void onPaused() {
        // Remember where playback was paused so it can be resumed later
        String pausedAt = String.valueOf(mPlayer.getCurrentTimeMillis());
        MediaData.getInstance().getVideoPlayTimeCache().put(mVideoId, pausedAt);
      }

      @Override
      public void onStopped() {
        // A stop resets the cached position, so the next start is from the beginning.
        String pausedAt = 0+"";
        MediaData.getInstance().getVideoPlayTimeCache().put(mVideoId, pausedAt);
      }

      @Override
      public void onBuffering(boolean isBuffering) {

      }

      @Override
      public void onSeekTo(int newPositionMillis) {

      }
    });

    mPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
      @Override
      public void onLoading() {

      }

      @Override
      public void onLoaded(String videoId) {

      }

      @Override
      public void onAdStarted() {

      }

      @Override
      public void onVideoStarted() {


      }

      @Override
      public void onVideoEnded() {
      }

      @Override
      public void onError(YouTubePlayer.ErrorReason errorReason) {

      }
    });

    // On a fresh player with autoplay "1", playback resumes from the cached pause position in
    // milliseconds if there is one. That cached value must parse as an int.
    if (!wasRestored) {
      String videoId = mVideoId;
      String pausedAt = MediaData.getInstance().getVideoPlayTimeCache().get(videoId);
      if(!TextUtils.isEmpty(autoplay)&&autoplay.equals("1")) {

        if (!TextUtils.isEmpty(pausedAt)) {

          int pausedTime = Integer.parseInt(pausedAt);
          player.cueVideo(videoId, pausedTime);
          player.loadVideo(videoId, pausedTime);
        } else {
          player.cueVideo(videoId);
          player.loadVideo(videoId);
        }
      }
    } else {
      // A restored player continues only when autoplay is "1".
      if(!TextUtils.isEmpty(autoplay)&&autoplay.equals("1"))
        player.play();
    }
  }


  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

  }



  /**
   * fullScreenListener must be set before the player reports a fullscreen change.
   */
  @Override
  public void onFullscreen(boolean fullscreen) {
    // Fullscreen is handled by the listener instead of the player itself
    mPlayer.setFullscreen(false);
    fullScreenListener.startFullScreen();
  }


  @Override
  public void onDestroy() {
    if (mPlayer != null)
      mPlayer.release();
    super.onDestroy();
  }

  /**
   * Implemented by the host to show the video fullscreen in place of the player.
   */
  public interface MediaFullScreenListener {

    void startFullScreen();
  }


}
