/*
 * These Robolectric tests start AppStart through AppStartTest.start with each channel type and
 * recommend flag. They build rows with a null convertView and check text, visibility, pixel sizes
 * and the drawable resource IDs of each row layout. The expected sizes are the pixel values after
 * scaling, and the even and odd backgrounds follow row position.
 */
package tsou.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tsou.lib.activity.AppStartTest.bean;
import static tsou.lib.activity.AppStartTest.row;
import static tsou.lib.activity.AppStartTest.start;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tsou.activity.zhihuichengshijiangsu.R;
import tsou.lib.bean.NewsListBean;

/** Each layout as AppStart joins it, on a 720 px wide screen (scaleRate_W 1.5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class NewsListAdapterTest {
    /**
     * No file exists at this URL, so XImageView's load fails and returns quietly. Each row then
     * keeps whatever placeholder the adapter set, which the tests can check reliably.
     */
    private static final String URL = "file:/missing.png";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        // The Robolectric shadow records the resource ID a drawable was created from, so icons and
        // backgrounds can be compared by ID.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Adds the channel fields and a description of "des " plus the title, for rows that show des
     * or pick a variant by chid and chid1.
     */
    private static NewsListBean item(String title, String logo, String chid, String chid1) {
        NewsListBean bean = bean(title, logo);
        bean.setChid(chid);
        bean.setChid1(chid1);
        bean.setDes("des " + title);
        return bean;
    }

    @Test
    public void plainRowsFollowTheirChannelRules() {
        // Logo "0.gif", an empty title and an empty regtime drive row 1 to hide its picture and
        // hide its title and time.
        NewsListBean noTime = item("", "0.gif", "64900", null);
        noTime.setRegtime("");
        // Type "news" is the entry in TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY, and ICON_ARRAY[1]
        // is icon_type_1, which row 0 shows.
        ListView list = start("news", "1", false, item("a", URL, null, null), noTime,
                item("c", URL, null, "103215"), item("d", URL, "80690", "107266"), item("e", URL, "80693", null));

        View row = row(list, 0);
        View image = row.findViewById(R.id.news_item_image);
        assertEquals("a", text(row, R.id.news_item_title));
        // The bean's regtime is shown without its trailing ".0".
        assertEquals("2026-12-17 08:30:00", text(row, R.id.news_item_time));
        assertEquals(View.VISIBLE, image.getVisibility());
        // The 240 by 180 size is the picture's pixel size at this screen's scale.
        assertEquals(240, image.getLayoutParams().width);
        assertEquals(180, image.getLayoutParams().height);
        // The type icon shows until the picture arrives.
        assertEquals(tsou.lib.R.drawable.icon_type_1, resId(((ImageView) image).getDrawable()));
        // Row 0 is even, so llContent gets the even background from TsouRescourse.
        assertEquals(R.drawable.list_view_even_bg, resId(row.findViewById(R.id.llContent).getBackground()));

        row = row(list, 1);
        image = row.findViewById(R.id.news_item_image);
        assertEquals(View.GONE, image.getVisibility());
        // The hidden picture also has its width set to 0, and the empty title gets a 20 px top
        // margin.
        assertEquals(0, image.getLayoutParams().width);
        assertEquals(20, ((LinearLayout.LayoutParams) row.findViewById(R.id.news_item_title).getLayoutParams()).topMargin);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.news_item_title).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.news_item_time).getVisibility());
        assertEquals(R.drawable.list_view_odd_bg, resId(row.findViewById(R.id.llContent).getBackground()));

        // Row 2 has chid1 set, so its time view shows des instead of the time.
        assertEquals("des c", text(row(list, 2), R.id.news_item_time));

        row = row(list, 3);
        image = row.findViewById(R.id.news_item_image);
        // The chid and chid1 pair on row 3 swaps the picture for a fixed resource 180 px wide and
        // puts classify30 to the left of the time.
        assertEquals(R.drawable.tiaosaoshichang, resId(((ImageView) image).getDrawable()));
        assertEquals(180, image.getLayoutParams().width);
        assertEquals(tsou.lib.R.drawable.classify30, resId(((TextView) row.findViewById(R.id.news_item_time)).getCompoundDrawables()[0]));

        row = row(list, 4);
        // A chid alone on row 4 hides the picture but still shows classify30 beside the time.
        assertEquals(View.GONE, row.findViewById(R.id.news_item_image).getVisibility());
        assertEquals(tsou.lib.R.drawable.classify30, resId(((TextView) row.findViewById(R.id.news_item_time)).getCompoundDrawables()[0]));
    }

    @Test
    public void recommendStylingLinesEveryRowButTheLast() {
        // With the recommend flag set, titles turn #372424 and pictures become 309 px wide. The
        // home_line divider shows on every row except the last.
        ListView list = start("news", "1", true, item("a", URL, null, null), item("b", URL, null, null));
        View row = row(list, 0);
        assertEquals(Color.parseColor("#372424"), ((TextView) row.findViewById(R.id.news_item_title)).getCurrentTextColor());
        assertEquals(309, row.findViewById(R.id.news_item_image).getLayoutParams().width);
        assertEquals(View.VISIBLE, row.findViewById(R.id.home_line).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.home_line).getVisibility());
    }

    @Test
    public void pictureGridShowsTwoItemsARowAndHidesTheMissingCell() {
        // Type "2" puts two items in each row, so 3 items need ceil(3 / 2) = 2 rows. Row 1 holds
        // "c" in its first cell.
        ListView list = start("pictures", "2", false, bean("a", URL), bean("b", URL), bean("c", URL));
        assertEquals(2, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("c", text(row, R.id.textViewList));
        assertEquals(435, row.findViewById(R.id.imageViewList).getLayoutParams().width);
        assertEquals(326, row.findViewById(R.id.imageViewList1).getLayoutParams().height);
        // The empty second cell's parent is INVISIBLE rather than GONE, so the first cell keeps
        // its width.
        assertEquals(View.INVISIBLE, ((View) row.findViewById(R.id.textViewList1).getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) row(list, 0).findViewById(R.id.textViewList1).getParent()).getVisibility());
    }

    @Test
    public void companyRowsAreFullWidthPicturesWithoutDivider() {
        // Type "5" removes the list divider and shows tvTitle, tvDes and a 680 by 510 logo for
        // each item.
        ListView list = start("company", "5", false, item("a", URL, null, null));
        View row = row(list, 0);
        assertNull(list.getDivider());
        assertEquals("a", text(row, R.id.tvTitle));
        assertEquals("des a", text(row, R.id.tvDes));
        assertEquals(680, row.findViewById(R.id.ivLogo).getLayoutParams().width);
        assertEquals(510, row.findViewById(R.id.ivLogo).getLayoutParams().height);
    }

    @Test
    public void recommendGridHidesAMissingPicture() {
        // Recommend with type ID "3" gives grid rows with a 310 by 232 ivLogo, and logo "0.gif"
        // makes ivLogo GONE.
        ListView list = start("news", "3", true, bean("a", URL), bean("b", "0.gif"));
        View row = row(list, 0);
        assertEquals("a", text(row, R.id.tvTitle));
        assertEquals(310, row.findViewById(R.id.ivLogo).getLayoutParams().width);
        assertEquals(232, row.findViewById(R.id.ivLogo).getLayoutParams().height);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ivLogo).getVisibility());
    }

    @Test
    public void framedRecommendRow() {
        ListView list = start("news", "3", true, bean("a", URL), bean("", "0.gif"));
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // getViewRecomment is public, so the framed recommend row is built directly rather than
        // through getView.
        View row = adapter.getViewRecomment(0, null, list);
        assertEquals("a", text(row, R.id.news_item_title));
        assertEquals("2026-12-17 08:30:00", text(row, R.id.news_item_time));
        assertEquals(246, row.findViewById(R.id.rl_img).getLayoutParams().width);
        assertEquals(174, row.findViewById(R.id.news_item_image).getLayoutParams().height);
        assertEquals(View.VISIBLE, row.findViewById(R.id.recomment_line).getVisibility());

        // The last bean has logo "0.gif" and an empty title, so the picture frame is gone and the
        // title is invisible. Because it is the last row, recomment_line is gone.
        row = adapter.getViewRecomment(1, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.rl_img).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.news_item_title).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.recomment_line).getVisibility());
    }
}
