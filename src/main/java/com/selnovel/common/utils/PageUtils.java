/*
 * Starts pages that are hosted inside GroupActivity. createIntent and createIntentWithTitle put
 * the target class, an optional bundle and the caller's hashCode into an intent for GroupActivity,
 * and the second also adds a TitleInfo. The overloads differ only in filling in a null bundle or
 * request code 1 before passing that intent to the activity's or fragment's
 * startActivityForResult. The Direct and plain Intent methods bypass GroupActivity and start the
 * given class or intent without a result.
 */
package com.selnovel.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnovel.common.base.GroupActivity;

import model.TitleInfo;

import java.util.Objects;

public class PageUtils {
    public final static String TAG = "PageUtils";
    public final static boolean DEBUG = false;

    /**
     * cls travels as a Serializable extra, and activity.hashCode() tags which activity instance
     * started the page. Each flag is OR-ed in with addFlags, and an explicit null array is
     * skipped.
     */
    public static Intent createIntent(Activity activity, Class<?> cls, Bundle bundle, int... flags) {
        Intent intent = new Intent(activity, GroupActivity.class);
        intent.putExtra("fragment_class", cls);
        intent.putExtra("open_bundle", bundle);
        intent.putExtra(GroupActivity.KEY_START_ACTIVITY_TAG, activity.hashCode());
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return intent;
    }

    public static Intent createIntentWithTitle(Activity activity, Class<?> cls, Bundle bundle, TitleInfo titleInfo, int... flags) {
        Intent intent = new Intent(activity, GroupActivity.class);
        intent.putExtra("fragment_class", cls);
        intent.putExtra("open_bundle", bundle);
        intent.putExtra(GroupActivity.KEY_START_ACTIVITY_TAG, activity.hashCode());
        // Checked after the other extras are set but before any start, so a null TitleInfo throws
        // NullPointerException and no page opens.
        Objects.requireNonNull(titleInfo, "TitleInfo 不能为空");
        intent.putExtra("title_info", titleInfo);
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return intent;
    }

    public static void startActivity(Activity activity, Class cls, int... flags) {
        startActivity(activity, cls, null, flags);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, int... flags) {
        // This still starts for a result, with request code 1, so the caller's onActivityResult
        // receives code 1 when the page finishes.
        startActivityForResult(activity, cls, bundle, 1, flags);
    }


    public static void startActivityForFragment(Fragment fragment, Class cls, int... flags) {
        startActivityForFragment(fragment, cls, null, flags);
    }

    public static void startActivityForFragment(Fragment fragment, Class<?> cls, Bundle bundle, int... flags) {
        // Starting through the fragment makes the result get dispatched to the fragment's
        // onActivityResult.
        startActivityForResult(fragment, cls, bundle, 1, flags);
    }

    public static void startActivityForResult(Activity activity, Class cls, int requestCode, int... flags) {
        startActivityForResult(activity, cls, null, requestCode, flags);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int... flags) {
        Intent intent = createIntent(activity, cls, bundle, flags);
        startIntentForResult(activity, intent, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class cls, int requestCode, int... flags) {
        // The fragment must be attached, because getActivity() supplies the context and the
        // hashCode tag and createIntent dereferences it.
        Intent intent = createIntent(fragment.getActivity(), cls, null, flags);
        startFragmentIntentForResult(fragment, intent, requestCode);
    }


    public static void startActivityForResult(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode, int... flags) {
        Intent intent = createIntent(fragment.getActivity(), cls, bundle, flags);
        startFragmentIntentForResult(fragment, intent, requestCode);
    }

    public static void startActivityWithTitle(Activity activity, Class cls, TitleInfo titleInfo, int... flags) {
        startActivityWithTitle(activity, cls, null, titleInfo, flags);
    }

    public static void startActivityWithTitle(Activity activity, Class<?> cls, Bundle bundle, TitleInfo titleInfo, int... flags) {
        Intent intent = createIntentWithTitle(activity, cls, bundle, titleInfo, flags);

        // Titled pages also start for a result, with request code 1.
        startIntentForResult(activity, intent, 1);
    }

    public static void startActivityWithTitleForFragment(Fragment fragment, Class cls, TitleInfo titleInfo, int... flags) {
        startActivityWithTitleForFragment(fragment, cls, null, titleInfo, flags);
    }

    public static void startActivityWithTitleForFragment(Fragment fragment, Class<?> cls, Bundle bundle, TitleInfo titleInfo, int... flags) {
        Intent intent = createIntentWithTitle(fragment.getActivity(), cls, bundle, titleInfo, flags);
        startFragmentIntentForResult(fragment, intent, 1);
    }


    /**
     * 启动 intent
     */
    public static void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startPageDirect(Activity activity, Class<?> cls) {
        // Starts cls itself rather than GroupActivity, with no extras and no result.
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startFragmentIntent(Fragment fragment, Intent intent) {
        fragment.startActivity(intent);
        fragment.getActivity();
    }

    public static void startFragmentPageDirect(Fragment fragment, Class<?> cls) {
        FragmentActivity activity = fragment.getActivity();
        fragment.startActivity(new Intent(activity, cls));
    }


    /**
     * Every GroupActivity launch from an activity ends here.
     */
    public static void startIntentForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentIntentForResult(Fragment fragment, Intent intent, int requestCode) {
        // Every fragment-based GroupActivity launch ends here.
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity();
    }

}
