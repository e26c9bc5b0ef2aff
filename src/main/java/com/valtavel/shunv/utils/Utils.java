/*
 * Static helpers for strings from the server: reply codes, ages, distances, relative and absolute
 * time text from Unix-second strings, phone and ID-number patterns, MD5 and file sizes. Most parse
 * errors are caught and turned into "" or "未知", so callers can pass raw server fields. Date text
 * goes through format with the Chinese locale and the device's time zone, and each call builds a
 * new SimpleDateFormat.
 */
package com.valtavel.shunv.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具: 数字判断, 年龄, 距离, 时间格式化(服务端时间为Unix秒的字符串), 手机号/身份证校验, MD5, 文件大小.
 */
public class Utils {

    //能否按int解析(可为负数),回复码都先用它判断
    public static boolean isString2int(String str) {
        try {
            // Null, blank, decimal and out-of-int-range strings all give false: "-1" is true,
            // "1.0" is false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //出生年份 -> 今年的岁数
    public static String GetAge(String birthyear) {
        try {
            int year = Integer.parseInt(birthyear.trim());
            // Only years are subtracted, so the day of birth within the year makes no difference.
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
        } catch (Exception e) {
            return "";
        }
    }

    //两个经纬度之间的距离,如 "850米", "12.3公里"; 任一坐标不可用时为 "未知"
    public static String GetJWDistance(String lng1, String lat1, String lng2, String lat2) {
        double x1, y1, x2, y2;
        try {
            x1 = Double.parseDouble(lng1);
            y1 = Double.parseDouble(lat1);
            x2 = Double.parseDouble(lng2);
            y2 = Double.parseDouble(lat2);
        } catch (Exception e) {
            return "未知";
        }
        double r1 = Math.toRadians(y1), r2 = Math.toRadians(y2);
        double a = Math.sin((r1 - r2) / 2), b = Math.sin(Math.toRadians(x1 - x2) / 2);
        // Haversine distance on a sphere of radius 6378137 m. Arguments are longitude then
        // latitude, in degrees.
        double meters = 2 * 6378137.0 * Math.asin(Math.sqrt(a * a + Math.cos(r1) * Math.cos(r2) * b * b));
        // Under 1 km the result is rounded to whole metres (849.6 gives "850米"); above it,
        // kilometres with one decimal (12345 m gives "12.3公里").
        if (meters < 1000) {
            return Math.round(meters) + "米";
        }
        return String.format(Locale.ROOT, "%.1f公里", meters / 1000);
    }

    //保留两位小数
    public static String format2(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    //多久以前: 刚刚, N分钟前, N小时前, N天前, N个月前, N年前
    public static String convertTimeToFormat(String timeStamp) {
        long time;
        try {
            time = Long.parseLong(timeStamp.trim());
        } catch (Exception e) {
            return "";
        }
        // Server times are in seconds, so the current time is divided by 1000. A time in the
        // future gives a negative gap and shows as 刚刚.
        long ago = System.currentTimeMillis() / 1000 - time;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 3600 * 24) {
            return ago / 3600 + "小时前";
        } else if (ago < 3600 * 24 * 30) {
            // Months count as 30 days and years as 365: 45 days ago gives "1个月前", 400 days gives
            // "1年前".
            return ago / (3600 * 24) + "天前";
        } else if (ago < 3600 * 24 * 365) {
            return ago / (3600 * 24 * 30) + "个月前";
        }
        return ago / (3600 * 24 * 365) + "年前";
    }

    //消息列表时间: 今天 HH:mm, 昨天, 今年 MM-dd, 更早 yyyy-MM-dd
    public static String convertTimeToFormat_x(int timeStamp) {
        Calendar msg = Calendar.getInstance();
        // The multiplication is done in long, because seconds × 1000 would overflow int.
        msg.setTimeInMillis(timeStamp * 1000L);
        Calendar today = Calendar.getInstance();
        // today becomes midnight at the start of the current day in the device's zone; a message
        // from then on shows only its clock time.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        if (msg.getTimeInMillis() >= start) {
            return format("HH:mm", msg.getTimeInMillis());
        } else if (msg.getTimeInMillis() >= start - 24 * 3600 * 1000L) {
            return "昨天";
        } else if (msg.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format("MM-dd", msg.getTimeInMillis());
        }
        return format("yyyy-MM-dd", msg.getTimeInMillis());
    }

    //毫秒 -> yyyy-MM-dd HH:mm
    public static String getFormatedDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    //秒 -> yyyy-MM-dd
    public static String getFormatedDateTime2(String seconds) {
        return formatSeconds("yyyy-MM-dd", seconds);
    }

    //秒 -> yyyy年MM月dd日 HH:mm
    public static String getFormatedDateTime3(String seconds) {
        return formatSeconds("yyyy年MM月dd日 HH:mm", seconds);
    }

    /**
     * The "d" pattern gives the day of the month without a leading zero, e.g. 5 rather than 05;
     * timeStampToMonth works the same way with "M".
     */
    public static String timeStampToDay(String seconds) {
        return formatSeconds("d", seconds);
    }

    public static String timeStampToMonth(String seconds) {
        return formatSeconds("M", seconds);
    }

    public static String timeStampToYear(String seconds) {
        return formatSeconds("yyyy", seconds);
    }

    //当前时间,Unix秒
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    //32位小写MD5
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned, so %02x prints two hex digits per byte: 16
                // bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    //11位手机号
    public static boolean isMobile(String mobile) {
        // Accepts any 11 digits that start with 1 followed by 3 to 9; isChinaPhoneLegal below
        // accepts a narrower set of prefixes.
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    //按中国大陆号段校验手机号
    public static boolean isChinaPhoneLegal(String mobile) {
        return Pattern.matches(
                "^((13[0-9])|(14[5-9])|(15[0-35-9])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", mobile);
    }

    //身份证号: 15位数字,或18位(末位校验码)
    public static boolean isCard(String id) {
        // The 15-digit form has no check character and passes on its digit count alone.
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight and added up. sum % 11 then
            // picks the expected last character from the table, so a remainder of 2 requires X,
            // and a lowercase x is accepted through toUpperCase.
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    //微信请求的transaction
    public static String buildTransction(String type) {
        // The millisecond suffix keeps transactions of the same type distinct when they are made
        // at different moments.
        return type + System.currentTimeMillis();
    }

    //文件或文件夹的大小,字节
    public static double getFileSizeBt(String path) {
        return size(new File(path));
    }

    //文件或文件夹的大小,自动选B/KB/MB/GB
    public static String getAutoFileOrFilesSize(String path) {
        double size = size(new File(path));
        // Units are powers of 1024: 500 bytes gives "500B" and 1536 bytes gives "1.50KB".
        if (size < 1024) {
            return String.format(Locale.ROOT, "%.0fB", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fMB", size / (1024 * 1024));
        }
        return String.format(Locale.ROOT, "%.2fGB", size / (1024 * 1024 * 1024));
    }

    private static long size(File f) {
        // Directories add up their contents recursively. listFiles returns null when a folder
        // cannot be read, which counts as 0, and a missing path gives 0 from length().
        if (f.isDirectory()) {
            long total = 0;
            File[] files = f.listFiles();
            if (files != null) {
                for (File c : files) {
                    total += size(c);
                }
            }
            return total;
        }
        return f.length();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String formatSeconds(String pattern, String seconds) {
        try {
            // The seconds are multiplied by 1000 in long; a null or unparsable value gives "".
            return format(pattern, Long.parseLong(seconds.trim()) * 1000);
        } catch (Exception e) {
            return "";
        }
    }
}
