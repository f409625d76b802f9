package com.evsarex.cleint.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.ExchangeGoodsAdapter;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.ExchangeGoodsModel;

class ExchangeProductListResponseListener implements Response.Listener<ExchangeGoodsModel> {
	final ExchangeProductListActivity activity;

	ExchangeProductListResponseListener(ExchangeProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ExchangeGoodsModel response) {
		loadProductList(response);
	}

	public void loadProductList(ExchangeGoodsModel response) {
		activity.loadingDialog.dismiss();
		// A new adapter is built and attached on each response, so earlier list state is dropped
		// rather than merged.
		activity.goodsAdapter = new ExchangeGoodsAdapter(activity);
		activity.gridView.setAdapter(activity.goodsAdapter);
		activity.goodsAdapter.setList(response.data.list);
		activity.headerText.setText(response.data.desc);
		activity.titleText.setText(response.data.title);
		activity.copyrightText.setText(response.data.copyright);
		// The options show the banner drawable while loading, for an empty URI and on failure.
		// They cache on disk but not in memory, decode as RGB_565, honour EXIF data and fade in
		// over 300 ms.
		activity.imageLoader = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
				.showImageOnLoading(R.drawable.banner)
				.showImageForEmptyUri(R.drawable.banner)
				.showImageOnFail(R.drawable.banner)
				.cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		activity.displayOptions = new FadeInDisplayListener();
		// ImageLoader.getInstance is the library's shared instance and must already be initialized
		// when this runs.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(response.data.headimg, activity.imageView,
				activity.imageLoader, activity.displayOptions);
	}
}
