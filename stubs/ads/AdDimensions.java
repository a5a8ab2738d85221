// Stands in for the mobile ads SDK's AdSize.
package ads;

public class AdDimensions {
    public static final AdDimensions BANNER = new AdDimensions();
}
