package app.notice;

/**
 * Device facts; subclasses serve newer API levels.
 */
public class DeviceInfo {
}
