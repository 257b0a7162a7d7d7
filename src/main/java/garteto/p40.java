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
 * View binding of fragment_music_trim: b the music categories, c the empty view, d the progress,
 * e the songs, f the search field; b() the root.
 */
public final class p40 {
    private final LinearLayout a;
    public final RecyclerView b;
    public final TextView c;
    public final ProgressBar d;
    public final RecyclerView e;
    public final EditText f;

    private p40(View root) {
        a = (LinearLayout) root;
        b = root.findViewById(R.id.musicCategoryList);
        c = root.findViewById(R.id.songEmptyView);
        d = root.findViewById(R.id.songProgress);
        e = root.findViewById(R.id.songList);
        f = root.findViewById(R.id.searchField);
    }

    public LinearLayout b() {
        return a;
    }

    public static p40 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new p40(root);
    }
}
