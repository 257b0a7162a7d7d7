package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import apps.maxx.multimedia.atomx.R;

/**
 * View binding of activity_favourite: b the ad container, c the empty view, d the favourites, e
 * the toolbar; b() the root.
 */
public final class FavouriteBinding {
    private final LinearLayout a;
    public final FrameLayout b;
    public final TextView c;
    public final RecyclerView d;
    public final Toolbar e;

    private FavouriteBinding(View root) {
        a = (LinearLayout) root;
        b = root.findViewById(R.id.adContainer);
        c = root.findViewById(R.id.emptyView);
        d = root.findViewById(R.id.templateRecycler);
        e = root.findViewById(R.id.toolbar);
    }

    public LinearLayout b() {
        return a;
    }

    public static FavouriteBinding c(LayoutInflater inflater) {
        return new FavouriteBinding(inflater.inflate(R.layout.activity_favourite, null, false));
    }
}
