package torrilor.suanming1;

import android.content.Context;

/**
 * Tells the pages which requests are ads: an address on the image list is answered with the
 * asset adImageAsset, one on the ad list with an empty response.
 */
public class BWHUVaADFilterTool {

    public static String adImageAsset = "adreplace.png";

    public static boolean hasAdImage(Context context, String url) {
        // The resource array is read again on every call.
        return listed(context.getResources().getStringArray(R.array.ad_image_urls), url);
    }

    public static boolean hasAd(Context context, String url) {
        return listed(context.getResources().getStringArray(R.array.ad_urls), url);
    }

    private static boolean listed(String[] entries, String url) {
        for (String entry : entries) {
            // This is a case-sensitive substring match, so an entry found anywhere in the address
            // counts. A null url throws.
            if (url.contains(entry)) {
                return true;
            }
        }
        return false;
    }
}
