package easylib.a;

/**
 * Stand-in for the maker's ad library (easylib): the interstitial's callback type.
 */
public class c_2 {
    public interface a_2 {
        void onAdOpen();

        void onInsertOver(boolean isLoadedAd);
    }
}
