package com.pribevan.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pribevan.app.utils.GlobeConfig;
import com.pribevan.app.R;

/**
 * Floating widget that opens its url in the in-app web view when tapped, and hides when its close
 * button is tapped; nothing opens until setUrl gives a non-empty value.
 */
public class GuaJianView extends RelativeLayout {


    private String url;

    public GuaJianView(Context context) {
        super(context);
        init(context);
    }

    public GuaJianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent and then added, so the root's layout parameters in the XML are
        // not applied.
        addView(LayoutInflater.from(context).inflate(R.layout.guajian_layout, null));
        // The close button hides the widget.
        findViewById(R.id.main_guajian_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        findViewById(R.id.main_guajian_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    GlobeConfig.openDuibaWebview(getContext(), url);
                }
            }
        });
    }

    /**
     * A null or empty url turns the container's click handler into a no-op.
     */
    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Bound to the main looper so handleMessage can change views even when messages are sent from
     * other threads.
     */
    Handler mHandler=new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // Message 1 shows the container and the qiang view and hides the shijan view; any
                // other code is ignored.
                case 1:
                    findViewById(R.id.main_guajian_container).setVisibility(VISIBLE);
                    findViewById(R.id.main_guanjian_qiang).setVisibility(VISIBLE);
                    findViewById(R.id.main_guanjian_shijan).setVisibility(INVISIBLE);
                    break;
            }
        }
    };
}
