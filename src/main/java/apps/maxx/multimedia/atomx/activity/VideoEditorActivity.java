/*
 * Shows the chosen template and collects a music choice. The choose button starts
 * MusicSelectionActivity for a result, and the music screens write the chosen path into the static
 * selectedMusicPath. onActivityResult shows that file's name only when the request was PICK_MUSIC,
 * the result RESULT_OK and a path has been set.
 */
package apps.maxx.multimedia.atomx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apps.maxx.multimedia.atomx.R;

import java.io.File;

import garteto.TemplateItem;

/**
 * The editor of a template (the "template" extra): it shows the template's title and lets the
 * user choose its music.
 */
public class VideoEditorActivity extends AppCompatActivity {
    /**
     * The chosen track's path, set by the music screens before they finish with RESULT_OK.
     */
    public static String selectedMusicPath;
    private static final int PICK_MUSIC = 1;
    private TextView musicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        // The intent must carry a TemplateItem under "template"; both the cast and getTitle rely
        // on it.
        TemplateItem template = (TemplateItem) getIntent().getSerializableExtra("template");
        ((TextView) findViewById(R.id.template_title)).setText(template.getTitle());
        musicName = findViewById(R.id.music_name);
        findViewById(R.id.choose_music).setOnClickListener(v ->
                startActivityForResult(new Intent(this, MusicSelectionActivity.class), PICK_MUSIC));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_MUSIC && resultCode == RESULT_OK && selectedMusicPath != null) {
            // Only the last path segment is shown, so "/sdcard/Music/track.mp3" gives "track.mp3".
            musicName.setText(new File(selectedMusicPath).getName());
        }
    }
}
