// Plain stand-in for EventBus's Subscription (package-private in EventBus), used only by the leftover copy in app/util/PoolEntry.
package app.util;

public class EntryListener {
}
