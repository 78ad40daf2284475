/*
 * Edits the animation settings of one area on the program editing screen. init() loads the
 * BxAnimation row whose id comes from the DragScaleView, builds the label arrays and fills the six
 * rows through initData(). A tap reaches click(), where texture type opens a TextuerPopup and the
 * other five rows go to setType(), which opens a TextSpeedPopup set to the stored index. Each
 * confirm writes the chosen index as a string into mSelectedAnimation, saves it through
 * BxAnimationDB and pushes it to curView, so the entity, the database row and the preview stay in
 * step. The display-effect value also picks the direction list and sets the shared
 * ConstConfig.IS_COLORFUL_BORDER flag.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.config.ConstConfig;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAnimationDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;
import com.ralmezo.ledmedia.fragment.equipment.popup.TextuerPopup;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.utils.BitmapUtils;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView2;

public class AnimationAreaView extends MyBaseView {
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
     * Direction labels, taken from one of two resource arrays depending on whether the
     * display-effect index is 7. A stored direction index is read against whichever array is
     * current.
     */
    private String[] moving_direction;
    private DragScaleView curView;
    private String deviceType;

    /**
     * Holds the labels "1" to "10", filled in init(). Texture size, texture density and running
     * speed all share it, and their stored values are 0-based indices into it: stored "0" shows
     * "1", and stored "9" shows "10".
     */
    private String[] texture_size = new String[10];

    /**
     * Effect labels from R.array.display_effects, indexed by the stored display-effect value. The
     * first three entries are also compared by text to decide when the texture is fixed.
     */
    private String[] display_effects;

    private EditingProgramsActivity editingProgramsActivity;

    //找到选中的动画
    private BxAnimation mSelectedAnimation;

    /**
     * Both references are stored before initView() is called, and init() reads curView's database
     * id and the activity's current program.
     */
    public AnimationAreaView(Context context, DragScaleView curView, EditingProgramsActivity editingProgramsActivity) {
        super(context);
        this.curView = curView;
        this.editingProgramsActivity = editingProgramsActivity;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_animation;
    }

    @Override
    protected void init() {
        // Loads the entity by the preview view's database id. The parseInt calls that follow
        // expect its fields to hold decimal integer strings.
        mSelectedAnimation = BxAnimationDB.getInstance(mContext).getEntity( curView.getDataBaseId());

        for (int i = 0; i < 10; i++) {
            texture_size[i] = String.valueOf(i+1);
        }

        display_effects = mContext.getResources().getStringArray(R.array.display_effects);

        // Effect 7 selects the second direction array and turns the global colorful-border flag
        // on. Any other effect uses the normal array and turns the flag off. setType() repeats
        // this when the effect changes.
        if (Integer.parseInt(mSelectedAnimation.getDisplayEffects()) != 7) {
            moving_direction = mContext.getResources().getStringArray(R.array.moving_direction);
            ConstConfig.IS_COLORFUL_BORDER = false;
        } else {
            moving_direction = mContext.getResources().getStringArray(R.array.moving_direction2);
            ConstConfig.IS_COLORFUL_BORDER = true;
        }

        // Runs after moving_direction has been chosen, because initData() indexes that array with
        // the stored direction.
        initData();
        // Card type of the program currently open in the hosting activity.
        deviceType = editingProgramsActivity.getCurProgram().cardType;
    }

    /**
     * One handler serves all six rows and dispatches on the view id. The five list rows differ
     * only in the type key they pass to setType(), and those keys must match the cases in
     * setType().
     */
    @OnClick({R.id.picv_animation_texture_type,R.id.pinv_animation_texture_size, R.id.pinv_animation_texture_density, R.id.pinv_animation_display_effects, R.id.pinv_animation_running_speed, R.id.pinv_animation_moving_direction})
    @Override
    protected void click(View view) {
        Log.i(TAG, "click: viewId = "+view.getId());
        switch (view.getId()) {
            case R.id.picv_animation_texture_type:
                // When the shown effect label equals one of the first three entries, the texture
                // is fixed by initData()/setType(). The tap then does nothing and no popup opens.
                if(pinv_animation_display_effects.getTextContent().equals(display_effects[0]) ||
                        pinv_animation_display_effects.getTextContent().equals(display_effects[1]) ||
                        pinv_animation_display_effects.getTextContent().equals(display_effects[2])
                ){


                }else {
                    // The popup starts at the stored texture-type index.
                    TextuerPopup textuerPopup = new TextuerPopup(mContext, mContext.getResources().getString(R.string.texture_type), Integer.parseInt(mSelectedAnimation.getTextureType()));
                    textuerPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //设置纹理类型
                            mSelectedAnimation.setTextureType(String.valueOf(textuerPopup.getClickPosition()));

                            // Shows the chosen frame image from assets and then saves the entity
                            // and re-renders curView with it. The entity is changed first, so the
                            // database and the preview both get the new value.
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, textuerPopup.getClickPosition())));
                            //更新数据库
                            BxAnimationDB.getInstance(mContext).updateEntity(mSelectedAnimation);
                            //更新至编辑界面
                            curView.setContent(curView.getContent(),mSelectedAnimation);

                            textuerPopup.dismiss();
                        }});

                    // Centered on screen. Tapping outside closes it without saving anything.
                    textuerPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
                    textuerPopup.showPopupWindow();

                }

                break;
            case R.id.pinv_animation_texture_size:
                setType("animationTextureSize");
                break;
            case R.id.pinv_animation_texture_density:
                setType("animationTextureDensity");
                break;
            case R.id.pinv_animation_display_effects:
                setType("animationDisplayEffects");
                break;
            case R.id.pinv_animation_running_speed:
                setType("animationRunningSpeed");
                break;
            case R.id.pinv_animation_moving_direction:
                setType("animationMovingDirection");
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, because all loading happens in init().
     */
    @Override
    protected void data() {

    }

    /**
     * Fills each row from the entity's stored index; for example, texture size "3" shows
     * texture_size[3] = "4". It then picks the texture swatch: the first three effects map to
     * frames 2, 5 and 4, and other effects use the stored texture type. Nothing happens when no
     * entity was found. A stored value outside its array's range throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initData(){
        if (mSelectedAnimation != null) {
            pinv_animation_texture_size.setContent(texture_size[Integer.parseInt(mSelectedAnimation.getTextureSize())]);
            pinv_animation_texture_density.setContent(texture_size[Integer.parseInt(mSelectedAnimation.getTextureDensity())]);

            pinv_animation_display_effects.setContent(display_effects[Integer.parseInt(mSelectedAnimation.getDisplayEffects())]);
            pinv_animation_running_speed.setContent(texture_size[Integer.parseInt(mSelectedAnimation.getRunningSpeed())]);
            pinv_animation_moving_direction.setContent(moving_direction[Integer.parseInt(mSelectedAnimation.getMovingDirection())]);
            if(pinv_animation_display_effects.getTextContent().equals(display_effects[0])){
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 2)));
            }else if(pinv_animation_display_effects.getTextContent().equals(display_effects[1])){
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 5)));
            }else if(pinv_animation_display_effects.getTextContent().equals(display_effects[2])){
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 4)));
            }else{
                picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, Integer.parseInt(mSelectedAnimation.getTextureType()))));
            }
        }
    }

    /**
     * Opens a list popup for the setting named by type, seeded with a title and the stored index.
     * An unrecognised type leaves the title empty and the position at 0. The confirm listener
     * switches on the same key, so the strings here, in the listener and in click() must agree.
     */
    private void setType(final String type){
        String title = "";
        int position = 0;
        switch (type) {
            case "animationTextureSize":
                title = mContext.getString(R.string.texture_size);
                position = Integer.parseInt(mSelectedAnimation.getTextureSize());
                break;
            case "animationTextureDensity":
                title = "纹理密度";
                position = Integer.parseInt(mSelectedAnimation.getTextureDensity());
                break;
            case "animationDisplayEffects":
                title = mContext.getString(R.string.display_effects);
                position = Integer.parseInt(mSelectedAnimation.getDisplayEffects());
                break;
            case "animationRunningSpeed":
                title = mContext.getResources().getString(R.string.running_speed);
                position = Integer.parseInt(mSelectedAnimation.getRunningSpeed());
                break;
            case "animationMovingDirection":
                title = mContext.getResources().getString(R.string.Direction);
                position = Integer.parseInt(mSelectedAnimation.getMovingDirection());
                break;
            default:
        }

        final TextSpeedPopup textSpeedPopup = new TextSpeedPopup(type, position, mContext, title);
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index picked in the popup serves both as the label index and, as a string,
                // as the stored value.
                int clickPoition = textSpeedPopup.getClickPoition();
                switch (type) {
                    case "animationTextureSize":
                        pinv_animation_texture_size.setContent(texture_size[clickPoition]);
                        mSelectedAnimation.setTextureSize(String.valueOf(clickPoition));
                        break;
                    case "animationTextureDensity":
                        pinv_animation_texture_density.setContent(texture_size[clickPoition]);
                        mSelectedAnimation.setTextureDensity(String.valueOf(clickPoition));
                        break;
                    case "animationDisplayEffects":
                        pinv_animation_display_effects.setContent(display_effects[clickPoition]);
                        //设置动画的显示效果
                        mSelectedAnimation.setDisplayEffects(String.valueOf(clickPoition));

                        // The first three effects force a texture type and swatch, the same as
                        // initData(): 0 gives 2, 1 gives 5 and 2 gives 4. Other effects keep the
                        // current texture type.
                        if(clickPoition == 0){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 2)));
                            mSelectedAnimation.setTextureType(String.valueOf(2));
                        }else if(clickPoition == 1){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 5)));
                            mSelectedAnimation.setTextureType(String.valueOf(5));
                        }else if(clickPoition == 2){
                            picv_animation_texture_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset3(mContext, 4)));
                            mSelectedAnimation.setTextureType(String.valueOf(4));
                        }

                        // Rebuilds the direction list for the new effect. For any effect other
                        // than 7, the stored direction is kept and relabelled from the normal
                        // array. Choosing 7 resets the direction to 0, so the stored index points
                        // at the first entry of the second array, and sets the global flag.
                        if (Integer.parseInt(mSelectedAnimation.getDisplayEffects()) != 7) {
                            moving_direction = mContext.getResources().getStringArray(R.array.moving_direction);
                            pinv_animation_moving_direction.setContent(moving_direction[Integer.parseInt(mSelectedAnimation.getMovingDirection())]);
                            ConstConfig.IS_COLORFUL_BORDER = false;
                        } else {
                            moving_direction = mContext.getResources().getStringArray(R.array.moving_direction2);
                            pinv_animation_moving_direction.setContent(moving_direction[0]);
                            mSelectedAnimation.setMovingDirection(String.valueOf(0));
                            ConstConfig.IS_COLORFUL_BORDER = true;
                        }
                        break;
                    case "animationRunningSpeed":
                        pinv_animation_running_speed.setContent(texture_size[clickPoition]);
                        mSelectedAnimation.setRunningSpeed(String.valueOf(clickPoition));
                        break;
                    case "animationMovingDirection":
                        // Uses whichever direction array the most recent effect selected.
                        pinv_animation_moving_direction.setContent(moving_direction[clickPoition]);
                        mSelectedAnimation.setMovingDirection(String.valueOf(clickPoition));
                        break;
                    default:
                        break;
                }
                //更新数据库
                BxAnimationDB.getInstance(mContext).updateEntity(mSelectedAnimation);
                //更新至编辑界面
                curView.setContent(curView.getContent(),mSelectedAnimation);
                // Runs for every type after the entity is saved and the preview refreshed.
                textSpeedPopup.dismiss();
            }
        });

        textSpeedPopup.showPopupWindow();
    }

    /**
     * Renders the animation entity as a bitmap at curView's current width and height and sets it
     * on curView's content. That content must be an ImageView, or the cast throws
     * ClassCastException.
     */
    private void updateAnimationToUi() {
        Bitmap displayAnimation = ProgramTextUtils.getDisplayAnimation(mContext, mSelectedAnimation, curView.getWidth(), curView.getHeight());
        ((ImageView) curView.getContent()).setImageBitmap(displayAnimation);
    }
}
