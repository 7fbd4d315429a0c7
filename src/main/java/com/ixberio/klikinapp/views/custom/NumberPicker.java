/*
 * Steps an integer up or down with a minus button and a plus button, and shows it in a label
 * between the two buttons. A click goes to remove or add, which check the bound first. If the step
 * fits, they change the value and call updateValue, which refreshes the label and then tells the
 * listener the new and previous values. The setters write the value and bounds directly, without
 * checking them against each other and without calling the listener.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class NumberPicker extends LinearLayout {

    /**
     * Called only after a button click has changed the value, with the new value first and the
     * value before the click second.
     */
    public interface ValueChangedListener {
        void onValueChanged(int current, int last);
    }

    @Bind(R.id.minus_button)
    Button mMinusButton;
    @Bind(R.id.plus_button)
    Button mPlusButton;
    @Bind(R.id.value_text_view)
    TextView mTextView;

    private int mCurrentValue;
    private int mMinValue;
    private int mMaxValue;
    private int mStep;

    private ValueChangedListener mOnValueChangedListener;

    public NumberPicker(Context context) {
        super(context);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.mCurrentValue = currentValue;
        mTextView.setText(String.valueOf(mCurrentValue));
    }

    public int getMinValue() {
        return mMinValue;
    }

    /**
     * Also resets the current value to the new minimum and shows it, so call this before
     * setCurrentValue; called afterwards, it overwrites the value that was set.
     */
    public void setMinValue(int minValue) {
        this.mMinValue = minValue;
        mCurrentValue = minValue;
        mTextView.setText(String.valueOf(mMinValue));
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        this.mMaxValue = maxValue;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        this.mStep = step;
    }

    public ValueChangedListener getOnValueChangedListener() {
        return mOnValueChangedListener;
    }

    public void setOnlyButtonsMode(boolean value) {
        if (value) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnValueChangedListener(ValueChangedListener onValueChangedListener) {
        this.mOnValueChangedListener = onValueChangedListener;
    }

    private void initializeView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_number_picker, this);
        ButterKnife.bind(this, view);

        // Default bounds are 0 to 100, because mMinValue keeps its field default of 0, with a step
        // of 1.
        mMaxValue = 100;
        mStep = 1;
    }

    @OnClick(R.id.minus_button)
    void remove() {
        int lastValue = mCurrentValue;
        // A step that would cross the minimum is refused as a whole. With a minimum of 0 and a
        // step of 2, a value of 3 becomes 1, but a value of 1 stays at 1 and no listener is
        // called.
        if (mCurrentValue - mStep >= mMinValue) {
            mCurrentValue -= mStep;
            updateValue(lastValue);
        }
    }

    @OnClick(R.id.plus_button)
    void add() {
        int lastValue = mCurrentValue;
        // Same rule at the top: with a maximum of 100 and a step of 2, 99 cannot move, because 101
        // is over the bound.
        if (mCurrentValue + mStep <= mMaxValue) {
            mCurrentValue += mStep;
            updateValue(lastValue);
        }
    }

    /**
     * The label is updated before the listener runs, so the listener already sees the new text.
     */
    private void updateValue(int lastValue) {
        mTextView.setText(String.valueOf(mCurrentValue));
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.onValueChanged(mCurrentValue, lastValue);
        }
    }
}
