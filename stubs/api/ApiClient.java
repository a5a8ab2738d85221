// Stands in for Google Play services' Api.Client (not the app's network.ApiClient), only as TaggedHolder's unreached availability role uses it.
package api;

public interface ApiClient {
    int getMinVersion();
}
