/*
 * Adds nothing to DeviceInfoApi24; DeviceInfoApi28 extends it.
 */
package app.notice;

public class DeviceInfoApi26 extends DeviceInfoApi24 {
}
