/*
 * Uses the same area row layout as PictureAreaAdapter but as a text-only list. The image and
 * subtext are hidden, the text is widened to 200dp and shown in the app's black text colour, and
 * an optional 30dp right icon is shown. All sizes are set again on each bind, so recycled views
 * match.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.AdapterModel;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.DensityUtils;

import java.util.List;

public class PictureEffectAdapter extends CommonAdapter<AdapterModel>{

    public PictureEffectAdapter(Context context, List<AdapterModel> listData) {
        super(context, listData, R.layout.layout_item_area_property);
    }

    @Override
    public void convertView(int position, CommonViewHolder holder, AdapterModel item) {
        // 200dp here, against 160dp in PictureAreaAdapter, since no image shares the row.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tv_item_area_text).getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(mContext,200);
        holder.getView(R.id.tv_item_area_text).setLayoutParams(layoutParams);
        holder.getView(R.id.iv_item_area_image).setVisibility(View.GONE);
        holder.setText(R.id.tv_item_area_text, item.getText());
        ((TextView)holder.getView(R.id.tv_item_area_text)).setTextColor(mContext.getResources().getColor(R.color.textBlackColor));
        ((TextView)holder.getView(R.id.tv_item_area_text)).setPadding(0,15,0,15);
        holder.getView(R.id.tv_item_area_subtext).setVisibility(View.GONE);
        // The 30dp size and the padding are set only when the icon is shown; a hidden icon keeps
        // whatever layout params it had.
        ImageView ivRightImage = (ImageView) holder.getView(R.id.iv_item_area_right);
        if (item.isShowRightImage()){
            ivRightImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams1 = ivRightImage.getLayoutParams();
            layoutParams1.width = DensityUtils.dp2px(mContext,30);
            layoutParams1.height = DensityUtils.dp2px(mContext,30);
            ivRightImage.setLayoutParams(layoutParams1);
            // Padding values are raw pixels, while the icon size is converted from dp.
            ivRightImage.setPadding(5,5,5,5);
            ivRightImage.setImageResource(item.getRightImageId());
        } else {
            ivRightImage.setVisibility(View.GONE);
        }

    }
}
