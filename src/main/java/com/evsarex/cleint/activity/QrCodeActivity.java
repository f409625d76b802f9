/*
 * Lets the user share the app through a bottom sheet of platform buttons, with a share icon in the
 * title bar. onCreate creates the ShareHelper and sets up the title bar, whose clicks go to
 * QrCodeTitleBarListener. createRootLayout fills in the share text, link and image, then builds
 * and shows the dialog and wires each platform button to a listener that holds this activity.
 * share() sends the stored content through the ShareHelper. onActivityResult passes SSO
 * authorization results back to the helper's controller, so the helper must exist before any share
 * starts.
 */
package com.evsarex.cleint.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 分享应用的扫描二维码
 */

public class QrCodeActivity extends BaseActivity {

    /**
     * shareContent, shareImage and shareUrl are set only in createRootLayout; until that runs,
     * share() finds no content and stops with a toast.
     */
    private String shareContent;
    private UMImage shareImage;
    private String shareUrl;
    private ShareHelper shareHelper;
    /**
     * 分享
     */
    Dialog shareDialog;

    /**
     * 分享到指定平台
     */
    void share(SHARE_MEDIA target) {

        // An empty or null text means createRootLayout has not run, so nothing is sent to the
        // helper.
        if (TextUtils.isEmpty(shareContent)) {
            ToastUtil.show(this, "分享失败,没有分享内容！");
            return;
        }
        // Uses the shareHelper built in onCreate; calling this before onCreate would hit a null
        // helper.
        shareHelper.share(shareContent, shareUrl, shareImage, target, null);// 授权并分享
    }

    private void initTitleBar2() {
        setTitleText("分享优品机");
        titleBar.setOnTitleBarClickListener(new QrCodeTitleBarListener(this));
        setRightButtonVisible(true);
        // The text is cleared so only the share drawable, placed in the right-hand compound slot
        // below, shows on the button.
        setRightButtonText("");
        this.getTitleBar().getRightButton()
                .setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.share), null);
    }

    public void createRootLayout() {
        shareUrl = "http://www.phone-shop.example/m/";
        shareContent = "手机以旧换新、半价抢购热门新机、高价回收旧机，尽在优品机。赶快来扫码下载APP";
        shareImage = new UMImage(this, R.drawable.iconshare);

        // 分享
        View mShareMain = getLayoutInflater().inflate(R.layout.share_item,
                null);
        // The transparent frame style keeps the dialog from drawing its own frame around the share
        // panel.
        shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        shareDialog.setContentView(mShareMain, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is the display height in pixels, which moves the window down as far as the screen
        // allows, so the panel sits at the bottom; width spans the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The modified attributes take effect on the window only once they are passed back through
        // this call.
        shareDialog.onWindowAttributesChanged(wl); // 设置点击外围解散
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show(); // 分享页面
        ImageView mShareSina = (ImageView) mShareMain
                .findViewById(R.id.weibo1); // 新浪
        ImageView mShareQQ = (ImageView) mShareMain
                .findViewById(R.id.qq1); // qq
        ImageView mShareWeChat = (ImageView) mShareMain
                .findViewById(R.id.weixin1); // 微信
        TextView mCancleShare = (TextView) mShareMain
                .findViewById(R.id.cancel_share); // 取消
        mCancleShare.setOnClickListener(new QrCodeCancelClickListener(this));
        // 三个分享平台和取消的对话框
        mShareSina.setOnClickListener(new QrCodeSinaShareClickListener(this));
        mShareQQ.setOnClickListener(new QrCodeWeixinCircleShareClickListener(this));
        mShareWeChat
                .setOnClickListener(new QrCodeWeixinShareClickListener(this));
    }

    /**
     * A platform's SSO login returns here by request code; a null handler means the code does not
     * belong to any SSO platform the controller has set up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 使用SSO授权必须添加如下代码 */
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = shareHelper.getController().getConfig().getSsoHandler(requestCode) ;
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // The helper is created before initTitleBar2, so a share started from the title bar always
        // finds it.
        shareHelper = new ShareHelper(this);
        this.initTitleBar2();
    }
}
