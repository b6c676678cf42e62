/*
 * Subclasses the framework's android.app.Fragment with no added members.
 */
package app.manager;

public class ManagerFragment extends android.app.Fragment {
}
