/*
 * These Robolectric tests check that AppStart measures the screen and lists its items, that taps
 * open NewsContentActivity with the right bean, and that XImageView shows and drops pictures.
 * bean, start and row are public static helpers that NewsListAdapterTest also uses. start passes
 * the four extras and runs the activity through setup, so onCreate has finished before any row is
 * built.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tsou.activity.zhihuichengshijiangsu.R;
import tsou.adapter.NewsListAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class AppStartTest {

    public static NewsListBean bean(String title, String logo) {
        NewsListBean bean = new NewsListBean();
        // The iid is "id-" plus the title. The regtime carries a trailing ".0", which the rows
        // show trimmed.
        bean.setIid("id-" + title);
        bean.setTitle(title);
        bean.setLogo(logo);
        bean.setRegtime("2026-12-17 08:30:00.0");
        return bean;
    }

    public static ListView start(String type, String typeID, boolean isrecomment, NewsListBean... beans) {
        Intent intent = new Intent().putExtra("type", type).putExtra("typeID", typeID)
                .putExtra("isrecomment", isrecomment).putExtra("data", new ArrayList<NewsListBean>(Arrays.asList(beans)));
        return list(Robolectric.buildActivity(AppStart.class, intent).setup().get());
    }

    private static ListView list(AppStart activity) {
        // AppStart calls setContentView with the ListView, which makes it the only child of
        // android.R.id.content.
        return (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static View row(ListView list, int position) {
        // A null convertView makes a fresh row on every call, so each check starts from an
        // unrecycled row.
        return list.getAdapter().getView(position, null, list);
    }

    /** The bean of the NewsContentActivity that the list's activity started last. */
    private static NewsListBean opened(ListView list) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity.
        Intent intent = shadowOf((AppStart) list.getContext()).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), intent.getComponent().getClassName());
        return (NewsListBean) intent.getSerializableExtra("bean");
    }

    @Test
    public void startMeasuresTheScreenAndListsTheItems() {
        ListView list = start("news", "1", false, bean("a", "0.gif"), bean("b", "0.gif"));
        // A 720 px screen gives 720 / 480 = 1.5.
        assertEquals(720, StaticConstant.sWidth);
        assertEquals(1.5f, AppStart.scaleRate_W, 0f);
        assertTrue(list.getAdapter() instanceof NewsListAdapter);
        assertEquals(2, list.getAdapter().getCount());

        // An activity started without extras has no data extra and must show an empty list.
        assertEquals(0, list(Robolectric.buildActivity(AppStart.class).setup().get()).getAdapter().getCount());
    }

    @Test
    public void tappingAnItemOpensItsNews() {
        ListView list = start("news", "1", false, bean("a", "0.gif"), bean("b", "0.gif"));
        // News rows open through the ListView's item-click listener, so the test uses
        // performItemClick.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("b", opened(list).getTitle());

        list = start("company", "5", false, bean("a", "0.gif"), bean("b", "0.gif"));
        // Company rows open from a click on the row view itself.
        row(list, 1).performClick();
        assertEquals("b", opened(list).getTitle());

        // The second picture of row 1 is item 3, not item 1.
        list = start("pictures", "2", false, bean("a", "0.gif"), bean("b", "0.gif"), bean("c", "0.gif"), bean("d", "0.gif"));
        row(list, 1).findViewById(R.id.imageViewList1).performClick();
        NewsListBean bean = opened(list);
        assertEquals("d", bean.getTitle());

        // The content is set only after the item is opened, to exercise HTML rendering. The tags
        // are dropped, and trim removes the paragraph's trailing line breaks.
        bean.setContent("<p>Hello <b>city</b></p>");
        NewsContentActivity content = Robolectric.buildActivity(NewsContentActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        assertEquals("d", ((TextView) content.findViewById(R.id.news_content_title)).getText().toString());
        assertEquals("Hello city", ((TextView) content.findViewById(R.id.news_content_text)).getText().toString().trim());
    }

    @Test
    public void rowShowsThePictureAtItsUrlAndDropsItWhenRecycled() throws Exception {
        File png = File.createTempFile("logo", ".png");
        // A real 8 by 6 PNG lets the background load succeed.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        ListView list = start("list", "1", false, bean("a", png.toURI().toString()), bean("b", "file:/missing.png"));
        View row = row(list, 0);
        ImageView image = (ImageView) row.findViewById(R.id.news_item_image);
        // The test polls for up to 500 rounds of 10 ms. Each round idles the main looper so that
        // the Runnable posted by the load thread can run.
        for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(8, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Recycling the row for item 1 sets a new URL, which clears the drawable at once. The
        // missing file never loads, so the drawable stays null.
        list.getAdapter().getView(1, row, list);
        assertEquals(null, image.getDrawable());
    }
}
