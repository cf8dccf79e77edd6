/*
 * Shows the quick-scan results and lets the user act on them. launch passes two package lists and
 * three counts as extras; onCreate reads them, registers for uninstall broadcasts and builds the
 * rows through DangerListBuilder. Row buttons go to itemListener. Row taps open
 * VirusCompleteActivity or DialogActivity for a result and store a DialogResultCallback that
 * onActivityResult later invokes, and the clean button runs finishCleaning. Each path removes rows
 * and refreshes the problem count from the shared count fields; when uninstalls empty the list, or
 * cleaning finds no viruses, showCompleteResult records the scan, opens CompleteActivity and
 * finishes.
 */
package nox.clean.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nox.clean.MyApp;
import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.core.activity.DialogActivity;
import nox.clean.core.activity.VirusCompleteActivity;
import nox.clean.core.broadcast.UninstallBroadcast;
import nox.clean.model.manager.bean.DangerListItem;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AppContextHolder2;
import unnamed.AnalyticsReporter;
import unnamed.ScanAnimFragment;
import unnamed.AppPrefs;
import unnamed.ScanResultAdapter;
import unnamed.DangerListBuilder;
import unnamed.JunkCleaner;
import unnamed.Logger;
import unnamed.StringSetStore;
import unnamed.PrefsHelper;
import unnamed.AppPackageHelper;

public class ScanSaverCompleteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, UninstallBroadcast.UninstallListener {
    private List<DangerListItem> items;
    private RelativeLayout dangerTitleLayout;
    private TextView problemsText;
    private TextView problemsNum;
    private RelativeLayout cleanButton;
    private TextView titleText;
    private ScanResultAdapter adapter;

    /**
     * Problem total computed once in setupViews; showCompleteResult uses this value, while the
     * label is refreshed from fresh getProblemCount results.
     */
    private int problemCount;
    private int dangerCount;
    private int browserCount;
    private int memoryCount;
    private int virusCount;
    /**
     * Set by onItemClick to a callback bound to the tapped row's position; onActivityResult
     * invokes it.
     */
    private ScanSaverCompleteActivity.DialogResultCallback resultCallback;
    private int clipCount;
    private ArrayList<String> dangerAppList;
    private String reportId;

    /**
     * Adapter row buttons; each receives the row's position in items.
     */
    private ScanSaverCompleteActivity.DangerItemListener itemListener = new ScanSaverCompleteActivity.DangerItemListener() {
        @Override
        public void onEnableClicked(int position) {
            Logger.log("demo", "real_protect_enable_button");
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_REAL_PROTECT_ITEM_ENABLE_CLICK");
            // Once enabled, the permission issue is no longer counted.
            permissionIssueCount = 0;
            removeItemAt(position);
            AppPrefs.setAppProtected(ScanSaverCompleteActivity.this, true);
        }

        @Override
        public void onIgnoreClicked(int position) {
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_VIRUS_ITEM_IGNORE_CLICK");
            Logger.log("demo", "virus_ignore_button");
            // Virus rows carry the package name as their subtitle.
            String packName = items.get(position).getSubTitle();
            addVirusIgnore(packName);
            // Decremented before removeItemAt so the refreshed count already excludes this virus.
            virusCount--;
            removeItemAt(position);
        }

        @Override
        public void onUninstallClicked(int position) {
            Logger.log("demo", "virus_uninstall_button");
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_VIRUS_ITEM_UNINSTALL_CLICK");
            final String packName = items.get(position).getSubTitle();
            // The row is not removed here; it stays until onAppUninstalled reports the package.
            AppPackageHelper.uninstallApp(ScanSaverCompleteActivity.this, packName, 1);
        }
    };
    /**
     * 1 when AppPrefs reports the device as unprotected; getProblemCount counts it as one problem.
     */
    private int permissionIssueCount;
    private ListView resultList;
    private Toolbar toolbar;
    private ArrayList<String> virusAppList;

    /**
     * Callers must pass ArrayList instances or null, because of the casts. The counts travel under
     * "clipList", "browserList" and "memorySize", which readIntentExtras reads back.
     */
    public static void launch(Context context, List<String> virusAppList, List<String> dangerAppList, int clipList, int browserList, int memorySize) {
        Intent intent = new Intent(context, ScanSaverCompleteActivity.class);
        intent.putStringArrayListExtra("virusAppList", (ArrayList<String>) virusAppList);
        intent.putStringArrayListExtra("dangerAppList", (ArrayList<String>) dangerAppList);
        intent.putExtra("clipList", clipList);
        intent.putExtra("browserList", browserList);
        intent.putExtra("memorySize", memorySize);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_saver_result);
        readIntentExtras();
        initToolbar();
        findViews();
        setupViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        virusAppList = intent.getStringArrayListExtra("virusAppList");
        dangerAppList = intent.getStringArrayListExtra("dangerAppList");
        clipCount = intent.getIntExtra("clipList", 0);
        browserCount = intent.getIntExtra("browserList", 0);
        // Missing int extras default to 0, which getProblemCount treats as no problem.
        memoryCount = intent.getIntExtra("memorySize", 0);
        // Paired with the unregister call in onDestroy.
        UninstallBroadcast.register(this, this);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle("");
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMyApp().getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(ScanSaverCompleteActivity.this);
                    finish();
                }
            }
        });
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.scan_result_title_text);
        problemsText = (TextView) findViewById(R.id.scan_result_problems_text);
        problemsNum = (TextView) findViewById(R.id.scan_result_problems_num);
        dangerTitleLayout = (RelativeLayout) findViewById(R.id.scan_danger_tittle_layout);
        cleanButton = (RelativeLayout) findViewById(R.id.scan_clean_button);
        resultList = (ListView) findViewById(R.id.scan_result_recycleView);
        cleanButton.setOnClickListener(this);
    }

    private void setupViews() {
        // Marks a scan as needed until showCompleteResult clears it, so leaving with problems
        // unresolved keeps the next scan due in ScanSaverActivity.isScanDue.
        AppPrefs.setAppNeedScan(this, true);
        virusCount = virusAppList == null ? 0: virusAppList.size();
        dangerCount = dangerAppList == null ? 0: dangerAppList.size();
        // Same rule ScanSaverActivity uses for its system threat.
        if (!AppPrefs.isAppProtected(this)) {
            permissionIssueCount = 1;
        }
        problemCount = getProblemCount();
        // Only viruses or danger apps choose the danger header. The count label is filled only in
        // that case, and removeItemAt relies on this.
        if (virusCount == 0 && dangerCount == 0) {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_safe_bg));
            titleText.setText(getString(R.string.result_state_optimizable));
        } else {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_danger_bg));
            titleText.setText(getString(R.string.result_state_danger));
            problemsNum.setText(problemCount + " ");
            problemsText.setText(getString(R.string.message_problems));
        }
        // Later scans in ScanSaverActivity use the shorter timing.
        AppPrefs.setAppFirstScan(this, false);
        items = DangerListBuilder.buildDangerList(this, virusAppList, dangerAppList, clipCount, browserCount, memoryCount);
        adapter = new ScanResultAdapter(this, items, itemListener);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UninstallBroadcast.unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.scan_clean_button){
            finishCleaning();
            AnalyticsReporter.getInstance().reportBaseEvent(this, reportId, "SCAN_RESULT_FRAGMENT_CLEAN_BUTTON_CLICK");
            PrefsHelper.putBoolean("problem_need_scan", false);
            PrefsHelper.putBoolean("12_hour_no_need_scan", false);
            PrefsHelper.putBoolean("never_scan", false);
            PrefsHelper.putBoolean("memory_need_scan", false);
            PrefsHelper.putLong("scan_system_time", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("demo", "onActivityResult:" + requestCode + "  " + resultCode + "   ");
        // With no stored callback, results are dropped.
        if (resultCallback == null) {
            return;
        }
        // Request codes match those passed in onItemClick: 2 for the danger-app list, 3 browser, 4
        // clipboard, 5 memory. Dialog results count as confirmed only when the result code is 11.
        switch (requestCode) {
            case 2:
                // resultCallback is set in onItemClick; it is null after the page is recreated.
                resultCallback.onDangerResult(resultCode);
                break;
            case 3:
                if (resultCode == 11) {
                    resultCallback.onBrowserConfirmed();
                }
                break;
            case 4:
                if (resultCode == 11) {
                    resultCallback.onClipConfirmed();
                }
                break;
            case 5:
                if (resultCode == 11) {
                    resultCallback.onMemoryConfirmed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        String threatID = items.get(position).getId();
        if (("permission").equals(threatID)) {
            // An empty danger list makes the permission row do nothing and leaves resultCallback
            // as it was.
            if (dangerAppList == null || dangerAppList.size() == 0) {
                return;
            }
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_PERMISSION_ITEM_CLICK");
            VirusCompleteActivity.launchForResult(this, dangerAppList, 2);
        } else if (("browser").equals(threatID)) {
            String mainTitle = getString(R.string.result_browsing_num);
            String mainContent = getString(R.string.result_browsing_desc);
            String cancelText = getString(R.string.result_dialog_privacy_cancel);
            String okText = getString(R.string.browsing_btn_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_BROWSER_ITEM_CLICK");
            DialogActivity.start(this, 3, R.drawable.browser_illustration, mainTitle, mainContent, cancelText, okText);
        } else if (("clip").equals(threatID)) {
            String mainTitle = getString(R.string.result_clipboard_num);
            String mainContent = getString(R.string.result_clipboard_desc);
            String cancelText = getString(R.string.result_dialog_privacy_cancel);
            String okText = getString(R.string.browsing_btn_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_CLIP_ITEM_CLICK");
            DialogActivity.start(this, 4, R.drawable.clip_illustration, mainTitle, mainContent, cancelText, okText);
        } else if (("memory").equals(threatID)) {
            String mainTitle = getString(R.string.result_dialog_memory_title);
            String mainContent = getString(R.string.result_garbage_desc);
            String cancelText = getString(R.string.result_dialog_privacy_cancel);
            String okText = getString(R.string.result_dialog_memory_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(ScanSaverCompleteActivity.this, reportId, "SCAN_RESULT_FRAGMENT_MEMORY_ITEM_CLICK");
            DialogActivity.start(this, 5, R.drawable.memory_illustration,mainTitle, mainContent, cancelText, okText);
        }

        // Handles the dialog result for the clicked item
        resultCallback = new ScanSaverCompleteActivity.DialogResultCallback() {
            @Override
            public void onDangerResult(int requestCode) {
                // Any result other than 10 counts as handled: dangerCount is cleared, so
                // saveDangerIgnoreList later skips these apps, and the row is removed.
                if (requestCode != 10) {
                    dangerCount = 0;
                    removeItemAt(position);
                }
            }

            @Override
            public void onBrowserConfirmed() {
                // Each count is zeroed before removeItemAt so the refreshed total leaves it out.
                browserCount = 0;
                removeItemAt(position);
            }

            @Override
            public void onClipConfirmed() {
                clipCount = 0;
                removeItemAt(position);
            }

            @Override
            public void onMemoryConfirmed() {
                memoryCount = 0;
                removeItemAt(position);

            }
        };
    }

    @Override
    public void onAppUninstalled(String packname) {
        // Empty package names are ignored. A virus row of that package is dropped and lowers
        // virusCount.
        if (TextUtils.isEmpty(packname)) {
            return;
        }
        Logger.log("demo", "remove item " + packname);
        removeItemBySubtitle(packname);
    }

    public interface DangerItemListener {
        void onEnableClicked(int position);
        void onIgnoreClicked(int position);
        void onUninstallClicked(int position);
    }

    public interface DialogResultCallback {
        void onDangerResult(int requestCode);
        void onBrowserConfirmed();
        void onClipConfirmed();
        void onMemoryConfirmed();
    }

    private void finishCleaning() {
        // Once finishing, a second tap does nothing.
        if (isFinishing()) {
            return;
        }
        // showCompleteResult may finish the activity inside processVirusItems, but the remaining
        // steps here still run.
        processVirusItems();
        saveDangerIgnoreList();
        AppPrefs.setAppProtected(ScanSaverCompleteActivity.this, true);
        JunkCleaner.cleanAll(this);
    }

    /**
     * Reads the stored set, adds the package and writes the set back; empty names are skipped.
     */
    private void addVirusIgnore(String packName) {
        if (!TextUtils.isEmpty(packName)) {
            Set<String> stringSet = StringSetStore.getStringSet(this, "SP_VIRUS_APP_IGNORE_LIST");
            stringSet.add(packName);
            StringSetStore.putStringSet(this, "SP_VIRUS_APP_IGNORE_LIST", stringSet);
        }
    }

    private void saveDangerIgnoreList() {
        // Runs only while danger apps are still counted; handling them through
        // VirusCompleteActivity zeroes dangerCount and skips this.
        if (dangerCount != 0 && dangerAppList != null && dangerAppList.size() != 0) {
            Set<String> stringSet = StringSetStore.getStringSet(this, "SP_DANGER_APP_IGNORE_LIST");
            for (String packageName : dangerAppList) {
                if (!TextUtils.isEmpty(packageName)) {
                    stringSet.add(packageName);
                }
            }
            StringSetStore.putStringSet(this, "SP_DANGER_APP_IGNORE_LIST", stringSet);
        }
    }

    /**
     * Viruses count one each and every other category counts once: unprotected, 3 viruses, 2
     * danger apps and non-zero memory give 1 + 3 + 1 + 1 = 6.
     */
    private int getProblemCount() {
        int counter = 0;
        if (permissionIssueCount > 0) {
            counter += 1;
        }
        if (virusCount > 0) {
            counter += virusCount;
        }
        if (dangerCount > 0) {
            counter += 1;
        }
        if (memoryCount > 0) {
            counter += 1;
        }
        if (clipCount > 0) {
            counter += 1;
        }
        if (browserCount > 0) {
            counter += 1;
        }
        return counter;
    }

    /**
     * Removes by index only; callers adjust the counts first. The complete screen is not opened
     * here even when the list empties.
     */
    private void removeItemAt(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
        // Refreshes only while rows remain and the label already shows text, which setupViews
        // writes only in the danger case.
        if (items.size() != 0 && problemsNum.length() != 0) {
            problemsNum.setText(getProblemCount() + " ");
        }
    }

    /**
     * Removes every row whose subtitle matches and lowers virusCount once per removed row; rows
     * with empty subtitles are skipped.
     */
    private void removeItemBySubtitle(String packName) {
        for (Iterator<DangerListItem> iterator = items.iterator(); iterator.hasNext(); ) {
            DangerListItem dangerItem = iterator.next();
            if (TextUtils.isEmpty(dangerItem.getSubTitle())) {
                continue;
            }
            if (dangerItem.getSubTitle().equals(packName)) {
                iterator.remove();
                virusCount--;
            }
        }
        adapter.notifyDataSetChanged();
        if (items.size() != 0 && problemsNum.length() != 0) {
            problemsNum.setText(getProblemCount() + " ");
        }
        // The last uninstall empties the list and leads to the complete screen.
        if (items.size() == 0) {
            showCompleteResult();
        }
    }

    /**
     * With no viruses the list is cleared and the complete screen opens at once. Otherwise only
     * virus rows remain and an uninstall is requested for each, and the screen closes through
     * onAppUninstalled as they finish.
     */
    private void processVirusItems() {
        if (virusCount < 1) {
            items.clear();
            adapter.notifyDataSetChanged();
            showCompleteResult();
        } else {
            for (Iterator<DangerListItem> iterator = items.iterator(); iterator.hasNext(); ) {
                DangerListItem dangerItem = iterator.next();
                if (!dangerItem.getId().equals("virus_item")) {
                    iterator.remove();
                } else {
                    String packName = dangerItem.getSubTitle();
                    if (TextUtils.isEmpty(packName)) {
                        continue;
                    }
                    // Rows with empty package names stay and get no uninstall request.
                    AppPackageHelper.uninstallApp(this, packName, 1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }
    }

    private void showCompleteResult() {
        // Guards against opening CompleteActivity twice while finishing.
        if (isFinishing()) {
            return;
        }
        // Clears the flag that setupViews set, so the next scan is not forced by isAppNeedScan.
        AppPrefs.setAppNeedScan(this, false);
        AppPrefs.recordAppScanTime(this);
        String safetyTitle = getString(R.string.result_state_safety);
        // The subtitle shows problemCount from setupViews, e.g. "6 " followed by the
        // card_state_problem text.
        if (problemCount != 0) {
            String title2 = getString(R.string.card_state_problem);
            AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), ScanAnimFragment.class.getName(), "AD_RESULT_CREATE_FROM_SCAN");
            CompleteActivity.start(ScanSaverCompleteActivity.this, 1, safetyTitle, problemCount + " " + title2);
        } else {
            AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), ScanAnimFragment.class.getName(), "AD_RESULT_CREATE_FROM_SCAN");
            CompleteActivity.start(ScanSaverCompleteActivity.this, 1, safetyTitle, getString(R.string.safe_state_secure_content));
        }
        // Same exit rule as the back button: open the main screen if this is the only activity.
        if (((MyApp) getApplication()).getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }
    }

}
