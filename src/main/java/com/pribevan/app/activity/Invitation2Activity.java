/*
 * Lists invited friends for one of two groups chosen by the "type" intent extra: "type1" for
 * friends already invited successfully and "type2" for friends still being invited. onCreate calls
 * initViews to connect the back button and set InvitationAdapter on the list. It then calls
 * initHeaderView to add a header row and set the texts for that group, and finally loadFriends to
 * send the request with the matching numeric type. The response goes to InviteListCallback
 * together with the refresh flag. Each row's QQ button gets an AddQqClickListener bound to that
 * row's friend.
 */
package com.pribevan.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pribevan.app.InviteItem;
import com.pribevan.app.R;
import com.pribevan.app.util.ApiClient;
import com.pribevan.app.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Invitation2Activity extends MyBaseActivity implements View.OnClickListener {

    private ListView listView;
    PullToRefreshListView refreshListView;

    InvitationAdapter adapter;

    /**
     * Backing list read directly by InvitationAdapter.
     */
    ArrayList<InviteItem> friends = new ArrayList<InviteItem>();

    /**
     * Read from the intent again in both initHeaderView and loadFriends, so each uses the extra's
     * current value.
     */
    String type;//类型，type1为已成功邀请的好友，type2为邀请中的好友
    private TextView headText;

    private String inviteUrl = "http://api.example/user/invite2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it assigns listView and the adapter that initHeaderView and the request
        // depend on.
        initViews();
        initHeaderView();
        loadFriends(true);
    }

    @Override
    protected int getLayoutId() {
        // Names the layout for MyBaseActivity; onCreate here never calls setContentView itself.
        return R.layout.activity_invitation;
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_invitation);
        listView = refreshListView.getRefreshableView();
        // A zero divider height leaves no visible gap between rows.
        listView.setDividerHeight(0);
        adapter = new InvitationAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * "type1" becomes type "1" and "type2" becomes "0"; any other value sends no type parameter,
     * and refresh is passed on only to the callback.
     */
    private void loadFriends(final boolean refresh) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("userid", UserManager.getUserId());
        type = getIntent().getStringExtra("type");
        if (type.equals("type1")) {
            p.put("type", "1");
        } else if (type.equals("type2")) {
            p.put("type", "0");
        }
        ApiClient.getInstance().request(this, inviteUrl, ApiClient.getHeaders(this), new InviteListCallback(this, refresh), p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initHeaderView() {
        View v = getLayoutInflater().inflate(R.layout.invitation_head2, null);
        headText = (TextView) v.findViewById(R.id.text_head);
        // The title is looked up in the activity layout, not in the inflated header.
        TextView inviteTitle = (TextView) findViewById(R.id.invite_title);
        type = getIntent().getStringExtra("type");
        if (type.equals("type1")) {
            headText.setText("你成功邀请了以下好友，做任务还有分成哦~");
            inviteTitle.setText("成功邀请好友");
        } else if (type.equals("type2")) {
            headText.setText("以下好友完成新手任务后，你才能获得1元奖励哦~");
            inviteTitle.setText("正在邀请中");
        }
        // The header becomes the list's first position, ahead of every friend row.
        listView.addHeaderView(v);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Caches a row's child views, including the QQ button, so they are looked up only on
     * inflation.
     */
    class ViewHolder {
        ImageView avatar;
        TextView timeText;
        TextView nameText;
        TextView levelText;
        Button qqButton;
    }

    class InvitationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.linnear_invitation, null);
                holder.avatar = (ImageView) view.findViewById(R.id.image_head);
                holder.timeText = (TextView) view.findViewById(R.id.text_time);
                holder.nameText = (TextView) view.findViewById(R.id.text_name);
                holder.levelText = (TextView) view.findViewById(R.id.text_level_allmoney);
                holder.qqButton = (Button) view.findViewById(R.id.btn_addqq);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            final InviteItem invite = friends.get(i);

            imageLoader.displayImage(invite.getAvatarUrl(), holder.avatar, displayOptions, null);
            holder.timeText.setText(invite.getTime());
            holder.nameText.setText(invite.getName());
            // For a level 2 friend with a total of 10, this shows "（2级好友）（总收入：10元）".
            holder.levelText.setText("（" + invite.getLevel() + "级好友）（总收入：" + invite.getTotalMoney() + "元）");

            // 有QQ号时才显示加QQ按钮
            if (invite.getQq().length() > 0) {
                holder.qqButton.setVisibility(View.VISIBLE);
            } else {
                holder.qqButton.setVisibility(View.GONE);
            }
            // Set on every bind, even when the button is hidden, so a recycled row never keeps the
            // previous friend's listener.
            holder.qqButton.setOnClickListener(new AddQqClickListener(this, invite));
            return view;
        }
    }


}
