/*
 * Base for ListView adapters that inflate one fixed layout per row. getView gets a
 * CommonViewHolder for the row and passes it with the row's item to the subclass's convertView,
 * which fills the views. It then returns the holder's view to the list.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter{
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mListData;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> listData, int layoutId) {
        mContext = context;
        mListData = listData;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId,
                position);
        convertView(position, holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convertView(int position, CommonViewHolder holder, T item);


    /**
     * When a different list is passed and one is already held, its contents are copied into the
     * held list, so outside references to that list stay valid. It does not call
     * notifyDataSetChanged; the caller must. Example: the held list A gets cleared and refilled
     * with B's items, and B itself is not stored.
     */
    public void setListData(List<T> listData) {
        if (mListData != null && mListData != listData) {
            mListData.clear();
            mListData.addAll(listData);
        } else {
            mListData = listData;
        }
    }
}
