/*
 * Lists apps flagged by a scan, either as high threat or as suspicious, and lets the user ignore
 * or uninstall the ones selected in VirusAppAdapter. The package names arrive as an intent extra
 * and are turned into AppInfo entries. Ignoring merges the selection into a stored set keyed by
 * list type and drops those apps from the list. Tapping a high-threat row opens VirusItemActivity,
 * and the row is removed when that screen returns result 100. The back and ignore exits report
 * whether the list shrank: result 10 is set only when the list is non-empty and still as long as
 * at start.
 */
package nox.clean.core.activity;

import android.app.Activity;
import android.app.Fragment;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nox.clean.R;
import nox.clean.model.manager.bean.AppInfo;

import unnamed.AnalyticsReporter;
import unnamed.Logger;
import unnamed.AppPackageHelper;
import unnamed.VirusAppAdapter;
import unnamed.StringSetStore;

public class VirusCompleteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * initToolbar and reportResultCount both treat a null list as empty.
     */
    private List<AppInfo> appList;
    private RelativeLayout ignoreLayout;
    private RelativeLayout uninstallLayout;
    private TextView subtitleView;
    private VirusAppAdapter adapter;
    private ListView listView;
    private Toolbar toolbar;
    /**
     * Any value other than 1 or 2 leaves the subtitle unset and makes ignore store nothing.
     */
    private int listType;
    /**
     * Holds the pending removal for the last tapped high-threat row until onActivityResult runs
     * it; a later tap replaces it.
     */
    private ResultCallback resultCallback;
    private String activityName;
    /**
     * The list size when the screen was built, which reportResultCount compares against the
     * current size.
     */
    private int initialCount;
    /**
     * 启动Activity
     *
     * @param activity  当前Activity
     * @param list      扫描到的带威胁或可疑应用报名列表
     * @param requestId 分级，高威胁：2；可疑：1
     */
    public static void launchForResult(Activity activity, List<String> list, int requestId)
    {
        Intent intent = new Intent(activity, VirusCompleteActivity.class);
        Bundle data = new Bundle();
        data.putInt("id", requestId);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        data.putStringArrayList("packages", (ArrayList<String>) list);

        intent.putExtras(data);
        activity.startActivityForResult(intent, requestId);
    }

    public static void launchForResultFromFragment(Fragment fragment, Activity activity, List<String> list, int requestId)
    {
        Intent intent = new Intent(activity, VirusCompleteActivity.class);
        Bundle data = new Bundle();
        data.putInt("id", requestId);
        data.putStringArrayList("packages", (ArrayList<String>) list);

        intent.putExtras(data);
        // Uses the same extras as launchForResult, but the result is delivered to the fragment.
        fragment.startActivityForResult(intent, requestId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_result);

        Intent intent = getIntent();
        // A missing "id" extra is treated as the high-threat list (2).
        listType = intent.getIntExtra("id", 2);
        ArrayList<String> antiviusList = intent.getStringArrayListExtra("packages");
        appList = AppPackageHelper.getAppInfos(this, antiviusList);
        activityName = VirusCompleteActivity.class.getName();

        // initToolbar runs before initList and before any removal, so initialCount records the
        // starting size.
        initToolbar();
        bindViews();
        initList();
    }

    private void bindViews()
    {
        ignoreLayout = (RelativeLayout) findViewById(R.id.virus_ignore_layout);
        uninstallLayout = (RelativeLayout) findViewById(R.id.virus_uninstall_layout);
        subtitleView = (TextView) findViewById(R.id.virus_list_subtitle_text);
        listView = (ListView) findViewById(R.id.virus_list_view);

        ignoreLayout.setOnClickListener(this);
        uninstallLayout.setOnClickListener(this);
    }

    private void initToolbar()
    {
        initialCount = appList == null ? 0 : appList.size();
        // With 3 apps the title is the result string followed by "(3)".
        String title = getString(R.string.result_perimission_num) + "(" + initialCount + ")";
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(title);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalyticsReporter.getInstance().reportBaseEvent(VirusCompleteActivity.this, activityName, "VIRUS_RESULT_BACK_IMAGE_CLICK");
                reportResultCount();
                finish();
            }
        });
    }

    private void initList()
    {
        if (listType == 2)
        {
            subtitleView.setText(getString(R.string.delete_app_title));
        }
        else if(listType == 1)
        {
            //设置为可疑的标题
            subtitleView.setText(getString(R.string.delete_app_suspicious));
        }
        // Later removals change appList and then call notifyDataSetChanged on this adapter.
        adapter = new VirusAppAdapter(this, appList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.virus_ignore_layout:  //忽略
                AnalyticsReporter.getInstance().reportBaseEvent(this, activityName, "VIRUS_RESULT_IGNORE_BUTTON_CLICK");

                if(listType == 2)
                {
                    // The selection is stored under a different key for each list type, so
                    // high-threat and suspicious ignores are kept apart.
                    trackEvent("SP_DANGER_APP_IGNORE_LIST");
                }
                else if (listType == 1)
                {
                    trackEvent("SP_VIRUS_APP_IGNORE_LIST");
                }
                // trackEvent has already removed the ignored apps, so ignoring any app shrinks the
                // count and result 10 is not set.
                reportResultCount();

                finish();
                break;
            case R.id.virus_uninstall_layout: //卸载
                AnalyticsReporter.getInstance().reportBaseEvent(this, activityName, "VIRUS_RESULT_UNINSTALL_BUTTON_CLICK");
                // This path does not call reportResultCount.
                uninstallSelected();
                break;
        }
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has been
     * clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need to access
     * the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this will be a
     *                 view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        // Only high-threat rows open the detail screen; taps on suspicious rows do nothing.
        if(listType == 2)
        {
            VirusItemActivity.launchForResult(this, appList.get(position).getPackageName(), 2);
            resultCallback = new ResultCallback()
            {
                @Override
                public void onResultReturned()
                {
                    removeAt(position);
                }
            };
        }
    }

    interface ResultCallback
    {
        void onResultReturned();
    }

    private void removeAt(int index)
    {
        // The package is also dropped from the adapter's selection, so a later ignore or uninstall
        // does not act on it. The screen closes once the list is empty.
        adapter.selectedPackages.remove(appList.get(index).getPackageName());
        appList.remove(index);
        adapter.notifyDataSetChanged();
        if (appList.size() == 0)
        {
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        reportResultCount();
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("demo", "onActivityResult:" + requestCode +"  "+resultCode+"   ");
        // requestCode is not checked, so any result code of 100 triggers the stored removal.
        if (resultCode == 100 && resultCallback != null)
        {
            resultCallback.onResultReturned();
        }
    }

    private void trackEvent(String listKey){
        HashSet<String> sets = adapter.selectedPackages;
        // A null or empty selection stores nothing and leaves the list unchanged.
        if (sets != null && sets.size() != 0)
        {
            Iterator<String> iterator = sets.iterator();
            while (iterator.hasNext())
            {
                String pkgName = iterator.next();
                if (!TextUtils.isEmpty(pkgName))
                {
                    removeFromList(pkgName);
                    Logger.log("demo", "忽略 列表：" + pkgName);
                }else{
                    Logger.log("demo", "忽略 列表：" + "null");
                }
            }

            // The stored set for the key is extended with the selection and written back, so
            // earlier entries are kept.
            Set<String> existing = StringSetStore.getStringSet(this, listKey);
            existing.addAll(sets);
            StringSetStore.putStringSet(this, listKey, existing);
        }
    }

    private void uninstallSelected()
    {
        HashSet<String> sets = adapter.selectedPackages;
        // With no selection the click does nothing and the screen stays open.
        if (sets != null && sets.size() != 0)
        {
            Iterator<String> iterator = sets.iterator();
            while (iterator.hasNext())
            {
                String pkgName = iterator.next();
                if (!TextUtils.isEmpty(pkgName))
                {
                    // Each selected non-empty name gets its own uninstall request, and the screen
                    // closes after the loop.
                    AppPackageHelper.uninstallApp(this, pkgName);
                }
            }
            finish();
        }

    }

    private void removeFromList(String pkgName)
    {
        Iterator<AppInfo> iterator = appList.iterator();
        while (iterator.hasNext())
        {
            AppInfo entry = iterator.next();
            // Entries with an empty package name are never removed.
            if (!TextUtils.isEmpty(entry.getPackageName()))
            {
                if (entry.getPackageName().equals(pkgName))
                {
                    iterator.remove();
                }
            }
        }
    }

    private void reportResultCount(){
        int num;
        if(appList == null){
            num = 0;
        }else{
            num = appList.size();
        }
        Logger.log("demo", "num："+num);
        Logger.log("demo", "startListSize："+initialCount);

        // nothing was removed from a non-empty list
        if(initialCount == num && num != 0){
            // For example, 4 apps at start and 4 now gives 10, while 4 and 3, or 0 and 0, leave
            // the result unset.
            setResult(10);
        }
    }
}
