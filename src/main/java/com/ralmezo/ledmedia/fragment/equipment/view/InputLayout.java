/*
 * Compound input row, inflated from input_view, with an edit field and an eye icon that switches
 * the field between masked and plain text. The eye icon and the inflated root both report to
 * onClick, and focus changes on the field are recorded in focus. A click on the root gives the
 * field focus only after a focus change has shown that it lacks focus.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralmezo.ledmedia.R;

public class InputLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    public View view;
    public EditText editText;
    public ImageView imageView;
    /**
     * True means the next eye click masks the text.
     */
    public boolean status=true;
    /**
     * Stays null until the field first gains or loses focus.
     */
    public Boolean focus;

    public InputLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout, and onFinishInflate depends on the resulting view
     * and children.
     */
    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        view=LayoutInflater.from(context).inflate(R.layout.input_view,this,true);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        view.setOnClickListener(this);
        editText=(EditText)findViewById(R.id.edit);
        editText.setOnFocusChangeListener(this);
        imageView=(ImageView)findViewById(R.id.image);
        imageView.setOnClickListener(this);
    }

    public void setHint(String text){
        if(editText!=null){
            editText.setHint(text);
        }
    }

    public void setEditView(String text) {
        if (editText!=null) {
            editText.setText(text);
        }
    }

    public String getEditView() {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";

    }

    /**
     * 1、判断是不是显示按钮
     * 2、编辑框获取焦点
     * @param view
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.image) {
            // The cursor position is saved and restored so it stays where it was after the
            // transformation method is swapped.
            int index = editText.getSelectionEnd();
            if (status) {
                imageView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.input_eye_no));
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                imageView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.input_eye_y));
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            }
            editText.setSelection(index);
            status=!status;
            invalidate();
        }else if(focus!=null && !focus){
                    editText.requestFocus();

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
            focus=b;
    }
}
