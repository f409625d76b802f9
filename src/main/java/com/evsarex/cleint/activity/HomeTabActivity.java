package com.evsarex.cleint.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsarex.cleint.HuanXinApplication;
import com.evsarex.cleint.R;
import com.evsarex.cleint.fragment.AdviserMapFragment;
import com.evsarex.cleint.fragment.AfterSalesFragment;
import com.evsarex.cleint.fragment.HomeFragment;
import com.evsarex.cleint.fragment.MineFragment;
import com.evsarex.cleint.fragment.ShoppingCartFragment;
import com.evsarex.cleint.fragment.TabTitles;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.update.UpdateManager;
import com.evsarex.cleint.view.BadgeView;

import io.rong.imkit.RongIM;

/**
 * 带底部Tab栏的主页面
 */
public class HomeTabActivity extends BaseActivity implements OnClickListener {

	private RadioButton tab1Radio;
    private RadioButton tab2Radio;
	
	private RadioButton tab3Radio;
    RadioButton tab4Radio;
    private RadioButton tab5Radio;
    private BadgeView badgeView;


    TextView titleView; //标题栏标题
    ImageButton leftButton; //标题栏左侧按钮
    ImageButton deleteButton; //标题栏按钮
    //不同按钮点击进入的页面
    private HomeFragment				homeFragment;
    private AfterSalesFragment			discoverFragment;
    AdviserMapFragment                  answerFragment;
    ShoppingCartFragment 				shopFragment;
    private MineFragment                mineFragment;
    /**
     * Tab number shown by createRootLayout. Values 1 to 5 match rb_1 to rb_5. Any other value
     * leaves every tab unchecked and shows no fragment, because the switch there has no default
     * branch.
     */
    private int selectedTab = 1;
    private FragmentManager fragmentManager;


    /**
     * Static, so the last back-press time is shared by every instance and survives this activity
     * being recreated.
     */
    private static long lastBackPressTime = 0; //最后返回键点击时间
    private String latestVersionKey = "lasted_version"; //app版本判断

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        this.setContentView(R.layout.activity_home_tab);
        // The title bar from BaseActivity is hidden. This screen draws its own title with
        // tv_title, btn_left and btn_delete.
        this.titleBar.setVisibility(View.GONE);
        //将当前activity添加到application管理的activity列表中
        HuanXinApplication.getInstance().addActivity(this);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.fragmentManager = this.getSupportFragmentManager();
        //版本更新
        UpdateManager mgr = UpdateManager.getInstance();
        mgr.setContext(this);
        mgr.setCheckUrl(latestVersionKey);
        mgr.setTargetClass(WelcomeActivity.class).checkVersion(true);
        //标题栏相关控件
        this.deleteButton = (ImageButton) this.findViewById(R.id.btn_delete);
        this.leftButton =  (ImageButton) this.findViewById(R.id.btn_left);
        //tab相关控件
        this.tab1Radio = (RadioButton) this.findViewById(R.id.rb_1);
        this.tab2Radio = (RadioButton) this.findViewById(R.id.rb_2);
        this.tab3Radio = (RadioButton) this.findViewById(R.id.rb_3);
        this.tab4Radio = (RadioButton) this.findViewById(R.id.rb_4);
        this.tab5Radio = (RadioButton) this.findViewById(R.id.rb_5);
        //购物车角标
        this.badgeView = new BadgeView(this);
        this.badgeView.setBadgeMargin(0, 5, 15, 0);
        // The badge starts from the cart count stored in UserInfoStore. Later changes arrive
        // through updateBadge.
        this.badgeView.setBadgeCount(UserInfoStore.getShoppingCarNumber(this.getApplicationContext()));
        // The badge sits on the cart tab, the fourth radio button.
        this.badgeView.setTargetView(this.tab4Radio);
        //注册事件
        this.tab1Radio.setOnClickListener(this);
        this.tab2Radio.setOnClickListener(this);
        this.tab3Radio.setOnClickListener(this);
        this.tab4Radio.setOnClickListener(this);
        this.tab5Radio.setOnClickListener(this);
        // Until createRootLayout swaps in its own listener, a click here reaches onClick. Its id
        // matches no tab, so that only hides both title buttons and sets the title from this
        // button's id.
        this.deleteButton.setOnClickListener(this);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the broadcast sender (RongImManager) exactly.
        intentFilter.addAction("com.evsarex.cleint.im.OnReceivedMessage");
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so keep the two in step.
        registerReceiver(this.messageReceiver2, intentFilter);
        // Must stay last: it uses the views and fragmentManager set up above.
        this.createRootLayout();
    }

    /**
     * Reads the unread count from RongIM on each received-message broadcast, like onResume, and
     * picks between the same two icons.
     */
    private BroadcastReceiver messageReceiver2 = new UnreadCountReceiver(this);
    /**
     * 清空底部radioButton
     */
    private void clearTabChecks() {
        this.tab1Radio.setChecked(false);
        this.tab2Radio.setChecked(false);
        this.tab3Radio.setChecked(false);
        this.tab4Radio.setChecked(false);
        this.tab5Radio.setChecked(false);
    }

    /**
     * Rebuilds the title bar and the visible fragment from the "tabSelected" extra. Runs from
     * onCreate and again from onNewIntent. Each fragment is added once and then only shown or
     * hidden, so it keeps its state across tab switches.
     */
    private void createRootLayout() {
        //清空底部所选
        clearTabChecks();
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null) {
            // getInt gives 0 when the bundle lacks the key, so selectedTab becomes 0 and no tab is
            // shown. With no extras at all, the previous selectedTab value is kept.
            this.selectedTab = bundle.getInt("tabSelected");
        }
        this.deleteButton.setVisibility(View.GONE);
        //切换fragment
        FragmentTransaction tran = this.fragmentManager.beginTransaction();
        // Hidden by default. Only the tab 1 and tab 3 branches, and the logged-out redirects, make
        // it visible again.
        this.leftButton.setVisibility(View.GONE);
        switch (this.selectedTab) {
            case 1: {
                //标题栏
                this.leftButton.setVisibility(View.VISIBLE);
                this.leftButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, SelectCityActivity.class);
                        startActivity(intent);
                    }
                });
                this.deleteButton.setVisibility(View.VISIBLE);
                this.deleteButton.setBackgroundResource(R.drawable.home_img1);
                this.deleteButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        android.content.Intent intent = new android.content.Intent();
                        intent.setClass(activity, SearchActivity.class);
                        activity.startActivity(intent);
                    }
                });
                // TabTitles is keyed by radio button view id, not by tab number.
                this.titleView.setText(TabTitles.getTabTitle(R.id.rb_1));
                //底部栏
                this.tab1Radio.setChecked(true);
                if (this.homeFragment == null) {
                    this.homeFragment = new HomeFragment();
                    // Added only on first use. Adding the same instance again on a later call
                    // would stack it twice in R.id.content.
                    tran.add(R.id.content, this.homeFragment);
                }
                tran.show(this.homeFragment);
                if(this.discoverFragment!=null)
                    tran.hide(this.discoverFragment);
                if(this.answerFragment!=null)
                    tran.hide(this.answerFragment);
                if(this.shopFragment!=null)
                    tran.hide(this.shopFragment);
                if(this.mineFragment!=null)
                    tran.hide(this.mineFragment);
                tran.commit();
            }
            break;
            case 2: {
                //标题栏
                this.titleView.setText(TabTitles.getTabTitle(R.id.rb_2));
                //底部栏
                this.tab2Radio.setChecked(true);
                if (this.discoverFragment == null) {
                    this.discoverFragment = new AfterSalesFragment();
                    tran.add(R.id.content, this.discoverFragment);
                }
                tran.show(this.discoverFragment);
                if(this.homeFragment!=null)
                    tran.hide(this.homeFragment);
                if(this.answerFragment!=null)
                    tran.hide(this.answerFragment);
                if(this.shopFragment!=null)
                    tran.hide(this.shopFragment);
                if(this.mineFragment!=null)
                    tran.hide(this.mineFragment);
                tran.commit();
            }
            break;
            case 3: {
                //标题栏
                if(!UserInfoStore.isLoggedIn(this)){
                    this.leftButton.setVisibility(View.VISIBLE);
                    this.leftButton.setOnClickListener(new ConversationClickListener(this));
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("tabSelected", 3);
                    // Unchecked so the tab does not look selected while the login screen is up.
                    this.tab3Radio.setChecked(false);
                    startActivity(intent);
                } else {
                    this.titleView.setText(TabTitles.getTabTitle(R.id.rb_3));
                    //底部栏
                    this.tab3Radio.setChecked(true);
                    if (this.answerFragment == null) {
                        this.answerFragment = new AdviserMapFragment();
                        tran.add(R.id.content, this.answerFragment);
                    }
                    tran.show(this.answerFragment);
                    if(this.homeFragment!=null)
                    tran.hide(this.homeFragment);
                    if(this.discoverFragment!=null)
                    tran.hide(this.discoverFragment);
                    if(this.shopFragment!=null)
                    tran.hide(this.shopFragment);
                    if(this.mineFragment!=null)
                    tran.hide(this.mineFragment);
                    tran.commit();
                    //标题栏
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.leftButton.setVisibility(View.VISIBLE);
                    this.deleteButton.setBackgroundResource(R.drawable.answer_topmap);
                    this.leftButton.setOnClickListener(new ConversationListClickListener(this));
                    this.deleteButton.setOnClickListener(new ToggleMapListClickListener(this));
                }
            }
            break;
            case 4: {
                //标题栏
                if(!UserInfoStore.isLoggedIn(this)){
                    this.leftButton.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("tabSelected", 4);
                    this.tab4Radio.setChecked(false);
                    startActivity(intent);
                } else {
                    // Set only on this path. A cart-tab click in onClick reloads through loadCart
                    // instead.
                    UserInfoStore.setLoadingShoppingCar(this, true);
                    this.titleView.setText(TabTitles.getTabTitle(R.id.rb_4));
                    //底部栏
                    this.tab4Radio.setChecked(true);
                    if (this.shopFragment == null) {
                        this.shopFragment = new ShoppingCartFragment();
                        tran.add(R.id.content, this.shopFragment);
                    }
                    tran.show(this.shopFragment);
                    if(this.homeFragment!=null)
                    tran.hide(this.homeFragment);
                    if(this.discoverFragment!=null)
                    tran.hide(this.discoverFragment);
                    if(this.answerFragment!=null)
                    tran.hide(this.answerFragment);
                    if(this.mineFragment!=null)
                    tran.hide(this.mineFragment);
                    tran.commit();
                    //标题栏
                    this.deleteButton.setBackgroundResource(R.drawable.car_deleicon0);
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.deleteButton.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // The instanceof check means a click does nothing when the fragment
                            // found in R.id.content is not the cart.
                            Fragment f = fragmentManager.findFragmentById(R.id.content);
                            if (f instanceof ShoppingCartFragment) {
                                if (!((ShoppingCartFragment) f).isEditMode()) {
                                    // The icon follows edit mode: car_deleicon while editing,
                                    // car_deleicon0 otherwise.
                                    deleteButton.setBackgroundResource(R.drawable.car_deleicon);
                                    ((ShoppingCartFragment) f).enterEditMode();
                                } else {
                                    deleteButton.setBackgroundResource(R.drawable.car_deleicon0);
                                    ((ShoppingCartFragment) f).leaveEditMode(true);
                                }
                            }
                        }
                    });
                }
            }
            break;
            case 5:
                //标题栏
                this.titleView.setText(TabTitles.getTabTitle(R.id.rb_5));
                // 头部右选优惠
                this.deleteButton.setVisibility(View.VISIBLE);
                this.deleteButton.setBackgroundResource(R.drawable.user_youhui);
                this.deleteButton.setOnClickListener(new SelectTabClickListener(this));
                //底部栏
                this.tab5Radio.setChecked(true);
                if (this.mineFragment == null) {
                    this.mineFragment = new MineFragment();
                    tran.add(R.id.content, this.mineFragment);
                }
                tran.show(this.mineFragment);
                if(this.homeFragment!=null)
                    tran.hide(this.homeFragment);
                if(this.discoverFragment!=null)
                    tran.hide(this.discoverFragment);
                if(this.answerFragment!=null)
                    tran.hide(this.answerFragment);
                if(this.shopFragment!=null)
                    tran.hide(this.shopFragment);
                tran.commit();
                break;
        }
    }

    /**
     * 更新Badge
     */
    public void updateBadge(int count) {
        // deleteButton shows only when the count is non-zero (negatives count) and the cart tab is
        // checked. In every other case it is hidden, whichever tab set it up.
        this.badgeView.setBadgeCount(count);
        if (count != 0 && this.tab4Radio.isChecked()) {
            this.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 监听Back键按下事件（两秒钟之内点击两次才退出应用）
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of back is counted, so the up event of the same press is not taken
        // as the second press. The down event is not passed to super, which keeps the default back
        // handling from running on it.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();
            // Example: the first press at 10000 ms shows the toast and stores 10000. A press at
            // 11500 (difference 1500) or at 12000 (difference exactly 2000) exits. A press at
            // 12001 starts the window again.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.show(this, "再按一次退出示例商城");
                lastBackPressTime = currentTime;
            } else {
                HuanXinApplication.getInstance().exit();
            }
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in createRootLayout would still return the launch intent
        // and ignore the new "tabSelected".
        this.setIntent(intent);
        this.createRootLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.messageReceiver2);
    }

    @Override
    public void onClick(View v) {
        // The cart and adviser tabs need a login and redirect here without switching fragments.
        // The other tabs always switch.
        if (v == this.tab4Radio
                && !UserInfoStore.isLoggedIn(this.getApplicationContext())) {
            this.tab4Radio.setChecked(false);
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("tabSelected", 4);
            startActivity(intent);
        } else if (v == this.tab3Radio && !UserInfoStore.isLoggedIn(this.getApplicationContext())) {
            this.tab3Radio.setChecked(false);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("tabSelected", 3);
            startActivity(intent);
        } else {
            this.deleteButton.setVisibility(View.GONE);
            this.leftButton.setVisibility(View.GONE);
            FragmentTransaction tran = this.fragmentManager.beginTransaction();
            // The title is set from the clicked view's id before the switch, so every case below
            // starts from that title.
            this.titleView.setText(TabTitles.getTabTitle(v.getId()));
            switch (v.getId()) {
                case R.id.rb_1: {
                    //标题栏
                    this.leftButton.setVisibility(View.VISIBLE);
                    this.leftButton.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(activity, SelectCityActivity.class);
                            startActivity(intent);
                        }
                    });
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.deleteButton.setBackgroundResource(R.drawable.home_img1);
                    this.deleteButton.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            android.content.Intent intent = new android.content.Intent();
                            intent.setClass(activity, SearchActivity.class);
                            activity.startActivity(intent);
                        }
                    });
                    //底部栏
                    this.clearTabChecks();
                    this.tab1Radio.setChecked(true);
                    if (this.homeFragment == null) {
                        this.homeFragment = new HomeFragment();
                        tran.add(R.id.content, this.homeFragment);
                    } else {
                        // A new fragment loads its items when its view is made (it has no
                        // activity before the commit runs); a shown one reloads them.
                        this.homeFragment.loadActivityItems();
                    }
                    tran.show(this.homeFragment);
                    if(this.discoverFragment!=null)
                        tran.hide(this.discoverFragment);
                    if(this.answerFragment!=null)
                        tran.hide(this.answerFragment);
                    if(this.shopFragment!=null)
                        tran.hide(this.shopFragment);
                    if(this.mineFragment!=null)
                        tran.hide(this.mineFragment);
                    tran.commit();
                }
                break;
                case R.id.rb_2: {
                    //底部栏
                    this.clearTabChecks();
                    this.tab2Radio.setChecked(true);
                    if (this.discoverFragment == null) {
                        this.discoverFragment = new AfterSalesFragment();
                        tran.add(R.id.content, this.discoverFragment);
                    }
                    tran.show(this.discoverFragment);
                    if(this.homeFragment!=null)
                        tran.hide(this.homeFragment);
                    if(this.answerFragment!=null)
                        tran.hide(this.answerFragment);
                    if(this.shopFragment!=null)
                        tran.hide(this.shopFragment);
                    if(this.mineFragment!=null)
                        tran.hide(this.mineFragment);
                    tran.commit();
                }
                break;
                case R.id.rb_3: {
                    if(!UserInfoStore.isLoggedIn(this)){
                        this.leftButton.setVisibility(View.VISIBLE);
                        this.leftButton.setOnClickListener(new ConversationEntryClickListener(this));
                        this.deleteButton.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("tabSelected", 3);
                        this.tab3Radio.setChecked(false);
                        startActivity(intent);
                    } else {
                        //底部栏
                        this.clearTabChecks();
                        //标题栏
                        this.deleteButton.setVisibility(View.VISIBLE);
                        this.leftButton.setVisibility(View.VISIBLE);
                        this.leftButton.setOnClickListener(new ConversationListEntryClickListener(this));
                        this.deleteButton.setBackgroundResource(R.drawable.answer_topmap);
                        this.deleteButton.setOnClickListener(new ToggleMapListTabClickListener(this));
                        this.tab3Radio.setChecked(true);
                        if (this.answerFragment == null) {
                            this.answerFragment = new AdviserMapFragment();
                            tran.add(R.id.content, this.answerFragment);
                        }
                        tran.show(this.answerFragment);
                        if(this.homeFragment!=null)
                            tran.hide(this.homeFragment);
                        if(this.discoverFragment!=null)
                            tran.hide(this.discoverFragment);
                        if(this.shopFragment!=null)
                            tran.hide(this.shopFragment);
                        if(this.mineFragment!=null)
                            tran.hide(this.mineFragment);
                        tran.commit();
                    }
                }
                break;
                case R.id.rb_4: {
                    if(!UserInfoStore.isLoggedIn(this)){
                        this.leftButton.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("tabSelected", 4);
                        this.tab4Radio.setChecked(false);
                        startActivity(intent);
                    } else {
                        //底部栏
                        this.clearTabChecks();
                        //标题栏
                        this.deleteButton.setBackgroundResource(R.drawable.car_deleicon0);
                        this.deleteButton.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                Fragment f = fragmentManager.findFragmentById(R.id.content);
                                if (f instanceof ShoppingCartFragment) {
                                    if (!((ShoppingCartFragment) f).isEditMode()) {
                                        deleteButton.setBackgroundResource(R.drawable.car_deleicon);
                                        ((ShoppingCartFragment) f).enterEditMode();
                                    } else {
                                        deleteButton.setBackgroundResource(R.drawable.car_deleicon0);
                                        ((ShoppingCartFragment) f).leaveEditMode(true);
                                    }
                                }
                            }
                        });
                        this.tab4Radio.setChecked(true);
                        if (this.shopFragment == null) {
                            this.shopFragment = new ShoppingCartFragment();
                            tran.add(R.id.content, this.shopFragment);
                        } else {
                            // Only an existing cart is reloaded here. A newly created one is just
                            // added.
                            this.shopFragment.loadCart();
                        }
                        tran.show(this.shopFragment);
                        if(this.homeFragment!=null)
                            tran.hide(this.homeFragment);
                        if(this.discoverFragment!=null)
                            tran.hide(this.discoverFragment);
                        if(this.answerFragment!=null)
                            tran.hide(this.answerFragment);
                        if(this.mineFragment!=null)
                            tran.hide(this.mineFragment);
                        tran.commit();
                        // deleteButton was hidden at the top of this method. This call is what
                        // shows it again, and only if the stored count is non-zero. It relies on
                        // tab4Radio being checked just above.
                        this.updateBadge(UserInfoStore.getShoppingCarNumber(this));
                    }
                }
                break;
                case R.id.rb_5:
                    // 头部右选优惠
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.deleteButton.setBackgroundResource(R.drawable.user_youhui);
                    this.deleteButton.setOnClickListener(new SelectTabEntryClickListener(this));
                    //底部栏
                    this.clearTabChecks();
                    this.tab5Radio.setChecked(true);
                    if (this.mineFragment == null) {
                        this.mineFragment = new MineFragment();
                        tran.add(R.id.content, this.mineFragment);
                    }
                    tran.show(this.mineFragment);
                    if(this.homeFragment!=null)
                        tran.hide(this.homeFragment);
                    if(this.discoverFragment!=null)
                        tran.hide(this.discoverFragment);
                    if(this.answerFragment!=null)
                        tran.hide(this.answerFragment);
                    if(this.shopFragment!=null)
                        tran.hide(this.shopFragment);
                    tran.commit();
                    break;
                // Unknown ids change no fragment and leave both title buttons hidden.
                default:
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both RongIM and its client are checked for null. Only then is the unread count read to
        // refresh the chat icon on return to this screen.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            if (RongIM.getInstance().getRongIMClient().getTotalUnreadCount() > 0) {
                this.leftButton.setBackgroundResource(R.drawable.answer2_toptalk);
            } else {
                this.leftButton.setBackgroundResource(R.drawable.answer_toptalk);
            }
        }
    }
}
