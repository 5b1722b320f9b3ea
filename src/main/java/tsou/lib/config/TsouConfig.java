package tsou.lib.config;

/**
 * 应用可修改的列表配置
 */
public class TsouConfig {
    /** 列表项带类型图标的频道类型 */
    public static String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = {"news"};
    /** 奇偶行使用不同背景 */
    public static boolean LISTVIEW_HAS_DIFFERENT_BG = true;
    /** 背景是否包含图片，false 时只设在 llContent 上 */
    public static boolean LISTVIEW_HAS_BG_INCLUDE_ICON = false;
}
