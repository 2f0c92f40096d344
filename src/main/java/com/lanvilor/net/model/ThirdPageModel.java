/*
 * Pages a third-party result whose more flag is a string. Only the exact value "1" means another
 * page, so null, "0" or any other value ends paging.
 */
package com.lanvilor.net.model;

import java.util.List;

/**
 * <pre>
 *     desc   : 第三方分页model
 * </pre>
 */
public class ThirdPageModel<T> implements IPageModel<T>{

    private List<T> data;
    /**
     * "px": "10", 每页的显示条数
     * "more": "0","more": "1" 是否有下页
     */
    private String more;
    private String px;
    @Override
    public List<T> getData() {
        return data;
    }
    public String getMore() {
        return more;
    }

    public String getPx() {
        return px;
    }
    @Override
    public boolean hasMore() {
        return "1".equals(more);
    }

    /**
     * 是否没有更多
     */
    @Override
    public boolean hasNoMore() {
        return !hasMore();
    }
    /**
     * 首页
     */
    @Override
    public boolean isFirstPage() {
        // Always false, since this format carries no page number; px is stored but never
        // consulted.
        return false;
    }
    /**
     * 尾页
     */
    @Override
    public boolean isLastPage() {
        return hasNoMore();
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setPx(String px) {
        this.px = px;
    }
}
