/*
 * View binding for activity_music_selection, built like the other bindings: inflate without a
 * parent, then look up the toolbar, tab layout and pager once. WhatsappActivity also uses it for
 * its status tabs.
 */
package garteto;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import apps.maxx.multimedia.atomx.R;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_music_selection: a toolbar over tabs and their pages.
 */
public final class ActivityMusicSelectionBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityMusicSelectionBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast fails.
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMusicSelectionBinding inflate(LayoutInflater inflater) {
        return new ActivityMusicSelectionBinding(inflater.inflate(R.layout.activity_music_selection, null, false));
    }
}
