/*
 * Shows a paged list of account records under four tabs. onCreate connects the pull-to-refresh
 * list, the back button and the four tab views to this activity, sets DetailAdapter on the shared
 * records list, and then calls selectTab(1). Each tab click goes through selectTab. It stores the
 * tab number in type, resets page to 1, calls loadRecords and restyles the tabs so that only the
 * chosen one is highlighted. The request result goes to DetailListCallback, and the refresh and
 * last-item events go to listener objects that each receive this activity.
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
import com.pribevan.app.AccountRecord;
import com.pribevan.app.R;
import com.pribevan.app.util.ApiClient;
import com.pribevan.app.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The inner list taken from the pull-to-refresh wrapper; the divider and the adapter are set
     * on it, not on the wrapper.
     */
    private ListView listView;

    PullToRefreshListView refreshListView;

    private TextView allTab;
    private TextView renTab;
    private TextView qianTab;
    private TextView tiTab;

    DetailAdapter adapter;

    /**
     * Current tab number, 1 to 4 as onClick assigns it, and sent as the "type" request parameter;
     * neither this nor page is private, so other classes in this package can read or change them.
     */
    int type = 1;
    /**
     * Page number sent with each request; selectTab resets it to 1, and nothing in this class
     * advances it.
     */
    int page = 1;

    private String accountListUrl = "http://api.example/user/accountlist";
    /**
     * Backing list for DetailAdapter, whose getCount and getView read it directly, so whoever
     * changes it must call notifyDataSetChanged before the list shows the change.
     */
    ArrayList<AccountRecord> records = new ArrayList<AccountRecord>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.back).setOnClickListener(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        // Both listeners receive the activity itself, which lets them call back into it.
        refreshListView.setOnRefreshListener(new DetailRefreshListener(this));
        refreshListView.setOnLastItemVisibleListener(new DetailLoadMoreListener(this));

        allTab = (TextView) findViewById(R.id.all);
        renTab = (TextView) findViewById(R.id.ren);
        qianTab = (TextView) findViewById(R.id.qian);
        tiTab = (TextView) findViewById(R.id.ti);

        allTab.setOnClickListener(this);
        renTab.setOnClickListener(this);
        qianTab.setOnClickListener(this);
        tiTab.setOnClickListener(this);

        adapter = new DetailAdapter();
        listView.setAdapter(adapter);
        // Runs last because selectTab restyles all four tab views and starts a request, so those
        // fields must already be assigned; it triggers the first load with tab 1 and page 1.
        selectTab(1);
    }

    /**
     * The type argument shadows the field, while page comes from the field; for example, tab 3 on
     * its first page sends userid, "type" = "3" and "page" = "1", all as strings.
     */
    void loadRecords(int type) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("userid", UserManager.getUserId());
        p.put("type", "" + type);
        p.put("page", "" + page);
        // Returns nothing; the response is handled by DetailListCallback.
        ApiClient.getInstance().request(this, accountListUrl, ApiClient.getHeaders(this), new DetailListCallback(this), p);
    }


    @Override
    public void onClick(View v) {
        // Maps each tab ID to its number (all 1, ren 2, qian 3, ti 4), and back closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.all:
                selectTab(1);
                break;
            case R.id.ren:
                selectTab(2);
                break;
            case R.id.qian:
                selectTab(3);
                break;
            case R.id.ti:
                selectTab(4);
                break;
        }
    }

    // 切换标签并从第一页重新加载
    private void selectTab(int type) {
        // Type and page are set before loadRecords, so the request always asks for page 1 of the
        // newly chosen tab.
        this.type = type;
        page = 1;
        loadRecords(this.type);
        // The chosen tab gets white text and a background; the first and last tabs use left and
        // right drawables, the middle two a centre one, and every other tab loses its background
        // and takes the bleak colour.
        switch (type) {
            case 1:
                allTab.setBackgroundResource(R.drawable.detail_left_bg);
                allTab.setTextColor(getResources().getColor(R.color.white));
                renTab.setBackgroundDrawable(null);
                renTab.setTextColor(getResources().getColor(R.color.bleak));

                qianTab.setBackgroundDrawable(null);
                qianTab.setTextColor(getResources().getColor(R.color.bleak));

                tiTab.setBackgroundDrawable(null);
                tiTab.setTextColor(getResources().getColor(R.color.bleak));
                break;
            case 2:
                renTab.setBackgroundResource(R.drawable.detail_ceter_bg);
                renTab.setTextColor(getResources().getColor(R.color.white));

                allTab.setBackgroundDrawable(null);
                allTab.setTextColor(getResources().getColor(R.color.bleak));

                qianTab.setBackgroundDrawable(null);
                qianTab.setTextColor(getResources().getColor(R.color.bleak));

                tiTab.setBackgroundDrawable(null);
                tiTab.setTextColor(getResources().getColor(R.color.bleak));

                break;
            case 3:
                qianTab.setBackgroundResource(R.drawable.detail_ceter_bg);
                qianTab.setTextColor(getResources().getColor(R.color.white));

                renTab.setBackgroundDrawable(null);
                renTab.setTextColor(getResources().getColor(R.color.bleak));

                allTab.setBackgroundDrawable(null);
                allTab.setTextColor(getResources().getColor(R.color.bleak));

                tiTab.setBackgroundDrawable(null);
                tiTab.setTextColor(getResources().getColor(R.color.bleak));
                break;
            case 4:
                tiTab.setBackgroundResource(R.drawable.detail_right_bg);
                tiTab.setTextColor(getResources().getColor(R.color.white));

                renTab.setBackgroundDrawable(null);
                renTab.setTextColor(getResources().getColor(R.color.bleak));

                qianTab.setBackgroundDrawable(null);
                qianTab.setTextColor(getResources().getColor(R.color.bleak));

                allTab.setBackgroundDrawable(null);
                allTab.setTextColor(getResources().getColor(R.color.bleak));

                break;
        }

    }


    /**
     * Caches the child views of one row, so findViewById runs only when a row is inflated, not on
     * every bind.
     */
    class ViewHolder {
        ImageView avatar;
        TextView timeText;
        TextView descText;
        TextView amountText;
    }


    class DetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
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
            // A null view means a new row is needed; otherwise the recycled row already carries
            // its holder as its tag.
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.linear_detail, null);
                holder.avatar = (ImageView) view.findViewById(R.id.image_head);
                holder.timeText = (TextView) view.findViewById(R.id.text_time);
                holder.descText = (TextView) view.findViewById(R.id.text_shuoming);
                holder.amountText = (TextView) view.findViewById(R.id.text_addmoney);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            AccountRecord record = records.get(i);
            holder.timeText.setText(record.getTime());
            holder.descText.setText(record.getDescription());
            // Loads the avatar through the inherited imageLoader with the shared displayOptions
            // and no listener.
            imageLoader.displayImage(record.getImageUrl(), holder.avatar, displayOptions, null);

            // Appends the 元 suffix to the amount, so a money value of 5 shows as "5元".
            holder.amountText.setText(record.getMoney() + "元");
            return view;
        }
    }


}
