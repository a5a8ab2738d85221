// Stands in for the ads SDK's mediation listener type, only as TaggedHolder's unreached ads role uses it.
package mediation;

public interface AdEventListener {
}
