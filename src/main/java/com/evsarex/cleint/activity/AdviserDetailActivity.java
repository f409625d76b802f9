/*
 * Shows an adviser's profile, deal list, tag cloud and filterable comments. onCreate sets the
 * layout and then createRootLayout looks up every view, attaches the two list adapters, reads the
 * "id" extra and calls loadDetail, which queues a "get_sell_info" request while a loading dialog
 * shows. bindData fills every view from detailModel, so detailModel must be set before it runs.
 * Afterwards, radio button changes in onCheckedChanged swap the comment adapter between the total,
 * praise, mid and bad lists of that same model.
 */
package com.evsarex.cleint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.evsarex.cleint.R;
import com.evsarex.cleint.adapter.AdviserCommentAdapter;
import com.evsarex.cleint.adapter.AdviserDetailAdapter;
import com.evsarex.cleint.model.AdviserDetailModel;
import com.evsarex.cleint.network.ApiRequest;
import com.evsarex.cleint.network.RequestManager;
import com.evsarex.cleint.view.ColoredRatingBar;
import com.evsarex.cleint.view.LoadingDialog;
import com.evsarex.cleint.view.SelectableRoundedImageView;
import com.evsarex.cleint.view.WordWrapLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看详细资料(顾问)
 * 
 */
public class AdviserDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	private TextView totalView;
	/**
	 * bindData reads this without a null check, while onCheckedChanged returns early when it is
	 * null.
	 */
	AdviserDetailModel detailModel;// 实体对象
	private SelectableRoundedImageView headIcon;// 头像
	private TextView usernameView;// 昵称
	private ColoredRatingBar ratingBar;// 评分条
	private TextView orderCountView;// 在线月数
	private TextView cardCountView;// 好评数
	private TextView phoneCountView;// 成单总数
	private RadioGroup radioGroup;
	private RadioButton allButton;
	private RadioButton praiseButton;
	private RadioButton midButton;
	private RadioButton badButton;
	private WordWrapLayout tagLayout;
	private ListView  successList;
	private ListView totalList;
	private AdviserDetailAdapter successAdapter;
	private AdviserCommentAdapter commentAdapter;
	private View emptyCommentView;
	private View emptyListView1;
	private View emptyListView2;
	ScrollView scrollView;
	private TextView ratingText;//评分
	private String userId;

	private void createRootLayout() {
		setTitleText("详细资料");
		emptyCommentView=findViewById(R.id.view_empty_comment);
		emptyListView1=findViewById(R.id.view_empty_list_view1);
		emptyListView2=findViewById(R.id.view_empty_list_view2);
		scrollView=(ScrollView) findViewById(R.id.scroll_view);
		// 初始化控件工作
		headIcon = (SelectableRoundedImageView) findViewById(R.id.img_mine_headicon);
		usernameView = (TextView) findViewById(R.id.tv_mine_username);
		ratingBar = (ColoredRatingBar) findViewById(R.id.rating_bar);
		orderCountView = (TextView) findViewById(R.id.tv_mine_myorder);
		cardCountView = (TextView) findViewById(R.id.tv_mine_mycard);
		phoneCountView = (TextView) findViewById(R.id.tv_mine_oldphone);
		ratingText = (TextView) findViewById(R.id.tv_rating);
		tagLayout = (WordWrapLayout) findViewById(R.id.layout_warp);
		successList=(ListView) findViewById(R.id.list_view1);
		
		//成交列表
		successAdapter=new AdviserDetailAdapter(activity);
		successList.setAdapter(successAdapter);
		//评价
		totalList=(ListView) findViewById(R.id.list_view2);
		commentAdapter=new AdviserCommentAdapter(activity);
		totalList.setAdapter(commentAdapter);
		
		allButton=(RadioButton) findViewById(R.id.radio_button1);
		praiseButton=(RadioButton) findViewById(R.id.radio_button2);
		midButton=(RadioButton) findViewById(R.id.radio_button3);
		badButton=(RadioButton) findViewById(R.id.radio_button4);
		radioGroup=(RadioGroup) findViewById(R.id.radio_group);
		totalView=(TextView) findViewById(R.id.toal);
		
		// The listener is attached before loadDetail, so a check change that comes before
		// detailModel is set hits the null guard and is ignored.
		radioGroup.setOnCheckedChangeListener(this);
		
		// If the extra is missing this is null, and it is still sent as user_id.
		userId = this.getIntent().getStringExtra("id");
		loadDetail();
	}

	private void loadDetail() {
		// The dialog is passed to both the load and the error listener.
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", userId);
		ApiRequest<AdviserDetailModel> request = new ApiRequest<AdviserDetailModel>("get_sell_info", map,
				AdviserDetailModel.class, new AdviserDetailLoadListener(this,dialog),new AdviserDetailErrorListener(this,dialog));
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 绑定数据操作
	 */
	final void bindData() {
		ImageLoader.ImageListener lis = ImageLoader.getImageListener(headIcon, R.drawable.mobile_default, R.drawable.mobile_default);
		// mobile_default is shown both while the head picture loads and if it fails.
		RequestManager.getImageLoader().get(detailModel.data.userInfo.headPic, lis);
		usernameView.setText(detailModel.data.userInfo.userName);//姓名
		ratingBar.setRating(detailModel.data.userInfo.sellScore);//评分
		ratingText.setText(detailModel.data.userInfo.sellScore+"分");//文字评分
		//底部三项
		orderCountView.setText(detailModel.data.userInfo.onlineTime+"\n在线月数");
		cardCountView.setText(detailModel.data.userScore.salePraise+"\n累计好评");
		phoneCountView.setText(detailModel.data.userInfo.orderNumber+"\n成单总数");
		
		successAdapter.setList(detailModel.data.successes);//设置成交列表
		// The empty placeholder is only ever made visible here, never hidden again. successes must
		// be non-null.
		if (detailModel.data.successes.size()==0) {
			emptyListView1.setVisibility(View.VISIBLE);
		}
		// total is compared as text, so the empty-comment view appears only when it is exactly the
		// string "0".
		if ("0".equals(detailModel.data.userScore.total)) {//评论为零时显示
			emptyCommentView.setVisibility(View.VISIBLE);
		}
		
		totalView.setText(detailModel.data.userScore.total+"条评价");
		allButton.setText("全部("+detailModel.data.userScore.total+")");
		praiseButton.setText("好评("+detailModel.data.userScore.salePraise+")");
		midButton.setText("中评("+detailModel.data.userScore.saleMid+")");
		badButton.setText("差评("+detailModel.data.userScore.saleBad+")");
		// The comment list starts as the full list, the same list the radio_button1 case selects.
		commentAdapter.setList(detailModel.data.total);
		
		tagLayout.initChildHVSpacing(30, 40);
		if (detailModel.data.tags.size()==0) {
			emptyListView2.setVisibility(View.VISIBLE);
		}
		// Each tag becomes a padded TextView added in order to the word-wrap layout.
		for (int i = 0; i < detailModel.data.tags.size(); i++) {
			TextView textView=new TextView(activity);
			textView.setPadding(15,10,15,10);
			textView.setText(detailModel.data.tags.get(i).tagWords);
			// Caps each tag at the layout's last measured width. Before the first measure pass
			// this width is 0.
			textView.setMaxWidth(tagLayout.getMeasuredWidth());
			// Styles cycle every four tags, e.g. tag index 5 gives 5 % 4 = 1, which picks
			// shape_color2 with color_ffa800. Since i is never negative, default is unreachable.
			switch (i%4) {
			case 0:
				textView.setBackgroundResource(R.drawable.shape_color1);
				textView.setTextColor(getResources().getColor(R.color.color_ff6600));
				break;
			case 1:
				textView.setBackgroundResource(R.drawable.shape_color2);
				textView.setTextColor(getResources().getColor(R.color.color_ffa800));
				break;
			case 2:
				textView.setBackgroundResource(R.drawable.shape_color3);
				textView.setTextColor(getResources().getColor(R.color.color_70cf43));
				break;
			case 3:
				textView.setBackgroundResource(R.drawable.shape_color4);
				textView.setTextColor(getResources().getColor(R.color.color_ff5d8a));
				break;

			default:
				break;
			}
			
			tagLayout.addView(textView);
		}
		// Posting defers the runnable until after the message already queued on the UI thread, so
		// it runs after the views added above.
		scrollView.post(new AdviserDetailScrollTopRunnable(this));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (detailModel == null) {
			return;
		}
		// An id outside the four buttons leaves the current list unchanged.
		switch (checkedId) {
		case R.id.radio_button1:
			commentAdapter.setList(detailModel.data.total);
			break;
		case R.id.radio_button2:
			commentAdapter.setList(detailModel.data.praises);
			break;
		case R.id.radio_button3:
			commentAdapter.setList(detailModel.data.mid);
			break;
		case R.id.radio_button4:
			commentAdapter.setList(detailModel.data.bad);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before createRootLayout, because BaseActivity.setContentView creates the
		// title bar and views that it looks up.
		setContentView(R.layout.activity_adviser_detail);
		createRootLayout();
	}

}
