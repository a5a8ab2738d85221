// Stands in for an R8-merged appcompat class, only as TaggedHolder's unreached role uses it (field o).
package androidx.appcompat.widget;

public class j_2 {
    public Object o;
}
