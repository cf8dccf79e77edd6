/*
 * Receives a list of AppInfo entries once a loader has built it.
 */
package unnamed;

import java.util.ArrayList;

import nox.clean.model.manager.bean.AppInfo;

public interface InstalledAppsCallback {
	void onAppsLoaded(ArrayList<AppInfo> lstAppInfo);
}
