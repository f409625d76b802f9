/*
 * Shows one installment product and starts its purchase. onCreate reads the goods id from the "id"
 * extra, binds views and posts a financing_pro_detail request. bindProduct fills the image pager,
 * prices, selection summary, related goods, stock state, financing options and service tags from
 * product, then dismisses the loading dialog. Choosing size and color in the filter dialog
 * replaces product and posts financing_pro_attr for that combination. The buy button opens
 * ConfirmFenQiOrderActivity with product and selectedFinancing once the user is logged in, a plan
 * exists and the declaration box is checked; sharing builds text, link and image for ShareHelper,
 * and back first steps through the web view's history.
 */
package com.evsarex.cleint.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.FinancingFilterAdapter;
import com.evsarex.cleint.adapter.OtherGoodsAdapter;
import com.evsarex.cleint.adapter.PhoneDetailImagePagerAdapter;
import com.evsarex.cleint.model.NewPhoneDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ShareHelper;
import com.evsarex.cleint.util.StringUtils;
import com.evsarex.cleint.util.TextSpanUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.FenQiProductDetailFilterDialog;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollGridView;
import com.evsarex.cleint.view.NoScrollListView;
import com.evsarex.cleint.view.ScrollViewContainer;
import com.evsarex.cleint.view.WordWrapLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 分期产品详情
 */
public class FenQiProductDetailActivity extends BaseActivity implements
        View.OnClickListener, FenQiProductDetailFilterDialog.OnComfirmListener
{

    private NoScrollListView relatedList;
    private NoScrollGridView financingGrid;
    private TextView fenQiDescText;
    private ImageView goodsDescImage;
    private ViewPager viewPager;
    private TextView nameText;
    private TextView advertiseText;
    private TextView strikePriceText;
    private TextView thirdPriceText;
    private TextView selectParamText;
    private TextView shareButton;
    private TextView goodsDescText;
    private TextView buyButton;
    private TextView noFenQiText;
    private LinearLayout xinServiceLayout;
    private WordWrapLayout serviceLayout;
    private CheckBox checkBox;
    private WebView webView;
    private TextView bigDataButton;
    /**
     * Page counter label; bindProduct starts it at "1/" plus the image count.
     */
    TextView imgSizeText;
    private TextView checkText;

    /**
     * Current product; onConfirm replaces it, and onClick, initWebView and showShareDialog
     * dereference it, so it must be loaded before those run.
     */
    NewPhoneDetailModel.NewPhoneDetail product;
    private FenQiProductDetailFilterDialog filterDialog;
    LoadingDialog loadingDialog;
    ErrorView errorView;
    private OtherGoodsAdapter relatedAdapter;
    FinancingFilterAdapter financingAdapter;
    private PhoneDetailImagePagerAdapter imageAdapter;
    /**
     * Set to the first financing option by bindProduct; when the list is empty it keeps its
     * earlier value, which is null before any option has been chosen.
     */
    NewPhoneDetailModel.Financing selectedFinancing;
    ScrollViewContainer scrollContainer;
    /**
     * Total image count shown after the slash in imgSizeText.
     */
    int imageCount;
    Dialog shareDialog;

    private String goodsId;
    private ShareHelper shareHelper;
    boolean initialized = false;
    /**
     * Share image, link and text are filled by showShareDialog before any share target can be
     * tapped.
     */
    private UMImage shareImage;
    private String shareUrl;
    private String shareText;
    /**
     * shareText is assigned only in showShareDialog; before that it is null, TextUtils.isEmpty
     * treats null as empty, and a toast is shown instead of sharing.
     */
    void shareTo(SHARE_MEDIA platform)
    {
        if (TextUtils.isEmpty(shareText))
        {
            ToastUtil.show(this, "分享失败,没有分享内容！");
            return;
        }
        shareHelper.share(shareText, shareUrl, shareImage, platform, null);
    }

    private void initViews()
    {
        scrollContainer = (ScrollViewContainer) findViewById(R.id.scroll_view_container);
        webView = (WebView) findViewById(R.id.web_view);
        errorView = (ErrorView) findViewById(R.id.error_view);
        // The error view's click listener is built with this activity.
        errorView.setErrorClickListener(new HideBannerClickListener(this));

        titleBar.setMiddleTitle("分期详情");
        // Puts the info_car icon at the right of the title bar's right button; all title bar
        // clicks go to a listener built with this activity.
        titleBar.getRightButton().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_car, 0);
        titleBar.setOnTitleBarClickListener(new TitleBarClickListener(this));
        serviceLayout = (WordWrapLayout) findViewById(R.id.layout_warp);
        shareButton = (TextView) findViewById(R.id.tv_share);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        imgSizeText = (TextView) findViewById(R.id.tv_img_size);
        nameText = (TextView) findViewById(R.id.tv_name);
        advertiseText = (TextView) findViewById(R.id.tv_price1);
        strikePriceText = (TextView) findViewById(R.id.tv_price2);
        thirdPriceText = (TextView) findViewById(R.id.tv_price3);
        selectParamText = (TextView) findViewById(R.id.tv_select_param);
        goodsDescText = (TextView) findViewById(R.id.tv_goods_desc);
        goodsDescImage = (ImageView) findViewById(R.id.iv_goods_desc);
        xinServiceLayout = (LinearLayout) findViewById(R.id.layout_xin_service);
        checkBox = (CheckBox) findViewById(R.id.check_box);
        checkText = (TextView) findViewById(R.id.tv_check);
        fenQiDescText = (TextView) findViewById(R.id.tv_fen_qi_desc);


        relatedList = (NoScrollListView) findViewById(R.id.no_scroll_list_view);
        // Both adapters start empty here; bindProduct gives them their lists.
        relatedAdapter = new OtherGoodsAdapter(activity);
        relatedList.setAdapter(relatedAdapter);

        financingGrid = (NoScrollGridView) findViewById(R.id.no_scroll_grid_view);
        financingAdapter = new FinancingFilterAdapter(activity);
        financingGrid.setAdapter(financingAdapter);
        // 无分期
        noFenQiText = (TextView) findViewById(R.id.tv_no_fen_qi);
        // 大数据查询
        bigDataButton = (TextView) findViewById(R.id.btn_big_data_phone);
        // 确认订单
        buyButton = (TextView) findViewById(R.id.btn_buy);


        bigDataButton.setOnClickListener(this);
        selectParamText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        checkText.setOnClickListener(this);
        fenQiDescText.setOnClickListener(this);

        // bindProduct still sets strikePriceText's text and flags but leaves its visibility as set
        // here.
        strikePriceText.setVisibility(View.GONE);
        thirdPriceText.setVisibility(View.GONE);

        // Both scroll container listeners are built with this activity.
        scrollContainer.setOnSecondViewShowListener(new SecondViewShowListener(this));
        scrollContainer.setOnUpPullHintListener(new UpPullHintListener(this));
    }

    /**
     * Needs product.images, defaultColor, defaultSize, financings and service to be non-null, and
     * loadingDialog to exist, since it is dismissed at the end.
     */
    final void bindProduct()
    {
        imageAdapter = new PhoneDetailImagePagerAdapter(activity);
        imageAdapter.setItems(product.images);
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // For example, 5 images give the label "1/5"; 0 images hide it.
        imageCount = product.images.size();
        if (imageCount == 0)
        {
            imgSizeText.setVisibility(View.GONE);
        } else
        {
            imgSizeText.setVisibility(View.VISIBLE);
            imgSizeText.setText("1/" + imageCount);
        }
        // 更新名称、广告、删除线
        nameText.setText(product.goodsName);
        advertiseText.setText(product.advertise);
        // The advertise text is followed by " ¥ " and the formatted market price, passing the
        // current text size plus 14 (a size of 30 becomes 44).
        advertiseText.append(" ¥ ");
        advertiseText.append(TextSpanUtil.createSizedSpan(StringUtils.formatPrice(product.marketPrice),
                (int) advertiseText.getTextSize() + 14));
        strikePriceText.setText("¥ " + StringUtils.formatPrice(product.marketPrice));
        // setFlags replaces the paint's whole flag set with only the strike-through flag.
        strikePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (StringUtils.isEmpty(product.goodsPrompt))
        {
            goodsDescText.setVisibility(View.GONE);
            goodsDescImage.setVisibility(View.GONE);
        } else
        {
            goodsDescText.setVisibility(View.VISIBLE);
            goodsDescImage.setVisibility(View.VISIBLE);
            goodsDescText.setText(product.goodsPrompt);
        }
        // For example, number 1, color "Black" and size "64G" give "1个  Black  64G", appended
        // after "已选  " in color_333333.
        String select = new StringBuilder().append(product.number).append("个  ")
                .append(product.defaultColor.name).append("  ").append(product.defaultSize.name).toString();
        selectParamText.setText("已选  ");
        selectParamText.append(TextSpanUtil.colorSpan(select, getResources().getColor(R.color.color_333333)));

        // A null or empty related-goods list hides the whole section.
        if (product.goodsOther == null || product.goodsOther.size() == 0)
        {
            xinServiceLayout.setVisibility(View.GONE);
        } else
        {
            xinServiceLayout.setVisibility(View.VISIBLE);
            relatedAdapter.setList(product.goodsOther);
            relatedAdapter.notifyDataSetChanged();
        }
        // Posted so the runnable runs on the UI thread after the views changed above have been
        // laid out.
        scrollContainer.post(new ScrollToTopRunnable(this));

        // Stock is compared as the string "0"; any other value, null included, enables the buy
        // button.
        if("0".equals(product.goodsNumber)){
            buyButton.setEnabled(false);
            buyButton.setText("暂无库存");
            buyButton.setBackgroundResource(R.color.sort0);
        }
        else{
            buyButton.setEnabled(true);
            buyButton.setText("确认订单");
            buyButton.setBackgroundResource(R.color.color_ff7c19);
        }

        // With options present, the first is marked selected and stored; with none, the
        // no-installment text shows and buying is refused later in onClick.
        financingAdapter.setList(product.financings);
        if (product.financings.size() == 0)
        {
            noFenQiText.setVisibility(View.VISIBLE);
        } else
        {
            noFenQiText.setVisibility(View.GONE);
            product.financings.get(0).selected = true;
            selectedFinancing = product.financings.get(0);
        }
        financingGrid.setOnItemClickListener(new FinancingItemClickListener(this));
        // 服务保障
        serviceLayout.removeAllViews();
        serviceLayout.initChildHVSpacing(30, 30);
        if (product.service.size() == 0)
        {
            serviceLayout.setVisibility(View.GONE);
        } else
        {
            serviceLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < product.service.size(); i++)
            {
                TextView view = (TextView) inflater.inflate(R.layout.text_view_product_detail_service, null);
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_gou, 0, 0, 0);
                view.setText(product.service.get(i));
                // Caps each tag at the layout's measured width so long service text wraps within
                // the row.
                view.setMaxWidth(serviceLayout.getMeasuredWidth());

                serviceLayout.addView(view);
            }
        }
        loadingDialog.dismiss();
    }

    /**
     * The loading dialog it shows is dismissed at the end of bindProduct.
     */
    final void loadProduct()
    {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goodsId);
        ApiRequest<NewPhoneDetailModel>
                request = new ApiRequest(
                "financing_pro_detail", params,
                NewPhoneDetailModel.class,
                new PhoneDetailResponseListener(this),
                new PhoneDetailErrorListener(this));
        queue.add(request);
    }

    @Override
    public void onConfirm(NewPhoneDetailModel.NewPhoneDetail newProduct)
    {
        product = newProduct;
        loadProductAttr();
    }

    private void loadProductAttr()
    {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        RequestQueue queue = RequestManager.getRequestQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goodsId);
        // Sends the ids of the size and color just chosen, together with the original goods id.
        params.put("size_id", product.defaultSize.id);
        params.put("color_id", product.defaultColor.id);
        ApiRequest<NewPhoneDetailModel>
                request = new ApiRequest(
                "financing_pro_attr", params, NewPhoneDetailModel.class,
                new FenQiProductDetailResponseListener(this),
                new FenQiProductDetailErrorListener(this));
        queue.add(request);
    }

    /**
     * Created when the activity is constructed; bindProduct attaches it to the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new FenQiProductPageChangeListener(this);

    /**
     * Calls show on the existing loadingDialog, so loadProduct must have created it first. The API
     * check guards setDisplayZoomControls, which needs level 11, and a page loads only when
     * goodsAttr is non-empty.
     */
    @SuppressLint("NewApi")
    final void initWebView()
    {
        loadingDialog.show();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 11)
        {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The web view client is built with this activity.
        webView.setWebViewClient(new FenQiProductWebViewClient(this));
        if (!StringUtils.isEmpty(product.goodsAttr))
        {
            webView.loadUrl(product.goodsAttr);
        }
    }

    /**
     * The link is product.share, then "&code=", then the agent code, so share "S" with code "A"
     * gives "S&code=A"; the text is goodsName followed by a fixed promotional sentence.
     */
    public void showShareDialog()
    {
        shareUrl = new StringBuilder().append(product.share).append("&code=")
                .append(UserInfoStore.getAgentCode(this)).toString();
        shareText = new StringBuilder().append(product.goodsName)
                .append("我在优品汇发现了一款不错的手机，价格好便宜，赶快来看看").toString();
        shareImage = new UMImage(FenQiProductDetailActivity.this, R.drawable.iconshare);
        View v = getLayoutInflater().inflate(R.layout.share_item, null);
        shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        shareDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置弹出的动画
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        // x is 0 and y is the full display height; width fills the parent and height wraps the
        // content.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 把LayoutParams对象设置给dialog
        shareDialog.onWindowAttributesChanged(wl);
        shareDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        shareDialog.show();

        // 微博
        ImageView s_weibo = (ImageView) v.findViewById(R.id.weibo1);
        ImageView s_weixin_frends = (ImageView) v.findViewById(R.id.qq1);
        ImageView s_weixin = (ImageView) v.findViewById(R.id.weixin1);
        TextView S_cancel = (TextView) v.findViewById(R.id.cancel_share);

        // Cancel and the three share icons each get a listener built with this activity.
        S_cancel.setOnClickListener(new FenQiProductCancelListener(this));
        s_weibo.setOnClickListener(new FenQiProductShareListener(this));
        s_weixin_frends.setOnClickListener(new ShareCircleClickListener(this));
        s_weixin.setOnClickListener(new ShareWeixinClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        UMSocialService mController = shareHelper.getController();
        UMSsoHandler ssoHandler = mController.getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null)
        {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view)
    {
        // A fresh bundle per click, filled only by the branch that opens a screen.
        Bundle bundle = new Bundle();
        switch (view.getId())
        {
            case R.id.btn_big_data_phone:
                bundle.putString("id", product.goodsId);
                openActivity(BigDataPhoneActivity.class, bundle);
                break;
            case R.id.tv_select_param:
                filterDialog = new FenQiProductDetailFilterDialog(activity, product, this);
                filterDialog.show();
                break;
            case R.id.btn_buy:
                // A visible error view means the product failed to load, so the tap is ignored.
                if (errorView.getVisibility() == View.VISIBLE)
                {
                    return;
                }
                // Checks run in order: login, then at least one financing option, then the
                // declaration checkbox; a user who is not logged in goes to LoginActivity with no
                // extras.
                if (UserInfoStore.isLoggedIn(activity))
                {
                    if (product.financings.size() == 0)
                    {
                        ToastUtil.show(activity, "此型号产品暂不支持分期");
                        return;
                    }
                    if (!checkBox.isChecked())
                    {
                        ToastUtil.show(activity, "请先阅读分期声明");
                        return;
                    }
                    // Both objects travel serialized in the bundle to the confirm screen.
                    bundle.putSerializable("goods", product);
                    bundle.putSerializable("financing", selectedFinancing);
                    openActivity(ConfirmFenQiOrderActivity.class, bundle);
                } else
                {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_check:
                bundle.putString("title", "分期声明");
                bundle.putString("data", product.protocol);
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_fen_qi_desc:
                bundle.putString("title", "分期说明");
                bundle.putString("data", product.financingDesc);
                openActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_qi_product_detail);

        shareHelper = new ShareHelper(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with an "id" extra.
        goodsId = bundle.getString("id");
        initViews();
        loadProduct();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first steps through the web view's history and leaves the activity only when there
        // is none left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
