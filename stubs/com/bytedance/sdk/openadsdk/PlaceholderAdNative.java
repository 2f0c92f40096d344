// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): every request is
// filled with a plain placeholder ad, a solid view with the word "Ad" and a close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The loader the stand-in's manager makes: it answers every request with placeholder ads. */
class PlaceholderAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    /** A solid view with the word "Ad" and a close in its top corner. */
    static View placeholder(Context context, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    /** Shows a view over the whole activity, as the SDK's own ad screens do. */
    static void showOver(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new ExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            FullScreenAd ad = new FullScreenAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            RewardAd ad = new RewardAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        MAIN.post(() -> {
            SplashAd ad = new SplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /** Rendered on render(); reports its show when placed on screen, and its close when tapped. */
    static class ExpressAd implements TTNativeExpressAd {
        private final View view;
        private final AdSlot slot;
        private ExpressAdInteractionListener interactionListener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            view = placeholder(context, v -> close());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(v, 1);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void close() {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "关闭", false);
            }
            remove(view);
            if (interactionListener instanceof AdInteractionListener) {
                ((AdInteractionListener) interactionListener).onAdDismiss();
            }
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                }
            });
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            showOver(activity, view);
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislikeCallback = callback;
        }

        @Override
        public void destroy() {
            remove(view);
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return null;
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return Collections::emptyList;
        }

        /** One large image, a mode the feed lists keep. */
        @Override
        public int getImageMode() {
            return 3;
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return Collections.emptyMap();
        }

        @Override
        public void loss(Double price, String reason, String bidder) {
        }

        @Override
        public void win(Double price) {
        }

        @Override
        public void setPrice(Double price) {
        }

        @Override
        public void registerClickableRects(JSONObject rects) {
        }

        @Override
        public void unRegisterRects() {
        }

        @Override
        public void uploadDislikeEvent(String event) {
        }

        @Override
        public void setAdInteractionListener(TTAdInteractionListener listener) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setSlideIntervalTime(int intervalMs) {
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
        }
    }

    static class FullScreenAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public int getFullVideoAdType() {
            return 0;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            View[] view = new View[1];
            view[0] = placeholder(activity, v -> {
                remove(view[0]);
                if (listener != null) {
                    listener.onAdClose();
                }
            });
            showOver(activity, view[0]);
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }

    /**
     * Plays for PLAY_MS once shown: at its end it reports the video watched through and its reward
     * (REWARD_AMOUNT of REWARD_NAME). Its close before then is a skip, with no reward; either way the
     * close reports onAdClose.
     */
    static class RewardAd implements TTRewardVideoAd {
        static final int PLAY_MS = 15000;
        static final int REWARD_AMOUNT = 1;
        static final String REWARD_NAME = "奖励";
        private RewardAdInteractionListener listener;
        private boolean watched;

        @Override
        public int getRewardVideoAdType() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            Runnable end = () -> {
                watched = true;
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
                }
            };
            View[] view = new View[1];
            view[0] = placeholder(activity, v -> {
                MAIN.removeCallbacks(end);
                remove(view[0]);
                if (listener != null) {
                    if (!watched) {
                        listener.onSkippedVideo();
                    }
                    listener.onAdClose();
                }
            });
            showOver(activity, view[0]);
            if (listener != null) {
                listener.onAdShow();
            }
            MAIN.postDelayed(end, PLAY_MS);
        }
    }

    /**
     * Shown in the caller's container, reported shown once on screen; its close is the user's skip
     * (close type 1), and it closes by itself when its count-down ends (close type 2).
     */
    static class SplashAd implements CSJSplashAd {
        static final int COUNT_DOWN_MS = 5000;
        private final View view;
        private SplashAdListener listener;
        private boolean closed;

        SplashAd(Context context) {
            view = placeholder(context, v -> close(1));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    MAIN.post(() -> {
                        if (listener != null) {
                            listener.onSplashAdShow(SplashAd.this);
                        }
                    });
                    MAIN.postDelayed(() -> close(2), COUNT_DOWN_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void close(int type) {
            if (!closed && listener != null) {
                closed = true;
                listener.onSplashAdClose(this, type);
            }
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            remove(view);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /** The placeholder offers no click-eye (small window) view. */
        @Override
        public int[] getSplashClickEyeSizeToDp() {
            return null;
        }

        @Override
        public void showSplashClickEyeView(ViewGroup container) {
        }
    }
}
