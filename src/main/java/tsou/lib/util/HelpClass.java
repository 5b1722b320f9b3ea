package tsou.lib.util;

public class HelpClass {
    /**
     * True when value equals one of values. A null value equals none.
     */
    public static boolean isEqual(String value, String... values) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
