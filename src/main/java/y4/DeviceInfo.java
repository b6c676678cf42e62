package y4;

/**
 * Device facts; subclasses serve newer API levels.
 */
public class DeviceInfo {
}
