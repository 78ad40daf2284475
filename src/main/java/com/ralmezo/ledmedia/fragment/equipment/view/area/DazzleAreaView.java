/*
 * Edits one "dazzle" text area of a program: it loads the area's BxDazzle record and its list of
 * BxTextUnit entries, both keyed by curView.getDataBaseId(), and shows them in setting rows and in
 * a three-page ViewPager. In each dazzle setting row, a click opens a popup or dialog. On confirm,
 * the choice is written to mSelectedDazzle, saved with BxDazzleDB.updateEntity and, for most rows,
 * the preview bitmap in curView's ImageView is redrawn. For text units, a list click stores
 * curTextUnit and builds four property rows in mPropertyList. Picking a row opens an option list
 * whose click edits curTextUnit, saves it, updates the matching mPropertyList entry and returns to
 * the property page. curView must be assigned before data() runs, because loadData and initData
 * both read its database id.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.adapter.MyViewPagerAdapter;
import com.ralmezo.ledmedia.fragment.equipment.adapter.PictureEffectAdapter;
import com.ralmezo.ledmedia.fragment.equipment.adapter.PicturePropertyAdapter;
import com.ralmezo.ledmedia.fragment.equipment.adapter.TextAreaAdapter;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.AdapterModel;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.MDisplayEffects;
import com.ralmezo.ledmedia.fragment.equipment.entity.ValuePair;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.ViewPagerScroller;
import com.ralmezo.ledmedia.fragment.equipment.view.dragSortListView.DragSortListView;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig2;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor2;
import com.ralmezo.ledmedia.fragment.screen.popup.PeakAmplitudePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextTimePopup;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.ralmezo.ledmedia.view.ProgramItemEditView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends MyBaseView, from which mContext, getContentView, init, data and click come; this class
 * overrides those hooks to build the pages, load records and route row clicks.
 */
public class DazzleAreaView extends MyBaseView {
    /**
     * Page 0 holds the text unit list, page 1 the property rows and page 2 the option list. Pages
     * change through setCurrentItem calls because init consumes the pager's touch events.
     */
    @BindView(R.id.vp_editing_attribute_fragment_item)
    ViewPager viewPager;
    private View mFirst, mSecond, mThird;
    private List<View> mViewList;
    private List<String> mTitleList;
    /**
     * Canvas view for this area; its database id keys both the BxDazzle record and the text units,
     * and its content is cast to ImageView whenever a preview is drawn.
     */
    private DragScaleView curView;
    /**
     * Loaded in initData and null when no record exists for the area; several handlers return
     * early in that case.
     */
    private BxDazzle mSelectedDazzle;
    /**
     * Text units of this area in display order; after a drag, each unit's order field is rewritten
     * to its index in this list.
     */
    private List<BxTextUnit> mTextList;
    private DragSortListView mTextLists;
    private TextAreaAdapter mTextAdapter;
    /**
     * Index of the unit being edited, or mTextList.size() when a new unit is being added through
     * the footer row.
     */
    private int textSelectedPosition;
    /**
     * Always four rows in fixed order: 0 effect name, 1 speed, 2 stay time, 3 font size; later
     * methods read and write these entries by those indexes.
     */
    private List<AdapterModel> mPropertyList;
    private PicturePropertyAdapter mPropertyAdapter;
    private ListView mPropertyLists;
    /**
     * Shared by the font size, speed and effect pickers; each picker clears and refills it before
     * showing page 2.
     */
    private List<AdapterModel> mEffectList;
    private ListView mEffectLists;
    BxFontUtil bxFontUtil;
    /**
     * Set through the setters and read only by addText to size the rich edit config; both stay 0
     * until set.
     */
    private int screenW, screenH;
    private final int ITEM_UNIT = 0, ITEM_PROPERTY = 1, ITEM_EFFECT = 2;
    private BxTextUnit curTextUnit;
    private ProgramItemSwitchView iv_single_line;
    private ProgramItemEditView iv_name;
    private ProgramItemNormalView iv_stunt;
    private ProgramItemNormalView iv_speed;
    private ProgramItemNormalView iv_time;
    /**
     * Labels for the dazzle display effect, indexed directly by the stored displayEffects value.
     */
    String[] stunt;
    private String[] wave_stunt;
    /**
     * Filled in initData with "1" to "16", so index i shows i + 1; the stored wave velocity is
     * such an index.
     */
    private String[] wave_velocity = new String[16];
    /**
     * Filled in initData with "1" to "6"; the stored crest attribute is an index into it.
     */
    private String[] crest_attribute = new String[6];
    @BindView(R.id.pinv_dazzle_wave_stunt)
    ProgramItemNormalView pinv_dazzle_wave_stunt;
    @BindView(R.id.pinv_dazzle_wave_velocity)
    ProgramItemNormalView pinv_dazzle_wave_velocity;
    @BindView(R.id.pinv_dazzle_crest_attribute)
    ProgramItemNormalView pinv_dazzle_crest_attribute;
    @BindView(R.id.pinv_dazzle_peak_amplitude)
    ProgramItemNormalView pinv_dazzle_peak_amplitude;
    /**
     * Edit button callback from the text list adapter, forwarding the row index to editText(int).
     */
    TextAreaAdapter.OnEditClickListener editTextClickListener = new TextAreaAdapter.OnEditClickListener() {
        @Override
        public void onEditClick(int textSelectedPosition) {
            editText(textSelectedPosition);
        }
    };

    /**
     * curView is stored before initView so that any setup reading its id or size finds it set.
     */
    public DazzleAreaView(Context context, DragScaleView view) {
        super(context);
        curView = view;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dazzle;
    }

    /**
     * Read by addText as the config width; leaving it unset gives a width of 0.
     */
    public void setScreenW(int screenW) {
        this.screenW = screenW;
    }

    /**
     * A quarter of this value becomes the config height in addText.
     */
    public void setScreenH(int screenH) {
        this.screenH = screenH;
    }

    /**
     * Builds the three pager pages, binds the setting rows and hooks the single-line switch. The
     * second and third pages inflate the same layout but each gets its own ListView instance.
     */
    @Override
    protected void init() {
        if (mViewList == null)
            mViewList = new ArrayList<View>();
        if (mTitleList == null)
            mTitleList = new ArrayList<String>();
        LayoutInflater mLi = LayoutInflater.from(mContext);
        mFirst = mLi.inflate(R.layout.layout_area_drag_list, null);
        mSecond = mLi.inflate(R.layout.layout_area_list, null);
        mThird = mLi.inflate(R.layout.layout_area_list, null);
        mTextLists = (DragSortListView) mFirst.findViewById(R.id.lv_area_property_item);
        mPropertyLists = (ListView) mSecond.findViewById(R.id.lv_area_list);
        mEffectLists = (ListView) mThird.findViewById(R.id.lv_area_list);

        // Views and titles are matched by index in MyViewPagerAdapter, so both lists must be added
        // in the same order.
        mViewList.add(mFirst);
        mViewList.add(mSecond);
        mViewList.add(mThird);

        mTitleList.add(mContext.getString(R.string.choose_text));
        mTitleList.add(mContext.getString(R.string.picture_effects));
        mTitleList.add(mContext.getString(R.string.display_effects));

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(mViewList, mTitleList);
        viewPager.setAdapter(adapter);
        // viewpager切换速率
        ViewPagerScroller scroller = new ViewPagerScroller(mContext);
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setCurrentItem(0);
        // Returning true swallows every touch, so the user cannot swipe between pages; only list
        // clicks and backToProperty move the pager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        iv_single_line = findViewById(R.id.iv_single_line);
        iv_name = findViewById(R.id.iv_name);
        iv_stunt = findViewById(R.id.iv_stunt);
        iv_speed = findViewById(R.id.iv_speed);
        iv_time = findViewById(R.id.iv_time);
        // Toggling the switch goes through setSingleLine, which saves the flag and redraws the
        // preview.
        iv_single_line.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSingleLine(isChecked);
            }
        });
    }

    /**
     * Text units are loaded and shown first, then the dazzle record fills the setting rows.
     */
    @Override
    protected void data() {
        loadData();
        initData();
    }

    /**
     * Routes each bound row id to its editor. The wave stunt, wave velocity and crest attribute
     * rows share setType, keyed by a string that is also passed on to TextSpeedPopup.
     */
    @Override
    @OnClick({R.id.iv_name, R.id.iv_speed, R.id.iv_stunt, R.id.iv_time, R.id.pinv_dazzle_crest_attribute, R.id.pinv_dazzle_peak_amplitude, R.id.pinv_dazzle_wave_stunt, R.id.pinv_dazzle_wave_velocity})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_name:
                editText();
                break;
            case R.id.iv_speed:
                setSpeed();
                break;
            case R.id.iv_stunt:
                setShowStunt();
                break;
            case R.id.iv_time:
                setResidenceTime();
                break;
            case R.id.pinv_dazzle_wave_stunt:
                setType("dazzleWaveStunt");
                break;
            case R.id.pinv_dazzle_wave_velocity:
                setType("dazzleWaveVelocity");
                break;
            case R.id.pinv_dazzle_crest_attribute:
                setType("dazzleCrestAttribute");
                break;
            case R.id.pinv_dazzle_peak_amplitude:
                setPeakAmplitude();
                break;
        }
    }

    /**
     * The label arrays are filled before the record is read, because every row below indexes into
     * them with a stored value.
     */
    private void initData() {
        stunt = mContext.getResources().getStringArray(R.array.colorful_text_stunt);
        wave_stunt = mContext.getResources().getStringArray(R.array.wave_stunt);
        for (int i = 0; i < 16; i++) {
            wave_velocity[i] = String.valueOf(i + 1);
        }
        for (int i = 0; i < 6; i++) {
            crest_attribute[i] = String.valueOf(i + 1);
        }
        // With no record for this id, every row keeps its layout default.
        mSelectedDazzle = BxDazzleDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedDazzle != null) {
            iv_single_line.setCheckable(mSelectedDazzle.isSingleLine());
            iv_name.setTitle(mSelectedDazzle.getContentText());
            iv_name.setTitleColor(mSelectedDazzle.getFontColor());

            // The result matches the Typeface style constants: 0 normal, 1 bold, 2 italic, 3 bold
            // and italic.
            int fontStyle = 0;
            if (mSelectedDazzle.isBold() && mSelectedDazzle.isItalic()) {
                fontStyle = 3; // 粗体+斜体
            } else if (mSelectedDazzle.isBold() && !mSelectedDazzle.isItalic()) {
                fontStyle = 1; // 粗体
            } else if (!mSelectedDazzle.isBold() && mSelectedDazzle.isItalic()) {
                fontStyle = 2; // 斜体
            }

            // Created lazily; after this block the null check below is already satisfied.
            if (bxFontUtil == null) {
                bxFontUtil = new BxFontUtil(mContext);
            }
            if (bxFontUtil != null) {
                // The stored font name is mapped to a font list position, then to a typeface with
                // the style computed above.
                int position = bxFontUtil.getTextPosition(mSelectedDazzle.getFontName());
                Typeface typeface = Typeface.create(bxFontUtil.createTextFont(position), fontStyle);
                iv_name.setTitleTypeface(typeface);
            }

            // A background colour of 0 leaves the title background as the layout set it.
            if (mSelectedDazzle.getBackColor() != 0) {
                iv_name.setTitleBgColor(mSelectedDazzle.getBackColor());
            }
            iv_name.setContent(mSelectedDazzle.getContentText());

            // Falls back to label index 3 when the stored effect is outside the array, e.g. a
            // stored -1 shows stunt[3].
            int stunts = 3;
            if (mSelectedDazzle.getDisplayEffects() >= 0 && mSelectedDazzle.getDisplayEffects() <= stunt.length - 1) {
                stunts = mSelectedDazzle.getDisplayEffects();
            }
            Log.i("stunts", "initData: stunts = " + stunts);
            iv_stunt.setContent(stunt[stunts]);

            // An out-of-range speed is replaced by 7 in memory only, since nothing is saved here.
            // The row shows speed + 1, so a stored 20 displays "8".
            if (mSelectedDazzle.getDisplaySpeed() < 0 || mSelectedDazzle.getDisplaySpeed() > 15) {
                mSelectedDazzle.setDisplaySpeed(7);
            }
            int speed = mSelectedDazzle.getDisplaySpeed();
            iv_speed.setContent(speed + 1 + "");
            // Effects 0 to 4 are the ones isContinuousEffect1 treats as continuous, so for them
            // the stay time row is disabled and shows 0.
            if (mSelectedDazzle.getDisplayEffects() >= 0 && mSelectedDazzle.getDisplayEffects() <= 4) {
                iv_time.setItemClickType(false, 0);
            } else {
                iv_time.setItemClickType(true, mSelectedDazzle.getStayTime());
            }
            // The wave stunt is stored as a numeric string and used directly as an index; a
            // non-numeric value makes parseInt throw.
            pinv_dazzle_wave_stunt.setContent(wave_stunt[Integer.parseInt(mSelectedDazzle.getWave_stunt())]);
            // Wave stunts "0", "1" and "3" disable the velocity row. Others enable it with the
            // label at the stored index, e.g. stored "4" shows wave_velocity[4], which is 5.
            if (mSelectedDazzle.getWave_stunt().equals("0") || mSelectedDazzle.getWave_stunt().equals("1") || mSelectedDazzle.getWave_stunt().equals("3")) {
                pinv_dazzle_wave_velocity.setItemClickType(false, 0);
            } else {
                pinv_dazzle_wave_velocity.setItemClickType(true, Integer.parseInt(wave_velocity[Integer.parseInt(mSelectedDazzle.getWave_velocity())]));
            }
            // A stored crest attribute of "2" shows the label "3".
            pinv_dazzle_crest_attribute.setContent(crest_attribute[Integer.parseInt(mSelectedDazzle.getCrest_attribute())]);
            pinv_dazzle_peak_amplitude.setContent(mSelectedDazzle.getPeak_amplitude());
        }
    }

    //设置单行显示
    private void setSingleLine(boolean isChecked) {
        // The switch state is set even without a record; saving and redrawing need
        // mSelectedDazzle.
        iv_single_line.setCheckable(isChecked);
        if (mSelectedDazzle == null) return;
        mSelectedDazzle.setSingleLine(isChecked);
        BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
        updateTextPreview1();
    }

    /**
     * Turns the type key into a branch, preselects the current choice in a TextSpeedPopup and
     * writes the confirmed index back to the record.
     */
    private void setType(String type) {
        String title = "";
        int findType = -1;
        int clickType = 0;
        switch (type) {
            case "dazzleWaveStunt":
                findType = 2;
                break;
            case "dazzleWaveVelocity":
                findType = 1;
                break;
            case "dazzleCrestAttribute":
                findType = 0;
                break;
        }
        switch (findType) {
            case 0:
                title = mContext.getString(R.string.peak_attribute);
                // The row shows a 1-based label, so subtracting 1 gives the popup index, e.g. "3"
                // becomes 2.
                clickType = Integer.parseInt(pinv_dazzle_crest_attribute.getTextContent()) - 1;
                break;
            case 1:
                title = mContext.getString(R.string.wave_speed);
                clickType = Integer.parseInt(pinv_dazzle_wave_velocity.getTextContent()) - 1;
                break;
            case 2:
                title = mContext.getString(R.string.wave_stunt);
                // Only stored wave stunts 0 to 4 are preselected; anything else leaves the first
                // entry selected.
                int waveStunt = Integer.parseInt(mSelectedDazzle.getWave_stunt());
                if (waveStunt >= 0 && waveStunt <= 4) {
                    clickType = waveStunt;
                }
                break;
        }

        TextSpeedPopup textSpeedPopup = new TextSpeedPopup(type, clickType, mContext, title);
        textSpeedPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = textSpeedPopup.getClickPoition();
                switch (type) {
                    case "dazzleWaveStunt":
                        // A new wave stunt re-applies the 0/1/3 rule from initData to the velocity
                        // row; when enabled, the row shows the stored velocity index plus one.
                        pinv_dazzle_wave_stunt.setContent(wave_stunt[clickPoition]);
                        mSelectedDazzle.setWave_stunt(String.valueOf(clickPoition));
                        if (clickPoition == 0 || clickPoition == 1 || clickPoition == 3) {
                            pinv_dazzle_wave_velocity.setItemClickType(false, 0);
                        } else {
                            pinv_dazzle_wave_velocity.setItemClickType(true, Integer.parseInt(mSelectedDazzle.getWave_velocity()) + 1);
                        }
                        break;
                    case "dazzleWaveVelocity":
                        pinv_dazzle_wave_velocity.setContent(wave_velocity[clickPoition]);
                        mSelectedDazzle.setWave_velocity(String.valueOf(clickPoition));
                        break;
                    case "dazzleCrestAttribute":
                        pinv_dazzle_crest_attribute.setContent(crest_attribute[clickPoition]);
                        mSelectedDazzle.setCrest_attribute(String.valueOf(clickPoition));
                        break;
                }
                // All three choices are saved in one update, and the canvas view is refreshed
                // through curView.setContent with its current content and the record instead of
                // updateTextPreview1.
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                curView.setContent(curView.getContent(), mSelectedDazzle);
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }

    private void setShowStunt() {
        if (mSelectedDazzle == null) return;
        // An unset effect of -1 preselects entry 5 in the popup.
        int clickType = mSelectedDazzle.getDisplayEffects() == -1 ? 5 : mSelectedDazzle.getDisplayEffects();

        TextSpeedPopup textSpeedPopup = new TextSpeedPopup("dazzleColorfulStunt", clickType, mContext, mContext.getResources().getString(R.string.stunt_mode));
        textSpeedPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = textSpeedPopup.getClickPoition();
                // The time row is toggled from the new index before the stay time is reset, and
                // its text is then replaced on the next lines.
                if (clickPoition >= 0 && clickPoition <= 4) {
                    iv_time.setItemClickType(false, 0);
                } else {
                    iv_time.setItemClickType(true, mSelectedDazzle.getStayTime());
                }
                iv_stunt.setContent(stunt[clickPoition]);
                // Continuous effects 0 to 4 get stay time 0 and others get 5, e.g. choosing 6
                // leaves the time row showing "5".
                if (isContinuousEffect1(clickPoition)) {
                    mSelectedDazzle.setStayTime(0);
                } else {
                    mSelectedDazzle.setStayTime(5);
                }
                iv_time.setContent(mSelectedDazzle.getStayTime() + "");
                // The effect is set after the stay time so that the single updateEntity call
                // stores both.
                mSelectedDazzle.setDisplayEffects(clickPoition);
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                updateTextPreview1();
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }

    private void setResidenceTime() {
        if (mSelectedDazzle == null) return;
        // While a continuous effect is selected, the stay time row does nothing.
        if (isContinuousEffect1(mSelectedDazzle.getDisplayEffects())) {
            return;
        }

        // The popup starts from the number shown in the row, which must parse as an integer.
        TextTimePopup textTimePopup = new TextTimePopup(Integer.parseInt(iv_time.getTextContent()), mContext, mContext.getResources().getString(R.string.residence_time));
        textTimePopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        textTimePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int stayTime = textTimePopup.getStayTime();
                iv_time.setContent(stayTime + "");
                mSelectedDazzle.setStayTime(stayTime);
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                updateTextPreview1();
                textTimePopup.dismiss();
            }
        });
        textTimePopup.showPopupWindow();
    }

    private void setSpeed() {
        if (mSelectedDazzle == null) return;
        // Speeds outside 0 to 15 preselect the middle value 7.
        int clickType = 7;
        if (mSelectedDazzle.getDisplaySpeed() >= 0 && mSelectedDazzle.getDisplaySpeed() <= 15) {
            clickType = mSelectedDazzle.getDisplaySpeed();
        }
        TextSpeedPopup textSpeedPopup = new TextSpeedPopup("dazzleSpeed", clickType, mContext, mContext.getResources().getString(R.string.speed_grade));
        textSpeedPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = textSpeedPopup.getClickPoition();
                // The stored speed is the 0-based popup index and the row shows it 1-based:
                // position 3 saves 3 and displays "4".
                iv_speed.setContent(clickPoition + 1 + "");
                mSelectedDazzle.setDisplaySpeed(clickPoition);
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                updateTextPreview1();
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }

    /**
     * Fetches this area's text units by its database id and shows them on the first page.
     */
    public void loadData() {
        mTextList = BxTextUnitDB.getInstance(mContext).getByTextIdNone(curView.getDataBaseId());
        showTextList(mTextList);
    }

    //设置数据
    public void showTextList(List<BxTextUnit> list) {
        // Brings the text list page to the front. The adapter is built only on the first call,
        // around the list given then; later calls just notify it. The footer view added below sits
        // after the last unit, so clicking it gives position mTextList.size(), which clickTextItem
        // treats as adding a unit.
        viewPager.setCurrentItem(0);
        if (mTextAdapter == null) {
            mTextAdapter = new TextAreaAdapter(mContext, list);
            mTextAdapter.setOnEditClickListener(editTextClickListener);
            mTextLists.setAdapter(mTextAdapter);
        }
        mTextLists.setOnItemClickListener(textItemClickListener);
        mTextAdapter.notifyDataSetChanged(); // 重载ListView

        mTextLists.setDragEnabled(true);
        mTextLists.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                exchangePosition(from, to);
            }
        });
        LayoutInflater ll = LayoutInflater.from(mContext);
        View footerView = ll.inflate(R.layout.layout_item_footer, null);
        mTextLists.addFooterView(footerView);
        mTextLists.setRemoveListener(new DragSortListView.RemoveListener() {
            @Override
            public void remove(int which) {
                showDeleteTextDialog(which);
            }
        });
    }

    //删除文本提示
    public void showDeleteTextDialog(int position) {
        // Cancel does nothing; confirm deletes the unit, then refreshes the adapter so the row
        // disappears.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mContext.getString(R.string.confirm_delete_text))
                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(mContext.getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeText(position);
                mTextAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    //删除文本
    public void removeText(int position) {
        // The database row is deleted before the list entry, because its id is read from that
        // entry. The preview shows unit 0, so it is redrawn only when the first unit goes.
        BxTextUnitDB.getInstance(mContext).deleteEntity(mTextList.get(position).getId());
        mTextList.remove(position);
        if (position == 0) {
            updateTextPreview();
        }
    }

    //拖动改变位置
    public void exchangePosition(int from, int to) {
        // Moves the unit by removing it and inserting at the target, then saves every unit's order
        // as its new index. For A, B, C, a move from 0 to 2 gives B, C, A with orders 0, 1, 2.
        if (from != to) {
            BxTextUnit from_zm = mTextList.get(from);
            mTextList.remove(from);
            mTextList.add(to, from_zm);
            for (int i = 0; i < mTextList.size(); i++) {
                BxTextUnit textUnit = mTextList.get(i);
                textUnit.setOrder(i);
                BxTextUnitDB.getInstance(mContext).updateEntity(textUnit);
            }
        }
        // The preview depends on the unit at index 0, so it is redrawn when either end of the move
        // is 0.
        if (from == 0 || to == 0) {
            updateTextPreview();
        }
        refreshTextList();
    }

    public void refreshTextList() {
        mTextAdapter.notifyDataSetChanged();
    }

    /**
     * Opens RichEditor2 seeded with the dazzle record's formatting, content and the canvas view's
     * size. Unlike the per-unit editor, it also passes the rotation angle.
     */
    public void editText() {
        if (mSelectedDazzle == null) return;
        RichEditor2 richEditor = new RichEditor2();
        richEditor.setIsBold(mSelectedDazzle.isBold())
                .setIsItalic(mSelectedDazzle.isItalic())
                .setSingleLine(mSelectedDazzle.isSingleLine())
                .setIsUnderline(mSelectedDazzle.isUnderline())
                .setStrikethrough(mSelectedDazzle.isStrikethrough())
                .setFontName(mSelectedDazzle.getFontName())
                .setFontColor(mSelectedDazzle.getFontColor())
                .setBackColor(mSelectedDazzle.getBackColor())
                .setAlignment(mSelectedDazzle.getAlignment())
                .setAlignments(mSelectedDazzle.getAlignments())
                .setContentText(mSelectedDazzle.getContentText())
                .setFontSize(mSelectedDazzle.getFontSize())
                .setTextWidth(curView.getWidth())
                .setTextHeight(curView.getHeight())
                .setWordSpacing((int) mSelectedDazzle.getWordSpacing())
                .setAngle(mSelectedDazzle.getRotate())
                .setRowSpacing((int) mSelectedDazzle.getRowSpacing());
        richEditor.startRichEditor(mContext);
    }

    /**
     * Indexes past the end are ignored. Otherwise the index is remembered and RichEditor opens
     * seeded from that unit and the canvas size.
     */
    public void editText(int textSelectedPosition) {
        if (textSelectedPosition >= mTextList.size()) return;
        this.textSelectedPosition = textSelectedPosition;
        RichEditor richEditor = new RichEditor();
        BxTextUnit textUnit = mTextList.get(textSelectedPosition);
        richEditor
                .setIsBold(textUnit.isBold())
                .setIsItalic(textUnit.isItalic())
                .setSingleLine(textUnit.isSingleLine())
                .setIsUnderline(textUnit.isUnderline())
                .setStrikethrough(textUnit.isStrikethrough())
                .setFontName(textUnit.getFontName())
                .setFontColor(textUnit.getFontColor())
                .setBackColor(textUnit.getBackColor())
                .setAlignment(textUnit.getAlignment())
                .setAlignments(textUnit.getAlignments())
                .setContentText(textUnit.getContentText())
                .setFontSize(textUnit.getFontSize())
                .setTextWidth(curView.getWidth())
                .setTextHeight(curView.getHeight())
                .setWordSpacing((int) textUnit.getWordSpacing())
                .setRowSpacing((int) textUnit.getRowSpacing());
        richEditor.startRichEditor(mContext);
    }

    /**
     * A position equal to the list size is the footer row. It opens a blank editor with white text
     * (0xffffffff), background 0, font size 16 and hint text. Any other position becomes
     * curTextUnit, and its settings fill the property page.
     */
    public void clickTextItem(int position) {
        if (position == mTextList.size()) { // 添加文本单元
            textSelectedPosition = position;
            RichEditor richEditor = new RichEditor();
            richEditor.setIsBold(false)
                    .setIsItalic(false)
                    .setSingleLine(false)
                    .setIsUnderline(false)
                    .setStrikethrough(false)
                    .setFontName(mContext.getString(R.string.default_font))
                    .setFontColor(0xffffffff)
                    .setBackColor(0)
                    .setAlignment(1)
                    .setAlignments(1)
                    .setHintText(mContext.getString(R.string.default_text))
                    .setTextWidth(curView.getWidth())
                    .setFontSize(16)
                    .setTextHeight(curView.getHeight())
                    .setWordSpacing(0)
                    .setRowSpacing(1);
            richEditor.startRichEditor(mContext);
            return;
        }
        curTextUnit = mTextList.get(position);
        handlePicItemClick(curTextUnit.getDisplayEffects(),
                curTextUnit.getDisplaySpeed(),
                curTextUnit.getStayTime(),
                curTextUnit.isSingleLine(),
                curTextUnit.getFontSize());
    }

    /**
     * Rebuilds mPropertyList in place as the four fixed rows and shows the property page. The
     * effect value is shown as its name for the current card type.
     */
    private void handlePicItemClick(int effect, int speed, int stayTime, boolean single_line, int fontSize) {
        if (mPropertyList == null) {
            mPropertyList = new ArrayList<>();
        } else {
            mPropertyList.clear();
        }
        AdapterModel adapterModel;
        adapterModel = new AdapterModel();
        adapterModel.setText(mContext.getString(R.string.display_effects));
        adapterModel.setSubText(MDisplayEffects.getInstance(mContext).getName(BxCurProgramInfo.getInstance().cardType, effect, false));
        mPropertyList.add(adapterModel);

        adapterModel = new AdapterModel();
        adapterModel.setText(mContext.getString(R.string.display_speed));
        adapterModel.setSubText(speed + "");
        mPropertyList.add(adapterModel);

        adapterModel = new AdapterModel();
        adapterModel.setText(mContext.getString(R.string.stay_time));
        adapterModel.setSubText(stayTime + "");
        mPropertyList.add(adapterModel);

        adapterModel = new AdapterModel();
        adapterModel.setText(mContext.getString(R.string.clock_font_size));
        // A font size of 0 is shown as the localized "auto" text rather than a number.
        adapterModel.setSubText(fontSize == 0 ? mContext.getString(R.string.auto) : fontSize + "");
        mPropertyList.add(adapterModel);

        showPropertyList(mPropertyList);
    }

    /**
     * As with the text list, the adapter wraps the first list passed. Since mPropertyList is the
     * same object each time, clearing and refilling it is enough before notifying.
     */
    public void showPropertyList(List<AdapterModel> list) {
        viewPager.setCurrentItem(1);
        if (mPropertyAdapter == null) {
            mPropertyAdapter = new PicturePropertyAdapter(mContext, list);
            mPropertyLists.setAdapter(mPropertyAdapter);
        }
        mPropertyLists.setOnItemClickListener(pictureEffectsClickListener);
        mPropertyAdapter.notifyDataSetChanged();
    }

    /**
     * Positions follow the fixed mPropertyList order, so the row index picks the matching option
     * list.
     */
    public void clickPropertyItem(int position, View view) {
        switch (position) {
            case 0:
                showDisplayEffectsList(position, view);
                break;
            case 1:
                showDisplaySpeedList(position, view);
                break;
            case 2:
                showStayTimeList(position, view);
                break;
            case 3:
                showFontSizeList(position, view);
                break;
        }
    }

    /**
     * Offers sizes 8 to 300 and preselects the current one at index i - 8, e.g. "24" selects 16.
     * "auto" or no match leaves index 0.
     */
    private void showFontSizeList(int position, View view) {
        String selectText = ((TextView) view.findViewById(R.id.tv_item_area_subtext)).getText().toString();
        if (mEffectList == null) {
            mEffectList = new ArrayList<>();
        } else {
            mEffectList.clear();
        }
        int selection = 0;
        for (int i = 8; i <= 300; i++) {
            AdapterModel adapterModel = new AdapterModel();
            if (selectText.equals(String.valueOf(i))) {
                selection = i - 8;
            }
            adapterModel.setText(String.valueOf(i));
            mEffectList.add(adapterModel);
        }
        showFontSizeList(mEffectList, selection);
    }

    /**
     * A fresh adapter is set each time, so page 2 shows the list just built, and its click
     * listener is switched to the font handler.
     */
    public void showFontSizeList(List<AdapterModel> list, int selection) {
        viewPager.setCurrentItem(2);
        PictureEffectAdapter adapter = new PictureEffectAdapter(mContext, list);
        mEffectLists.setAdapter(adapter);
        mEffectLists.setOnItemClickListener(clickFontItem);
        mEffectLists.setSelection(selection);
        adapter.notifyDataSetInvalidated();
    }

    /**
     * The size comes from the clicked row's text. The unit is saved and the preview redrawn before
     * row 3 of the property list is updated; the caller then notifies the property adapter.
     */
    public void clickFontItem(int position, String value) {
        curTextUnit.setFontSize(Integer.parseInt(value));
        BxTextUnitDB.getInstance(mContext).updateEntity(curTextUnit);
        updateTextPreview();
        mPropertyList.get(3).setSubText(value);
    }

    /**
     * Resolves row 0's effect name back to its numeric value for the current card type. Continuous
     * effects skip the dialog; otherwise row 2's number is used as the dialog hint.
     */
    private void showStayTimeList(int position, View view) {
        String name = mPropertyList.get(0).getSubText();

        int value = MDisplayEffects.getInstance(mContext).getValue(BxCurProgramInfo.getInstance().cardType, name, false);
        if (isContinuousEffect(value)) {// 连续特效时，停留时间无效
            return;
        }
        int stayTime = Integer.parseInt(mPropertyList.get(2).getSubText());
        showStayTimeDialog(view, stayTime);
    }

    /**
     * Input is limited to three digits of numeric keyboard input, so it parses without overflow.
     * It is clamped to 0 to 255, e.g. "999" becomes 255, and empty input changes nothing.
     */
    public void showStayTimeDialog(View view, int value) {
        final TextView stayTimeView = (TextView) view.findViewById(R.id.tv_item_area_subtext);
        final EditText input = new EditText(getContext());
        input.setHint(String.valueOf(value));
        InputFilter[] filters = {new InputFilter.LengthFilter(3)};
        input.setFilters(filters);
        input.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mContext.getString(R.string.stay_time))
                .setView(input)
                .setNegativeButton(mContext.getString(R.string.cancel), null);
        builder.setPositiveButton(mContext.getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (!"".equals(input.getText().toString())) {
                    int stayTime = Integer.parseInt(input.getText().toString());
                    if (stayTime > 255) {
                        stayTime = 255;
                    }
                    if (stayTime < 0) {
                        stayTime = 0;
                    }

                    stayTimeView.setText("" + stayTime);
                    updateStayTime(stayTime);
                    mPropertyAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    /**
     * Saves the stay time on the current unit and mirrors it into row 2 of the property list.
     */
    public void updateStayTime(int value) {
        curTextUnit.setStayTime(value);
        BxTextUnitDB.getInstance(mContext).updateEntity(curTextUnit);
        mPropertyList.get(2).setSubText(String.valueOf(value));
    }

    /**
     * Lists the effect names available for the current card type and preselects the one matching
     * the row text, falling back to index 0.
     */
    private void showDisplayEffectsList(int position, View view) {
        String selectText = ((TextView) view.findViewById(R.id.tv_item_area_subtext)).getText().toString();
        if (mEffectList == null) {
            mEffectList = new ArrayList<>();
        } else {
            mEffectList.clear();
        }
        ArrayList<ValuePair> vps = (ArrayList<ValuePair>) MDisplayEffects.getInstance(mContext)
                .getDisplayEffectsList(BxCurProgramInfo.getInstance().cardType);
        int len = vps.size();
        int selection = 0;
        for (int i = 0; i < len; i++) {
            AdapterModel adapterModel = new AdapterModel();
            if (selectText.equals(vps.get(i).name)) {
                selection = i;
            }
            adapterModel.setText(vps.get(i).name);
            mEffectList.add(adapterModel);
        }
        showDisplayEffectList(mEffectList, selection);
    }

    /**
     * Card types starting with "YQ" offer speeds 1 to 16, others 1 to 64. The current speed is
     * preselected at i - 1.
     */
    private void showDisplaySpeedList(int position, View view) {
        String selectText = ((TextView) view.findViewById(R.id.tv_item_area_subtext)).getText().toString();
        if (mEffectList == null) {
            mEffectList = new ArrayList<>();
        } else {
            mEffectList.clear();
        }
        int speedMax = 64;
        String cardId = BxCurProgramInfo.getInstance().cardType;
        if (cardId.startsWith("YQ")) {
            speedMax = 16;
        }
        int selection = 0;
        for (int i = 1; i <= speedMax; i++) {
            AdapterModel adapterModel = new AdapterModel();
            if (selectText.equals(String.valueOf(i))) {
                selection = i - 1;
            }
            adapterModel.setText(String.valueOf(i));
            mEffectList.add(adapterModel);
        }
        showDisplaySpeedList(mEffectList, selection);
    }


    /**
     * Same pattern as the font list, with the speed handler attached to page 2.
     */
    public void showDisplaySpeedList(List<AdapterModel> list, int selection) {
        viewPager.setCurrentItem(2);
        PictureEffectAdapter adapter = new PictureEffectAdapter(mContext, list);
        mEffectLists.setAdapter(adapter);
        mEffectLists.setOnItemClickListener(clickSpeedItem);
        mEffectLists.setSelection(selection);
        adapter.notifyDataSetInvalidated();
    }

    /**
     * The clicked label is stored directly as the speed, so choosing "5" saves 5. Row 1 shows the
     * same label.
     */
    public void clickSpeedItem(int position, String value) {
        curTextUnit.setDisplaySpeed(Integer.parseInt(value));
        BxTextUnitDB.getInstance(mContext).updateEntity(curTextUnit);
        updateTextPreview();
        mPropertyList.get(1).setSubText(value);
    }

    /**
     * Same pattern as the font list, with the effect handler attached to page 2.
     */
    public void showDisplayEffectList(List<AdapterModel> list, int selection) {
        viewPager.setCurrentItem(2);
        PictureEffectAdapter adapter = new PictureEffectAdapter(mContext, list);
        mEffectLists.setAdapter(adapter);
        mEffectLists.setOnItemClickListener(clickEffectItem);
        mEffectLists.setSelection(selection);
        adapter.notifyDataSetInvalidated();
    }

    /**
     * Converts the chosen name to its effect value. Continuous effects reset the stay time to 0
     * and others to 5; both the unit and row 2 get the same number, and row 0 gets the new name.
     */
    public void clickEffectItem(int position, String value) {
        int temp = MDisplayEffects.getInstance(mContext)
                .getValue(BxCurProgramInfo.getInstance().cardType, value, false);
        if (isContinuousEffect(temp)) {
            curTextUnit.setStayTime(0);
        } else {
            curTextUnit.setStayTime(5);
        }
        curTextUnit.setDisplayEffects(temp);
        BxTextUnitDB.getInstance(mContext).updateEntity(curTextUnit);
        updateTextPreview();
        if (isContinuousEffect(temp)) {
            mPropertyList.get(2).setSubText("0");
        } else {
            mPropertyList.get(2).setSubText("5");
        }
        mPropertyList.get(0).setSubText(value);
    }

    /**
     * The preview draws only the first text unit, scaled to the canvas size. An empty list fills
     * the view with the bar colour instead.
     */
    private void updateTextPreview() {
        BxDazzleDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mTextList.size() == 0) {
            ((ImageView) curView.getContent()).setImageResource(R.color.bar_color);
        } else {
            // 默认显示第1个文本单元
            BxTextUnit textUnit;
            textUnit = mTextList.get(0);
            Bitmap bitmap = ProgramTextUtils.getDisplayText(mContext, textUnit,
                    curView.getWidth(), curView.getHeight(), false);
            ((ImageView) curView.getContent()).setImageBitmap(bitmap);
        }
    }

    /**
     * Renders the whole dazzle record at the canvas size for the current card type, or the bar
     * colour when no record is loaded.
     */
    private void updateTextPreview1() {
        if (mSelectedDazzle == null) {
            ((ImageView) curView.getContent()).setImageResource(R.color.bar_color);
        } else {
            Bitmap bitmap = ProgramTextUtils.getDisplayDazzle(mContext, mSelectedDazzle,
                    curView.getWidth(), curView.getHeight(), BxCurProgramInfo.getInstance().cardType);
            ((ImageView) curView.getContent()).setImageBitmap(bitmap);
        }
    }

    // 连续特效
    private boolean isContinuousEffect(int value) {
        // Which effect values count as continuous depends on whether the card type starts with
        // "YQ". These values have no stay time, so callers force it to 0.
        if (!BxCurProgramInfo.getInstance().cardType.startsWith("YQ")) {
            return value == 4 || value == 6 || value == 38 || value == 40;
        } else { // YQ
            return value == 2
                    || value == 44
                    || value == 45
                    || value == 46
                    || value == 47;
        }
    }

    // 文本是否透明背景
    private boolean isTextTransparent(BxTextUnit textUnit) {
        // True when the background is not fully opaque: 0x80FFFFFF has alpha 0x80 and returns
        // true, and 0 has alpha 0. The unsigned shift keeps the sign bit from spreading.
        if (textUnit == null)
            return false;
        int backColor = textUnit.getBackColor();
        int alpha = ((backColor >>> 24) & 0xFF);
        return alpha < 0xFF;
    }

    /**
     * config1 is the same object as config, so the width and height set here are part of what is
     * stored on the record. Height is a quarter of screenH, e.g. 1920 gives 480. The record is
     * saved and its bitmap drawn into the canvas view.
     */
    public void addText(RichEditConfig2 config) {
        RichEditConfig2 config1 = config;
        config.setTextWidth(screenW);
        config.setTextHeight(screenH/4); // 四分之一屏幕高度
        mSelectedDazzle.setConfig(config1);
        BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
        Bitmap bitmap = ProgramTextUtils.getDisplayDazzle(mContext, mSelectedDazzle,
                curView.getWidth(), curView.getHeight(), BxCurProgramInfo.getInstance().cardType);
        ((ImageView) curView.getContent()).setImageBitmap(bitmap);
    }

    /**
     * Any row click, including the footer, goes to clickTextItem with the adapter position.
     */
    private AdapterView.OnItemClickListener textItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            clickTextItem(position);
        }
    };
    // 属性
    private AdapterView.OnItemClickListener pictureEffectsClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            clickPropertyItem(position, view);
        }
    };

    // 设置字体大小
    private AdapterView.OnItemClickListener clickFontItem = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTvItemAreaText = (TextView) view.findViewById(R.id.tv_item_area_text);
            String value = mTvItemAreaText.getText().toString();
            clickFontItem(position, value);
            backToProperty.onClick(view);
            mPropertyAdapter.notifyDataSetChanged();
        }
    };
    // 设置显示速度
    private AdapterView.OnItemClickListener clickSpeedItem = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTvItemAreaText = (TextView) view.findViewById(R.id.tv_item_area_text);
            String value = mTvItemAreaText.getText().toString();
            clickSpeedItem(position, value);
            backToProperty.onClick(view);
            mPropertyAdapter.notifyDataSetChanged();
        }
    };
    // 设置显示效果
    private AdapterView.OnItemClickListener clickEffectItem = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView mTvItemAreaText = (TextView) view.findViewById(R.id.tv_item_area_text);
            String value = mTvItemAreaText.getText().toString();
            clickEffectItem(position, value);
            backToProperty.onClick(view);
            mPropertyAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Returns the pager to the property page after an option is chosen.
     */
    View.OnClickListener backToProperty = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(1);
        }
    };

    /**
     * The stored amplitude string is parsed as the popup's starting value. On confirm it is saved
     * to the record and the row is updated, without redrawing the preview.
     */
    private void setPeakAmplitude() {
        int peakAmplitude = Integer.parseInt(mSelectedDazzle.getPeak_amplitude());

        PeakAmplitudePopup peakAmplitudePopup = new PeakAmplitudePopup(peakAmplitude, mContext, mContext.getResources().getString(R.string.peak_amplitude));
        peakAmplitudePopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        peakAmplitudePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String peakAmplitude = String.valueOf(peakAmplitudePopup.getPeakAmplitude());
                pinv_dazzle_peak_amplitude.setContent(peakAmplitude);
                mSelectedDazzle.setPeak_amplitude(peakAmplitude);
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                peakAmplitudePopup.dismiss();
            }
        });
        peakAmplitudePopup.showPopupWindow();
    }

    /**
     * Effects 0 to 4 count as continuous for the dazzle record; setShowStunt and setResidenceTime
     * use this, and initData applies the same range inline.
     */
    private boolean isContinuousEffect1(int value) {
        return value == 1 || value == 2 || value == 3 || value == 4 || value == 0;
    }

    /**
     * Builds a unit from the editor config, places it last by setting its order to the current
     * list size, and links it to this area. It is inserted into the database first so that the id
     * it receives is set before it joins mTextList.
     */
    private void setupTextDataSource(RichEditConfig config) {
        BxTextUnit newTextUnit = new BxTextUnit(config);
        newTextUnit.setOrder(mTextList.size());
        newTextUnit.setTextId(curView.getDataBaseId());
        long id = BxTextUnitDB.getInstance(mContext).addEntity(newTextUnit);
        newTextUnit.setId(id);
        mTextList.add(newTextUnit);
    }
}
