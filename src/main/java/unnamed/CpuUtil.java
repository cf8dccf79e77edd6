package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class CpuUtil {

    /**
     * 温度（摄氏度），取自最近一次电池状态广播；没有广播时为0
     */
    public static int getCpuTemperature() {
        Intent battery = AppContextHolder2.getContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        // 广播中的温度单位是0.1摄氏度
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }
}
