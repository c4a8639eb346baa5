/*
 * Lets the user pick one of four city codes and keeps the choice. initDatas reads the code from
 * the "CITY" preferences and shows the matching marker image. A tap on a row goes through onRes,
 * which saves the new code, copies it into Const.City and closes the screen. The @Bind fields must
 * be bound before initDatas uses them, and initDatas must run before onRes, which relies on the
 * sharedPreferences it sets.
 */
package com.pribevan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.pribevan.app.BaseActivity;
import com.pribevan.app.Const;
import com.pribevan.app.R;

public class LocalActivity extends BaseActivity{
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.img_local_bj)
    ImageView img_local_bj;
    @Bind(R.id.img_local_sh)
    ImageView img_local_sh;
    @Bind(R.id.img_local_sz)
    ImageView img_local_sz;
    @Bind(R.id.img_local_gz)
    ImageView img_local_gz;
    @Bind(R.id.re_bj)
    RelativeLayout re_bj;
    @Bind(R.id.re_gz)
    RelativeLayout re_gz;
    @Bind(R.id.re_sh)
    RelativeLayout re_sh;
    @Bind(R.id.re_sz)
    RelativeLayout re_sz;
    SharedPreferences sharedPreferences;
    /**
     * Starts the screen with a plain intent and no extras; the current choice is read from
     * preferences instead.
     */
    public static void ActionStart(Context context){
    Intent intent=new Intent(context,LocalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local;
    }

    @Override
    public void initDatas() {
        sharedPreferences=getSharedPreferences("CITY",MODE_PRIVATE);
        // Code 0 is also the default, so with nothing saved yet the bj marker shows.
        int City=sharedPreferences.getInt("city",0);
        // Codes map 0 to bj, 1 to sz, 2 to sh and 3 to gz, the same values the row handlers below
        // pass to onRes.
        switch (City){
            case 0:
                img_local_bj.setVisibility(View.VISIBLE);
                break;
            case 1:
                img_local_sz.setVisibility(View.VISIBLE);
                break;
            case 2:
                img_local_sh.setVisibility(View.VISIBLE);
                break;
            case 3:
                img_local_gz.setVisibility(View.VISIBLE);
                break;
            // Any other stored value falls back to the bj marker rather than showing none.
            default:
                img_local_bj.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void configViews() {

    }

    @OnClick(R.id.img_back)
    public void img_back(){
        onBackPressed();
    }
    @OnClick(R.id.re_bj)
    public void re_bj(){

        onRes(0);
    }
    @OnClick(R.id.re_sz)
    public void re_sz(){
        onRes(1);
    }
    @OnClick(R.id.re_sh)
    public void re_sh(){

        onRes(2);
    }
    @OnClick(R.id.re_gz)
    public void re_gz(){
        onRes(3);
    }
    /**
     * commit writes synchronously, so the code is saved before the screen closes. Const.City
     * carries it to MainActivity, whose onResume turns it into a label. For example, tapping re_sz
     * passes 1, stores city=1, and MainActivity then shows citystr[1].
     */
    public void onRes(int City){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("city",City);
        editor.commit();
        Const.City=City;
        onBackPressed();
        finish();
    }
    /**
     * Adds finish after the default back handling, so both the back key and onRes close this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
