/*
 * Describes one activity's goods detail. Field names equal the JSON keys, so no @JSONField is
 * needed, and ActInfo carries the activity status and timing.
 */
package com.evsarex.cleint.model;

public class ActivityDetailModel extends BaseModel {

	public static class ActivityDetail {// 接口返回详细
		public String goods_name;// 商品名称
		public String goods_id;
		public String shop_price;// 价格
		public String attribute;// 属性
		public String market_price;
		public String[] goods_images;
		public ActInfo act_info;
		public String product_id;
		public int goods_number;
		public String goods_prompt;
		public String share_url;
		public String advertise;

		/**
		 * Returns how many images there are and treats a null goods_images array as zero, so
		 * callers can loop over or size views without their own null check.
		 */
		public int getImageSize() {
			if (goods_images == null) {
				return 0;
			}
			return goods_images.length;
		}
	}

	public static class ActInfo {
		public int status;// 活动状态，0未开始,1进行中,2结束
		/**
		 * The server's current time comes with the start and end times, so the three can be
		 * compared on one clock; their unit is not fixed here.
		 */
		public long server_time;// 当前时间
		public long start_time;// 开始时间
		public long end_time;// 结束时间
		public int act_type;// 活动类型
		public String act_id;
	}

	public ActivityDetail data;

}
