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
 * View binding of activity_category: b the ad container, c the empty view, d the templates, e the
 * swipe refresh, f the toolbar; b() the root.
 */
public final class CategoryBinding {
    private final LinearLayout a;
    public final FrameLayout b;
    public final TextView c;
    public final RecyclerView d;
    public final SwipeRefreshLayout e;
    public final Toolbar f;

    private CategoryBinding(View root) {
        a = (LinearLayout) root;
        b = root.findViewById(R.id.adContainer);
        c = root.findViewById(R.id.emptyView);
        d = root.findViewById(R.id.templateRecycler);
        e = root.findViewById(R.id.swipeRefresh);
        f = root.findViewById(R.id.toolbar);
    }

    public LinearLayout b() {
        return a;
    }

    public static CategoryBinding c(LayoutInflater inflater) {
        return new CategoryBinding(inflater.inflate(R.layout.activity_category, null, false));
    }
}
