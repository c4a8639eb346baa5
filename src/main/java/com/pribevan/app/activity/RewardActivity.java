/*
 * Shows a pull-to-refresh list of friend rewards below a header that holds invitation figures.
 * onCreate builds the list and its adapter, attaches the header, and then requests the first page.
 * Each request posts the user id and pageNumber to the reward endpoint and passes the reload flag
 * to the callback. The adapter reads the shared rewardItems list on every draw, so whatever fills
 * that list must then notify the adapter that its data changed.
 */
package com.pribevan.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pribevan.app.R;
import com.pribevan.app.RewardItem;
import com.pribevan.app.util.ApiClient;
import com.pribevan.app.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RewardActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	PullToRefreshListView pullToRefreshList;
	RewardAdapter adapter;
	/**
	 * Backing store for the adapter; getCount and getView read it directly, so it is the only
	 * source of rows.
	 */
	ArrayList<RewardItem> rewardItems = new ArrayList<RewardItem>();
	TextView inviteCountText;
	TextView friend7Text;
	TextView hongbaoText;
	private final String rewardUrl = "http://server.example/user/friendreward";
	/**
	 * Starts at 1 and is sent as the page parameter; nothing in this class changes it, so a
	 * request asks for whatever value it holds at call time.
	 */
	int pageNumber = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward);
		initViews();
		initHeaderView();
		// The views and the header must exist before the first request, since the result is
		// displayed through them.
		loadRewards(true);
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.pull_reward);
		listView = pullToRefreshList.getRefreshableView();
		listView.setDividerHeight(0);
		adapter = new RewardAdapter();
		listView.setAdapter(adapter);
		pullToRefreshList.setOnRefreshListener(new RefreshDownListener(this));
		pullToRefreshList.setOnLastItemVisibleListener(new LoadMoreListener(this));
	}

	private void initHeaderView() {
		View header = getLayoutInflater().inflate(R.layout.invitation_head, null);
		inviteCountText = (TextView) header.findViewById(R.id.text_invitenum);
		friend7Text = (TextView) header.findViewById(R.id.text_friend7);
		hongbaoText = (TextView) header.findViewById(R.id.text_hongbao);
		// The header sits above the adapter rows, and ListView offsets positions for it, so
		// getView still receives indices into rewardItems.
		listView.addHeaderView(header);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * reload is not used to build the request; it only reaches the callback.
	 */
	void loadRewards(boolean reload) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", UserManager.getUserId());
		params.put("page", "" + pageNumber);
		ApiClient.getInstance().request(this, rewardUrl, ApiClient.getHeaders(this), new RewardLoadCallback(this, reload), params);
	}

	class ViewHolder {
		ImageView headImage;
		TextView timeText;
		TextView remarkText;
		TextView moneyText;
	}

	class RewardAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return rewardItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is offered, and its child views are
			// cached in a ViewHolder tag so reused rows skip the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.linnear_reward, null);
				holder.headImage = (ImageView) convertView.findViewById(R.id.image_head);
				holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
				holder.remarkText = (TextView) convertView.findViewById(R.id.text_remark);
				holder.moneyText = (TextView) convertView.findViewById(R.id.text_money);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			RewardItem rewardItem = rewardItems.get(position);
			imageLoader.displayImage(getImageUri(), holder.headImage, imageOptions, null);
			holder.timeText.setText(rewardItem.getTime());
			holder.remarkText.setText(rewardItem.getRemark());
			// For example, a money value of 0.5 renders as +0.5元.
			holder.moneyText.setText("+" + rewardItem.getMoney() + "元");
			return convertView;
		}
	}
}
