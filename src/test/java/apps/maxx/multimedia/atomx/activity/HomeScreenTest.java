/*
 * Drives the app's screens under Robolectric against the local template server that Host starts.
 * It checks paging, favourites, search, saved videos, settings, the rating and notice dialogs,
 * in-app updates, notification routing and native ad placement. Each test builds its own
 * MainActivity through home and follows each started intent with follow to build the next screen.
 * Background loads are awaited with Host.waitUntil, which idles the main looper, so assertions run
 * only after posted results arrive. Reflection reaches the swipe-refresh listener and OneSignal's
 * open handler, which have no public trigger.
 */
package apps.maxx.multimedia.atomx.activity;

import static apps.maxx.multimedia.atomx.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.maxx.multimedia.atomx.Host;
import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import garteto.AdRequest;
import garteto.StorageUtils;
import garteto.TemplateItem;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;
    private String baseUrl;

    /**
     * Runs before each test. startServer reuses the one server but resets the base URL, undoing
     * any redirect left behind. setTestFill(false) keeps native ads out of the lists unless a test
     * turns them on, which the counts of 11 and 13 templates depend on.
     */
    @Before
    public void setUp() throws Exception {
        baseUrl = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        AdRequest.setTestFill(false);
    }

    /**
     * Creates, starts and resumes MainActivity, then blocks until items is non-empty. The first
     * page arrives asynchronously, so without the wait the assertions would see an empty list.
     */
    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.items.size() > 0);
        return activity;
    }

    /**
     * Takes the intent the previous screen started, which Robolectric records instead of
     * launching, and checks its target class. It then builds that activity from the same intent so
     * its extras arrive. getNextStartedActivity removes the intent it returns, so each call takes
     * the next one.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Scrolling alone does not create the row, so the looper is idled until a holder exists for
     * that adapter position, and then its view is returned.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asks for the next page while the server answers 404, then scrolls until it arrives. */
    private void nextPageAfterAFailure(RecyclerView templates, List<Object> items) throws IOException {
        // Adding gone/ to the base URL makes the page request that the scroll triggers go to a
        // path the server refuses.
        System.setProperty(APIClient.BASE_URL_PROPERTY, baseUrl + "gone/");
        // Scrolling to row 10 of the 11 loaded items asks for the next page, which fails under the
        // changed base URL.
        row(templates, 10);
        // Restores the real base URL without restarting the server, so a retry can succeed.
        Host.startServer();
        // Each poll looks up rows 0 and 10 again, scrolling the list back and forth so it asks for
        // the page again. A size of 13 means two items arrived after the first 11.
        waitUntil(() -> row(templates, 0) != null && row(templates, 10) != null && items.size() == 13);
    }

    /**
     * Reads the SwipeRefreshLayout's mListener field by reflection and calls onRefresh directly,
     * so the app's refresh handler runs on this thread without any gesture or animation.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Waits until the Task completes, whether it succeeded or failed; the result is not checked.
     */
    private static void await(Task<?> task) {
        waitUntil(task::isComplete);
    }

    @Test
    public void homeShowsHomeTemplatesPagesOnAndRefreshes() throws Exception {
        // The first page holds 11 items, opens with Summer Vibes and has Home as the category of
        // its first 10.
        MainActivity activity = home();
        assertEquals(11, activity.items.size());
        assertEquals("Summer Vibes", ((TemplateItem) activity.items.get(0)).getTitle());
        assertTrue(activity.items.subList(0, 10).stream().allMatch(t -> ((TemplateItem) t).getCategory().equals("Home")));
        RecyclerView categories = activity.binding.categoryRecycler;
        waitUntil(() -> categories.getAdapter() != null);
        // Row 1 of the category strip reads Birthday; row 0 is the Home category that the next
        // test opens.
        assertEquals("Birthday", ((TextView) row(categories, 1)).getText().toString());

        // After a failed request, paging must still append the second page and keep the empty view
        // hidden, with Polaroid Wall as the 13th item.
        nextPageAfterAFailure(activity.binding.templateRecycler, activity.items);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals("Polaroid Wall", ((TemplateItem) activity.items.get(12)).getTitle());

        pullToRefresh(activity.binding.swipeRefresh);
        // A refresh clears the list at once, so its size is 0 as soon as onRefresh returns, before
        // the first page reloads to 11.
        assertEquals(0, activity.items.size());
        waitUntil(() -> activity.items.size() == 11);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void aCategoryTapOpensItsTemplatesPageByPage() throws Exception {
        MainActivity activity = home();
        waitUntil(() -> activity.binding.categoryRecycler.getAdapter() != null);
        // Tapping category row 0 must start CategoryActivity titled Home, whose first page also
        // holds 11 items.
        row(activity.binding.categoryRecycler, 0).performClick();
        CategoryActivity category = follow(activity, CategoryActivity.class);
        assertEquals("Home", category.getSupportActionBar().getTitle());
        waitUntil(() -> category.items.size() == 11);
        RecyclerView templates = category.findViewById(R.id.templateRecycler);
        nextPageAfterAFailure(templates, category.items);
        assertEquals(View.GONE, category.findViewById(R.id.emptyView).getVisibility());
        // Row 12's title view must show the 13th item, which proves the second page reached the
        // adapter and not just the list.
        assertEquals("Polaroid Wall", ((TextView) row(templates, 12).findViewById(R.id.video_title)).getText().toString());
        // Every item, the second page's included, must belong to Home, so paging keeps the
        // category filter.
        assertTrue(category.items.stream().allMatch(t -> ((TemplateItem) t).getCategory().equals("Home")));
    }

    @Test
    public void theHeartStoresAFavouriteThatThePreviewAndFavouritesShow() {
        MainActivity activity = home();
        // A FavouriteActivity built before any heart tap shows its empty view, so this test starts
        // with no stored favourites.
        FavouriteActivity none = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.binding.emptyView.getVisibility());

        View first = row(activity.binding.templateRecycler, 0);
        // The heart on row 0 stores Summer Vibes, and tapping the row itself must open a preview
        // whose heart shows the atom_like drawable.
        first.findViewById(R.id.favourite).performClick();
        first.performClick();
        PreviewTemplateActivity preview = follow(activity, PreviewTemplateActivity.class);
        assertEquals("Summer Vibes", preview.getSupportActionBar().getTitle());
        ImageView heart = preview.findViewById(R.id.favourite);
        assertEquals(R.drawable.atom_like, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // Favourites opened from the menu must list the stored item and hide the empty view.
        shadowOf(activity).clickMenuItem(R.id.menu_favourite);
        FavouriteActivity favourites = follow(activity, FavouriteActivity.class);
        assertEquals(View.GONE, favourites.binding.emptyView.getVisibility());
        View favourite = row(favourites.binding.templateRecycler, 0);
        assertEquals("Summer Vibes", ((TextView) favourite.findViewById(R.id.thumb_title)).getText().toString());
        favourite.performClick();
        // The intent that a favourite's tap starts carries the item under the template extra with
        // its favourite flag set.
        assertTrue(((TemplateItem) shadowOf(favourites).getNextStartedActivity().getSerializableExtra("template")).isFavourite());

        // A second tap on the same heart removes the favourite, so a newly built FavouriteActivity
        // shows its empty view again.
        row(activity.binding.templateRecycler, 0).findViewById(R.id.favourite).performClick();
        FavouriteActivity emptied = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, emptied.binding.emptyView.getVisibility());
    }

    @Test
    public void theNewBadgeFollowsNewItemRange() throws Exception {
        MainActivity activity = home();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Waits until remote config reports 604800000 for new_item_range before the loop replaces
        // it with its own defaults.
        waitUntil(() -> config.getLong("new_item_range") == 604800000L);
        // Each default is set and awaited before the refresh, so the reload reads it. With
        // Long.MAX_VALUE, rows 0 and 5 must show the badge; with 0, both must hide it.
        for (long range : new long[]{Long.MAX_VALUE, 0}) {
            await(config.setDefaultsAsync(Collections.singletonMap("new_item_range", range)));
            pullToRefresh(activity.binding.swipeRefresh);
            waitUntil(() -> activity.items.size() == 11);
            for (int position : new int[]{0, 5}) {
                View badge = row(activity.binding.templateRecycler, position).findViewById(R.id.newItem);
                assertEquals(range == 0 ? View.GONE : View.VISIBLE, badge.getVisibility());
            }
        }
    }

    @Test
    public void searchOpensTheCategoryScreenAndAnEmptyQueryHints() {
        MainActivity activity = home();
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        SearchActivity search = follow(activity, SearchActivity.class);
        // The query field is reached as the first child of the content view, so a layout that
        // moves it breaks this lookup.
        EditText field = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        // An empty query only shows the "Enter a keyword" toast and starts no screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter a keyword", ShadowToast.getTextOfLatestToast());

        // A query with a trailing space must still find three templates, with Love Letters first.
        field.setText("love ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CategoryActivity category = follow(search, CategoryActivity.class);
        waitUntil(() -> category.items.size() == 3);
        assertEquals("Love Letters", ((TemplateItem) category.items.get(0)).getTitle());
    }

    @Test
    public void myCreationsListsOnlyMp4FilesOverOneKilobyte() throws Exception {
        // Writes a 2048-byte mp4, a 1024-byte mp4 and a 2048-byte txt before MainActivity starts.
        // Only party.mp4 may be listed, so a file needs the mp4 extension and more than 1024
        // bytes.
        File folder = new File(StorageUtils.getDirectory(app, "VideoOutput"));
        Files.write(new File(folder, "party.mp4").toPath(), new byte[2048]);
        Files.write(new File(folder, "tiny.mp4").toPath(), new byte[1024]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[2048]);
        MainActivity activity = home();
        shadowOf(activity).clickMenuItem(R.id.menu_my_downloads);
        MyCreationActivity creations = follow(activity, MyCreationActivity.class);
        assertEquals(1, creations.videos.size());
        View cell = row(creations.binding.recyclerView, 0);
        assertEquals("party.mp4", ((TextView) cell.findViewById(R.id.thumb_title)).getText().toString());
        // Tapping the cell must start ACTION_VIEW with a content URI rather than a file path.
        cell.performClick();
        Intent view = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void theDrawerOpensTheSettings() {
        MainActivity activity = home();
        // Calls the navigation handler directly with the settings item instead of opening the
        // drawer.
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(R.id.settings));
        SettingsActivity settings = follow(activity, SettingsActivity.class);
        RecyclerView preferences = settings.findViewById(R.id.recycler_view);
        TextView summary = row(preferences, 0).findViewById(android.R.id.summary);
        // The first preference's summary is expected to read 1.0.
        assertEquals("1.0", summary.getText().toString());
    }

    @Test
    public void theThirdBackPressAsksForARating() {
        // Each pass builds a fresh MainActivity as a separate launch. The count must therefore
        // outlast activity instances: the first two back presses finish the activity, and the
        // third keeps it and shows a dialog containing "Love this App?".
        for (int launch = 1; launch <= 3; launch++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.onBackPressed();
            assertEquals(launch < 3, activity.isFinishing());
        }
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Love this App?"));
    }

    @Test
    public void theCopyrightNoticeShowsOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(findText(notice.getWindow().getDecorView(), "Copyright Notification"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Static because the shadowed method is static. It must be set before MainActivity is
         * built, or create returns null.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void anAvailableUpdateStartsAndADownloadedOneOffersARestart() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        ShadowAppUpdateManagerFactory.store = store;
        // A flexible update with version code 2 is available before launch, so the app's update
        // check must bring up the fake's confirmation dialog.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        MainActivity activity = home();
        waitUntil(store::isConfirmationDialogVisible);

        // Simulates acceptance and a completed download. The app must then show a RESTART text in
        // rootLayout, and clicking it must reach the fake's install splash screen.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        waitUntil(() -> findText(activity.binding.rootLayout, "RESTART") != null);
        findText(activity.binding.rootLayout, "RESTART").performClick();
        waitUntil(store::isInstallSplashScreenVisible);
    }

    /**
     * A depth-first search for the first TextView whose text equals the string exactly, returning
     * null if none does. Unlike printTexts, it also looks inside hidden views.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent open(String launchUrl, String data) throws Exception {
        // Reads the handler the app registered with OneSignal from the static
        // notificationOpenedHandler field, then calls it the way an opened notification would.
        Field registered = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        registered.setAccessible(true);
        // Overrides only the launch URL and the additional data, which are the two values the
        // routing checks below depend on.
        OSNotification notification = new OSNotification() {
            @Override
            public String getLaunchURL() {
                return launchUrl;
            }

            @Override
            public JSONObject getAdditionalData() {
                try {
                    // Null data gives null additional data, as for a notification without any.
                    // Malformed JSON fails the test.
                    return data == null ? null : new JSONObject(data);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        ((OneSignal.OSNotificationOpenedHandler) registered.get(null)).notificationOpened(
                new OSNotificationOpenedResult(notification, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        // Returns the next activity the application started, which Robolectric records in place of
        // launching it.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachNotificationKindOpensItsScreen() throws Exception {
        // A non-empty launch URL must open a plain ACTION_VIEW on that same address.
        Intent link = open("https://templates.example/offer", null);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://templates.example/offer", link.getDataString());

        // With no launch URL and with catName and id in the data, the handler must prefix the
        // relative links with the server's base URL; for example, files/neon.mp4 becomes baseUrl
        // plus files/neon.mp4. The preview built from that intent is then titled Neon Nights.
        Intent direct = open(null, "{\"catName\":\"direct\",\"id\":\"4\",\"title\":\"Neon Nights\","
                + "\"video_link\":\"files/neon.mp4\",\"thumb_link\":\"files/neon.png\"}");
        assertEquals(baseUrl + "files/neon.mp4", direct.getStringExtra("video_link"));
        assertEquals(baseUrl + "files/neon.png", direct.getStringExtra("thumbLink"));
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class, direct).setup().get();
        assertEquals("Neon Nights", preview.getSupportActionBar().getTitle());

        // An empty launch URL counts as none, and catName alone must open CategoryActivity with
        // the name in tag_search.
        Intent category = open("", "{\"catName\":\"Birthday\"}");
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Birthday", category.getStringExtra("tag_search"));

        // Data the handler does not recognise must restart MainActivity in a cleared task.
        Intent main = open(null, "{\"type\":\"x\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void filledNativeAdsArePlacedAsTheCodePlacesThem() {
        // Turns native ad fill on for this test only; setUp turns it off again before the next
        // one.
        AdRequest.setTestFill(true);
        // As on a first start, no remote config defaults are stored yet.
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap()));
        MainActivity activity = home();
        // The ad container must gain exactly one child, and the template list must come to hold at
        // least one NativeAd.
        waitUntil(() -> activity.binding.adContainer.getChildCount() == 1);
        waitUntil(() -> activity.items.stream().anyMatch(item -> item instanceof NativeAd));

        // Scrolling to row 10 loads the second page. A size of 15 is two more than the 13 seen
        // without ads, and position 13 must hold a NativeAd.
        activity.binding.templateRecycler.scrollToPosition(10);
        waitUntil(() -> activity.items.size() == 15);
        NativeAd ad = (NativeAd) activity.items.get(13);
        assertEquals("Stand-in ad 3", ad.getHeadline());
        View row = row(activity.binding.templateRecycler, 13);
        assertEquals("Stand-in ad 3", ((TextView) row.findViewById(R.id.ad_headline)).getText().toString());
        // The ad row's price view is expected to be INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ad_price).getVisibility());
    }
}
