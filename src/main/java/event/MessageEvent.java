/*
 * Immutable: the text is fixed at construction and read by subscribers.
 */
package event;

/**
 * A text posted on EventBus; the screens show it as a toast.
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
