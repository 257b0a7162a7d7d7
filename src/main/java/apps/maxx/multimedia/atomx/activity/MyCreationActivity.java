/*
 * Lists the app's finished videos from its VideoOutput directory in a three-column grid that
 * swiping reloads, with a banner and an interstitial ad when the show_ads flag is set. The
 * interstitial is loaded up front and shown, if ready, as the screen is left.
 */
package apps.maxx.multimedia.atomx.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.maxx.multimedia.atomx.R;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import garteto.ActivityMyCreationBinding;
import garteto.AdRequest;
import garteto.AdSize;
import garteto.BannerAdView;
import garteto.InterstitialAd;
import garteto.InterstitialAdLoadCallback;
import garteto.StorageUtils;
import garteto.VideoAdapter;

public class MyCreationActivity extends AppCompatActivity {

    ActivityMyCreationBinding binding;
    VideoAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    ArrayList<String> videos = new ArrayList<>();
    private InterstitialAd interstitialAd;
    private FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Creations");

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Reads the flag without fetching, so it sees whatever values were last activated or set
        // as defaults; show_ads reads false when neither holds it.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        loadAds();

        layoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(this, videos);
        binding.recyclerView.setAdapter(adapter);
        loadVideos();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });


    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels over density give dp: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for that width in dp.
        return AdSize.getAdaptiveSize(this, adWidth);
    }

    private void loadAds()
    {
        if(remoteConfig.getBoolean("show_ads")) {
            loadBannerAd();
            loadInterstitialAd();
        }
    }

    private void loadBannerAd()
    {
        BaseAdView bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId(getString(R.string.ad_banner));
        binding.adContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Keeps the loaded ad for onBackPressed; a failed load leaves it null, so nothing is shown.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        InterstitialAd.load(this, getString(R.string.ad_inter),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Rebuilds the list from the directory on each call, swipe refresh included, so deleted and
     * new files are picked up.
     */
    public void loadVideos()
    {
        videos.clear();
        String root_sd = StorageUtils.getDirectory(this, "VideoOutput");
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        File[] fList = new File(root_sd).listFiles();
        if (fList != null) {
            for (int i = 0; i < fList.length; i++) {
                if (fList[i].isFile()) {
                    // The name test is a substring match, so clip.mp4 and clip.mp4.part both pass;
                    // files of 1024 bytes or less are skipped below.
                    if (fList[i].getName().contains(".mp4")) {
                        if(fList[i].length() > 1024) {
                            videos.add(fList[i].getPath());
                        }
                    }
                }
            }
        }
        binding.swipeRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }


    /**
     * The ad is not waited for: the activity finishes right after show is called.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
