/*
 * Implements TTNativeExpressAd by forwarding to a wrapped ad passed to the constructor. Getters,
 * rendering, destroy, and the dislike, download, video and interaction-listener setters go
 * straight to that ad, while loss, win, setPrice, registerClickableRects, unRegisterRects,
 * uploadDislikeEvent and setAdInteractionListener return without touching it. Nothing checks for
 * null, so every forwarding call needs a non-null wrapped ad.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import org.json.JSONObject;

public class ExpressAdDelegate implements TTNativeExpressAd {

    /**
     * Public and mutable: reassigning it redirects every later forwarded call.
     */
    public TTNativeExpressAd ad;

    public ExpressAdDelegate(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void destroy() {
        // Destroys the wrapped ad; this object holds no other resources of its own.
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

    /**
     * Accepted and dropped; the wrapped ad never sees the loss notice.
     */
    @Override
    public void loss(Double price, String lossReason, String winBidder) {

    }

    @Override
    public void registerClickableRects(JSONObject jsonObject) {

    }

    @Override
    public void render() {
        ad.render();
    }

    /**
     * The TTAdInteractionListener is discarded, so it receives no events through this object; the
     * express interaction listener setters do forward.
     */
    @Override
    public void setAdInteractionListener(TTAdInteractionListener ttAdInteractionListener) {

    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        ad.setCanInterruptVideoPlay(canInterruptVideoPlay);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        ad.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        ad.setDislikeDialog(dialog);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        ad.setDownloadListener(downloadListener);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        ad.setExpressInteractionListener(listener);
    }

    @Override
    public void setPrice(Double aDouble) {

    }

    @Override
    public void setSlideIntervalTime(int milliseconds) {
        ad.setSlideIntervalTime(milliseconds);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        ad.setVideoAdListener(listener);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }

    /**
     * Like registerClickableRects, ends here without reaching the wrapped ad.
     */
    @Override
    public void unRegisterRects() {

    }

    @Override
    public void uploadDislikeEvent(String s) {

    }

    @Override
    public void win(Double price) {

    }

    /**
     * Overload for the SDK's AdInteractionListener type; it forwards just like the
     * ExpressAdInteractionListener version.
     */
    @Override
    public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
        ad.setExpressInteractionListener(adInteractionListener);
    }

    /**
     * Gives callers the wrapped ad itself, so they can reach the calls this class drops.
     */
    public TTNativeExpressAd getAd() {
        return ad;
    }

}
