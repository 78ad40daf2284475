/*
 * Lists text units by their content text, each row with a delete image on the right. A tap on a
 * row's edit area is passed to one optional listener as that row's position.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;

import java.util.List;

public class TextAreaAdapter extends CommonAdapter<BxTextUnit>
{
    /**
     * Stays null until setOnEditClickListener is called, and edit taps are ignored while it is
     * null.
     */
    private OnEditClickListener mOnEditClickListener;

    public interface OnEditClickListener
    {
        void onEditClick(int index);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener)
    {
        this.mOnEditClickListener = onEditClickListener;
    }

    public TextAreaAdapter(Context context, List<BxTextUnit> mDatas)
    {
        super(context, mDatas, R.layout.layout_item_text_property);
    }

    /**
     * position is final so the click listener created below can capture it; each bind replaces the
     * edit area's listener, so a tap reports the position from the latest bind.
     */
    public void convertView(final int position, CommonViewHolder holder, BxTextUnit item)
    {
        LinearLayout ll_edit = holder.getView(R.id.ll_item_text_edit);

        holder.setText(R.id.tv_item_text_main, item.getContentText());

        ImageView iv_deleted = holder.getView(R.id.iv_item_area_right);

        iv_deleted.setImageResource(R.drawable.edit_area_fragment_deleted);

        // The padding is 20 raw pixels on each side, not converted from dp.
        iv_deleted.setPadding(20, 20, 20, 20);
        ll_edit.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (mOnEditClickListener != null)
                {
                    mOnEditClickListener.onEditClick(position);
                }
            }
        });

    }
}
