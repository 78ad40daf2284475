/*
 * Shows picture units as rows of the shared area layout. Each row shows a thumbnail of the local
 * file, the file's name, and a delete icon on the right, with the subtext hidden.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.wwah.common.loader.GlideLoader;
import cn.wwah.common.loader.ILoader;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.DensityUtils;

import java.io.File;
import java.util.List;

public class PictureAreaAdapter extends CommonAdapter<BxPicUnit>{

    GlideLoader glideLoader;
    public PictureAreaAdapter(Context context, List<BxPicUnit> listData) {
        super(context, listData, R.layout.layout_item_area_property);
    }

    @Override
    public void convertView(int position, CommonViewHolder holder, BxPicUnit item) {
        // A new loader is made on every bind and stored in the field.
        glideLoader = new GlideLoader();
        ImageView ivItemAreaImage = holder.getView(R.id.iv_item_area_image);
        glideLoader.loadFile(ivItemAreaImage, new File(item.getLocalPath()), ILoader.Options.defaultOptions());

        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.tv_item_area_text).getLayoutParams();
        // The name field is fixed at 160dp so that long file names do not push out the right icon.
        layoutParams.width = DensityUtils.dp2px(mContext,160);
        holder.getView(R.id.tv_item_area_text).setLayoutParams(layoutParams);
        // The last path segment is the shown name, e.g. "/sdcard/pics/a.png" gives "a.png"; a path
        // with no "/" is shown whole.
        String[] strings = item.getLocalPath().split("/");
        holder.setText(R.id.tv_item_area_text, strings[strings.length-1] );
        holder.getView(R.id.tv_item_area_subtext).setVisibility(View.GONE);

        // Padding is in raw pixels, not dp, so it looks different on different screen densities.
        holder.getView(R.id.iv_item_area_right).setPadding(20,20,20,20);
        holder.getView(R.id.iv_item_area_right).setVisibility(View.VISIBLE);
        ((ImageView)holder.getView(R.id.iv_item_area_right)).setImageResource(R.drawable.edit_area_fragment_deleted);
    }
}
