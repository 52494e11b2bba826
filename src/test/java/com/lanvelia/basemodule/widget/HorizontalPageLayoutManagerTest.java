/*
 * Robolectric tests of the paging grid layout manager, set to 2 rows by 5 columns over a fixed
 * 23-item adapter whose views ask for full width and 80 px height. Each test measures the list 500
 * px wide with an exact or an at-most height, lays it out, and reads item views by layout
 * position. They check the grid geometry, the page count, scrolling by whole pages, and the
 * last-row, last-column and last-page checks.
 */
package com.lanvelia.basemodule.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 2 rows × 5 columns per page (the home menu), 23 items = 3 pages, in a 500 px wide list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HorizontalPageLayoutManagerTest {
    private RecyclerView rv;
    private HorizontalPageLayoutManager manager;

    @Before
    public void setUp() {
        rv = new RecyclerView(RuntimeEnvironment.getApplication());
        manager = new HorizontalPageLayoutManager(2, 5);
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // The 80 px item height only matters when the list's own height is not exact, as
                // in the wrap-content test.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 23;
            }
        });
    }

    private void layout(int heightSpec) {
        // Width is always exactly 500, so one page is 500 px and each of the 5 columns is 100 px.
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), heightSpec);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
    }

    private View at(int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForLayoutPosition(position);
        // Null means the position has no laid-out view at present.
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void fixedHeightSplitsThePageIntoRowsAndColumns() {
        // A height of 200 px over 2 rows gives 100 px cells, overriding the items' 80 px.
        layout(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(10, rv.getChildCount());
        assertEquals(0, at(0).getLeft());
        // Item 4 is row 1, column 5, so its left is 4 × 100 = 400. Item 6 is index 6, so row 2,
        // column 2, with left 100 and top 100.
        assertEquals(400, at(4).getLeft());
        assertEquals(100, at(6).getLeft());
        assertEquals(100, at(6).getTop());
        assertEquals(100, at(6).getWidth());
        assertEquals(100, at(6).getHeight());
        // Only the first page's ten items have views.
        assertNull(at(10));
        assertEquals(3, manager.getTotalPageCount());
        // Three pages of 500 px give a scroll range of 1500.
        assertEquals(1500, rv.computeHorizontalScrollRange());
    }

    @Test
    public void wrapContentHeightIsRowsTimesItemHeight() {
        layout(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // An AT_MOST height uses 2 rows × 80 px = 160 instead of the 1000 allowed, so row 2 starts
        // at 80.
        assertEquals(160, rv.getMeasuredHeight());
        assertEquals(80, at(5).getTop());
    }

    @Test
    public void scrollingAPageShowsTheNextTenItemsAndStopsAtTheLastPage() {
        layout(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Scrolling one page width shows items 10 to 19. Item 16 is index 6 on that page, so it
        // sits at row 2, column 2.
        rv.scrollBy(500, 0);
        assertEquals(500, rv.computeHorizontalScrollOffset());
        assertNull(at(9));
        assertEquals(0, at(10).getLeft());
        assertEquals(100, at(16).getLeft());
        assertEquals(100, at(16).getTop());

        rv.scrollBy(5000, 0);
        // A large scroll stops at the last page, at offset 2 × 500 = 1000. That page holds only
        // items 20 to 22, and item 22 sits in column 3 at left 200.
        assertEquals(1000, rv.computeHorizontalScrollOffset());
        assertEquals(3, rv.getChildCount());
        assertEquals(200, at(22).getLeft());
    }

    @Test
    public void scrollToPositionGoesToItsPage() {
        layout(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // scrollToPosition takes effect on the next layout. Item 21 is on page 21 / 10 = 2
        // (zero-based), so the offset becomes 1000.
        manager.scrollToPosition(21);
        layout(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(1000, rv.computeHorizontalScrollOffset());
        assertEquals(0, at(20).getLeft());
    }

    @Test
    public void lastRowColumnAndPageAreJudgedWithinAPage() {
        layout(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Rows are judged within a page: item 4 is in row 1, while 5 and 19 are in row 2. Item 14
        // is index 4 on page 2, so it is the last column; 15 is not.
        assertFalse(manager.isLastRow(4));
        assertTrue(manager.isLastRow(5));
        assertTrue(manager.isLastRow(19));
        assertTrue(manager.isLastColumn(14));
        assertFalse(manager.isLastColumn(15));
        // isPageLast is true for items on the last page, 20 and 22, and false for 19 on page 2.
        assertTrue(manager.isPageLast(22));
        assertTrue(manager.isPageLast(20));
        assertFalse(manager.isPageLast(19));
    }
}
