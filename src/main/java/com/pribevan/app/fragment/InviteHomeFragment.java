/*
 * Shows the invite home page: each time the fragment becomes visible to the user it requests
 * invite data and two invite statistics from the server, and its clickable areas open the
 * invitation pages, a share sheet or a QR code dialog. The views are looked up and given this
 * fragment as their click listener once, in onCreateView, and onClick then picks the action by
 * view ID. Every request goes out only while a user is logged in and hands its response to a
 * callback built with this fragment. The two share counts decide whether the matching list page
 * may open.
 */
package com.pribevan.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.app.AppConfig;
import com.pribevan.app.R;
import com.pribevan.app.activity.Invitation2Activity;
import com.pribevan.app.activity.InvitationActivity;
import com.pribevan.app.activity.MyBaseActivity;
import com.pribevan.app.util.ApiClient;
import com.pribevan.app.util.DensityUtil;
import com.pribevan.app.util.ImageLoader2;
import com.pribevan.app.util.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页邀请页面
 */
public class InviteHomeFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * The argument bundle is empty, so the fragment reads nothing from it.
	 */
	public static InviteHomeFragment newInstance() {
		Bundle bundle = new Bundle();
		InviteHomeFragment fragment = new InviteHomeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_home;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		bindViews(view);
		AppConfig.init();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 页面可见时刷新邀请数据
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// This runs on every visibility change, so the three requests repeat each time the page is
		// shown; each loader checks login itself, so a logged-out user sends nothing.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadInviteInfo();
			loadCentShareStats();
			loadRewardStats();

		}
	}

	/**
	 * Same endpoint as loadRewardStats but with type "1", and it passes null where loadInviteInfo
	 * passes request options.
	 */
	private void loadCentShareStats() {
		if (UserInfo.isLoggedIn()) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserInfo.getUserId());
			params.put("type", "1");

			ApiClient.getInstance().request(getActivity(),
					"https://api.host.example/user/invite2", null,
					new CentShareStatsCallback(this), params);
		}
	}

	/**
	 * Type "0" marks this as the reward request; the response goes to RewardStatsCallback rather
	 * than CentShareStatsCallback.
	 */
	private void loadRewardStats() {
		if (UserInfo.isLoggedIn()) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserInfo.getUserId());
			params.put("type", "0");

			ApiClient.getInstance().request(getActivity(),
					"https://api.host.example/user/invite2", null,
					new RewardStatsCallback(this), params);
		}
	}

	View bannerView;

	TextView allRewardText;

	TextView centShareText;

	TextView moreShareText;
	View inviteButton;
	View saomaButton;
	View allRewardLayout;
	View centShareLayout;
	View moreShareLayout;

	/**
	 * Each findViewById result is used without a null check, so the layout must contain every ID
	 * listed here or setting the listeners will throw.
	 */
	private void bindViews(View view) {
		bannerView = view.findViewById(R.id.invite_banner);
		allRewardText = (TextView) view.findViewById(R.id.invite_all_reward_text);
		centShareText = (TextView) view.findViewById(R.id.invite_all_centshare_text);
		moreShareText = (TextView) view.findViewById(R.id.invite_all_moreshare_text);

		inviteButton = view.findViewById(R.id.invite_invite_button);
		saomaButton = view.findViewById(R.id.invite_saoma_button);

		allRewardLayout = view.findViewById(R.id.invite_all_reward);
		centShareLayout = view.findViewById(R.id.invite_all_centshare);
		moreShareLayout = view.findViewById(R.id.invite_all_moreshare);
		bannerView.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		saomaButton.setOnClickListener(this);
		allRewardLayout.setOnClickListener(this);
		centShareLayout.setOnClickListener(this);
		moreShareLayout.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invite_all_reward:
			openInvitationPage();
			break;
		case R.id.invite_all_centshare:
			// Both list pages use Invitation2Activity, told apart by the "type" extra ("type1"
			// here, "type2" below), and they open only while the matching count is positive.
			if(centShareCount>0){
				startActivity(new Intent(getActivity(), Invitation2Activity.class).putExtra("type", "type1"));
			}
			break;
		case R.id.invite_all_moreshare:
			if(moreShareCount>0){
				startActivity(new Intent(getActivity(), Invitation2Activity.class).putExtra("type", "type2"));
			}
			break;
		case R.id.invite_invite_button:
			MobclickAgent.onEvent(getActivity(), "share_click");
			MyBaseActivity.shareController.showShare(getActivity(), false);
			break;
		case R.id.invite_saoma_button:
			MobclickAgent.onEvent(getActivity(), "saoma_click");
			showQrCodeDialog();
			break;
		default:
			break;
		}
	}

	private void openInvitationPage() {
		startActivity(new Intent(getActivity(), InvitationActivity.class));
	}

	private void loadInviteInfo() {
		if (UserInfo.isLoggedIn()) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserInfo.getUserId());
			// Unlike the two stats loaders, this request also passes the request options from
			// ApiClient.getRequestOptions.
			ApiClient.getInstance().request(getActivity(),
					"https://api.host.example/user/invite", ApiClient
							.getRequestOptions(getActivity()),
					new InviteInfoCallback(this), params);
		}
	}
	
	/**
	 * The QR image is fetched from the server with the user ID as the uid query value and fills a
	 * square dialog that is 200 dp wide and tall, converted to pixels for the screen.
	 */
	private void showQrCodeDialog() {
		Dialog dialog = new Dialog(getActivity(), R.style.dialog_login_style);
		ImageView img = new ImageView(getActivity());
		img.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ImageLoader2.displayImage("https://api.host.example/user/qr?uid="
				+ UserInfo.getUserId(), img);
		dialog.setContentView(img, new LayoutParams(DensityUtil.dip2px(getActivity(),
				200), DensityUtil.dip2px(getActivity(), 200)));
		dialog.show();
	}

	/**
	 * onClick reads these to decide whether a list page opens; as int fields they start at zero.
	 */
	int moreShareCount;
	int centShareCount;
}
