/*
 * Binds AdapterModel items into list rows that show a 35dp square icon with its own background, a
 * title, a subtitle and either a switch or a right-hand image. When the model asks for a switch,
 * the row shows it with the model's checked state and hides the subtitle and the right-hand image.
 * Otherwise the row hides the switch and shows the other two.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.AdapterModel;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.DensityUtils;

import java.util.List;

public class PicturePropertyAdapter extends CommonAdapter<AdapterModel>
{

    public PicturePropertyAdapter(Context context, List<AdapterModel> mDatas)
    {
        super(context, mDatas, R.layout.layout_item_area_property);
    }

    public void convertView(int position, CommonViewHolder holder, AdapterModel item)
    {

        // The icon's layout params are changed in place and then set back, which fixes the icon at
        // 35dp by 35dp whatever size the layout file gives it.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_item_area_image).getLayoutParams();

        layoutParams.width = DensityUtils.dp2px(mContext, 35);

        layoutParams.height = DensityUtils.dp2px(mContext, 35);

        holder.getView(R.id.iv_item_area_image).setLayoutParams(layoutParams);

        ((ImageView) holder.getView(R.id.iv_item_area_image)).setImageResource(item.getIconId());

        ((ImageView) holder.getView(R.id.iv_item_area_image)).setBackgroundResource(item.getIconBgId());

        holder.setText(R.id.tv_item_area_text, item.getText());

        holder.setText(R.id.tv_item_area_subtext, item.getSubText());

        ImageView comment_right = holder.getView(R.id.iv_item_area_right);

        TextView tv_subText = holder.getView(R.id.tv_item_area_subtext);

        Switch sw_play_mode = holder.getView(R.id.sw_item_area_check);


        // Each branch sets the visibility of all three toggled views, so a holder that is bound
        // again for the other kind of row does not keep its earlier visibility.
        if (item.isShowSwitch())
        {
            sw_play_mode.setVisibility(View.VISIBLE);
            sw_play_mode.setChecked(item.isSwitchChecked());
            tv_subText.setVisibility(View.GONE);
            comment_right.setVisibility(View.GONE);
        } else
        {
            sw_play_mode.setVisibility(View.GONE);
            comment_right.setVisibility(View.VISIBLE);
            tv_subText.setVisibility(View.VISIBLE);
        }
    }
}
