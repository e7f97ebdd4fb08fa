/*
 * Lists the user's coupons. onCreate binds the list and back control, reads the user ID and calls
 * getCouponData. That method posts an RMyCouponEntity built from "1", "10" and the ID. On success
 * the parsed GetMyCouponList is kept in a field and WHAT_GETDATA is sent to the handler, which
 * sets a new MyPreferentialAdapter on the list. A failed request is ignored and leaves the list
 * without an adapter. The back control closes the screen.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyPreferentialAdapter;
import com.cydevia.consumer.entity.request.RMyCouponEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetMyCouponList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

public class MyPreferentialActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView_mypreferential;
    private RelativeLayout relative_leftimage;
    private String userID;
    /**
     * Written by the success callback just before the message is sent, so the handler always sees
     * the latest reply.
     */
    private GetMyCouponList getMyCouponList;
    private static final int WHAT_GETDATA = 0;
    /**
     * The no-argument constructor binds this handler to the creating thread's looper. setAdapter
     * therefore runs on the thread that owns the ListView, whichever thread delivers the reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_GETDATA:
                    // Each reply builds a new adapter, which replaces the previous rows rather
                    // than adding to them.
                    listView_mypreferential.setAdapter(new MyPreferentialAdapter(MyPreferentialActivity.this, getMyCouponList));
                    break;

                default:
                    break;
            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypriferential);
        initView();
        // userID must be read before getCouponData, which puts it in the request body; an
        // absent value is sent as an empty string.
        userID = (String) PrefUtil.get(this, "userID", "");
        getCouponData();

    }

    private void initView() {
        listView_mypreferential = (ListView) findViewById(R.id.listView_mypreferential);
        relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
        relative_leftimage.setOnClickListener(this);
    }

    /**
     * 获取我的优惠券列表
     */
    private void getCouponData() {
        FyRequsetParams params = new FyRequsetParams(this);
        // The arguments follow RMyCouponEntity's constructor order and travel as the JSON "info"
        // field.
        params.addBodyParameter("info", JsonUtils.toJson(new RMyCouponEntity("1", "10", userID)));
        HttpManager.getInstance().sendPost(this, "https://api.consumer.example/app/user/getMyCouponList.do", params, GetMyCouponList.class, new HttpManager.HttpResultListener() {

            @Override
            public void onSucess(BaseEntity entity) {
                // The cast assumes HttpManager parsed the reply into the GetMyCouponList class
                // passed above.
                getMyCouponList = (GetMyCouponList) entity;
                handler.sendEmptyMessage(WHAT_GETDATA);

            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener in initView, so the default
        // branch does nothing.
        switch (v.getId()) {
            case R.id.relative_leftimage:
                finish();
                break;

            default:
                break;
        }
    }
}
