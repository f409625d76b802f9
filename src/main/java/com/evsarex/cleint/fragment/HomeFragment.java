/*
 * Home screen fragment: it inflates a layout holding a banner area, a set of shortcut buttons and
 * a non-scrolling list of activity items, and fetches those items from the "activity_items" API.
 * loadActivityItems shows a loading dialog and queues the request. ActivityItemsResponseListener
 * and ActivityItemsErrorListener use this fragment's package-private fields to close the dialog
 * and either fill the adapter or show the error view. The error view's retry handler calls
 * loadActivityItems again. Each shortcut click starts a different screen.
 */
package com.evsarex.cleint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.activity.BaoXianWebViewActivity;
import com.evsarex.cleint.activity.CharacteristicServiceActivity;
import com.evsarex.cleint.activity.FenQiActivity;
import com.evsarex.cleint.activity.HomeClearDataActivity;
import com.evsarex.cleint.activity.JjzxActivity;
import com.evsarex.cleint.activity.NewPhoneListActivity;
import com.evsarex.cleint.activity.PastingActivity;
import com.evsarex.cleint.activity.SelectBrandModelActivity;
import com.evsarex.cleint.activity.SecondaryMarketActivity;
import com.evsarex.cleint.adapter.ActivityItemsAdapter;
import com.evsarex.cleint.util.PrefsUtil;
import com.evsarex.cleint.model.ActivityItemsModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ErrorView;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.NoScrollListView;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private TextView clxjButton;

    private TextView jjhsButton;

    private TextView xywButton;

    private TextView hxtcButton;

    private TextView peijianButton;

    private NoScrollListView typeListView;

    /**
     * Package-private so the response listener can refill it; created in onCreateView.
     */
    ActivityItemsAdapter typeAdapter;

    private TextView smwxButton;

    private TextView smtmButton;

    private TextView jcsjButton;

    /**
     * Shown by the error listener and hidden again by the retry listener.
     */
    ErrorView errorView;

    /**
     * Replaced on each loadActivityItems call and dismissed by whichever listener runs.
     */
    LoadingDialog loadingDialog;

    List<ActivityItemsModel.Data> activityItems;

	/**
	 * Needs an attached activity for the dialog, and RequestManager must be initialized or
	 * getRequestQueue throws IllegalStateException. With null params, only serverver, task and
	 * nowver are sent, plus the sign.
	 */
	public synchronized  void loadActivityItems() {
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.show();
        ApiRequest<ActivityItemsModel> request = new ApiRequest<ActivityItemsModel>("activity_items",
                null, ActivityItemsModel.class, new ActivityItemsResponseListener(this),
                new ActivityItemsErrorListener(this));
        RequestManager.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		PrefsUtil.getString("UserInfo", getActivity(), "uid");
		switch (v.getId()) {
		case R.id.clxj_home:

			intent.setClass(getActivity(), NewPhoneListActivity.class);
			startActivity(intent);

			break;
		case R.id.jjhs_home:

			intent.setClass(getActivity(), JjzxActivity.class);
			startActivity(intent);

			break;
		case R.id.xyw_home:

			// Both insurance buttons open the same web view screen with a fixed URL and title;
			// only the type query value differs, 1 here and 3 below.
			intent.putExtra(
					"data",
					"http://www.baosm.com/goodsshow.php?type=1&source=SOURCE_ID");
			intent.putExtra("title", "示例商城-小保碎屏险");
			intent.setClass(getActivity(), BaoXianWebViewActivity.class);
			startActivity(intent);

			break;
		case R.id.peijian_home:

			intent.putExtra("data",
					"http://www.baosm.com/goodsshow.php?type=3&source=SOURCE_ID");
			intent.putExtra("title", "示例商城-小保换新险");
			intent.setClass(getActivity(), BaoXianWebViewActivity.class);
			startActivity(intent);

			break;
		case R.id.hxtc_home:

			intent.setClass(getActivity(), FenQiActivity.class);
			startActivity(intent);

			break;

		case R.id.smwx_home:

			intent.putExtra("Key", "1");
			intent.setClass(getActivity(), SelectBrandModelActivity.class);
			startActivity(intent);

			break;

		case R.id.smtm_home:

			intent.setClass(getActivity(), HomeClearDataActivity.class);
			startActivity(intent);

			break;
		case R.id.jcsj_home:

			intent.setClass(getActivity(), PastingActivity.class);
			startActivity(intent);

			break;
		// tsfw and eshq have no fields; their listeners are set directly on the looked-up views in
		// onCreateView.
		case R.id.tsfw_home:

			intent.setClass(getActivity(), CharacteristicServiceActivity.class);
			startActivity(intent);

			break;
		case R.id.eshq_home:

			intent.setClass(getActivity(), SecondaryMarketActivity.class);
			startActivity(intent);

			break;
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        // The banner is a child BannerFragment placed into layout_banner through the activity's
        // fragment manager.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.layout_banner, new BannerFragment());
        ft.commit();
		// The request is queued before errorView and typeAdapter are assigned. The listeners use
		// those fields only when Volley delivers the result, which happens after this method
		// returns.
		loadActivityItems();
        errorView = (ErrorView) rootView.findViewById(R.id.error_view);
        errorView.setErrorClickListener(new HomeRetryClickListener(this));

        clxjButton = (TextView)rootView.findViewById(R.id.clxj_home);
        jjhsButton = (TextView)rootView.findViewById(R.id.jjhs_home);
        xywButton = (TextView)rootView.findViewById(R.id.xyw_home);
        hxtcButton = (TextView)rootView.findViewById(R.id.hxtc_home);
        peijianButton = (TextView)rootView.findViewById(R.id.peijian_home);
        typeListView = (NoScrollListView)rootView.findViewById(R.id.no_scroll_type_view);
        smwxButton = (TextView)rootView.findViewById(R.id.smwx_home);
        smtmButton = (TextView)rootView.findViewById(R.id.smtm_home);
        jcsjButton = (TextView)rootView.findViewById(R.id.jcsj_home);

        clxjButton.setOnClickListener(this);
        jjhsButton.setOnClickListener(this);
        xywButton.setOnClickListener(this);
        hxtcButton.setOnClickListener(this);
        peijianButton.setOnClickListener(this);
        smwxButton.setOnClickListener(this);
        smtmButton.setOnClickListener(this);
        jcsjButton.setOnClickListener(this);
        rootView.findViewById(R.id.eshq_home).setOnClickListener(this);
        rootView.findViewById(R.id.tsfw_home).setOnClickListener(this);

        // Made unfocusable so the list does not take focus from the rest of the page.
        typeListView.setFocusable(false);

        typeAdapter = new ActivityItemsAdapter(getActivity());
        typeListView.setAdapter(typeAdapter);

        // 设置数据
        typeAdapter.setList(activityItems);
        return rootView;
    }

}
