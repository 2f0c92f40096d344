/*
 * Provides an activity base whose onCreate runs a fixed sequence: store itself, pass any intent
 * extras, set the layout, call onContentViewReady, then initView, initData and initListener.
 */
package cn.vellavex.h5lib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class CommonActivity extends AppCompatActivity {

    public static final String TAG = "CommonActivity";

    /**
     * Set to this in onCreate, for use where an activity reference is needed.
     */
    public CommonActivity activity;

    // 抽象方法区

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    // 处理intent携带的数据
    public void handleIntentExtras(Bundle extras) {
    }

    public void onContentViewReady() {
    }

    // startActivity 方法区

    public void startActivityWithBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivity4(Class<?> cls) {
        // Also finishes the current activity right after starting the new one.
        startActivityAndFinish(cls, null);
    }

    public void startActivityAndFinish(Class<?> cls, Bundle extras) {
        startActivityWithBundle(cls, extras);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // getExtras is null when the intent carries none. handleIntentExtras runs before
        // setContentView, so views cannot be used there.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleIntentExtras(extras);
        }
        setContentView(getLayoutId());
        onContentViewReady();
        // initData runs before initListener here, while BaseFragment calls initListener first.
        initView();
        initData();
        initListener();
    }
}
