// Stands in for an R8-merged library class: the ads request builder that Main and Designit pass to
// AdLoadRequest as new m_2(8, 0), and a font-callback target type in TaggedHolder's unreached role.
package androidx.appcompat.widget;

public class m_2 {
    public m_2(int kind, int value) {
    }
}
