package unnamed;

public class Constants
{
    /**
     * Address the drawer's contact row writes to.
     */
    public static final String SUPPORT_EMAIL = "support@example.com";

    /**
     * AdMob's published test banner unit, for the terms page and the scanning page.
     */
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
}
