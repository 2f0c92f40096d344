/*
 * Base activity that fixes the setup order for subclasses: onCreate stores the instance in
 * activity, passes any intent extras to handleIntentExtras, sets the layout from getLayoutId, then
 * calls initOther, initView, initData and initListener in that order. It also offers helpers for
 * starting another activity with optional extras.
 */
package cn.vellavex.online.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 功能：Activity 的超类，用于实现初始化布局介入
 */
public abstract class AbsActivity extends AppCompatActivity {
    public static final String LOG_TAG = "CommonActivity";
    public AbsActivity activity;

    public void handleIntentExtras(Bundle extras) {}

    @LayoutRes
    public abstract int getLayoutId();

    public void initOther() {}

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public void startActivityWithBundle(Class<?> clz, Bundle budle) {
        Intent intent = new Intent(this, clz);
        if (budle != null) {
            intent.putExtras(budle);
        }
        this.startActivity(intent);
    }

    /**
     * Also finishes the current activity, because it goes through jumpToAndFinish with no extras.
     */
    public void jumpTo(Class<?> clz) {
        jumpToAndFinish(clz, null);
    }

    public void jumpToAndFinish(Class<?> clz, Bundle budle) {
        startActivityWithBundle(clz, budle);
        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Runs before setContentView, so overrides cannot look up views here; it is skipped
            // entirely when the launching intent carried no extras.
            handleIntentExtras(bundle);
        }
        setContentView(getLayoutId());
        initOther();
        initView();
        initData();
        initListener();
    }
}
