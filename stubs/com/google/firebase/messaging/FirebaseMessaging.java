// Stands in for Firebase Cloud Messaging: records the subscribed topics (no messaging service).
package com.google.firebase.messaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseMessaging {
    public static final FirebaseMessaging instance = new FirebaseMessaging();
    public final List<String> topics = new CopyOnWriteArrayList<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * This returns nothing, while the real subscribeToTopic returns a Task that completes once the
     * subscription is done.
     */
    public void subscribeToTopic(String topic) {
        if (!topics.contains(topic)) topics.add(topic);
    }
}
