/*
 * Hosts two fragments in frame_id, a coupon list and a message list, switched by two radio tabs.
 * Each fragment is created and added once, then shown or hidden in later transactions so it keeps
 * its state across switches. createRootLayout opens on the coupon tab. onClick starts a new
 * transaction for each click and commits it for the two tab cases.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.fragment.CouponListFragment;
import com.evsarex.cleint.fragment.MessageFragment;
import com.evsarex.cleint.model.CouponModel;

public class SelectTabActivity extends BaseActivity implements View.OnClickListener, CouponListFragment.CouponSelectListener {
    private RadioButton messageTab, shareTab;
    private TextView backButton;
    private CouponListFragment shareFragment;
    private MessageFragment messageFragment;
    private android.support.v4.app.FragmentTransaction transaction;
    private String shareParam = "";
    private double price;

    public void createRootLayout() {
        setTitleBarVisible(false);
        messageTab = (RadioButton) findViewById(R.id.view_message);
        shareTab = (RadioButton) findViewById(R.id.view_share);
        backButton = (TextView) findViewById(R.id.view_title_left);
        transaction = getSupportFragmentManager().beginTransaction();

        messageTab.setOnClickListener(this);
        shareTab.setOnClickListener(this);
        backButton.setOnClickListener(this);

        if (shareFragment == null) {
            // This activity is passed as the CouponSelectListener, together with shareParam, the
            // number 1 and price.
            shareFragment = new CouponListFragment(this, shareParam, 1, price);
            transaction.add(R.id.frame_id, shareFragment);
        }
        transaction.show(shareFragment);
        // On first entry messageFragment is null, so nothing is hidden.
        if (messageFragment != null)
            transaction.hide(messageFragment);
        transaction.commit();
    }

    @Override
    public void onCouponSelected(CouponModel.Coupon coupon) {

    }

    @Override
    public void onClick(View v) {
        // A committed transaction cannot be reused, so each click begins a new one; the back case
        // finishes the activity without committing it.
        transaction = getSupportFragmentManager().beginTransaction();

        switch (v.getId()) {
            case R.id.view_title_left:
                finish();
                break;
            case R.id.view_message:
                messageTab.setChecked(true);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.frame_id, messageFragment);
                }
                transaction.show(messageFragment);
                // messageFragment is never null at this point, and shareFragment always exists
                // because createRootLayout creates it before any click.
                if (messageFragment != null)
                    transaction.hide(shareFragment);
                transaction.commit();
                break;

            case R.id.view_share:
                shareTab.setChecked(true);
                if (shareFragment == null) {
                    shareFragment = new CouponListFragment(this, shareParam, 1, price);
                    transaction.add(R.id.frame_id, shareFragment);
                }
                transaction.show(shareFragment);
                if (messageFragment != null)
                    transaction.hide(messageFragment);
                transaction.commit();
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttab);
        createRootLayout();
    }
}
