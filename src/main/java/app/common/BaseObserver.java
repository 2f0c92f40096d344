/*
 * Wraps an RxJava Observer so that a request can show a loading dialog while it runs, hands its
 * result to the subclass's onSuccess, and turns any failure into a numeric code plus a readable
 * message shown as a short toast. onSubscribe keeps the Disposable and, when asked and given an
 * Activity, shows a LoadingDialog; cancelling that dialog disposes the subscription. onNext and
 * the Throwable onError both end by calling onComplete, which dismisses the dialog. The isComplete
 * flag makes that cleanup run once, even if RxJava calls onComplete as well. Subclasses must
 * implement onSuccess and may override onError(int, String) to change how messages are shown.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import app.dialog.LoadingDialog;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 网络请求框架封装类
 */

public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "RxObserver";
    private Context activity;
    private Disposable disposable;
    private LoadingDialog progressDialog;
    /**
     * Defaults to false, so the one-argument constructor never shows a dialog.
     */
    private boolean isShowDialog;
    /**
     * isClose defaults to true, which makes the dialog cancellable by back press and outside
     * touch; isComplete starts false and is set once by onComplete.
     */
    private boolean isClose = true, isComplete;
    /**
     * Stays null unless one of the last three constructors sets it; it is passed to the dialog as
     * its text.
     */
    private String messageTip;

    public BaseObserver(Context context) {
        activity = context;

    }

    public BaseObserver(Context context, boolean isShowDialog) {
        activity = context;
        this.isShowDialog = isShowDialog;
    }

    public BaseObserver(Context context, boolean isShowDialog, boolean isReload) {
        activity = context;
        this.isShowDialog = isShowDialog;
        // When isReload is false the dialog gets an empty message rather than the loading text.
        messageTip = isReload ? "正在加载中..." : "";
    }

    public BaseObserver(Context context, boolean isShowDiallog, boolean isReload, boolean isClose) {
        activity = context;
        isShowDialog = isShowDiallog;
        messageTip = isReload ? "正在加载中..." : "";
        this.isClose = isClose;

    }

    public BaseObserver(Context context, boolean isShowDiallog, String messageTip) {
        activity = context;
        isShowDialog = isShowDiallog;
        this.messageTip = messageTip;

    }


    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        this.disposable = disposable;
        LogUtils.dTag(TAG, "onSubscribe: 订阅线程：" + Thread.currentThread());
        // The null check keeps this to one dialog per observer; a non-Activity Context, such as
        // the application context, skips the dialog because a dialog window needs an Activity.
        if (activity != null && activity instanceof Activity && progressDialog == null && isShowDialog) {
            progressDialog = new LoadingDialog(activity);
            progressDialog.setCancelable(isClose);
            progressDialog.setCanceledOnTouchOutside(isClose);//点击外部关闭dialog
            progressDialog.setMessage(messageTip);
            progressDialog.show();
            // Cancelling disposes the request, so RxJava delivers no further callbacks for it and
            // onSuccess is not reached.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
        }

    }

    public abstract void onSuccess(@NonNull T model);

    @Override
    public final void onNext(@NonNull T liveData) {
        LogUtils.eTag(TAG, "onNext: ~~");
        onSuccess(liveData);
        onComplete();
    }

    /**
     * An empty message becomes "未知错误 " plus the code, so code 404 with no text shows "未知错误 404";
     * two mail-server failure texts are swapped for a notice that the mailbox account is wrong.
     */
    public void onError(int code, String errorMessage) {
        LogUtils.eTag(TAG, "onError~~~ code:" + code + "  errorMessage:" + errorMessage);
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "未知错误 " + code;
        }
        if (errorMessage.contains("550 Mailbox not found or access denied") || errorMessage.contains("SMTPAddressFailedException")) {
            errorMessage = "输入的邮箱账号不正确";
        }
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        LogUtils.eTag(TAG, "onError: ～～～");
        // Order matters: ConnectException is a subclass of SocketException, so it must be tested
        // first or it would get code 3 instead of 2; codes 1 to 5 are local codes, not HTTP
        // statuses.
        if (e instanceof SocketTimeoutException) {
            onError(1, "请求超时");
        } else if (e instanceof ConnectException) {
            onError(2, "网络连接超时");
        } else if (e instanceof SocketException) {
            onError(3, "网络异常，请稍后重试");
        } else if (e instanceof UnknownHostException) {
            onError(4, "请检查网络");
        } else if (e instanceof SSLHandshakeException) {
            onError(5, "安全证书异常");
        } else if (e instanceof ApiException) {
            ApiException throwable = (ApiException) e;
            String errMsg = throwable.getErrorMsg();
            throwable.getApiUrl();
            onError(throwable.getCode(), errMsg);
        } else if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            int code = ex.code();
            String errMsg = "";
            // Each branch only sets errMsg, and the shared call below the switch reports it with
            // the HTTP status as the code.
            switch (code) {
                case 702:

                    break;
                case 409:
                    errMsg = "客服端版本过低";
                    break;
                case 406:
                    errMsg = "无效的签名,请稍后重试";
                    break;
                case 422:
                    // Expects a body like {"errors":{"field":["text",...]}} and takes the first
                    // text under the first key; if the body cannot be parsed, the parser's message
                    // is used instead.
                    try {
                        ResponseBody responseBody = ex.response().errorBody();
                        if (responseBody != null) {
                            JSONObject errorObject = new JSONObject(responseBody.string());
                            JSONObject errorsObject = errorObject.getJSONObject("errors");
                            JSONArray keys = errorsObject.getJSONArray(errorsObject.keys().next());
                            if (!ObjectUtils.isEmpty(keys)) {
                                errMsg = keys.get(0).toString();
                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        errMsg = e1.getMessage();
                    }
                    break;
                case 402:
                    // Reads "message" first and falls back to "msg" only when "message" is absent
                    // or empty.
                    try {
                        ResponseBody responseBody = ex.response().errorBody();
                        if (responseBody != null) {
                            JSONObject errorObject = new JSONObject(responseBody.string());
                            if (errorObject.has("message")) {
                                errMsg = errorObject.getString("message");
                            }
                            if (TextUtils.isEmpty(errMsg) && errorObject.has("msg")) {
                                errMsg = errorObject.getString("msg");
                            }
                        }
                    } catch (Exception e2) {
                        LogUtils.eTag(TAG, "okHttpError: " + e2.getMessage());
                        errMsg = e2.getMessage();
                    }
                    break;
                case 400:
                    try {
                        ResponseBody responseBody = ex.response().errorBody();
                        if (responseBody != null) {
                            JSONObject errorObject = new JSONObject(responseBody.string());
                            if (errorObject.has("message")) {
                                errMsg = errorObject.getString("message");
                            }
                        }

                    } catch (Exception e1) {
                        LogUtils.eTag(TAG, "okHttpError: " + e1.getMessage());
                        errMsg = e1.getMessage();
                    }
                    break;
                case 500:

                    // Expects the text at data.message; any parse failure gives a fixed "service
                    // unavailable" message.
                    try {
                        ResponseBody responseBody = ex.response().errorBody();
                        if (responseBody != null) {
                            JSONObject errorObject = new JSONObject(responseBody.string());
                            JSONObject errorsObject = errorObject.getJSONObject("data");
                            errMsg = errorsObject.getString("message");
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        errMsg = "服务暂时无法使用。请稍后再尝试！";
                    }
                    break;
                case 403:
                    errMsg = "没有权限";

                    break;
                case 404:
                    errMsg = "服务暂时无法使用。请稍后再尝试！";

                    break;
                case 503:
                case 504:
                    errMsg = "服务暂时无法使用。请稍后再尝试！";
                    break;
                case 405:
                    errMsg = "请求行中指定的 HTTP 方法不能被用于请求相应的资源";
                    break;
                default:
                    // Other statuses use the exception's own message.
                    errMsg = e.getMessage();
            }
            // An errMsg still empty here, as with 702 or a 422 body that has an empty list,
            // becomes "未知错误 702".
            onError(code, TextUtils.isEmpty(errMsg) == true ? "未知错误 " + code : errMsg);
        } else {
            LogUtils.eTag(TAG, "未处理的异常:" + e.getLocalizedMessage());
            // Other exceptions report code -1; a null message is turned into "未知错误 -1" by the
            // check in onError(int, String).
            onError(-1, e.getMessage());
        }
        // Dismisses the dialog after a failure as well, because RxJava does not call onComplete
        // after onError.
        onComplete();
    }

    @Override
    public void onComplete() {
        // Makes the body run once, because both onNext and onError call this before RxJava may
        // call it again.
        if (isComplete) {
            return;
        }
        isComplete = true;
        // 关闭加载框
        if (isShowDialog && progressDialog != null) {
            progressDialog.dismiss();
        }
        LogUtils.dTag(TAG, "onComplete: ～～～");
    }
}
