/*
 * Robolectric tests that drive a small subclass through setup and record each hook the base calls.
 * Page runs in the default mode, where the binding from the type argument is placed in the base
 * root container. PackedPage turns pack mode on, so the base shows a loading view first and runs
 * initView only once a success state puts the content in. The failure state's retry button is
 * checked to call onLoadingDatas again.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.lanvelia.basemodule.R;
import com.lanvelia.basemodule.databinding.ActivityBasicLoadingLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order in which the base calls a page's hooks, and the pack mode states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePackLayoutBindingActivityTest {

    public static class Page extends BasePackLayoutBindingActivity<ActivityBasicLoadingLayoutBinding> {
        /**
         * Each hook appends its name here, in the order the base calls them.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void setupImmersionBar() {
            // super runs first so the base still builds mImmersionBar, which the first test
            // expects to be non-null.
            super.setupImmersionBar();
            calls.add("setupImmersionBar");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void onLoadingDatas() {
            calls.add("onLoadingDatas");
        }

        @Override
        protected CharSequence getToolbarTitle() {
            return "测试页";
        }
    }

    public static class PackedPage extends Page {
        @Override
        protected boolean isNeedPackLayout() {
            return true;
        }
    }

    @Test
    public void hooksRunInOrderAndDataLoadsOnceWithTheBindingFromTheTypeArgument() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Without pack mode, initView comes before the bar setup and the data hooks, and data
        // loads exactly once during setup.
        assertEquals(Arrays.asList("initView", "setupImmersionBar", "initData", "onLoadingDatas"), page.calls);
        assertNotNull(page.mImmersionBar);
        // The page's own binding root is the first child of the base container, and the toolbar
        // shows the title that getToolbarTitle gives.
        assertSame(page.getBinding().getRoot(), page.getBaseBinding().rootContainer.getChildAt(0));
        assertEquals("测试页", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void packModeShowsLoadingThenTheContentOrARetryThatLoadsAgain() {
        PackedPage page = Robolectric.buildActivity(PackedPage.class).setup().get();
        // In pack mode initView is held back: it does not run until the success state.
        assertEquals(Arrays.asList("setupImmersionBar", "initData", "onLoadingDatas"), page.calls);
        // Only the loading view sits in the container, and the content root has no parent yet.
        assertEquals(1, page.getBaseBinding().rootContainer.getChildCount());
        assertNull(page.getBinding().getRoot().getParent());

        page.onRequestInvalidateLayout(PageState.FAILURE);
        page.calls.clear();
        // The list was cleared just before, so only the reload started by the retry click is
        // recorded. The null check that follows shows the failure view with its button has left
        // the hierarchy.
        page.findViewById(R.id.action_retry).performClick();
        assertEquals(Arrays.asList("onLoadingDatas"), page.calls);
        assertNull(page.findViewById(R.id.action_retry));

        page.onRequestInvalidateLayout(PageState.SUCCESSFUL);
        // Success adds initView after the earlier reload and puts the content root back as the
        // container's first child.
        assertEquals(Arrays.asList("onLoadingDatas", "initView"), page.calls);
        assertSame(page.getBinding().getRoot(), page.getBaseBinding().rootContainer.getChildAt(0));
    }
}
