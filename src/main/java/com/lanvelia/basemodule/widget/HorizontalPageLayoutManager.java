package com.lanvelia.basemodule.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out page by page, rows × columns per page, left to right within a row and pages side
 * by side, scrolling horizontally. Position p is on page p / (rows × columns), in row
 * (p % (rows × columns)) / columns and column p % columns. Each cell is 1/columns of the width; its
 * height is 1/rows of the height when the RecyclerView has a fixed height, else the first item's
 * own height (the RecyclerView then wraps the rows). Only the cells in view are attached.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {
    private final int rows;
    private final int columns;
    private final int onePageSize;

    private int offsetX = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private boolean fixedHeight;
    private int lastWidth = 0;
    private int pendingPage = -1;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        int width = getUsableWidth();
        // keep the page in view when the width changes, or go to the page scrollToPosition asked for
        if (pendingPage >= 0) {
            offsetX = pendingPage * width;
            pendingPage = -1;
        } else if (lastWidth > 0 && lastWidth != width) {
            offsetX = Math.round((float) offsetX / lastWidth) * width;
        }
        lastWidth = width;
        offsetX = Math.max(0, Math.min(offsetX, getMaxOffset()));

        detachAndScrapAttachedViews(recycler);
        itemWidth = width / columns;
        int usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        fixedHeight = getHeightMode() == View.MeasureSpec.EXACTLY && usableHeight > 0;
        if (fixedHeight) {
            itemHeight = usableHeight / rows;
        } else {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureItem(probe);
            itemHeight = getDecoratedMeasuredHeight(probe);
            detachAndScrapView(probe, recycler);
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(offsetX + dx, getMaxOffset()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        pendingPage = getPageIndex(position);
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getTotalPageCount() * getUsableWidth();
    }

    /**
     * 总页数
     */
    public int getTotalPageCount() {
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    /**
     * position 所在的页
     */
    public int getPageIndex(int position) {
        return position / onePageSize;
    }

    @Override
    public boolean isLastRow(int pos) {
        return pos % onePageSize / columns == rows - 1;
    }

    @Override
    public boolean isLastColumn(int pos) {
        return pos % onePageSize % columns == columns - 1;
    }

    /**
     * In the last row that holds items, on the last page.
     */
    @Override
    public boolean isPageLast(int pos) {
        int last = getItemCount() - 1;
        return getPageIndex(pos) == getPageIndex(last)
                && pos % onePageSize / columns == last % onePageSize / columns;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getMaxOffset() {
        return Math.max(0, (getTotalPageCount() - 1) * getUsableWidth());
    }

    /**
     * Attaches the cells that overlap the visible width, each at its place less the scroll offset,
     * and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = getUsableWidth();
        for (int pos = 0; pos < getItemCount(); pos++) {
            int index = pos % onePageSize;
            int left = getPaddingLeft() + getPageIndex(pos) * width + index % columns * itemWidth - offsetX;
            if (left + itemWidth <= getPaddingLeft() || left >= getPaddingLeft() + width) {
                continue;
            }
            int top = getPaddingTop() + index / columns * itemHeight;
            View view = recycler.getViewForPosition(pos);
            addView(view);
            measureItem(view);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void measureItem(View view) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, itemWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY);
        int heightSpec = fixedHeight
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, view.getLayoutParams().height, false);
        view.measure(widthSpec, heightSpec);
    }
}
