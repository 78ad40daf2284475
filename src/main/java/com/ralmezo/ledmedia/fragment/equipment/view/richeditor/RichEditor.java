/*
 * A chainable builder for text-style options. Each setter stores its value in a field of this
 * object and also writes it into a RichEditConfig, then returns the builder so calls can be
 * chained. startRichEditor puts that config into an Intent as a Parcelable under
 * RICH_EDITOR_CONFIG and starts TextEditActivity for a result. Because the config is attached only
 * at launch, all setter calls should come before startRichEditor.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralmezo.ledmedia.fragment.equipment.activity.TextEditActivity;

public class RichEditor {
    /**
     * Request code passed to startActivityForResult by startRichEditor, so the caller's
     * onActivityResult can recognise this editor's result by comparing against it.
     */
    public static final int REQUEST_EDITOR_FINISHED =1298;
    public static final int REQUEST_EDITOR_SINGLE_FINISHED =598;
    public static final String RICH_EDITRO_BITMAP = "richEditorBitmap";
    /**
     * Key under which startRichEditor stores the config; the started activity has to read the
     * extra with this same key.
     */
    public static final String RICH_EDITOR_CONFIG = "richEditorConfig";

    /**
     * 对齐方式 左对齐
     */
    public static final int ALIGNMENT_LEFT=1;
    /**
     * 对齐方式 居中对齐
     */
    public static final int ALIGNMENT_CENTER=2;

    /**
     * 对齐方式 右对齐
     */
    public static final int ALIGNMENT_RIGHT=3;

    /**
     * 顶部对齐
     */
    public static final int ALIGNMENTS_TOP=1;

    /**
     * 居中对齐
     */
    public static final int ALIGNMENTS_CENTER=2;

    /**
     * 底部对齐
     */
    public static final int ALIGNMENTS_BOTTOM=3;
    /**
     * Each of these fields mirrors a value also written to mConfig. The getters read these fields,
     * not the config.
     */
    private String fontName;
    private String contentText;
    //是否加粗
    private boolean isBold;
    //是否斜体
    private boolean isItalic;
    //是否添加下划线
    private boolean isUnderline;
    //是否添加删除线
    private boolean isStrikethrough;
    //水平居中等对其方式
    private int alignment;
    //垂直居中等对其方式
    private int alignments;
    //字体颜色
    private int fontColor;

    //背景颜色
    private int backColor;
    //文本宽度
    private int textWidth;
    //文本高度
    private int textHeight;
    //提示文本
    private String hintText;
    //字体大小
    private int fontSize;
    //单行或者多行
    private boolean singleLine;
    //字间距
    private int wordSpacing;
    //行间距
    private int rowSpacing;

    private int angle;


    /**
     * Config that is actually sent to the editor. It is created eagerly so that every setter can
     * write to it at once without a null check.
     */
    private RichEditConfig mConfig=new RichEditConfig();

    public RichEditConfig getmConfig() {
        return mConfig;
    }

    /**
     * Swapping in another config does not copy the mirrored fields into it. The getters keep
     * reporting values set earlier through this object, while the launched editor sees the new
     * config's values. Setters called later write into the new config.
     */
    public void setmConfig(RichEditConfig mConfig) {
        this.mConfig = mConfig;
    }

    public String getFontName(){
        return fontName;
    }
    /**
     * Every setter follows one pattern: store the value locally, forward it to mConfig, and return
     * this. For example, new
     * RichEditor().setFontSize(24).setIsBold(true).startRichEditor(activity).
     */
    public RichEditor setFontName(String fontName){
        this.fontName=fontName;
        mConfig.setFontName(fontName);
        return RichEditor.this;
    }


    public String getContentText(){
        return contentText;
    }
    public RichEditor setContentText(String contentText){
        this.contentText=contentText;
        mConfig.setContentText(contentText);
        return RichEditor.this;
    }
    public boolean isBold(){
        return isBold;
    }
    public RichEditor setIsBold(boolean isBold){
        mConfig.setIsBold(isBold);
        this.isBold=isBold;
        return RichEditor.this;
    }

    public boolean isItalic(){
        return isItalic;
    }
    public RichEditor setIsItalic(boolean isItalic){
        this.isItalic=isItalic;
        mConfig.setIsItalic(isItalic);
        return RichEditor.this;
    }
    public boolean isUnderline(){
        return isUnderline;
    }
    public RichEditor setIsUnderline(boolean isUnderline){
        this.isUnderline=isUnderline;
        mConfig.setIsUnderline(isUnderline);
        return RichEditor.this;
    }
    public boolean isStrikethrough(){
        return isStrikethrough;
    }
    public RichEditor setStrikethrough(boolean isStrikethrough){
        this.isStrikethrough=isStrikethrough;
        mConfig.setStrikethrough(isStrikethrough);
        return RichEditor.this;
    }
    public int getAlignment(){
        return alignment;
    }
    public RichEditor setAlignment(int alignment){
        this.alignment=alignment;
        mConfig.setAlignment(alignment);
        return RichEditor.this;
    }

    public int getAlignments(){
        return alignments;
    }
    public RichEditor setAlignments(int alignments){
        this.alignments=alignments;
        mConfig.setAlignments(alignments);
        return RichEditor.this;
    }

    public int getFontColor(){
        return fontColor;
    }
    public RichEditor setFontColor(int fontColor){
        this.fontColor=fontColor;
        mConfig.setFontColor(fontColor);
        return RichEditor.this;
    }
    public RichEditor setSingleLine(boolean singleLine){
        this.singleLine=singleLine;
        mConfig.setSingleLine(singleLine);
        return RichEditor.this;
    }
    public int getBackColor(){
        return backColor;
    }
    public RichEditor setBackColor(int backColor){
        this.backColor=backColor;
        mConfig.setBackColor(backColor);
        return RichEditor.this;
    }

    public int getTextWidth(){
        return textWidth;
    }
    public RichEditor setTextWidth(int textWidth){
        this.textWidth=textWidth;
        mConfig.setTextWidth(textWidth);
        return RichEditor.this;
    }


    public int getTextHeight(){
        return textHeight;
    }
    public RichEditor setTextHeight(int textHeight){
        this.textHeight=textHeight;
        mConfig.setTextHeight(textHeight);
        return RichEditor.this;
    }
    public String getHintText(){
        return hintText;
    }
    public RichEditor setHintText(String hintText){
        this.hintText=hintText;
        mConfig.setHintText(hintText);
        return RichEditor.this;
    }

    public int getFontSize(){
        return fontSize;
    }
    public RichEditor setFontSize(int fontSize){
        this.fontSize=fontSize;
        mConfig.setFontSize(fontSize);
        return RichEditor.this;
    }

    public int getWordSpacing(){
        return wordSpacing;
    }
    public RichEditor setWordSpacing(int wordSpacing){
        this.wordSpacing=wordSpacing;
        mConfig.setWordSpacing(wordSpacing);
        return RichEditor.this;
    }

    public int getRowSpacing(){
        return rowSpacing;
    }
    public RichEditor setRowSpacing(int rowSpacing){
        this.rowSpacing=rowSpacing;
        mConfig.setRowSpacing(rowSpacing);
        return RichEditor.this;
    }
    /**
     * Wraps mConfig in a Bundle under RICH_EDITOR_CONFIG and starts TextEditActivity with
     * REQUEST_EDITOR_FINISHED, so the result returns to this activity's onActivityResult.
     */
    public void startRichEditor(Activity activity){
        Intent intent =new Intent(activity, TextEditActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable(RICH_EDITOR_CONFIG,mConfig);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_EDITOR_FINISHED);
    }
    /**
     * Accepts any Context for convenience, but only an Activity can start another activity for a
     * result. A non-Activity context such as the application context throws
     * IllegalArgumentException instead of launching.
     */
    public void startRichEditor(Context context){
        if (context instanceof Activity){
            startRichEditor((Activity) context);
        }else {
            throw new IllegalArgumentException("Require a Activity.class,but find a Context.class");
        }
    }



}
