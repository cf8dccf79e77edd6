/*
 * Shows the scan problems passed in through newInstance and removes entries as the user resolves
 * them. onCreateView reads the arguments and binds the views; onActivityCreated then derives the
 * counters, fills the header and builds the list through DangerListBuilder, so it depends on both.
 * Each way of resolving a problem (ignore, enable, a dialog or permission-screen result, an
 * uninstall broadcast, the clean button) zeroes or lowers a counter and drops items. When the list
 * empties or countProblems falls below one, openAnimFragment replaces this fragment with
 * ScanAnimFragment. Item clicks start screens with request codes 2 to 5, and onActivityResult
 * routes their results to the ActionCallback from the latest click.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nox.clean.MyApp;
import nox.clean.R;
import nox.clean.core.activity.DialogActivity;
import nox.clean.core.activity.ScanCompleteActivity;
import nox.clean.core.activity.VirusCompleteActivity;
import nox.clean.core.broadcast.UninstallBroadcast;
import nox.clean.model.manager.bean.DangerListItem;
import nox.clean.view.activity.ScanSaverCompleteActivity;
import nox.clean.view.activity.core.MainCoreActivity;

public class ScanResultFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, UninstallBroadcast.UninstallListener {

    private View rootView;

    /**
     * Handed to ScanResultAdapter. Each position it reports is an index into items at click time
     * and is passed straight to removeItemAt.
     */
    private ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onEnableClicked(int position) {
            // Marking the app protected and setting permissionIssues to 0 makes countProblems stop
            // counting the permission problem before the item is removed.
            AppPrefs.setAppProtected(getActivity(), true);
            permissionIssues = 0;
            removeItemAt(position);
        }

        @Override
        public void onIgnoreClicked(int position) {
            // The item's subtitle goes into the stored virus ignore set. virusCount is lowered
            // before removeItemAt, so the check there sees the reduced count.
            Set<String> set = StringSetStore.getStringSet(getActivity(), "SP_VIRUS_APP_IGNORE_LIST");
            set.add(items.get(position).getSubTitle());
            StringSetStore.putStringSet(getActivity(), "SP_VIRUS_APP_IGNORE_LIST", set);
            virusCount--;
            removeItemAt(position);
        }

        @Override
        public void onUninstallClicked(int position) {
            // This only requests the uninstall. onActivityResult has no case for request code 1,
            // so the item leaves the list only if onAppUninstalled later reports the package.
            AppPackageHelper.uninstallApp(ScanResultFragment.this, items.get(position).getSubTitle(), 1);
        }
    };

    private ImageView backImg;
    private ImageView moreImg;
    private TextView titleText;

    private TextView problemsNum;
    private TextView problemsLabel;

    /**
     * Backing list shared with resultAdapter. Every removal here is followed by
     * notifyDataSetChanged so the ListView stays in step with it.
     */
    private List<DangerListItem> items;
    private ListView resultList;
    private ArrayList<String> dangerAppList;
    private ArrayList<String> virusAppList;
    private ScanResultAdapter resultAdapter;
    private RelativeLayout cleanButton;
    private RelativeLayout dangerTitleLayout;

    /**
     * Computed once in onActivityCreated and later passed to ScanAnimFragment. Removals do not
     * update it.
     */
    private int totalProblems;
    /**
     * Either 0 or 1: it is set to 1 when the app is not protected and reset to 0 by the enable
     * action.
     */
    private int permissionIssues;

    private int dangerCount;
    private int memoryCount;
    private int virusCount;

    private int clipCount;
    private int browserCount;

    /**
     * Used only as the tag for every analytics event this fragment sends.
     */
    private String virusActivityName = VirusCompleteActivity.class.getName();

    /**
     * Replaced on each item click and read by onActivityResult, so only the most recent click's
     * position receives a result.
     */
    private ActionCallback actionCallback;

    public interface ResultCallback extends ScanSaverCompleteActivity.DangerItemListener {
    }

    public interface ActionCallback {
        public void onPermissionResult(int result);

        public void onBrowserConfirmed();

        public void onClipConfirmed();

        public void onMemoryConfirmed();
    }

    /**
     * The lists are cast to ArrayList to fit the Bundle, so callers must pass ArrayList instances
     * or null. The parameter order is clip count, then browser count, then memory size.
     */
    public static ScanResultFragment newInstance(List<String> virusApps, List<String> dangerApps, int clipList, int browserList, int memSize) {
        ScanResultFragment fragment = new ScanResultFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("virusAppList", (ArrayList) virusApps);
        arguments.putStringArrayList("dangerAppList", (ArrayList) dangerApps);
        arguments.putInt("clipList", clipList);
        arguments.putInt("browserList", browserList);
        arguments.putInt("memorySize", memSize);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取传递的参数
        Bundle arguments = getArguments();
        // The lists may be null. onActivityCreated treats null the same as empty.
        virusAppList = arguments.getStringArrayList("virusAppList");
        dangerAppList = arguments.getStringArrayList("dangerAppList");
        clipCount = arguments.getInt("clipList");
        browserCount = arguments.getInt("browserList");
        memoryCount = arguments.getInt("memorySize");

        rootView = inflater.inflate(R.layout.scan_result_layout, null);

        backImg = (ImageView) rootView.findViewById(R.id.scan_result_back);
        moreImg = (ImageView) rootView.findViewById(R.id.scan_result_more);
        titleText = (TextView) rootView.findViewById(R.id.scan_result_title_text);
        problemsLabel = (TextView) rootView.findViewById(R.id.scan_result_problems_text);
        problemsNum = (TextView) rootView.findViewById(R.id.scan_result_problems_num);
        dangerTitleLayout = (RelativeLayout) rootView.findViewById(R.id.scan_danger_tittle_layout);
        cleanButton = (RelativeLayout) rootView.findViewById(R.id.scan_clean_button);
        resultList = (ListView) rootView.findViewById(R.id.scan_result_recycleView);

        cleanButton.setOnClickListener(this);
        backImg.setOnClickListener(this);
        moreImg.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by unregister in onDestroy; onAppUninstalled comes through this registration.
        UninstallBroadcast.register(getActivity(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 设置需要被检测
        AppPrefs.setAppNeedScan(getActivity(), true);

        // Each virus package is counted individually. The danger list, by contrast, counts as a
        // single problem in countProblems.
        virusCount = virusAppList == null ? 0 : virusAppList.size();

        dangerCount = dangerAppList == null ? 0 : dangerAppList.size();

        // Only ever raises the flag here. A protected app keeps the field's default of 0.
        if (!AppPrefs.isAppProtected(getActivity())) {
            permissionIssues = 1;
        }

        // Example: with 2 viruses, 3 danger apps, an unprotected app and a clip count of 1, the
        // total is 1 + 2 + 1 + 1 = 5.
        totalProblems = countProblems();

        // The header shows the safe style whenever there are no viruses and no danger apps, even
        // if clip, browser or memory counts are nonzero. The problem number is filled only in the
        // danger branch.
        if (virusCount == 0 && dangerCount == 0) {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_safe_bg));
            titleText.setText(getString(R.string.result_state_optimizable));
        } else {
            dangerTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_main_danger_bg));
            titleText.setText(getString(R.string.result_state_danger));
            problemsNum.setText(totalProblems + " ");
            problemsLabel.setText(getString(R.string.message_problems));
        }

        if (getActivity() == null) {
            return;
        }
        AppPrefs.setAppFirstScan(getActivity(), false);

        // The list content comes from the same counts, so the item ids used in onItemClick and
        // cleanItems depend on DangerListBuilder.
        items = DangerListBuilder.buildDangerList(getActivity(), virusAppList, dangerAppList, clipCount, browserCount, memoryCount);
        resultAdapter = new ScanResultAdapter(getActivity(), items, resultCallback);
        resultList.setAdapter(resultAdapter);

        resultList.setOnItemClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UninstallBroadcast.unregister(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_clean_button:
                // cleanAll runs first. The preference flags and the scan time below are written
                // even if cleanAll returned early.
                cleanAll();

                AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_CLEAN_BUTTON_CLICK");

                PrefsHelper.putBoolean("problem_need_scan", false);

                PrefsHelper.putBoolean("12_hour_no_need_scan", false);

                PrefsHelper.putBoolean("never_scan", false);

                PrefsHelper.putBoolean("memory_need_scan", false);

                // 记录扫描的系统时间
                PrefsHelper.putLong("scan_system_time", System.currentTimeMillis());
                break;
            case R.id.scan_result_back:
                if (getActivity() == null) {
                    return;
                }
                AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_BACK_CLICK");
                // When more than one activity is counted, finishing is enough. Otherwise the main
                // screen is started before finishing.
                if (((MyApp) getActivity().getApplication()).getActivityCount() > 1) {
                    getActivity().finish();
                    break;
                }
                MainCoreActivity.startMainActivity(getActivity());
                getActivity().finish();
                break;
            case R.id.scan_result_more:
                if (getActivity() == null) {
                    return;
                }
                Intent extra = new Intent(getActivity(), ScanCompleteActivity.class);
                Intent intent = new Intent(extra);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("demo", "onActivityResult:" + requestCode + "  " + resultCode + "   ");
        // actionCallback is set only in onItemClick, so a result that arrives before any
        // item click is dropped.
        if (actionCallback == null) {
            return;
        }
        // These request codes match the operation IDs sent from onItemClick: 2 is permission, 3 is
        // browser, 4 is clip and 5 is memory. The dialog cases act only on result code 11.
        switch (requestCode) {
            case 2:
                actionCallback.onPermissionResult(resultCode);
                break;
            case 3:
                if (resultCode == 11) {
                    actionCallback.onBrowserConfirmed();
                }
                break;
            case 4:
                if (resultCode == 11) {
                    actionCallback.onClipConfirmed();
                }
                break;
            case 5:
                if (resultCode == 11) {
                    actionCallback.onMemoryConfirmed();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The item's id string selects which screen to open. Ids other than these four, such as
        // virus items, open nothing, though actionCallback is still replaced below.
        String itemId = items.get(position).getId();
        if ("permission".equals(itemId)) {
            // With no danger apps the click returns before the permission screen opens, and
            // actionCallback is left as it was.
            if (dangerAppList == null || dangerAppList.size() == 0) {
                return;
            }
            AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_PERMISSION_ITEM_CLICK");
            VirusCompleteActivity.launchForResultFromFragment(this, getActivity(), dangerAppList, 2);
        } else if ("browser".equals(itemId)) {
            int operationID = 3;
            int iconID = R.drawable.browser_illustration;
            String title = getString(R.string.result_browsing_num);
            String message = getString(R.string.result_browsing_desc);
            String negativeButtonText = getString(R.string.result_dialog_privacy_cancel);
            String positiveButtonText = getString(R.string.browsing_btn_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_BROWSER_ITEM_CLICK");
            DialogActivity.showFromFragment(this, getActivity(), operationID, iconID, title, message, negativeButtonText, positiveButtonText);
        } else if ("clip".equals(itemId)) {
            int operationID = 4;
            int iconID = R.drawable.clip_illustration;
            String title = getString(R.string.result_clipboard_num);
            String message = getString(R.string.result_clipboard_desc);
            String negativeButtonText = getString(R.string.result_dialog_privacy_cancel);
            String positiveButtonText = getString(R.string.browsing_btn_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_CLIP_ITEM_CLICK");
            DialogActivity.showFromFragment(this, getActivity(), operationID, iconID, title, message, negativeButtonText, positiveButtonText);
        } else if ("memory".equals(itemId)) {
            int operationID = 5;
            int iconID = R.drawable.memory_illustration;
            String title = getString(R.string.result_dialog_memory_title);
            String message = getString(R.string.result_garbage_desc);
            String negativeButtonText = getString(R.string.result_dialog_privacy_cancel);
            String positiveButtonText = getString(R.string.result_dialog_memory_ok);
            AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), virusActivityName, "SCAN_RESULT_FRAGMENT_MEMORY_ITEM_CLICK");
            DialogActivity.showFromFragment(this, getActivity(), operationID, iconID, title, message, negativeButtonText, positiveButtonText);
        }

        // The callback captures this click's position. A later result removes whatever item is at
        // that index when the result arrives.
        actionCallback = new ActionCallback() {
            @Override
            public void onPermissionResult(int i) {
                // Result code 10 keeps the item. Any other code sets dangerCount to 0, which also
                // makes saveIgnoreList skip the danger list.
                if (i != 10) {
                    dangerCount = 0;
                    removeItemAt(position);
                }
            }

            @Override
            public void onBrowserConfirmed() {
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
    public void onAppUninstalled(String pkgName) {
        // An empty or null package name is ignored, so no item is matched against it.
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        Logger.log("demo", "remove item " + pkgName);
        removeItemsBySubtitle(pkgName);
    }


    /**
     * cleanItems runs first and may already open ScanAnimFragment. The ignore list, the protected
     * flag and JunkCleaner are handled afterwards whatever the list state is.
     */
    private void cleanAll() {
        if (getActivity() == null) {
            return;
        }

        cleanItems();
        saveIgnoreList();
        AppPrefs.setAppProtected(getActivity(), true);
        JunkCleaner.cleanAll(getActivity());
    }

    private void saveIgnoreList() {
        if (getActivity() == null) {
            return;
        }

        // Skipped when dangerCount is 0, for example after the permission screen returned a code
        // other than 10.
        if (dangerCount == 0 || dangerAppList == null || dangerAppList.size() == 0) {
            return;
        }
        // Non-empty danger package names are merged into the stored set. Names already present
        // stay once because it is a Set.
        Set<String> set = StringSetStore.getStringSet(getActivity(), "SP_DANGER_APP_IGNORE_LIST");
        for (String pkgName : dangerAppList) {
            if (!TextUtils.isEmpty(pkgName)) {
                set.add(pkgName);
            }
        }
        StringSetStore.putStringSet(getActivity(), "SP_DANGER_APP_IGNORE_LIST", set);
    }


    /**
     * Clears the need-scan flag and records the scan time, so ScanStartFragment's check can treat
     * a recent result as not needing a scan. commitAllowingStateLoss lets the replacement go ahead
     * even after the activity state has been saved.
     */
    private void openAnimFragment() {
        AppPrefs.setAppNeedScan(getActivity(), false);
        AppPrefs.recordAppScanTime(getActivity());
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.animator.scan_fragment_in, R.animator.scan_fragment_out);
        trans.replace(R.id.frame, ScanAnimFragment.newInstance(totalProblems, true), "scan_anim");
        trans.commitAllowingStateLoss();
    }

    /**
     * Each virus adds one. Permission, danger list, memory, clip and browser each add at most one.
     * Example: no viruses, memoryCount 5 and browserCount 2 give 2.
     */
    private int countProblems() {
        int problemsNum = permissionIssues > 0 ? 1 : 0;
        if (virusCount > 0) {
            problemsNum += virusCount;
        }
        if (dangerCount > 0) {
            problemsNum++;
        }
        if (memoryCount > 0) {
            problemsNum++;
        }
        if (clipCount > 0) {
            problemsNum++;
        }
        return browserCount > 0 ? problemsNum + 1 : problemsNum;
    }

    /**
     * Callers must update their counter before calling this, because the exit check recomputes
     * countProblems after the removal.
     */
    private void removeItemAt(int index) {
        items.remove(index);
        resultAdapter.notifyDataSetChanged();
        // Either condition ends the screen. Items whose counter is already zero can therefore
        // still be listed when it closes.
        if (items.size() == 0 || countProblems() < 1) {
            openAnimFragment();
        }
    }

    /**
     * Removes every item whose subtitle equals the package name and lowers virusCount once per
     * match. Unlike removeItemAt, this checks only for an empty list before closing.
     */
    private void removeItemsBySubtitle(String pkgName) {
        Iterator<DangerListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            DangerListItem item = iterator.next();
            if (!TextUtils.isEmpty(item.getSubTitle()) && item.getSubTitle().equals(pkgName)) {
                iterator.remove();
                virusCount--;
            }
        }
        resultAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            openAnimFragment();
        }
    }

    private void cleanItems() {
        // With no viruses, everything is cleared and the screen closes at once. Otherwise only
        // items with id "virus_item" stay, an uninstall is requested for each of them, and the
        // screen stays open until onAppUninstalled empties the list.
        if (virusCount < 1) {
            items.clear();
            resultAdapter.notifyDataSetChanged();
            openAnimFragment();
        } else {
            Iterator<DangerListItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                DangerListItem item = iterator.next();
                if (!item.getId().equals("virus_item")) {
                    iterator.remove();
                } else {
                    String pkgName = item.getSubTitle();
                    if (!TextUtils.isEmpty(pkgName)) {
                        AppPackageHelper.uninstallApp(this, pkgName, 1);
                    }
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

}
