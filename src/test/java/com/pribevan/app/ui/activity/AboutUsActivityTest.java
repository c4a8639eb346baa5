/*
 * Checks the about screen's two buttons. The support button opens a chat link for a number taken
 * from preferences, or else from R.string.QQnum, and a long press copies the resource number. The
 * group button opens CourseActivity with the group link, again preferring a stored value.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ServerTestBase {

    @Test
    public void kefuOpensTheQqChatAndALongPressCopies() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String qq = about.getString(R.string.QQnum);
        about.findViewById(R.id.btn_kefu).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1",
                nextStarted(about).getDataString());

        PreferencesUtils.putString(about, "pre_gonglue_qq", "24680");
        // idle() runs the task that re-enables ButterKnife's click listeners after the previous
        // click; without it this click would be dropped.
        idle();
        about.findViewById(R.id.btn_kefu).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=24680&version=1",
                nextStarted(about).getDataString());

        idle();
        about.findViewById(R.id.btn_kefu).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy uses the resource number even after a preference number is stored.
        assertEquals(qq, clipboard.getText().toString());
        assertEquals(about.getString(R.string.copyed), ShadowToast.getTextOfLatestToast());

        // No app handles the chat scheme: the tap leaves the screen as it is.
        idle();
        // From here Robolectric starts only activities that something can handle; nothing handles
        // the chat scheme, so the tap must start nothing and must not crash.
        shadowOf(about.getApplication()).checkActivities(true);
        about.findViewById(R.id.btn_kefu).performClick();
        assertNull(nextStarted(about));
    }

    @Test
    public void qqGroupOpensInTheCourseScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.btn_Qqun).performClick();
        Intent web = nextStarted(about);
        assertEquals(CourseActivity.class.getName(), web.getComponent().getClassName());
        // ID -1 is checked against a default of 0, so the extra must really be present.
        assertEquals(-1, web.getIntExtra("ID", 0));
        assertEquals("http://qm.qq.com/cgi-bin/qm/qr?k=GROUP_KEY_PLACEHOLDER", web.getStringExtra("URL"));

        PreferencesUtils.putString(about, "pre_gonglue_qq_qunurl", "http://server.example/group");
        idle();
        about.findViewById(R.id.btn_Qqun).performClick();
        assertEquals("http://server.example/group", nextStarted(about).getStringExtra("URL"));
    }
}
