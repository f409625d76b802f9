package com.evsarex.cleint.activity;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.evsarex.cleint.model.OrderSuccessModel;
import com.evsarex.cleint.user.UserInfoStore;
import com.evsarex.cleint.util.ToastUtil;

/**
 * Success callback for creating an order from ConfirmOrderActivity. It routes on to a payment or
 * confirmation screen.
 */
class OrderSubmitSuccessListener implements Response.Listener
{
    final ConfirmOrderActivity activity;

    OrderSubmitSuccessListener(final ConfirmOrderActivity act){ activity = act; }

    public void onOrderCreated(final OrderSuccessModel response)
    {
        final boolean needToLoad = true;
        UserInfoStore.setLoadingShoppingCar(this.activity.activity, needToLoad);

        this.activity.loadingDialog.dismiss();
        this.activity.contentRoot.setVisibility(View.VISIBLE);
        this.activity.errorView.setVisibility(View.GONE);

        // The stored cart count is reset to 0 once the order exists.
        UserInfoStore.setShoppingCarNumber(this.activity.activity, 0);
        // finish() only marks this screen to close. The activity stays usable, so the intent below
        // can still be built and started from it.
        this.activity.finish();
        ToastUtil.show(this.activity.activity, "创建订单成功");

        //跳转到支付页面
        final Intent intent = new Intent();
        intent.putExtra("orderNumber", response.data.orderId);
        intent.putExtra("orderSn", response.data.orderSn);
        // The price is the confirm total minus couponDiscount, for example 1000 - 50 gives 950.
        intent.putExtra("orderPrice", this.activity.confirmModel.data.total - this.activity.couponDiscount);

        // An empty or null newPhoneList always leads to PayOldPhoneActivity, and so does a
        // negative total.
        if(this.activity.newPhoneList == null || this.activity.newPhoneList.size()==0)
            intent.setClass(this.activity.activity, PayOldPhoneActivity.class);
        else
        {
            if(this.activity.confirmModel.data.total < 0)
                intent.setClass(this.activity.activity, PayOldPhoneActivity.class);
            else
            {
                // paymentType 0 goes to the cash-on-delivery screen; any other value goes to
                // online payment.
                if(this.activity.paymentType == 0)//货到付款
                    intent.setClass(this.activity.activity, CashOnDeliverySuccessActivity.class);
                else//在线支付
                    intent.setClass(this.activity.activity, PayNewPhoneActivity.class);
            }
        }
        this.activity.startActivity(intent);
    }

    @Override
    public void onResponse(final Object response)
    {
        onOrderCreated((OrderSuccessModel) response);
    }
}
