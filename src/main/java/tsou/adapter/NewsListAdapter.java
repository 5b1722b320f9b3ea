/*
 * Binds a list of NewsListBean items to rows for a list view, picking one of several row layouts
 * from the adapter's type ID and its recommendation flag. getCount, isNeedOnItemClick and getView
 * each branch on mTypeID in the same order, so the row count, click handling and layout stay
 * consistent for a given type. Each row builder inflates its layout only when no recycled view is
 * passed, caches the child views in a holder stored as the view's tag, and then rebinds data on
 * every call. Rows that handle their own taps store an Integer index as a tag and send it to
 * onClick, which opens the news content screen for that item.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.zhihuichengshijiangsu.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.widget.XImageView;

/**
 * 加载新闻列表
 */
public class NewsListAdapter extends TsouAdapter<NewsListBean> implements View.OnClickListener{
    /**
     * When true and the type ID matches none of the handled IDs, rows use the recommendation
     * layout of getView3; getView0 also applies its recommendation styling when this is set. The
     * one-argument constructor leaves it false.
     */
    private boolean isrecomment;

    public NewsListAdapter(Context context) {
        super(context);
    }

    /**
     * Use this constructor to turn on the recommendation layout and styling; the flag is fixed for
     * the adapter's lifetime.
     */
    public NewsListAdapter(Context context, boolean isrecomment) {
        super(context);
        this.isrecomment = isrecomment;
    }

    /**
     * Type 2 packs two items per row, so its count is the item count divided by two, rounded up: 5
     * items give 5 / 2 + 1 = 3 rows, and 4 items give 2 rows. Every other branch returns the plain
     * item count.
     */
    @Override
    public int getCount() {
        if (TypeConstant.ID_5.equals(mTypeID)) {
            return mData.size();

        } else if(TypeConstant.ID_2.equals(mTypeID)) {
            // 每行两项
            return mData.size() % 2 == 0 ? mData.size() / 2: mData.size() / 2 + 1;
        } else if (TypeConstant.ID_1.equals(mTypeID)) {
            return mData.size();

        } else if (isrecomment) {
          return mData.size();
        } else
        return mData.size();
    }

    /**
     * Returns false only for type 2, whose rows hold two tappable images that dispatch through
     * onClick with their own item index. A whole-row click for those rows could not tell which of
     * the two items was meant.
     */
    @Override
    public boolean isNeedOnItemClick() {

        if(TypeConstant.ID_5.equals(mTypeID)) {
            return true;
        } else if (TypeConstant.ID_2.equals(mTypeID)) {
            return false;
        } else if (TypeConstant.ID_1.equals(mTypeID)) {
            return true;

        } else if (isrecomment) {

            return true;
        } else
        return true;
    }


    /**
     * The checks run in a fixed order, so an explicit type ID wins over the recommendation flag; a
     * recommendation adapter with type 1 still gets getView0 rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (TypeConstant.ID_5.equals(mTypeID)) {
            // Type 5 rows are separate cards, so the list's divider is removed; the list reference
            // may be absent, hence the null check.
            if (null != getmXListView()) {
                getmXListView().setDivider(null);
            }

            v = getViewcompany5(position, convertView, parent);
        } else if (TypeConstant.ID_2.equals(mTypeID)) {
            v = getView2(position, convertView, parent);
        } else if (TypeConstant.ID_1.equals(mTypeID)) {
            v = getView0(position, convertView, parent);

        } else if (isrecomment) {
            v = getView3(position, convertView, parent);

        }
        else
            v = getView0(position, convertView, parent);
        return v;
    }
    /**
     * Builds a row holding items position * 2 and position * 2 + 1, matching the halved count from
     * getCount.
     */
    private View getView2(int position, View convertView, ViewGroup parent) {
        HolderView2 holder = null;
        if (convertView == null) {
            holder = new HolderView2();
            convertView = View.inflate(mContext, R.layout.image_list_item, null);
            holder.imageViewList = (XImageView)convertView.findViewById(R.id.imageViewList);
            holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);

            // Both images share one LayoutParams object sized from the screen scale. At a scale
            // rate of 1.0 the width is 290 and the height is 290 * 3 / 4 = 217 after integer
            // division.
            ViewGroup.LayoutParams lp1 = holder.imageViewList.getLayoutParams();
            lp1.width = (int) (290.0 * AppStart.scaleRate_W);
            lp1.height = lp1.width * 3/4;
            holder.imageViewList.setLayoutParams(lp1);
            holder.imageViewList1.setLayoutParams(lp1);

            holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
            holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
            // Titles are fixed at two lines so both halves of a row keep the same height whatever
            // the title length.
            holder.textViewList.setSingleLine(false);
            holder.textViewList.setLines(2);
            holder.textViewList1.setSingleLine(false);
            holder.textViewList1.setLines(2);

            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.price1 = (TextView) convertView.findViewById(R.id.price1);
            if (mXListView != null){
                mXListView.setDivider(null);
            }

            convertView.setTag(holder);
        }else {
            holder = (HolderView2)convertView.getTag();
        }
        // Row 2 shows data indices 4 and 5.
        int count = position * 2;
        // The first slot is made visible again before binding, because a recycled row may have
        // hidden it. If the lookup throws, the slot is hidden with INVISIBLE so the row keeps its
        // layout.
        try {
            ((View)holder.textViewList.getParent()).setVisibility(View.VISIBLE);
            holder.textViewList.setText(mData.get(count).getTitle());
            String image_url = mData.get(count).getLogo();
            holder.imageViewList.setImageURL(image_url);
            // The image's tag carries the data index, not the row position, so onClick resolves
            // the exact item of either half.
            holder.imageViewList.setTag(count);
            holder.imageViewList.setOnClickListener(this);
        } catch (Exception e) {
            try {
                ((View)holder.textViewList.getParent()).setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
            }
        }

        // With an odd item count the last row has no second item. mData.get(count + 1) then
        // throws, and the catch block hides that half.
        try {
            ((View)holder.textViewList1.getParent()).setVisibility(View.VISIBLE);
            holder.textViewList1.setText(mData.get(count + 1).getTitle());
            String image_url1 = mData.get(count + 1).getLogo();
            holder.imageViewList1.setImageURL(image_url1);
            holder.imageViewList1.setTag(count + 1);

            holder.imageViewList1.setOnClickListener(this);
        } catch (Exception e) {
            // 数据为奇数个时隐藏第二项
            try {
                ((View)holder.textViewList1.getParent()).setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
            }
        }

        return convertView;
    }


    /**
     * Builds the standard news row: an optional picture, a title and a date line. The picture,
     * date icon and margins depend on the item's channel IDs.
     */
    public View getView0(int position, View convertView, ViewGroup parent) {

        HolderView holder=null;
        if (convertView == null) {
            holder = new HolderView();

            convertView = View.inflate(mContext, R.layout.news_list_item, null);
            holder.llContent= (LinearLayout) convertView.findViewById(R.id.llContent);

            holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
            holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
            holder.date = (TextView) convertView.findViewById(R.id.news_item_time);

            convertView.setTag(holder);
        }else {
            holder = (HolderView)convertView.getTag();
        }

        // For list types in the configured icon set, the type ID is parsed as an index into
        // ICON_ARRAY. A value of -1 there hides the image; mTypeID must parse as an int within the
        // array's range.
        if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
            int showIcon = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
            if (showIcon == -1) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(showIcon);
            }
        }

        // A recycled row drops the classify icon and the title margins of the item it showed.
        holder.date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).setMargins(0, 0, 0, 0);
        // The branches are checked in order. The first channel ID always hides the picture; the
        // next uses a local drawable with the classify icon. Any other logo that is not "0.gif",
        // outside the two excluded channels, is loaded from the network at 160 by 120; otherwise
        // the picture is hidden.
        if (HelpClass.isEqual(mData.get(position).getChid(), "80693")) {
            // 不显示图片
            holder.imageView.setVisibility(View.GONE);
        } else if (HelpClass.isEqual(mData.get(position).getChid1(), "107266")) {
            // 使用本地图片而非网络图片
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.tiaosaoshichang);
            UIResize.setLinearResizeUINew3(holder.imageView, 120, 120);
            holder.date.setCompoundDrawablesWithIntrinsicBounds(tsou.lib.R.drawable.classify30,0,0,0);
        } else if (!mData.get(position).getLogo().equals("0.gif")&&!HelpClass.isEqual(mData.get(position).getChid(), "64914","64911")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageURL(mData.get(position).getLogo());

            // 设置新闻配图的大小
            UIResize.setLinearResizeUINew3(holder.imageView, 160, 120);
        } else {
            holder.imageView.setVisibility(View.GONE);
            // Setting the width to 0 as well as GONE ensures the hidden picture takes no
            // horizontal space.
            holder.imageView.getLayoutParams().width = 0;
            // Only these channels get extra 20-pixel top and bottom title margins when there is no
            // picture. The margin reset above clears them when the row is reused for another item.
            if (HelpClass.isEqual(mData.get(position).getChid(), "64900","64901","64902")) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
                lp.topMargin = 20;
                lp.bottomMargin = 20;
            }

        }
        // Alternating backgrounds are applied either to the whole row or only to the content area,
        // depending on the config flag. Position 0 gets the even background, position 1 the odd
        // one.
        if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
            View v;
            if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON) {
                v = convertView;
            } else {
                v = holder.llContent;
            }
            v.setBackgroundResource(position % 2 == 0 ? TsouRescourse.drawable.LIST_VIEW_EVEN_BG : TsouRescourse.drawable.LIST_VIEW_ODD_BG);
        }

        if (isrecomment) {
            convertView.findViewById(R.id.content).setPadding(0, 5, 0, 5);
            holder.title.setTextColor(Color.parseColor("#372424"));
            holder.date.setTextColor(Color.parseColor("#766c6b"));
            holder.imageView.setBackgroundResource(R.drawable.home_news_img_bg);
            UIResize.setLinearResizeUINew3(holder.imageView, 206, 172);
            // The separator line is shown under every row except the last, so the list ends
            // without a trailing line.
            if (position < mData.size() - 1) {
                convertView.findViewById(R.id.home_line).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.home_line).setVisibility(View.GONE);
            }
        }

        // An empty title uses INVISIBLE rather than GONE, so row height and alignment do not
        // change.
        if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mData.get(position).getTitle());
        } else {
            holder.title.setVisibility(View.INVISIBLE);
        }

        // For this chid1 value the date line shows the description instead of the time. Otherwise
        // the registration time is cut to its first 19 characters, so that string must be at least
        // 19 characters long.
        if (HelpClass.isEqual(mData.get(position).getChid1(), "103215")) {
            // 显示描述而非时间
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setSingleLine(true);
            holder.date.setText(mData.get(position).getDes());
        } else if (!TextUtils.isEmpty(mData.get(position).getRegtime())) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setSingleLine(true);
            holder.date.setText(mData.get(position).getRegtime().substring(0, 19));
        } else {
            holder.date.setVisibility(View.INVISIBLE);
        }

        // This runs after the reset at the top of the method, so only items in these channels end
        // up with the classify icon beside the date.
        if (HelpClass.isEqual(mData.get(position).getChid(), "80689","80690","80693","80698")) {
            holder.date.setCompoundDrawablesWithIntrinsicBounds(tsou.lib.R.drawable.classify30,0,0,0);
        }

        return convertView;
    }

    /**
     * Builds a compact recommendation row in which the picture sits inside a 164 by 124 frame and
     * is itself sized 156 by 116. A logo of "0.gif" hides the whole frame.
     */
    public View getViewRecomment(int position, View convertView, ViewGroup parent) {
        HolderView holder=null;

        if (convertView == null) {
            holder = new HolderView();

            convertView = View.inflate(mContext, R.layout.news_list_recomment, null);
            holder.llContent= (LinearLayout) convertView.findViewById(R.id.llContent);

            holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
            holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
            holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
            UIResize.setLinearResizeUINew3(convertView.findViewById(R.id.rl_img), 164, 124);
            UIResize.setRelativeResizeUINew3(holder.imageView, 156, 116);
            convertView.setTag(holder);
        }else {
            holder = (HolderView)convertView.getTag();
        }

        if (mData.get(position).getLogo().equals("0.gif")) {
            convertView.findViewById(R.id.rl_img).setVisibility(View.GONE);
            holder.imageView.getLayoutParams().width = 0;
        } else {
            convertView.findViewById(R.id.rl_img).setVisibility(View.VISIBLE);
            UIResize.setRelativeResizeUINew3(holder.imageView, 156, 116);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageURL(mData.get(position).getLogo());
        }

        // The recommendation separator is hidden on the last item only.
        if (position == mData.size()-1) {
            convertView.findViewById(R.id.recomment_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.recomment_line).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mData.get(position).getTitle());
        } else {
            holder.title.setVisibility(View.INVISIBLE);
        }

        // As in getView0, the date keeps its first 19 characters and is hidden with INVISIBLE when
        // empty.
        if (!TextUtils.isEmpty(mData.get(position).getRegtime())) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setSingleLine(true);
            holder.date.setText(mData.get(position).getRegtime().substring(0, 19));
        } else {
            holder.date.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 大图的list_item
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private View getView5(int position, View convertView, ViewGroup parent) {
        // Builds a large-picture row: the image spans the screen width with a 4:3 height, so a
        // width of 720 gives 720 * 3 / 4 = 540. The title and an HTML-rendered content snippet go
        // below it.
        HolderView1 holder=null;
        if(convertView == null) {
            holder = new HolderView1();
            convertView = View.inflate(mContext, R.layout.news_list_item_5, null);
            holder.leftImageView = (XImageView) convertView.findViewById(R.id.item_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.decribe = (TextView) convertView.findViewById(R.id.item_describe);
            ViewGroup.LayoutParams params = holder.leftImageView.getLayoutParams();
            params.width=StaticConstant.sWidth;
            params.height=(int)(StaticConstant.sWidth*3.0f/4.0f);
            holder.leftImageView.invalidate();
            convertView.setTag(holder);
        }else {
            holder = (HolderView1) convertView.getTag();
        }
        NewsListBean data = mData.get(position);
        // An item whose logo is "0.gif" collapses the image to zero width. Any other logo restores
        // the full screen width, because a recycled row may carry the collapsed width.
        if (data.getLogo().equals("0.gif")) {
            holder.leftImageView.getLayoutParams().width = 0;
            holder.leftImageView.setVisibility(View.GONE);
        } else {
            holder.leftImageView.getLayoutParams().width = StaticConstant.sWidth;
            holder.leftImageView.setVisibility(View.VISIBLE);
            holder.leftImageView.setBackgroundURL(data.getLogo());
        }
        if ( !TextUtils.isEmpty(data.getTitle())){
            holder.title.setText(data.getTitle());
        }

        if (!TextUtils.isEmpty(data.getContent())) {
            holder.decribe.setText(Html.fromHtml(data.getContent()));
        }
        return convertView;
    }

    /**
     * 企业号新闻
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private View getViewcompany5(int position, View convertView, ViewGroup parent) {
        // Builds the type 5 card: a title, a wide logo and a description, where a tap anywhere on
        // the row opens the item.
        HolderView5 holder=null;

        if(convertView == null) {
            convertView = View.inflate(mContext, R.layout.company_2_layout, null);
            holder = new HolderView5();

            holder.content = (LinearLayout)convertView.findViewById(R.id.llContent);
            holder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.ivLogo = (XImageView)convertView.findViewById(R.id.ivLogo);
            holder.tvDes = (TextView) convertView.findViewById(R.id.tvDes);

            // The logo width is the screen width minus the content block's left and right
            // positions and its horizontal margins; the height is then 3/4 of that width. On a
            // freshly inflated view that has not been laid out, getLeft and getRight are 0, so
            // only the margins are subtracted.
            holder.ivLogo.getLayoutParams().width = StaticConstant.sWidth -
                    holder.content.getLeft() - holder.content.getRight()
                    - ((ViewGroup.MarginLayoutParams) holder.content.getLayoutParams()).leftMargin
                    - ((ViewGroup.MarginLayoutParams) holder.content.getLayoutParams()).rightMargin;
            holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width*3/4;

            // The holder is stored under a keyed tag because the plain tag is taken by the row
            // position for onClick. Storing the holder in the plain tag would break either
            // recycling or click lookup.
            convertView.setTag(R.id.ivLogo,holder);
        } else {
            holder = (HolderView5) convertView.getTag(R.id.ivLogo);
        }

        NewsListBean bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.ivLogo.setImageURL(bean.getLogo());
        holder.tvDes.setText(bean.getDes());

        // 普通 tag 存放位置，供 onClick 使用
        convertView.setTag(position);
        convertView.setOnClickListener(this);
        return convertView;
    }

    /**
     * Reads the Integer tag set by getView2 or getViewcompany5 and uses it as the data index. It
     * then starts the content screen with the item's iid, the adapter's type and type ID, an empty
     * string and the bean itself. Any view registered here must carry an Integer tag within
     * mData's range.
     */
    @Override public void onClick(View v) {
        int position=(Integer)v.getTag();
        NewsListBean bean=mData.get(position);
        new Skip(mContext).skipToNewsContentActivity(bean.getIid(), mType, mTypeID, "", bean);
    }

    /**
     * 推荐列表的item
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private View getView3(int position, View convertView, ViewGroup parent) {
        // Builds a recommendation tile sized to half the screen minus 50. On a 720-pixel screen
        // the image is 310 by 232 and the title box is 310 by 77. The holder uses the same keyed
        // tag as the type 5 row.
        HolderView3 holder=null;

        if(convertView == null) {
            convertView = View.inflate(mContext, R.layout.news_recomment_layout, null);
            holder = new HolderView3();

            holder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.ivLogo = (XImageView)convertView.findViewById(R.id.ivLogo);

            holder.ivLogo.getLayoutParams().width = StaticConstant.sWidth / 2 - 50;
            holder.ivLogo.getLayoutParams().height = holder.ivLogo.getLayoutParams().width * 3 / 4;

            holder.tvTitle.getLayoutParams().width = StaticConstant.sWidth / 2 - 50;
            holder.tvTitle.getLayoutParams().height = holder.ivLogo.getLayoutParams().width / 4;
            convertView.setTag(R.id.ivLogo,holder);
        } else {
            holder = (HolderView3) convertView.getTag(R.id.ivLogo);
        }

        NewsListBean bean = getItem(position);
        holder.tvTitle.setText(bean.getTitle());

        // A "0.gif" logo hides the image, and any other logo is loaded as the image's background.
        // Visibility is set in both branches, so a recycled tile never keeps the previous item's
        // state.
        if (bean.getLogo().equals("0.gif")) {
            holder.ivLogo.setVisibility(View.GONE);
        } else {
            holder.ivLogo.setVisibility(View.VISIBLE);
            holder.ivLogo.setBackgroundURL(bean.getLogo());
        }

        return convertView;
    }

    /**
     * Holds the views of the large-picture row built by getView5.
     */
    class HolderView1
    {
        XImageView leftImageView;
        TextView title;
        TextView decribe;
        LinearLayout llContent;
    }

    /**
     * Holds the views of the type 5 card. It is kept under the R.id.ivLogo tag key, not the plain
     * tag.
     */
    class HolderView5
    {
        LinearLayout content;
        XImageView ivLogo;
        TextView tvTitle;
        TextView tvDes;
    }

    /**
     * Holds the title and image of the recommendation tile. Like HolderView5, it is stored under a
     * keyed tag.
     */
    class HolderView3
    {
        XImageView ivLogo;
        TextView tvTitle;
    }

    /**
     * Shared by getView0 and getViewRecomment, since both layouts expose the same title, time and
     * image IDs.
     */
    class HolderView
    {
        TextView title;
        TextView date;
        XImageView imageView;
        LinearLayout llContent;
    }

    /**
     * Holds the left and right halves of a two-item row. Fields ending in 1 belong to the second
     * item.
     */
    class HolderView2 {
        public XImageView imageViewList;
        public XImageView imageViewList1;
        public TextView textViewList;
        public TextView textViewList1;

        public TextView price;
        public TextView price1;
    }


}
