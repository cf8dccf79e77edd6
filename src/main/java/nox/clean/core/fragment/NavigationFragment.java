/*
 * Navigation drawer screen: it inflates the drawer layout and routes taps on five rating stars and
 * six menu rows through one click handler. Each tap runs its action, sends an analytics event
 * tagged with the class name, and then calls notifyCallback(1) so the host activity hears about
 * it. The host activity must implement NavigationCallbacks; onAttach enforces this, and onDetach
 * clears the reference. Star taps fill the stars up to the one tapped and then hand the count to
 * rateApp, which sends 1–4 to the feedback screen and 5 to the store listing.
 */
package nox.clean.core.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import nox.clean.R;
import nox.clean.core.activity.SettingsActivity;
import nox.clean.core.activity.UpgradeActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;
import nox.clean.view.activity.FeedbackActivity;

import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;
import unnamed.BaseFragment;
import com.google.gson.GsonBuilder;
import unnamed.MemoryUtil;
import unnamed.PrefsHelper;
import unnamed.ShortcutHelper;
import unnamed.ToastHelper;

/**
 * Every call to onClick ends with notifyCallback(1), whether the tapped id matched a case or not.
 */
public class NavigationFragment extends BaseFragment implements View.OnClickListener {
  /**
   * These are the star images from left to right. A tap on star n sets stars 1 through n to the
   * filled drawable. Nothing resets them, so tapping star 2 after star 5 still leaves stars 3 to 5
   * filled.
   */
  private ImageView ratingStar1;
  private ImageView ratingStar2;
  private ImageView ratingStar3;
  private ImageView ratingStar4;
  private ImageView ratingStar5;

  /**
   * This is assigned in onCreateView, before initViews attaches any listener, so it is already set
   * by the time onClick can run.
   */
  private String logTag;
  /**
   * This holds the host activity cast in onAttach, and is null after onDetach.
   */
  private NavigationFragment.NavigationCallbacks callbacks;

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    logTag = NavigationFragment.class.getName();
    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews looks up ids in the freshly inflated root, so it must run after onCreateView has
    // returned that view.
    initViews(view);
  }

  private void initViews(View v) {
    v.findViewById(R.id.navigation_feedback_layout);
    // These casts assume the layout declares ima1 to ima5 as ImageViews; any other view type
    // throws ClassCastException here.
    ratingStar1 = (ImageView) v.findViewById(R.id.ima1);
    ratingStar2 = (ImageView) v.findViewById(R.id.ima2);
    ratingStar3 = (ImageView) v.findViewById(R.id.ima3);
    ratingStar4 = (ImageView) v.findViewById(R.id.ima4);
    ratingStar5 = (ImageView) v.findViewById(R.id.ima5);
    ratingStar1.setOnClickListener(this);
    ratingStar2.setOnClickListener(this);
    ratingStar3.setOnClickListener(this);
    ratingStar4.setOnClickListener(this);
    ratingStar5.setOnClickListener(this);

    v.findViewById(R.id.navigation_feedback_layout).setOnClickListener(this);
    v.findViewById(R.id.navigation_shortCut_layout).setOnClickListener(this);
    v.findViewById(R.id.navigation_setting_layout).setOnClickListener(this);
    v.findViewById(R.id.navigation_update_layout).setOnClickListener(this);
    v.findViewById(R.id.navigation_likeUs_layout).setOnClickListener(this);
    v.findViewById(R.id.navigation_share_layout).setOnClickListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onClick(View v) {
    // An id with no case does nothing here but still reaches the notifyCallback call below.
    switch (v.getId()) {
      case R.id.navigation_setting_layout:
        openSettings();
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_SETTING_CLICK");
        break;
      case R.id.navigation_update_layout:
        checkUpdate();
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_UPDATA_CLICK");
        break;
      case R.id.navigation_feedback_layout:
        openFeedback();
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_FEEDBACK_CLICK");
        break;
      case R.id.navigation_share_layout:
        share();
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_SHARE_CLICK");

        break;
      case R.id.navigation_likeUs_layout:
        // The like-us row takes the same path as a five-star tap, so it opens the store page.
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_CLICK");
        rateApp(5);
        break;
      case R.id.ima1:
        // Each star case fills only the stars up to and including itself, then passes its own
        // count to rateApp.
        ratingStar1.setImageResource(R.drawable.navigation_star_1);
        rateApp(1);
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_ONE_CLICK");
        break;
      case R.id.ima2:
        ratingStar1.setImageResource(R.drawable.navigation_star_1);
        ratingStar2.setImageResource(R.drawable.navigation_star_1);
        rateApp(2);
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_TWO_CLICK");
        break;
      case R.id.ima3:
        ratingStar1.setImageResource(R.drawable.navigation_star_1);
        ratingStar2.setImageResource(R.drawable.navigation_star_1);
        ratingStar3.setImageResource(R.drawable.navigation_star_1);
        rateApp(3);
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_THREE_CLICK");

        break;
      case R.id.ima4:
        ratingStar1.setImageResource(R.drawable.navigation_star_1);
        ratingStar2.setImageResource(R.drawable.navigation_star_1);
        ratingStar3.setImageResource(R.drawable.navigation_star_1);
        ratingStar4.setImageResource(R.drawable.navigation_star_1);
        rateApp(4);
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_FOUR_CLICK");

        break;
      case R.id.ima5:
        ratingStar1.setImageResource(R.drawable.navigation_star_1);
        ratingStar2.setImageResource(R.drawable.navigation_star_1);
        ratingStar3.setImageResource(R.drawable.navigation_star_1);
        ratingStar4.setImageResource(R.drawable.navigation_star_1);
        ratingStar5.setImageResource(R.drawable.navigation_star_1);
        rateApp(5);
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_RATE_FIVE_CLICK");
        break;
      case R.id.navigation_shortCut_layout:
        // The shortcut is created through the application context from AppContextHolder2, not the
        // hosting activity.
        ShortcutHelper.createShortcut(AppContextHolder2.getContext());
        AnalyticsReporter.getInstance().reportBaseEvent(getActivity(), logTag, "NAVIGATION_PAGE_SHORTCUT_CLICK");
        break;
    }
    // The value passed is always 1, whichever row or star was tapped.
    notifyCallback(1);
  }

  private void share() {
    // The image is attached only if share.jpg exists and is readable at the root of external
    // storage. Otherwise the intent carries just the subject and text extras, but its type is
    // still image/jpg.
    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    File fileIn = new File(filePath + "/share.jpg");
    Uri u = Uri.fromFile(fileIn);
    Intent share = new Intent(Intent.ACTION_SEND);
    if (fileIn.exists() && fileIn.canRead()) {
      share.putExtra(Intent.EXTRA_STREAM, u);
    }
    share.setType("image/jpg");
    share.putExtra(Intent.EXTRA_SUBJECT, "title");
    share.putExtra(Intent.EXTRA_TEXT, "text");
    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Wrapping the intent in a chooser lets the user pick the target app each time.
    startActivity(Intent.createChooser(share, getString(R.string.share_title)));
  }

  private void openSettings() {
    Intent intent = new Intent(getActivity(), SettingsActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  private void openFeedback() {
    startActivity(new Intent(getActivity(),FeedbackActivity.class));
  }

  private void checkUpdate() {
    // The upgrade offer comes from JSON cached in preferences under "config_upgrade". A null or
    // empty value skips parsing and shows the no-update toast.
    String config = PrefsHelper.getString(AppContextHolder2.getContext(), "config_upgrade");
    if (!TextUtils.isEmpty(config)) {
      UpgradeDTO upgradeDTO = new GsonBuilder().create().fromJson(config, UpgradeDTO.class);
      // The update screen opens only when the cached version_code is strictly greater than the
      // installed one. For example, 12 against an installed 11 opens it, while 11 against 11 shows
      // the toast.
      if (upgradeDTO.version_code > MemoryUtil.getVersionCode(AppContextHolder2.getContext())) {
        UpgradeActivity.start(AppContextHolder2.getContext(), upgradeDTO);

        // Both counters default to 0 and go up by one each time the update screen opens, so the
        // first launch stores 1 in each.
        int updateDayCountUpdateCounts = PrefsHelper.getInt("update_day_times_max",0);
        int totalCounts = PrefsHelper.getInt("current_version_times_max",0);
        PrefsHelper.putInt("update_day_times_max",updateDayCountUpdateCounts+1);
        PrefsHelper.putInt("current_version_times_max",totalCounts+1);
      } else {
        ToastHelper.showToast(AppContextHolder2.getContext(),R.string.upgrade_no_update);
      }
    } else {
      ToastHelper.showToast(AppContextHolder2.getContext(),R.string.upgrade_no_update);
    }
  }

  // Four stars or fewer open feedback; five stars open the store page.
  private void rateApp(int count) {
    // For example, rateApp(3) opens FeedbackActivity, while rateApp(5) goes to the store branch.
    if (count <= 4) {
      Intent intent = new Intent(getActivity(),FeedbackActivity.class);
      startActivity(intent);
    } else {
      String package_name = getActivity().getPackageName();
      try {
        // The market: scheme targets an installed store app. If no activity can handle it, the
        // catch block opens the same listing on the web instead.
        Uri uri = Uri.parse("market://details?id=" + package_name);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
      } catch (ActivityNotFoundException e) {
        Intent goToGp = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id="
                + package_name));
        startActivity(goToGp);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the host activity does not implement NavigationCallbacks, this rethrows with an
    // explanatory message, so a wrong host fails at attach time rather than at the first click.
    try {
      callbacks = (NavigationCallbacks) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the reference here makes notifyCallback do nothing once the fragment is detached.
    callbacks = null;
  }

  private void notifyCallback(int value) {
    // This guard skips the callback when no activity is attached.
    if (callbacks != null) {
      callbacks.onNavigationItemSelected(value);
    }
  }

  /**
   * The host activity receives an int position; this fragment always sends 1.
   */
  public interface NavigationCallbacks {
    void onNavigationItemSelected(int position);
  }
}
