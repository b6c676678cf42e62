// Stands in for a library part the service locator creates.
package androidx.recyclerview.widget;

public final class c_2 {
    public c_2(int kind) {
    }
}
