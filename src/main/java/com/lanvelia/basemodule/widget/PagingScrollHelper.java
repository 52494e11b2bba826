/*
 * A scroll listener records the offset when a drag begins and, when the list goes idle, snaps to
 * the nearest page; the fling listener replaces the normal fling with a smooth scroll to one page
 * from that start. Direction and page state are cached, so setUpRecycleView comes first and
 * updateLayoutManger must run again after the layout manager changes. The page is reported only
 * from onPageSettled, reached when a snap finds nothing left to scroll or from scrollToPosition.
 */
package com.lanvelia.basemodule.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll by whole pages (a page is the RecyclerView's width, or height when
 * its layout manager scrolls vertically): a fling moves one page from the page the drag began on,
 * a drag let go without a fling settles on the nearest page. Reports each new page.
 */
public class PagingScrollHelper {

    /**
     * Receives the settled page index, only when it differs from the last one reported.
     */
    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private OnPageChangeListener mOnPageChangeListener;
    private boolean vertical = false;
    /**
     * Offset when the current drag began; a fling counts its page from here, not from where the
     * finger lifted.
     */
    private int startOffset = 0;
    /**
     * Last reported page; since it starts at 0, first settling on page 0 reports nothing.
     */
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Returning true consumes every fling, so RecyclerView never runs its own fling.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = vertical ? velocityY : velocityX;
                // signum moves one page whatever the speed: start offset 1000 with page length
                // 1080 rounds to page 1, and a negative velocity then gives page 0; zero velocity
                // stays on the start page.
                int page = pageOf(startOffset) + Integer.signum(velocity);
                scrollToPage(page);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startOffset = getOffset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && getPageLength() > 0) {
                    // On idle, after a drag or after this class's own smooth scroll, snapping
                    // again finds distance 0 and settles the page.
                    scrollToPage(pageOf(getOffset()));
                }
            }
        });
        updateLayoutManger();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Call after setting the layout manager: takes its scroll direction and starts at page 0.
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        vertical = manager != null && manager.canScrollVertically();
        startOffset = 0;
        currentPage = 0;
    }

    /**
     * Jumps (no animation) to the page holding position.
     */
    public void scrollToPosition(int position) {
        // Only with HorizontalPageLayoutManager is the page reported here; with other managers
        // currentPage stays as it was.
        mRecyclerView.scrollToPosition(position);
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof HorizontalPageLayoutManager) {
            onPageSettled(((HorizontalPageLayoutManager) manager).getPageIndex(position));
        }
    }

    public int getPageCount() {
        int length = getPageLength();
        if (length <= 0) {
            return 0;
        }
        int range = vertical ? mRecyclerView.computeVerticalScrollRange() : mRecyclerView.computeHorizontalScrollRange();
        // Ceiling division: range 3240 with length 1080 gives 3 pages, range 3300 gives 4.
        return (range + length - 1) / length;
    }

    private void scrollToPage(int page) {
        int length = getPageLength();
        if (length <= 0) {
            return;
        }
        // Clamping keeps a fling past either end on the first or last page.
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        int distance = page * length - getOffset();
        // Already on the page: report it now; otherwise the smooth scroll ends in idle, which
        // calls this again with distance 0.
        if (distance == 0) {
            onPageSettled(page);
        } else if (vertical) {
            mRecyclerView.smoothScrollBy(0, distance);
        } else {
            mRecyclerView.smoothScrollBy(distance, 0);
        }
    }

    private void onPageSettled(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    private int pageOf(int offset) {
        int length = getPageLength();
        // Rounds to the nearest page: offset 600 with length 1080 is 0.56, so page 1.
        return length <= 0 ? 0 : Math.round((float) offset / length);
    }

    private int getOffset() {
        return vertical ? mRecyclerView.computeVerticalScrollOffset() : mRecyclerView.computeHorizontalScrollOffset();
    }

    /**
     * The inner size less padding, the same width HorizontalPageLayoutManager uses per page.
     */
    private int getPageLength() {
        return vertical
                ? mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom()
                : mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }
}
