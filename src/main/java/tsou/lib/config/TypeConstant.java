/*
 * String constants for list type IDs, matched against the typeID extra.
 */
package tsou.lib.config;

/**
 * 列表的类型 ID
 */
public class TypeConstant {
    public static final String ID_1 = "1";
    public static final String ID_2 = "2";
    public static final String ID_5 = "5";
}
