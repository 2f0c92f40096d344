/*
 * Hosts a main screen of tabbed pages. A subclass returns PageItems, whose fragments fill the
 * shared fragments list and whose icons, names and colours become bottom navigation tabs. Pages
 * are switched either by a ViewPager2 backed by a FragmentStateAdapter or, when useViewPager is
 * false, by hiding and showing fragments added to the container view. Tab selections call
 * selectPage, and pager swipes select the matching tab without firing the listener, so both stay
 * in step. initView must run before initData, which uses the pager, bar and drawer found there; an
 * optional left-menu fragment unlocks the drawer, whose slide shifts the content.
 */
package com.selnovel.common.base.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.utils.BitmapUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import model.PageItem;

import com.selnovel.common.mvp.BasePresenter;

/**
 * <p>BaseMainActivity 是利用 DrawerLayout + BottomNavigationBar 封装的一个基础的 Activity。</p>
 *
 * <p>详细描述
 * <br>利用 PageItem 可快速生成 BottomNavigationBar 的 TabItem
 * <br>利用 PageItem 中的 fragment 可快速切换标签页
 * <br>Fragment Container 利用 ViewPager2 切换fragment
 * <br>也可以选择 FragmentTransaction 切换
 * <br>判断 {@link #useViewPager} 的值选择不同的 Fragment 切换方式，默认使用ViewPager2
 * <br>DrawerLayout 的侧滑配合 {@link Fragment} 构建菜单
 * <br>默认显示在侧滑的左侧
 * </p>
 *
 * @see BottomNavigationBar  底部导航栏（需引入库）
 * @see PageItem  用以快速生成 TabItem
 *
 */
public abstract class BaseMainActivity<P extends BasePresenter> extends MBaseActivity<P>
        implements DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener {
    /**
     * Bundle keys shared by saveState and restoreState; each key holds one list with an entry per
     * page, in page order.
     */
    public final String pageNamesKey = "save_page_names";
    public final String fragmentTagsKey = "save_fragment_tags";
    public final String activeIconsKey = "save_active_icons";
    public final String inactiveIconsKey = "save_inactive_icons";
    public final String activeColorsKey = "save_active_colors";
    public final String inactiveColorsKey = "save_inactive_colors";
    public final boolean restoreFlag = false;
    /**
     * Fragments in tab order: index i matches pageItems index i and tab i, and both page-switching
     * modes read positions from this list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab items built by setupBottomNavigation; addPageItem clears and rebuilds them.
     */
    public List<BottomNavigationItem> navItems = new ArrayList<>();
    /**
     * Chooses the switching mode; initView reads it to show either the pager or the container, so
     * a subclass must set it before initView runs.
     */
    public boolean useViewPager = true;
    public BottomNavigationBar bottomNavigationBar;
    public ViewGroup contentView;
    public ViewPager2 viewPager;
    public ViewGroup container;
    public AppCompatActivity activity3;

    /**
     * Fragment 用于展示主页面的内容
     */
    public List<PageItem> pageItems;
    public DrawerLayout drawerLayout;
    public final String className = getClass().getSimpleName();
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 until the first
     * such press.
     */
    public long lastBackPressTime;

    //FragmentStateAdapter 使用的 fragment 列表
    public static List fragmentsOf(BaseMainActivity activity) {
        // Returns the field itself, so both adapters see pages that addPageItem inserts later.
        return activity.fragments;
    }

    /**
     * 检查是否需要恢复之前的状态
     */
    public final boolean shouldRestoreState(Bundle savedInstanceState) {
        // Both conditions must hold, so a null bundle on a first launch gives false.
        return savedInstanceState != null && restoreFlag;
    }

    public boolean isDrawerEnabled() {
        return true;
    }

    /**
     * Called by initData on a fresh start and by addPageItem while pageItems is still null; a null
     * or empty result makes initData throw.
     */
    public abstract List<PageItem> getPageItems();

    public List<BottomNavigationItem> getNavItems() {
        return navItems;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * The default null makes setupLeftMenu lock the drawer closed; override this to supply a menu.
     */
    public Fragment createLeftMenuFragment() {
        return null;
    }

    /**
     * 初始化底部导航条个内容
     */
    public final void setupBottomNavigation() {
        // Appends one tab per page, so calling this again without clearing the bar would add
        // duplicates; addPageItem clears both the bar and navItems first.
        for (PageItem pageItem : pageItems) {
            BottomNavigationItem navItem = new BottomNavigationItem(pageItem.getActiveIcon(), pageItem.getPageName());
            navItem.setInactiveIcon(pageItem.getInactiveIcon());
            navItem.setActiveColor(pageItem.getActiveColor());
            navItem.setInActiveColor(pageItem.getInactiveColor());
            navItem.setActiveColorResource(pageItem.getActiveColorResource());
            navItem.setActiveColor(pageItem.getActiveColorCode());
            navItem.setInActiveColorResource(pageItem.getInactiveColorResource());
            navItem.setInActiveColor(pageItem.getInactiveColorCode());
            navItems.add(navItem);
            bottomNavigationBar.addItem(navItem);
        }
        // Bar-wide colours and fixed mode are set before initialise builds the tab views.
        bottomNavigationBar.setActiveColor(R.color.home_bottom_navigation_bar_active_color)
                .setInActiveColor(R.color.home_bottom_navigation_bar_inactive_color)
                .setBarBackgroundColor(R.color.home_bottom_navigation_bar_background_color);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // The served bar (2.2.0) takes each tab icon as a Drawable and has no image-loader hook, so
        // loadImage is not forwarded to it.
        // bottomNavigationBar.B((iv, imagePath, targetSize) -> loadImage(iv, imagePath, targetSize));
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_DEFAULT);
        // initialise builds the tab views from the items added above, so it must follow every
        // addItem call. Selecting tab 0 with true then fires onTabSelected(0), which shows the
        // first page.
        bottomNavigationBar.initialise();
        //设置初始位置
        bottomNavigationBar.selectTab(0, true);
    }

    //初始化页面内容
    public final void initFragments() {
        // With no page items nothing is added here, and initData then throws on the empty list.
        if (CollectionUtils.isNotEmpty(pageItems)) {
            for (PageItem pageItem : pageItems) {
                Fragment fragment = pageItem.getFragment();
                fragments.add(fragment);
            }
            if (!useViewPager) {
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    // Each fragment is added hidden and tagged with its class name, so only
                    // selectPage decides which one becomes visible.
                    transaction.add(R.id.container, fragment, fragment.getClass().getName()).hide(fragment);
                }
                // commitNow applies the adds at once, so the first tab selection can hide and show
                // them.
                transaction.commitNow();
            }
        }
    }

    /**
     * Loads imageUrl into view with Glide, with the request resized to size by size pixels.
     */
    public static void loadImage(ImageView view, String imageUrl, int size) {
        RequestBuilder requestOptions = (RequestBuilder) Glide.with(view)
                .load(imageUrl)
                .override(size);
        requestOptions.into(view);
    }

    /**
     * 初始化 LeftMenu 内容
     */
    public void setupLeftMenu() {
        // A non-null fragment goes into left_menu_container and unlocks the drawer; null locks it
        // closed, so it cannot be swiped open.
        Fragment fragment = createLeftMenuFragment();
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.left_menu_container, fragment).commitNow();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            //不允许 打开 LeftMenu
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public final void setupViewPager() {
        // The adapter reads fragmentsOf on each call, so its count and pages follow the current
        // list.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return (Fragment) fragmentsOf(BaseMainActivity.this).get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentsOf(BaseMainActivity.this).size();
            }
        });
        // Starts on page 0 without a scroll animation.
        viewPager.setCurrentItem(0, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // false stops the bar from calling onTabSelected, so a swipe does not loop back
                // into selectPage and setCurrentItem.
                bottomNavigationBar.selectTab(position, false);
            }
        });
    }

    /**
     * Restores the state of the Activity from the given Bundle.
     *
     * @param savedInstanceState The Bundle containing the saved state of the Activity.
     */
    public final void restoreState(@NonNull Bundle savedInstanceState) {
        // Restore the state of the Activity from the given Bundle
        ArrayList<String> pageNames = savedInstanceState.getStringArrayList(pageNamesKey);
        // Every list is read by the same keys saveState writes, and index i of each list belongs
        // to page i.
        ArrayList<String> fragmentTags = savedInstanceState.getStringArrayList(fragmentTagsKey);
        ArrayList<Bitmap> activeIcons = savedInstanceState.getParcelableArrayList(activeIconsKey);
        ArrayList<Bitmap> inactiveIcons = savedInstanceState.getParcelableArrayList(inactiveIconsKey);
        ArrayList<Integer> activeColors = savedInstanceState.getIntegerArrayList(activeColorsKey);
        ArrayList<Integer> inactiveColors = savedInstanceState.getIntegerArrayList(inactiveColorsKey);

        // Check if the required data is null
        if (pageNames == null || fragmentTags == null || activeIcons == null ||
                pageNames.size() != fragmentTags.size() || pageNames.size() != activeIcons.size()) {
            // Reached when any of the three required lists is missing or its size differs from
            // pageNames; for example, 3 names with 2 tags throws.
            throw new InvalidParameterException("PageItem 状态恢复异常");
        }

        // Initialize the list of PageItems
        pageItems = new ArrayList<>();

        // Loop through the arrays and create PageItems for each entry
        for (int i = 0; i < pageNames.size(); i++) {
            // Get the Fragment from the FragmentManager using the saved Tag
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(i));
            // Fragments are found again by the tags saveState stored, so a tag no longer in the
            // fragment manager gives a null fragment. The inactive icon and both colours fall back
            // to null and 0 when their lists are absent.
            pageItems.add(new PageItem(fragment,
                    BitmapUtils.bitmapToDrawable(activeIcons.get(i)),
                    inactiveIcons != null && inactiveIcons.get(i) != null
                            ? BitmapUtils.bitmapToDrawable(inactiveIcons.get(i)) : null,
                    pageNames.get(i),
                    activeColors != null ? activeColors.get(i) : 0,
                    inactiveColors != null ? inactiveColors.get(i) : 0));

            // Add the Fragment to the list of fragment
            fragments.add(fragment);
        }
    }

    /**
     * Saves the state of the Activity into the given Bundle.
     *
     * @param savedInstanceState The Bundle to save the Activity state into.
     */
    public final void saveState(@NonNull Bundle savedInstanceState) {

        ArrayList<String> pageNames = new ArrayList<>();
        ArrayList<String> fragmentTags = new ArrayList<>();
        ArrayList<Bitmap> activeIcons = new ArrayList<>();
        ArrayList<Bitmap> inactiveIcons = new ArrayList<>();
        ArrayList<Integer> activeColors = new ArrayList<>();
        ArrayList<Integer> inactiveColors = new ArrayList<>();

        // 遍历 pageItems 并将每个对象的名称、活动状态和不活动状态的图标 Bitmap 对象添加到相应的数组中
        for (PageItem pageItem : pageItems) {
            // Adds one entry per page to every list, which keeps the same-index pairing that
            // restoreState depends on.
            pageNames.add(pageItem.getPageName());
            // The tag is what restoreState looks the fragment up by, so the fragment must have
            // been added with one.
            fragmentTags.add(pageItem.getFragment().getTag());
            activeIcons.add(BitmapUtils.drawableToBitmap(pageItem.getActiveIcon()));
            inactiveIcons.add(BitmapUtils.drawableToBitmap(pageItem.getInactiveIcon()));
            activeColors.add(pageItem.getActiveColor());
            inactiveColors.add(pageItem.getInactiveColor());
        }

        savedInstanceState.putStringArrayList(pageNamesKey, pageNames);
        savedInstanceState.putStringArrayList(fragmentTagsKey, fragmentTags);
        savedInstanceState.putParcelableArrayList(activeIconsKey, activeIcons);
        savedInstanceState.putParcelableArrayList(inactiveIconsKey, inactiveIcons);
        savedInstanceState.putIntegerArrayList(activeColorsKey, activeColors);
        savedInstanceState.putIntegerArrayList(inactiveColorsKey, inactiveColors);
    }

    /**
     * 切换至 指定 Fragment
     */
    public final void selectPage(int position) {
        // Positions at or past the fragment count are ignored.
        if (position < fragments.size()) {
            if (useViewPager) {
                viewPager.setCurrentItem(position, false);
            } else {
                // Container mode hides every other fragment and shows the chosen one in a single
                // transaction; for example, position 1 of 3 hides 0 and 2 and shows 1.
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (i != position) {
                        transaction.hide(fragment);
                    } else {
                        transaction.show(fragment);
                    }
                }
                transaction.show(fragments.get(position));
                // commit rather than commitNow, so the switch is applied asynchronously by the
                // fragment manager.
                transaction.commit();
            }
        }
    }

    public void selectBottomTab(int position) {
        // true makes the bar fire onTabSelected, which switches the page through selectPage.
        bottomNavigationBar.selectTab(position, true);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id that initView and the setup methods look up:
        // drawerLayout, mContent, container, viewPager, bottomNavigationBar and
        // left_menu_container.
        return R.layout.activity_base_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        drawerLayout = findViewById(R.id.drawerLayout);
        contentView = findViewById(R.id.mContent);
        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        // Registers this activity so that onDrawerSlide can move the content view.
        drawerLayout.addDrawerListener(this);
        bottomNavigationBar = findViewById(R.id.bottomNavigationBar);
        // Only one of the two page hosts is visible, matching useViewPager.
        container.setVisibility(useViewPager ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(useViewPager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The restore path rebuilds pageItems and fragments from the bundle; the fresh path asks
        // the subclass and then adds the fragments.
        if (shouldRestoreState(savedInstanceState)) {
            restoreState(savedInstanceState);
        } else {
            //初始化内容
            pageItems = getPageItems();
            initFragments();
        }
        // The pager reads fragments, which both branches above have just filled.
        if (useViewPager) {
            setupViewPager();
        }
        // A null or empty page list stops startup here with a NullPointerException.
        if (CollectionUtils.isEmpty(pageItems)) {
            throw new NullPointerException("PageItems 不能为空，请在子类中实现getPageItems（）方法");
        }
        // 在添加导航项之前设置选中监听
        bottomNavigationBar.setTabSelectedListener(this);
        setupBottomNavigation();
        // The left menu is set up last and needs drawerLayout from initView.
        setupLeftMenu();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // 计算偏移量
        float offset = slideOffset * drawerView.getMeasuredWidth();
        // Shifts the content by 80% of the drawer's shown width; for example, slideOffset 0.5 on a
        // 300 px drawer gives offset 150 and a 120 px shift.
        contentView.setTranslationX((offset * 0.8f));
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {


    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onTabSelected(int position) {
        // Every tab selection, from a tap or from selectTab with true, switches the page.
        selectPage(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onBackPressed() {
        // A second press within 4000 ms of the prompt finishes the activity; otherwise the prompt
        // shows and the window restarts. On the first press lastBackPressTime is 0, so the
        // difference is large and only the prompt appears.
        if (System.currentTimeMillis() - lastBackPressTime < 4000) {
            finish();
        } else {
            ToastUtils.showShort("再点一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    public void addPageItem(PageItem pageItem, int index) {
        // Asks the subclass for pages when initData has not set them yet.
        if (pageItems == null) {
            pageItems = getPageItems();
        }
        // When the page list is null or empty, nothing is added and the bar is left unchanged.
        if (CollectionUtils.isNotEmpty(pageItems)) {
            Fragment fragment = pageItem.getFragment();
            // A fragment already in the list is not inserted again, but the tab bar below is still
            // rebuilt.
            if (!fragments.contains(fragment)) {
                // index must lie between 0 and the current size; both lists take the same index so
                // page, fragment and tab stay aligned.
                pageItems.add(index, pageItem);
                fragments.add(index, pageItem.getFragment());
                if (useViewPager) {
                    // A new adapter makes the pager drop its old pages and read the grown list.
                    viewPager.setAdapter(new FragmentStateAdapter(this) {
                        @NonNull
                        @Override
                        public Fragment createFragment(int position) {
                            return (Fragment) fragmentsOf(BaseMainActivity.this).get(position);
                        }

                        @Override
                        public int getItemCount() {
                            return fragmentsOf(BaseMainActivity.this).size();
                        }
                    });
                } else {
                    androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Container mode adds only the new fragment, hidden like the others, with
                    // commitNow so it exists before any selection.
                    transaction.add(R.id.container, fragment, fragment.getClass().getName()).hide(fragment);
                    transaction.commitNow();
                }
            }
            // The bar and navItems are emptied and rebuilt from pageItems, and the rebuild selects
            // tab 0 again, which shows the first page.
            bottomNavigationBar.clearAll();
            navItems.clear();
            setupBottomNavigation();
        }
    }

}
