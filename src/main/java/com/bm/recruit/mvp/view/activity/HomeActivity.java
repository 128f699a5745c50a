/*
 * Hosts the main screen: a tab bar built from MainTab.values(), and a JazzyViewPager showing each
 * tab's page with its paging switched off. It also starts the location client and listens for chat
 * events while the screen is resumed. Tab bar and pager are kept in step both ways. A tab change
 * runs setTabSelectedState, which swaps the tab layers' alphas and moves the pager. A page
 * selection calls tabHost.setCurrentTab. tabViews holds each tab's normal and selected layers in
 * tab order, so the tab index, the pager position and the list index must all agree. A new chat
 * message plays a tone or posts a notification, then tells the third tab's fragment through
 * MessageChanged.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bm.recruit.R;
import com.bm.recruit.adapter.MainPagerAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.witgets.JazzyViewPager;
import com.bm.recruit.witgets.MainTab;
import com.bm.recruit.witgets.SaveFragmentTabHost;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity implements EMEventListener {

    private MessageChanged messageChanged;
    private FrameLayout tabcontent;
    private SaveFragmentTabHost tabHost;
    private JazzyViewPager jazzyPager;

    public static boolean isConflict;

    private MainTab[] tabs;

    /**
     * This list holds one map per tab, in the order createTab was called, which is also the tab
     * index. The slide callback and setTabSelectedState index into it by position.
     */
    private List<Map<String, View>> tabViews = new ArrayList<Map<String, View>>();

    /**
     * These two keys pick the selected or the normal layer out of each tab's map.
     */
    private final static String ALPHA_SELECTED = "selected";
    private final static String ALPHA_NORMAL = "normal";

    private String tempcoor = "gcj02";
    public String asasd = "";
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;

    /**
     * This static flag starts false and is read through getCurrentAccountRemoved.
     */
    private static boolean isCurrentAccountRemoved = false;

    public static boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The client is taken from the application before initLocation, which configures and
        // starts it.
        mLocationClient = ((MyApplication) getApplication()).mLocationClient;
        initLocation();
        // The order matters. initView finds tabHost and jazzyPager, initTab uses tabHost and fills
        // tabViews, and initJazzyPager installs callbacks that read tabViews.
        initView();
        initTab();
        initJazzyPager();
        MyApplication.getInstance().getNetworkStatus();
    }


    private void initView() {
        tabcontent = (FrameLayout) findViewById(android.R.id.tabcontent);
        tabHost = (SaveFragmentTabHost) findViewById(R.id.tabHost);
        jazzyPager = (JazzyViewPager) findViewById(R.id.home_viewpager);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means chat events arrive only while
        // this screen is in the foreground.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage});
    }

    @Override
    protected void onPause() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onPause();
    }

    /**
     * 初始化Tab内容区及每个选项卡
     */
    private void initTab() {
        // The tab host is set up with the pager's id as its content container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.home_viewpager);
        tabs = MainTab.values();
        for (int i = 0; i < tabs.length; i++) {
            MainTab tab = tabs[i];
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("" + i).setIndicator(createTab(getString(tab.getResName()), tab));
            //将Tab按钮添加进Tab选项卡中
            tabHost.addTab(tabSpec, tab.getClz(), null);

        }

        tabHost.getTabWidget().setDividerDrawable(R.color.white);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                // The parse succeeds because every tag was built from an index in initTab.
                int index = Integer.parseInt(tabId);
                setTabSelectedState(index, tabs.length);

            }
        });
        tabHost.setCurrentTab(0);
    }

    /**
     * 创建一个Tab的View
     */
    private View createTab(String text, MainTab tab) {
        // Each tab view stacks a normal layer and a selected layer, and the tab shows as selected
        // by cross-fading their alpha.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);

        TextView normalTV = (TextView) v.findViewById(R.id.normal_tv);
        TextView selectedTV = (TextView) v.findViewById(R.id.selected_tv);
        normalTV.setText(text);
        selectedTV.setText(text);

        ImageView normalIV = (ImageView) v.findViewById(R.id.normal_iv);
        ImageView selectedIV = (ImageView) v.findViewById(R.id.selected_iv);
        normalIV.setImageResource(tab.getResIconOfNormal());
        selectedIV.setImageResource(tab.getResIconOfSelected());

        View normalLayer = v.findViewById(R.id.normal_layout);
        // A new tab starts fully normal (alpha 1) with its selected layer hidden (alpha 0).
        normalLayer.setAlpha(1);

        View selectedLayer = v.findViewById(R.id.selected_layout);
        selectedLayer.setAlpha(0);

        Map<String, View> map = new HashMap<String, View>();
        map.put(ALPHA_NORMAL, normalLayer);
        map.put(ALPHA_SELECTED, selectedLayer);
        // The map is added in the order tabs are created, so its list index equals the tab index.
        tabViews.add(map);

        return v;
    }

    /**
     * 初始化ViewPager
     */
    private void initJazzyPager() {
        // MainTab.values() is read again so the adapter gets the pages in the same order as the
        // tabs.
        tabs = MainTab.values();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabs, jazzyPager);
        jazzyPager.setAdapter(mainPagerAdapter);
        jazzyPager.setPageMargin(30);

        jazzyPager.setPagingEnabled(false); // 不可以滑动
        jazzyPager.setFadeEnabled(true); //设置页面切换效果

        // The callback fades only the tab at position. With a positionOffset of 0.25, the selected
        // layer goes to alpha 0.25 and the normal layer to 0.75.
        jazzyPager.setSlideCallBack(new JazzyViewPager.SlideCallback() {

            @Override
            public void callBack(int position, float positionOffset) {
                Map<String, View> map = tabViews.get(position);
                ViewHelper.setAlpha(map.get(ALPHA_SELECTED), positionOffset);
                ViewHelper.setAlpha(map.get(ALPHA_NORMAL), 1 - positionOffset);
            }
        });
        jazzyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A selected page moves the tab host, which in turn runs onTabChanged and
                // setTabSelectedState for the same index.
                tabHost.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 设置当前选中的Tab
     *
     * @param index
     */
    private void setTabSelectedState(int index, int length) {
        // For index 1 out of 4 tabs, tab 1 shows only its selected layer and tabs 0, 2 and 3 show
        // only their normal layers. tabViews must hold at least length entries.
        for (int i = 0; i < length; i++) {
            if (i == index) {
                tabViews.get(i).get(ALPHA_NORMAL).setAlpha(0);
                tabViews.get(i).get(ALPHA_SELECTED).setAlpha(1);
            } else {
                tabViews.get(i).get(ALPHA_NORMAL).setAlpha(1);
                tabViews.get(i).get(ALPHA_SELECTED).setAlpha(0);
            }
        }
        // The pager jumps to the page without a smooth scroll.
        jazzyPager.setCurrentItem(index, false);
    }


    private LocationClient mLocationClient;

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(3000 * 60 * 100);//每300分钟定位一次,可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false，设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);
        // All options are applied before start, and requestLocation is issued once the client has
        // started.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();
    }


    @Override
    public void onEvent(EMNotifierEvent event) {

        switch (event.getEvent()) {
            case EventNewMessage:
                // For a new-message event, the event data is cast to EMMessage to read the sender.
                EMMessage emMessage = (EMMessage) event.getData();
                String from = emMessage.getFrom();
                // 正在与发送者聊天时只提示音和振动，否则发出新消息通知
                if (!TextUtils.isEmpty(ChatActivity.toChatUsernameID) && from.equals(ChatActivity.toChatUsernameID)) {
                    HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(emMessage);
                } else {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(emMessage);
                }
                // This needs at least three tabs, and the third tab's fragment must implement
                // MessageChanged for the cast to succeed.
                messageChanged = (MessageChanged) tabs[2].getFragment();
                messageChanged.changed();
                break;
            // Offline-message events are registered for but are ignored here.
            case EventOfflineMessage:
                break;
            default:
                break;
        }

    }

    /**
     * The fragment behind tabs[2] implements this, and changed() is called on each new message.
     */
    public interface MessageChanged {
        void changed();
    }

}
