/*
 * Shows the splash screen and decides where it leads. onCreate binds the views, asks App to load
 * update info, then checks a per-month launch flag. When the flag is already set, MainActivity
 * opens on page 0 after one second. When it is not, the flag is set, the ad and bottom images are
 * hidden and the red bag and login button are animated in; the button opens MainActivity on page
 * 2. Back and home presses are swallowed.
 */
package com.pribevan.app.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevan.app.App;
import com.pribevan.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {
    private static final String SKIP_TEXT = "\u70b9\u51fb\u8df3\u8fc7 %d";
    @Bind(R.id.img_redbag)
    ImageView img_redbag;
    @Bind(R.id.splash_login_btn)
    Button btn_login;
    @Bind(R.id.ad_container)
    RelativeLayout ad_container;
    @Bind(R.id.img_splash_btm)
    ImageView img_splash_btm;
    @Bind(R.id.v_skip)
    TextView v_skip;
    View vv_skip;
    public  boolean canJump = false;
    Handler handler = new Handler();
    private int time=4;
    private Boolean isGo=false;
    SharedPreferences sharedPreferences;
    private String datestr;
    private SimpleDateFormat simpleDateFormat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_FullScreen);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ((App) getApplication()).loadUpdateInfo();
        // The preference file name embeds the two-digit year and month, so each new month reads a
        // file where islogin is not yet set and the first-launch branch runs again.
        simpleDateFormat = new SimpleDateFormat("yy-MM");
        datestr = simpleDateFormat.format(new Date());
        sharedPreferences=getSharedPreferences(datestr+"IsLogin",MODE_PRIVATE);
        // checkLoad both reads and sets the flag, so a second call in the same launch would always
        // return true.
        if(checkLoad()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoMain();
                }
            }, 1000);

        }
        else{
            ad_container.setVisibility(View.GONE);
            img_splash_btm.setVisibility(View.GONE);
            LoadRed();
        }
    }
    @OnClick(R.id.splash_login_btn)
    public void splash_login_btn(){
        // Opens page 2 of MainActivity, and finish removes the splash from the back stack.
        MainActivity.ActionStart(SplashActivity.this,2);
        finish();
    }

    /**
     * Returns true when islogin is already stored in this month's file. Otherwise it stores the
     * flag with a synchronous commit and returns false, so only the first call in a month sees
     * false.
     */
    public boolean checkLoad(){
        boolean islogin=true;
        if(sharedPreferences.getBoolean("islogin",false)){

        }
        else {
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putBoolean("islogin",true);
            editor.commit();
            islogin=false;
        }
          return islogin;
    }

    public void LoadRed(){
        // After 500 ms both views are made visible and then animated with their own animation
        // resources.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img_redbag.setVisibility(View.VISIBLE);
                Animation hongbao=AnimationUtils.loadAnimation(SplashActivity.this,R.anim.hongbao_anim);
                img_redbag.startAnimation(hongbao);
                btn_login.setVisibility(View.VISIBLE);
                Animation login=AnimationUtils.loadAnimation(SplashActivity.this,R.anim.login_anim);
                btn_login.startAnimation(login);
            }
        },500);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back and home keeps the splash from being left by key before it moves
        // on.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes everything posted through the field handler, such as LoadRed's pending reveal,
        // before ButterKnife.unbind nulls the views it touches.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
    public void gotoMain(){
        MainActivity.ActionStart(SplashActivity.this,0);
        finish();
    }
}
