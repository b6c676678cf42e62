// Stands in for a library part the service locator creates.
package androidx.recyclerview.widget;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
