/*
 * Edits the border settings (on/off, frame type, height, stunt and speed) of the program partition
 * currently selected in EditingProgramsActivity. init reads the partition type string from the
 * activity's current DragScaleView, loads the matching entity by its database id and copies its
 * five border values into fields; data then shows those values in the rows and wires the on/off
 * switch. Tapping a row opens BordersPopup or TextSpeedPopup, and confirming calls a setter that
 * updates the cached field, the row label and the loaded entity. For enable, type and height the
 * setter also detaches the content view and re-attaches it with the entity. Text and dazzle
 * partitions additionally redraw their bitmap preview, and text units are written through
 * BxTextUnitDB. Values are stored zero-based and shown plus one.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.popup.BordersPopup;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.utils.BitmapUtils;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.util.List;

/*** 编辑边框窗口
 */
public class EditingFrameFragment extends MyBaseFragment {


    @BindView(R.id.editing_frame_fragment_borders_enable)
    ProgramItemSwitchView editing_frame_fragment_borders_enable;
    @BindView(R.id.editing_frame_fragment_borders_type)
    ProgramItemNormalView editing_frame_fragment_borders_type;
    @BindView(R.id.editing_frame_fragment_borders_height)
    ProgramItemNormalView editing_frame_fragment_borders_height;
    @BindView(R.id.editing_frame_fragment_borders_stunt)
    ProgramItemNormalView editing_frame_fragment_borders_stunt;
    @BindView(R.id.editing_frame_fragment_borders_speed)
    ProgramItemNormalView editing_frame_fragment_borders_speed;

    /**
     * The partition view being edited, taken from the activity in init. The enable, type and
     * height setters detach its content view and re-attach it together with the updated entity.
     */
    private DragScaleView curView;

    /**
     * init loads only the entity that matches the partition type, and the others stay null. Each
     * setter's switch must therefore use the same type strings as init to reach the loaded entity.
     */
    private BxVideo curUnit;
    private BxPicture curPicUnit;
    private BxText mSelectedText;
    /**
     * Set only for text partitions, from the first BxTextUnit found for the text id. click checks
     * whether it is non-null to decide whether to redraw the text preview.
     */
    private BxTextUnit mSelectedTextUnit;
    private BxDazzle mSelectedDazzle;
    private BxCount mSelectedCount;
    private BxLunar mSelectedLunar;
    private BxDial mSelectedDial;
    private BxWeather mSelectedWeather;
    private BxClock mSelectedClock;
    private BxTemp mSelectedTemp;
    private BxHumidity mSelectedHumidity;
    /**
     * Cached copies of the entity's border values. Type, height, stunt and speed are zero-based
     * indexes, and the rows show height and speed plus one, so a stored height of 3 appears as 4.
     */
    private boolean enableBorders;
    private int bordersType;
    private int bordersHeight;
    private int bordersStunt;
    private int bordersSpeed;
    /**
     * Labels from R.array.bordersStunt, indexed by bordersStunt. The array is filled in initdata,
     * so setBordersStunt relies on initdata having run first.
     */
    private String[] speed;

    @Override
    protected int getContentView() {
        return R.layout.editing_frame_fragment;
    }

    /**
     * The fragment must be attached to an EditingProgramsActivity, otherwise this cast throws
     * ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return (EditingProgramsActivity) mActivity;
    }


    @Override
    protected void init() {
        // The partition type string read here selects both the database and the entity. A type
        // that matches no case leaves every entity null and the border fields at false and 0.
        curView = getAttachedActivity().getCurrentView();
        Log.i(TAG, "init: " + getAttachedActivity().getCurrentView().getPartitionType());
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "picture":
                // Each case reads the entity by the view's database id and copies the same five
                // border values. The lookup is expected to return a non-null entity, because its
                // getters are called at once.
                curPicUnit = BxPictureDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = curPicUnit.getEnableBorders();
                bordersType = curPicUnit.getBordersType();
                bordersHeight = curPicUnit.getBordersHeight();
                bordersStunt = curPicUnit.getBordersStunt();
                bordersSpeed = curPicUnit.getBordersSpeed();
                break;
            case "text":
                mSelectedText = BxTextDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                // A text partition reads its BxText and the BxTextUnit that belongs to it (textId).
                mSelectedTextUnit = BxTextUnitDB.getInstance(mContext).getByTextIdNone(curView.getDataBaseId()).get(0);
                // get(0) above requires at least one unit for this text. The border values shown
                // still come from the BxText, not from the unit.
                enableBorders = mSelectedText.getEnableBorders();
                bordersType = mSelectedText.getBordersType();
                bordersHeight = mSelectedText.getBordersHeight();
                bordersStunt = mSelectedText.getBordersStunt();
                bordersSpeed = mSelectedText.getBordersSpeed();
                break;
            case "video":
                curUnit = BxVideoDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = curUnit.getEnableBorders();
                bordersType = curUnit.getBordersType();
                bordersHeight = curUnit.getBordersHeight();
                bordersStunt = curUnit.getBordersStunt();
                bordersSpeed = curUnit.getBordersSpeed();
                break;
            case "clock":
                mSelectedClock = BxClockDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedClock.getEnableBorders();
                bordersType = mSelectedClock.getBordersType();
                bordersHeight = mSelectedClock.getBordersHeight();
                bordersStunt = mSelectedClock.getBordersStunt();
                bordersSpeed = mSelectedClock.getBordersSpeed();
                break;
            case "weather":
                mSelectedWeather = BxWeatherDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedWeather.getEnableBorders();
                bordersType = mSelectedWeather.getBordersType();
                bordersHeight = mSelectedWeather.getBordersHeight();
                bordersStunt = mSelectedWeather.getBordersStunt();
                bordersSpeed = mSelectedWeather.getBordersSpeed();
                break;
            case "lunar":
                mSelectedLunar = BxLunarDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedLunar.getEnableBorders();
                bordersType = mSelectedLunar.getBordersType();
                bordersHeight = mSelectedLunar.getBordersHeight();
                bordersStunt = mSelectedLunar.getBordersStunt();
                bordersSpeed = mSelectedLunar.getBordersSpeed();
                break;
            case "dial":
                mSelectedDial = BxDialDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedDial.getEnableBorders();
                bordersType = mSelectedDial.getBordersType();
                bordersHeight = mSelectedDial.getBordersHeight();
                bordersStunt = mSelectedDial.getBordersStunt();
                bordersSpeed = mSelectedDial.getBordersSpeed();
                break;
            case "count":
                mSelectedCount = BxCountDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedCount.getEnableBorders();
                bordersType = mSelectedCount.getBordersType();
                bordersHeight = mSelectedCount.getBordersHeight();
                bordersStunt = mSelectedCount.getBordersStunt();
                bordersSpeed = mSelectedCount.getBordersSpeed();
                break;
            case "dazzle":
                mSelectedDazzle = BxDazzleDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedDazzle.getEnableBorders();
                bordersType = mSelectedDazzle.getBordersType();
                // For dazzle the stored height is not taken as is. It is derived from the type (3
                // for types 0 to 13, 7 above) and written back to BxDazzleDB immediately. For
                // example, type 20 gives height 7, which the row shows as 8.
                if (0 <= bordersType && bordersType <= 13) {//整框边框高度只有4
                    bordersHeight = 3;
                } else {
                    bordersHeight = 7;
                }
                mSelectedDazzle.setBordersHeight(bordersHeight);
                BxDazzleDB.getInstance(mContext)
                        .updateEntity(mSelectedDazzle);
                bordersStunt = mSelectedDazzle.getBordersStunt();
                bordersSpeed = mSelectedDazzle.getBordersSpeed();
                break;
            case "humidity":
                mSelectedHumidity = BxHumidityDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedHumidity.getEnableBorders();
                bordersType = mSelectedHumidity.getBordersType();
                bordersHeight = mSelectedHumidity.getBordersHeight();
                bordersStunt = mSelectedHumidity.getBordersStunt();
                bordersSpeed = mSelectedHumidity.getBordersSpeed();
                break;
            case "temp":
                mSelectedTemp = BxTempDB.getInstance(mContext).getEntity(curView.getDataBaseId());
                enableBorders = mSelectedTemp.getEnableBorders();
                bordersType = mSelectedTemp.getBordersType();
                bordersHeight = mSelectedTemp.getBordersHeight();
                bordersStunt = mSelectedTemp.getBordersStunt();
                bordersSpeed = mSelectedTemp.getBordersSpeed();
                break;
        }
    }

    @Override
    protected void data() {
        // The starting values are written to the rows before the switch listener is attached, so
        // the listener is not yet in place while the initial state is set.
        initdata();

        //边框
        editing_frame_fragment_borders_enable.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A toggle goes straight to the entity and the preview, without the confirm step
                // the popup rows have.
                setEnableBorders(isChecked);
            }
        });
    }


    @Override
    @OnClick({R.id.editing_frame_fragment_borders_height,
            R.id.editing_frame_fragment_borders_type,
            R.id.editing_frame_fragment_borders_stunt,
            R.id.editing_frame_fragment_borders_speed,
    })
    protected void click(View view) {
        // Height, stunt and speed share the TextSpeedPopup path in borders, selected by a string
        // key. Type uses its own BordersPopup because picking a type also resets the height.
        switch (view.getId()) {
            case R.id.editing_frame_fragment_borders_height://高度
                // The type popup and init always set types above 13 to height 7, so for those
                // types the height row does nothing.
                if (bordersType > 13) {
                    return;
                }
                borders("bordersHeight", bordersHeight, mContext.getResources().getString(R.string.editing_frame_fragment_borders_height));
                break;

            case R.id.editing_frame_fragment_borders_type://类型
                // The popup opens with the current type preselected. Nothing changes until its
                // confirm button is pressed.
                BordersPopup popup = new BordersPopup(mContext, mContext.getResources().getString(R.string.editing_frame_fragment_borders_type), bordersType);
                //下拉框点击确认
                popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(mView -> {
                            // The order matters. setBordersType draws the type preview with the
                            // old height; then the height is derived from the new type, and
                            // setBordersHeight draws the preview again and stores the height. For
                            // example, type 5 gives height 3 (label 4) and type 14 gives height 7
                            // (label 8).
                            setBordersType(popup.getClickPosition());
                            if (0 <= bordersType && bordersType <= 13) {//整框边框高度只有4
                                bordersHeight = 3;

                                editing_frame_fragment_borders_height.setContent(String.valueOf(4));
                            } else {
                                bordersHeight = 7;
                                editing_frame_fragment_borders_height.setContent(String.valueOf(8));
                            }
                            setBordersHeight(bordersHeight);
                            popup.dismiss();
                            // mSelectedTextUnit is non-null only for text partitions, so only they
                            // redraw here, after setBordersHeight has already refreshed the text
                            // image once.
                            if (mSelectedTextUnit != null) refreshTextImage();
                        }
                );
                popup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
                popup.showPopupWindow();
                break;
            case R.id.editing_frame_fragment_borders_stunt://特技
                borders("bordersStunt", bordersStunt, mContext.getResources().getString(R.string.editing_frame_fragment_borders_stunt));
                break;
            case R.id.editing_frame_fragment_borders_speed://速度
                borders("bordersSpeed", bordersSpeed, mContext.getResources().getString(R.string.editing_frame_fragment_borders_speed));
                break;
        }
    }

    /**
     * Opens TextSpeedPopup with the key and the current index. On confirm, the chosen index goes
     * to the setter that matches the key; a key outside the three cases only closes the popup.
     */
    private void borders(String type, int poistion, String title) {
        TextSpeedPopup sendPopup = new TextSpeedPopup(type, poistion, mContext, title);
        //下拉框点击确认
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                                                                                       @Override
                                                                                       public void onClick(View mView) {
                                                                                           // The index the user picked, zero-based like the
                                                                                           // cached fields it replaces.
                                                                                           int clickPoition = sendPopup.getClickPoition();
                                                                                           switch (type) {
                                                                                               case "bordersHeight":
                                                                                                   setBordersHeight(clickPoition);
                                                                                                   break;
                                                                                               case "bordersStunt":
                                                                                                   setBordersStunt(clickPoition);
                                                                                                   break;
                                                                                               case "bordersSpeed":
                                                                                                   setBordersSpeed(clickPoition);
                                                                                                   break;
                                                                                           }
                                                                                           sendPopup.dismiss();
                                                                                       }
                                                                                   }
        );
        // A touch outside closes the popup without calling any setter, because changes happen only
        // in the confirm listener.
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.showPopupWindow();
    }


    private void initdata() {
        // The type row's background is the frame image loaded from the assets for the type and the
        // one-based height. For example, type 2 with stored height 3 is drawn with height 4.
        editing_frame_fragment_borders_enable.setCheckable(enableBorders);

        editing_frame_fragment_borders_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset(mContext, bordersType, bordersHeight + 1)));
        editing_frame_fragment_borders_height.setContent(String.valueOf((bordersHeight + 1)));
        // The label array is loaded here before its first use. bordersStunt must be a valid index
        // into it, or the lookup throws ArrayIndexOutOfBoundsException.
        speed = mContext.getResources().getStringArray(R.array.bordersStunt);
        editing_frame_fragment_borders_stunt.setContent(speed[bordersStunt]);
        editing_frame_fragment_borders_speed.setContent(String.valueOf(bordersSpeed + 1));


    }

    private void setEnableBorders(boolean enableBorders) {
        // The content view is captured before removeContent so the same view can be re-attached,
        // together with the updated entity, in each case below.
        View content = curView.getContent();
        curView.removeContent();
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "video":
                curUnit.setEnableBorders(enableBorders);
                curView.setContent(content, curUnit);
                break;
            case "picture":
                curPicUnit.setEnableBorders(enableBorders);
                curView.setContent(content, curPicUnit);
                break;
            case "text":
                mSelectedText.setEnableBorders(enableBorders);
                // For text the flag goes on both the BxText and its BxTextUnit. refreshTextImage
                // then writes the unit to BxTextUnitDB and redraws the preview from it.
                mSelectedTextUnit.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedText);
                refreshTextImage();
                break;
            case "dazzle":
                mSelectedDazzle.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedDazzle);
                // The dazzle preview is drawn from the in-memory entity, so the new flag shows
                // without a database write.
                refreshDazzleImage();
                break;
            case "count":
                mSelectedCount.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedCount);
                break;
            case "dial":
                mSelectedDial.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedDial);
                break;
            case "humidity":
                mSelectedHumidity.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedHumidity);
                break;
            case "lunar":
                mSelectedLunar.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedLunar);
                break;
            case "temp":
                mSelectedTemp.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedTemp);
                break;
            case "weather":
                mSelectedWeather.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedWeather);
                break;
            case "clock":
                mSelectedClock.setEnableBorders(enableBorders);
                curView.setContent(content, mSelectedClock);
                break;
        }
    }


    /**
     * Applies the chosen frame type to the preview and to the entity. The preview uses the current
     * bordersHeight, which the type popup changes only after this call; setBordersHeight then
     * draws the preview again with the new height.
     */
    private void setBordersType(int mClickPosition) {
        bordersType = mClickPosition;

        editing_frame_fragment_borders_type.setBackground(new BitmapDrawable(getResources(),BitmapUtils.getFrameImageFromAsset(mContext, bordersType, bordersHeight + 1 )));
        View content = curView.getContent();
        curView.removeContent();
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "video":
                curUnit.setBordersType(bordersType);
                curView.setContent(content, curUnit);
                break;
            case "picture":
                curPicUnit.setBordersType(bordersType);
                curView.setContent(content, curPicUnit);
                break;
            case "text":
                // For text only the BxText receives the type here. The type popup then calls
                // setBordersHeight and refreshTextImage, which update the unit and redraw.
                mSelectedText.setBordersType(bordersType);
                curView.setContent(content, mSelectedText);
                break;
            case "dazzle":
                mSelectedDazzle.setBordersType(bordersType);
                curView.setContent(content, mSelectedDazzle);
                break;
            case "count":
                mSelectedCount.setBordersType(bordersType);
                curView.setContent(content, mSelectedCount);
                break;
            case "dial":
                mSelectedDial.setBordersType(bordersType);
                curView.setContent(content, mSelectedDial);
                break;
            case "humidity":
                mSelectedHumidity.setBordersType(bordersType);
                curView.setContent(content, mSelectedHumidity);
                break;
            case "lunar":
                mSelectedLunar.setBordersType(bordersType);
                curView.setContent(content, mSelectedLunar);
                break;
            case "temp":
                mSelectedTemp.setBordersType(bordersType);
                curView.setContent(content, mSelectedTemp);
                break;
            case "weather":
                mSelectedWeather.setBordersType(bordersType);
                curView.setContent(content, mSelectedWeather);
                break;
            case "clock":
                mSelectedClock.setBordersType(bordersType);
                curView.setContent(content, mSelectedClock);
                break;
        }
    }

    private void setBordersHeight(int Height) {
        View content = curView.getContent();
        curView.removeContent();
        // The field changes after the content is detached but before the label and the frame
        // preview, both of which use the new value. For example, a height of 7 shows "8" and the
        // preview is drawn with 8.
        bordersHeight = Height;
        editing_frame_fragment_borders_height.setContent(String.valueOf((bordersHeight + 1)));
        editing_frame_fragment_borders_type.setBackground(new BitmapDrawable(getResources(),BitmapUtils.getFrameImageFromAsset(mContext, bordersType, bordersHeight + 1 )));
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "video":
                curUnit.setBordersHeight(bordersHeight);
                curView.setContent(content, curUnit);
                break;
            case "picture":
                curPicUnit.setBordersHeight(bordersHeight);
                curView.setContent(content, curPicUnit);
                break;
            case "text":
                mSelectedText.setBordersHeight(bordersHeight);
                // Text keeps the height on the BxText and on the cached unit. refreshTextImage
                // writes that unit and redraws; setBorderHeight then reads the first unit from the
                // database again and writes the same height to it.
                mSelectedTextUnit.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedText);
                refreshTextImage();
                setBorderHeight(bordersHeight);//设置数据库的边框高度
                break;
            case "dazzle":
                mSelectedDazzle.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedDazzle);
                refreshDazzleImage();
                break;
            case "count":
                mSelectedCount.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedCount);
                break;
            case "dial":
                mSelectedDial.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedDial);
                break;
            case "humidity":
                mSelectedHumidity.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedHumidity);
                break;
            case "lunar":
                mSelectedLunar.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedLunar);
                break;
            case "temp":
                mSelectedTemp.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedTemp);
                break;
            case "weather":
                mSelectedWeather.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedWeather);
                break;
            case "clock":
                mSelectedClock.setBordersHeight(bordersHeight);
                curView.setContent(content, mSelectedClock);
                break;
        }
    }

    private void setBordersStunt(int mtunt) {
        // Unlike type and height, stunt and speed change only the label and the entity. The
        // content view is not detached and no preview is redrawn.
        bordersStunt = mtunt;
        editing_frame_fragment_borders_stunt.setContent(speed[bordersStunt]);
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "video":
                curUnit.setBordersStunt(mtunt);
                break;
            case "picture":
                curPicUnit.setBordersStunt(mtunt);
                break;
            case "text":
                mSelectedText.setBordersStunt(mtunt);
                break;
            case "dazzle":
                mSelectedDazzle.setBordersStunt(mtunt);
                break;
            case "count":
                mSelectedCount.setBordersStunt(mtunt);
                break;
            case "dial":
                mSelectedDial.setBordersStunt(mtunt);
                break;
            case "humidity":
                mSelectedHumidity.setBordersStunt(mtunt);
                break;
            case "lunar":
                mSelectedLunar.setBordersStunt(mtunt);
                break;
            case "temp":
                mSelectedTemp.setBordersStunt(mtunt);
                break;
            case "weather":
                mSelectedWeather.setBordersStunt(mtunt);
                break;
            case "clock":
                mSelectedClock.setBordersStunt(mtunt);
                break;
        }
    }

    private void setBordersSpeed(int bordersSpeed) {
        this.bordersSpeed = bordersSpeed;
        // The parameter shadows the field, so the assignment above needs this.bordersSpeed. The
        // label and the entity use the parameter, which holds the same value.
        editing_frame_fragment_borders_speed.setContent(String.valueOf((bordersSpeed + 1)));
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "video":
                curUnit.setBordersSpeed(bordersSpeed);
                break;
            case "picture":
                curPicUnit.setBordersSpeed(bordersSpeed);
                break;
            case "text":
                mSelectedText.setBordersSpeed(bordersSpeed);
                break;
            case "dazzle":
                mSelectedDazzle.setBordersSpeed(bordersSpeed);
                break;
            case "count":
                mSelectedCount.setBordersSpeed(bordersSpeed);
                break;
            case "dial":
                mSelectedDial.setBordersSpeed(bordersSpeed);
                break;
            case "humidity":
                mSelectedHumidity.setBordersSpeed(bordersSpeed);
                break;
            case "lunar":
                mSelectedLunar.setBordersSpeed(bordersSpeed);
                break;
            case "temp":
                mSelectedTemp.setBordersSpeed(bordersSpeed);
                break;
            case "weather":
                mSelectedWeather.setBordersSpeed(bordersSpeed);
                break;
            case "clock":
                mSelectedClock.setBordersSpeed(bordersSpeed);
                break;
        }
    }

    private void refreshTextImage() {
        // The cached unit is written first so the units read back below carry the latest border
        // settings.
        BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedTextUnit);
        BxText mText = BxTextDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        List<BxTextUnit> textUnitList;
        // Text partitions look up units by text id, and any other type looks up by unit id. Either
        // way the first unit is used, and an empty list leaves the preview unchanged.
        if ("text".equals(curView.getPartitionType())) {
            textUnitList = BxTextUnitDB.getInstance(mContext).getByTextIdNone(curView.getDataBaseId());
        } else {
            textUnitList = BxTextUnitDB.getInstance(mContext).getSingleById(curView.getDataBaseId());
        }
        if (textUnitList.size() != 0) {
            BxTextUnit textUnit = textUnitList.get(0);
            // The bitmap is sized from the BxText's width and height and set on the content view.
            // That view must be an ImageView, or the cast throws ClassCastException.
            Bitmap textBitmap = ProgramTextUtils.getDisplayText(mContext, textUnit, mText.getWidth(), mText.getHeight(), true);
            ((ImageView) curView.getContent()).setImageBitmap(textBitmap);
        }
    }

               /*设置数据库得边框高度*/
    private void setBorderHeight(int clickPoition) {
        // Uses the same lookup as refreshTextImage and writes the height to the first unit found.
        // With no units, nothing is written.
        List<BxTextUnit> textUnitList;
        if ("text".equals(curView.getPartitionType())) {
            textUnitList = BxTextUnitDB.getInstance(mContext).getByTextIdNone(curView.getDataBaseId());
        } else {
            textUnitList = BxTextUnitDB.getInstance(mContext).getSingleById(curView.getDataBaseId());
        }
        if (textUnitList.size() != 0) {
            BxTextUnit textUnit = textUnitList.get(0);

            textUnit.setBordersHeight(clickPoition);

            BxTextUnitDB.getInstance(mContext).updateEntity(textUnit);
        }

    }

    /**
     * Renders the dazzle from the in-memory mSelectedDazzle, using
     * the card type held by BxCurProgramInfo. The content view must be an ImageView.
     */
    private void refreshDazzleImage() {
        BxDazzle mDazzle = mSelectedDazzle;

        // Drawn at the dazzle's own width and height. setEnableBorders and setBordersHeight call
        // this after changing the entity, so the preview shows the new flag or height.
        Bitmap textBitmap = ProgramTextUtils.getDisplayDazzle(mContext, mDazzle, mDazzle.getWidth(), mDazzle.getHeight(), BxCurProgramInfo.getInstance().cardType);
        ((ImageView) curView.getContent()).setImageBitmap(textBitmap);
    }
}
