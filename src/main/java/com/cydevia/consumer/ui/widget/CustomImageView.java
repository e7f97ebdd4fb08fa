/*
 * Fills its parent with a stretched ad image that ImageLoader loads from either a TopAdsEntity or
 * a FinanceTopAdsEntity. A tap opens TopDetailActivity with the entry's jump URL and title. Each
 * entity constructor stores its entity and runs its own setup, which attaches the click handler
 * only when that entity is non-null. The matching click method then chooses the target by image
 * id. The attribute constructor sets neither entity, so it loads nothing and reacts to no clicks.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.FinanceTopAdsEntity;
import com.cydevia.consumer.entity.result.TopAdsEntity;
import com.cydevia.consumer.ui.activity.TopDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 广告轮循自定义 
 *
 */
public class CustomImageView  extends ImageView {
	private TopAdsEntity focusImg;
	private FinanceTopAdsEntity finance;
	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CustomImageView(Context context, FinanceTopAdsEntity finance){
		super(context);
		this.finance = finance;
		initfinance();
	}
	public CustomImageView(Context context, TopAdsEntity focusImg) {
		super(context);
		this.focusImg = focusImg;
		// init reads focusImg, so it must be stored before this call.
		init();
	}
	private void init(){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		setLayoutParams(params);
		setScaleType(ScaleType.FIT_XY);
		// A null entity leaves the view without an image or listener, so click() is only reached
		// with a non-null focusImg.
		if(focusImg != null){
            //加载图片
			ImageLoader.getInstance().displayImage(focusImg.getImageUrl(), this, options);
			
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					click();
				}
			});
		}
		
	}
	
	private  void initfinance(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        setLayoutParams(params);
        setScaleType(ScaleType.FIT_XY);
        // As in init, a null entity means no image and no listener, so financeclick() only runs
        // with a non-null finance.
        if(finance != null){
            //加载图片
            ImageLoader.getInstance().displayImage(finance.getImageUrl(), this, options);
            
            setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View view) {
                	financeclick();
                }
            });
        }
        
    }
	/** 
	 * 金融豆页面广告轮循点击  
	 */
	protected void financeclick() {
        // The intent stays empty unless a case below sets a target class.
        Intent intent = new Intent();
        // Only image ids 3 and 4 set a target activity. Any other id has no page to open, so
        // nothing is started.
        switch (finance.getImageId()) {
        case 3:
            intent.setClass(getContext(), TopDetailActivity.class);
            intent.putExtra("JumpUrl", finance.getJumpUrl());
            intent.putExtra("Title", finance.getTitle());
            break;
        case 4:
           
            intent.setClass(getContext(), TopDetailActivity.class);
            intent.putExtra("JumpUrl", finance.getJumpUrl());
            intent.putExtra("Title", finance.getTitle());
            break;
        default:
            return;
        }
        getContext().startActivity(intent);
      }
	/** 
	 * 首页广告轮循图片点击  
	 */
	private void click() {
		Intent  intent =new Intent();
		// Ids 1 and 2 open the detail page. Other ids have no page to open, so nothing is
		// started.
		switch (focusImg.getImageId()) {
		case 1:
		    intent.setClass(getContext(), TopDetailActivity.class);
		    intent.putExtra("JumpUrl", focusImg.getJumpUrl());
		    intent.putExtra("Title", focusImg.getTitle());
			break;
		case 2:
		    intent.setClass(getContext(), TopDetailActivity.class);
		    intent.putExtra("JumpUrl", focusImg.getJumpUrl());
		    intent.putExtra("Title", focusImg.getTitle());
			break;

		default:
			return;
		}
		getContext().startActivity(intent);
	}
	/**
	 * Field initializers run before any constructor body, so options is already built when init or
	 * initfinance passes it to displayImage. One placeholder is shown while loading, for an empty
	 * URL and on failure. RGB_565 uses two bytes per pixel and has no alpha channel.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	.showStubImage(R.drawable.position) //预加载图片
	.showImageForEmptyUri(R.drawable.position) //URL为空的时候显示的图片
	.showImageOnFail(R.drawable.position)   //加载失败的时候显示的图片
	.cacheInMemory()     //将图在下载前或下载后缓存在内存中
	.cacheOnDisc()      //图片缓存到本地
	.bitmapConfig(Bitmap.Config.RGB_565) //设置图片格式
	.build();

}
