/*
 * Guide tab that shows a banner image and offers contact options: a chat button, a group button,
 * and a long press on a text view that is handled by a separate listener. The chat button opens an
 * external chat address, while the group link opens inside WebActivity. copyInviteText puts a
 * fixed promotional message followed by a given URL on the clipboard and confirms with a toast.
 */
package com.pribevan.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribevan.app.R;
import com.pribevan.app.activity.WebActivity;
import com.pribevan.app.util.ImageLoader2;
import com.pribevan.app.util.ToastUtils;

/**
 * 攻略 界面
 */
public class GonglueHomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * @return A new instance of fragment GonglueHomeFragment
	 */
	public static GonglueHomeFragment newInstance() {
		GonglueHomeFragment fragment = new GonglueHomeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_gonglue_home;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		view.findViewById(R.id.btn_kefu).setOnClickListener(this);
		view.findViewById(R.id.btn_Qqun).setOnClickListener(this);
		view.findViewById(R.id.text_Qkefu).setOnLongClickListener(new CopyLongClickListener(this));
		ImageView imageView = (ImageView) view.findViewById(R.id.gonglue_image);
		// The banner loads from a fixed remote address each time the view is built.
		ImageLoader2.display("http://server.example/a/tab3.jpg", imageView);
	}

	public void copyInviteText(String url) {
		FragmentActivity activity = getActivity();
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The url is appended directly after the message with no separator.
		cmb.setText("我给你发了一个随机红包哟！最高2元！最少0.3元！每天签到捡钱、每天下载广告APP捡钱、邀请好友还可以对半拆红包捡钱！" + url);
		ToastUtils.show(getActivity(), "已复制到黏贴板");
	}

	public void openQqGroup() {
		// The address is passed under the url extra, which WebActivity reads and loads when it is
		// created.
		Intent intent = new Intent(getActivity(), WebActivity.class);
		intent.putExtra("url", "http://qm.qq.com/cgi-bin/qm/qr?k=YOUR_QQ_GROUP_KEY");
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_kefu:
			// The chat address is built from the Qkefu string resource. Opening it needs an
			// installed app that handles this scheme; without one, the tap does nothing.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getString(R.string.Qkefu) + "&version=1";
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {

			}
			break;
		case R.id.btn_Qqun:
			openQqGroup();
			break;
		default:
			break;
		}
	}
	
}
