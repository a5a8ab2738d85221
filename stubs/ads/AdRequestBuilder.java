// Stands in for the mobile ads SDK's AdRequest.Builder, which Main and Designit pass to AdLoadRequest.
package ads;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind, int value) {
    }
}
