/*
 * Shows song titles in the platform's simple_list_item_1 rows and forwards taps to a single
 * OnSongClickListener. The adapter holds the caller's list itself, so adding songs there and then
 * notifying the adapter updates the rows. While no listener is set, taps are ignored.
 */
package garteto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The song rows, each showing a title; a tap reports its position and row.
 */
public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Song> songs;
    private OnSongClickListener listener;

    public SongAdapter(Context context, ArrayList<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    public void setOnSongClickListener(OnSongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a single TextView, which onBindViewHolder casts
        // itemView to.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(songs.get(position).getTitle());
        // The position is read when the row is tapped, not when it is bound, so a row that moved
        // since binding reports where it is now. The row view is passed along too.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSongClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public interface OnSongClickListener {
        void onSongClick(int position, View itemView);
    }
}
