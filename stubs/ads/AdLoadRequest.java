// Stands in for the mobile ads SDK's AdRequest, built from its builder (AdRequestBuilder).
package ads;

public class AdLoadRequest {
    public AdLoadRequest(Object builder) {
    }
}
