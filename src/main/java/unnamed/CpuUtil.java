package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.io.File;
import java.io.FileInputStream;

public class CpuUtil {

    private static final String THERMAL_ZONE = "/sys/class/thermal/thermal_zone0/temp";

    /**
     * CPU温度（摄氏度），读取内核温度节点（千分之一摄氏度）；读不到时取最近一次电池状态广播的温度；都没有时为0
     */
    public static int getCpuTemperature() {
        try {
            int milli = Integer.parseInt(StreamUtils.readStream(new FileInputStream(new File(THERMAL_ZONE))).trim());
            return milli > 1000 ? milli / 1000 : milli;
        } catch (Exception e) {
            // 没有温度节点或内容无效
        }
        Intent battery = AppContextHolder2.getContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        // 广播中的温度单位是0.1摄氏度
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }
}
