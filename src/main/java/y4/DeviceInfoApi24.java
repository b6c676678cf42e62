package y4;

public class DeviceInfoApi24 extends DeviceInfo {
}
