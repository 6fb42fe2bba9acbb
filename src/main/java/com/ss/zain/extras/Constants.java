/*
 * Holds the subscription short codes as string constants, grouped as the names group them: VOICE
 * under 100, DATA under 102 and HYBRID under 103, with a second segment for the period and a third
 * for the tier. None of them carries a trailing #.
 */
package com.ss.zain.extras;

public class Constants {
    //subscription codes
    public static final String DAILY_VOICE_PACKAGE = "*100*1*1";
    public static final String WEEKLY_VOICE_PACKAGE = "*100*1*2";
    public static final String MONTHLY_VOICE_PACKAGE = "*100*1*3";

    public static final String DATA_BUNDLE_DAILY_ONE = "*102*1*1";
    public static final String DATA_BUNDLE_DAILY_TWO = "*102*1*2";
    public static final String DATA_BUNDLE_DAILY_THREE = "*102*1*3";

    public static final String DATA_BUNDLE_WEEKLY_ONE = "*102*2*1";
    public static final String DATA_BUNDLE_WEEKLY_TWO = "*102*2*2";

    public static final String DATA_BUNDLE_MONTHLY_ONE = "*102*3*1";
    public static final String DATA_BUNDLE_MONTHLY_TWO = "*102*3*2";
    public static final String DATA_BUNDLE_MONTHLY_THREE = "*102*3*3";
    public static final String DATA_BUNDLE_MONTHLY_FOUR = "*102*3*4";
    public static final String DATA_BUNDLE_MONTHLY_FIVE = "*102*3*5";

    public static final String HYBRID_BUNDLE_DAILY_ONE = "*103*1*1";
    public static final String HYBRID_BUNDLE_DAILY_TWO = "*103*1*2";

    public static final String HYBRID_BUNDLE_WEEKLY_ONE = "*103*2*1";
    public static final String HYBRID_BUNDLE_WEEKLY_TWO = "*103*2*2";

    public static final String HYBRID_BUNDLE_MONTHLY_ONE = "*103*3*1";
    public static final String HYBRID_BUNDLE_MONTHLY_TWO = "*103*3*2";

    String NA = "NA";


    public static int REQUEST_CONTACT = 0;
    public static int REQUEST_SEARCH = 0;


}
