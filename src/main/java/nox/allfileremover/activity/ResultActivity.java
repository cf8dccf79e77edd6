/*
 * Lists the duplicate files found by an earlier scan, one pager tab per file category, and deletes
 * the files handed back for removal. The scan results are read from DuplicateResultsHolder during
 * creation and kept in duplicateResults. getDuplicateItems turns them into flat lists of numbered
 * group headers and file items, and DeleteTask later searches the same results to find each file's
 * group. onItemsDeleted starts a DeleteTask that works off the UI thread: it deletes
 * secondary-volume files through the document tree URI stored under "sdCardUri" and all other
 * files with File.delete, while driving the shared progress dialog. A final dialog reports how
 * many files were removed, and its button leaves the activity with RESULT_OK.
 */
package nox.allfileremover.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nox.allfileremover.models.DuplicateResults;
import nox.clean.R;

import unnamed.AdViewHelper;
import unnamed.ActivityHolder;
import unnamed.AppContextHolder;
import unnamed.DuplicateItem;
import unnamed.DuplicateResultsHolder;
import unnamed.DuplicateResultsListener;
import unnamed.FilePagerAdapter;
import unnamed.Logger;
import unnamed.ProgressDialogManager;

/**
 * The activity is its own ViewPager page listener and its own DuplicateResultsListener, so page
 * changes, requests for a category's list and deletion requests all arrive here.
 */
public class ResultActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, DuplicateResultsListener {
    /**
     * Log tag shared by the Log and Logger calls in this class and its inner task.
     */
    private final String tag = ResultActivity.class.getSimpleName();

    Toolbar toolbar;
    TabLayout tabLayout;
    ImageView backgroundImage;
    ViewPager viewPager;

    /**
     * Stays null unless DuplicateResultsHolder held results during onCreate, in which case
     * getDuplicateItems returns empty lists and deleteFiles deletes nothing.
     */
    private DuplicateResults duplicateResults;

    /**
     * Page indices passed in the launching intent; only the first entry is used, to pick the
     * starting tab.
     */
    private ArrayList<Integer> selectedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.result_layout);
        initViews();
        setupToolbarAndPager();

        // Places an ad in the rl_ad container, identified by a fixed id string; this runs after
        // the views are bound.
        AdViewHelper.showAd(this, (ViewGroup) findViewById(R.id.rl_ad), "30011");
    }

    private void initViews() {
        backgroundImage=findViewById(R.id.background);
        tabLayout = findViewById(R.id.tabLayout);
        toolbar = findViewById(R.id.id_toolbar);
        viewPager = findViewById(R.id.viewpager);
    }

    private void setupToolbarAndPager() {
        toolbar.setNavigationIcon(R.drawable.icon_back);

        toolbar.setTitle(R.string.func_duplicate_remover);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow calls finish() directly, so unlike the back key it does not
        // call setResult(RESULT_OK) first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows an interstitial under the same id that is released on the next line.
        AdViewHelper.showInterstitial(this, "30015");
        AdViewHelper.releaseAd(this, "30015");

        setStatusBarColor(R.color.colorPrimaryDark);

        // The adapter, tabs and page listener are attached only when the holder has results, so
        // without results the pager has no adapter.
        if(DuplicateResultsHolder.getInstance().getResults()!=null){
            duplicateResults=DuplicateResultsHolder.getInstance().getResults();

            if(duplicateResults!=null){
                FilePagerAdapter filePagerAdapter=new FilePagerAdapter(this,getSupportFragmentManager());
                viewPager.setAdapter(filePagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // Registering this activity makes onPageSelected reset the background and status
                // bar on each tab change.
                viewPager.addOnPageChangeListener(this);

                // Scales the background from 100% to 125% on both axes around its top-left corner,
                // the default pivot of this constructor, taking 10 seconds each way and reversing
                // forever.
                ScaleAnimation scaleAnimation = new ScaleAnimation((float) 1.0, (float) 1.25, (float) 1.0, (float) 1.25);
                scaleAnimation.setDuration(10 * 1000);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                backgroundImage.startAnimation(scaleAnimation);
            }
        }

        // The extra's key is the text of a string resource, not a literal, so the sender must
        // build the key the same way.
        if(getIntent().hasExtra(getString(R.string.selectedItems))){
            selectedItems=getIntent().getIntegerArrayListExtra(getString(R.string.selectedItems));
        }

        // Runs after the adapter is set, so the pager opens on the tab whose index is the first
        // selected item; an absent or empty list leaves it on tab 0.
        if(selectedItems!=null && selectedItems.size()>0){
            viewPager.setCurrentItem(selectedItems.get(0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the activity with ActivityHolder on every resume, not just on creation, so the
        // holder points at this screen whenever it returns to the foreground.
        ActivityHolder.getInstance().setActivity(ResultActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the default back handling finishes the activity; the removal
        // dialog's button also comes through here.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every position, including any beyond 3, loads the same background drawable and
        // re-applies the same status bar colour.
        Drawable drawable=null;
        switch (position){
            case 0:
                drawable=ContextCompat.getDrawable(this,R.drawable.shape_base_vertical_bg);
                break;
            case 1:
                drawable=ContextCompat.getDrawable(this,R.drawable.shape_base_vertical_bg);
                break;
            case 2:
                drawable=ContextCompat.getDrawable(this,R.drawable.shape_base_vertical_bg);
                break;
            case 3:
                drawable=ContextCompat.getDrawable(this,R.drawable.shape_base_vertical_bg);
                break;
            default:
                drawable=ContextCompat.getDrawable(this,R.drawable.shape_base_vertical_bg);
                break;
        }
        backgroundImage.setImageDrawable(drawable);

        setStatusBarColor(R.color.colorPrimaryDark);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public ArrayList<Object> getDuplicateItems(final String type) {
        // Builds the flat list a page shows for one category: each group gets an Integer header
        // followed by one DuplicateItem per file. Audio, video, image, document and "others" merge
        // several extension maps, while apk, zip and vcf use one map each. A type that matches no
        // string resource, or a null duplicateResults, yields an empty list.
        ArrayList<Object> mDuplicateItems = new ArrayList<>();
        ArrayList<Object> tmpDuplicateItems = new ArrayList<>();

        if (duplicateResults != null) {
            // type is compared with the text of string resources, so callers must pass exactly
            // those texts.
            if (type.equals(getString(R.string.apk))) {
                mDuplicateItems = buildListItems(duplicateResults.getApk());
            } else if (type.equals(getString(R.string.zip))) {
                mDuplicateItems = buildListItems(duplicateResults.getZip());
            } else if (type.equals(getString(R.string.vcf))) {
                mDuplicateItems = buildListItems(duplicateResults.getVcf());
            } else if (type.equals(getString(R.string.audios))) {
                // Extension maps are appended in a fixed order, here mp3, aac, amr, m4a, ogg, wav,
                // flac, which sets the order of groups on the page.
                tmpDuplicateItems = buildListItems(duplicateResults.getMp3());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getAac());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getAmr());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getM4a());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getOgg());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getWav());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getFlac());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }
            } else if (type.equals(getString(R.string.videos))) {
                tmpDuplicateItems = buildListItems(duplicateResults.get_3gp());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getMp4());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getMkv());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getWebm());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }
            } else if (type.equals(getString(R.string.images))) {
                tmpDuplicateItems = buildListItems(duplicateResults.getJpg());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getJpeg());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getPng());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getBmp());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getGif());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }
            } else if (type.equals(getString(R.string.documents))) {
                tmpDuplicateItems = buildListItems(duplicateResults.getDoc());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getDocx());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getHtml());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getPdf());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getTxt());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getXml());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getXlsx());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }
            } else if (type.equals(getString(R.string.others))) {
                tmpDuplicateItems = buildListItems(duplicateResults.getJs());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getCss());
                // Logs how many entries the css map produced before they are merged.
                Log.i(tag, "getDuplicateResults: " + tmpDuplicateItems.size());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getDat());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getCache());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getNomedia());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }

                tmpDuplicateItems = buildListItems(duplicateResults.getEmptyshow());
                if (tmpDuplicateItems.size() > 0) {
                    mDuplicateItems.addAll(tmpDuplicateItems);
                }
            }
        }

        // Renumber the group headers across all merged extensions
        int items = 1;
        // Each buildListItems call numbers its own headers from 1, so merged maps repeat numbers.
        // For example, mp3 giving [1, a, b, 2, c, d] and aac giving [1, e, f] merge to [1, a, b,
        // 2, c, d, 1, e, f], and this loop rewrites the headers to 1, 2, 3.
        for (int i = 0; i < mDuplicateItems.size(); i++) {
            if (mDuplicateItems.get(i) instanceof Integer) {
                mDuplicateItems.set(i, items);
                items++;
            }
        }

        return mDuplicateItems;
    }

    @Override
    public void onItemsDeleted(final String type, final ArrayList<File> files, final ArrayList<File> duplicates) {
        // Starts a new task for each request; the deletion runs on AsyncTask's background executor
        // and reports back on the UI thread.
        DeleteTask deleteTask = new DeleteTask(type, files, duplicates);
        deleteTask.execute();
    }

    /**
     * Deletes the given files in the background while the progress dialog counts them, then shows
     * the result dialog. type selects the dialog's colours and the fallback MIME kinds, and files
     * holds the files to delete.
     */
    public class DeleteTask extends AsyncTask<Void, Integer, Integer> {
        String type;

        ArrayList<File> files;
        ArrayList<File> duplicates;

        public DeleteTask(String type, ArrayList<File> files, ArrayList<File> duplicates) {
            this.type = type;
            this.files = files;
            this.duplicates = duplicates;
        }

        @Override
        protected void onPreExecute() {
            try {
                // Releases any dialog still held by the manager before showing a new one whose
                // maximum is the number of files to delete.
                ProgressDialogManager.getInstance().release();
                ProgressDialogManager.getInstance()
                        .showProgress(ResultActivity.this,
                                getString(R.string.deleting_duplicates), false,
                                files.size(),
                                getHeaderDrawable(type),
                                getButtonColor(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Runs off the UI thread, so all UI work inside deleteFiles is posted with
            // runOnUiThread.
            return deleteFiles();
        }

        /**
         * Returns the number of files deleted. itemsToDelete counts the files handled from 1 for
         * the progress shown.
         */
        protected Integer deleteFiles() {
            // A null type or null duplicateResults skips the loop and the method returns 0.
            int itemsToDelete = 1;
            int filesRemoved = 0;
            if (type != null) {
                if (duplicateResults != null) {
                    // The cancel flag is read from the progress dialog manager before each file; a
                    // cancelled run still returns the count so far and shows the result dialog.
                    for (final File originalfile : files) {
                        if (ProgressDialogManager.getInstance().isCancelled()) {
                            break;
                        }

                        // Picks the extension map from the file's name suffix; null means no
                        // matching or non-empty map, and the file is then only counted for
                        // progress.
                        HashMap<Long, ArrayList<File>> tmpFiles = getDuplicatesFor(type, originalfile);

                        // Progress reports the number of files finished before this one: with
                        // three files the dialog shows 0, 1 and 2 as each file starts.
                        final int finalItemsToDelete = itemsToDelete - 1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogManager.getInstance().updateProgress(finalItemsToDelete);
                            }
                        });

                        if (tmpFiles != null) {
                            // The group holding this file is looked for among its extension's
                            // groups. Only an entry whose path equals originalfile is removed, and
                            // other files in the same group stay.
                            ArrayList<File> fFiles = null;
                            // If more than one group contains the file, the last group iterated
                            // wins, and HashMap iteration order decides which one that is.
                            for (ArrayList<File> group : tmpFiles.values()) {
                                if (group.contains(originalfile)) fFiles = group;
                            }
                            if (fFiles != null && fFiles.size() > 0) {
                                for (int i = 0; i < fFiles.size(); i++) {
                                    if (ProgressDialogManager.getInstance().isCancelled()) {
                                        break;
                                    }

                                    // Matching is by path string, so every entry in the group with
                                    // the same path is deleted and removed in this pass.
                                    if (fFiles.get(i).getPath().equals(originalfile.getPath())) {
                                        File tmp = fFiles.get(i);

                                        // On Lollipop and later, a file under a secondary storage
                                        // root is deleted through the stored document tree; other
                                        // files, and all files before Lollipop, use File.delete.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isOnExternalStorage(tmp, AppContextHolder.context)) {
                                            try {
                                                DocumentFile documentFile = getDocumentFile(type, tmp, false, ResultActivity.this);
                                                // Any exception while resolving or deleting the
                                                // document is caught, so the file is neither counted
                                                // nor allowed to stop the loop.
                                                if (documentFile.delete()) filesRemoved++;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                if (tmp.delete()) filesRemoved++;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The entry leaves the group whether or not the delete
                                        // succeeded, so the group shrinks even for files that
                                        // remain on disk.
                                        fFiles.remove(i);
                                        // Stay on the same index after removal
                                        i--;
                                    }
                                }
                            }
                        }

                        // Advances even when no group was found, keeping the progress count in
                        // step with the files list.
                        itemsToDelete++;
                    }
                }
            }

            // Counts only successful deletions, so it can be lower than files.size().
            return filesRemoved;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread after doInBackground returns, including after a cancel through
            // the dialog manager.
            finishDeletion(result);
        }

        protected void finishDeletion(Integer result) {
            // The progress dialog is dismissed before the result dialog is built, so the two never
            // show together.
            ProgressDialogManager.getInstance().dismiss();
            showRemovedDialog(result, type);
        }
    }

    /**
     * Shows the number of removed files in a custom dialog that can't be dismissed by the back key
     * or by touching outside, so the OK button is the only way out.
     */
    private void showRemovedDialog(int result, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ResultActivity.this);
        final LayoutInflater inflater = LayoutInflater.from(ResultActivity.this);
        View view = inflater.inflate(R.layout.after_delete_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        Button action_button = view.findViewById(R.id.okButton);
        TextView freeSpaceText = view.findViewById(R.id.freeSpace);
        LinearLayout linearLayout = view.findViewById(R.id.backgroundlayout);

        linearLayout.setBackground(getBackgroundDrawable(type));

        // result is the count from deleteFiles, shown above the "File Removed" text.
        freeSpaceText.setText(result + "\n File Removed");

        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background makes the inflated layout's own background the visible
        // dialog shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the dialog and then routes through onBackPressed, which sets RESULT_OK
                // and finishes the activity.
                onBackPressed();
            }
        });
    }

    /**
     * Returns the result dialog's background for a category; every branch, including the fallback,
     * loads the same resource. Returns null when there is no application context, and any
     * exception is swallowed, also giving null.
     */
    public Drawable getBackgroundDrawable(final String type) {
        if (getApplicationContext() == null) {
            return null;
        }

        Drawable drawable = null;
        try {
            if (type.equals(getString(R.string.apk))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.zip))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.vcf))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.audios))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.videos))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.images))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else if (type.equals(getString(R.string.documents))) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            } else {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_remove_dialog_bg);
            }
        } catch (Exception e) {
        }

        return drawable;
    }

    /**
     * Returns the progress dialog's button colour; every branch resolves the same colour resource,
     * and white is returned when there is no application context or the lookup throws.
     */
    private int getButtonColor(final String type) {
        if (getApplicationContext() == null) {
            return Color.WHITE;
        }

        try {
            if (type.equals(getString(R.string.apk))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.zip))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.vcf))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.audios))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.videos))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.images))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else if (type.equals(getString(R.string.documents))) {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            } else {
                return ContextCompat.getColor(getApplicationContext(), R.color.colorStatusBarApk);
            }
        } catch (Exception e) {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + e.getLocalizedMessage());
            return Color.WHITE;
        }
    }

    /**
     * Maps a category to its progress-dialog header drawable: apk and documents share one
     * resource, zip, vcf, audio, video and images each have their own, and unmatched types get the
     * apk gradient. Returns null when there is no context or the lookup fails.
     */
    public Drawable getHeaderDrawable(final String type) {
        if (getApplicationContext() == null) {
            return null;
        }

        try {
            if (type.equals(getString(R.string.apk))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_dialog_header_back);
            } else if (type.equals(getString(R.string.zip))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.zip_gradient);
            } else if (type.equals(getString(R.string.vcf))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.vcf_background);
            } else if (type.equals(getString(R.string.audios))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.audio_dialog_header_back);
            } else if (type.equals(getString(R.string.videos))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.video_dialog_header_back);
            } else if (type.equals(getString(R.string.images))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.image_dialog_header_back);
            } else if (type.equals(getString(R.string.documents))) {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.doc_dialog_header_back);
            } else {
                return ContextCompat.getDrawable(getApplicationContext(), R.drawable.apk_gradient);
            }
        } catch (Exception e) {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Resolves a file on a secondary volume to a DocumentFile under the tree URI stored as
     * "sdCardUri", walking one path segment at a time from the tree root. Returns null when the
     * file is under no known root, its canonical path fails or no URI is stored. If the file
     * itself equals the root, the tree root is returned.
     */
    private DocumentFile getDocumentFile(String type, File file, boolean isDirectory, Context context) {
        String baseFolder = "";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty default means no tree has been stored, which returns null below before any
        // document lookup.
        baseFolder = sharedPreferences.getString("sdCardUri", "");
        Log.i(tag, "getDocumentFile: " + baseFolder);
        boolean originalDirectory = false;
        String relativePath = null;

        // The root is the longest prefix found by getStoragePathFor, and the relative path below
        // is cut against it.
        String storagePath = getStoragePathFor(file, context);
        if (storagePath == null) {
            return null;
        }

        try {
            String fullPath = file.getCanonicalPath();
            if (!storagePath.equals(fullPath)) {
                // For root "/storage/X" and file "/storage/X/Music/a.mp3", the substring skips the
                // root and its slash, giving "Music/a.mp3".
                relativePath = fullPath.substring(storagePath.length() + 1);
            } else {
                originalDirectory = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            // Any other exception is treated as if the file were the root, so the tree root itself
            // is returned.
            originalDirectory = true;
        }

        Uri treeUri = null;
        if (baseFolder != null && !baseFolder.equals("")) {
            treeUri = Uri.parse(baseFolder);
        }

        if (treeUri == null) {
            return null;
        }

        // The tree URI is assumed to point at the volume root, since the relative path is resolved
        // directly beneath it.
        DocumentFile returnDocumentFile = DocumentFile.fromTreeUri(context, treeUri);

        if (originalDirectory) {
            return returnDocumentFile;
        }

        // Walk the relative path, creating missing directories and the final file
        String[] parts = relativePath.split("\\/");
        // For "Music/a.mp3" the loop looks up "Music" then "a.mp3"; an existing file is found and
        // returned as is.
        for (int i = 0; i < parts.length; i++) {
            DocumentFile nextDocument = returnDocumentFile.findFile(parts[i]);

            if (nextDocument == null) {
                // Missing segments before the last, or the last one when isDirectory is true, are
                // created as directories so the walk can continue.
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = returnDocumentFile.createDirectory(parts[i]);
                } else {
                    // The extension comes from the file's URI and maps to a MIME type; a missing
                    // file is created with that type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                    Log.i(tag, "getDocumentFile: " + extension);

                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // When no MIME type is known, the branches below compare type against resource
                    // ids; if none creates a file, nextDocument stays null.
                    if (mimeType != null && !TextUtils.isEmpty(mimeType)) {
                        nextDocument = returnDocumentFile.createFile(mimeType, parts[i]);
                    } else {
                        if (type.equals(R.string.audios)) {
                            nextDocument = returnDocumentFile.createFile("audio", parts[i]);
                        }

                        if (type.equals(R.string.images)) {
                            nextDocument = returnDocumentFile.createFile("image", parts[i]);
                        }

                        if (type.equals(R.string.videos)) {
                            nextDocument = returnDocumentFile.createFile("video", parts[i]);
                        }

                        if (type.equals(R.string.documents)) {
                            nextDocument = returnDocumentFile.createFile("application", parts[i]);
                        }
                    }
                }
            }
            // A null nextDocument makes the next findFile call throw; deleteFiles catches that and
            // counts nothing.
            returnDocumentFile = nextDocument;
        }

        return returnDocumentFile;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getStoragePathFor(File file, Context context) {
        String[] storageRoots = getStorageRoots(context);

        for (int i = 0; i < storageRoots.length; i++) {
            try {
                if (file.getCanonicalPath().startsWith(storageRoots[i])) {
                    return storageRoots[i];
                }
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String[] getStorageRoots(Context context) {
        List<String> results = new ArrayList<>();

        File[] dirs = context.getExternalFilesDirs("external");
        for (File file : dirs) {
            if (file != null) {
                // Entries can be null for volumes that are not available, and those are skipped.
                if (!file.equals(context.getExternalFilesDir("external"))) {
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    if (index < 0) {
                        Log.w("log", "Unexpected external file dir: " + file.getAbsolutePath());
                    } else {
                        // Cuts at "/Android/data", so
                        // "/storage/XXXX/Android/data/app/files/external" becomes "/storage/XXXX".
                        String path = file.getAbsolutePath().substring(0, index);

                        try {
                            // If canonicalisation fails, the uncanonicalised path is kept.
                            path = new File(path).getCanonicalPath();
                        } catch (IOException e) {
                        }

                        results.add(path);
                    }
                }
            }
        }

        if (results.isEmpty()) {
            results.add("/storage/sdcard1");
        }

        return results.toArray(new String[0]);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isOnExternalStorage(File file, Context context) {
        return getStoragePathFor(file, context) != null;
    }

    /**
     * Chooses the extension map by the file name's suffix, compared case-sensitively, so "PIC.JPG"
     * matches no branch and gets null. A matching map that is null or has no keys also gives null,
     * and "a.docx" reaches the docx branch because it does not end with ".doc".
     */
    private HashMap<Long, ArrayList<File>> getDuplicatesFor(String type, File file) {
        HashMap<Long, ArrayList<File>> returnList = null;

        String fileName = file.getName();

        if (fileName.endsWith(".apk")) {
            if (duplicateResults.getApk() != null && duplicateResults.getApk().keySet().size() > 0) {
                returnList = duplicateResults.getApk();
            }
        } else if (fileName.endsWith(".zip")) {
            if (duplicateResults.getZip() != null && duplicateResults.getZip().keySet().size() > 0) {
                returnList = duplicateResults.getZip();
            }
        } else if (fileName.endsWith(".vcf")) {
            if (duplicateResults.getVcf() != null && duplicateResults.getVcf().keySet().size() > 0) {
                returnList = duplicateResults.getVcf();
            }
        } else if (fileName.endsWith(".mp3")) {
            if (duplicateResults.getMp3() != null && duplicateResults.getMp3().keySet().size() > 0) {
                returnList = duplicateResults.getMp3();
            }
        } else if (fileName.endsWith(".aac")) {
            if (duplicateResults.getAac() != null && duplicateResults.getAac().keySet().size() > 0) {
                returnList = duplicateResults.getAac();
            }
        } else if (fileName.endsWith(".amr")) {
            if (duplicateResults.getAmr() != null && duplicateResults.getAmr().keySet().size() > 0) {
                returnList = duplicateResults.getAmr();
            }
        } else if (fileName.endsWith(".m4a")) {
            if (duplicateResults.getM4a() != null && duplicateResults.getM4a().keySet().size() > 0) {
                returnList = duplicateResults.getM4a();
            }
        } else if (fileName.endsWith(".ogg")) {
            if (duplicateResults.getOgg() != null && duplicateResults.getOgg().keySet().size() > 0) {
                returnList = duplicateResults.getOgg();
            }
        } else if (fileName.endsWith(".wav")) {
            if (duplicateResults.getWav() != null && duplicateResults.getWav().keySet().size() > 0) {
                returnList = duplicateResults.getWav();
            }
        } else if (fileName.endsWith(".flac")) {
            if (duplicateResults.getFlac() != null && duplicateResults.getFlac().keySet().size() > 0) {
                returnList = duplicateResults.getFlac();
            }
        } else if (fileName.endsWith(".3gp")) {
            if (duplicateResults.get_3gp() != null && duplicateResults.get_3gp().keySet().size() > 0) {
                returnList = duplicateResults.get_3gp();
            }
        } else if (fileName.endsWith(".mp4")) {
            if (duplicateResults.getMp4() != null && duplicateResults.getMp4().keySet().size() > 0) {
                returnList = duplicateResults.getMp4();
            }
        } else if (fileName.endsWith(".mkv")) {
            if (duplicateResults.getMkv() != null && duplicateResults.getMkv().keySet().size() > 0) {
                returnList = duplicateResults.getMkv();
            }
        } else if (fileName.endsWith(".webm")) {
            if (duplicateResults.getWebm() != null && duplicateResults.getWebm().keySet().size() > 0) {
                returnList = duplicateResults.getWebm();
            }
        } else if (fileName.endsWith(".jpg")) {
            if (duplicateResults.getJpg() != null && duplicateResults.getJpg().keySet().size() > 0) {
                returnList = duplicateResults.getJpg();
            }
        } else if (fileName.endsWith(".jpeg")) {
            if (duplicateResults.getJpeg() != null && duplicateResults.getJpeg().keySet().size() > 0) {
                returnList = duplicateResults.getJpeg();
            }
        } else if (fileName.endsWith(".png")) {
            if (duplicateResults.getPng() != null && duplicateResults.getPng().keySet().size() > 0) {
                returnList = duplicateResults.getPng();
            }
        } else if (fileName.endsWith(".bmp")) {
            if (duplicateResults.getBmp() != null && duplicateResults.getBmp().keySet().size() > 0) {
                returnList = duplicateResults.getBmp();
            }
        } else if (fileName.endsWith(".gif")) {
            if (duplicateResults.getGif() != null && duplicateResults.getGif().keySet().size() > 0) {
                returnList = duplicateResults.getGif();
            }
        } else if (fileName.endsWith(".doc")) {
            if (duplicateResults.getDoc() != null && duplicateResults.getDoc().keySet().size() > 0) {
                returnList = duplicateResults.getDoc();
            }
        } else if (fileName.endsWith(".docx")) {
            if (duplicateResults.getDocx() != null && duplicateResults.getDocx().keySet().size() > 0) {
                returnList = duplicateResults.getDocx();
            }
        } else if (fileName.endsWith(".html")) {
            if (duplicateResults.getHtml() != null && duplicateResults.getHtml().keySet().size() > 0) {
                returnList = duplicateResults.getHtml();
            }
        } else if (fileName.endsWith(".pdf")) {
            if (duplicateResults.getPdf() != null && duplicateResults.getPdf().keySet().size() > 0) {
                returnList = duplicateResults.getPdf();
            }
        } else if (fileName.endsWith(".txt")) {
            if (duplicateResults.getTxt() != null && duplicateResults.getTxt().keySet().size() > 0) {
                returnList = duplicateResults.getTxt();
            }
        } else if (fileName.endsWith(".xml")) {
            if (duplicateResults.getXml() != null && duplicateResults.getXml().keySet().size() > 0) {
                returnList = duplicateResults.getXml();
            }
        } else if (fileName.endsWith(".xlsx")) {
            if (duplicateResults.getXlsx() != null && duplicateResults.getXlsx().keySet().size() > 0) {
                returnList = duplicateResults.getXlsx();
            }
        } else if (fileName.endsWith(".js")) {
            if (duplicateResults.getJs() != null && duplicateResults.getJs().keySet().size() > 0) {
                returnList = duplicateResults.getJs();
            }
        } else if (fileName.endsWith(".css")) {
            if (duplicateResults.getCss() != null && duplicateResults.getCss().keySet().size() > 0) {
                returnList = duplicateResults.getCss();
            }
        } else if (fileName.endsWith(".dat")) {
            if (duplicateResults.getDat() != null && duplicateResults.getDat().keySet().size() > 0) {
                returnList = duplicateResults.getDat();
            }
        } else if (fileName.endsWith(".cache")) {
            if (duplicateResults.getCache() != null && duplicateResults.getCache().keySet().size() > 0) {
                returnList = duplicateResults.getCache();
            }
        } else if (fileName.endsWith(".nomedia")) {
            if (duplicateResults.getNomedia() != null && duplicateResults.getNomedia().keySet().size() > 0) {
                returnList = duplicateResults.getNomedia();
            }
        } else if (fileName.endsWith(".emptyshow")) {
            if (duplicateResults.getEmptyshow() != null && duplicateResults.getEmptyshow().keySet().size() > 0) {
                returnList = duplicateResults.getEmptyshow();
            }
        }

        return returnList;
    }

    /**
     * Flattens one extension map into list rows: each non-empty group adds an Integer header
     * numbered from 1, then one DuplicateItem per file. A null or empty map gives an empty list.
     */
    private ArrayList<Object> buildListItems(HashMap<Long, ArrayList<File>> duplicates) {
        ArrayList<Object> returnItems = new ArrayList<>();

        if (duplicates != null && duplicates.size() > 0) {
            int fileNumber = 1;
            // Group order follows the HashMap's key iteration, which has no defined order, so
            // header numbers aren't tied to particular keys.
            List<Long> list = new ArrayList<>(duplicates.keySet());
            for (Long key : list) {
                ArrayList<File> fileArrayList = duplicates.get(key);
                // Null or empty groups are skipped and do not use up a header number.
                if (fileArrayList != null && fileArrayList.size() > 0) {
                    returnItems.add(fileNumber);
                    for (int i = 0; i < fileArrayList.size(); i++) {
                        DuplicateItem duplicateItem = new DuplicateItem();
                        duplicateItem.setFile(fileArrayList.get(i));

                        // Only the first file of each group is explicitly unchecked; the others
                        // keep whatever DuplicateItem sets by default.
                        if (i == 0) {
                            duplicateItem.setChecked(false);
                        }

                        returnItems.add(duplicateItem);
                    }
                    fileNumber++;
                }
            }
        }

        return returnItems;
    }

    /**
     * status is a colour resource id that is resolved here; before Lollipop the call does nothing.
     */
    private void setStatusBarColor(int status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, status));
        }
    }
}
