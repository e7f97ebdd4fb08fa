/*
 * Gives fragments helpers that fill a shared top bar inside a view they pass in, show toasts and
 * start activities by class. The two setTopbarTitle overloads switch between a plain title and a
 * complex block. The first hides topbar_Complex and writes topbar_title. The second writes the
 * title and phone into the complex block, shows it and makes a tap on it open the given activity.
 * Each view field is set only when its helper runs, so it stays null until then.
 */
package com.cydevia.consumer.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.utils.ToastUtil;

public class BaseFragment extends Fragment {
    public ImageView mLogoImageView;
    public ImageView mRightImageView;
    public ImageView mLeftImageVew;
    public TextView mTitleTextView;
    public TextView mUserTextView;
    public ProgressDialog mProgressDialog;

    /**
     * Toast消息,
     */
    public void showShortToast(String str) {
        // getActivity() is null while the fragment is detached, so call this only while attached.
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Page size and 1-based page number for subclasses; this class never reads them.
     */
    protected int dataNums = 10;
    protected int currentPageNums = 1;

    private RelativeLayout topbar_Complex;

    /**
     * 通过Toast显示信息
     *
     * @param info
     */
    public void toastInfo(String info) {
        // Shows the same kind of message as showShortToast, but through ToastUtil.
        ToastUtil.showToast(getActivity(), info);
    }

    /**
     * @param resource
     */
    public void setTopbarLeft(View view, int resource, View.OnClickListener leftOnClickL) {
        // Looks the image up in the passed view, not in the fragment's own view, so view must be a
        // root that contains the top bar.
        mLeftImageVew = (ImageView) view.findViewById(R.id.topbar_leftimage);
        mLeftImageVew.setVisibility(View.VISIBLE);
        mLeftImageVew.setImageResource(resource);
        mLeftImageVew.setOnClickListener(leftOnClickL);

    }


    /**
     * @param titleContent
     */
    public void setTopbarTitle(View view, String titleContent) {
         // Hiding the complex block keeps it from showing beside the plain title if the other
         // overload ran earlier on the same view.
         topbar_Complex = (RelativeLayout)view.findViewById(R.id.topbar_Complex);
         topbar_Complex.setVisibility(View.GONE);
        mTitleTextView = (TextView) view.findViewById(R.id.topbar_title);
        mTitleTextView.setText(titleContent);

    }

    /**
     * @param titleContent
     * @param userPhone
     */
    public void setTopbarTitle(View view, String titleContent, String userPhone, final Context from, final Class<?> to) {
        mTitleTextView = (TextView) view.findViewById(R.id.topbar_title_complex);
        mTitleTextView.setText(titleContent);

        mUserTextView = (TextView) view.findViewById(R.id.topbar_userPhone_complex);
        mUserTextView.setText(userPhone);

         // The listener captures from and to, so the tap opens the class given at the time of this
         // call.
         topbar_Complex =(RelativeLayout)view.findViewById(R.id.topbar_Complex);
        topbar_Complex.setVisibility(View.VISIBLE);
        topbar_Complex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchActivity(from,to);
            }
        });

    }


    /**
     * @param resource
     */
    public void setTopbarLogo(View view, int resource) {
        // Unlike the left and right helpers, this one does not change visibility.
        mLogoImageView = (ImageView) view
                .findViewById(R.id.topbar_title_logo);
        mLogoImageView.setImageResource(resource);
    }

    /**
     * @param resource
     */
    public void setTopbarRight(View view, int resource, View.OnClickListener rightOnClickL) {
        mRightImageView = (ImageView) view
                .findViewById(R.id.topbar_rightimage);
        // The image may be hidden in the layout, so it is made visible before the icon and
        // listener are set.
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(resource);
        mRightImageView.setOnClickListener(rightOnClickL);
    }

    /**
     * @param from
     * @param to
     */
    public void switchActivity(Context from, Class<?> to) {
        Intent intent = new Intent();
        // Builds an explicit intent; from supplies only the package for the component, and the
        // fragment itself starts the activity, so it must be attached.
        intent.setClass(from, to);
        startActivity(intent);
    }


    /**
     * @param from
     * @param to
     */
    public void switchActivityWithFlag(Context from, Class<?> to, String key, String value) {
        Intent intent = new Intent();
        // Adds one string extra; the target activity must read it with the same key.
        intent.putExtra(key, value);
        intent.setClass(from, to);
        startActivity(intent);
    }



}
