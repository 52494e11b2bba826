package com.lanvelia.basemodule.widget;

/**
 * 判断是否是最后一行、最后一列或最后一页的接口
 */

public interface PageDecorationLastJudge {
    /**
     * 是否是最后一行
     *
     * @param pos item的position
     */
    boolean isLastRow(int pos);

    /**
     * 是否是最后一列
     *
     * @param pos item的position
     */
    boolean isLastColumn(int pos);

    /**
     * 是否是所有的最后一行
     *
     * @param pos item的position
     */
    boolean isPageLast(int pos);
}
