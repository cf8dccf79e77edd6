package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import nox.clean.core.activity.UpgradeActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

/**
 * Opens the upgrade screen when the stored upgrade block ("config_upgrade") names a newer version
 * than the installed one.
 */
public class UpgradeChecker {

    private static final UpgradeChecker instance = new UpgradeChecker();

    public static UpgradeChecker getInstance() {
        return instance;
    }

    public void checkUpgrade() {
        Context context = AppContextHolder2.getContext();
        String config = PrefsHelper.getString(context, "config_upgrade");
        if (TextUtils.isEmpty(config)) {
            return;
        }
        UpgradeDTO upgrade = new Gson().fromJson(config, UpgradeDTO.class);
        if (upgrade.version_code > MemoryUtil.getVersionCode(context)) {
            UpgradeActivity.start(context, upgrade);
        }
    }
}
