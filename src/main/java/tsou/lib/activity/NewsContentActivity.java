/*
 * Shows one news item from the serializable bean extra that Skip puts in the intent: its title,
 * and its content rendered as HTML.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import tsou.activity.zhihuichengshijiangsu.R;
import tsou.lib.bean.NewsListBean;

/**
 * 新闻内容：显示 Skip 传来的新闻的标题和内容
 */
public class NewsContentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content);
        // The bean extra must be present, because its title is read straight away.
        NewsListBean bean = (NewsListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.news_content_title)).setText(bean.getTitle());
        // Null or empty content leaves the text view as the layout defines it. Html.fromHtml turns
        // markup such as <b> into styled text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            ((TextView) findViewById(R.id.news_content_text)).setText(Html.fromHtml(bean.getContent()));
        }
    }
}
