/*
 * Page states that onRequestInvalidateLayout switches on; layout_2 holds the layout inflated for
 * LOADING, FAILURE and ERROR.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import com.lanvelia.basemodule.R;

public enum PageState {
    /**
     * 正在加载数据状态
     */
    LOADING(R.layout.activity_basic_loading_layout),
    /**
     * 当数据获取成功的时候显示view
     */
    SUCCESSFUL(1),
    /**
     * 失败
     */
    FAILURE(R.layout.activity_basic_failure_layout),
    /**
     * 异常的情况
     */
    ERROR(R.layout.activity_basic_failure_layout);
    public int layout_2;

    PageState(int layout_2) {
        this.layout_2 = layout_2;
    }


}
