// Stands in for the mobile ads SDK's OnInitializationCompleteListener (Main's, which does nothing).
package listener;

public class AdsInitListener {
    public AdsInitListener(int kind) {
    }
}
