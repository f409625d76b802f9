/*
 * Handles one image upload response and chains the next upload. The single-String override parses
 * its body with fastjson into ResponseBaseModel. On code 2000 it appends the returned data to
 * imageUrls, increments index and calls uploadImages again, so uploads run one after another. The
 * override taking a Throwable, and any non-2000 code, instead dismiss the loading dialog and toast
 * a retry message, so uploadImages is not called again.
 */
package com.evsarex.cleint.activity;

import com.alibaba.fastjson.JSON;
import com.evsarex.cleint.util.LogUtil;
import com.evsarex.cleint.util.ToastUtil;
import com.evsarex.cleint.model.ResponseBaseModel;

import c.a.a.a.a_2;

class ShareOrderUploadResponseHandler extends a_2<String> {
    final ShareOrderActivity activity;

    ShareOrderUploadResponseHandler(ShareOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(long bytesWritten, long totalSize) {

    }

    @Override
    public void a(Throwable error, int statusCode, String responseBody) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.activity, "发表失败，请重试");
    }

    @Override
    public void a(String responseBody) {
        ResponseBaseModel responseBaseModel = JSON.parseObject(responseBody, ResponseBaseModel.class);
        if (responseBaseModel.code == 2000) {
            activity.imageUrls.put(responseBaseModel.data);
            LogUtil.debug("TAG", "TAG: " + activity.imageUrls.toString());
            activity.index++;
            LogUtil.debug("TAG", "index: " + activity.index);
            activity.uploadImages();
        } else {
            activity.loadingDialog.dismiss();
            ToastUtil.show(activity.activity, "发表失败，请重试");
        }
    }
}
