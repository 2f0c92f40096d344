package com.selnovel.common.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 权限校验工具类，提供通用的权限校验弹窗
 */
public class PermissionDialogs {

    /**
     * 显示通用权限校验弹窗
     *
     * @param context 上下文
     */
    public static void showPermissionHint(Context context) {
        // Reuses the generic dialog, so "去设置" opens the settings page through onSettingsClick and
        // no result is reported back to the caller.
        showMessageDialog(context,
                "注意",
                "您已限制授权我们申请的权限，请选择“允许”，否则该功能将无法正常使用！");
    }

    /**
     * 显示通用消息弹窗
     *
     * @param context 上下文
     * @param title   标题
     * @param message 消息内容
     */
    public static void showMessageDialog(Context context,
                                         String title,
                                         String message) {
        // Not cancelable: the back key and outside taps are ignored, so the dialog closes only
        // through one of its two buttons.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) ->
                        onCancelClick(dialog, which))
                .setPositiveButton("去设置", (dialog, which) ->
                        onSettingsClick(dialog, which))
                .show();
    }

    /**
     * 取消按钮点击处理
     */
    public static void onCancelClick(DialogInterface dialog, int which) {
        // 取消操作，无需额外处理
    }

    /**
     * 显示权限申请弹窗，支持处理权限申请的最终结果
     *
     * @param context  上下文
     * @param callback 权限申请结果回调
     */
    public static void showPermissionDialog(Context context, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        // Same text as showPermissionHint, but the choice goes to callback: again(false) for "取消",
        // again(true) for "允许". With cancelling disabled, the callback is reached only by a button
        // press.
        new AlertDialog.Builder(context)
                .setTitle("注意")
                .setMessage("您已限制授权我们申请的权限，请选择“允许”，否则该功能将无法正常使用！")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.again(false); // 权限申请被取消
                    }
                })
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.again(true); // 权限申请被允许
                    }
                })
                .show();
    }

    /**
     * 设置按钮点击处理
     */
    public static void onSettingsClick(DialogInterface dialog, int which) {
        // 跳转到权限设置页面
        PermissionUtils.launchAppDetailsSettings();
    }
}
