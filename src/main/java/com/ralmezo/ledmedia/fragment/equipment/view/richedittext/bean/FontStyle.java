package com.ralmezo.ledmedia.fragment.equipment.view.richedittext.bean;

/**
 * The style RichEditTextActivity toggles and RichEditText applies: a size of 0 means the view's
 * own size.
 */
public class FontStyle {
    public int fontSize;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
}
