package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import nox.adcore.ad.internal.ad.bean.AdNode;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.activity.ChargerActivity;
import com.google.android.aio.activity.LockerActivity;

/**
 * 广告相关业务逻辑
 */
public class LockerController implements ConfigManager.ScreenEventListener {

	public interface LockerCheckListener {
		boolean onFunctionClosed(LockerConfig config, AppConfig configInfo);
		boolean onLockerClosed(LockerConfig config, AppConfig configInfo, boolean boostOpen);
		boolean onNoConfig(LockerConfig config, AppConfig configInfo);
		boolean onNoNetwork(LockerConfig config, AppConfig configInfo);
		boolean onCountLimit(LockerConfig config, AppConfig configInfo, int showCountLimit, int dailyShowCount);
	}

	final Context context;

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("charger_status", Context.MODE_PRIVATE);
	}

	boolean screenOffHandled = false;

	public LockerController(Context context) {
		this.context = context;
	}

	@Override
	public boolean onScreenOff(boolean handled, LockerConfig config, AppConfig configInfo) {
		screenOffHandled = false;

        if (handled) {
        	AdLog.debug(AdLog.defaultTag, "onScreenOff handled by other");
            return false;
        }

		boolean chargerShowing = ChargerActivity.getInstance() != null;
		if (chargerShowing) {
			return false;
		}

		screenOffHandled = checkStartLocker("screen_off", config, configInfo);
		Analytics.track(screenOffHandled);
		return screenOffHandled;
	}

	@Override
	public boolean onScreenOn(boolean handled, LockerConfig config, AppConfig configInfo) {
		if (!screenOffHandled) {
			return false;
		}

		boolean chargerShowing = ChargerActivity.getInstance() != null;
		if (chargerShowing) {
			return false;
		}

		String lockerSlotId = config.getLockerSlotId();
		return relaunchLocker("screen_on", lockerSlotId, config, configInfo);
	}

	@Override
	public boolean onUserPresent(boolean handled, LockerConfig config, AppConfig configInfo) {
		return false;
	}

	@Override
	public boolean onAdShowing(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
		return false;
	}

	@Override
	public boolean onAdClicked(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
		if (handled) {
			return false;
		}
		return false;
	}

	@Override
	public boolean onAdClosed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
		return false;
	}

	@Override
	public boolean onAdRewarded(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
		if (handled) {
			return false;
		}
		return false;
	}

	@Override
	public boolean onAdFailed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
		if (handled) {
			return false;
		}
		return false;
	}

	@Override
	public boolean onBootCompleted(boolean handled, LockerConfig config, AppConfig configInfo) {
		return false;
	}

	@Override
	public boolean onCallStateChanged(boolean handled, LockerConfig config, AppConfig configInfo, String state) {
		if (handled) {
			return false;
		}
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)
				|| TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			// 电话进入仍然继续覆盖电话，这里需要关闭锁屏
        	BaseActivity.dismiss(LockerActivity.getInstance());
		}

		return false;
	}

	@Override
	public void onConfigChanged(LockerConfig config, AppConfig configInfo) {
	}

	public boolean showLocker(final String chance, String lockerSlotId, LockerConfig config, AppConfig configInfo) {
		// 跳转广告展示窗口
		AdLog.debug(AdLog.defaultTag, "showLocker start " + "chance:" + chance);
		LockerActivity.launch(context, chance, lockerSlotId, config, configInfo);
		return true;
	}

	public boolean relaunchLocker(final String chance, String lockerSlotId, LockerConfig config, AppConfig configInfo) {
		// 跳转广告展示窗口
		AdLog.debug(AdLog.defaultTag, "relaunchLocker start " + "chance:" + chance);
		LockerActivity.relaunch(context, chance, lockerSlotId, config, configInfo);
		return true;
	}

	public static boolean checkLockerConditions(Context context, LockerConfig config, AppConfig configInfo, LockerCheckListener callback) {

		boolean functionOpen = ArgsReader.LockerRules.isFunctionOpen(configInfo);
		if (!functionOpen) {
			BoostHelper.setFunctionClosed(true);
			if (callback != null) {
				return callback.onFunctionClosed(config, configInfo);
			}
			return false;
		}
		BoostHelper.setFunctionClosed(false);

		boolean boostOpen = ArgsReader.LockerRules.isLockerEnabled(config);
		if (!boostOpen) {
			if (callback != null) {
				return callback.onLockerClosed(config, configInfo, boostOpen);
			}
			return false;
		}

		// 锁屏相关配置信息
		boolean hasLockerConfig = configInfo != null && configInfo.hasLockerConfig();
		if (!hasLockerConfig) {
			if (callback != null) {
				return callback.onNoConfig(config, configInfo);
			}
			return false;
		}

		// 获取当前展示次数对应次数限制
		int dailyShowCountLimit = ArgsReader.LockerRules.getDailyLimit(configInfo);
		int dailyShowCount = getDailyShowCount(context);
		if (dailyShowCount >= dailyShowCountLimit) {
			if (callback != null) {
				return callback.onCountLimit(config, configInfo, dailyShowCountLimit, dailyShowCount);
			}
			return false;
		}
		
		// 判断是否已联网
		boolean networkAvailable = CalculatorLauncher.isNetworkAvailable(context);
		if (!networkAvailable) {
			if (callback != null) {
				return callback.onNoNetwork(config, configInfo);
			}
			return false;
		}

		return true;
	}

	/**
	 * 广告展示窗口
	 *
	 * @return 是否显示广告
	 */
	public boolean checkStartLocker(final String chance, LockerConfig config, AppConfig configInfo) {
		String lockerSlotId = (config == null) ? null : config.getLockerSlotId();

		AdLog.info(AdLog.defaultTag, "checkStartLocker start "
				+ "chance:" + chance
				+ " config:" + ConfigFormatter.format(config)
				+ " configInfo:" + ConfigFormatter.format(configInfo));

		// 当前是否通话中，通话中不展示锁屏
		boolean isCallIdle = (CalculatorLauncher.getCallState(context) == TelephonyManager.CALL_STATE_IDLE);
		if (!isCallIdle) {
			AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
					+ "chance:" + chance
					+ " isCallIdle:" + isCallIdle);
			return false;
		}

		boolean configConditionReached = checkLockerConditions(context, config, configInfo, new LockerCheckListener() {

			@Override
			public boolean onNoNetwork(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
						+ "chance:" + chance
						+ " networkAvailable:" + false);
				Analytics.track("onFailNoNetwork");
				return false;
			}

			@Override
			public boolean onNoConfig(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
						+ "chance:" + chance
						+ " lockerConfig:" + null);
				Analytics.track("onFailNoConfig");
				return false;
			}

			@Override
			public boolean onLockerClosed(LockerConfig config, AppConfig configInfo, boolean boostOpen) {
				AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
						+ "chance:" + chance
						+ " lockerEnabled:" + boostOpen);
				Analytics.track("onFailLockerClosed");
				return false;
			}

			@Override
			public boolean onFunctionClosed(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
						+ "chance:" + chance
						+ " functionOpen:" + false);
				Analytics.track("onFailFunctionClosed");
				return false;
			}

			@Override
			public boolean onCountLimit(LockerConfig config, AppConfig configInfo, int showCountLimit, int dailyShowCount) {
				AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
						+ "chance:" + chance
						+ " dailyCleanCountLimit:" + showCountLimit
						+ " dailyCleanCount:" + dailyShowCount);
				Analytics.track("onFailCountLimit");
				return false;
			}
		});

		if (!configConditionReached) {
			return false;
		}

		// 判断之前展示时间, 展示频率确定是否展示此次广告
		// 时间间隔限制
		long timeInterval = ArgsReader.LockerRules.getInterval(configInfo);
		long now = System.currentTimeMillis();
		long lastTime = getLastShowTime(context);
		if (now - lastTime < timeInterval) {
			AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
					+ "chance:" + chance
					+ " lockerTimeInterval:" + timeInterval
					+ " current:" + now
					+ " lastTimeShowLocker:" + lastTime);
			Analytics.track("no interval");
			return false;
		}

		// 判断优先运行的应用是否为当前应用
		String priorRunningPackageName = ProcessNameUtil.getRunningPackageName(context, configInfo.getTargetPackage());
		String currentPackageName = context.getPackageName();
		if (!currentPackageName.equals(priorRunningPackageName)) {
			AdLog.debug(AdLog.defaultTag, "checkStartLocker false " +
					"chance:" + chance +
					" priorRunningPackageName:" + priorRunningPackageName);
			return false;
		}

		// 判断广告是否开启
		AdNode adNode = AdManager3.getInstance().getAdNode(context, lockerSlotId);
		boolean adOpen = !(adNode == null || adNode.open_status == null || !adNode.open_status);

		if (!ArgsReader.LockerRules.isAdOptional(configInfo) && !adOpen) {
			AdLog.debug(AdLog.defaultTag, "checkStartLocker false "
					+ "chance:" + chance
					+ " adOpen:" + adOpen);
			Analytics.track("no ad");
			return false;
		}

		return showLocker(chance, lockerSlotId, config, configInfo);
	}

	/**
	 * @return 上次展示时刻
	 */
	private static long getLastShowTime(Context context) {
		return getPrefs(context).getLong("last_time_show_locker", 0l);
	}

	/**
	 * 获取今日锁屏展示次数
	 *
	 * @return 今日锁屏展示次数
	 */
	private static int getDailyShowCount(Context context) {
		String today = AdPrefsUtils.getTodayKey();
		SharedPreferences prefs = getPrefs(context);
		String previousDay = prefs.getString("daily_show_locker_date", null);
		if (!today.equals(previousDay)) {
			return 0;
		}

		return prefs.getInt("daily_show_locker_count", 0);
	}

	/**
	 * Records a show of the lock screen: the time the interval is measured from and today's count.
	 *
	 * @return today's count with this show
	 */
	public static int recordShowLocker(Context context) {
		String today = AdPrefsUtils.getTodayKey();
		SharedPreferences prefs = getPrefs(context);
		int showCount = today.equals(prefs.getString("daily_show_locker_date", null))
				? prefs.getInt("daily_show_locker_count", 0) + 1 : 1;
		prefs.edit().putLong("last_time_show_locker", System.currentTimeMillis())
				.putString("daily_show_locker_date", today)
				.putInt("daily_show_locker_count", showCount)
				.apply();
		return showCount;
	}
}
