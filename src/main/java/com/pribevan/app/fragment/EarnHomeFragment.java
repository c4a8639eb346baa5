/*
 * Home screen for earning: it shows the user's avatar and balance and routes taps on its cards to
 * sign-in, lottery, ranking, exchange and three task pages. One UserManager and one shared
 * callback drive login, profile refresh and red-packet claims. Every tap checks login first, so a
 * logged-out user is sent to login instead of the chosen page. checkRedPacket either claims a red
 * packet automatically or asks for an invite code, and does so only while the stored flag says no
 * packet has been received.
 */
package com.pribevan.app.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.app.AppConfig;
import com.pribevan.app.R;
import com.pribevan.app.activity.CreditActivity;
import com.pribevan.app.activity.DetailActivity;
import com.pribevan.app.activity.LotteryActivity;
import com.pribevan.app.activity.PaihangActivity;
import com.pribevan.app.util.ApiClient;
import com.pribevan.app.util.AppContextHolder;
import com.pribevan.app.util.ImageLoader2;
import com.pribevan.app.util.InviteCodeDialogHelper;
import com.pribevan.app.util.PreferenceUtils;
import com.pribevan.app.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class EarnHomeFragment extends BaseFragment implements View.OnClickListener {

	UserManager userManager;
	ImageView headImage;
	TextView moneyText;
	View signCard;
	View redPacketCard;
	View rankCard;
	View exchangeCard;
	View headLayout;
	View task1Layout;
	View task2Layout;
	View task3Layout;

	/**
	 * @return A new instance of fragment EarnHomeFragment
	 */
	public static EarnHomeFragment newInstance() {
		// The empty argument bundle lets the framework recreate the fragment through its default
		// constructor.
		EarnHomeFragment fragment = new EarnHomeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_earn_home;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		bindViews(view);
		// userManager must exist before the posted task and onResume use it; onCreateView runs
		// before onResume in the fragment lifecycle.
		userManager = new UserManager(getActivity());
		// Posting defers the refresh until after the view has been returned and attached.
		new Handler().post(new RefreshAccountTask(this));
		return view;
	}

	private void bindViews(View view) {
		headImage = (ImageView) view.findViewById(R.id.index_head_image);
		moneyText = (TextView) view.findViewById(R.id.index_head_money);
		signCard = view.findViewById(R.id.index_card_qiandao);
		redPacketCard = view.findViewById(R.id.index_card_hongbao);
		rankCard = view.findViewById(R.id.index_card_paihang);
		exchangeCard = view.findViewById(R.id.index_card_linghua);
		headLayout = view.findViewById(R.id.index_head);
		task1Layout = view.findViewById(R.id.relativeLayout_task1);
		task2Layout = view.findViewById(R.id.relativeLayout_task2);
		task3Layout = view.findViewById(R.id.relativeLayout_task3);

		task1Layout.setOnClickListener(this);
		task2Layout.setOnClickListener(this);
		task3Layout.setOnClickListener(this);
		signCard.setOnClickListener(this);
		redPacketCard.setOnClickListener(this);
		rankCard.setOnClickListener(this);
		exchangeCard.setOnClickListener(this);
		headLayout.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The profile is refreshed on every return to the screen, so the balance reflects changes
		// made elsewhere.
		userManager.refreshUserInfo(userCallback);
	}

	final void checkRedPacket() {
		// The default of false means a user with no stored flag is treated as not yet having the
		// packet.
		if (!PreferenceUtils.getBoolean(getContext(), "pre_is_get_hongbao", false)) {
			// Automatic claiming takes priority; the invite dialog appears only when auto claiming
			// is off and an invite code is required.
			if (AppConfig.isAutoHongbao()) {
				userManager.getHongbao(userCallback);
			} else if (AppConfig.needsInviteCode()) {
				showInviteDialog();
			}
		}
	}

	private void showInviteDialog() {
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage("正在读取邀请码");
		dialog.setIndeterminate(false);
		final InviteCodeDialogHelper helper = new InviteCodeDialogHelper(dialog);
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_numview, null);
		final EditText editText = (EditText) view.findViewById(R.id.edit_num);
		// The field is prefilled only when the stored code is longer than 3 characters; for
		// example, a 6-character code is shown and a 3-character code is not.
		if (helper.getInviteCode().length() > 3) {
			editText.setText(helper.getInviteCode());
		}
		AlertDialog inviteDialog = new AlertDialog.Builder(getActivity())
				.setTitle("请输入邀请ID")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(view)
				.setPositiveButton("确定", new InviteConfirmListener(this, editText))
				.setNegativeButton("不输入", new InviteCancelListener(this))
				.create();
		if (!inviteDialog.isShowing()) {
			inviteDialog.show();
		}
	}
	
	/**
	 * One callback instance serves the refresh, login and red-packet calls, so all their results
	 * arrive in the same place.
	 */
	UserManager.UserManagerCallback userCallback = new AccountCallback(this);

	public void updateUserInfo(com.pribevan.app.UserInfo userInfo) {
		// An empty money value keeps the previous balance instead of blanking it.
		if (!TextUtils.isEmpty(userInfo.money)) {
			moneyText.setText("￥" + userInfo.money);
		}
		ImageLoader2.displayAvatar(userInfo.avatarUrl, headImage);
	}

	@Override
	public void onClick(View v) {
		// Login is checked before the view id, so tapping any view starts login when the user is
		// logged out.
		if (!UserManager.isLoggedIn()) {
			userManager.login(userCallback);
		} else {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.index_head:
				intent = new Intent(getActivity(), DetailActivity.class);
				startActivity(intent);
				break;
			case R.id.index_card_qiandao:
				// 签到
				signIn();
				break;
			case R.id.index_card_hongbao:
				// 红包
				intent = new Intent(getActivity(), LotteryActivity.class);
				startActivity(intent);
				break;

			case R.id.index_card_paihang:
				// 排行
				startActivity(new Intent(getActivity(), PaihangActivity.class));
				break;
			case R.id.index_card_linghua:
				AppConfig.openLinghua(getActivity());
				break;
			case R.id.relativeLayout_task1:
				// These intents start from the app context, which is not an activity, so
				// FLAG_ACTIVITY_NEW_TASK is required; the three task cases differ only in their
				// url.
				Intent intent2 = new Intent(getActivity(), CreditActivity.class);
				intent2.putExtra("navColor", "#2BC17A");
				intent2.putExtra("titleColor", "#ffffff");
				intent2.putExtra("url", "http://server.example/a/mote/index.html");
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContextHolder.getContext().startActivity(intent2);
				break;
			case R.id.relativeLayout_task2:
				Intent intent3 = new Intent(getActivity(), CreditActivity.class);
				intent3.putExtra("navColor", "#2BC17A");
				intent3.putExtra("titleColor", "#ffffff");
				intent3.putExtra("url", "http://server.example/a/jiajiao/index.html");
				intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContextHolder.getContext().startActivity(intent3);
				break;
			case R.id.relativeLayout_task3:
				Intent intent4 = new Intent(getActivity(), CreditActivity.class);
				intent4.putExtra("navColor", "#2BC17A");
				intent4.putExtra("titleColor", "#ffffff");
				intent4.putExtra("url", "http://server.example/a/chuandan/index.html");
				intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppContextHolder.getContext().startActivity(intent4);
				break;
			default:
				break;
			}
		}
	}

	private void signIn() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", UserManager.getUserId());
		// Posts only the user id with null headers, and the result goes to SignInCallback.
		ApiClient.getInstance().request(getActivity(), "http://server.example/user/qiandao", null, new SignInCallback(this), params);
	}

	/**
	 * reward selects the success or error dialog type.
	 */
	private void showRewardDialog(String result, boolean reward) {
		cn.pedant.SweetAlert.SweetAlertDialog dialog =
				new cn.pedant.SweetAlert.SweetAlertDialog(getActivity(), reward
						? cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE
						: cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE);
		dialog.a(result);
		dialog.b("还可以抽奖哦～快去试试吧");
		dialog.d("每日抽奖");
		dialog.a(new RewardDialogListener(this, dialog));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	private View.OnClickListener clickListener = new HeaderClickListener(this);
	
}
