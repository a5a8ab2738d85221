// Plain stand-in for a library callback class, used only by the leftover copy in app/animation/Editor.
package dispatch;

public class IndexedCallback {
    public IndexedCallback(int kind, Object owner) {
    }
}
