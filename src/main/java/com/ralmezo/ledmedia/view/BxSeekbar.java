/*
 * A compound control that picks an integer between a minimum and a maximum with a SeekBar plus
 * minus and plus buttons, showing the bounds and the current value in labels. All three inputs go
 * through setValue, which clamps the value, updates the label and the seekbar, and notifies the
 * listener. The bounds come from XML attributes. The one-argument constructor skips them, which
 * leaves min, max and value at 0.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class BxSeekbar extends LinearLayout {
    public interface OnValueChangeListener {
        void onValueChanged(int newValue);
    }

    private int mMin;
    private int mMax;
    private int mValue;

    private TextView mTvMin;
    private TextView mTvMax;
    private TextView mTvValue;
    private SeekBar mSeekbar;
    private Button mBtnMinus;
    private Button mBtnPlus;

    private OnValueChangeListener listener = null;

    public BxSeekbar(Context context) {
        super(context);
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bx_seekbar, this, true);

        mBtnMinus = findViewById(R.id.btn_minus);
        mBtnPlus = findViewById(R.id.btn_plus);
        mTvMin = findViewById(R.id.txtMin);
        mTvMax = findViewById(R.id.txtMax);
        mTvValue = findViewById(R.id.txtValue);
        mSeekbar = findViewById(R.id.seekbar);

        mTvMin.setText("" + mMin);
        mTvMax.setText("" + mMax);
        // Progress is value - min + 1, so the seekbar needs one extra step. With a range of 1..10
        // the max is 10, and progress 0 lies below the range.
        mSeekbar.setMax(mMax - mMin + 1);
        setValue(mValue);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setValue's own setProgress call reports fromUser as false, so this does not
                // loop. Dragging to progress 0 asks for min - 1, which setValue clamps back to
                // min.
                if (fromUser) {
                    setValue(mMin + progress - 1);
                }
            }
        });

        mBtnMinus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The buttons do nothing at the bounds, so mValue never steps past them.
                if (mValue > mMin) {
                    mValue--;
                    setValue(mValue);

                }
            }
        });

        mBtnPlus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mValue < mMax) {
                    mValue++;
                    setValue(mValue);
                }
            }
        });
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BxSeekbar);

        // styleable indices: 0 max, 1 min, 3 initial value
        mMin = a.getInteger(1, 1);
        mMax = a.getInteger(0, 10);
        // With the defaults of 1 and 10, the starting value is 11/2 = 5.
        mValue = a.getInteger(3, (mMin + mMax) / 2);

        a.recycle();
    }

    /**
     * Out-of-range values are clamped rather than rejected; for example, 15 with a max of 10
     * becomes 10. The listener is called on every call, including calls made from code.
     */
    public void setValue(int value) {
        if (value < mMin) {
            mValue = mMin;
        } else if (value > mMax) {
            mValue = mMax;
        } else {
            mValue = value;
        }
        mTvValue.setText("" + mValue);
        mSeekbar.setProgress(mValue - mMin + 1);

        if (listener != null) {
            listener.onValueChanged(mValue);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener l) {
        listener = l;
    }

    public void removeOnValueChangeListener() {
        listener = null;
    }

    public int getValue() {
        return mValue;
    }

    public SeekBar getSeekbar() {
        return mSeekbar;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The children are disabled too, so neither dragging nor the buttons can change the value.
        mSeekbar.setEnabled(enabled);
        mBtnMinus.setEnabled(enabled);
        mBtnPlus.setEnabled(enabled);
    }

    /**
     * Only the field changes. The max label and the seekbar's own max keep their earlier values,
     * while clamping and the plus button use the new bound.
     */
    public void setMax(int value) {
        mMax = value;
    }

    public TextView getTvMax() {
        return mTvMax;
    }
}
