// Stands in for appcompat's menu presenter callback type; its calls are declared by app.menu.MenuCallback.
package androidx.appcompat.widget;

public interface f1_2 {
}
