/*
 * Hand-written view binding for activity_main. inflate builds the view tree without a parent, and
 * the constructor looks up each child once. Callers then reach the views through the fields and
 * pass getRoot() to setContentView.
 */
package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.maxx.multimedia.atomx.R;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main: the drawer around the home screen.
 */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    /**
     * The same object as rootView, exposed under its role in the layout.
     */
    public final DrawerLayout drawerLayout;
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final NavigationView navigationView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView templateRecycler;
    public final RecyclerView categoryRecycler;
    public final TextView emptyView;
    public final FrameLayout adContainer;

    private ActivityMainBinding(View root) {
        // The cast requires the layout's root element to be a DrawerLayout; any other root type
        // throws ClassCastException here.
        rootView = (DrawerLayout) root;
        drawerLayout = rootView;
        // findViewById gives null for an id missing from the layout, so a missing view only shows
        // up when its field is used.
        rootLayout = root.findViewById(R.id.rootLayout);
        toolbar = root.findViewById(R.id.toolbar);
        navigationView = root.findViewById(R.id.navigationView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        templateRecycler = root.findViewById(R.id.templateRecycler);
        categoryRecycler = root.findViewById(R.id.categoryRecycler);
        emptyView = root.findViewById(R.id.emptyView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves attaching to the caller, usually through
        // setContentView(getRoot()).
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
