/*
 * Scans the device's primary external storage and any extra storage volumes on a background
 * thread, sorting each file into a per-extension list, then hands the resulting map to the main
 * fragment on the UI thread. collectRequiredData starts that scan and must have run before
 * getDuplicateGroups, which narrows one extension's list to files of equal size and then compares
 * their content to form numbered duplicate groups. A shared progress dialog is shown before the
 * scan, advanced through UI-thread posts that count top-level entries, and dismissed when the scan
 * finishes or the activity is destroyed. The same screen hosts a pager that changes page only
 * through showPage and onResume, and a drawer list whose rows rate, share, send a contact email or
 * open the policy and terms screens.
 */
package nox.allfileremover.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import nox.allfileremover.customviews.FixedFilesViewPager;
import nox.clean.R;

import unnamed.Constants;
import unnamed.Deletable;
import unnamed.DuplicateResultsSource;
import unnamed.ActivityHolder;
import unnamed.AdViewHelper;
import unnamed.Logger;
import unnamed.MainFragment;
import unnamed.MainPagerAdapter;
import unnamed.ProgressDialogManager;

/**
 * Serves the pager's fragments through the interface methods below: showPage switches pages,
 * collectRequiredData starts a scan, and getSelectedIndices and getDuplicateGroups hand back
 * stored or computed results.
 */
public class HomeActivity extends AppCompatActivity implements Deletable, DuplicateResultsSource {

    DrawerLayout drawerLayout;
    FixedFilesViewPager viewPager;
    Toolbar toolbar;
    private RelativeLayout adContainer;
    private final String tag = HomeActivity.class.getSimpleName();

    private MainPagerAdapter pagerAdapter;
    /**
     * Maps a category name, taken from a string resource such as R.string.apk, to the files found
     * with that extension; it is null until loadFileLists runs and is replaced by a new map on
     * each scan.
     */
    private HashMap<String, ArrayList<File>> filesByType;
    /**
     * Indices passed with a request for page 1 and handed back through getSelectedIndices; they
     * stay from an earlier call when a later one passes null.
     */
    private ArrayList<Integer> selectedPositions;

    /**
     * Page the pager should show, remembered so onResume can restore it; -1 means no page has been
     * requested yet.
     */
    private int pendingPage = -1;

    private String[] screenTitles;
    private Drawable[] screenIcons;
    RecyclerView recyclerView;
    RecyclerView.Adapter optionAdapter;

    /**
     * Row of the drawer list last tapped; set in the adapter's click listener before the row's
     * action runs.
     */
    int selectedOption = 0;
    int adapterFlag = 0;
    /**
     * Number of progress steps reported so far; reset at the start of each scan and incremented
     * only inside runnables posted to the UI thread.
     */
    int scannedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);
        // Views must be found before setupViews configures them, since setupViews dereferences the
        // fields that bindViews assigns.
        bindViews();
        setupViews();

        AdViewHelper.showAd(this,adContainer,"YOUR_BANNER_AD_ID");
        AdViewHelper.releaseAd(this,"YOUR_INTERSTITIAL_AD_ID");

    }

    private void bindViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        viewPager = (FixedFilesViewPager) findViewById(R.id.viewpager);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        adContainer = (RelativeLayout) findViewById(R.id.rl_ad);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.func_duplicate_remover);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow closes the activity rather than stepping back through pager
        // pages.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With swiping off, the page changes only through the setCurrentItem calls in showPage and
        // onResume.
        viewPager.setPagingEnabled(false);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Icons and titles come from two parallel resource arrays; the adapter indexes both with
        // the same position, so the icon array must be at least as long as the title array.
        screenIcons = getScreenIcons();
        screenTitles = getScreenTitles();

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new OptionAdapter(this, screenTitles, screenIcons, adapterFlag);
        recyclerView.setAdapter(optionAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is held by a shared manager, so it is dismissed here in case the
        // activity is destroyed while a scan's dialog is still showing.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this instance with the shared holder each time the activity returns to the
        // foreground.
        ActivityHolder.getInstance().setActivity(this);
        // Restores the last page requested through showPage, for example when the activity was
        // paused and resumed after the delayed switch had run.
        if(pendingPage != -1 && viewPager != null) {
            viewPager.setCurrentItem(pendingPage, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showPage(final int page, final ArrayList<Integer> positions) {
        // The switch runs 500 ms later on the looper of the thread that calls this method;
        // pendingPage is set inside the runnable, so an onResume before then still sees the
        // previous value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a request for page 1 carries selected indices; for any other page, or a
                // null list, the earlier selection is kept.
                if(page == 1) {
                    if(positions != null) {
                        HomeActivity.this.selectedPositions = positions;
                    }
                }
                pendingPage = page;
                if(viewPager != null) {
                    viewPager.setCurrentItem(page, true);
                }
            }
        }, 500);
    }

    @Override
    public void collectRequiredData() {
        // Rebuilds the category map and starts a new background scan; results reach the main
        // fragment later through ScanFinishTask, not on return from this call.
        loadFileLists();
    }

    @Override
    public ArrayList<Integer> getSelectedIndices() {
        // Returns whatever showPage last stored for page 1, or null if no such request has carried
        // indices.
        return selectedPositions;
    }

    @Override
    public HashMap<Long, ArrayList<File>> getDuplicateGroups(String category) {
        // filesByType must already exist, that is, collectRequiredData must have run. A category
        // that is not one of the resource names gives null, while a known category with no
        // duplicates gives an empty map. The comparison reads file content on the calling thread.
        if(filesByType.get(category) != null) {
            return findDuplicates(category, filesByType.get(category));
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the root paths of extra storage volumes as plain strings, or an empty array when
     * none is found by either method below.
     */
    public String[] getExternalStorageDirs() {
        List<String> results = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getExternalFilesDirs gives one app-specific directory per volume, with null entries
            // for volumes that are unavailable, which the null check below skips.
            File[] externalDirs = getExternalFilesDirs(null);
            if (externalDirs != null && externalDirs.length > 0) {
                for (File file : externalDirs) {
                    if(file != null) {
                        String path = file.getPath();
                        // Cutting at "/Android" turns an app-specific path into its volume root,
                        // e.g. "/storage/sdcard1/Android/data/app/files" becomes
                        // "/storage/sdcard1".
                        String[] split = path.split("/Android");
                        if (split != null && split.length > 0) {
                            String str = split[0];
                            // From Lollipop on, only removable volumes are kept, which leaves out
                            // the built-in primary storage; on KitKat each volume whose state is
                            // "mounted" is kept, so there the primary volume's root can be
                            // included too.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if(Environment.isExternalStorageRemovable(file)) {
                                    results.add(str);
                                }
                            } else {
                                if("mounted".equals(EnvironmentCompat.getStorageState(file))) {
                                    results.add(str);
                                }
                            }
                        }
                    }
                }

            }
        }
        Log.i(tag, "getExternalStorageDirectories: " +results.size());
        // When no volume was found through the storage API, falls back to running a mount query
        // and reading its output; any failure is logged and leaves the output empty, so the result
        // stays empty.
        if (results.isEmpty()) {
            String output = "";
            InputStream is = null;
            try {
                Process process = new ProcessBuilder().command(new String[]{"mount | grep /dev/block/vold"}).redirectErrorStream(true).start();
                // waitFor blocks until the process exits, and only then is its output read.
                process.waitFor();
                is = process.getInputStream();
                byte[] buffer = new byte[1024];
                while (is.read(buffer) != -1) {
                    output = output + new String(buffer);
                }

                is.close();

            } catch (Exception e) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        Logger.logError(tag, "Inner catch (closing input stream) exception: " + e.getLocalizedMessage());
                    }
                }
                Logger.logError(tag, "Outer catch exception: " + e.getLocalizedMessage());
            }

            // Adds the third space-separated field of every output line, so a line "a b c d"
            // contributes "c".
            if (!output.trim().isEmpty()) {
                String[] str = output.split("\n");
                if (str != null && str.length > 0) {
                    for (String s : str) {
                        results.add(s.split(" ")[2]);
                    }
                }
            }
        }
        Log.i(tag, "getExternalStorageDirectories: 1" + results.size());
        Log.i(tag, "getExternalStorageDirectories: 1" + results.size());
        String[] storageDirectories = new String[results.size()];
        for(int i=0; i<results.size(); i++) storageDirectories[i] = results.get(i);
        return storageDirectories;
    }

    private void loadFileLists() {
        // The same dialog is shown either way; only its message tells a first load (map still
        // null) apart from a refresh.
        if(filesByType == null) {
            ProgressDialogManager.getInstance().showIndeterminate(this, getString(R.string.loading_content), false);
        } else {
            ProgressDialogManager.getInstance().showIndeterminate(this, getString(R.string.refreshing_content), false);
        }

        // A fresh map with one empty list per known extension; categorizeFile only adds to
        // categories created here, so a new extension needs both a key here and a branch there.
        filesByType = new HashMap<>();

        filesByType.put(getString(R.string.apk), new ArrayList<File>());
        filesByType.put(getString(R.string.zip), new ArrayList<File>());
        filesByType.put(getString(R.string.vcf),new ArrayList<File>());

        filesByType.put(getString(R.string.mp3), new ArrayList<File>());
        filesByType.put(getString(R.string.aac),new ArrayList<File>());
        filesByType.put(getString(R.string.amr),new ArrayList<File>());
        filesByType.put(getString(R.string.m4a),new ArrayList<File>());
        filesByType.put(getString(R.string.ogg),new ArrayList<File>());
        filesByType.put(getString(R.string.wav),new ArrayList<File>());
        filesByType.put(getString(R.string.flac),new ArrayList<File>());

        filesByType.put(getString(R.string._3gp), new ArrayList<File>());
        filesByType.put(getString(R.string.mp4),new ArrayList<File>());
        filesByType.put(getString(R.string.mkv),new ArrayList<File>());
        filesByType.put(getString(R.string.webm), new ArrayList<File>());

        filesByType.put(getString(R.string.jpg), new ArrayList<File>());
        filesByType.put(getString(R.string.jpeg),new ArrayList<File>());
        filesByType.put(getString(R.string.png),new ArrayList<File>());
        filesByType.put(getString(R.string.bmp),new ArrayList<File>());
        filesByType.put(getString(R.string.gif),new ArrayList<File>());

        filesByType.put(getString(R.string.doc),new ArrayList<File>());
        filesByType.put(getString(R.string.docx), new ArrayList<File>());
        filesByType.put(getString(R.string.html), new ArrayList<File>());
        filesByType.put(getString(R.string.pdf), new ArrayList<File>());
        filesByType.put(getString(R.string.txt), new ArrayList<File>());
        filesByType.put(getString(R.string.xml),new ArrayList<File>());
        filesByType.put(getString(R.string.xlsx),new ArrayList<File>());
        filesByType.put(getString(R.string.js), new ArrayList<File>());
        filesByType.put(getString(R.string.css), new ArrayList<File>());
        filesByType.put(getString(R.string.dat), new ArrayList<File>());
        filesByType.put(getString(R.string.cache), new ArrayList<File>());
        filesByType.put(getString(R.string.nomedia), new ArrayList<File>());
        filesByType.put(getString(R.string.emptyshow), new ArrayList<File>());


        // The scan runs off the UI thread; the map is filled from that thread and read by the
        // fragment only after ScanFinishTask is posted back.
        new Thread(new ExternalScanner()).start();
    }

    /**
     * Walks one top-level directory like scanRecursive but posts one progress step per direct
     * child, which is what setMaxProgress counts; deeper levels add no steps.
     */
    private void scanDirectory(File directory) {
        if(directory != null) {
            if(directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // The increment happens inside a UI-thread runnable, so during a scan
                        // scannedCount changes only there, apart from the reset in run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogManager.getInstance().updateProgress(++scannedCount);
                            }
                        });
                        if (file != null) {
                            // Subdirectories go to scanRecursive so that only top-level entries
                            // advance the progress.
                            if (file.isDirectory()) {
                                scanRecursive(file);
                            } else {
                                categorizeFile(file);
                            }
                        }
                    }
                }
            } else {
                // A path that is a plain file is categorized directly; a path that is neither a
                // directory nor a file, such as a missing one, is ignored.
                if(directory.isFile()) {
                    categorizeFile(directory);
                }
            }
        }
    }

    /**
     * Depth-first walk of every subdirectory without progress updates; directories whose listing
     * is null, such as unreadable ones, add nothing.
     */
    private void scanRecursive(File directory) {
        if(directory != null) {
            if(directory.isDirectory()) {
                File[] files = directory.listFiles();
                if(files != null && files.length > 0) {
                    for(File file : files) {
                        if(file != null) {
                            if (file.isDirectory()) {
                                scanRecursive(file);
                            } else {
                                categorizeFile(file);
                            }
                        }
                    }
                }
            } else {
                if(directory.isFile()) {
                    categorizeFile(directory);
                }
            }
        }
    }

    /**
     * Chooses a category by the first matching suffix in the chain below; matching is
     * case-sensitive, so "PHOTO.JPG" matches nothing and is dropped, as is any file with no listed
     * suffix.
     */
    private void categorizeFile(File file) {
        String fileName = file.getName();
        if(fileName.endsWith(".apk")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.apk));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".zip")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.zip));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".vcf")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.vcf));
            if(bucket != null) bucket.add(file);
        }

        else if(fileName.endsWith(".mp3")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.mp3));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".aac")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.aac));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".amr")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.amr));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".m4a")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.m4a));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".ogg")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.ogg));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".wav")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.wav));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".flac")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.flac));
            if (bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".3gp")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string._3gp));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".mp4")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.mp4));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".mkv")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.mkv));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".webm")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.webm));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".jpg")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.jpg));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".jpeg")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.jpeg));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".png")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.png));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".bmp")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.bmp));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".gif")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.gif));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".doc")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.doc));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".docx")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.docx));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".html")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.html));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".pdf")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.pdf));
            if (bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".txt")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.txt));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".xml")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.xml));
            if(bucket != null) {
                bucket.add(file);
            }
        }
        else if(fileName.endsWith(".xlsx")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.xlsx));
            if(bucket != null) {
                bucket.add(file);
            }

        } else if(fileName.endsWith(".js")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.js));
            if(bucket != null) bucket.add(file);
        } else if(fileName.endsWith(".css")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.css));
            if(bucket != null) bucket.add(file);
        } else if(fileName.endsWith(".dat")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.dat));
            if(bucket != null) bucket.add(file);
        } else if(fileName.endsWith(".cache")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.cache));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".nomedia")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.nomedia));
            if(bucket != null) bucket.add(file);
        }
        else if(fileName.endsWith(".emptyshow")) {
            ArrayList<File> bucket = filesByType.get(getString(R.string.emptyshow));
            if(bucket != null) bucket.add(file);
        }
    }

    /**
     * Hands the whole category map to the main fragment only if the adapter has already created
     * one; otherwise nothing is delivered.
     */
    private void pushFilesToPage() {
        if(pagerAdapter != null) {
            MainFragment mainFragment = pagerAdapter.getMainFragment();
            if(mainFragment != null) {
                mainFragment.onFilesFound(filesByType);
            }
        }
    }

    /**
     * Buckets files by byte length and then drops lengths held by only one file, since such a file
     * cannot have a duplicate; e.g. lengths 100, 100 and 200 leave only the 100 bucket with two
     * files.
     */
    private HashMap<Long, ArrayList<File>> groupBySize(String category, ArrayList<File> fileList) {
        HashMap<Long, ArrayList<File>> sizeMap = new HashMap<>();
        for(File file : fileList) {
            long size = file.length();
            if(sizeMap.containsKey(size)) {
                sizeMap.get(size).add(file);
            } else {
                ArrayList<File> bucket = new ArrayList<>();
                bucket.add(file);
                sizeMap.put(size, bucket);
            }
        }

        // Removal loops over a copy of the keys, so removing entries from the map does not disturb
        // the iteration.
        ArrayList<Long> keySet = new ArrayList<>(sizeMap.keySet());
        for(int i=0; i<keySet.size(); i++) {
            try {
                if (sizeMap.get(keySet.get(i)).size() == 1) {
                    sizeMap.remove(keySet.get(i));
                }
            } catch(Exception ex) {
                Logger.logError(tag, "Exception in removing singles"+ex.getLocalizedMessage());
            }
        }
        return sizeMap;
    }

    /**
     * Returns a map from a group number to each set of files in the category with the same size
     * and content. Files of one size that form two separate duplicate sets are two groups. Returns
     * an empty map for a null list or when there are no duplicates.
     */
    private HashMap<Long, ArrayList<File>> findDuplicates(String category, ArrayList<File> fileList) {
        // Group keys are 0, 1, 2 and so on in discovery order, because each new key is the map's
        // size just before the put.
        HashMap<Long, ArrayList<File>> duplicateMap = new HashMap<>();
        if(fileList != null) {
            HashMap<Long, ArrayList<File>> sizeMap = groupBySize(category, fileList);
            ArrayList<Long> keySet = new ArrayList<>(sizeMap.keySet());
            for (int j = 0; j < keySet.size(); j++) {
                ArrayList<File> sizeBucket = sizeMap.get(keySet.get(j));
                int size = sizeBucket.size();
                // Each file not yet in a group starts one, and the later files with its content
                // join it.
                ArrayList<File> grouped = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // The first file of each group is never added to grouped, which is harmless
                    // since the loop never returns to an earlier index; e.g. for [a, b, c] with a
                    // equal to c, i=0 makes group [a, c], i=1 leaves b alone and unstored, and i=2
                    // skips c.
                    if (grouped.contains(sizeBucket.get(i))) continue;
                    ArrayList<File> bucket = new ArrayList<>();
                    bucket.add(sizeBucket.get(i));
                    for (int p = i + 1; p < size; p++) {
                        try {
                            if (!grouped.contains(sizeBucket.get(p)) && isSameContent(sizeBucket.get(i), sizeBucket.get(p))) {
                                bucket.add(sizeBucket.get(p));
                                grouped.add(sizeBucket.get(p));
                            }
                        } catch (Exception e) {
                            // A failed comparison is logged and treated as no match for that pair,
                            // so the loop goes on with the next file.
                            Logger.logError(tag, "Looking for duplicates: " + e.getLocalizedMessage());
                        }
                    }
                    // Single-file buckets are not stored, so each value in the result holds at
                    // least two files.
                    if (bucket.size() > 1) {
                        duplicateMap.put((long) duplicateMap.size(), bucket);
                    }
                }
            }
        }
        return duplicateMap;
    }

    /**
     * Returns false when either file is gone or their lengths differ. Files up to 3000 bytes are
     * compared in full; for larger ones, equal here means the three 512-byte samples match.
     */
    private boolean isSameContent(File f1, File f2) throws IOException {
        if(!f1.exists()) {
            return false;
        }

        if(!f2.exists()) {
            return false;
        }

        if(f1.length() != f2.length()) {
            return false;
        }

        // The 3000-byte threshold also keeps both skips below non-negative, e.g. a length of 3001
        // gives skips of 732 and 733.
        if(f1.length() <= 3000L) {
            try {
                return FileUtils.contentEquals(f1, f2);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }


        // Larger files are compared by 512-byte samples from start, middle and end
        try {
            if(f1.exists()) {
                FileInputStream f1Stream = new FileInputStream(f1);
                FileInputStream f2Stream = new FileInputStream(f2);
                try {
                    byte[] bFirstB = new byte[512];
                    IOUtils.read(f1Stream, bFirstB, 0, bFirstB.length);
                    // Worked example for a length of 10000: after reading bytes 0 to 511 the skip
                    // is 5000 - 768 = 4232, reaching 4744; after the middle read the position is
                    // 5256, and the next skip is 10000 - 512 - 5256 = 4232, reaching 9488 for the
                    // last 512 bytes.
                    IOUtils.skip(f1Stream, f1.length() / 2 - 256 - 512);
                    byte[] bMidF1 = new byte[512];
                    IOUtils.read(f1Stream, bMidF1, 0, bMidF1.length);

                    IOUtils.skip(f1Stream, f1.length() - 512 - (f1.length() / 2 + 256));
                    byte[] bLastT = new byte[512];
                    IOUtils.read(f1Stream, bLastT, 0, bLastT.length);


                    byte[] bFirstF2 = new byte[512];
                    IOUtils.read(f2Stream, bFirstF2, 0, bFirstF2.length);

                    IOUtils.skip(f2Stream, f2.length() / 2 - 256 - 512);
                    byte[] bMidF2 = new byte[512];
                    IOUtils.read(f2Stream, bMidF2, 0, bMidF2.length);

                    IOUtils.skip(f2Stream, f2.length() - 512 - (f2.length() / 2 + 256));
                    byte[] bLastF2 = new byte[512];
                    IOUtils.read(f2Stream, bLastF2, 0, bLastF2.length);

                    // The skips are relative to the position after the previous read, so each
                    // sample starts at 0, length/2 - 256 and length - 512.
                    if(Arrays.equals(bFirstB, bFirstF2) && Arrays.equals(bMidF1, bMidF2) && Arrays.equals(bLastT, bLastF2)) {
                        Logger.logInfo(tag, "Files are equal");
                        return true;
                    } else {
                        Logger.logInfo(tag, "Files are not equal");
                        return false;
                    }
                } catch (IOException ex) {
                    Logger.logError("fd", "IOException: " + ex.getLocalizedMessage());
                } finally {
                    // Both streams are closed however the comparison ends; a read error is logged
                    // and falls through to the final return of false.
                    f1Stream.close();
                    f2Stream.close();
                }
            }
        } catch (FileNotFoundException e) {
            Logger.logError(tag, "File not found: " + e.getLocalizedMessage());
        }
        return false;
    }


    /**
     * Background job that lists the primary storage and the extra volumes, scans them into
     * filesByType, and then posts ScanFinishTask so delivery and dismissal happen on the UI
     * thread.
     */
    class ExternalScanner implements Runnable {

        @Override
        public void run() {

            // Reset the scanned file count
            scannedCount = 0;

            File externalStorage = Environment.getExternalStorageDirectory();
            String[] extDirs =  getExternalStorageDirs();

            // Set maximum value for progress dialog
            File[] rootFiles = externalStorage.listFiles();
            // The maximum is the number of top-level entries in primary storage plus one per extra
            // volume, matching the steps posted in scanDirectory and below; e.g. 20 entries and 1
            // volume give 21.
            ProgressDialogManager.getInstance().setMaxProgress((rootFiles != null ? rootFiles.length : 0)+extDirs.length);

            scanDirectory(externalStorage);
            if(extDirs.length > 0) {
                for (String directory : extDirs) {
                    // Each volume advances the progress by exactly one step, however many files it
                    // holds.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogManager.getInstance().updateProgress(++scannedCount);
                        }
                    });
                    File directoryFile = new File(directory);
                    if(directoryFile.exists()) {
                        File[] files = directoryFile.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                if (file != null) {
                                    // Each child of the volume root is walked with scanRecursive,
                                    // which categorizes it directly when it is a plain file.
                                    scanRecursive(file);
                                }
                            }
                        } else {
                            // listFiles gives null for a plain file, so a volume path that is
                            // itself a file is categorized through this branch.
                            if(directoryFile.isFile()) {
                                scanRecursive(directoryFile);
                            }
                        }
                    }
                }
            }

            // Posted after all progress updates from this thread, so it runs after them in the UI
            // thread's queue.
            runOnUiThread(new ScanFinishTask());
        }

        /**
         * Runs on the UI thread: delivers the filled map to the fragment first, then closes the
         * progress dialog.
         */
        class ScanFinishTask implements Runnable {
            @Override
            public void run() {
                pushFilesToPage();
                ProgressDialogManager.getInstance().dismiss();
            }
        }
    }

    private String[] getScreenTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    private Drawable[] getScreenIcons() {
        // Any entry without a resource id stays null in the returned array, so that row shows no
        // icon; the typed array is recycled once read.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] drawables = new Drawable[typedArray.length()];
        for(int i=0; i<typedArray.length(); i++) {
            int id = typedArray.getResourceId(i, 0);
            if(id != 0) {
                drawables[i] = ContextCompat.getDrawable(this, id);
            }
        }
        typedArray.recycle();
        return drawables;
    }

    public void sendContactEmail(Context context){

        String TO = Constants.SUPPORT_EMAIL;
        // ACTION_SENDTO with a "mailto:" URI limits the choice to mail apps; when none is
        // installed a toast is shown instead.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{TO});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Backup");

        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Mail account not configured", Toast.LENGTH_SHORT).show();
        }
    }

    private void showRateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Not cancelable by back or outside taps, so the user must pick one of the two buttons.
        dialog.setMessage("Are you sure you want to rate this App?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        try {
                            // The market URI opens the store app for this package; when no app
                            // handles it, the web store page is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dialog.create().show();
    }

    /**
     * Opens a chooser to send a plain-text recommendation; any exception from building or starting
     * it is ignored.
     */
    private void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Duplicate File Remove");
            String shareBody = "Duplicate File Remove\n\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=" + "com.example.duplicateremover" + "\n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {

        }
    }
    /**
     * Drawer list adapter: one row per title, with the icon at the same index.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
        private Drawable[] icons;
        private String[] titles;

        Context context;


        public OptionAdapter(Context mainActivity, String[] ld_activityScreenTitles,
                             Drawable[] icons, int i) {
            this.titles = ld_activityScreenTitles;
            this.icons = icons;
            this.context = mainActivity;
        }

        @Override
        public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }

        @Override
        public void onBindViewHolder(OptionHolder holder, int position) {
            bindItem(holder, position);
        }


        public OptionHolder inflateItem(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_option, parent, false);


            OptionHolder holder = new OptionHolder(view);

            return holder;
        }

        /**
         * Each row's click records the position, refreshes the list, runs the action for that
         * position (0 rate, 1 share, 2 contact email, 3 privacy policy screen, 4 terms screen) and
         * closes the drawer; any other position only closes it.
         */
        public void bindItem(
                final OptionHolder holder, final int position) {
            holder.icon.setImageDrawable(icons[position]);
            holder.title.setText(titles[position]);

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedOption = position;
                    notifyDataSetChanged();

                    if(position == 0)
                    {
                        showRateDialog();
                    }
                    else   if(position == 1)
                    {
                        shareApp();
                    }
                    else   if(position == 2)
                    {
                        sendContactEmail(HomeActivity.this);
                    }

                    else if(position == 3)
                    {
                        int counter = 0;
                        Random random = new Random();
                        int next = random.nextInt(5) + counter;
                        if(next==3)
                        {
                            Intent intent = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(HomeActivity.this, PrivacyPolicyActivity.class);
                            startActivity(intent);
                        }
                    }
                    else if(position == 4)
                    {
                        int counter = 0;
                        Random random = new Random();
                        int next = random.nextInt(5) + counter;
                        if(next==3)
                        {
                            Intent intent = new Intent(HomeActivity.this, TermsConditionActivity.class);
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(HomeActivity.this, TermsConditionActivity.class);
                            startActivity(intent);
                        }

                    }
                    // The drawer is looked up again on each click and closed from its start edge
                    // after the action is launched.
                    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(Gravity.START);

                }
            });

        }

        @Override
        public int getItemCount() {
            // The title array sets the row count, so icons must have at least as many entries or
            // binding a later row fails.
            return titles.length;
        }

        public class OptionHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView icon;
            public LinearLayout itemLayout;

            /**
             * Row views are found once here, so binding a recycled row does not search its layout
             * again.
             */
            public OptionHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                title = (TextView) itemView.findViewById(R.id.title);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.layoutItem);


            }
        }
    }
}
