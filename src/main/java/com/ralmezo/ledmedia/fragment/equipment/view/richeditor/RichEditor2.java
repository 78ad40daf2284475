/*
 * A chainable builder for text-style options, including a rotation angle, that records each value
 * both locally and in a RichEditConfig2. Each setter returns the builder, so options can be set in
 * one chain. startRichEditor puts that config into an Intent as a Parcelable under
 * RICH_EDITOR_CONFIG and starts TextEditActivity2 for a result. Its request code differs from
 * RichEditor's, so a caller that launches both editors can tell which one returned. The config is
 * attached only at launch, so setters must run before starting.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralmezo.ledmedia.fragment.equipment.activity.TextEditActivity2;

public class RichEditor2 {
    /**
     * Value used by startRichEditor for startActivityForResult. It is not equal to
     * RichEditor.REQUEST_EDITOR_FINISHED, which keeps the two editors' results apart in one
     * onActivityResult.
     */
    public static final int REQUEST_EDITOR_FINISHED = 4132;
    public static final int REQUEST_EDITOR_SINGLE_FINISHED =598;
    public static final String RICH_EDITRO_BITMAP = "richEditorBitmap";
    /**
     * Extra key shared with the receiving activity; both sides must use the same string.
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
     * Local copies of every option. Getters return these copies, while the launched editor
     * receives only what was written into mConfig.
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

    /**
     * Rotation angle, stored here and in the config by setAngle. setAngle returns this, which is
     * the same object the other setters return.
     */
    private int angle;


    /**
     * Created with the builder so that setters can forward values immediately; it is the object
     * placed into the Intent at launch.
     */
    private RichEditConfig2 mConfig=new RichEditConfig2();

    public int getAngle() {
        return angle;
    }

    public RichEditor2 setAngle(int angle) {
        this.angle = angle;
        mConfig.setAngle(angle);
        return this;
    }

    public RichEditConfig2 getmConfig() {
        return mConfig;
    }

    /**
     * Replacing the config leaves the local fields unchanged. Getters can then disagree with what
     * the editor receives, until each option is set again through this builder.
     */
    public void setmConfig(RichEditConfig2 mConfig) {
        this.mConfig = mConfig;
    }

    public String getFontName(){
        return fontName;
    }
    /**
     * Each setter updates the local field and mConfig and returns this, for example new
     * RichEditor2().setAngle(90).setFontSize(30).startRichEditor(activity).
     */
    public RichEditor2 setFontName(String fontName){
        this.fontName=fontName;
        mConfig.setFontName(fontName);
        return RichEditor2.this;
    }


    public String getContentText(){
        return contentText;
    }
    public RichEditor2 setContentText(String contentText){
        this.contentText=contentText;
        mConfig.setContentText(contentText);
        return RichEditor2.this;
    }
    public boolean isBold(){
        return isBold;
    }
    public RichEditor2 setIsBold(boolean isBold){
        mConfig.setIsBold(isBold);
        this.isBold=isBold;
        return RichEditor2.this;
    }

    public boolean isItalic(){
        return isItalic;
    }
    public RichEditor2 setIsItalic(boolean isItalic){
        this.isItalic=isItalic;
        mConfig.setIsItalic(isItalic);
        return RichEditor2.this;
    }
    public boolean isUnderline(){
        return isUnderline;
    }
    public RichEditor2 setIsUnderline(boolean isUnderline){
        this.isUnderline=isUnderline;
        mConfig.setIsUnderline(isUnderline);
        return RichEditor2.this;
    }
    public boolean isStrikethrough(){
        return isStrikethrough;
    }
    public RichEditor2 setStrikethrough(boolean isStrikethrough){
        this.isStrikethrough=isStrikethrough;
        mConfig.setStrikethrough(isStrikethrough);
        return RichEditor2.this;
    }
    public int getAlignment(){
        return alignment;
    }
    public RichEditor2 setAlignment(int alignment){
        this.alignment=alignment;
        mConfig.setAlignment(alignment);
        return RichEditor2.this;
    }

    public int getAlignments(){
        return alignments;
    }
    public RichEditor2 setAlignments(int alignments){
        this.alignments=alignments;
        mConfig.setAlignments(alignments);
        return RichEditor2.this;
    }

    public int getFontColor(){
        return fontColor;
    }
    public RichEditor2 setFontColor(int fontColor){
        this.fontColor=fontColor;
        mConfig.setFontColor(fontColor);
        return RichEditor2.this;
    }
    public RichEditor2 setSingleLine(boolean singleLine){
        this.singleLine=singleLine;
        mConfig.setSingleLine(singleLine);
        return RichEditor2.this;
    }
    public int getBackColor(){
        return backColor;
    }
    public RichEditor2 setBackColor(int backColor){
        this.backColor=backColor;
        mConfig.setBackColor(backColor);
        return RichEditor2.this;
    }

    public int getTextWidth(){
        return textWidth;
    }
    public RichEditor2 setTextWidth(int textWidth){
        this.textWidth=textWidth;
        mConfig.setTextWidth(textWidth);
        return RichEditor2.this;
    }


    public int getTextHeight(){
        return textHeight;
    }
    public RichEditor2 setTextHeight(int textHeight){
        this.textHeight=textHeight;
        mConfig.setTextHeight(textHeight);
        return RichEditor2.this;
    }
    public String getHintText(){
        return hintText;
    }
    public RichEditor2 setHintText(String hintText){
        this.hintText=hintText;
        mConfig.setHintText(hintText);
        return RichEditor2.this;
    }

    public int getFontSize(){
        return fontSize;
    }
    public RichEditor2 setFontSize(int fontSize){
        this.fontSize=fontSize;
        mConfig.setFontSize(fontSize);
        return RichEditor2.this;
    }

    public int getWordSpacing(){
        return wordSpacing;
    }
    public RichEditor2 setWordSpacing(int wordSpacing){
        this.wordSpacing=wordSpacing;
        mConfig.setWordSpacing(wordSpacing);
        return RichEditor2.this;
    }

    public int getRowSpacing(){
        return rowSpacing;
    }
    public RichEditor2 setRowSpacing(int rowSpacing){
        this.rowSpacing=rowSpacing;
        mConfig.setRowSpacing(rowSpacing);
        return RichEditor2.this;
    }

    /**
     * Packs mConfig into a Bundle under RICH_EDITOR_CONFIG and starts TextEditActivity2 with
     * REQUEST_EDITOR_FINISHED. Later changes to this builder are not part of this launch's setup.
     */
    public void startRichEditor(Activity activity){
        Intent intent =new Intent(activity, TextEditActivity2.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable(RICH_EDITOR_CONFIG,mConfig);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_EDITOR_FINISHED);
    }
    /**
     * Needs an Activity, because startActivityForResult belongs to Activity. Any other Context
     * throws IllegalArgumentException rather than starting the editor.
     */
    public void startRichEditor(Context context){
        if (context instanceof Activity){
            startRichEditor((Activity) context);
        }else {
            throw new IllegalArgumentException("Require a Activity.class,but find a Context.class");
        }
    }



}
