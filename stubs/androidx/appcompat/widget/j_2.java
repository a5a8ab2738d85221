// Stands in for an appcompat class whose role its one use does not show, only as TaggedHolder's unreached role uses it (field o).
package androidx.appcompat.widget;

public class j_2 {
    public Object o;
}
