/*
 * Lists the saved favourites from the local Room database in a two-column staggered grid, showing
 * an empty view when there are none. The list is read once in onCreate; banner and interstitial
 * ads load only when Remote Config's show_ads is true, and the interstitial is shown on back
 * navigation.
 */
package apps.maxx.multimedia.atomx.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.favorite.FavoriteDatabase;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import garteto.FavoriteEntity;
import garteto.FavoriteAdapter;
import garteto.InterstitialAd;
import garteto.InterstitialAdLoadCallback;
import garteto.FavouriteBinding;
import garteto.AdRequest;
import garteto.AdSize;
import garteto.BannerAdView;

public class FavouriteActivity extends AppCompatActivity {

    FavouriteBinding binding;
    private FirebaseRemoteConfig remoteConfig;
    private InterstitialAd interstitialAd;

    /**
     * Replaced by the database result in onCreate and handed to FavoriteAdapter.
     */
    List<FavoriteEntity> favorites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavouriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Favorites");

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        remoteConfig = FirebaseRemoteConfig.getInstance();
        setupAds();

        // Read once here, so favourites changed elsewhere appear only when the screen is
        // recreated, and closed after the read. The database name must match the one used when
        // saving, or Room opens a different, empty database.
        FavoriteDatabase database = Room.databaseBuilder(this, FavoriteDatabase.class, "mvid")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        // allowMainThreadQueries lets this read run on the UI thread;
        // fallbackToDestructiveMigration drops and recreates the tables if the schema version
        // changes without a migration.
        favorites = database.favoriteDao().getAll();
        database.close();

        // The empty view shows only when the query returned no rows.
        if (favorites.size() > 0)
            binding.emptyView.setVisibility(View.GONE);
        else
            binding.emptyView.setVisibility(View.VISIBLE);

        binding.templateRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.templateRecycler.setAdapter(new FavoriteAdapter(this, favorites));
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive banner width in dp is screen pixels divided by density, truncated; 1440 px at
        // density 3.5 gives 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getAdaptiveSize(this, adWidth);
    }

    // Ads Methods
    private void setupAds() {

        // Same Remote Config gate as the other screens, but only banner and interstitial ads; this
        // screen shows no native ads.
        if (remoteConfig.getBoolean("show_ads")) {
            loadBannerAd();
            loadInterstitialAd();
        }
    }

    private void loadBannerAd() {
        BaseAdView adView = new BannerAdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        binding.adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        InterstitialAd.load(this, getString(R.string.ad_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure no interstitial is held, and back navigation closes the screen
                // without an ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ad is shown and the screen finishes in one call, so the ad appears as the screen
        // closes.
        if (interstitialAd != null)
            interstitialAd.show(this);

        super.onBackPressed();
    }
}
