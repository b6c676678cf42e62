package y4;

public final class DeviceInfoApi28 extends DeviceInfoApi26 {
}
