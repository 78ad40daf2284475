/*
 * Fills a general-purpose row of layout_item_more from an AdapterModel: icon, text, subtext, right
 * text, right image or colour swatch, and switch. Each part is shown or hidden by its own flag.
 * Rows are recycled, so every branch sets both the shown and the hidden case, and no value from a
 * previous item is left behind.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.AdapterModel;

import java.util.List;

public class MoreAdapter extends CommonAdapter<AdapterModel>{

    public MoreAdapter(Context context, List<AdapterModel> listData) {
        super(context, listData, R.layout.layout_item_more);
    }

    @Override
    public void convertView(int position, CommonViewHolder holder, AdapterModel item) {
        if (item.isShowIcon()) {
            holder.getView(R.id.iv_itemmore_icon).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_itemmore_icon,item.getIconId());
        } else {
            holder.getView(R.id.iv_itemmore_icon).setVisibility(View.GONE);
        }
        // An icon background id of 0 means none; painting it transparent clears a background left
        // by a recycled row.
        if (item.getIconBgId() != 0) {
            holder.getView(R.id.iv_itemmore_icon).setBackgroundResource(item.getIconBgId());
        } else {
            holder.getView(R.id.iv_itemmore_icon).setBackgroundColor(Color.TRANSPARENT);
        }
        if (item.isShowText()) {
            holder.getView(R.id.tv_itemmore_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_itemmore_text, item.getText());
        } else {
            holder.getView(R.id.tv_itemmore_text).setVisibility(View.GONE);
        }

        if (item.isShowSubText()) {
            holder.getView(R.id.tv_itemmore_subtext).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_itemmore_subtext, item.getSubText());
        } else {
            holder.getView(R.id.tv_itemmore_subtext).setVisibility(View.GONE);
        }

        if (item.isShowRightText()) {
            holder.getView(R.id.tv_itemmore_right).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_itemmore_right, item.getRightText());
        } else {
            holder.getView(R.id.tv_itemmore_right).setVisibility(View.GONE);
        }
        if (item.isShowRightImage()) {
            holder.getView(R.id.iv_itemmore_array).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_itemmore_array, item.getRightImageId());
        } else {
            holder.getView(R.id.iv_itemmore_array).setVisibility(View.GONE);
        }

        // Colour-swatch mode reuses the right image view. It runs after the right-image block, so
        // it overrides it: the bitmap is cleared and the background painted. When off, it only
        // clears the background to transparent and keeps the visibility the previous block set.
        if (item.isShowRightImageColor()) {
            holder.getView(R.id.iv_itemmore_array).setVisibility(View.VISIBLE);
            ((ImageView)holder.getView(R.id.iv_itemmore_array)).setImageBitmap(null);
            holder.getView(R.id.iv_itemmore_array).setBackgroundColor(item.getRightImageColor());
        } else {
            holder.getView(R.id.iv_itemmore_array).setBackgroundColor(0);
        }

        // The switch state comes from the model on every bind, so recycled rows do not keep the
        // old switch state.
        if (item.isShowSwitch()) {
            holder.getView(R.id.iv_itemmore_switch).setVisibility(View.VISIBLE);
            holder.setSwitchChecked(R.id.iv_itemmore_switch, item.isSwitchChecked());
        } else {
            holder.getView(R.id.iv_itemmore_switch).setVisibility(View.GONE);
        }
    }
}
