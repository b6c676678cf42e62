package y4;

public class DeviceInfoApi26 extends DeviceInfoApi24 {
}
