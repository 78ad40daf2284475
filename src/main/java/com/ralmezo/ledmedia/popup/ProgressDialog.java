/*
 * A dialog with a circular progress bar and a text line for a sequence of items: setTotalNum
 * stores the count, setCurrentIndex starts a new item, setCurrentProgress moves the bar, and
 * transFinished shows the finished text.
 */
package com.ralmezo.ledmedia.popup;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.CircleProgressBar;

public class ProgressDialog extends Dialog {

    private final Context mContext;
    /**
     * Index of the item in progress, shown as the left side of the index/total text.
     */
    private int mCurrentIndex;
    /**
     * Total item count; it stays 0 until setTotalNum is called, so call that before
     * setCurrentIndex.
     */
    private int mToTalNum;

    public ProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.progress_popup_window);
        this.mContext = context;
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        Log.i("progresslog", "setCurrentIndex: ");
        mCurrentIndex = currentIndex;
        CircleProgressBar circleProgressBar = findViewById(R.id.progressBar);
        // Each new index restarts the bar at 0; with index 3 and total 5 the text reads the
        // current_progress string followed by 3/5.
        circleProgressBar.setProgress(0);
        TextView textView = findViewById(R.id.tv_progress_video);
        textView.setText(mContext.getString(R.string.current_progress) + currentIndex + "/" + mToTalNum);
    }

    public void setCurrentProgress(int progress) {
        Log.i("progresslog", "setCurrentProgress: " + progress);
        CircleProgressBar circleProgressBar = findViewById(R.id.progressBar);
        circleProgressBar.setProgress(progress);
    }

    public void transFinished() {
        Log.i("progresslog", "transFinished2: ");
        CircleProgressBar circleProgressBar = findViewById(R.id.progressBar);
        // Forces a full bar in case the last progress update stopped short of 100.
        if (circleProgressBar.getProgress() != 100) {
            circleProgressBar.setProgress(100);
        }
        TextView textView = findViewById(R.id.tv_progress_video);
        textView.setText(R.string.trans_finished_tint);
    }

    public void setTotalNum(int totalNum) {
        this.mToTalNum = totalNum;
    }

    @Override
    public void show() {
        Log.i("progresslog", "show: ");
        CircleProgressBar circleProgressBar = findViewById(R.id.progressBar);
        // Resetting before super.show keeps a reopened dialog from showing the previous run's
        // progress.
        circleProgressBar.setProgress(0);
        super.show();
    }
}
