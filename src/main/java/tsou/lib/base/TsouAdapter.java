/*
 * Base list adapter that keeps its own copy of the items together with the channel type, the type
 * ID and the ListView that hosts it. Subclasses build the rows and decide, through
 * isNeedOnItemClick, whether the list's item-click listener opens items.
 */
package tsou.lib.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类：保存数据、频道类型和所在的列表
 */
public abstract class TsouAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * This list is owned by the adapter. setData copies into it, so later changes to the caller's
     * list do not show.
     */
    protected ArrayList<T> mData = new ArrayList<T>();
    protected String mType;
    protected String mTypeID;
    protected ListView mXListView;

    public TsouAdapter(Context context) {
        mContext = context;
    }

    /**
     * True when the list's item click opens the tapped item.
     */
    public abstract boolean isNeedOnItemClick();

    public ListView getmXListView() {
        return mXListView;
    }

    public void setmXListView(ListView listView) {
        mXListView = listView;
    }

    public void setmType(String type) {
        mType = type;
    }

    public void setmTypeID(String typeID) {
        mTypeID = typeID;
    }

    public void setData(List<T> data) {
        // The list is cleared before the copy, so repeated calls replace the items rather than
        // append them. Null input leaves the list empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are stable only while the data stays the same.
        return position;
    }
}
