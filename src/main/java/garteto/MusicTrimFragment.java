/*
 * Lets the user pick a song from a server catalogue, preview it and choose a start and end on a
 * range bar in a full-screen dialog, then downloads the song to the cache and cuts that span with
 * FFmpeg. onViewCreated builds the dialog and requests the categories and the "Latest" song list.
 * A song click sets up one MediaPlayer and the range bar. The select button downloads the file if
 * it is not cached, then calls trimAudio, whose success hands the output path to
 * VideoEditorActivity and finishes the activity. startMs and endMs are shared by the range
 * listener, the preview checker and the trim step.
 */
package garteto;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;
import apps.maxx.multimedia.atomx.activity.VideoEditorActivity;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicTrimFragment extends Fragment {

    private Activity activity;
    FragmentMusicTrimBinding binding;
    ArrayList<Song> songs;
    SongAdapter songAdapter;
    Runnable seekRunnable;
    Handler handler;
    RangeSeekBar rangeSeekBar;
    TextView titleView, durationView;
    ImageView playPauseButton;
    MaterialButton selectButton, cancelButton;
    Dialog dialog;
    ProgressBar progressBar;
    MediaPlayer player;
    /**
     * Trim window in milliseconds. A song click resets it to 0 and the song duration, user drags
     * update it, and both the playback checker and the trim step read it.
     */
    int startMs = 0;
    int endMs = 0;
    /**
     * Set when a category is tapped but only recorded; each load gets its category name passed in
     * directly.
     */
    private String selectedCategory = "Latest";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMusicTrimBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // setupDialog has to run before any song click, because the click handler writes to the
        // dialog's views and shows it.
        setupDialog();
        songs = new ArrayList<>();
        // This adapter only serves the clear-and-notify before a reload; each successful load
        // replaces it with a new adapter over the same list.
        songAdapter = new SongAdapter(activity, songs);

       loadCategories();

        // Reacts only to the keyboard's search key; other actions return false so default handling
        // runs. A non-empty query clears the list first, because loadSongs appends to it.
        binding.searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = binding.searchField.getText().toString();
                if (!query.isEmpty()) {
                    songs.clear();
                    songAdapter.notifyDataSetChanged();
                    loadSongs(query);
                } else {
                    Toast.makeText(activity, R.string.enter_keyword, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });

        // The main-looper handler drives the preview checker. It exists before any song can be
        // clicked, because songs only arrive after the asynchronous load.
        handler = new Handler(Looper.getMainLooper());
        binding.songList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The first load uses the "Latest" category name, matching the initial value of
        // selectedCategory.
        loadSongs("Latest");
    }

    /**
     * Requests the categories for this app id and shows them in a horizontal grid of one row. A
     * failed request leaves the strip empty and shows no message.
     */
    private void loadCategories() {
        ArrayList<MusicCategory> categories = new ArrayList<>();

        JsonObject map = new JsonObject();
        map.addProperty("app", "apps.maxx.multimedia.atomx");
        APIClient.getInterface().getMusicCategory( map).enqueue(new Callback<MusicCategoryResponse>() {
            @Override
            public void onResponse(Call<MusicCategoryResponse> call, Response<MusicCategoryResponse> response) {
                if ((response.isSuccessful()) && (response.body() != null)) {

                    // Copies the name, thumbnail and id of each response item into fresh
                    // MusicCategory objects.
                    for (int i = 0; i<response.body().categories.size();i++){
                        MusicCategory category = new MusicCategory();
                        category.setName(response.body().categories.get(i).getName());
                        category.setThumb(response.body().categories.get(i).getThumb());
                        category.setId(response.body().categories.get(i).getId());
                        categories.add(category);
                    }

                    MusicCategoryAdapter categoryAdapter = new MusicCategoryAdapter(activity, categories);
                    binding.musicCategoryList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    binding.musicCategoryList.setAdapter(categoryAdapter);

                    // Tapping a category clears the current songs and loads that category's songs
                    // by name.
                    categoryAdapter.setOnItemClickListener((position, list) -> {
                        // Reload the song list for the selected category
                        selectedCategory = list.get(position).getName();
                        songs.clear();
                        songAdapter.notifyDataSetChanged();
                        loadSongs(selectedCategory);
                    });

                }
            }

            @Override
            public void onFailure(Call<MusicCategoryResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Shows the spinner and requests songs for a category name or search term. Results are
     * appended to songs, so callers clear the list first. The click handler set here carries the
     * whole preview-and-trim flow.
     */
    public void loadSongs(String songName) {
        binding.songProgress.setVisibility(View.VISIBLE);
        JsonObject map = new JsonObject();
        map.addProperty("app", "apps.maxx.multimedia.atomx");
        map.addProperty("cat", songName);
        APIClient.getInterface().getAllSongs( map)
                .enqueue(new Callback<List<Song>>() {
                    @Override
                    public void onResponse(Call<List<Song>> call, Response<List<Song>> response) {

                        if ((response.isSuccessful()) && (response.body() != null)) {

                            // Each song's index is its position in this response, and its duration
                            // is fixed at "30000". So every range bar spans 0 to 30000 ms, and the
                            // duration label reads "00:30".
                            for (int i=0;i<response.body().size();i++) {
                                Song song = new Song();
                                song.setUrl(response.body().get(i).getUrl());
                                song.setIndex(i);
                                song.setDuration("30000");
                                song.setTitle(response.body().get(i).getTitle());

                                songs.add(song);
                            }

                            binding.songProgress.setVisibility(View.GONE);

                            // Each response creates a new adapter over the same list and attaches
                            // the click listener to it.
                            songAdapter = new SongAdapter(activity, songs);
                            binding.songList.setAdapter(songAdapter);

                            songAdapter.setOnSongClickListener((position, itemView) -> {
                                // Stop the checker and release the player of an earlier click so
                                // two songs never play together.
                                if (player != null) {
                                    handler.removeCallbacks(seekRunnable);
                                    player.release();
                                    playPauseButton.setImageResource(R.drawable.atom_play);
                                }

                                titleView.setText(songs.get(position).getTitle());
                                durationView.setText(formatTimeAuto(Long.parseLong(songs.get(position).getDuration())));

                                // The range and both thumbs start at the full span, and startMs
                                // and endMs are reset to match. Selecting without dragging
                                // therefore trims the whole 30 s.
                                rangeSeekBar.setRange(0, Float.parseFloat(songs.get(position).getDuration()));
                                rangeSeekBar.setProgress(0, Float.parseFloat(songs.get(position).getDuration()));
                                startMs = 0;
                                endMs = Integer.parseInt(songs.get(position).getDuration());
                                rangeSeekBar.getLeftSeekBar().setIndicatorText(formatTimeAuto(startMs));
                                rangeSeekBar.getRightSeekBar().setIndicatorText(formatTimeAuto(endMs));

                                // Only drags by the user change the window. The player seeks to
                                // the new left thumb so the preview starts there. Float values are
                                // truncated, so 12345.8 becomes 12345 ms.
                                rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                                    @Override
                                    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                                        if (isFromUser) {
                                            player.seekTo((int) leftValue);
                                            startMs = (int) leftValue;
                                            endMs = (int) rightValue;
                                            rangeSeekBar.getLeftSeekBar().setIndicatorText(formatTimeAuto(startMs));
                                            rangeSeekBar.getRightSeekBar().setIndicatorText(formatTimeAuto(endMs));
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                                    }

                                    @Override
                                    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                                    }
                                });

                                // One player is created per clicked song; the one from the
                                // previous click was released above.
                                player = new MediaPlayer();

                                progressBar.setVisibility(View.VISIBLE);

                                // Preparation runs in the background, and the dialog's spinner
                                // stays visible until onPrepared. A bad data source shows a toast
                                // and returns before the dialog opens.
                                try {
                                    player.setDataSource(activity, Uri.parse(songs.get(position).getUrl()));
                                    player.prepareAsync();
                                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mediaPlayer) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                dialog.show();

                                // Cancel only pauses playback. The player stays alive, and the
                                // next song click releases it.
                                cancelButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    pausePlayer();
                                });

                                selectButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    // Downloads and trim outputs share the ".tempSound" folder
                                    // under the app cache directory, which is created on first
                                    // use.
                                    String tempDirectory = activity.getCacheDir() + "/.tempSound";
                                    File tempDirectoryFile = new File(tempDirectory);
                                    if (!tempDirectoryFile.exists()) {
                                        tempDirectoryFile.mkdirs();
                                    }

                                    // The cache file is keyed by title and the hash of the song's
                                    // address. An existing file skips the download.
                                    String audioFileName = audioFileName(songs.get(position).getTitle() + "-" + songs.get(position).getUrl().hashCode());
                                    String audioFilePath = new File(tempDirectory, audioFileName).getAbsolutePath();
                                    File audioFile = new File(audioFilePath);

                                    if (!audioFile.exists()) {
                                        // The download dialog can't be cancelled and shows a
                                        // horizontal bar from 0 to 100.
                                        ProgressDialog progressDialog = new ProgressDialog(activity);
                                        progressDialog.setMessage("Downloading");
                                        progressDialog.setCancelable(false);
                                        progressDialog.setProgress(0);
                                        progressDialog.setMax(100);
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        progressDialog.show();

                                        Downloader.download(songs.get(position).getUrl(), tempDirectory, audioFileName).build()
                                                .setOnProgressListener(new OnProgressListener() {
                                                    @Override
                                                    public void onProgress(Progress progress) {
                                                        long currentBytes = progress.currentBytes;
                                                        long totalBytes = progress.totalBytes;
                                                        // Percentage from byte counts: for example, 512000
                                                        // of 2048000 bytes gives 25.
                                                        long progressPercent = (currentBytes * 100) / totalBytes;
                                                        progressDialog.setProgress((int) progressPercent);
                                                    }
                                                })
                                                .start(new OnDownloadListener() {
                                                    @Override
                                                    public void onError(DownloadError error) {
                                                        // On a download error the progress dialog is closed,
                                                        // the activity is closed and a toast is shown.
                                                        progressDialog.dismiss();
                                                        activity.finish();
                                                        activity.onBackPressed();
                                                        Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onDownloadComplete() {
                                                        progressDialog.dismiss();
                                                        // The trim length is the window size. For example,
                                                        // startMs 5000 and endMs 20000 give 15000 ms, passed
                                                        // to trimAudio as "00:00:15". Playback is paused
                                                        // first.
                                                        int duration = endMs - startMs;
                                                        player.pause();

                                                        // The current system time in the output name gives
                                                        // each trim its own file.
                                                        trimAudio(audioFilePath, formatTime(startMs), formatTime(duration),
                                                                tempDirectory + "/trimmedAudio" + System.currentTimeMillis() + ".mp3");
                                                    }
                                                });
                                    } else {
                                        // When the file is already cached, the same window
                                        // arithmetic is used without downloading.
                                        int duration = endMs - startMs;
                                        player.pause();

                                        trimAudio(audioFilePath, formatTime(startMs), formatTime(duration),
                                                tempDirectory + "/trimmedAudio" + System.currentTimeMillis() + ".mp3");
                                    }
                                });
                            });

                            // After each successful load, the empty view is shown or hidden by
                            // list size.
                            if (songs.size() == 0) {
                                binding.songEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.songEmptyView.setVisibility(View.GONE);
                            }
                        } else {
                            binding.songProgress.setVisibility(View.GONE);
                            // The "" + prefix turns a null message into the text "null" instead of
                            // passing null.
                            Toast.makeText(activity, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Song>> call, Throwable t) {
                        binding.songProgress.setVisibility(View.GONE);
                        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the trim dialog once and caches its views in fields. The window is full screen with a
     * transparent background, so the layout draws its own frame.
     */
    private void setupDialog() {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_audio_cut);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        rangeSeekBar = dialog.findViewById(R.id.rangeSeekBar);
        titleView = dialog.findViewById(R.id.music_title);
        durationView = dialog.findViewById(R.id.music_duration);
        durationView.setText("00:00");
        playPauseButton = dialog.findViewById(R.id.dl_playpause);
        cancelButton = dialog.findViewById(R.id.cancelBtn);
        selectButton = dialog.findViewById(R.id.selectBtn);
        progressBar = dialog.findViewById(R.id.progressBarMusic);

        // Toggles the current player. Before any song click the player is null, and a tap does
        // nothing.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    if (!player.isPlaying()) {
                        player.start();
                        playPauseButton.setImageResource(R.drawable.atom_pause);
                        // A new checker is created each time playback starts and stored in
                        // seekRunnable, so removeCallbacks targets the latest one.
                        seekRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Every 500 ms this updates the time label. Once playback passes
                                // endMs, it pauses, resets the icon and rewinds to startMs, so the
                                // next play starts at the window's start. For example, with endMs
                                // 20000, a check at 20300 stops playback.
                                durationView.setText(formatTimeAuto(player.getCurrentPosition()));
                                int currentPosition = player.getCurrentPosition();

                                if (currentPosition > endMs) {
                                    player.pause();
                                    playPauseButton.setImageResource(R.drawable.atom_play);
                                    handler.removeCallbacks(seekRunnable);
                                    player.seekTo(startMs);
                                } else {
                                    handler.postDelayed(this, 500);
                                }
                            }
                        };
                        handler.postDelayed(seekRunnable, 500);
                    } else {
                        handler.removeCallbacks(seekRunnable);
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.atom_play);
                    }
                }
            }
        });

    }

    /**
     * Replaces '/', '\\' and NUL with '_' so a title can't name a subfolder. For example,
     * "Rock/Pop-812" becomes "Rock_Pop-812.mp3", and a null title becomes "null.mp3".
     */
    private static String audioFileName(String title) {
        String name = String.valueOf(title).replace('/', '_').replace('\\', '_').replace('\0', '_');
        return name + ".mp3";
    }

    /**
     * Always resets the icon and stops the checker, but pauses only when a player exists and is
     * playing.
     */
    private void pausePlayer() {
        handler.removeCallbacks(seekRunnable);
        playPauseButton.setImageResource(R.drawable.atom_play);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and removing the checker together keeps a pending tick from reading
        // a released player.
        if (player != null) {
            handler.removeCallbacks(seekRunnable);
            player.release();
        }
    }

    /**
     * Casts to int and drops the milliseconds, adding an hours field only when it is non-zero. For
     * example, 30000 gives "00:30" and 3723000 gives "01:02:03".
     */
    public String formatTimeAuto(long milliseconds) {
        int milliseconds2 = (int) milliseconds;
        int hours = milliseconds2 / 3600000;
        int minutes = (milliseconds2 / 60000) % 60;
        int seconds = (milliseconds2 % 60000) / 1000;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Always produces three fields for FFmpeg time arguments. For example, 5500 gives "00:00:05",
     * dropping the half second.
     */
    public String formatTime(long milliseconds) {
        int milliseconds2 = (int) milliseconds;
        int hours = milliseconds2 / 3600000;
        int minutes = (milliseconds2 / 60000) % 60;
        int seconds = (milliseconds2 % 60000) / 1000;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public void trimAudio(String inputPath, String startTime, String duration, String outputPath) {
        // Putting -ss before -i seeks in the input, -t limits the output length, and "-c copy"
        // copies the streams without re-encoding.
        String[] command = new String[]{
                "-ss", "" + startTime,
                "-i", inputPath,
                "-t", "" + duration,
                "-c", "copy",
                outputPath
        };
        Log.d("ParsingErrorCheck", "" + Arrays.asList(command));

        // Runs asynchronously. On success, the output path goes into VideoEditorActivity's static
        // field, the result is set to OK and the activity finishes. Any other return code leaves
        // the screen as it is.
        FFmpeg.executeAsync(command, (executionId, returnCode) -> {
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                VideoEditorActivity.selectedMusicPath = outputPath;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });

        // Registers a global FFmpeg statistics callback that logs each update under the "FFMPEG"
        // tag.
        Config.enableStatisticsCallback(MusicTrimFragment::logStatistics);
    }

    private static void logStatistics(Statistics statistics) {
        final String FFMPEG_TAG = "FFMPEG";
        Log.d(FFMPEG_TAG, "apply: " + statistics);
    }


}
