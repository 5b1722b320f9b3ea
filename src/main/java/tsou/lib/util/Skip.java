/*
 * Opens NewsContentActivity for a news item. It packs the id, type, typeID and title, plus the
 * whole serializable bean, into intent extras. Of these, NewsContentActivity reads only the bean.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.NewsContentActivity;
import tsou.lib.bean.NewsListBean;

/**
 * 页面跳转
 */
public class Skip {
    /**
     * The context must be able to start activities; AppStart passes itself.
     */
    private Context mContext;

    public Skip(Context context) {
        mContext = context;
    }

    public void skipToNewsContentActivity(String id, String type, String typeID, String title, NewsListBean bean) {
        Intent intent = new Intent(mContext, NewsContentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("typeID", typeID);
        intent.putExtra("title", title);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }
}
