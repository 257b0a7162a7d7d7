/*
 * Tests drive the music picker, the video editor and the status saver screens against a local HTTP
 * server started by Host. Each test builds an activity and uses waitUntil so that asynchronous
 * loads can reach the adapters before it clicks rows or dispatches touches. It then checks the
 * rows, toasts, dialogs and the activity result. The static VideoEditorActivity.selectedMusicPath
 * carries the picked track from the picker to the editor, so setUp clears it before each test. A
 * ShadowMediaPlayer media info must be registered for a track URL before its row is tapped,
 * because the shadow player otherwise has nothing to report for that source.
 */
package apps.maxx.multimedia.atomx.activity;

import static apps.maxx.multimedia.atomx.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apps.maxx.multimedia.atomx.Host;
import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.jaygoo.widget.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import garteto.TemplateItem;

@RunWith(RobolectricTestRunner.class)
public class MusicScreensTest {
    /**
     * Root URL of the local server, used as a prefix for relative paths such as
     * files/dance-floor.mp3.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // A fresh server is started before every test. The second test depends on a later call to
        // this method bringing the client back to a reachable server after it pointed the client
        // at a closed port.
        baseUrl = Host.startServer();
        // Cleared so that a path left by an earlier test cannot satisfy a later assertion on the
        // picked track.
        VideoEditorActivity.selectedMusicPath = null;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void popularSearchesPicksTrimsAndHandsOnASong() throws Exception {
        Activity activity = Robolectric.buildActivity(MusicSelectionActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView songs = activity.findViewById(R.id.songList);
        RecyclerView categories = activity.findViewById(R.id.musicCategoryList);
        // Both lists fill asynchronously from the server, so the test waits until both adapters
        // exist and each holds three rows before reading any row.
        waitUntil(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 3
                && categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        assertEquals("Morning Light", rowText(songs, 0));
        assertEquals("Latest", rowText(categories, 0));

        EditText search = activity.findViewById(R.id.searchField);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter a keyword", ShadowToast.getTextOfLatestToast());
        assertEquals(3, songs.getAdapter().getItemCount());
        search.setText("moon");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The lowercase keyword "moon" matches the single song "Moonlit", so the match ignores
        // case.
        waitUntil(() -> songs.getAdapter().getItemCount() == 1);
        // Lays the list out at 1000 by 1000 so the rows bound after the data change get view
        // holders that rowText can read.
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 1000);
        assertEquals("Moonlit", rowText(songs, 0));
        search.setText("Party");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> songs.getAdapter().getItemCount() == 2);
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 1000);
        assertEquals("Dance Floor", rowText(songs, 0));

        String url = baseUrl + "files/dance-floor.mp3";
        // Registers a 30000 ms duration with no preparation delay for this source, so the preview
        // player in the trim dialog can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Dance Floor", ((TextView) dialog.findViewById(R.id.music_title)).getText().toString());

        RangeSeekBar range = dialog.findViewById(R.id.rangeSeekBar);
        // Gives the seek bar a width of 1000 px so that the touch x coordinates below fall inside
        // its track.
        range.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 990, 50, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, 50, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 50, 0));

        // Selecting trims the audio and finishes the picker; the trim runs asynchronously, hence
        // the wait for isFinishing.
        dialog.findViewById(R.id.selectBtn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File trimmed = new File(VideoEditorActivity.selectedMusicPath);
        // The full download is expected under .tempSound as title-hash.mp3, for example "Dance
        // Floor-" + url.hashCode() + ".mp3".
        File full = new File(activity.getCacheDir(), ".tempSound/Dance Floor-" + url.hashCode() + ".mp3");
        assertTrue(trimmed.getName().startsWith("trimmedAudio"));
        // The lower bound ensures real audio was written, and the upper bound ensures the cut took
        // effect.
        assertTrue(trimmed.length() > 1000);
        assertTrue(trimmed.length() < full.length() * 0.6);
    }

    /** An address on this machine where nothing listens. */
    private static String deadUrl() throws IOException {
        // Port 0 lets the system pick a free port. Try-with-resources closes the socket before the
        // URL is used, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void aSearchAfterAFailedLoadFindsSongsAndEachPreviewIsReleased() throws Exception {
        // The client is pointed at a closed port so the first loads fail; this test does not
        // restore the property itself.
        System.setProperty(APIClient.BASE_URL_PROPERTY, deadUrl());
        ActivityController<MusicSelectionActivity> controller = Robolectric.buildActivity(MusicSelectionActivity.class).setup();
        Activity activity = controller.get();
        // The progress view going away signals that the failed load has finished.
        waitUntil(() -> activity.findViewById(R.id.songProgress).getVisibility() == View.GONE);
        // The return value is unused; baseUrl from setUp is used for the media sources below.
        Host.startServer();
        EditText search = activity.findViewById(R.id.searchField);
        search.setText("Party");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView songs = activity.findViewById(R.id.songList);
        waitUntil(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 2);

        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from now on, in creation order, so each preview's
        // final state can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (String name : new String[]{"dance-floor", "night-drive"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(baseUrl + "files/" + name + ".mp3")),
                    new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 1000);
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Tearing the activity down releases the preview that is still open.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void aDeviceTrackPickedIsHandedOn() {
        // The fake provider answers any query on the "media" authority with one title and path
        // row, whatever the selection. MatrixCursor.addRow requires exactly as many values as
        // columns, so the activity must request exactly two columns.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{"Field Recording", "/sdcard/Music/field.mp3"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        Activity activity = Robolectric.buildActivity(MusicSelectionActivity.class).setup().get();
        // The device tracks are expected as a ListView that is the first child of the pager.
        ListView list = (ListView) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Field Recording", list.getAdapter().getItem(0));
        // A null view is passed; only position 0 matters to the click handler.
        list.performItemClick(null, 0, 0);
        assertEquals("/sdcard/Music/field.mp3", VideoEditorActivity.selectedMusicPath);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEditorShowsTheChosenTrack() {
        TemplateItem template = new TemplateItem();
        template.setTitle("Golden Hour");
        // The template travels as the "template" extra, and its title is shown on the editor.
        Activity editor = Robolectric.buildActivity(VideoEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class).putExtra("template", template))
                .setup().get();
        assertEquals("Golden Hour", ((TextView) editor.findViewById(R.id.template_title)).getText().toString());
        editor.findViewById(R.id.choose_music).performClick();
        // Choosing music must start the picker for a result, not as a plain activity.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MusicSelectionActivity.class.getName(), started.getComponent().getClassName());

        // Stands in for the picker by setting the shared static path and delivering RESULT_OK with
        // no data; the editor shows only the file name.
        VideoEditorActivity.selectedMusicPath = "/cache/.tempSound/trimmedAudio1.mp3";
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("trimmedAudio1.mp3", ((TextView) editor.findViewById(R.id.music_name)).getText().toString());
    }

    @Test
    public void theStatusSaverListsStatusesAndSavesATappedOne() throws Exception {
        // Robolectric backs external storage with a temporary directory, so the test can create
        // the statuses folder itself.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.write(new File(statuses, "sunset.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "clip.mp4").toPath(), new byte[]{4, 5});
        Activity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ListView images = (ListView) pager.getChildAt(0);
        assertEquals(1, images.getAdapter().getCount());
        assertEquals("sunset.jpg", images.getAdapter().getItem(0));
        assertEquals("clip.mp4", ((ListView) pager.getChildAt(1)).getAdapter().getItem(0));

        // Tapping an image copies it into StatusSaver under the app's external files directory;
        // the length of 3 matches the three bytes written.
        images.performItemClick(null, 0, 0);
        File saved = new File(activity.getExternalFilesDir(null), "StatusSaver/sunset.jpg");
        assertEquals(3, saved.length());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to"));
    }
}
