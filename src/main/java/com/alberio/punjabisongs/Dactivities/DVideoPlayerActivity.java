/*
 * Plays one YouTube video named in the launching intent, but only after an interstitial ad.
 * onCreate reads the url and name extras, shows a progress dialog while a server status request
 * runs, adds an empty YouTube fragment, then starts loading the ad. Closing the ad, or an ad
 * error, initializes the player with the stored url. The status reply dismisses the dialog and may
 * raise a maintenance alert, independently of playback. The back button broadcasts a refresh
 * action before finishing.
 */
package com.alberio.punjabisongs.Dactivities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.alberio.punjabisongs.DUtils.DUtilities;
import com.alberio.punjabisongs.Dclasses.ApiClient;
import com.alberio.punjabisongs.Dclasses.ApiInterface;
import com.alberio.punjabisongs.Dclasses.DAPIs;
import com.alberio.punjabisongs.Dclasses.DAppConstant;
import com.alberio.punjabisongs.Dmodel.DStatus;
import com.alberio.punjabisongs.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DVideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {
	Context context;
	String url, name;
	ImageView img_back;
	TextView txt_title;
	YouTubePlayer youTubePlayer;
	YouTubePlayerSupportFragment youTubePlayerFragment;
	private Interstitial interstitial;
	private OnAdLoaded onAdLoaded;
	private OnAdError onAdError;
	private OnAdClosed onAdClosed;
	private OnAdClicked onAdClicked;
	private OnVideoEnded onVideoEnded;
	private ProgressDialog dialog;
	InterstitialAd mInterstitialAd;
	int seekTime = 0;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		context = this;
		// A missing extra yields null here rather than an exception, so url or name may be null
		// afterwards.
		try {
			url = getIntent().getStringExtra("url");
			name = getIntent().getStringExtra("name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		img_back = findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		
		txt_title = findViewById(R.id.txt_title);
		// Concatenating with an empty string shows a missing name as the text "null" instead of
		// throwing.
		txt_title.setText("" + name);
		
		// The dialog stays up until the status response arrives, whichever way that response turns
		// out.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait....");
		dialog.show();
		getStatus();
		
		// The fragment must be created and stored in the field before addmain runs, because the ad
		// callbacks call initYoutube, which uses youTubePlayerFragment.
		youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
		getSupportFragmentManager().beginTransaction().add(R.id.youtube_fragment, youTubePlayerFragment).commit();
		
		// The video is started once the interstitial ad has been closed or has failed to load
		addmain();
		
	}
	
	public void initYoutube(final String videoLink) {
		// Initialization is asynchronous; the player handed to the success callback is kept in
		// youTubePlayer for later use.
		youTubePlayerFragment.initialize(getString(R.string.youtube_player_key), new YouTubePlayer.OnInitializedListener() {
			@Override
			public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
				youTubePlayer = player;
				// A restored player already carries its earlier state, so the link is only
				// converted to a video id and loaded on a fresh start.
				if (!wasRestored) {
					String videoId = DUtilities.getYoutubeVideoId(videoLink);
					player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
					player.loadVideo(videoId);
					player.play();
				}
			}
			
			@Override
			public void onInitializationFailure(YouTubePlayer.Provider provider,
			                                    YouTubeInitializationResult result) {
				// On failure the result's text is shown as a long toast and logged, and no player
				// is stored.
				String errorMessage = result.toString();
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
				Log.d("errorMessage:", errorMessage);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				// Broadcasting the DAppConstant.ifRefreshJob action lets any receiver registered
				// for it react before this screen closes.
				Intent i = new Intent(DAppConstant.ifRefreshJob);
				sendBroadcast(i);
				finish();
				break;
		}
	}
	
	public void getStatus() {
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		// The CMS entry is requested by the fixed id "32"; enqueue runs the call in the
		// background, and Retrofit delivers the callbacks on the main thread on Android.
		Call<DStatus> statusCall = apiService.getCMS(DAPIs.getCMS, "32");
		statusCall.enqueue(new Callback<DStatus>() {
			@Override
			public void onResponse(Call<DStatus> call, Response<DStatus> response) {
				                // The isShowing check keeps a second dismiss from acting on a
				                // dialog that is already closed.
				                if (dialog.isShowing())
					                dialog.dismiss();
				
				                // Content equal to "1", in any letter case, counts as normal. Any
				                // other value, or an error status with no body, shows the maintenance alert.
				                if (response.body() == null || !response.body().getData().getCMS_Content().equalsIgnoreCase("1")) {
					                DUtilities.showAlertDialog(context, "Server UnderMaintainance!! Please try after sometime.");
				                }
			                }
			
			@Override
			public void onFailure(Call<DStatus> call, Throwable t) {
				                // Log error here since request failed
				                Log.e("", t.toString());
			                }
		});
		
	}
	
	/**
	 * Builds the Appnext callbacks, attaches them to a new interstitial and starts loading it;
	 * only the loaded, error and closed callbacks do any work.
	 */
	public void addmain() {
		onVideoEnded = new OnVideoEnded() {
			@Override
			public void videoEnded() {
				
			}
		};
		onAdLoaded = new OnAdLoaded() {
			@Override
			public void adLoaded(String placementId) {
				// The ad is shown as soon as it loads, with no further user action.
				interstitial.showAd();
				
			}
		};
		onAdError = new OnAdError() {
			@Override
			public void adError(String error) {
				// The url read in onCreate is used here, so a failed ad load still starts the
				// video.
				initYoutube(url);
			}
		};
		onAdClosed = new OnAdClosed() {
			@Override
			public void onAdClosed() {
				// Closing the ad, or its failing to load, calls initYoutube, so the video starts
				// only once the ad is out of the way.
				initYoutube(url);
			}
		};
		onAdClicked = new OnAdClicked() {
			@Override
			public void adClicked() {
				
			}
		};
		
		
		// All callbacks are registered before loadAd, so no outcome of the load is missed.
		interstitial = new Interstitial(context, "YOUR_APPNEXT_PLACEMENT_ID");
		interstitial.setOnAdClickedCallback(onAdClicked);
		interstitial.setOnAdClosedCallback(onAdClosed);
		interstitial.setOnAdErrorCallback(onAdError);
		interstitial.setOnAdLoadedCallback(onAdLoaded);
		interstitial.loadAd();
	}
	
}
