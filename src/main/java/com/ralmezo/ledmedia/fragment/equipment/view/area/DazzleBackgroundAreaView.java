/*
 * Builds the settings panel for a dazzle background area in the program editor. It loads the
 * area's BxDazzle record by the database id of the selected DragScaleView, shows each setting as
 * the label of a list entry, and lets the user change settings through popups. Each confirmed
 * change is written into the entity, saved with BxDazzleDB.updateEntity and then pushed to the
 * area preview with curView.setContent. Settings are stored as strings holding zero-based indexes
 * into string arrays, so the parsed value must be a valid position in its array. The display
 * effect also decides the texture image and which direction list applies, and it sets the shared
 * ConstConfig.IS_COLORFUL_BORDER flag.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.config.ConstConfig;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.popup.TextuerPopup;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.utils.BitmapUtils;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView2;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

/**
 * The six clickable rows are routed to click(View); the launch switch is handled only through the
 * checked listener set in init().
 */
public class DazzleBackgroundAreaView extends MyBaseView {
    @BindView(R.id.pisv_animation_launch_background)
    ProgramItemSwitchView pisv_animation_launch_background;
    @BindView(R.id.picv_animation_texture_type)
    ProgramItemNormalView2 picv_animation_texture_type;
    @BindView(R.id.pinv_animation_texture_size)
    ProgramItemNormalView pinv_animation_texture_size;
    @BindView(R.id.pinv_animation_texture_density)
    ProgramItemNormalView pinv_animation_texture_density;
    @BindView(R.id.pinv_animation_display_effects)
    ProgramItemNormalView pinv_animation_display_effects;
    @BindView(R.id.pinv_animation_running_speed)
    ProgramItemNormalView pinv_animation_running_speed;
    @BindView(R.id.pinv_animation_moving_direction)
    ProgramItemNormalView pinv_animation_moving_direction;
    /**
     * Shared label list "1" to "10", used for size, density and running speed. A stored index i
     * shows as i+1, so stored "0" shows "1". With exactly ten entries, a stored index above 9 has
     * no label.
     */
    private String[] texture_size=new String[10];
    /**
     * The one record being edited; every handler changes this same instance and then saves it.
     */
    private BxDazzle mSelectedDazzle;
    private String[] display_effects;
    /**
     * Swapped at runtime: moving_direction2 when the display effect index is 7, moving_direction
     * otherwise. A stored direction index is always read against whichever list is current.
     */
    private String[] moving_direction;
    private String deviceType;

    /**
     * curView and editingProgramsActivity are set before initView() because init() reads both to
     * load the entity and the card type.
     */
    public DazzleBackgroundAreaView(Context context, DragScaleView curView, EditingProgramsActivity editingProgramsActivity) {
        super(context);
        this.curView=curView;
        this.editingProgramsActivity=editingProgramsActivity;
        initView();
    }

    private DragScaleView curView;
    private EditingProgramsActivity editingProgramsActivity;
    /**
     * Every settings row except the launch switch follows the switch state, so turning it off
     * leaves only the switch visible.
     */
    private void showHide(boolean isVisible) {
        picv_animation_texture_type.setVisibility(isVisible? View.VISIBLE:View.GONE);
        pinv_animation_texture_size.setVisibility(isVisible? View.VISIBLE:View.GONE);
        pinv_animation_texture_density.setVisibility(isVisible? View.VISIBLE:View.GONE);
        pinv_animation_display_effects.setVisibility(isVisible? View.VISIBLE:View.GONE);
        pinv_animation_running_speed.setVisibility(isVisible? View.VISIBLE:View.GONE);
        pinv_animation_moving_direction.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dazzle_background;
    }

    @Override
    protected void init() {
        // The entity is loaded first because everything below in init() reads from it.
        mSelectedDazzle = BxDazzleDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        for (int i=0;i<texture_size.length;i++){//初始化下拉选项值
            texture_size[i]=String.valueOf((i+1));
        }
        display_effects=mContext.getResources().getStringArray(R.array.display_effects);
        // Effect index 7 selects the second direction list; for example, stored effect "7" with
        // direction "0" is labelled from the first entry of moving_direction2.
        if (Integer.parseInt(mSelectedDazzle.getDisplayEffectss())!=7){
            moving_direction=mContext.getResources().getStringArray(R.array.moving_direction);
            ConstConfig.IS_COLORFUL_BORDER=false;
        }else {
            moving_direction=mContext.getResources().getStringArray(R.array.moving_direction2);
            ConstConfig.IS_COLORFUL_BORDER=true;  //彩色边框方向设置有所不同
        }

        // initData runs only after both label arrays are filled, since it indexes into them.
        initData();
        pisv_animation_launch_background.setCheckable(mSelectedDazzle.getLaunchBackground());
        deviceType=editingProgramsActivity.getCurProgram().cardType;
        // Toggling saves the flag and at once shows or hides the dependent rows.
        pisv_animation_launch_background.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            setLaunchBackground(isChecked);
            showHide(isChecked);
        });
    }

    private void initData() {
        if (mSelectedDazzle!=null){
            showHide(mSelectedDazzle.getLaunchBackground());
            // The stored texture image is set first; further down it may be replaced by the fixed
            // image for the first three effects.
            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, Integer.parseInt(mSelectedDazzle.getTextureType()))));
            // Stored strings are parsed to array positions; for example, a texture size of "4"
            // shows label "5".
            pinv_animation_texture_size.setContent(texture_size[Integer.parseInt(mSelectedDazzle.getTextureSize())]);
            pinv_animation_texture_density.setContent(texture_size[Integer.parseInt(mSelectedDazzle.getTextureDensity())]);
            pinv_animation_display_effects.setContent(display_effects[Integer.parseInt(mSelectedDazzle.getDisplayEffectss())]);
            pinv_animation_running_speed.setContent(texture_size[Integer.parseInt(mSelectedDazzle.getRunningSpeed())]);
            pinv_animation_moving_direction.setContent(moving_direction[Integer.parseInt(mSelectedDazzle.getMovingDirection())]);
            //前三种显示特效使用固定的纹理图片
            if (pinv_animation_display_effects.getTextContent().equals(display_effects[0])){
                // Effects 0, 1 and 2 map to texture images 2, 5 and 4. The match is made on the
                // row's displayed text, so it depends on the display-effect row having just been
                // filled.
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 2)));
            }else if (pinv_animation_display_effects.getTextContent().equals(display_effects[1])){
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 5)));
            }else if (pinv_animation_display_effects.getTextContent().equals(display_effects[2])){
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 4)));
            }else {
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, Integer.parseInt(mSelectedDazzle.getTextureType()))));
            }

        }
    }

    @OnClick({R.id.picv_animation_texture_type, R.id.pinv_animation_texture_size, R.id.pinv_animation_texture_density, R.id.pinv_animation_display_effects, R.id.pinv_animation_running_speed,R.id.pinv_animation_moving_direction})
    @Override
    protected void click(View v) {
        switch (v.getId()){
            case R.id.picv_animation_texture_type://纹理类型
                // The texture picker opens only when the current effect is not one of the first
                // three, whose texture is fixed; otherwise the tap does nothing.
                if (!pinv_animation_display_effects.getTextContent().equals(display_effects[0])
                        &&!pinv_animation_display_effects.getTextContent().equals(display_effects[1])
                        &&!pinv_animation_display_effects.getTextContent().equals(display_effects[2]) ) {
                    // The popup starts at the stored texture index, and its confirm button is
                    // looked up inside the popup and wired here.
                    final TextuerPopup textuerPopup=new TextuerPopup(mContext, mContext.getResources().getString(R.string.texture_type),Integer.parseInt(mSelectedDazzle.getTextureType()));
                    textuerPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is saved at once, then the area preview is redrawn
                            // from the updated entity.
                            mSelectedDazzle.setTextureType(String.valueOf(textuerPopup.getClickPosition()));
                            BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                            curView.setContent(curView.getContent(),mSelectedDazzle);
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, textuerPopup.getClickPosition())));
                            textuerPopup.dismiss();
                        }
                    });
                    textuerPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
                    textuerPopup.showPopupWindow();
                }
                break;
            case R.id.pinv_animation_texture_size://纹理大小
                // The remaining rows share one index-list popup; the string key picks both the
                // popup title and the entity field to edit.
                setType("animationTextureSize");
                break;
            case R.id.pinv_animation_texture_density://纹理密度
                setType("animationTextureDensity");
                break;
            case R.id.pinv_animation_display_effects://显示特效
                setType("animationDisplayEffects");
                break;
            case R.id.pinv_animation_running_speed://运行速度
                setType("animationRunningSpeed");
                break;
            case R.id.pinv_animation_moving_direction://运动方向
                setType("animationMovingDirection");
                break;
        }
    }

    /**
     * Reads the current index for the given key and opens a TextSpeedPopup at that position. On
     * confirm, it writes the picked index into the matching row and entity, then saves and redraws
     * once for every case. An unknown key leaves an empty title and position 0.
     */
    private void setType(String type){
        int clickPoition=0;
        String des="";
        switch (type) {
            case "animationRunningSpeed":
                des = mContext.getResources().getString(R.string.running_speed);
                clickPoition = Integer.parseInt(mSelectedDazzle.getRunningSpeed());
                break;
            case "animationTextureDensity":
                des = mContext.getString(R.string.texture_density);
                clickPoition = Integer.parseInt(mSelectedDazzle.getTextureDensity());
                break;
            case "animationDisplayEffects":
                clickPoition = Integer.parseInt(mSelectedDazzle.getDisplayEffectss());
                // Unlike the other titles, this one is a literal string rather than a string
                // resource.
                des = "显示特效";
                break;
            case "animationMovingDirection":
                des = mContext.getResources().getString(R.string.Direction);
                clickPoition = Integer.parseInt(mSelectedDazzle.getMovingDirection());
                break;
            case "animationTextureSize":
                des = mContext.getResources().getString(R.string.texture_size);
                clickPoition = Integer.parseInt(mSelectedDazzle.getTextureSize());
                break;
        }
        final TextSpeedPopup textSpeedPopup = new TextSpeedPopup(type,clickPoition,mContext, des);
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index chosen in the popup; it shadows the outer starting position.
                int clickPoition = textSpeedPopup.getClickPoition();
                switch (type) {
                    case "animationRunningSpeed":
                        pinv_animation_running_speed.setContent(texture_size[clickPoition]);
                        mSelectedDazzle.setRunningSpeed(String.valueOf(clickPoition));
                        break;
                    case "animationTextureDensity":
                        pinv_animation_texture_density.setContent(texture_size[clickPoition]);
                        mSelectedDazzle.setTextureDensity(String.valueOf(clickPoition));
                        break;
                    case "animationDisplayEffects":
                        pinv_animation_display_effects.setContent(display_effects[clickPoition]);
                        mSelectedDazzle.setDisplayEffectss(String.valueOf(clickPoition));
                        //前三种显示特效使用固定的纹理图片，同时更改纹理类型
                        if (clickPoition==0){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 2)));
                            mSelectedDazzle.setTextureType(String.valueOf(2));
                        }else if (clickPoition==1){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 5)));
                            mSelectedDazzle.setTextureType(String.valueOf(5));
                        }else if (clickPoition==2){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 4)));
                            mSelectedDazzle.setTextureType(String.valueOf(4));
                        }
                        //显示特效选择彩色边框时，运动方向跟其他选择有所不同
                        if (Integer.parseInt(mSelectedDazzle.getDisplayEffectss())!=7){
                            moving_direction=mContext.getResources().getStringArray(R.array.moving_direction);
                            pinv_animation_moving_direction.setContent(moving_direction[Integer.parseInt(mSelectedDazzle.getMovingDirection())]);
                            ConstConfig.IS_COLORFUL_BORDER=false;
                        }else {
                            moving_direction=mContext.getResources().getStringArray(R.array.moving_direction2);
                            pinv_animation_moving_direction.setContent(moving_direction[0]);
                            mSelectedDazzle.setMovingDirection(String.valueOf(0));
                            ConstConfig.IS_COLORFUL_BORDER=true;  //彩色边框方向设置有所不同
                        }
                        break;
                    case "animationMovingDirection":
                        pinv_animation_moving_direction.setContent(moving_direction[clickPoition]);
                        mSelectedDazzle.setMovingDirection(String.valueOf(clickPoition));
                        break;
                    case "animationTextureSize":
                        pinv_animation_texture_size.setContent(texture_size[clickPoition]);
                        mSelectedDazzle.setTextureSize(String.valueOf(clickPoition));
                        break;
                }
                // Runs for every key after the switch, so each confirmed choice is saved and then
                // redrawn from the updated entity.
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                curView.setContent(curView.getContent(),mSelectedDazzle);

                // Only the confirm button reaches this handler; closing the popup by an outside
                // tap saves nothing.
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }

    /**
     * Renders the entity at the preview's current width and height with
     * ProgramTextUtils.getDisplayDazzle and puts the bitmap directly into the preview. The preview
     * content must be an ImageView, or the cast throws ClassCastException.
     */
    private void updateAnimationToUi() {
        Bitmap b = ProgramTextUtils.getDisplayDazzle(mContext,mSelectedDazzle, curView.getWidth(), curView.getHeight(),"YQ");
        ((ImageView) curView.getContent()).setImageBitmap(b);
    }
    private void setLaunchBackground(boolean isChecked) {
        // The flag is saved right away, then the area preview is redrawn.
        mSelectedDazzle.setLaunchBackground(isChecked);
        BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
        curView.setContent(curView.getContent(),mSelectedDazzle);
    }

    /**
     * Nothing is loaded here; all loading happens in init().
     */
    @Override
    protected void data() {

    }
}
