/*
 * Wraps a TTNativeExpressAd, forwarding most interface calls to it, and adds bindAd to attach the
 * ad's view to a host container. bindAd moves the express view into the container, routes a
 * dislike selection to ClickCallback with the caller's position, and for download-type ads sets
 * the AdDownloadListener on the ad. It also registers that listener for the container in
 * AdContainerRegistry, which is what lets its isAttached return true.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import org.json.JSONObject;

public class ExpressAdWrapper implements TTNativeExpressAd {
    public TTNativeExpressAd ad;

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public ExpressAdWrapper(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    /**
     * A null container skips only the view placement; the dislike and download binding still run.
     */
    public void bindAd(Activity publisher, ViewGroup container, int position, ClickCallback callback, AdDownloadListener downloadListener) {
        if (container != null) {
            try {
                View avw = ad.getExpressAdView();
                if (avw != null) {
                    // Clearing first means the container ends up holding only this ad's view.
                    container.removeAllViews();
                    // addView throws for a view that already has a parent, so such a view is first
                    // detached from its earlier container.
                    if (avw.getParent() instanceof ViewGroup) {
                        ((ViewGroup) avw.getParent()).removeView(avw);
                    }
                    // Added only once detaching has left it without a parent, so addView never
                    // sees a view that still belongs elsewhere.
                    if (avw.getParent() == null) {
                        container.addView(avw);
                    }
                }
            } catch (Exception e) {
                // Any exception from view placement is printed and binding continues with the
                // dislike callback.
                e.printStackTrace();
            }
        }

        // Only onSelected is acted on; show and cancel are ignored, and the chosen reason's index
        // and text are not passed on, only the bound position.
        ad.setDislikeCallback(publisher, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // callback may be null, in which case a dislike selection has no effect here.
                if (callback != null) {
                    callback.onSelected(position);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Only download-type ads get the listener and a registry entry; for other ad types the
        // registry is not touched.
        if (TTAdConstant.INTERACTION_TYPE_DOWNLOAD == ad.getInteractionType()) {
            bindDownloadListener(downloadListener);
            // Registering after setting the listener makes this listener the one isAttached
            // accepts for the container; an earlier listener for the same container stops
            // reacting.
            AdContainerRegistry.register(container, downloadListener);
        }
    }

    /**
     * Sets the listener without registering it, so callbacks reach it but its isAttached check
     * fails unless bindAd or a direct register call links it to its container.
     */
    public void bindDownloadListener(AdDownloadListener downloadListener) {
        ad.setDownloadListener(downloadListener);
    }

    @Override
    public void loss(Double aDouble, String s, String s1) {

    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return ad.getDislikeDialog(activity);
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return ad.getDislikeInfo();
    }

    @Override
    public View getExpressAdView() {
        return ad.getExpressAdView();
    }

    @Override
    public int getImageMode() {
        return ad.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    @Override
    public void registerClickableRects(JSONObject jsonObject) {

    }

    @Override
    public void render() {
        ad.render();
    }

    /**
     * Dropped; only the express interaction listener setters reach the wrapped ad.
     */
    @Override
    public void setAdInteractionListener(TTAdInteractionListener ttAdInteractionListener) {

    }

    @Override
    public void setCanInterruptVideoPlay(boolean b) {
        ad.setCanInterruptVideoPlay(b);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        ad.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        ad.setDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener ttAppDownloadListener) {
        ad.setDownloadListener(ttAppDownloadListener);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener) {
        ad.setExpressInteractionListener(expressAdInteractionListener);
    }

    @Override
    public void setPrice(Double aDouble) {

    }

    @Override
    public void setSlideIntervalTime(int i) {
        ad.setSlideIntervalTime(i);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener expressVideoAdListener) {
        ad.setVideoAdListener(expressVideoAdListener);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public void unRegisterRects() {

    }

    @Override
    public void uploadDislikeEvent(String s) {

    }

    @Override
    public void win(Double aDouble) {

    }

    @Override
    public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
        ad.setExpressInteractionListener(adInteractionListener);
    }

    /**
     * Receives only the position passed to bindAd when the user picks a dislike reason.
     */
    public interface ClickCallback {
        void onSelected(int position);
    }
}
