/*
 * Entry activity that records the screen width and the scale against a 480 px design, then fills a
 * ListView with the intent's news items through NewsListAdapter. The scale has to be set before
 * any row is sized, because UIResize reads it. When the adapter asks for item clicks, a tap opens
 * NewsContentActivity through Skip.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import tsou.adapter.NewsListAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;

/**
 * 启动页：量屏幕，显示频道的新闻列表。
 * Intent extras: "type", "typeID", "isrecomment" and "data" (an ArrayList of NewsListBean).
 */
public class AppStart extends Activity {
    /** 屏幕宽度与 480 设计宽度之比 */
    public static float scaleRate_W;

    /**
     * This annotation covers the unchecked cast of the data extra to ArrayList<NewsListBean>.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 720 px wide gives 720 / 480f = 1.5. The float divisor keeps the
        // fraction.
        scaleRate_W = StaticConstant.sWidth / 480f;

        Intent intent = getIntent();
        final String type = intent.getStringExtra("type");
        final String typeID = intent.getStringExtra("typeID");
        // isrecomment falls back to false when the extra is missing.
        final NewsListAdapter adapter = new NewsListAdapter(this, intent.getBooleanExtra("isrecomment", false));

        ListView listView = new ListView(this);
        setContentView(listView);
        adapter.setmXListView(listView);
        adapter.setmType(type);
        adapter.setmTypeID(typeID);
        // A missing data extra arrives as null, and TsouAdapter.setData turns null into an empty
        // list.
        adapter.setData((ArrayList<NewsListBean>) intent.getSerializableExtra("data"));
        listView.setAdapter(adapter);

        // The list listener is added only for adapters that ask for it.
        if (adapter.isNeedOnItemClick()) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NewsListBean bean = adapter.getItem(position);
                    // The item's iid becomes the id extra and the title extra is empty. The whole
                    // bean travels along too.
                    new Skip(AppStart.this).skipToNewsContentActivity(bean.getIid(), type, typeID, "", bean);
                }
            });
        }
    }
}
