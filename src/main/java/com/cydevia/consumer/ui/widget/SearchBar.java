/*
 * Wraps the view_search layout and exposes its single EditText: reading and setting the text and
 * listening for the keyboard action key.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;

public class SearchBar extends FrameLayout {

    private boolean ishideDownloadButton = false;
    
    private EditText et = null;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        // The value is read but not used in this class.
        ishideDownloadButton = array.getBoolean(R.styleable.SearchBar_hideDownloadBtn, false);
        // In the layout editor preview nothing is inflated, so et stays null there.
        if (!isInEditMode())
            initView();
        // Recycled only after the attribute has been read, because the array may not be used once
        // it is returned.
        array.recycle();

    }



    private  void initView(){
        View v = inflate(getContext(), R.layout.view_search, null);
        et=(EditText)v.findViewById(R.id.editText1);
        addView(v);
    }
    public String  getText(){
   
        // Returns the field's current text.
        return et.getText().toString();
    }
    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener){
    
    	et.setOnEditorActionListener(actionListener);
    	
    }
    public  void setText(String  text){
    	et.setText(text);
    }

}
