/*
 * Shows a coupon list and returns the coupon the user picks to the calling screen. The launching
 * intent's extras supply the price, coupon type and share flag, which are passed into a
 * CouponListFragment placed in R.id.frame_tab. The activity registers itself as that fragment's
 * listener, so a selection comes back through onCouponSelected, which packs the coupon fields into
 * a result bundle and finishes.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;

import com.evsarex.cleint.R;
import com.evsarex.cleint.fragment.CouponListFragment;
import com.evsarex.cleint.model.CouponModel;

public class CouponTabActivity extends BaseActivity implements CouponListFragment.CouponSelectListener {

	private CouponListFragment couponFragment;

	private double price;
	
	private int isShare = 0;
	
	private String couponType = "";

	private void createRootLayout() {
		setTitleText("优惠分享");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// With no extras at all, price, isShare and couponType keep their field defaults of 0,
			// 0 and "".
			price = extras.getDouble("price", 0);
			couponType = extras.getString("type");
			isShare = extras.getInt("is_share");
		}
		
		// getString returns null when the "type" key is absent, so the type is normalized to ""
		// before the fragment receives it.
		if (couponType == null)
			couponType = "";
		android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		couponFragment = new CouponListFragment(this, couponType, isShare,
				price);
		fragmentTransaction.add(R.id.frame_tab, couponFragment);

		fragmentTransaction.commit();
	}

	@Override
	public void onCouponSelected(com.evsarex.cleint.model.CouponModel.Coupon coupon) {
			// All three values are passed back as strings, so the "price" key carries coupon.money
			// and not the double price this screen received.
			Bundle bundle = new Bundle();
			bundle.putString("code", coupon.code);
			bundle.putString("price", coupon.money);
			bundle.putString("minOrderAmount", coupon.minOrderAmount);
			finishWithResult(bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		createRootLayout();
	}
}
