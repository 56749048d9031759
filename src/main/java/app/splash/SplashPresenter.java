/*
 * Runs the splash screen: loadData starts a 3000 ms circular countdown, then requests an ad image.
 * The router opens "/run/main/act" and the splash activity finishes either when the countdown
 * reports progress 100 or when the user taps it. Only the tap path also stops the countdown first.
 * A successful ad response loads its image URL into the background image view. A null body or an
 * error leaves that view unchanged. prepareLoadMore stops the countdown.
 */
package app.splash;

import android.annotation.SuppressLint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.BannerBean;
import com.elnelia.domesticplatform.core.splash.SplashActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.CircleTextProgressbar;

import app.home.BannerRequest;
import app.image.ImageLoader;
import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SplashPresenter extends BasePresenter<SplashViewModel, SplashActivity> {

    public SplashPresenter(SplashActivity target, SplashViewModel viewModel) {
        super(target, viewModel);
    }

    @Override
    public void loadData() {
        initCountdown();
        loadAd();
    }

    @Override
    public void prepareLoadMore() {
        target.circleTextPro.stop();
    }

    @SuppressLint("SetTextI18n")
    public final void initCountdown() {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.circleTextPro.getLayoutParams();
        // The top margin is the status bar height plus 20dp and the right margin is 20dp. At
        // density 2.0, each 20dp is 40px.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(target,20), AutoSizeUtils.dp2px(target,20), 0);
        target.circleTextPro.setLayoutParams(layoutParams);

        // Three seconds of countdown before the automatic jump to the main screen.
        target.circleTextPro.setTimeMillis(3000);//设置倒计时时长
        target.circleTextPro.setOutLineWidth(AutoSizeUtils.dp2px(target,2));//设置圆环边线宽
        target.circleTextPro.setOutLineColor(ContextCompat.getColor(target, R.color.gray_3));//设置背景圆环边线颜色
        target.circleTextPro.setProgressLineWidth(AutoSizeUtils.dp2px(target,4));//设置进度条线宽
        target.circleTextPro.setProgressColor(ContextCompat.getColor(target, R.color.primary_color));//设置进度条颜色
        target.circleTextPro.setProgressListener(0, (what, progress) -> {
            // The listener is registered under id 0. Only the value 100 triggers navigation, so
            // intermediate progress updates are ignored.
            if (progress == 100) {
                //跳转主页面
                ARouter.getInstance().build("/run/main/act").navigation();
                target.finish();

            }
        });

        target.circleTextPro.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        target.circleTextPro.start();

        // Tapping skips the remaining countdown; unlike the timeout path, it stops the progress
        // bar before finishing.
        target.circleTextPro.setOnClickListener(v -> {

            //立即进入主页面
            ARouter.getInstance().build("/run/main/act").navigation();
            target.circleTextPro.stop();
            target.finish();
        });
    }

    /**
     * 请求广告图
     */
    public final void loadAd(){
        BannerRequest api = new BannerRequest(new HttpOnNextListener<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // A null body is skipped, so the background keeps its current image.
                if(bannerBean!=null){
                    ImageLoader.loadUrl(target,bannerBean.getImgUrl(),target.adBgImge);
                }
            }
            @Override
            public void onError(Throwable e) {
            }

        }, target);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
