/*
 * A screen for editing text in a RichEditText. Buttons toggle bold, italic, underline and
 * strikethrough, set a random font size, open a colour dialog, pick a typeface from a list, or
 * insert an image chosen from storage. Style flags are kept in a FontStyle, and every change is
 * applied straight to the RichEditText. init loads the font name array, fills fontData and builds
 * the font picker in that order. click dispatches each button. The chosen image returns through
 * onActivityResult under request code 0.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richedittext.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.FontUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.richedittext.bean.FontStyle;
import com.ralmezo.ledmedia.fragment.equipment.view.richedittext.handle.Utils;
import com.ralmezo.ledmedia.fragment.equipment.view.richedittext.view.RichEditText;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RichEditTextActivity extends MyBaseActivity {

    @BindView(R.id.btn_rich_edit_text_activity_b)
    Button btn_rich_edit_text_activity_b;
    @BindView(R.id.btn_rich_edit_text_activity_i)
    Button btn_rich_edit_text_activity_i;
    @BindView(R.id.btn_rich_edit_text_activity_u)
    Button btn_rich_edit_text_activity_u;
    @BindView(R.id.btn_rich_edit_text_activity_s)
    Button btn_rich_edit_text_activity_s;
    @BindView(R.id.btn_rich_edit_text_activity_picture)
    Button btn_rich_edit_text_activity_picture;

    @BindView(R.id.ret_rich_edit_text_activity)
    RichEditText ret_rich_edit_text_activity;
    @BindView(R.id.btn_rich_edit_text_activity_size)
    Button btn_rich_edit_text_activity_size;
    @BindView(R.id.btn_rich_edit_text_activity_color)
    Button btn_rich_edit_text_activity_color;
    @BindView(R.id.btn_rich_edit_text_activity_font)
    Button btn_rich_edit_text_activity_font;
    private FontStyle fontStyle;

    /**
     * Last colour reported by the colour picker. It starts transparent and, being a field, keeps
     * its value between dialogs.
     */
    public int selectColor = Color.TRANSPARENT;
    private OptionsPickerView pvFontOptions;
    /**
     * Font names shown in the picker; the picker returns a position in this list.
     */
    private ArrayList<String> fontData = new ArrayList<String>();//默认字体
    String[] font;
    private Typeface curTypeFace;

    /**
     * Request code for the runtime storage-permission request, kept apart from the 0 used for the
     * image pick.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getContentView() {
        return R.layout.rich_edit_text_activity;
    }

    @Override
    protected void init() {
        // The order matters here. font must be loaded before getFontData copies it, and fontData
        // must be filled before initFontOptionsPicker hands it to the picker. With font still
        // null, Collections.addAll would throw NullPointerException.
        font = getResources().getStringArray(R.array.textType1);
        fontStyle = new FontStyle();

        getFontData();

        initFontOptionsPicker();

    }

    @Override
    protected void data() {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_rich_edit_text_activity_b, R.id.btn_rich_edit_text_activity_color,
            R.id.btn_rich_edit_text_activity_font, R.id.btn_rich_edit_text_activity_s,
            R.id.btn_rich_edit_text_activity_u, R.id.btn_rich_edit_text_activity_picture,
            R.id.btn_rich_edit_text_activity_i, R.id.btn_rich_edit_text_activity_size})
    @Override
    protected void click(View view) {
        // The four style buttons share setFontStyle, which works out from the view id which flag
        // to flip.
        switch (view.getId()) {
            case R.id.btn_rich_edit_text_activity_b:
            case R.id.btn_rich_edit_text_activity_s:
            case R.id.btn_rich_edit_text_activity_u:
            case R.id.btn_rich_edit_text_activity_i:
                setFontStyle(view);
                break;
            case R.id.btn_rich_edit_text_activity_picture:
                // From API 23 storage permissions are granted at runtime. -1 is
                // PackageManager.PERMISSION_DENIED, so if either permission is missing, both are
                // requested instead of opening the picker. Below API 23 the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1
                            || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        pickPicture();
                    }
                } else {
                    pickPicture();
                }
                break;
            case R.id.btn_rich_edit_text_activity_size:
                //随机设置一个字体大小
                Random random = new Random();
                // nextInt(100) yields 0 to 99, and 0 is possible. For example, 37 is shown in a
                // toast, stored in fontStyle and applied to the editor.
                int size = random.nextInt(100);
                ToastUtils.showToast(mContext, String.valueOf(size));
                fontStyle.fontSize = size;
                ret_rich_edit_text_activity.setFontSize(size);
                break;
            case R.id.btn_rich_edit_text_activity_color:
                //选择颜色
                showSelectColorDialog();
                break;
            case R.id.btn_rich_edit_text_activity_font:
                pvFontOptions.show();
                break;
        }
    }

    private void pickPicture() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent are checked before the returned Uri is
        // turned into a file path for setImg.
        if (requestCode == 0 && data != null) {
            String path = Utils.getRealPathFromUri(this, data.getData());
            ret_rich_edit_text_activity.setImg(path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置字体样式
     *
     * @param v
     */
    private void setFontStyle(View v) {
        Button button = (Button) v;
        // The pressed button is first reset to black and turns red below only if its flag is now
        // on, so its colour shows the state after the toggle.
        button.setTextColor(Color.BLACK);
        if (fontStyle != null) {
            boolean isChecked = false;

            switch (v.getId()) {
                case R.id.btn_rich_edit_text_activity_b:
                    // The chained assignment flips the flag and copies the new value into
                    // isChecked. If isBold was false it becomes true, the text turns bold and the
                    // button red; a second press sets both back to false and leaves the button
                    // black.
                    isChecked = fontStyle.isBold = !fontStyle.isBold;
                    ret_rich_edit_text_activity.setBold(fontStyle.isBold);
                    break;
                case R.id.btn_rich_edit_text_activity_i:
                    isChecked = fontStyle.isItalic = !fontStyle.isItalic;
                    ret_rich_edit_text_activity.setItalic(fontStyle.isItalic);
                    break;
                case R.id.btn_rich_edit_text_activity_u:
                    isChecked = fontStyle.isUnderline = !fontStyle.isUnderline;
                    ret_rich_edit_text_activity.setUnderline(fontStyle.isUnderline);
                    break;
                case R.id.btn_rich_edit_text_activity_s:
                    isChecked = fontStyle.isStreak = !fontStyle.isStreak;
                    ret_rich_edit_text_activity.setStreak(fontStyle.isStreak);
                    break;
            }
            if (isChecked) {
                button.setTextColor(Color.RED);
            }
        }
    }

    private void showSelectColorDialog() {
        final Dialog dialog = new Dialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_select_color, null);

        ((ColorPickerView) view.findViewById(R.id.colorPickerView))
                .setColorListener(new ColorListener() {
                    @Override
                    public void onColorSelected(int color, boolean fromUser) {
                        // Fires as the user moves the picker. It only records the colour; nothing
                        // is applied until Sure or Default is pressed.
                        selectColor = color;
                    }
                });
        BrightnessSlideBar bs = (BrightnessSlideBar) view.findViewById(R.id.brightnessSlide);
        AlphaSlideBar ab = (AlphaSlideBar) view.findViewById(R.id.alphaSlideBar);

        Button btCancel = (Button) view.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without applying; selectColor still holds whatever the picker last
                // reported.
                dialog.dismiss();
            }
        });
        Button btDefault = (Button) view.findViewById(R.id.btDefault);
        btDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the stored colour to transparent and applies it to the editor before
                // closing.
                selectColor = Color.TRANSPARENT;
                ret_rich_edit_text_activity.setFontColor(selectColor);
                dialog.dismiss();
            }
        });
        Button btSure = (Button) view.findViewById(R.id.btSure);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ret_rich_edit_text_activity.setFontColor(selectColor);
                dialog.dismiss();
            }
        });
        // Attaching the sliders lets alpha and brightness changes feed into the colour the picker
        // reports to the listener.
        ColorPickerView colorPickerView = (ColorPickerView) view.findViewById(R.id.colorPickerView);
        colorPickerView.attachAlphaSlider(ab);
        colorPickerView.attachBrightnessSlider(bs);
        dialog.setContentView(view);
        dialog.show();
    }

    private void initFontOptionsPicker() {

        pvFontOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, int options4, View v) {

                // options1 is the index of the chosen entry in fontData. FontUtils turns that name
                // into a Typeface, which is kept in curTypeFace and applied to the editor.
                curTypeFace = FontUtils.getTypeFace(RichEditTextActivity.this, fontData.get(options1));
                ret_rich_edit_text_activity.setTypeface(curTypeFace);
            }
        }).isDialog(true).build();
        pvFontOptions.setPicker(fontData);
    }

    private void getFontData() {
        // Copies every name from the string array into the list, preserving its order so picker
        // positions match array positions.
        Collections.addAll(fontData, font);
    }

}
