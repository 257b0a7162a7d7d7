/*
 * Displays one template and hands it on to the editor. onCreate first resolves the TemplateItem,
 * either the serialized "template" extra or one rebuilt by fromNotification from flat string
 * extras. It then fills the toolbar title, thumbnail, favourite icon and looping video from that
 * one object. The same object goes into the intent that starts VideoEditorActivity, so the editor
 * gets exactly what the preview showed.
 */
package apps.maxx.multimedia.atomx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import apps.maxx.multimedia.atomx.R;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.Objects;

import garteto.TemplateItem;

/**
 * Shows a template, from the "template" extra or from a notification's extras: its title,
 * thumbnail, video and favourite state. "Use this template" opens the editor with it.
 */
public class PreviewTemplateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Serializable extra = getIntent().getSerializableExtra("template");
        // Anything other than a TemplateItem, including a missing extra, falls back to the
        // notification extras, so template is never null below.
        TemplateItem template = extra instanceof TemplateItem ? (TemplateItem) extra : fromNotification(getIntent());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(template.getTitle());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Glide.with(this).load(template.getThumbUrl()).into((ImageView) findViewById(R.id.thumb_view));
        ((ImageView) findViewById(R.id.favourite)).setImageResource(
                template.isFavourite() ? R.drawable.atom_like : R.drawable.atom_like_outline);
        VideoView video = findViewById(R.id.video_view);
        video.setVideoURI(Uri.parse(template.getVideoUrl()));
        // Looping is set on the MediaPlayer passed to the prepared callback, because that player
        // only exists once the video is prepared.
        video.setOnPreparedListener(player -> player.setLooping(true));
        video.start();

        findViewById(R.id.use_template).setOnClickListener(v ->
                startActivity(new Intent(this, VideoEditorActivity.class).putExtra("template", template)));
    }

    /**
     * The template a notification names, from the extras AtomXApp puts on its intent.
     */
    private static TemplateItem fromNotification(Intent intent) {
        // Fields that have no matching extra keep whatever the new TemplateItem starts with, and
        // getStringExtra gives null for every missing key.
        TemplateItem template = new TemplateItem();
        template.setId(intent.getStringExtra("id"));
        template.setTitle(intent.getStringExtra("videoTitle"));
        template.setViews(intent.getStringExtra("views"));
        template.setType(intent.getStringExtra("templateType"));
        template.setVideoUrl(intent.getStringExtra("video_link"));
        template.setZipUrl(intent.getStringExtra("zip_link"));
        template.setThumbUrl(intent.getStringExtra("thumbLink"));
        return template;
    }
}
