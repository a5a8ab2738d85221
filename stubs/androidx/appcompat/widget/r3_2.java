// Plain stand-in for an R8 static-helper holder, used only by the leftover copies in app/animation/ProcessorAnimatorListener and ProcessorPauseListener.
package androidx.appcompat.widget;

public class r3_2 {
    public static void y(Object value) {
    }
}
