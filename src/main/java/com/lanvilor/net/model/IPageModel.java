package com.lanvilor.net.model;

import java.util.List;

/**
 * <pre>
 *     desc   : 分页接口
 * </pre>
 */
public interface IPageModel<T> {
    /**
     * 获取当前页数据
     */
    List<T> getData();

    /**
     * 是否有更多
     */
    boolean hasMore();

    /**
     * 是否没有更多了
     */
    boolean hasNoMore();
    /**
     * 首页
     */
    boolean isFirstPage();
    /**
     * 尾页
     */
    boolean isLastPage();
}
