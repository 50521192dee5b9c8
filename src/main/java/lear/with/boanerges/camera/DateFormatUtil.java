/*
 * Formats the current moment with a caller-given SimpleDateFormat pattern in the CHINA locale; for
 * example, yyyy/MM/dd gives today's date with slashes. A new formatter is made on each call, and
 * an invalid pattern throws IllegalArgumentException.
 */
package lear.with.boanerges.camera;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * 输出指定格式的时间
     * @param pattern 目标格式
     * @return 对应格式的时间
     */
    public static String formatDate(String pattern){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern, Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }
}
