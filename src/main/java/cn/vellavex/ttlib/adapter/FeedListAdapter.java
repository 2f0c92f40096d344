/*
 * Adapter for a RecyclerView list that mixes SDK express feed ads with ordinary rows drawn by a
 * subclass. getItemViewType turns each ad's image mode into a type code, onCreateViewHolder picks
 * the shared ad layout or the subclass layout from that code, and onBindViewHolder either hands
 * off to the subclass or binds the ad. Binding an ad sets its listeners, renders it, and then
 * moves its express view into the holder's container. The ads list and the per-holder map of
 * download listeners are shared by all of these steps. Dislike callbacks remove entries from the
 * ads list and redraw the whole list.
 */
package cn.vellavex.ttlib.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.vellavex.ttlib.R;
import cn.vellavex.util.Logger;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.ExpressAdProxy;

import dislike.DislikeDialog;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class FeedListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes; the methods below compare against the literal numbers rather than these
     * names, with 0 meaning a subclass row and 4 meaning a full-width ad.
     */
    public static final int TYPE_FULL_SPAN = 4;
    public static final int TYPE_GROUP_IMAGE = 3;
    public static final int TYPE_LARGE_IMAGE = 2;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SINGLE_IMAGE = 1;
    public static final int TYPE_VERTICAL_VIDEO = 6;
    public static final int TYPE_VIDEO = 5;
    /**
     * Held by reference, not copied, so dislike removals change the caller's list; a null list
     * counts as zero items.
     */
    public List<ExpressAdProxy> ads;
    public Context context;
    /**
     * Most recent download listener per holder; weak keys let discarded holders be collected, and
     * each listener checks this entry to ignore events once its holder has been rebound to another
     * ad.
     */
    public Map<FeedViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
    public int viewType = 6;

    /**
     * Holder for ad rows; adContainer is the FrameLayout in the ad item layout that receives the
     * SDK's express view.
     */
    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public FeedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adContainer = (FrameLayout) itemView.findViewById(R.id.feed_list_ad_fl);
        }
    }

    /**
     * Holder for non-ad rows, filled by the subclass through bindNormalViewHolder.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup;
        if (manager == null || !(manager instanceof GridLayoutManager)) {
            return;
        }

        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return FeedListAdapter.this.getItemViewType(position) == 4 ? gridLayoutManager.getSpanCount() : 1;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * Defaults viewType to 6 through its field initializer.
     */
    public FeedListAdapter(List<ExpressAdProxy> list, Context context2) {
        this.ads = list;
        this.context = context2;
    }

    public FeedListAdapter(int i, List<ExpressAdProxy> list, Context context2) {
        this.viewType = i;
        this.ads = list;
        this.context = context2;
    }
    /**
     * A null list reports zero items, so nothing is created or bound.
     */
    public int getItemCount() {
        List<ExpressAdProxy> list = this.ads;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Maps the SDK image mode of the ad at position i: 2→2, 3→3, 4→1, 5→4 (full span), 16→5, 15 or
     * 166→6. Any other mode, a null ad, or a null or empty list gives 0, which makes the row a
     * subclass row. Example: image mode 5 returns 4, which the span lookup widens to the full row.
     */
    public int getItemViewType(int i) {
        List<ExpressAdProxy> list = this.ads;
        if (list == null || list.size() == 0) {
            return 0;
        }
        TTNativeExpressAd ad = this.ads.get(i).getAd();
        if (ad == null) {
            return 0;
        }
        if (ad.getImageMode() == 2) {
            return 2;
        }
        if (ad.getImageMode() == 3) {
            return 3;
        }
        if (ad.getImageMode() == 4) {
            return 1;
        }
        if (ad.getImageMode() == 5) {
            return 4;
        }
        if (ad.getImageMode() == 16) {
            return 5;
        }
        return (ad.getImageMode() == 15 || ad.getImageMode() == 166) ? 6 : 0;
    }

    /**
     * Dispatches on the holder class, not the type code; ad holders exist only for types 1–6,
     * which getItemViewType returns only when the ad at that position is non-null.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NormalViewHolder) {
            bindNormalViewHolder((NormalViewHolder) viewHolder, i);
        } else if (viewHolder instanceof FeedViewHolder) {
            bindExpressAd((FeedViewHolder) viewHolder, this.ads.get(i).getAd());
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return new FeedViewHolder(LayoutInflater.from(this.context).inflate(R.layout.tt_feed_list_ad_item_view, viewGroup, false));
            default:
                return new NormalViewHolder(LayoutInflater.from(this.context).inflate(getNormalLayoutId(), viewGroup, false));
        }
    }

    /**
     * For StaggeredGridLayoutManager there is no span lookup, so full width is set on each item's
     * own LayoutParams when it attaches, and only for type 4 items.
     */
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        if (getItemViewType(viewHolder.getLayoutPosition()) != 4) {
            return;
        }
        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
    }

    /**
     * Registers the listeners and renders first, then shows the ad. It returns early, leaving the
     * container untouched, if the holder has no container or the ad has no express view.
     */
    public void bindExpressAd(FeedViewHolder viewHolder, TTNativeExpressAd ttNativeExpressAd) {
        bindAdData(viewHolder, ttNativeExpressAd);
        FrameLayout frameLayout = viewHolder.adContainer;
        if (frameLayout == null) {
            return;
        }

        View expressAdView = ttNativeExpressAd.getExpressAdView();
        if (expressAdView == null) {
            return;
        }
        // Clears whatever ad view this recycled holder showed before.
        viewHolder.adContainer.removeAllViews();
        // Adding a view that already has a parent throws IllegalStateException, so the ad view is
        // first detached from any other container it is still attached to.
        if (expressAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
        }
        // Adds the view only when it now has no parent; a non-ViewGroup parent cannot be detached
        // above, so the view is then left where it is.
        if (expressAdView.getParent() == null) {
            viewHolder.adContainer.addView(expressAdView);
        }
    }

    /**
     * Always uses the SDK's own dislike flow (customize false). A download listener is added only
     * when the interaction type is 4.
     */
    public void bindAdData(FeedViewHolder viewHolder, TTNativeExpressAd ttNativeExpressAd) {
        bindInteractionListener(ttNativeExpressAd);
        bindDislike(ttNativeExpressAd, false);
        if (ttNativeExpressAd.getInteractionType() == 4) {
            bindDownloadListener(viewHolder, ttNativeExpressAd);
        }
    }

    /**
     * With customize true, the local DislikeDialog is installed only when the ad offers a
     * non-empty list of filter words; otherwise nothing is set. With false, the SDK dislike
     * callback is registered, which requires this.context to be an Activity because of the cast.
     * Either path removes the ad on selection.
     */
    public final void bindDislike(final TTNativeExpressAd expressAd, boolean customize) {
        if (customize) {
            DislikeInfo dislikeInfo = expressAd.getDislikeInfo();
            if (dislikeInfo == null) {
                return;
            }

            List<FilterWord> words = dislikeInfo.getFilterWords();
            if (words != null) {
                if (!words.isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(this.context, dislikeInfo);
                    dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            Logger.log("点击 " + filterWord.getName());
                            // Compares the SDK ad by identity, so every proxy wrapping this ad is
                            // dropped, then the whole list is redrawn.
                            FeedListAdapter.this.ads.removeIf(proxy -> proxy.getAd() == expressAd);
                            FeedListAdapter.this.notifyDataSetChanged();
                        }
                    });
                    dislikeDialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                        @Override
                        public void onPersonalizationPromptClick(PersonalizationPrompt personalizationPrompt) {
                            Logger.log("点击了为什么看到此广告");
                        }
                    });
                    expressAd.setDislikeDialog(dislikeDialog);
                    return;
                }
                return;
            }
            return;
        }
        expressAd.setDislikeCallback((Activity) this.context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                Logger.log("点击取消 ");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Logger.log("点击 " + value);
                FeedListAdapter.this.ads.removeIf(proxy -> proxy.getAd() == expressAd);
                FeedListAdapter.this.notifyDataSetChanged();
                // The ad has already been removed above whether or not the SDK enforces removal;
                // enforce only adds a log line.
                if (enforce) {
                    Logger.log("NativeExpressListActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Creates a listener tied to this holder and ad, registers it with the ad, and records it as
     * the holder's current listener. A later bind of the same holder replaces the map entry, so
     * the earlier listener's isCurrent turns false and it drops its events even if the old ad
     * keeps reporting.
     */
    public final void bindDownloadListener(final FeedViewHolder viewholder, final TTNativeExpressAd expressAd) {
        TTAppDownloadListener downloadListener;
        downloadListener = new TTAppDownloadListener() {
            // Makes the "downloading" message appear once per listener, however many progress
            // events arrive.
            public boolean activeLogged = false;
            // Only the listener currently registered for this holder reacts
            public final boolean isCurrent() {
                return FeedListAdapter.this.downloadListeners.get(viewholder) == this;
            }
            @SuppressLint("SetTextI18n")
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                boolean logged = this.activeLogged;
                if (!logged) {
                    this.activeLogged = true;
                    Logger.log(appName + " 下载中，点击暂停");
                }
            }

            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                Logger.log(appName + " 下载失败，重新下载");
            }

            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                Logger.log(appName + " 下载成功，点击安装");
            }

            @SuppressLint("SetTextI18n")
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                Logger.log(appName + " 下载暂停");
            }

            public void onIdle() {
                if (!isCurrent()) {
                    return;
                }
                Logger.log("点击广告开始下载");
            }

            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                Logger.log(appName + " 安装完成，点击打开");
            }
        };
        expressAd.setDownloadListener(downloadListener);
        // Recorded only after registration with the ad, so an event delivered during
        // setDownloadListener would fail isCurrent and be ignored.
        this.downloadListeners.put(viewholder, downloadListener);
    }

    /**
     * The callbacks only log. render runs on every bind, after the listener is set, so render
     * success or failure reaches this listener.
     */
    public void bindInteractionListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            public void onAdClicked(View view, int type) {
                Logger.log("广告被点击");
            }

            public void onAdShow(View view, int type) {
                Logger.log("广告展示");
            }

            public void onRenderFail(View view, String msg, int code) {
                Logger.log(msg + " code:" + code);
            }

            public void onRenderSuccess(View view, float width, float height) {
                Logger.log("渲染成功");
            }
        });
        ad.render();
    }

    /**
     * Fills a subclass row; position indexes the same ads list, and its entry there has type 0.
     */
    public abstract void bindNormalViewHolder(NormalViewHolder viewHolder, int position);

    /**
     * Layout inflated for every row whose type code is not 1–6.
     */
    public abstract @LayoutRes
    int getNormalLayoutId();

    public void setViewType(int type) {
        this.viewType = type;
    }
}
