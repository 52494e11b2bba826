/*
 * Drives RecommendActivity, the goods list reached from the home search, the POS menu or a 更多
 * link. names reads the adapter's data, so order checks cover loaded items whether or not their
 * rows are drawn. Paging tests add numbered goods with addGoods, scroll the RecyclerView to its
 * end to start the adapter's load-more, and wait on the item count or LoadMoreStatus. One test
 * empties the store's tokens for a moment to make a page request fail, then restores them.
 */
package com.lanvelia.zylm.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.ProductDetailActivity;
import com.lanvelia.zylm.ui.activity.RecommendActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** RecommendActivity: browse or search goods, sort by sales, open a product; paging ends at the last page. */
public class GoodsListTest extends GoodsScreens {

    /**
     * Returns the names in adapter order, including rows that are off screen.
     */
    private static List<String> names(RecommendActivity a) {
        return a.getRecommendAdapter().getData().stream().map(p -> p.name).collect(Collectors.toList());
    }

    @Test
    public void searchShowsTheMatchingGoodsBestSellingFirst() {
        RecommendActivity list = search(home("13800000001"), "装");
        // Three seeded goods contain 装, and the default order is expected to put the best-selling
        // first.
        assertEquals(List.of("纯棉毛巾 4条装", "赣南脐橙 5斤装", "坚果礼盒 8袋装"), names(list));
        // Names and prices are also checked as drawn text, which the adapter's data alone cannot
        // show.
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("纯棉毛巾 4条装", "￥29.90", "坚果礼盒 8袋装", "￥89.00")));
    }

    /** The home's other ways in: the POS menu, the recommended goods' 更多 and a category's 更多. */
    @Test
    public void homeEntriesListPosRecommendedOrCategoryGoods() {
        synchronized (store()) {
            store().news.clear(); // the feed's news rows are another screen's matter (NewsAdapter reads createAt as a number)
        }
        MainActivity main = home("13800000001");
        clickText(main, "POS专区");
        // The POS list holds the two POS goods in the order the list loads them.
        assertEquals(List.of("移动电源 10000mAh", "智能POS收款机"), names(follow(main, RecommendActivity.class)));
        clickText(main, "更多"); // the first 更多: 推荐商品
        assertEquals(List.of("赣南脐橙 5斤装", "东北五常大米 10斤", "洗衣凝珠 52颗", "蓝牙无线耳机", "VIP会员礼包"),
                names(follow(main, RecommendActivity.class)));
        // The category sections lie further down the home list, so it is scrolled to its end
        // before the 数码家电 title is looked up.
        scrollToEnd(main.findViewById(R.id.rv_home));
        // The loop below climbs from the title's view to the nearest ancestor that holds a
        // tv_more, so the 更多 tapped is the one in that category's section and not another's.
        View row = find(main.getWindow().getDecorView(), "数码家电");
        while (row.findViewById(R.id.tv_more) == null) row = (View) row.getParent();
        click(row, R.id.tv_more);
        assertEquals(List.of("USB快充数据线", "移动电源 10000mAh", "蓝牙无线耳机", "智能POS收款机"),
                names(follow(main, RecommendActivity.class)));
    }

    @Test
    public void salesSortTurnsOnEachTapAndAllReloads() {
        RecommendActivity list = search(home("13800000001"), "装");
        // The first tap sorts ascending by sales, so the least-sold of the three comes first.
        click(list, R.id.ll_sort_saleNumber);
        assertEquals(List.of("坚果礼盒 8袋装", "赣南脐橙 5斤装", "纯棉毛巾 4条装"), names(list));
        // A second tap turns the order back to descending.
        click(list, R.id.ll_sort_saleNumber);
        assertEquals(List.of("纯棉毛巾 4条装", "赣南脐橙 5斤装", "坚果礼盒 8袋装"), names(list));
        addGoods(1, "礼盒装", false, 1); // sold none: last in the kept descending order
        // ckAllSort reloads the list; 礼盒装1 appears last, which shows that both the search key and
        // the descending order survived the reload.
        click(list, R.id.ckAllSort);
        assertEquals(List.of("纯棉毛巾 4条装", "赣南脐橙 5斤装", "坚果礼盒 8袋装", "礼盒装1"), names(list));
    }

    @Test
    public void pagingEndsAtTheLastPage() {
        // Twenty-five goods named 测试商品1 to 测试商品25 make a full first page of 20 and a last page of
        // 5.
        addGoods(25, "测试商品", false, 1);
        RecommendActivity list = search(home("13800000001"), "测试商品");
        assertEquals(20, names(list).size());
        RecyclerView rv = list.findViewById(R.id.rv_recommend_list);
        scrollToEnd(rv);
        // The next page loads asynchronously, so the test waits for the five extra items instead
        // of asserting at once.
        waitFor(() -> names(list).size() == 25);
        // After a short page the adapter is at End, so it does not ask again.
        assertEquals(LoadMoreStatus.End, list.getRecommendAdapter().getLoadMoreModule().getLoadMoreStatus());
        scrollToEnd(rv);
        // A further scroll to the end loads nothing, and the count stays at 25.
        assertEquals(25, names(list).size());
    }

    /** A next page that fails (here the session is gone for a moment) is asked for again from the list's footer. */
    @Test
    public void failedNextPageIsAskedForAgainFromTheFooter() {
        // Forty-five goods give pages of 20, 20 and 5, so a retried second page can be told apart
        // from a repeated first page or a skipped-to third page.
        addGoods(45, "测试商品", false, 1);
        RecommendActivity list = search(home("13800000001"), "测试商品");
        Map<String, Integer> tokens;
        synchronized (store()) {
            // The tokens are copied before clearing, so the session can be put back unchanged once
            // the failure shows.
            tokens = new HashMap<>(store().tokens);
            store().tokens.clear();
        }
        RecyclerView rv = list.findViewById(R.id.rv_recommend_list);
        scrollToEnd(rv);
        // Waits for the adapter to mark the load as failed, which turns its footer into the retry
        // row at the list's end.
        waitFor(() -> list.getRecommendAdapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        synchronized (store()) {
            store().tokens.putAll(tokens);
        }
        // The last child is the load-more footer; clicking it asks for the failed page again.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        // Forty distinct names prove page two arrived, because a repeat of page one would leave
        // duplicates and page three would give 25 items.
        waitFor(() -> names(list).size() == 40);
        assertEquals(40, new HashSet<>(names(list)).size()); // the second page, not the third
    }

    @Test
    public void tappingAGoodsOpensItsDetail() {
        RecommendActivity list = search(home("13800000001"), "咖啡");
        clickText(list, "云南小粒咖啡豆");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The goods id travels as a string extra; 11 is the coffee beans, the goods
        // GoodsDetailTest removes to make the detail fail.
        assertEquals("11", next.getStringExtra("goodsId"));
    }
}
