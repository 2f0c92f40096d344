/*
 * Describes one page of a paged result and judges the end from the size of the returned list
 * alone: fewer items than per_page means no more. last_page and total are kept but play no part in
 * hasMore or isLastPage.
 */
package com.lanvilor.net.model;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 自定义分页解析Model
 * </pre>
 */
public class MPageModel<T> implements IPageModel<T>{

    /**
     * 当前页码
     */
    private int    currentPage;
    private List<T> data;
    /**
     * 首页
     */
    private int  firstPageNum = 1;
    /**
     * 最后页码
     */
    private int  last_page;
    /**
     * 每页数量
     */
    private int  per_page;
    private int  total;

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public List<T> getData() {
        return data;
    }

    public int getFirstPageNum() {
        return firstPageNum;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public boolean hasMore() {
        // Example: per_page 10 with 7 items gives no more. Exactly 10 items still reports more, so
        // a final full page leads to one more request. With per_page left at 0, any non-null list
        // reports more.
        return !hasNoMore();
    }

    @Override
    public boolean hasNoMore() {
        //当本次返回的数据不足一页时，页面加载完毕
        return data == null || data.size() < per_page;
    }
    /**
     * 是否为第一页
     */
    @Override
    public boolean isFirstPage() {
        // currentPage starts at 0 and firstPageNum at 1, so this is false until a current page is
        // set.
        return currentPage == firstPageNum;
    }
    /**
     * 是否是最后一页
     */
    @Override
    public boolean isLastPage() {
        return hasNoMore();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setFirstPageNum(int firstPageNum) {
        this.firstPageNum = firstPageNum;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
