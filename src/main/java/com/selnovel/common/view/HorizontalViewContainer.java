/*
 * Horizontal strip of square cells inside a scroll view, with a close button on the right, shown
 * by a fade-in and hidden by a slide-out animation. Cells come from the Adapter, get their data
 * through BindListener and report taps to Callback; the Builder copies these onto a freshly
 * constructed container. Items live in the items list while cellContainer holds the views. Once
 * maxVisibleCount cells exist and scrolling is off, further items are only stored, and the last
 * visible cell shows a "+N" overlay.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovel.common.R;
import com.selnovel.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtil;

/**
 * desc: 容器封装类，实现横向滚动容器
 * 自定义带滚动功能的通用容器，支持复用多个 cell 视图
 */
public class HorizontalViewContainer<T> extends LinearLayout {

    public static final String TAG = "HorizontalViewContainer";
    // 配置项
    public Adapter adapter;
    public BindListener bindListener;
    /**
     * Read only by init, which runs in the constructor with this default, so a later change has no
     * effect unless the Builder reapplies it.
     */
    public boolean cancelVisible = true; // cancel 按钮可见性
    /**
     * Checked on every addItem call: when false, cells stop at maxVisibleCount and the extra items
     * only raise the overlay count.
     */
    public boolean scrollEnabled = true;  // 是否启用内容超过时的横向滚动
    /**
     * The cell at index maxVisibleCount - 1 is the one wrapped with the "+N" overlay.
     */
    public int maxVisibleCount = 6;   // 默认最多显示6个源
    public Callback callback; // 回调

    // 依赖视图
    public HorizontalScrollView scrollView;
    public LinearLayout cellContainer;
    public ImageView cancelView; // 关闭（叉）按钮
    /**
     * Created only when the cell at index maxVisibleCount - 1 is added, so it stays null while
     * there are fewer cells.
     */
    public TextView moreTipView;

    /**
     * Holds every added item, including those without a cell; its size minus maxVisibleCount gives
     * the overflow count.
     */
    public List<T> items = new ArrayList<>();

    public int cellWidth; // 正方形宽
    public int cellHeight;//正方形高

    public Animation inAnim;
    public Animation outAnim;

    /**
     * moreTipView keeps pointing at the removed overlay until a new one is built, when the
     * container again reaches maxVisibleCount - 1 cells.
     */
    public void clear() {
        cellContainer.removeAllViews();
        items.clear();
    }

    public interface Adapter {
        View createView();
    }

    public interface Callback<T> {
        // 点击取消回调
        void onCancel();

        // 点击item 回调
        void onItemClick(int i, T item);

        // 点击“更多”item回调
        void onMoreClick(List<T> items);
    }


    /**
     * 绑定数据到视图
     */
    public interface BindListener<T> {
        void onBind(View view, T item);
    }

    public HorizontalViewContainer(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor, before the Builder has set the adapter, callback or other
     * options, so only the field defaults apply here.
     */
    public final void init(Context context) {
        //init anim
        initAnimations();
        setOrientation(HORIZONTAL);

        // 初始化 LayoutParams 使容器填充父布局
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 匹配父布局宽度
                ViewGroup.LayoutParams.WRAP_CONTENT // 高度根据内容自适应
        ));
        setBackgroundColor(Color.parseColor("#F7F9FA"));
        setPadding(getRootPaddingLR(), getRootPaddingTB(), getRootPaddingLR(), getRootPaddingTB());
        //横向滚动视图
        scrollView = new HorizontalScrollView(context);

        //容器内部View
        cellContainer = new LinearLayout(context);
        cellContainer.setOrientation(HORIZONTAL);

        //取消控件
        cancelView = new ImageView(context);
        //内容容器实现宽度填充和滚动
        LinearLayout.LayoutParams scrollParams = new LayoutParams(
                0,//当前布局宽度为接近0
                LayoutParams.WRAP_CONTENT
        );
        // Zero width with weight 1 gives the scroll view all the width left after padding and the
        // close button, which keeps the button at the right edge.
        scrollParams.weight = 1;//同级别，按照weight大小分得分配宽度的比重
        scrollParams.gravity = Gravity.CENTER_VERTICAL;
        scrollView.setLayoutParams(scrollParams);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        addView(scrollView);

        // 内部容器布局参数
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // FrameLayout params are used because HorizontalScrollView is a FrameLayout subclass.
        cellContainer.setLayoutParams(params);
        scrollView.addView(cellContainer);

        //关闭控件
        LayoutParams cancelParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        cancelParams.gravity = Gravity.CENTER_VERTICAL;
        cancelParams.leftMargin = getCancelViewMarginLeft();
        cancelView.setLayoutParams(cancelParams);
        addView(cancelView);
        cancelView.setVisibility(cancelVisible ? VISIBLE : GONE);
        cancelView.setImageResource(R.drawable.ic_close);
        // callback is read at click time, so one set by the Builder after construction is still
        // called.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        scrollView.setEnabled(scrollEnabled);
    }

    public final void initAnimations() {
        inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The close button is disabled during the fade-in and re-enabled only when it
                // ends. The slide-out also disables it and never re-enables it, so it stays off
                // until the next show.
                cancelView.setEnabled(false);
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cancelView.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cancelView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is hidden only after the slide-out finishes, so the animation
                // stays visible while it plays.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private String getLastCountTips() {
        // Also toggles the overlay, showing it only when there are more items than visible cells.
        moreTipView.setVisibility(items.size() > maxVisibleCount ? VISIBLE : GONE);
        int lastMoreCount = items.size() - maxVisibleCount;
        if (lastMoreCount > 0) {
            // Capped at two digits: 150 items with 6 visible gives "+99" rather than "+144".
            lastMoreCount = lastMoreCount > 99 ? 99 : lastMoreCount;
            return "+" + lastMoreCount;
        } else {
            return "";
        }
    }

    private int getCancelViewMarginLeft() {
        return DensityUtil.dp2px(getContext(), 12f);
    }

    private int getRootPaddingLR() {
        return DensityUtil.dp2px(getContext(), 16f);
    }

    private int getRootPaddingTB() {
        return DensityUtil.dp2px(getContext(), 8f);
    }

    private int getCellHeight() {
        return DensityUtil.dp2px(getContext(), 40f);
    }

    private int getCellWidth() {
        return DensityUtil.dp2px(getContext(), 40f);
    }

    private int getCellMarginLeft() {
        return DensityUtil.dp2px(getContext(), 12f);
    }

    public final void addItem(final T item) {
        items.add(item);
        // With scrolling on, this branch never runs: cells keep being added past maxVisibleCount
        // as plain cells, and the overlay stays hidden.
        if (cellContainer.getChildCount() >= maxVisibleCount && !scrollEnabled) {
            // 只显示可见区域内的item，多余部分统一放在“更多”后面
            if (moreTipView != null) {
                // Example: maxVisibleCount 6, scrolling off, 9 items added; the seventh to ninth
                // items end here and the text becomes "+3".
                moreTipView.setText(getLastCountTips());
            }
            return;
        }
        // 创建一个单元格视图
        View view;
        View clickView; // 接收点击事件的视图
        // Both sizes are 40dp, so each cell is a 40dp square with a 12dp gap on its left.
        LayoutParams params = new LayoutParams(
                getCellHeight(),
                getCellWidth()
        );
        params.leftMargin = getCellMarginLeft();
        view = createCellView();
        // The last visible cell is wrapped in a FrameLayout with the overlay on top; the wrapper
        // is what goes into cellContainer and receives taps.
        if (cellContainer.getChildCount() == maxVisibleCount - 1) {//addMoreView
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            moreTipView = new TextView(getContext());
            frameLayout.addView(moreTipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            moreTipView.setBackgroundResource(R.drawable.more_tip_bg);
            moreTipView.setTextSize(14f);
            moreTipView.setTextColor(Color.WHITE);
            moreTipView.setGravity(Gravity.CENTER);
            moreTipView.setVisibility(GONE);
            clickView = frameLayout;
            clickView.setLayoutParams(params);
            cellContainer.addView(clickView);
        } else {
            view.setLayoutParams(params);
            cellContainer.addView(view);
            clickView = view;
        }
        // 绑定数据
        if (bindListener != null) {
            // Binding always gets the adapter-created view, not the wrapper, even for the overlay
            // cell.
            bindListener.onBind(view, item);
        }
        //事件监听
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    int i = cellContainer.indexOfChild(view);
                    // Reports onMoreClick with the full list whenever items outnumber
                    // maxVisibleCount, whether or not the overlay is showing. Example: with 6
                    // visible and 9 items, tapping index 5 calls onMoreClick; with exactly 6 items
                    // the same tap calls onItemClick(5, item).
                    if (items.size() > maxVisibleCount && i == maxVisibleCount - 1) {
                        callback.onMoreClick(items);
                    } else {
                        callback.onItemClick(i, item);
                    }
                }
            }
        });
    }

    public void addItems(List<T> items) {
        if (items != null && items.size() > 0) {
            // Starts the show animation when a non-empty list arrives while the container is not
            // visible.
            if (getVisibility() != VISIBLE) {
                show();
            }
        }
        for (T item : items) {
            addItem(item);
        }
    }

    public View createCellView() {
        // Throws when no adapter is set or it returns null, so a Builder without setAdapter fails
        // on the first addItem.
        if (adapter == null) {
            throw new NullPointerException("adapter 未初始化,请调用 Builder#setAdapter");
        }
        View view = adapter.createView();
        if (view == null) {
            throw new NullPointerException("请指定cellView");
        }
        return view;
    }

    public void hide() {
        startHideAnimation();
    }

    public final void startHideAnimation() {
        if (outAnim != null) {
            startAnimation(outAnim);
        } else {
            // Falls back to hiding directly when no animation was loaded.
            LogUtil.log(TAG, "startCancelAnimation, outAnim is null");
            setVisibility(GONE);
        }
    }

    public final void startShowAnimation() {
        if (inAnim != null) {
            startAnimation(inAnim);
        } else {
            LogUtil.log(TAG, "startShowAnimation, inAnim is null");
            setVisibility(View.VISIBLE);
        }
    }

    public int getCellCount() {
        return cellContainer.getChildCount();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量完成后的最终尺寸
        int measuredWidth = getWidth();  // 获取测量后的宽度
        int measuredHeight = getHeight();  // 获取测量后的高度
        // Uses getWidth, the width from the last layout, minus padding and the close button,
        // divided by maxVisibleCount. Example: 1000px wide, 48px padding on each side and a 60px
        // button give (1000 - 96 - 60) / 6 = 140.
        cellWidth = (measuredWidth - getPaddingLeft() - getPaddingRight() - cancelView.getMeasuredWidth()) / maxVisibleCount;
        cellHeight = cellWidth;
    }

    public void show() {
        startShowAnimation();
    }

    public static class Builder {
        /**
         * Unlike the container's own defaults, the close button and scrolling stay off unless the
         * Builder's setters turn them on.
         */
        public boolean cancelable;
        public Context context;
        public Adapter adapter;
        public BindListener bindListener;
        public int maxVisibleCount = 6;
        public Callback callback;
        public boolean scrollEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Runs after the constructor, whose init() used the field defaults, so the cancel button's
         * visibility and the scroll state are applied again here; maxVisibleCount keeps the
         * container's default of 6 unless setMaxVisibleCount was called.
         */
        public HorizontalViewContainer build() {
            HorizontalViewContainer horizontalViewContainer = new HorizontalViewContainer(context);
            horizontalViewContainer.adapter = this.adapter;
            horizontalViewContainer.bindListener = this.bindListener;
            horizontalViewContainer.callback = this.callback;
            horizontalViewContainer.scrollEnabled = this.scrollEnabled;
            horizontalViewContainer.maxVisibleCount = this.maxVisibleCount;
            horizontalViewContainer.cancelVisible = this.cancelable;
            horizontalViewContainer.cancelView.setVisibility(cancelable ? View.VISIBLE : View.GONE);
            horizontalViewContainer.scrollView.setEnabled(scrollEnabled);
            return horizontalViewContainer;
        }

        public Builder setAdapter(Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBindListener(BindListener bindListener) {
            this.bindListener = bindListener;
            return this;
        }

        public Builder setMaxVisibleCount(int maxVisibleCount) {
            this.maxVisibleCount = maxVisibleCount;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setScrollEnabled(boolean scrollEnabled) {
            this.scrollEnabled = scrollEnabled;
            return this;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.log(TAG, "onAttachedToWindow~~~~~");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.log(TAG, "onDetachedFromWindow~~~~~");
        // Both animations are cancelled on detach so that neither keeps running on a view that has
        // left the window.
        if (inAnim != null) {
            inAnim.cancel();
        }
        if (outAnim != null) {
            outAnim.cancel();
        }
    }
}
