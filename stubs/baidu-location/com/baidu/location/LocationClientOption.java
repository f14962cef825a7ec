// Stand-in for the Baidu location SDK's LocationClientOption: only its accuracy modes.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
