package apps.maxx.multimedia.atomx.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import garteto.ActivityMainBinding;
import garteto.AdRequest;
import garteto.AdSize;
import garteto.BannerAdView;
import garteto.Category;
import garteto.CategoryAdapter;
import garteto.CategoryResponse;
import garteto.EndlessScrollListener;
import garteto.NativeAdLoader;
import garteto.TemplateAdapter;
import garteto.TemplateItem;
import garteto.TemplateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own drawer item listener and its own install state listener, registered with the
 * update manager in onCreate and removed in onDestroy.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        InstallStateUpdatedListener {

    private SharedPreferences preferences;
    private AppUpdateManager updateManager;
    private FirebaseRemoteConfig remoteConfig;
    private StaggeredGridLayoutManager layoutManager;
    private Activity activity;
    ActivityMainBinding binding;
    TemplateAdapter adapter;
    /**
     * Backing list of the adapter, holding TemplateItem rows and NativeAd objects mixed together;
     * the adapter is given this same list, so each change here is followed by a notify call.
     */
    ArrayList<Object> items = new ArrayList<>();

    /**
     * Page number sent with the next request; starts at 1 and advances only after a full page
     * arrives.
     */
    private int currentPage = 1;
    /**
     * Size of items when an appended page arrives, used as the start of the inserted range.
     */
    private int loadedCount = 0;
    /**
     * isLoading keeps the scroll listener from asking again while a page is in flight;
     * hasReachedEnd turns paging off once a page comes back short.
     */
    private Boolean isLoading = false, hasReachedEnd = false;
    private BannerAdView bannerAdView;
    private NativeAdLoader nativeAdLoader;
    /**
     * Set once insertNativeAds has spliced ads into a non-empty list; refreshContent clears it.
     */
    private boolean nativeAdsInserted = false;
    /**
     * Every native ad received so far, in arrival order; loadTemplates picks from it by index when
     * placing ads inside a page.
     */
    private List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Expected page length: a page shorter than this ends paging, and addNativeAd compares the
     * list size to it.
     */
    private int pageSize = 10;
    /**
     * The latest template request, kept so refreshContent can cancel it.
     */
    private Call<TemplateResponse> pageCall;

    /**
     * Stores each arriving ad and splices the collected ads into the list, after the loader has
     * finished, only while they are not yet placed and the list holds no more than about one page.
     */
    private void addNativeAd(NativeAd ad) {
        nativeAds.add(ad);
        if(nativeAdLoader.isLoading() || nativeAdsInserted) {
            // The ad will be displayed once the loading is finished.
            return;
        }
        // Past the first page the ad stays only in nativeAds, for loadTemplates to place in coming
        // pages. With pageSize 10, 11 rows pass (10 > 10 is false) and 12 rows return here.
        if((items.size() - 1) > pageSize) {
            return;
        }
        insertNativeAds();
    }


    /**
     * Positive button of the rating dialog: opens the store listing, then records review so
     * onBackPressed never shows the dialog again.
     */
    private void rateApp(DialogInterface dialogInterface, int i)
    {
        try
        {
            // The market scheme needs a store app; when no activity handles it, the web listing
            // opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putBoolean("review", true);
        prefEditor.apply();
        dialogInterface.dismiss();
    }

    /**
     * Negative button of the rating dialog: closes the activity without setting review, so the
     * dialog returns on later back presses.
     */
    private void exitApp(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * Cancels the page request in flight, resets paging and both flags, and notifies the adapter
     * of the empty list, before the first page is requested again.
     */
    private void refreshContent()
    {
        // A cancelled call reaches onFailure, which returns early, so the old page is not written
        // into the cleared list.
        pageCall.cancel();
        currentPage = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        binding.swipeRefresh.setRefreshing(false);
        isLoading = hasReachedEnd = Boolean.FALSE;
        nativeAdsInserted = false;
        loadTemplates(true);
    }

    /**
     * Launches the flexible update prompt only when Play reports an update and allows the flexible
     * type; the result comes back to this activity under request code 123.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on each resume, so a download that finished while the activity was in the background
     * still brings up the restart snackbar.
     */
    private void handleUpdateStatus(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * Snackbar action: asks Play to install the downloaded update, which restarts the app.
     */
    private void completeUpdate(View view) { updateManager.completeUpdate(); }

    /**
     * Runs once the remote config chain in onCreate settles; with show_ads false neither ad type
     * is requested.
     */
    private void initAds()
    {
        if(remoteConfig.getBoolean("show_ads")) {
            loadNativeAd();
            loadBannerAd();
        }
    }

    /**
     * The banner is added to adContainer before loading and sized to the full screen width through
     * getAdSize.
     */
    private void loadBannerAd()
    {
        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId(getString(R.string.ad_banner));
        binding.adContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Requests five native ads; each one that loads is handed to addNativeAd on its own.
     */
    private void loadNativeAd()
    {
        nativeAdLoader = new NativeAdLoader.Builder(MainActivity.this, getString(R.string.ad_native))
                .withListener((ad) ->  addNativeAd(ad)).build();
        nativeAdLoader.loadAds(new AdRequest.AdRequestBuilder().build(), 5);
    }

    /**
     * Requests currentPage of the Home category. With refresh true the response replaces the list
     * and stops the spinner; with false it is appended after the progress footer is removed.
     */
    private void loadTemplates(boolean refresh)
    {
        if(refresh) {
            binding.swipeRefresh.setRefreshing(true);
        }
        JsonObject param = new JsonObject();
        param.addProperty("app", "apps.maxx.multimedia.atomx");
        param.addProperty("page", currentPage);
        param.addProperty("cat", "Home");
        // Each call overwrites the stored reference, so only the latest request can be cancelled.
        pageCall = APIClient.getInterface().getAllTemplates(param);
        pageCall.enqueue(new Callback<TemplateResponse>() {
            @Override
            public void onResponse(@NonNull Call<TemplateResponse> call, @NonNull Response<TemplateResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    if(refresh) {
                        binding.swipeRefresh.setRefreshing(false);
                        items.clear();
                    } else {
                        adapter.removeProgress();
                        isLoading = false;
                        // Marks where the appended rows begin, for notifyItemRangeInserted below.
                        loadedCount = items.size();
                    }
                    TemplateResponse obj = response.body();
                    int i = 0;
                    for (TemplateItem item : obj.getItems()) {
                        // Ads go into each page unless a refresh finds them already placed by
                        // insertNativeAds.
                        if (!(refresh && nativeAdsInserted)) {
                            // An ad goes before every item whose index in the page leaves 2 modulo
                            // 10, so a 10-item page gets one ad before its third item. The ad
                            // chosen is nativeAds[i % size]: with 5 stored ads, i = 2 picks index
                            // 2, and i = 12 would pick index 2 again.
                            if(((i % 10) == 2) && nativeAds.size() > 0) {
                                items.add(nativeAds.get((i % (nativeAds.size()))));
                            }
                        }
                        items.add(item);
                        i++;
                    }
                    binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                    if(refresh) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only the appended rows are announced: with 11 rows before and 11 added
                        // (10 items and one ad), the range is positions 11 to 21.
                        adapter.notifyItemRangeInserted(loadedCount, items.size() - loadedCount);
                    }
                    // A short page, an empty one included, is taken as the last; a full page
                    // advances currentPage and adds a footer until the next page is requested.
                    if(obj.getItems().size() < pageSize) {
                        hasReachedEnd = true;
                    } else {
                        currentPage++;
                        adapter.addProgress();
                    }
                } else {
                    // An error response and a failed call both stop the spinner and let the next
                    // scroll ask again. The empty view shows only when the list holds nothing.
                    binding.swipeRefresh.setRefreshing(false);
                    isLoading = false;
                    binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<TemplateResponse> call, @NonNull Throwable t) {
                // Cancellation comes only from refreshContent, which has already reset the list
                // and started a new request.
                if (call.isCanceled()) {
                    return;
                }
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
                binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Indefinite, so it stays until RESTART is tapped; both onStateUpdate and the resume check
     * lead here.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.rootLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", MainActivity.this::completeUpdate);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give the width in dp: 1080 px at density 2.75 is about 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Adaptive banner size for that width in dp.
        return AdSize.getAdaptiveSize(this, adWidth);
    }


    /**
     * Splices the stored ads in at positions 6, 14, 22 and so on, stopping at the first position
     * past the end. With 11 rows and 5 ads, one ad goes in at 6, the list grows to 12, and
     * position 14 ends the loop.
     */
    private void insertNativeAds()
    {
        if(items.size() > 0) {
            // Don't add an ad at first item, set as 6 by default
            int position = 6;
            for (NativeAd ad : nativeAds) {
                if (position < items.size()) {
                    items.add(position, ad);
                    position += 8;
                } else {
                    // no need to insert more ads.
                    break;
                }
            }
            // Set only when rows were there, so a first page that arrives after the ads still gets
            // inline ads.
            nativeAdsInserted = true;
        }
        // The whole list is redrawn because every row after an inserted ad has shifted.
        adapter.notifyDataSetChanged();
    }


    /**
     * Fetches the category list and fills the horizontal row with it; a failed call leaves the row
     * empty.
     */
    public void loadCategories()
    {
        JsonObject param = new JsonObject();
        param.addProperty("app", "apps.maxx.multimedia.atomx");
        APIClient.getInterface().getAllCategory(param).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(@NonNull Call<CategoryResponse> call, @NonNull Response<CategoryResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    CategoryResponse resource = response.body();
                    CategoryAdapter categoryAdapter = new CategoryAdapter(activity,
                            resource.getCategories());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                            LinearLayoutManager.HORIZONTAL, false);
                    binding.categoryRecycler.setLayoutManager(layoutManager);
                    binding.categoryRecycler.setAdapter(categoryAdapter);
                    // Each tap opens CategoryActivity for that category, passing its name as
                    // tag_search.
                    categoryAdapter.setOnItemClickListener((position, categories) ->
                            openCategory(position, categories));
                }
            }

            private void openCategory(int position, ArrayList<Category> categories) {
                startActivity(new Intent(activity, CategoryActivity.class)
                        .putExtra("tag_search", categories.get(position).getName()));
            }

            @Override
            public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Called through the listener registered in onCreate while Play downloads the update; a
     * finished download offers the restart.
     */
    @Override
    public void onStateUpdate(@NonNull InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED){
            showUpdateSnackbar();
        }
    }

    /**
     * Returns true only for the three handled items, so the drawer treats any other id as not
     * handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.myCreation:
                intent = new Intent(activity, MyCreationActivity.class);
                break;
            case R.id.statusSaver:
                intent = new Intent(activity, WhatsappActivity.class);
                break;
            case R.id.settings:
                intent = new Intent(this, SettingsActivity.class);
                break;
        }
        if(intent != null)
        {
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Counts every back press in preferences; from the third press on, until Rate Now is chosen,
     * the rating dialog shows instead of leaving. Presses 1 and 2 store 1 and 2 and leave
     * normally; press 3 stores 3 and shows the dialog.
     */
    @Override
    public void onBackPressed() {
        int exit = preferences.getInt("exit", 0) + 1;
        preferences.edit().putInt("exit", exit).apply();
        if(!preferences.getBoolean("review", false) && exit > 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Love this App?");
            builder.setMessage("Give your valuable feedback on Play Store");
            builder.setPositiveButton("Rate Now", this::rateApp).setNegativeButton("Exit", this::exitApp);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With readAgain false the preference defaults are written only the first time, so later
        // settings stay as the user left them.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        activity = this;
        setSupportActionBar(binding.toolbar);
        // initAds reads show_ads once the defaults are set and the server's values are fetched
        // and activated, or the fetch has failed. The minimum fetch interval is 3600 s, one hour.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                .continueWithTask(task -> remoteConfig.fetchAndActivate())
                .addOnCompleteListener(task -> initAds());
        loadCategories();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.atom_menu);
        binding.navigationView.setNavigationItemSelectedListener(this);
        // From API 30 on, the status saver drawer item is hidden.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.navigationView.getMenu().findItem(R.id.statusSaver).setVisible(false);
        }
        checkStoragePermission();

        binding.swipeRefresh.setOnRefreshListener(this::refreshContent);
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.templateRecycler.setLayoutManager(layoutManager);
        binding.templateRecycler.setHasFixedSize(true);
        // The adapter gets the same items list that loadTemplates and insertNativeAds change in
        // place.
        adapter = new TemplateAdapter(this, items);
        binding.templateRecycler.setAdapter(adapter);
        // loadMore sets isLoading before requesting, so repeated scroll callbacks don't start
        // duplicate requests until the append response, or a failure, clears it.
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
                isLoading = true;
                loadTemplates(false);
            }
        });
        // First page; with refresh true the swipe spinner shows until the response arrives.
        loadTemplates(true);

        // Registered here and unregistered in onDestroy; onStateUpdate receives the download
        // progress.
        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.registerListener(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener((appUpdateInfo) ->
                startUpdateFlow(appUpdateInfo)
        );

        if(!preferences.getBoolean("notified", false)) {
            AlertDialog.Builder messageDialog = new AlertDialog.Builder(this);
            messageDialog.setTitle("Copyright Notification")
                    .setCancelable(false)
                    .setMessage("If you are the copyright holder or agent in charge of this and believe that any content on this application inflicts copyright ofyour work, you may submit a notification pursuant to the DMCA to notify standards resources which may pose an infringement of the relevant licences, all necessary information.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            messageDialog.create().show();
            preferences.edit().putBoolean("notified", true).apply();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_screen_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        updateManager.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Each id is checked on its own, and super is called for every item, so the return value
     * follows the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_search){
            startActivity(new Intent(activity,SearchActivity.class));
        }

        if (item.getItemId() == R.id.menu_favourite){
            startActivity(new Intent(activity,FavouriteActivity.class));
        }
        if(item.getItemId() == R.id.menu_my_downloads)
        {
            startActivity(new Intent(activity, MyCreationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateManager.getAppUpdateInfo().addOnSuccessListener((appUpdateInfo) -> handleUpdateStatus(appUpdateInfo));
    }

    /**
     * Below API 23 storage access is granted at install, so it returns true; otherwise it returns
     * true if write access is held, or asks for it under request code 1 and returns false.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

}
