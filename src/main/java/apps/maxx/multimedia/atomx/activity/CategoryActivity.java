/*
 * Shows a two-column staggered grid of templates for one search tag, fetched page by page from the
 * templates API, with native ads mixed into the same list the adapter draws from. onCreate reads
 * the tag, wires the adapter and an endless scroll listener, and loads page one; the listener asks
 * loadTemplates for each next page, and swipe-to-refresh cancels the request in flight and starts
 * over. currentPage, isLoading, hasReachedEnd and nativeAdsInserted are shared between these paths
 * and the native ad callback, which places ads in rows already loaded or leaves them for
 * loadTemplates to insert. Banner, native and interstitial ads load only when Remote Config's
 * show_ads is true.
 */
package apps.maxx.multimedia.atomx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import garteto.EndlessScrollListener;
import garteto.CategoryBinding;
import garteto.NativeAdLoader;
import garteto.InterstitialAd;
import garteto.InterstitialAdLoadCallback;
import garteto.AdRequest;
import garteto.AdSize;
import garteto.BannerAdView;
import garteto.TemplateAdapter;
import garteto.TemplateItem;
import garteto.TemplateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends AppCompatActivity {

    private CategoryBinding binding;
    private FirebaseRemoteConfig remoteConfig;

    private NativeAdLoader nativeAdLoader;
    private StaggeredGridLayoutManager layoutManager;

    private InterstitialAd interstitialAd;
    /**
     * Search tag used when the screen is opened without extras.
     */
    private String searchQuery = "Latest";
    TemplateAdapter adapter;
    /**
     * Backing list shared with TemplateAdapter; it holds both TemplateItem rows and NativeAd
     * objects, so positions count ads too.
     */
    ArrayList<Object> items = new ArrayList<>();
    /**
     * Next page to request; advanced only after a full page arrives.
     */
    private int currentPage = 1;
    /**
     * Size of items before a page is appended, used as the start position for
     * notifyItemRangeInserted.
     */
    private int loadedCount = 0;
    private Boolean isLoading = false, hasReachedEnd = false;

    private boolean nativeAdsInserted = false;
    private List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * A page shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Kept so refresh can cancel the request in flight.
     */
    private Call<TemplateResponse> pageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        remoteConfig = FirebaseRemoteConfig.getInstance();
        setupAds();

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // When the intent has any extras, tag_search must be among them; it is trimmed and
            // becomes both the title and the search term.
            searchQuery = intent.getStringExtra("tag_search").trim();
            getSupportActionBar().setTitle(searchQuery);
        }

        binding.swipeRefresh.setOnRefreshListener(this::refresh);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.templateRecycler.setLayoutManager(layoutManager);
        binding.templateRecycler.setHasFixedSize(true);

        adapter = new TemplateAdapter(this, items);
        binding.templateRecycler.setAdapter(adapter);

        binding.templateRecycler.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return hasReachedEnd;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMore() {
                // Set before requesting so the scroll listener does not ask for the same page
                // twice. The answer, or the failure, clears it.
                isLoading = true;
                loadTemplates(false);
            }
        });

        loadTemplates(true);
    }

    /**
     * Requests five native ads, the count passed to loadAds; each one is delivered on its own to
     * onNativeAdLoaded.
     */
    private void loadNativeAd() {
        nativeAdLoader = new NativeAdLoader.Builder(this, getString(R.string.ad_native))
                .withListener(nativeAd -> onNativeAdLoaded(nativeAd))
                .build();

        nativeAdLoader.loadAds(new AdRequest.AdRequestBuilder().build(), 5);
    }

    /**
     * isRefresh true replaces the list with page currentPage and shows the swipe spinner; false
     * appends that page below the existing rows. Both send the app id, page number and search tag
     * as a JSON body.
     */
    private void loadTemplates(boolean isRefresh) {

        if (isRefresh)
            binding.swipeRefresh.setRefreshing(true);

        JsonObject object = new JsonObject();
        object.addProperty("app", "apps.maxx.multimedia.atomx");
        object.addProperty("page", currentPage);
        object.addProperty("search", searchQuery);

        pageCall = APIClient.getInterface().getAllTemplates(object);
        pageCall.enqueue(new Callback<TemplateResponse>() {

            @Override
            public void onFailure(Call<TemplateResponse> call, Throwable t) {
                // refresh cancels the old call before starting a new one, and a cancelled call
                // must not clear the spinner or loading flag that now belong to the new request.
                if (call.isCanceled()) {
                    return;
                }
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
                binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onResponse(Call<TemplateResponse> call, Response<TemplateResponse> response) {
                if (response.isSuccessful() && response.body() != null) {

                    if (isRefresh) {
                        binding.swipeRefresh.setRefreshing(false);
                        items.clear();
                    } else {
                        // The loading row added after the previous page is taken out before the
                        // new rows go in.
                        adapter.removeProgress();
                        isLoading = false;
                        loadedCount = items.size();
                    }

                    TemplateResponse resp = response.body();

                    int i = 0;

                    for (TemplateItem data : resp.getItems()) {
                        // With ads not yet placed, one ad goes in before the item at each index
                        // where i % 10 == 2, picked by i % nativeAds.size(). Example: a page of 10
                        // and 3 loaded ads gives one ad, nativeAds.get(2), before the page's third
                        // item; with no ads loaded the page is added plain.
                        if (isRefresh && nativeAdsInserted) {
                            // Native ads were already placed by insertNativeAds().
                        } else {
                            if (i % 10 == 2 && nativeAds.size() > 0) {
                                items.add(nativeAds.get(i % nativeAds.size()));
                            }
                        }
                        items.add(data);
                        i++;
                    }

                    binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

                    // A refresh redraws everything; a page load only announces the rows added from
                    // loadedCount on, ads included.
                    if (isRefresh)
                        adapter.notifyDataSetChanged();
                    else
                        adapter.notifyItemRangeInserted(loadedCount, items.size() - loadedCount);

                    // Example with pageSize 10: 7 items mark the end; 10 items move to the next
                    // page and add a loading row, so a last page of exactly 10 is followed by one
                    // more request that returns fewer and ends paging.
                    if (resp.getItems().size() < pageSize) {
                        hasReachedEnd = true;
                    } else {
                        currentPage++;
                        adapter.addProgress();
                    }
                } else {
                    // Like a failed call: the next scroll asks again.
                    binding.swipeRefresh.setRefreshing(false);
                    isLoading = false;
                    binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner; a 1080 px wide
        // screen at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getAdaptiveSize(this, adWidth);
    }

    /**
     * Places ads at positions 6, 14, 22 and so on, counting ads already inserted; once the next
     * position is past the end of the list, the remaining ads are not placed. Example: 10 rows and
     * 5 ads put one ad at 6, making 11 rows, and then 14 is out of range.
     */
    private void insertNativeAds() {

        if (items.size() > 0) {
            int i = 6;
            for (NativeAd ad : nativeAds) {
                if (i < items.size()) {
                    items.add(i, ad);
                    i += 8;
                }
            }
            // Set only when rows were there, so a first page that arrives after the ads still gets
            // inline ads.
            nativeAdsInserted = true;
        }

        // Called even when the list was empty, so the adapter stays in step with items.
        adapter.notifyDataSetChanged();
    }

    /**
     * Ads are collected in nativeAds as they arrive; loadTemplates also reads this list to mix ads
     * into later pages.
     */
    private void onNativeAdLoaded(NativeAd nativeAd) {
        nativeAds.add(nativeAd);

        // Inserts once, when nativeAdLoader.isLoading() reports false, and only while the list holds at
        // most the first page plus one row.
        if (!nativeAdLoader.isLoading() && !this.nativeAdsInserted && items.size() - 1 <= this.pageSize) {
            insertNativeAds();
        }
    }

    /**
     * Cancels the page request in flight and resets paging and the ad flag so the first page
     * reloads and ads can be placed again.
     */
    private void refresh() {
        // The cancelled call ends in onFailure with isCanceled true, which returns without
        // touching the state reset below.
        pageCall.cancel();
        currentPage = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        // The spinner is cleared here and turned on again by loadTemplates(true) just below.
        binding.swipeRefresh.setRefreshing(false);
        isLoading = hasReachedEnd = false;
        nativeAdsInserted = false;
        loadTemplates(true);
    }

    // Ads Methods
    private void setupAds() {

        // Uses whatever show_ads value Remote Config currently holds; no fetch happens here.
        if (remoteConfig.getBoolean("show_ads")) {
            loadNativeAd();
            loadBannerAd();
            loadInterstitialAd();
        }
    }

    private void loadBannerAd() {
        BaseAdView adView = new BannerAdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        binding.adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        // The size is set before loadAd, which needs a size to request a banner.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        InterstitialAd.load(this, getString(R.string.ad_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no interstitial, so back navigation just closes the screen.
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
        // The interstitial is shown and the screen finishes in the same call, so the ad opens as
        // this screen closes.
        if (interstitialAd != null)
            interstitialAd.show(this);

        super.onBackPressed();
    }
}
