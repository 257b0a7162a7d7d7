/*
 * View binding for activity_my_creation. It is inflated without a parent, and its toolbar, refresh
 * container, list and ad container are looked up once in the constructor and kept in final fields.
 */
package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.maxx.multimedia.atomx.R;

/**
 * View binding of activity_my_creation.
 */
public final class ActivityMyCreationBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    private ActivityMyCreationBinding(View root) {
        // The cast requires a LinearLayout root, and getRoot() returns this same view for
        // setContentView.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyCreationBinding inflate(LayoutInflater inflater) {
        return new ActivityMyCreationBinding(inflater.inflate(R.layout.activity_my_creation, null, false));
    }
}
