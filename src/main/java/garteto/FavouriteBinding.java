/*
 * Binds the favourites screen by looking each view up once in the inflated tree, so callers reach
 * the views through final fields instead of repeated findViewById calls. A caller creates it
 * through inflate and attaches getRoot itself.
 */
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
 * View binding of activity_favourite: a toolbar over the favourites, and the ad container.
 */
public final class FavouriteBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView emptyView;
    public final RecyclerView templateRecycler;
    public final Toolbar toolbar;

    private FavouriteBinding(View root) {
        // The root of activity_favourite must be a LinearLayout, or this cast throws
        // ClassCastException.
        rootView = (LinearLayout) root;
        adContainer = root.findViewById(R.id.adContainer);
        emptyView = root.findViewById(R.id.emptyView);
        templateRecycler = root.findViewById(R.id.templateRecycler);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FavouriteBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout attributes have no parent to apply
        // to until the caller attaches getRoot.
        return new FavouriteBinding(inflater.inflate(R.layout.activity_favourite, null, false));
    }
}
