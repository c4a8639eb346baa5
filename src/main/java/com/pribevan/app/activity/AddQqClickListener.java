/*
 * Opens a QQ chat with the friend of the clicked row through an mqqwpa link built from the
 * friend's qq field.
 */
package com.pribevan.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pribevan.app.InviteItem;

/**
 * 加QQ按钮: 打开与这位好友的QQ聊天
 */
public class AddQqClickListener implements View.OnClickListener {
    private final InviteItem invite;

    /**
     * adapter 是按钮所在行的列表适配器; 聊天从被点的按钮所在的界面打开.
     */
    public AddQqClickListener(Invitation2Activity.InvitationAdapter adapter, InviteItem invite) {
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + invite.getQq() + "&version=1";
        // If no installed app handles the link, startActivity throws ActivityNotFoundException and
        // the catch makes the tap do nothing.
        try {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {

        }
    }
}
