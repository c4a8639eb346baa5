package com.pribevan.app.ui.adapter;

import android.content.Context;

import com.pribevan.app.bean.base.FragmentMyBean;

import java.util.List;

/**
 * "我的" 页面下方的设置行 (抽奖, 提现, 反馈, 检查更新, 关于我们)
 */
public class MyAdapter_btm extends MyAdapter {

    /**
     * The rows and their binding are the same as in MyAdapter; only the list given differs.
     */
    public MyAdapter_btm(Context context, List<FragmentMyBean> list) {
        super(context, list);
    }
}
