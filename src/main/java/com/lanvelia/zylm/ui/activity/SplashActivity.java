/*
 * Decides where the app goes at launch and can show an SDK splash ad first.
 * initBeforeSetContentView reads the START_APP extra and the saved agreement flag.
 * initAfterSetContentView then either shows the user notice dialog or requests the project config,
 * and an isNews value of "0" leads through the permission check to the ad fetch. The ad callbacks
 * call next(), which works with onResume and onPause through mDisrupt so that initUser opens login
 * or main once, and only while the page is in front.
 */
package com.lanvelia.zylm.ui.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity;
import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.ScreenUtil;
import com.lanvelia.basemodule.utils.ToastUtil;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.httplib.service.ObjectCallback;
import com.lanvelia.zylm.MainActivity;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.databinding.ActivitySplashBinding;
import com.lanvelia.zylm.ui.dialog.UserNoticeDialog;
import com.lanvelia.zylm.ui.entity.SysConfig;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.util.AdUtil;
import com.lzy.okgo.model.Response;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> implements SplashADListener {

    /**
     * Loaded from User in initBeforeSetContentView; false sends the user through the notice dialog
     * instead of the config and ad path.
     */
    private boolean isReadAndAgree;
    public static final String START_APP = "start_app";
    private static final String TAG = "SplashADActivity";
    private FrameLayout container;
    SplashAD splashAD;
    /**
     * onResume sets it and onPause clears it. next() moves on only when it is already true;
     * otherwise next() sets it, and the following call or the next onResume does the jump.
     */
    public boolean mDisrupt = false;
    /**
     * Stays true unless the START_APP extra says false. False makes next() simply finish, and it
     * makes getContentView leave out the bottom zone.
     */
    private boolean isStartApp = true;
    boolean isOpenAdSDK = true;

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.mainColor).init();
    }

    /**
     * Every forward exit of the splash goes through here. No saved token opens LoginActivity and
     * any token opens MainActivity; the splash finishes either way, so back does not return to it.
     */
    private void initUser() {
        if (TextUtils.isEmpty(User.getToken())){
            //登录
            startActivity(new Intent(this, LoginActivity.class));
        }else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }

    @Override
    public View initContentView() {
        return getContentView();
    }

    @Override
    public void initBeforeSetContentView() {
        super.initBeforeSetContentView();
        // Only an extra that is present overrides the default of true.
        if (getIntent() != null && getIntent().hasExtra(START_APP)) {
            isStartApp = getIntent().getBooleanExtra(START_APP, true);
        }
        LogUtils.INSTANCE.errorInfo("initBeforeSetContentView isStartApp" + isStartApp);
        isReadAndAgree = User.getIsReadAndAgree();
    }

    @Override
    public void initAfterSetContentView() {
        super.initAfterSetContentView();
        // When the launch brought an existing task to the front, this splash closes without
        // running any of the flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (!isReadAndAgree){
            handleUserAgreement();
        }else {
            // The ad area is shown only on the agreed path; handleUserAgreement hides it.
            getBinding().rlAd.setVisibility(View.VISIBLE);
            getADSwitchConfig();
        }
    }

    private void handleGetAdOrJump() {
        // From API 23, dangerous permissions are granted at runtime, so they are checked first;
        // below that the ad is fetched straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            // 如果是Android6.0以下的机器，默认在安装时获得了所有权限，可以直接调用SDK
            if (useViewBinding()){
                fetchSplashAD(this, getBinding().flAdContainer, this);
            }else {
                fetchSplashAD(this, container, this);
            }
        }
    }

    /**
     * 获取广告开关
     */
    private void getADSwitchConfig() {
        // Without a token the config request is not made and the user goes directly to login,
        // which is the same result initUser gives.
        if (TextUtils.isEmpty(User.getToken())){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else {
            NetworkService.newInstance(this).onGet("userorg/app/projectconfig").onGetRequestWithHeader(new ObjectCallback<SysConfig>(SysConfig.class) {
                @Override
                public void onSuccess(Response<SysConfig> response) {
                    SysConfig sysConfig = response.body();
                    // Only isNews equal to "0" turns the ad on; any other non-empty value turns it
                    // off. A missing body or an empty field goes on to initUser without changing
                    // the saved switch.
                    if (sysConfig != null && !TextUtils.isEmpty(sysConfig.isNews)) {
                        if (sysConfig.isNews.equals("0")){
                            isOpenAdSDK = true;
                            User.saveIsOpenAdSDK(isOpenAdSDK);
                            handleGetAdOrJump();
                        }else {
                            isOpenAdSDK = false;
                            User.saveIsOpenAdSDK(isOpenAdSDK);
                            initUser();
                        }

                    } else {
                        initUser();
                    }
                }

                @Override
                public void onFailure(Response<SysConfig> response) {
                    // A failed request shows the exception message as a toast and still continues
                    // through initUser, so the user is not left on the splash.
                    String errorMsg = response.getException().getMessage();
                    ToastUtil.showAlertToast(SplashActivity.this, errorMsg);
                    super.onFailure(response);
                    initUser();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }

    }

    /* 检查并申请所缺少的权限 */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Each of the four permissions from getNeedCheckPermissions that is not yet granted is
        // collected; for example, with phone state and storage already granted, only the two
        // location permissions are requested.
        for (String permission : getNeedCheckPermissions()) {
            if (!(checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(permission);
            }
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            if (useViewBinding()){
                fetchSplashAD(this, getBinding().flAdContainer, this);
            }else {
                fetchSplashAD(this, container, this);
            }
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再拉取广告
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Code 1024 is matched in onRequestPermissionsResult, and the ad fetch waits until
            // that callback.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity        展示广告的activity
     * @param adContainer     展示广告的大容器
     * @param splashADListener 广告状态监听器
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, SplashADListener splashADListener) {
        // Each call creates a new SplashAD and replaces the earlier reference; every caller passes
        // this activity as the listener, so ad outcomes arrive in onFailed and onADDismissed.
        splashAD = new SplashAD(activity, "YOUR_SPLASH_AD_ID");
        splashAD.setSplashADListener(splashADListener);
        splashAD.show(adContainer);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the ad area and waits for confirmation. The agreement is saved before initUser, so on
     * later launches isReadAndAgree is true and the config check runs instead of this dialog.
     */
    private void handleUserAgreement() {
        getBinding().rlAd.setVisibility(View.GONE);
        UserNoticeDialog dialog = new UserNoticeDialog();
        dialog.show(getSupportFragmentManager());
        dialog.setOnConfirmListener(() -> {
            User.saveIsReadAndAgree(true);
            dialog.dismissAllowingStateLoss();
            initUser();
        });
    }

    /**
     * 6.0以上的权限要处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not examined: any answer to request 1024 leads to the ad fetch.
        if (requestCode == 1024) {
            if (useViewBinding()){
                fetchSplashAD(this, getBinding().flAdContainer, this);
            }else {
                fetchSplashAD(this, container, this);
            }
        }
    }



    /**
     * 广告拉取失败的回调函数
     *
     * @param error
     */
    @Override
    public void onFailed(ADError error) {
        Log.e(TAG, error.toString());
        // The container is hidden before next() so that no blank area shows if the page stays up
        // until the jump.
        getBinding().flAdContainer.setVisibility(View.GONE);
        next();
    }

    /**
     * 广告曝光的回调函数
     */
    @Override
    public void onADExposure() {
        Log.i(TAG,"onADExposure");
    }

    /**
     * 广告点击的回调函数
     */
    @Override
    public void onADClicked() {
        Log.i(TAG,"onADClicked");
        AdUtil.handleClickSDKAd(this);
    }

    /**
     * 广告消失的回调函数 开屏广告为倒计时结束，整个开屏页消失
     */
    @Override
    public void onADDismissed() {
        Log.i(TAG,"onADDismissed");
        // A dismissed ad and a failed ad both end in next(), so either outcome leads on from the
        // splash.
        next();
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i(TAG,"onADTick" + millisUntilFinished);
    }


    /**
     * 用 mDisrupt 控制当前开屏页面是否可以跳转：点击广告离开后，回到页面时在 onResume() 里进入App首页；
     * 首次安装app时请求权限的弹窗也会触发 onADDismissed，用该标记避免跳入两次首页。
     */
    public void next() {
        // Trace: while the page is resumed, mDisrupt is true, so a dismissal calls initUser at
        // once. If the user tapped the ad and left, onPause cleared the flag; the dismissal then
        // only sets it, and onResume calls next() again, which now jumps. For a launch that is not
        // a start launch, the splash just finishes.
        if (isStartApp) {
            if (mDisrupt) {
                initUser();
            } else {
                mDisrupt = true;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so nothing jumps; setting it afterwards
        // lets an ad that ends while the page is visible move on at once.
        if (mDisrupt) {
            next();
        }
        mDisrupt = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause makes a dismissal that happens while the user is away wait
        // for the return, instead of opening the next screen in the background.
        mDisrupt = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏页屏蔽返回键和 Home 键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so the splash cannot be left before the flow
            // decides where to go.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new list is built on each call; checkAndRequestPermission requests only the entries that
     * are not yet granted.
     */
    public List<String> getNeedCheckPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(READ_PHONE_STATE);
        permissionList.add(WRITE_EXTERNAL_STORAGE);
        permissionList.add(ACCESS_COARSE_LOCATION);
        permissionList.add(ACCESS_FINE_LOCATION);
        return permissionList;
    }

    /**
     * Builds a white full-screen layout and stores the ad FrameLayout in container. With
     * isStartApp true, a 100dp bottom zone holding footer_splash_layout is pinned to the bottom
     * and the container sits above it; otherwise the container fills the screen.
     */
    private View getContentView() {
        RelativeLayout splashContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        splashContainer.setLayoutParams(layoutParams);
        splashContainer.setBackgroundResource(android.R.color.white);


        /**
         * 底部区域
         * --------------------------------
         *      底部区域容器
         * ________________________________
         */
        RelativeLayout bottomZone = new RelativeLayout(this);
        bottomZone.setBackgroundColor(Color.parseColor("#ffffff"));
        // containerLp's ABOVE rule finds the bottom zone by this id, so the id must stay unique
        // within splashContainer.
        bottomZone.setId(1001);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.dp2px(this,100));
        RelativeLayout.LayoutParams bottomZoneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView appDesc = new TextView(this);
        appDesc.setText(getString(R.string.app_name));
        appDesc.setTextColor(Color.parseColor("#ffffff"));
        appDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


        bottomZoneParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        View footerView = View.inflate(this, R.layout.footer_splash_layout, null);
        bottomZone.addView(footerView,bottomZoneParams);


        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        if (isStartApp) {
            //启动App时展示底部区域
            splashContainer.addView(bottomZone, relativeLayoutParams);
        }

        /**
         * 开屏广告区域
         * ---------------------------------
         *  开屏广告容器
         * _________________________________
         */
        container = new FrameLayout(this);
        RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Without the bottom zone, the ABOVE rule is left out and the container takes the full
        // height.
        if (isStartApp) {
            containerLp.addRule(RelativeLayout.ABOVE, 1001);
        }
        splashContainer.addView(container, containerLp);


        return splashContainer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean useViewBinding() {
        // Returning true makes every ad fetch use the binding's flAdContainer rather than the
        // container built in getContentView.
        return true;
    }
}
