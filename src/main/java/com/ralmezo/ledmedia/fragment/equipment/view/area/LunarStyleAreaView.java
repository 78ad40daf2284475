/*
 * Edits which parts of a lunar-calendar element are shown (the heavenly, lunar and solar switches)
 * and the color of each part. The element's BxLunar record is loaded by the DragScaleView's
 * database id, and each change updates the row, the record, the LunarView preview and the
 * BxLunarDB record. The three switch listeners share getClickState, which recomputes each switch's
 * clickability from the other two before a change is accepted. Color rows go through click, which
 * does nothing until a record is loaded, and open ColorSelectorActivity; the public color setters
 * apply a color.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.LunarView;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class LunarStyleAreaView extends MyBaseView {
    ProgramItemSwitchView iv_heavenly;
    ProgramItemSwitchView iv_lunar;
    ProgramItemSwitchView iv_solar;
    ProgramItemColorView iv_heavenly_color;
    ProgramItemColorView iv_lunar_color;
    ProgramItemColorView iv_solar_color;


    /**
     * Canvas element being edited; its content is cast to LunarView whenever the preview is
     * refreshed.
     */
    private DragScaleView curView;
    /**
     * Record shared by all handlers; null when no record matched the element's id.
     */
    private BxLunar mSelectedLunar;

    public LunarStyleAreaView(Context context, DragScaleView dragScaleView) {
        super(context);
        this.curView = dragScaleView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_lunar_style;
    }

    @Override
    protected void init() {
        iv_heavenly = (ProgramItemSwitchView) findViewById(R.id.iv_heavenly);
        iv_lunar = (ProgramItemSwitchView) findViewById(R.id.iv_lunar);
        iv_solar = (ProgramItemSwitchView) findViewById(R.id.iv_solar);
        iv_heavenly_color = (ProgramItemColorView) findViewById(R.id.iv_heavenly_color);
        iv_lunar_color = (ProgramItemColorView) findViewById(R.id.iv_lunar_color);
        iv_solar_color = (ProgramItemColorView) findViewById(R.id.iv_solar_color);

        // getClickState runs after the switch has changed, so it sees the new state; the change is
        // saved only if lunar or solar is checked. E.g. all three off: turning heavenly on is not
        // saved, because heavenly is then marked unclickable.
        iv_heavenly.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getClickState();
                if (!iv_heavenly.getStw_on().isClickable())
                    return;
                setHeavenly(isChecked);
            }
        });

        // Same rule for the lunar switch: saved only when heavenly or solar is checked, e.g.
        // heavenly on makes turning lunar on or off take effect.
        iv_lunar.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getClickState();
                if (!iv_lunar.getStw_on().isClickable())
                    return;
                setLunar(isChecked);
            }
        });

        // Same rule for the solar switch: saved only when heavenly or lunar is checked.
        iv_solar.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getClickState();
                if (!iv_solar.getStw_on().isClickable())
                    return;
                setSolar(isChecked);
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // If no record matches, switches and colors keep their layout defaults, and the null
        // checks in click and the switch setters skip saving.
        mSelectedLunar = BxLunarDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedLunar != null) {
            iv_heavenly.setCheckable(mSelectedLunar.isHeavenlyEnable());
            iv_lunar.setCheckable(mSelectedLunar.isLunarEnable());
            iv_solar.setCheckable(mSelectedLunar.isSolarEnable());
            iv_heavenly_color.setColor(mSelectedLunar.getHeavenlyColor());
            iv_lunar_color.setColor(mSelectedLunar.getLunarColor());
            iv_solar_color.setColor(mSelectedLunar.getSolarColor());
        }
    }


    // A switch is only clickable while at least one of the other two is checked
    private void getClickState() {
        // E.g. only solar checked: heavenly and lunar become clickable and solar does not, so a
        // tap on solar no longer toggles it.
        if (iv_lunar.getStw_on().isChecked() || iv_solar.getStw_on().isChecked()) {
            iv_heavenly.getStw_on().setClickable(true);
        } else {
            iv_heavenly.getStw_on().setClickable(false);
        }
        if (iv_heavenly.getStw_on().isChecked() || iv_solar.getStw_on().isChecked()) {
            iv_lunar.getStw_on().setClickable(true);
        } else {
            iv_lunar.getStw_on().setClickable(false);
        }
        if (iv_heavenly.getStw_on().isChecked() || iv_lunar.getStw_on().isChecked()) {
            iv_solar.getStw_on().setClickable(true);
        } else {
            iv_solar.getStw_on().setClickable(false);
        }
    }


    @Override
    @OnClick({R.id.iv_heavenly_color, R.id.iv_lunar_color, R.id.iv_solar_color,})
    protected void click(View v) {
        // Every color request reads from mSelectedLunar, so nothing opens before a record is
        // loaded.
        if (mSelectedLunar == null)
            return;
        switch (v.getId()) {
            case R.id.iv_heavenly_color:
                setHeavenlyColor();
                break;
            case R.id.iv_lunar_color:
                setLunarColor();
                break;
            case R.id.iv_solar_color:
                setSolarColor();
                break;
        }
    }

    private void setHeavenlyColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // The "heavenlycolor" tag and the current color go to the picker; no result is requested,
        // so the choice is not returned here.
        intent.putExtra("colortype", "heavenlycolor");
        intent.putExtra("colorcontent", mSelectedLunar.getHeavenlyColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a heavenly color to the row, the record, the database and the preview; it expects a
     * record to be loaded.
     */
    public void setHeavenlyColor(int color) {
        iv_heavenly_color.setColor(color);
        mSelectedLunar.setHeavenlyColor(color);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateClockToUi();
    }

    private void setLunarColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // Same picker request with the "lunarcolor" tag and the current lunar color.
        intent.putExtra("colortype", "lunarcolor");
        intent.putExtra("colorcontent", mSelectedLunar.getLunarColor());
        mContext.startActivity(intent);
    }

    public void setLunarColor(int color) {
        iv_lunar_color.setColor(color);
        mSelectedLunar.setLunarColor(color);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateClockToUi();
    }

    private void setSolarColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // Same picker request with the "solarcolor" tag and the current solar color.
        intent.putExtra("colortype", "solarcolor");
        intent.putExtra("colorcontent", mSelectedLunar.getSolarColor());
        mContext.startActivity(intent);
    }

    public void setSolarColor(int color) {
        iv_solar_color.setColor(color);
        mSelectedLunar.setSolarColor(color);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateClockToUi();
    }

    /**
     * Pushes the record into the LunarView preview and sets the DragScaleView content again so the
     * canvas element shows the new settings.
     */
    private void updateClockToUi() {
        ((LunarView) curView.getContent()).setmLunar(mSelectedLunar);
        curView.setContent(curView.getContent(), mSelectedLunar);
    }

    /**
     * The switch setters refresh the preview before writing to the database, the reverse of the
     * color setters.
     */
    private void setHeavenly(boolean isChecked) {
        if (mSelectedLunar == null)
            return;
        iv_heavenly.setCheckable(isChecked);
        mSelectedLunar.setHeavenlyEnable(isChecked);
        updateClockToUi();
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
    }

    private void setLunar(boolean isChecked) {
        if (mSelectedLunar == null)
            return;
        iv_lunar.setCheckable(isChecked);
        mSelectedLunar.setLunarEnable(isChecked);
        updateClockToUi();
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
    }

    private void setSolar(boolean isChecked) {
        if (mSelectedLunar == null)
            return;
        iv_solar.setCheckable(isChecked);
        mSelectedLunar.setSolarEnable(isChecked);
        updateClockToUi();
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);

    }


}
