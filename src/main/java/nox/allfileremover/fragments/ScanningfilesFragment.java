/*
 * Runs a duplicate-file scan over the categories the host activity reports as selected, then
 * either opens a results screen or returns the host to page 0. When the fragment becomes visible,
 * a ScanWorker thread calls startScanning, which queues one CategoryScanner per selected index on
 * a thread pool; all scanners write into one shared DuplicateResults instance. The worker waits
 * for the pool to terminate, then posts CancelNotifier or ResultsOpener to the UI thread,
 * depending on whether the stop button set stopRequested. ResultsOpener starts ResultActivity with
 * request code 1, and an OK result from it makes the host run collectRequiredData.
 */
package nox.allfileremover.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import nox.allfileremover.activity.ResultActivity;
import nox.allfileremover.models.DuplicateResults;
import nox.clean.R;

import unnamed.AdEventAdapter;
import unnamed.AdRequestParams;
import unnamed.BannerSize;
import unnamed.Constants;
import unnamed.Deletable;
import unnamed.DuplicateResultsHolder;
import unnamed.DuplicateResultsSource;
import unnamed.Logger;

public class ScanningfilesFragment extends Fragment {

    private static final String logTag = "ScanningfilesFragment";
    /**
     * Host activity, cast in onAttach; it supplies the selected indices, performs each duplicate
     * lookup and switches pages. It stays null if the host does not implement
     * DuplicateResultsSource.
     */
    private DuplicateResultsSource pageChangeListener;
    /**
     * Stays null when either cast in onAttach fails, because the first failing cast skips the rest
     * of the try block.
     */
    private Deletable collectDataListener;
    /**
     * Written on the UI thread by the stop button and read on the scanning thread after the pool
     * terminates; it is reset to false once a notifier has been posted.
     */
    private boolean stopRequested = false;
    private String text = null;
    private Unbinder unbinder;
    /**
     * Replaced on every scan and null before the first one; the stop button calls shutdownNow on
     * whichever pool is current.
     */
    private ThreadPoolExecutor executor;
    /**
     * Indices 0 to 3 select documents, audios, videos and images in startScanning; other values
     * are ignored.
     */
    private ArrayList<Integer> selectedCategories;
    private DuplicateResults duplicateResults;
    /**
     * Assigned by ScanningfilesFragment_ViewBinding when ButterKnife.bind runs, and cleared to
     * null by unbind.
     */
    @BindView(R.id.stopbtn)
    AppCompatButton stopScanning;

    public ScanningfilesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scanfrg_layout, container, false);
        // Setting a click listener, even a null one, makes the parent clickable, so it consumes
        // taps instead of letting them pass to views behind it.
        view.findViewById(R.id.parentLayout).setOnClickListener(null);
        // The Unbinder is kept so onDestroyView can release the stop button binding.
        unbinder = ButterKnife.bind(this, view);
        setupAd(view);
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host lacks either interface, the error is only logged; the null checks elsewhere
        // then skip scanning, page switches and data collection.
        try {
            pageChangeListener = (DuplicateResultsSource) context;
            collectDataListener = (Deletable) context;
        } catch (ClassCastException e) {
            Logger.logError(logTag, context.toString() + " must implement DuplicateResultsSource & Deletable");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A new worker thread starts each time the page becomes visible.
        if (isVisibleToUser) {
            try {
                if (pageChangeListener != null) {
                    if(pageChangeListener!=null) {
                        selectedCategories = pageChangeListener.getSelectedIndices();
                    }
                    Thread worker = new Thread(new ScanWorker()); //do scanning work asynchronously
                    worker.start();
                }
            } catch (Exception e) {
                Logger.logError(logTag, "setUserVisibleHint: " + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // A second unbind call would throw IllegalStateException from the binding class.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.stopbtn)
    public void onStopScanningClicked() {
        // When the fragment is detached, the click changes nothing.
        if (getActivity() != null) {
            stopRequested = true;
            if (executor != null) {
                // shutdownNow interrupts scanners that are running and drops queued ones, so the
                // wait loop in startScanning can end early.
                executor.shutdownNow();
            }
            if (pageChangeListener != null) {
                // Page 0 is requested right away; CancelNotifier makes the same request again
                // after the pool ends.
                pageChangeListener.showPage(0, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the startActivityForResult call in openResults.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && collectDataListener != null) {
                    collectDataListener.collectRequiredData();
                }
                break;
        }
    }

    private void startScanning() {
        // A fresh instance per scan keeps one scan's groups from mixing into the next.
        duplicateResults = new DuplicateResults();
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // With no selection list, nothing is queued, no executor is created and no page change is
        // posted.
        if (selectedCategories != null) {

            // Example: a selection of [0, 3] queues two scanners, one for the documents string and
            // one for the images string.
            if (selectedCategories.contains(0))
                queue.add(new CategoryScanner(getString(R.string.documents), pageChangeListener,duplicateResults));

            if (selectedCategories.contains(1))
                queue.add(new CategoryScanner(getString(R.string.audios), pageChangeListener,duplicateResults));

            if (selectedCategories.contains(2))
                queue.add(new CategoryScanner(getString(R.string.videos), pageChangeListener,duplicateResults));

            if (selectedCategories.contains(3))
                queue.add(new CategoryScanner(getString(R.string.images), pageChangeListener,duplicateResults));


            // The pool allows 8 threads, and at most four tasks are queued, so every task can run
            // at once.
            executor = new ThreadPoolExecutor(8, 8, 2, TimeUnit.SECONDS, queue);
            // The tasks were put in the queue before the pool existed and execute is never called,
            // so only prestarted threads ever take them from the queue.
            executor.prestartAllCoreThreads();
            // shutdown accepts no new work but lets the queued scanners finish, which is what
            // allows isTerminated to become true.
            executor.shutdown();
            // Polls on this background thread until every scanner has finished or been cancelled.
            while (!executor.isTerminated()) {
            }
            // If the fragment was detached during the scan, no UI follow-up is posted and
            // stopRequested keeps its value.
            if (getActivity() != null) {
                if (stopRequested) {
                    getActivity().runOnUiThread(new CancelNotifier());
                } else {
                    getActivity().runOnUiThread(new ResultsOpener());
                }
                stopRequested = false;
            }
        }

    }

    public void openResults() {
        // The results object reaches ResultActivity through the DuplicateResultsHolder singleton;
        // only the selected indices travel in the intent.
        DuplicateResultsHolder.getInstance().setResults(duplicateResults);
        Intent i = new Intent(getContext(), ResultActivity.class);
        i.putIntegerArrayListExtra(getString(R.string.selectedItems),selectedCategories);
        startActivityForResult(i, 1);
        // The host returns to page 0 as soon as the results screen is launched.
        if (pageChangeListener != null) {
            pageChangeListener.showPage(0, null);
        }
    }

    public void setupAd(View rootView) {
        final Random rand = new Random();
        int rand_int1 = rand.nextInt(5);

        // The banner is created in code and added to the layoutViewAdd container, which must be a
        // LinearLayout for the cast to succeed.
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(BannerSize.BANNER);

        final View adLayout = rootView.findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(Constants.AD_UNIT_ID);
        ((LinearLayout) adLayout).addView(adView);
        // ad request built with the registered test devices
        AdRequestParams adRequest;
        adRequest = new AdRequestParams.AdRequestBuilder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAA12DC21F528DB96F58BC191A31B40A")
                .addTestDevice("5C32C489C9B4B5D3C7FC9D552B5293FC")
                .addTestDevice("6E208D529DFBDE3E3E98F0E51EBB0758")
                .addTestDevice("280D2317F9F8A4D8902398869A80B9E5")
                .addTestDevice("3CFD553BE12A3F91EBDB0880ADC909A5")
                .addTestDevice("793654FCB0DB96F1208853352E55BEEF")
                .build();


        adView.loadAd(adRequest);

        // hide the ad container on failure, show it once an ad is loaded
        adView.setAdListener(new AdEventAdapter() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    class ScanWorker implements Runnable {

        public ScanWorker() {

        }

        @Override
        public void run() {
            // The posted runnable does nothing; startScanning itself runs on this worker thread.
            getActivity().runOnUiThread(new NoOpRunnable());
            startScanning();
        }

        class NoOpRunnable implements Runnable {
            @Override
            public void run() {
                //do nothing
            }
        }
    }

    class CategoryScanner implements Runnable {
        /**
         * Compared by exact equality in run to choose which DuplicateResults fields are filled.
         */
        public String categoryName;
        private DuplicateResultsSource listener;
        private DuplicateResults results;

        CategoryScanner(String categoryName, DuplicateResultsSource listener,DuplicateResults results) {
            this.categoryName = categoryName;
            this.listener = listener;
            this.results=results;
        }


        @Override
        public void run() {
            Logger.logInfo(logTag, "Thread started: " + categoryName);
            // Without a listener, only the start and end log lines happen.
            if (listener != null) {
                // A name that matches no branch leaves the results untouched. Example: "Audios"
                // triggers seven lookups, mp3 through flac, and each lookup fills its own field.
                // Because the names come from getString in startScanning, matching depends on
                // those string resource values.
                if(categoryName.equals("Apk Files")) {
                    results.setApk(listener.getDuplicateGroups(categoryName));
                }else if(categoryName.equals("Zip Files")) {
                    results.setZip(listener.getDuplicateGroups(categoryName));
                }else if(categoryName.equals("Vcf Files")) {
                    results.setVcf(listener.getDuplicateGroups(categoryName));
                }else if(categoryName.equals("Audios")) {
                    // Each category writes a separate set of fields, so concurrent scanners never
                    // assign the same field.
                    results.setMp3(listener.getDuplicateGroups("mp3"));
                    results.setAac(listener.getDuplicateGroups("aac"));
                    results.setAmr(listener.getDuplicateGroups("amr"));
                    results.setM4a(listener.getDuplicateGroups("m4a"));
                    results.setOgg(listener.getDuplicateGroups("ogg"));
                    results.setWav(listener.getDuplicateGroups("wav"));
                    results.setFlac(listener.getDuplicateGroups("flac"));
                }else if(categoryName.equals("Videos")) {
                    results.set_3gp(listener.getDuplicateGroups("3gp"));
                    results.setMp4(listener.getDuplicateGroups("mp4"));
                    results.setMkv(listener.getDuplicateGroups("mkv"));
                    results.setWebm(listener.getDuplicateGroups("webm"));
                }else if(categoryName.equals("Images")) {
                    results.setJpg(listener.getDuplicateGroups("jpg"));
                    results.setJpeg(listener.getDuplicateGroups("jpeg"));
                    results.setPng(listener.getDuplicateGroups("png"));
                    results.setBmp(listener.getDuplicateGroups("bmp"));
                    results.setGif(listener.getDuplicateGroups("gif"));
                }else if(categoryName.equals("Documents")) {
                    results.setDoc(listener.getDuplicateGroups("doc"));
                    results.setDocx(listener.getDuplicateGroups("docx"));
                    results.setHtml(listener.getDuplicateGroups("html"));
                    results.setPdf(listener.getDuplicateGroups("pdf"));
                    results.setTxt(listener.getDuplicateGroups("txt"));
                    results.setXml(listener.getDuplicateGroups("xml"));
                    results.setXlsx(listener.getDuplicateGroups("xlsx"));
              }else if(categoryName.equals("Others")) {
                    results.setJs(listener.getDuplicateGroups("js"));
                    results.setCss(listener.getDuplicateGroups("css"));
                    results.setDat(listener.getDuplicateGroups("dat"));
                    results.setCache(listener.getDuplicateGroups("cache"));
                    results.setNomedia(listener.getDuplicateGroups("nomedia"));
                    results.setEmptyshow(listener.getDuplicateGroups("emptyshow"));
                }




            }
            Logger.logInfo(logTag, "Thread completed: " + categoryName);
        }
    }

    /**
     * Posted to the UI thread after a stopped scan; makes the same showPage call as the stop
     * button.
     */
    class CancelNotifier implements Runnable {
        @Override
        public void run() {
            if (pageChangeListener != null) {
                pageChangeListener.showPage(0, null);
            }
        }
    }

    /**
     * openResults starts an activity and changes pages, so this runnable is posted to the UI
     * thread rather than run on the worker.
     */
    class ResultsOpener implements Runnable {

        @Override
        public void run() {

            openResults();
        }
    }

}
