// Plain stand-in for an R8-merged library class, used only by the leftover copy in app/animation/Editor.
package dispatch;

public class IndexedCallback {
    public IndexedCallback(int kind, Object owner) {
    }
}
