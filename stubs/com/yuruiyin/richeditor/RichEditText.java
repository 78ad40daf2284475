// Replacement for yuruiyin's RichEditText (com.yuruiyin.richeditor), written from the project's
// callers (TextEditActivity, TextEditActivity2): they use only EditText members (text, selection,
// gravity, spacing, paint flags, colour, size, typeface), so it is a plain AppCompatEditText.
package com.yuruiyin.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
