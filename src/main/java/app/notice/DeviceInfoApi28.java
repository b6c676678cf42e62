/*
 * The final, empty end of the DeviceInfo chain.
 */
package app.notice;

public final class DeviceInfoApi28 extends DeviceInfoApi26 {
}
