/*
 * Immutable: both fields are final and set once. A caller checks success before treating value as
 * a key.
 */
package app.database;

/**
 * Outcome of AuthInterceptor's token refresh: on success the new key, otherwise the error text or null.
 */
public final class TokenResult {

    public final String value;
    public final boolean success;

    public TokenResult(String value, boolean success) {
        this.value = value;
        this.success = success;
    }
}
