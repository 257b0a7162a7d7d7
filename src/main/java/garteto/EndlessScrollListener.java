/*
 * Subclasses report loading and last-page state. onScrolled takes the highest last-visible
 * position across all spans and calls loadMore once that position reaches the final item.
 */
package garteto;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Pages a staggered grid: once the last item is on screen, it calls loadMore(), unless a page is
 * loading or the last page has arrived.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final StaggeredGridLayoutManager layoutManager;

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisible = -1;
        // There is one position per span: with spans showing 9 and 8 and 10 items, lastVisible is
        // 9, which equals 10 - 1, so a load starts.
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        // lastVisible >= 0 blocks a load on an empty grid, where the count check alone would pass
        // as -1 >= -1.
        if (!isLoading() && !isLastPage() && lastVisible >= 0 && lastVisible >= layoutManager.getItemCount() - 1) {
            loadMore();
        }
    }
}
