/*
 * Dialog anchored to the bottom of the screen that shows the dialog_orderseehouse layout and keeps
 * references to its submit image and its second date text. onClick picks a case from the clicked
 * view's id.
 */
package com.cydevia.consumer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;

public class OrderSeeHouseDialog extends Dialog implements
        View.OnClickListener {
    private ImageView btn_submit;

    private TextView dateText2;

    private Context context;

    public OrderSeeHouseDialog(Context context) {
        super(context, R.style.FyTheme_dialogActivity);
        this.context = context;
    }

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.dialog_orderseehouse);
        // Gravity is set after setContentView, once the window is set up, so the dialog sits at
        // the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        // These views exist only after setContentView, so the fields stay null until onCreate has
        // run.
        btn_submit = (ImageView) findViewById(R.id.btn_submit);
        dateText2 = (TextView) findViewById(R.id.txt_date2);
    }

    boolean isMonthSetted = false;

    boolean isDaySetted = false;


    @Override
    public void onClick(
            View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                break;
            case R.id.txt_date2:
                break;
            default:
                break;
        }
    }
}
