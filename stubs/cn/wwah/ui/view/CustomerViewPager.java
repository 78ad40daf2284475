// Replacement for the private cn.wwah "ui" library's CustomerViewPager, written from the
// project's callers: a ViewPager found by id in the brightness and password screens.
package cn.wwah.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomerViewPager extends ViewPager {

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
