// Stands in for the mobile ads SDK's AdRequest, built from its builder (passed as androidx.appcompat.widget.m_2).
package ads;

public class AdLoadRequest {
    public AdLoadRequest(Object builder) {
    }
}
