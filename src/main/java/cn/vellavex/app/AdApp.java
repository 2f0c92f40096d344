/*
 * Base Application that counts started activities to detect when the app leaves and re-enters the
 * foreground. When the last activity stops, it records a start time; the next activity start then
 * measures how long the app was away. If that exceeds AdTimings.minBackgroundTime, the activity is
 * not filtered and isAdBlocked is false, it fetches the "activemulti" advert model and hands it to
 * AdLoadHelper. The ad goes into a full-screen container tagged with activeAdTag and layered over
 * the content view. Subclasses supply the init steps, which onCreate runs in a fixed order around
 * callback registration.
 */
package cn.vellavex.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.ttlib.R;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.Logger;
import cn.vellavex.util.ValueChecker;

import java.util.ArrayList;
import java.util.List;

import app.listener.AdCallback;

import app.net.AdTimings;

import app.ads2.AdLoadHelper;
import app.repository.AdvertRepository;

public abstract class AdApp extends Application {
    public static final String TAG = "AdMultiDexApp";
    /**
     * Activities between onStart and onStop; a drop to 0 on stop is what marks the app as
     * backgrounded.
     */
    public int startedCount;
    /**
     * Despite the name, this means "show the ad on this return"; it is set and cleared within
     * onBackToForeground.
     */
    public boolean inForeground = false;
    public long startTimeCount = 0;
    public long endTimeCount = 0;
    public AdvertModel advertModel;
    /**
     * Static and false at launch, so the first activity start after process creation never takes
     * the ad path.
     */
    public static boolean inBackground = false;
    /**
     * Views are matched against this tag by reference (==), so only views given this exact object
     * match; reassigning it would leave existing containers unmatched.
     */
    public static String activeAdTag = "window_active_ad";
    public List<String> filterActivities = new ArrayList<String>();

    public static int getStartedCount(AdApp app) {
        return app.startedCount;
    }

    /**
     * Post-increment returns the old value; the callers ignore it and read getStartedCount
     * afterwards.
     */
    public static int incrementStartedCount(AdApp app) {
        return app.startedCount++;
    }

    public static int decrementStartedCount(AdApp app) {
        return app.startedCount--;
    }

    public abstract void initAdSdk();

    public abstract void initAdViews();

    public abstract void initAdListeners();

    public abstract void initAdModules();

    public abstract void initAdConfig();

    public abstract boolean isAdBlocked();


    /**
     * Returns true only if some entry contains the activity's short class name as a substring,
     * e.g. entry "main.SplashActivity" matches short name "SplashActivity"; null, finishing or
     * destroyed activities give false.
     */
    public boolean isFilteredActivity(Activity currentActivity) {
        boolean result = false;
        if (filterActivities == null || filterActivities.size() == 0) {
            return result;
        }

        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            for (String filterAcitivity : filterActivities) {
                String shortClassName = currentActivity.getComponentName().getShortClassName();
                Logger.debug("xxxxx,got to forground,", "filterAcitivity() , shortClassName =" + shortClassName);
                // 如果包含于过滤集合，则不弹出广告
                result = filterAcitivity.contains(shortClassName);
                if (result) {
                    return result;
                }
            }
        }
        return result;
    }

    @Override
    public void onCreate() {
        // The lifecycle callbacks are registered after SDK, views and config are set up, but
        // before modules and listeners.
        super.onCreate();
        initAdSdk();
        initAdViews();
        initAdConfig();
        registerLifecycleCallbacks();
        initAdModules();
        initAdListeners();
    }

    /**
     * Reuses a tagged child of the content view after clearing it, or else inflates a new one; the
     * result is always empty and attached.
     */
    public FrameLayout getAdContainer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            content = (FrameLayout) activity.getWindow().getDecorView();
        }
        FrameLayout adViewContainer = null;
        if (content != null) {
            for (int i = 0; i < content.getChildCount(); i++) {
                View view = content.getChildAt(i);
                if (view.getTag() == activeAdTag) {
                    adViewContainer = (FrameLayout) view;
                    break;
                }
            }
        }

        if (adViewContainer == null) {
            // Inflated without a parent, so its layout params come from the addView call below;
            // setClickable makes it take the touches instead of views underneath.
            adViewContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.tt_active_ad_container, null);
            adViewContainer.setTag(activeAdTag);
            content.addView(adViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            adViewContainer.bringToFront();
            adViewContainer.setClickable(true);

        } else {
            adViewContainer.removeAllViews();
        }

        return adViewContainer;
    }


    /**
     * Hides the given container if it is visible, then removes every tagged child from the content
     * view, so an untracked leftover container is dropped too.
     */
    public void removeAdContainer(Activity activity, FrameLayout adContainer) {
        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            content = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (content != null) {
            for (int i = 0; i < content.getChildCount(); i++) {
                View tagView = content.getChildAt(i);
                if (tagView.getTag() == activeAdTag) {
                    content.removeView(tagView);
                }
            }
        }
    }

    /**
     * Empty hook, called right after onBackToForeground on every return from background.
     */
    public void onForegroundReady() {
    }

    public void onBackToForeground(Activity currentActivity) {
        // 设置应用在后台 布尔
        inBackground = false;
        // 获取结束时间
        endTimeCount = System.currentTimeMillis();
        Logger.debug(TAG, "xxxxx,back to forground, endTimeCount =" + endTimeCount + " ; activity" + currentActivity);

        // Example: background at 1000 ms and back at 7000 ms gives 6000, and the ad shows only if
        // that is strictly greater than minBackgroundTime.
        long time = endTimeCount - startTimeCount;
        Logger.debug(TAG, "xxxxx,back to forground, endTimeCount-startTimeCount =" + time);
        if (time > AdTimings.minBackgroundTime) {
            Logger.debug(TAG, "xxxxx,back to forground,timetemp is  enough to show ad" + currentActivity);
            inForeground = true;
        }

        /*
         * 如果包含于过滤集合，则不弹出广告
         */
        if (isFilteredActivity(currentActivity)) {
            inForeground = false;
        }
        if (isAdBlocked()) {
            inForeground = false;
        }

        Logger.debug("xxxxx,back to forground", ",onBack2App() -> shouldShowAd = " + inForeground);
        if (inForeground) {
            showActiveAd(currentActivity);
            // Cleared after showing so the next return is judged afresh.
            inForeground = false;
        }
    }

    public void onGoToBackground(Activity currentActivity) {
        // 获取开始时间
        startTimeCount = System.currentTimeMillis();
        Logger.debug("xxxxx,got to background", "startTimeCount =" + startTimeCount + " ; activity" + currentActivity);

        inBackground = true;

        // Only logs; a finishing activity still counts as the moment of going to the background.
        if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            Logger.debug("xxxxx,activity is destoryed or isFinishing ", "" + currentActivity);
        }
    }

    public void onActivityCreatedHook(Activity currentActivity) {

    }

    public void onActivityDestroyedHook(Activity currentActivity) {

    }

    /**
     * Only the started and stopped callbacks drive the background state; created and destroyed
     * just forward to the overridable hooks.
     */
    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivityCreatedHook(activity);
            }

            @Override
            public void onActivityDestroyed(Activity currentActivity) {
                onActivityDestroyedHook(currentActivity);
            }

            @Override
            public void onActivityStarted(Activity currentActivity) {
                // The count is raised before the inBackground check, so any started activity, even
                // a new one, can trigger the return path.
                incrementStartedCount(AdApp.this);

                Logger.debug("xxxxx,onActivityStarted", getStartedCount(AdApp.this) + "---" + currentActivity);
                if (inBackground) {
                    onBackToForeground(currentActivity);
                    onForegroundReady();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity currentActivity) {
                decrementStartedCount(AdApp.this);

                Logger.debug("xxxxx,onActivityStopped", getStartedCount(AdApp.this) + "---" + currentActivity);
                if (getStartedCount(AdApp.this) == 0) {
                    onGoToBackground(currentActivity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });


    }

    public void showActiveAd(Activity activity) {
        // Overwrites the shared advertModel field on each call; with no model stored under
        // "activemulti" it returns before touching any views.
        advertModel = AdvertRepository.getAdvertModel("activemulti");
        Logger.debug(TAG, "shouldShowActiveAdvert (), model : " + advertModel);
        if (advertModel == null) {
            return;
        }
        FrameLayout adContainer = null;
        // Without advert_param_2 enabled a null container is passed, and onFinish then removes
        // nothing.
        if (ValueChecker.isEnabled(advertModel.getAdvert_param_2())) {
            adContainer = getAdContainer(activity);
        }

        // The FragmentActivity cast holds because AppCompatActivity extends it; other activity
        // types get no ad, and their container is removed.
        if (activity instanceof AppCompatActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            // An effectively final copy, so the anonymous callback can capture it.
            FrameLayout finalAdContainer = adContainer;
            AdLoadHelper.getInstance().loadAdvertModel(advertModel, (FragmentActivity) activity, adContainer, new AdCallback() {
                @Override
                public void onFinish() {
                    if (finalAdContainer != null) {
                        finalAdContainer.setVisibility(View.GONE);
                        AdApp.this.removeAdContainer(activity, finalAdContainer);
                    }
                }
            });
        } else {
            Logger.log("active AdvBean is null or activity is finished");
            if (adContainer != null) {
                removeAdContainer(activity, adContainer);
            }
        }
    }
}
