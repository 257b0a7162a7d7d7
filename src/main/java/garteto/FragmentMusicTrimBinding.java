/*
 * Binds the music-trim fragment by looking up its lists, progress bar, empty text and search field
 * once, and exposes them as final fields. The inflate method matches the usual fragment signature,
 * so a caller can pass the container and decide whether to attach.
 */
package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;

/**
 * View binding of fragment_music_trim: the music categories over the search field and the songs.
 */
public final class FragmentMusicTrimBinding {
    private final LinearLayout rootView;
    public final RecyclerView musicCategoryList;
    public final TextView songEmptyView;
    public final ProgressBar songProgress;
    public final RecyclerView songList;
    public final EditText searchField;

    private FragmentMusicTrimBinding(View root) {
        // The root of fragment_music_trim must be a LinearLayout, or this cast throws
        // ClassCastException.
        rootView = (LinearLayout) root;
        musicCategoryList = root.findViewById(R.id.musicCategoryList);
        songEmptyView = root.findViewById(R.id.songEmptyView);
        songProgress = root.findViewById(R.id.songProgress);
        songList = root.findViewById(R.id.songList);
        searchField = root.findViewById(R.id.searchField);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMusicTrimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still creates layout params from
        // the parent's type, while adding the view stays under the flag's control.
        View root = inflater.inflate(R.layout.fragment_music_trim, parent, false);
        // With attachToParent true, the parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMusicTrimBinding(root);
    }
}
