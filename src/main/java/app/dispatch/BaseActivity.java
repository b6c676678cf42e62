/*
 * Each lifecycle callback calls dispatch, which first records the event's target state and then
 * notifies every observer in order. Setup events are dispatched after the superclass runs and
 * teardown events before it. Observers therefore see the activity fully set up and not yet torn
 * down. getBar builds a new ActionBarHelper on every call.
 */
package app.dispatch;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's activity base: the action bar helper, and a lifecycle that tells its observers each
 * lifecycle event of the activity.
 */
public class BaseActivity extends Activity implements Host, LifecycleOwner {
    /**
     * A copy-on-write list lets observers add or remove observers while dispatch iterates; the
     * loop walks the snapshot taken when it began.
     */
    public final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Adding the same observer twice keeps one entry; an observer added late gets no
            // replay of events already dispatched.
            observers.addIfAbsent(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };

    public ActionBarHelper getBar() {
        return new ActionBarHelper(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final void dispatch(Lifecycle.Event event) {
        // The state is set before observers are notified, so any observer reading getCurrentState
        // sees the new value. For example, ON_STOP gives CREATED and ON_DESTROY gives DESTROYED.
        state = event.getTargetState();
        for (LifecycleObserver observer : observers) {
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(this, event);
            }
            // An observer implementing both interfaces gets both calls, the generic one first.
            if (!(observer instanceof DefaultLifecycleObserver)) continue;
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: o.onCreate(this); break;
                case ON_START: o.onStart(this); break;
                case ON_RESUME: o.onResume(this); break;
                case ON_PAUSE: o.onPause(this); break;
                case ON_STOP: o.onStop(this); break;
                case ON_DESTROY: o.onDestroy(this); break;
                // ON_ANY has no DefaultLifecycleObserver method, so nothing more is called.
                default: break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dispatch(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
