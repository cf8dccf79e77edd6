package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.activity.DefenderActivity;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * 守护相关业务逻辑 功能包括预拉取广告和开启守护
 */
public class DefenderController implements ConfigManager.ScreenEventListener {

	Context context;

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("charger_status",
				Context.MODE_PRIVATE);
	}

	/**
	 * 熄屏后延时轮询执行具体逻辑
	 */
	Handler handler;
	HandlerTimer pollTimer;

	public DefenderController(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	boolean cancelPoll() {
		if (pollTimer == null) {
			return false;
		}

		pollTimer.stop();
		pollTimer = null;
		return true;
	}
	
	/**
	 * 预拉取广告检测接口 用于定义检测结果回调 可用于打点统计
	 */
	public interface DefenderCheckListener {
		boolean onFunctionClosed(LockerConfig config, AppConfig configInfo);
		boolean onNoConfig(LockerConfig config, AppConfig configInfo);
		boolean onCountLimit(LockerConfig config, AppConfig configInfo, int defenderCountLimit, int dailyShowCount);
		boolean onTimeInPeriod(LockerConfig config, AppConfig configInfo);
		boolean onBlocked(LockerConfig config, AppConfig configInfo);
		boolean onNoNetwork(LockerConfig config, AppConfig configInfo);
	}
	
	/**
	 * 判断预拉取广告的前置条件
	 * @param callback 检测接口回调, 可统计广告不展示的各种原因的对应数量
	 */
	public static boolean checkPreloadConditions(Context context, final LockerConfig config, final AppConfig configInfo, final DefenderCheckListener callback) {

		// 判断功能是否开启
		boolean functionOpen = ArgsReader.DefenderRules.isFunctionOpen(configInfo);
		if (!functionOpen) {
			if (callback != null) {
				return callback.onFunctionClosed(config, configInfo);
			}
			return false;
		}

        // 守护相关配置信息
        boolean hasDefenderConfig = configInfo != null && configInfo.hasDefenderConfig();
        if (!hasDefenderConfig) {
			if (callback != null) {
				return callback.onNoConfig(config, configInfo);
			}
        	return false;
        }

        // 获取当前展示次数对应次数限制,超出后退出
        int dailyLimit = ArgsReader.DefenderRules.getDailyLimit(configInfo);
        int dailyShowCount = getDailyShowCount(context);
        if (dailyShowCount >= dailyLimit) {
			if (callback != null) {
				return callback.onCountLimit(config, configInfo, dailyLimit, dailyShowCount);
			}
        	return false;
        }
        
        // 守护开启区间限制
        boolean isInPeriod = ArgsReader.isInPeriod(System.currentTimeMillis(),
        		ArgsReader.DefenderRules.getPeriod(configInfo));
        if (!isInPeriod) {
			if (callback != null) {
				return callback.onTimeInPeriod(config, configInfo);
			}
        	return false;
        }

        // 判断是否被屏蔽
        boolean isBlocked = AdMonitor.isAdBanned();
        if (isBlocked) {
			if (callback != null) {
				return callback.onBlocked(config, configInfo);
			}
        	return false;
        }
		
		// 是否有网络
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
	 * 预加载广告并保存至缓存
	 */
	private void preloadAd(final String chance, final String defenderSlotId, final LockerConfig config, final AppConfig configInfo) {
        // 开启后台预拉取广告
        if (config == null || StringUtil.isEmpty(defenderSlotId)) {
        	AdLog.debug(AdLog.defaultTag, "preloadAd without slotId chance:" + chance);
        	return;
        }
        
        // 如果已加载过广告则尝试开启守护
        boolean adCached = AdManager3.getInstance().isAdCached(defenderSlotId);
    	if (adCached) {
        	AdLog.debug(AdLog.defaultTag, "preloadAd ad cached chance:" + chance);
    		checkStartDefender("ad_cached", config.getDefenderSlotId(), config, configInfo);
    		return;
    	}
    	
        // 判断预拉取广告的前置条件------------------------------------------------------------start
		boolean preloadConditionReached = checkPreload(chance, defenderSlotId, config, configInfo);
    	if (!preloadConditionReached) {
    		return;
    	}
        // 判断预拉取广告的前置条件------------------------------------------------------------end
    	
    	// 判断所有前置条件达成, 并且本次未预加载过广告, 则开启广告请求
    	final long startTime = System.currentTimeMillis();
    	AdLog.debug(AdLog.defaultTag, "preloadAd start chance:" + chance + " slotId:" + defenderSlotId);
    	
        AdLoader2 req = new AdLoader2.Builder(context, defenderSlotId)
                .setCacheFirst(true)
                .build();
        
        AdManager3 mgr = AdManager3.getInstance();
        mgr.loadAd(context, req, new AdLoadListener() {
			
			@Override
			public void onInterstitialAdLoaded(InterstitialAd2 interstitialAd) {
				AdLog.debug(AdLog.defaultTag, "preloadAd onLoadInterstitialAd chance:" + chance + " used:" + (System.currentTimeMillis() - startTime) + "ms");
			}
			
			@Override
			public void onAdError(NamedValue adSource) {
				AdLog.debug(AdLog.defaultTag, "preloadAd onLoadFailed chance:" + chance + " used:" + (System.currentTimeMillis() - startTime) + "ms");
			}
			
			@Override
			public void onNativeAdLoaded(final NativeAd3 adView) {
				AdLog.debug(AdLog.defaultTag, "preloadAd onLoad chance:" + chance + " used:" + (System.currentTimeMillis() - startTime) + "ms"
						+ " cached:" + AdManager3.getInstance().isAdCached(defenderSlotId));
				checkStartDefender("ad_load", config.getDefenderSlotId(), config, configInfo);
			}

			@Override
			public void onFlow(Flow flow) {
				AdMonitor.reportFlow(flow);
			}
		});
    }
	
	/**
	 * 预加载广告前置条件判断
	 */
	private boolean checkPreload(final String chance, final String defenderSlotId,
			final LockerConfig config, final AppConfig configInfo) {
		
		return checkPreloadConditions(context, config, configInfo, new DefenderCheckListener() {

			@Override
			public boolean onFunctionClosed(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" functionOpen:" + false);
				return false;
			}

			@Override
			public boolean onNoConfig(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" autoCleanConfig:" + null);
				return false;
			}

			@Override
			public boolean onCountLimit(LockerConfig config,
					AppConfig configInfo, int defenderCountLimit,
					int dailyShowCount) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" dailyCleanCountLimit:" + defenderCountLimit +
						" dailyCleanCount:" + dailyShowCount);
				return false;
			}

			@Override
			public boolean onTimeInPeriod(LockerConfig config,
					AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" timeInPeriod:" + false);
				return false;
			}

			@Override
			public boolean onBlocked(LockerConfig config,
					AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" isBlocked:" + false);
				return false;
			}

			@Override
			public boolean onNoNetwork(LockerConfig config,
					AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkPreload false " +
						"chance:" + chance +
						" networkAvailable:" + false);
				return false;
			}
		});
    }

    /**
     * 熄屏时关闭守护页, 并按配置预加载广告、开启轮询
     */
	@Override
	public boolean onScreenOff(boolean handled, LockerConfig config, AppConfig configInfo) {
		BaseActivity.dismiss(DefenderActivity.getInstance());
		
		if (handled) {
			return false;
		}

		boolean pollCancelled = cancelPoll();
		if (pollCancelled) {
			AdLog.debug(AdLog.defaultTag, "onScreenOff stop poll preload ad");
		}

		final String defenderSlotId = (config == null) ? null : config.getDefenderSlotId();
        // 熄屏后轮询
        if (ArgsReader.DefenderRules.shouldPreloadOnScreenOff(configInfo)) {
        	preloadAd("screen_off", defenderSlotId, config, configInfo);
        }

        if (ArgsReader.DefenderRules.shouldPoll(configInfo)) {
            long milliseconds = ArgsReader.DefenderRules.getPollInterval(configInfo);
            if (milliseconds > 0) {
                pollTimer = new HandlerTimer(handler, new HandlerTimer.PollTask() {
                    @Override
                    public boolean onPoll() {
                    	preloadAd("poll", defenderSlotId, config, configInfo);
                        return false;
                    }
                }, milliseconds);

                pollTimer.start(milliseconds);
                AdLog.debug(AdLog.defaultTag, "onScreenOff start poll preload ad preloadAdInterval:" + milliseconds);
            }
        }

        return false;
    }

    /**
     * 点亮屏幕时终止轮询
     */
	@Override
	public boolean onScreenOn(boolean handled, LockerConfig config, AppConfig configInfo) {
		// 点亮屏幕后停止轮训
		boolean pollCancelled = cancelPoll();
		if (pollCancelled) {
			AdLog.debug(AdLog.defaultTag, "onScreenOn stop poll preload ad");
		}
		
		if (handled) {
			return false;
		}
        
		return false;
	}

	/**
	 * 用户解锁时终止轮询
	 */
	@Override
	public boolean onUserPresent(boolean handled, LockerConfig config, AppConfig configInfo) {
		boolean pollCancelled = cancelPoll();
		if (pollCancelled) {
			AdLog.debug(AdLog.defaultTag, "onUserPresent stop poll preload ad");
		}
		return false;
	}

	@Override
	public boolean onAdShowing(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
        return false;
    }

    @Override
    public boolean onAdClosed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
        return false;
    }
    @Override
    public boolean onAdClicked(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
        return false;
    }
    @Override
    public boolean onAdRewarded(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
        return false;
    }

    @Override
    public boolean onAdFailed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener) {
        return false;
    }

    @Override
    public boolean onBootCompleted(boolean handled, LockerConfig config, AppConfig configInfo) {
		return false;
	}

	@Override
	public boolean onCallStateChanged(boolean handled, LockerConfig config, AppConfig configInfo, String state) {
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)
                || TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // 来电或通话中时关闭守护页
            BaseActivity.dismiss(DefenderActivity.getInstance());
        }
        return false;
	}

	@Override
	public void onConfigChanged(LockerConfig config, AppConfig configInfo) {
	}

	/**
	 * 打开守护页
	 */
	public boolean showDefender(final String chance, String defenderSlotId, LockerConfig config, AppConfig configInfo) {
        // 跳转守护窗口
        AdLog.debug(AdLog.defaultTag, "showDefender start chance:" + chance);
        DefenderActivity.launch(context, chance, defenderSlotId, config, configInfo);
        return true;
    }

	/**
	 * 广告展示前置条件判断 包括功能开启 展示时间区间 展示次数限制 网络是否可用 用户是否屏蔽 检测接口回调 等
	 */
	public boolean checkStartDefender(final String chance, String defenderSlotId, LockerConfig config, AppConfig configInfo) {
        AdLog.debug(AdLog.defaultTag, "checkStartDefender start " +
        		"chance:" + chance +
        		" config:" + ConfigFormatter.format(config) + 
        		" configInfo:" + ConfigFormatter.format(configInfo));

        // 判断是否来电
        boolean isCallIdle = CalculatorLauncher.getCallState(context) == TelephonyManager.CALL_STATE_IDLE;
        if (!isCallIdle) {
        	AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
        			"chance:" + chance +
        			" isCallIdle:" + isCallIdle);
            return false;
        }

        // 判断是否亮屏
        boolean isScreenOn = CalculatorLauncher.isScreenOn(context);
        if (isScreenOn) {
        	AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
        			"chance:" + chance +
        			" isScreenOn:" + isScreenOn);
            return false;
        }
        
        // 预拉取条件判断
        boolean preloadConditionReached = checkPreloadConditions(context, config, configInfo, new DefenderCheckListener() {
			
			@Override
			public boolean onTimeInPeriod(LockerConfig config,
					AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" timeInPeriod:" + false);
				return false;
			}
			
			@Override
			public boolean onNoNetwork(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" networkAvailable:" + false);
				return false;
			}
			
			@Override
			public boolean onNoConfig(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" defenderConfig:" + null);
				return false;
			}
			
			@Override
			public boolean onFunctionClosed(LockerConfig config,
					AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" functionOpen:" + false);
				return false;
			}
			
			@Override
			public boolean onCountLimit(LockerConfig config,
					AppConfig configInfo, int defenderCountLimit,
					int dailyShowCount) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" dailyCleanCountLimit:" + defenderCountLimit +
						" dailyCleanCount:" + dailyShowCount);
				return false;
			}
			
			@Override
			public boolean onBlocked(LockerConfig config, AppConfig configInfo) {
				AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
						"chance:" + chance +
						" isBlocked:" + false);
				return false;
			}
		});
        if (!preloadConditionReached) {
            return false;
        }

        // 时间间隔限制
        long timeInterval = ArgsReader.DefenderRules.getInterval(configInfo);
        long now = System.currentTimeMillis();
        long lastTime = getLastShowTime(context);
        if (now - lastTime < timeInterval) {
            AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
            		"chance:" + chance +
            		" defenderTimeInterval:" + timeInterval +
                    " current:" + now +
                    " lastTimeShowDefender:" + lastTime);
            return false;
        }
        
        // 判断优先运行的应用是否为当前应用
        String priorRunningPackageName = ProcessNameUtil.getRunningPackageName(context, configInfo.getTargetPackage());
        String currentPackageName = context.getPackageName();
        if (!currentPackageName.equals(priorRunningPackageName)) {
        	AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
        			"chance:" + chance +
        			" priorRunningPackageName:" + priorRunningPackageName);
            return false;
        }
        
        // 广告slot是否有广告缓存
        boolean adCached = AdManager3.getInstance().isAdCached(defenderSlotId);
        if (!adCached) {
        	AdLog.debug(AdLog.defaultTag, "checkStartDefender false " +
        			"chance:" + chance +
        			" adCached:" + adCached);
        	return false;
        }

        return showDefender(chance, defenderSlotId, config, configInfo);
    }
	
	/**
	 * @return 上次展示时刻
	 */
	private static long getLastShowTime(Context context) {
		return getPrefs(context).getLong(
				"last_time_show_defender", 0l);
	}

	/**
	 * 获取今日守护开启次数
	 * 
	 * @return 此次守护开启次数
	 */
	private static int getDailyShowCount(Context context) {
		String today = AdPrefsUtils.getTodayKey();
		SharedPreferences prefs = getPrefs(context);
		String previousDay = prefs.getString(
				"daily_show_defender_date", null);
		if (!today.equals(previousDay)) {
			return 0;
		}

		return prefs.getInt("daily_show_defender_count", 0);
	}

	/**
	 * 记录此次展示守护
	 * 
	 * @return 返回当天展示总次数
	 */
	public static int recordShowDefender(Context context) {
		String today = AdPrefsUtils.getTodayKey();
		SharedPreferences prefs = getPrefs(context);
		String previousDay = prefs.getString(
				"daily_show_defender_date", null);
		boolean dayIsSame = today.equals(previousDay);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("last_time_show_defender",
				System.currentTimeMillis());
		int showCount = 1;
		if (dayIsSame) {
			showCount += prefs.getInt(
					"daily_show_defender_count", 0);
			editor.putInt("daily_show_defender_count",
					showCount);
		} else {
			editor.putString("daily_show_defender_date", today);
			editor.putInt("daily_show_defender_count",
					showCount);
		}
		editor.apply();
		return showCount;
	}
}
