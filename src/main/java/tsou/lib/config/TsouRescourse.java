/*
 * Holds drawable resource IDs for the list rows: a type-icon table and the even and odd row
 * backgrounds.
 */
package tsou.lib.config;

import tsou.lib.R;

public class TsouRescourse {
    public static class drawable {
        /** 按类型 ID（0 到 5）取的图标，-1 表示没有图标 */
        public static int[] ICON_ARRAY = {-1, R.drawable.icon_type_1, -1, -1, -1, -1};
        public static int LIST_VIEW_EVEN_BG = R.drawable.list_view_even_bg;
        public static int LIST_VIEW_ODD_BG = R.drawable.list_view_odd_bg;
    }
}
