/*
 * Binds a list of absolute video paths to item_thumb cells. Binding builds a File from the path,
 * shows the file name and has Glide decode a frame into the thumbnail. A tap turns the same File
 * into a content URI and hands it to an app that handles video/mp4. The list is held by reference,
 * so callers change it and notify the adapter themselves.
 */
package garteto;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One cell per saved video: its first frame and its name. Tapping one opens it in a video
 * player.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<String> videos;

    public VideoAdapter(Context context, ArrayList<String> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File video = new File(videos.get(position));
        ((TextView) holder.itemView.findViewById(R.id.thumb_title)).setText(video.getName());
        // Glide loads a video File as a still frame off the main thread. A new load into the same
        // ImageView cancels the old one, so recycled cells do not show a stale frame.
        Glide.with(context).load(video).into((ImageView) holder.itemView.findViewById(R.id.thumb_view));
        holder.itemView.setOnClickListener(v -> {
            // The authority, the package name plus ".files", must match the FileProvider authority
            // in the manifest, and the file must lie under a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException. FLAG_GRANT_READ_URI_PERMISSION lets
            // the receiving player open the URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", video), "video/mp4")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
