/*
 * Shared constants: a one-entry page size table holding 40, and a 24-hour US time formatter.
 */
package com.selrania.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {

    public static final int[] pageSizes = new int[]{
            40
    };

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
}
