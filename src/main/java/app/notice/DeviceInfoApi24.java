/*
 * An empty DeviceInfo subclass, extended in turn by DeviceInfoApi26.
 */
package app.notice;

public class DeviceInfoApi24 extends DeviceInfo {
}
