/*
 * Shows either a web page or an HTML string from the launch extras inside a WebView, with a
 * title-bar right button whose role depends on the state extra. onCreate reads the title, data and
 * state, configures the WebView and loads the content. onRightBtnClick either opens
 * HomeTabActivity or builds a bottom share dialog through createRootLayout. The dialog's button
 * listeners call back into share, which passes the page title and data to ShareHelper.
 * onActivityResult forwards sign-on results to the share SDK's handler.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Locale;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class WebViewActivity extends BaseActivity {
    LoadingDialog loadingDialog;
    private WebView webView;
    // 0 makes the right button a home shortcut; any other value makes it a share button.
    private int state = 0;
    // Holds either an http or https URL or raw HTML; the same value is also used as the share
    // text.
    private String data = "";
    private String title = "";
    private ShareHelper shareHandler;
    private String shareContent;
    private UMImage shareImage;
    private String shareTitle;
    Dialog shareDialog;

    // Refuses to share when the title is empty. shareTitle is only assigned in createRootLayout,
    // so a share attempt before the dialog has been built shows the failure toast.
    void share(SHARE_MEDIA plat) {
        if (TextUtils.isEmpty(shareTitle)) {
            ToastUtil.show(this, "分享失败,没有分享内容！");
        } else {
            shareHandler.share(shareTitle, shareContent, shareImage, plat, null);
        }
    }

    // Copies the title and data into the share fields, then builds and shows a new dialog on each
    // call. Every tap of the right button in share mode therefore creates another dialog instance.
    public void createRootLayout() {
        shareContent = data;
        shareTitle = title;
        shareImage = new UMImage(this, R.drawable.iconshare);
        // 创建view对象
        View view = getLayoutInflater().inflate(R.layout.share_item, null);
        // 创建dialog
        shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // 设置对话框里的类容如：图片、文字。
        shareDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置对话框的位置及属性
        Window window = shareDialog.getWindow();
        // 设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Full width with wrap height, x 0 and y set to the display height, which places the
        // dialog at the bottom of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(wl);

        // 设置点击dialog外部可消失
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();

        ImageView shareSina = (ImageView) view.findViewById(R.id.weibo1);
        ImageView shareQQ = (ImageView) view.findViewById(R.id.qq1);
        ImageView weixin = (ImageView) view.findViewById(R.id.weixin1);

        // 取消按钮
        TextView cancel = (TextView) view.findViewById(R.id.cancel_share);
        cancel.setOnClickListener(new WebViewCancelClickListener(this));

        // 添加微博
        shareSina.setOnClickListener(new WebViewSinaShareClickListener(this));

        shareQQ.setOnClickListener(new WebViewWeixinCircleShareClickListener(this));

        weixin.setOnClickListener(new WebViewWeixinShareClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK finish single sign-on: if a handler is registered for this request
        // code, it receives the result; otherwise nothing happens.
        UMSsoHandler ssoHandler = shareHandler.getController().getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        shareHandler = new ShareHelper(this);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        Bundle bundle = getIntent().getExtras();
        // Without extras, the title and data keep their empty-string defaults and state stays 0.
        if (bundle != null) {
            setTitleText(bundle.getString("title"));
            title = bundle.getString("title");
            data = bundle.getString("data");
            state = bundle.getInt("state");
        }
        // A null or empty title falls back to the built-in default name, which is also what gets
        // shared.
        if (StringUtils.isEmpty(title))
            title = "示例商城";
        setTitleText(title);
        // The button text is cleared so only the icon shows: a home icon for state 0 and a share
        // icon for any other state.
        if (state == 0) {
            setRightButtonText("");
            getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.topbar_home), null);
        } else {
            setRightButtonText("");
            getTitleBar().getRightButton().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.info_share), null);
        }
        webView = (WebView) findViewById(R.id.web_view);
        // 百度统计SDK提供对Webview中JavaScript的支持。使用bindJSInterface方法绑定需要支持的WebView。
        StatService.bindJSInterface(WebViewActivity.this, webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(false); // 关闭内置缩放装置
        settings.setLoadWithOverviewMode(true);
        // setDisplayZoomControls needs API level 11, so the call is skipped on older releases.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        }
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebPageViewClient(this));
        if (data.toLowerCase(Locale.getDefault()).startsWith("http://")
                || data.toLowerCase(Locale.getDefault()).startsWith("https://")) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8",
                    null);
        }

    }

    @Override
    public void onRightBtnClick() {
        // In home mode this opens HomeTabActivity with tabSelected 1; in share mode it builds and
        // shows the share dialog.
        if (state == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabSelected", 1);
            openActivity(HomeTabActivity.class, bundle);
        }else{
            createRootLayout();
        }

    }
}
