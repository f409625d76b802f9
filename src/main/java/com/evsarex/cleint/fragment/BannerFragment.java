/*
 * Shows a banner carousel and requests banner data from the "activity" endpoint, repeating that
 * request when connectivity changes. The carousel is sized from a local drawable array, while
 * BannerResponseListener and BannerErrorListener receive the network result. Auto scroll runs from
 * onResume and stops in onDestroy. A NetworkReceiver registered on each resume forwards
 * connectivity changes to onNetworkChanged.
 */
package com.evsarex.cleint.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evsarex.cleint.R;
import com.evsarex.cleint.model.BannerModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.receiver.NetworkReceiver;
import com.evsarex.cleint.view.banner.BannerView;
import com.evsarex.cleint.view.banner.ImagePageAdapter;

import java.util.List;

public class BannerFragment extends BaseFragment implements NetworkReceiver.OnNetworkChangeListener {
	Activity activity;
	BannerView bannerView;
	int bannerImages[];
	ImagePageAdapter pageAdapter;
	private NetworkReceiver networkReceiver;
	List<BannerModel.Banner> banners;
	/**
	 * When true, onCreateView skips the banner request.
	 */
	boolean bannerLoaded = false;

	/**
	 * 加载横幅数据
	 */
	private void loadBanners() {
		RequestQueue queue = RequestManager.getRequestQueue();
		// No parameters are sent, and both listeners get this fragment so they can update its
		// fields.
		Request<BannerModel> request = new ApiRequest<BannerModel>("activity",
				null, BannerModel.class, new BannerResponseListener(this),
				new BannerErrorListener(this));
		queue.add(request);
	}

	@Override
	public void onNetworkChanged() {
		// NetworkReceiver calls this on connectivity changes, and each call queues a fresh banner
		// request.
		loadBanners();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_home_banner, container,
				false);
		if (!bannerLoaded) {
			loadBanners();
		}

		bannerView = (BannerView) root.findViewById(R.id.view_banner);
		// The adapter is sized from this array, so its length sets the page count, which is one
		// here.
		bannerImages = new int[] { R.drawable.banner };
		pageAdapter = new ImagePageAdapter();
		pageAdapter.setSize(getActivity(), bannerImages.length);
		pageAdapter.addImagePageAdapterListener(new BannerImageListener(this));
		bannerView.setBannerAdapter(pageAdapter);
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bannerView.stopAutoScroll();
		// networkReceiver is null if onResume never ran, so this guard skips unregistering a
		// receiver that was never registered.
		if (networkReceiver != null) {
			getActivity().unregisterReceiver(networkReceiver);
			networkReceiver.removeListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerView.startAutoScroll();
		// Drop the receiver of an earlier resume before registering a new one
		if (networkReceiver != null) {
			getActivity().unregisterReceiver(networkReceiver);
			networkReceiver.removeListener(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new NetworkReceiver();
		networkReceiver.addListener(this);
		getActivity().registerReceiver(networkReceiver, filter);
	}
}
