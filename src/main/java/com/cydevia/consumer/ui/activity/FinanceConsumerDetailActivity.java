/*
 * Shows the details of one finance customer passed in through the launching Intent and lets the
 * user dial that customer's phone. onCreate reads the "GetFinanceCustomEntity" extra before
 * calling initView, which finds the views and then calls showView to fill them. That order matters
 * because showView reads the entity. Tapping the back area closes the screen, and tapping the
 * phone icon opens a confirmation dialog whose "yes" button opens the dialer.
 */
package com.cydevia.consumer.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetFinanceCustomEntity;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.Loger;

public class FinanceConsumerDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_consumerName;
	private TextView tv_financeConsumerStatus;
	private TextView tv_consumerPhone;
	private TextView tv_financeProductName;
	private TextView tv_consumerSource;
	private RelativeLayout relative_leftimage;
	/**
	 * Customer record taken from the Intent extras in onCreate; showView and alertCall both read
	 * their values from it.
	 */
	private GetFinanceCustomEntity getfinancecustomentity;
	private ImageView iv_phone;
	private TextView tv_remarks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financeconsumerdetail);
		// Must run before initView, because showView reads this entity; the extra is expected
		// under the key "GetFinanceCustomEntity" as a GetFinanceCustomEntity.
		getfinancecustomentity=(GetFinanceCustomEntity)getIntent().getExtras().get("GetFinanceCustomEntity");
		Loger.e("","====1"+getfinancecustomentity);
		Loger.e("","====2"+getfinancecustomentity.toString());
		initView();
	}
	
	
	private void initView(){
		tv_consumerName = (TextView)findViewById(R.id.tv_consumerName);
		tv_financeConsumerStatus = (TextView)findViewById(R.id.tv_financeConsumerStatus);
		tv_consumerPhone = (TextView)findViewById(R.id.tv_consumerPhone);
		tv_financeProductName = (TextView)findViewById(R.id.tv_financeProductName);
		tv_consumerSource = (TextView)findViewById(R.id.tv_consumerSource);
		tv_remarks = (TextView)findViewById(R.id.tv_remarks);
		
		relative_leftimage = (RelativeLayout)findViewById(R.id.relative_leftimage);
		// Both the back area and the phone icon use this activity as their listener, and onClick
		// tells them apart by view id.
		relative_leftimage.setOnClickListener(this);
		iv_phone = (ImageView)findViewById(R.id.iv_phone);
		iv_phone.setOnClickListener(this);
		
		showView();
		
		
		
	}


	private void showView() {
		tv_consumerName.setText(getfinancecustomentity.getConsumerName());
		String tagsString=getfinancecustomentity.getFinanceConsumerStatus();
		
		getfinancecustomentity.getConsumerPhone();
		// Status codes "0" to "3" map to not followed up, in progress, closed and invalid; any
		// other code leaves the status view with its layout text.
		if(tagsString.equals("0")){
			tv_financeConsumerStatus.setText("（未跟进）");
		}
		if(tagsString.equals("1")){
			tv_financeConsumerStatus.setText("（跟进中）");
		}
		if(tagsString.equals("2")){
			tv_financeConsumerStatus.setText("（已结单）");
		}
		if(tagsString.equals("3")){
			tv_financeConsumerStatus.setText("（无效）");
		}
		tv_consumerPhone.setText(getfinancecustomentity.getConsumerPhone());
		tv_financeProductName.setText(getfinancecustomentity.getFinanceProductName());
		String typeString=getfinancecustomentity.getConsumerSource();
		// Source "1" is shown as a loan request and "2" as a referred customer; any other value
		// leaves the source view unchanged.
		if(typeString.equals("1")){
			tv_consumerSource.setText("我要贷款");
		}
		if(typeString.equals("2")){
			tv_consumerSource.setText("介绍客户");
		}
		
		tv_remarks.setText(getfinancecustomentity.getRemarks());
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_phone:
			alertCall();
			break;

		default:
			break;
		}
		
		
	}
	private void alertCall() {
		 AlertDialog.Builder ab = new AlertDialog.Builder(this);
		    ab.setTitle("提醒");
		    String phone = getfinancecustomentity.getConsumerPhone();
		    ab.setMessage("是否现在拨打电话"+phone+"?");
		    ab.setPositiveButton("是", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which)
		      {
		    	// ACTION_DIAL only opens the dialer with the number filled in and does not place
		    	// the call; for example, phone "13800000000" becomes the URI "tel:13800000000".
		    	Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getfinancecustomentity.getConsumerPhone()));
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(intent);
		        	 
		      }
		    });
		    // The "no" listener does nothing, so pressing it just closes the dialog.
		    ab.setNegativeButton("否", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which)
		      {
		      }
		    });
		    ab.show();
	}
}
