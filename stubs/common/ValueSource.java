// Stands in for the mobile ads SDK's OnInitializationCompleteListener (Designit's ValueHolder, which does nothing).
package common;

public interface ValueSource {
}
