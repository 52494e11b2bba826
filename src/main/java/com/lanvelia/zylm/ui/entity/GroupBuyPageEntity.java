package com.lanvelia.zylm.ui.entity;

import java.util.List;

/**
 * 团购
 */
public class GroupBuyPageEntity {

    /**
     * 结束行
     */
    public Integer endRow;
    /**
     * 首页
     */
    public Integer firstPage;
    /**
     * 是否有下一页
     */
    public Boolean hasNextPage;
    /**
     * 是否有前一页
     */
    public Boolean hasPreviousPage;
    /**
     * 是否第一页
     */
    public Boolean isFirstPage;
    /**
     * 是否最后一页
     */
    public Boolean isLastPage;
    /**
     * 最后一页
     */
    public Integer lastPage;

    /**
     * 导航栏中的第一页
     */
    public Integer navigateFirstPage;
    /**
     * 导航栏中的最后一页
     */
    public Integer navigateLastPage;
    /**
     * 所有导航页号
     */
    public List<Integer> navigatepageNums;
    /**
     * 导航页码数
     */
    public Integer navigatePages;
    /**
     * 当前页
     */
    public Integer pageNum;
    /**
     * 当前页大小
     */
    public Integer pageSize;
    /**
     * 总页数
     */
    public Integer pages;
    /**
     * 下一页
     */
    public Integer nextPage;
    /**
     * 当前页的数量
     */
    public Integer size;
    /**
     * 上一页
     */
    public Integer prePage;
    /**
     * 当前数据项
     */
    public List<ProductEntity> list;
    /**
     * 开始行
     */
    public Integer startRow;
    /**
     * 总数
     */
    public Integer total;

}
