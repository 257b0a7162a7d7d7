/*
 * View binding for activity_category. inflate creates the tree without a parent, and the
 * constructor finds the ad container, empty view, template list, refresh container and toolbar
 * once, so the screen reads them as fields.
 */
package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.maxx.multimedia.atomx.R;

/**
 * View binding of activity_category: a toolbar over the templates, and the ad container.
 */
public final class CategoryBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView emptyView;
    public final RecyclerView templateRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    private CategoryBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws.
        rootView = (LinearLayout) root;
        adContainer = root.findViewById(R.id.adContainer);
        emptyView = root.findViewById(R.id.emptyView);
        templateRecycler = root.findViewById(R.id.templateRecycler);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryBinding inflate(LayoutInflater inflater) {
        // Attaching is left to the caller, as with the other bindings.
        return new CategoryBinding(inflater.inflate(R.layout.activity_category, null, false));
    }
}
