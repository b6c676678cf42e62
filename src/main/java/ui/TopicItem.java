/*
 * An immutable value that pairs a menu topic's title with the address of its icon.
 */
package ui;

/**
 * One topic of a test-series menu and the address of its icon.
 */
public final class TopicItem {
    public final String topic;
    public final String icon;

    public TopicItem(String topic, String icon) {
        this.topic = topic;
        this.icon = icon;
    }
}
