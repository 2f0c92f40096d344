/*
 * Shares a web page or a local image to WeChat. showShare stores the ShortcutInfo2 as a
 * Serializable argument, registers the callback with the WxLoginManager singleton and the
 * fragment, and shows the dialog. onViewCreated reads the target scene, data and type, then
 * branches on the type once wxApi exists and the app is installed. Images are sent at once by
 * shareImage. Web pages first load their icon through an IconTask on the TaskManager executor and
 * are sent from its callback by shareWebpage.
 */
package apache.rio.third.wx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import apache.rio.third.R;
import apache.rio.third.qq.QqShareProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import shortcut.ShortcutInfo2;

import app.net.SslUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import task.TaskManager;

import util.BitmapUtil;

import app.wechat.IconTask;
import app.wechat.WxLoginManager;

import callback.WxCallback;

/**
 * 微信分享
 *
 * 使用场景：
 *      WxShareFragment.showShare(getSupportFragmentManager(),shareInfo,wxCallback);   //调起分享
 */
public class WxShareFragment extends WxFragment {

    public static final String SHARE_FRAGMENT_TAG = "WxShareFragment";

    /**
     * Read in onViewCreated and used again later by shareWebpage for the title and description.
     */
    public ShortcutInfo2 shareInfo;

    /**
     * Copied unchanged into the scene field of each share request.
     */
    public int scene;

    /**
     * Web page URL for type 1, local image path for type 2; shareImage replaces a path with a
     * content URI string.
     */
    public String dataValue;

    public int shareType;

    public static WxShareFragment showShare(FragmentManager fragmentManager, ShortcutInfo2 shareInfo, WxCallback callback) {
        WxShareFragment shareFragment = new WxShareFragment();
        Bundle bundle =  new Bundle();
        bundle.putSerializable(EXTRA_DATA_KEY, shareInfo);
        shareFragment.setArguments(bundle);
        WxLoginManager.getInstance().setListener(callback);
        shareFragment.setCallback(callback);
        shareFragment.show(fragmentManager,SHARE_FRAGMENT_TAG);
        return shareFragment;
    }

    public void setCallback(WxCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView.setText(getResources().getString(R.string.desc_share));

        Bundle bundle = getArguments();
        if (bundle != null) {
            shareInfo = (ShortcutInfo2) bundle.getSerializable(EXTRA_DATA_KEY);
        }
        scene = shareInfo.getTargetScene();
        dataValue = shareInfo.getData();
        shareType = shareInfo.getType();

        if (wxApi != null) {
            if(!wxApi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                dismissDelayed();
                return;
            }

            // 1：网页，2：图片
            switch (shareType){
                case 2:
                    shareImage();
                    break;

                case 1:
                    fetchIconAndShare();
                    break;
            }
        }
    }

    public final void shareImage() {
        WXImageObject imgObj = new WXImageObject();
        // A non-empty value is taken as a file path and exposed through the FileProvider
        // authority, and read access goes to the WeChat package, which reads the image.
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths. An empty value is passed on unchanged.
        if(!TextUtils.isEmpty(dataValue)) {
            Uri imgPathUri = FileProvider.getUriForFile(getContext(), QqShareProvider.getFileProviderAuthority(getContext()), new File(dataValue));
            getContext().grantUriPermission("com.tencent.mm", imgPathUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dataValue = imgPathUri.toString();
        }
        imgObj.setImagePath(dataValue);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("wx_img");
        req.message = msg;
        req.scene = scene;

        if (!wxApi.sendReq(req)) {
            callback.onError(new Exception("微信分享请求失败！"));
            dismissDelayed();
        }
    }

    /**
     * Appends the millisecond clock to the type, e.g. "wx_img" at 12345 ms gives "wx_img12345"; a
     * null type gives only the digits, and two calls in the same millisecond give equal values.
     */
    public final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public final void fetchIconAndShare() {
        final String webUrl = shareInfo.getIconUri();
        // fetchIconAndShare returns at once; the share happens only when IconTask invokes this
        // callback.
        IconTask iconTask = new IconTask(webUrl,bitmap -> {
            shareWebpage(bitmap);
        });

        TaskManager.getInstance().getExecutor().execute(iconTask);
    }

    private void shareWebpage(Bitmap bitmap) {
        // A null bitmap only shows a toast: nothing reaches the callback and the dialog is not
        // dismissed here.
        if(bitmap != null) {

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = dataValue;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareInfo.getTitle();
            msg.description = shareInfo.getDescription();

            // The thumbnail is forced to 150×150, ignoring the aspect ratio. The full-size source
            // is recycled once scaled, unless it already is 150×150 and so is the thumbnail itself.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            if (thumb != bitmap) bitmap.recycle();
            msg.thumbData = BitmapUtil.toByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;

            boolean sendReq = wxApi.sendReq(req);
            if (!sendReq) {
                callback.onError(new Exception("微信支付请求失败！"));
                dismissDelayed();
            }
        } else {
            Toast.makeText(getContext().getApplicationContext(), "图标获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs a blocking GET with 60 s connect and read timeouts, so it must run off the main thread.
     * It returns null for an unsuccessful response, an IOException or data BitmapFactory cannot
     * decode.
     */
    public final Bitmap downloadBitmap(String url){
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.getDefaultTrustManager())
                .hostnameVerifier(SslUtils.createHostnameVerifier())
                .build();//okHttpClient为OKHttp请求客户端工具
        Request request = new Request
                .Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            ResponseBody responseBody = null;
            if (response != null && response.isSuccessful()) {
                responseBody = response.body();
                InputStream inputStream = responseBody.byteStream();
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }
}
