/*
 * Renders MyServiceModel.MyService entries into my_door_service_item rows with the same status and
 * button rules as DoorServiceAdapter: order number, status label, goods name, visit time, a
 * product image and one action button. The label and the button come from chains of separate
 * if-checks on orderStatus, payStatus, payId and isComment, so a later match overwrites an earlier
 * one. The button's tags carry the service and the constant 5, which lets the single click
 * listener from the constructor identify the row.
 */
package com.evsarex.cleint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsarex.cleint.R;
import com.evsarex.cleint.image.FadeInDisplayListener;
import com.evsarex.cleint.model.Goods;
import com.evsarex.cleint.model.MyServiceModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ServiceListAdapter extends BaseListAdapter<MyServiceModel.MyService> {


    /**
     * Every row shares these image options: the default phone drawable when the URL is empty or
     * loading fails, a cleared ImageView before each load so a reused row drops its old picture,
     * memory and disk caching, EXIF-based orientation and a 300 ms fade-in.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.mobile_default)
            .showImageOnFail(R.drawable.mobile_default)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    private ImageLoadingListener imageLoadingListener = new FadeInDisplayListener();

    private View.OnClickListener clickListener;

    public ServiceListAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    static class ViewHolder {
        TextView saleSn;// 订单号
        TextView saleState;// 状态
        TextView goodsName;//手机名称
        TextView serviceButton;// 操作按钮
        TextView serviceTime;// 时间
        ImageView goodsImage;// 图片
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag, so a recycled row skips
        // the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_door_service_item, null);
            holder = new ViewHolder();
            holder.saleSn = (TextView) convertView.findViewById(R.id.order_sale_sn);
            holder.saleState = (TextView) convertView.findViewById(R.id.order_sale_state);
            holder.goodsName = (TextView) convertView.findViewById(R.id.order_good_name);
            holder.serviceButton = (TextView) convertView.findViewById(R.id.order_service_btn);
            holder.serviceTime = (TextView) convertView.findViewById(R.id.order_service_time);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.good_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyServiceModel.MyService service = mList.get(position);

        // The service tag and the listener are refreshed on each bind, so a reused button reports
        // the row it now shows.
        holder.serviceButton.setTag(R.id.tag_first, service);
        holder.serviceButton.setTag(R.id.tag_second, 5);
        holder.serviceButton.setOnClickListener(clickListener);

        holder.saleSn.setText("订单号:" + service.orderSn);
        // Clearing first keeps a reused row from showing an old status when none of the checks
        // below matches, as with orderStatus 1 and payId 2. With orderStatus 1, unpaid payId 1, 4
        // or 5 gives 待付款, and paid with those ids, or unpaid with payId 0 or 3, gives 待审核.
        holder.saleState.setText("");
        //订单状态
        if (service.orderStatus == 1 && (service.payId == 1 || service.payId == 4 || service.payId == 5) && service.payStatus == 0) {
            holder.saleState.setText("待付款");
        }

        if ((service.orderStatus == 1 && service.payStatus == 1 && (service.payId == 1 || service.payId == 4 || service.payId == 5)) || (service.orderStatus == 1 && service.payStatus == 0 && (service.payId == 0 || service.payId == 3))) {
            holder.saleState.setText("待审核");

        }

        if (service.orderStatus == 2) {
            holder.saleState.setText("已取消");
        }

        if (service.orderStatus == 3) {
            holder.saleState.setText("服务中");
        }

        if (service.orderStatus == 4 && service.payStatus == 0) {
            holder.saleState.setText("未付款");
        }

        if (service.orderStatus == 4 && service.payStatus == 1) {
            holder.saleState.setText("已完成");
        }

        holder.goodsName.setText(service.goods.goodsName);

        holder.serviceTime.setText("上门时间:" + service.bestTime);


        // The button is hidden first and then toggled by each later check. For example,
        // orderStatus 1 with payId 0 and payStatus 0 ends on 取消预约, and orderStatus 2 is hidden
        // whatever came before, unless a comment is pending.
        holder.serviceButton.setVisibility(View.GONE);
        if (service.orderStatus == 1 && service.payId == 1 && service.payStatus == 0) {
            // 待付款
            holder.serviceButton.setVisibility(View.VISIBLE);
            holder.serviceButton.setText("付款");
        }

        if (service.payStatus == 1) {
            holder.serviceButton.setVisibility(View.GONE);
        }

        if ((service.orderStatus == 1 && service.payStatus == 0 && (service.payId == 0 || service.payId == 3))) {
            // 取消预约
            holder.serviceButton.setVisibility(View.VISIBLE);
            holder.serviceButton.setText("取消预约");
        }

        if (service.payStatus == 0 && service.orderStatus == 4 && service.isComment.equals("")) {
            holder.serviceButton.setVisibility(View.VISIBLE);
            holder.serviceButton.setText("付款");
        }

        if (service.orderStatus == 3 || (service.payStatus == 1 && service.orderStatus == 4) || service.orderStatus == 2) {
            holder.serviceButton.setVisibility(View.GONE);
        }

        // A pending comment wins over all earlier rules, so even a completed, paid order with need
        // shows 评价.
        if (service.isComment.equals("need")) {
            holder.serviceButton.setVisibility(View.VISIBLE);
            holder.serviceButton.setText("评价");
        }

        // A null imgUrl shows the empty-URI default image.
        ImageLoader.getInstance().displayImage(service.goods.imgUrl, holder.goodsImage, displayOptions, imageLoadingListener);

        return convertView;
    }
}
