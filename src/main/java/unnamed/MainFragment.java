/*
 * Presents five category tiles and, once storage permissions are granted, asks the host activity
 * to collect the data it needs. The host must implement DuplicateResultsSource and Deletable,
 * which are picked up in onAttach. Views are bound in onCreateView. onActivityCreated then tags
 * each tile with a category code and starts the permission check, whose outcome arrives in
 * onRequestPermissionsResult under code 1, or after the settings page returns under code 1005. A
 * tile tap with permissions in place turns its code into a list of categories and asks the host to
 * show page 1 with them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import nox.clean.R;

public class MainFragment extends Fragment {

    /**
     * Static copy of the host context, set on attach and readable from any class in the app.
     */
    public static Context appContext;
    LinearLayout documentLayout;
    LinearLayout audiosLayout;
    LinearLayout videosLayout;
    LinearLayout imagesLayout;
    LinearLayout allFilesLayout;
    private DuplicateResultsSource scanListener;
    private Deletable permissionCallback;
    /**
     * Set only after collectRequiredData has been asked for, so onActivityCreated does not check
     * again when this instance's view is created anew.
     */
    private boolean permissionsGranted = false;
    /**
     * Both permissions are requested together under code 1 and checked as a pair by
     * hasPermissions.
     */
    String[] permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    View.OnClickListener categoryClickListener = new CategoryClickListener();
    /**
     * Kept so that OpenSettingsListener can dismiss the dialog it belongs to.
     */
    AlertDialog permissionDialog;

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main, container, false);
        // Setting any listener, even null, makes the view clickable, so the root layout takes taps
        // that would otherwise reach views behind it.
        view.findViewById(R.id.parentLayout).setOnClickListener(null);

        bindViews(view);
        setupViews(view);

        return view;
    }

    private void bindViews(View view) {

        documentLayout = (LinearLayout) view.findViewById(R.id.document);
        audiosLayout = (LinearLayout) view.findViewById(R.id.audios);
        videosLayout = (LinearLayout) view.findViewById(R.id.videos);
        imagesLayout = (LinearLayout) view.findViewById(R.id.images);
        allFilesLayout = (LinearLayout) view.findViewById(R.id.allfiles);
    }

    private void setupViews(View view) {

        loadAds(view);
    }

    public void loadAds(View view) {
        AdRequestParams.AdRequestBuilder adRequest = new AdRequestParams.AdRequestBuilder();
        adRequest.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequest.addTestDevice("EAA12DC21F528DB96F58BC191A31B40A");
        adRequest.addTestDevice("5C32C489C9B4B5D3C7FC9D552B5293FC");
        adRequest.addTestDevice("6E208D529DFBDE3E3E98F0E51EBB0758");
        adRequest.addTestDevice("280D2317F9F8A4D8902398869A80B9E5");
        adRequest.addTestDevice("3CFD553BE12A3F91EBDB0880ADC909A5");
        adRequest.addTestDevice("793654FCB0DB96F1208853352E55BEEF");
        adRequest.build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The casts run in order and a failure is swallowed. A host lacking
            // DuplicateResultsSource leaves all three fields unset, while one lacking only
            // Deletable leaves scanListener set and permissionCallback null.
            scanListener = ((DuplicateResultsSource) context);
            permissionCallback = ((Deletable) context);
            appContext = context;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tags are strings because CategoryClickListener reads them back as String and parses
        // them. Code 4 is the all-files tile, which buildCategoryList expands.
        documentLayout.setTag(Integer.toString(0));
        audiosLayout.setTag(Integer.toString(1));
        videosLayout.setTag(Integer.toString(2));
        imagesLayout.setTag(Integer.toString(3));
        allFilesLayout.setTag(Integer.toString(4));

        documentLayout.setOnClickListener(categoryClickListener);
        audiosLayout.setOnClickListener(categoryClickListener);
        videosLayout.setOnClickListener(categoryClickListener);
        imagesLayout.setOnClickListener(categoryClickListener);
        allFilesLayout.setOnClickListener(categoryClickListener);

        // Runs only while the grant is not yet known; the tiles bound in onCreateView are already
        // in place at this point.
        if (!permissionsGranted) checkPermissionsAndStart();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (scanListener != null) {
            }
        }
    }


    private static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions come with installation, so the result is true; a null context
        // or permission array also gives true. For example, on API 30 with only read granted, the
        // write check returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {    /// request code
            case 1:
                boolean isShown = false;
                // Empty results mean the request was interrupted, so nothing is decided and no
                // dialog shows.
                if (grantResults.length == 0) return;

                // This assumes grantResults is as long as permissions. A denial with no rationale
                // to show opens the settings dialog. It then requests again if no earlier denial
                // showed a rationale; otherwise it waits for the return from settings.
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    // Example: read is denied with a rationale available, which sets isShown; if
                    // write is then denied with no rationale, only the dialog shows and the method
                    // returns.
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        boolean onOk = false;
                        // Before API 23 there is no rationale to ask about, so any denial goes
                        // straight to the settings dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            if (!shouldShowRequestPermissionRationale(permission))
                                onOk = true;
                            else isShown = true;
                        else onOk = true;


                        if (onOk) {
                            showPermissionDialog();
                            if (!isShown) {
                                // This request goes through the activity, so its answer is
                                // delivered to the activity's onRequestPermissionsResult. It runs
                                // while the settings dialog is also showing.
                                ActivityCompat.requestPermissions(getActivity(), MainFragment.this.permissions, 1);
                                return;
                            } else {
                                return;
                            }
                        }

                    }

                }
                // Reached when no denial triggered the dialog. If any denial can show a rationale,
                // permissions are requested again, by this fragment so that the answer comes back
                // here; otherwise all were granted.
                if (isShown) {
                    requestPermissions(MainFragment.this.permissions, 1);
                    return;
                }
                permissionsGranted = true;
                // Reached only when every result was granted. permissionCallback is used without a
                // null check here.
                permissionCallback.collectRequiredData();
                return;

        }
    }

    /// will open setting page of that particular app
    public void showPermissionDialog() {
        // Not cancelable, so the OK button, which leads to settings, is the only way to close the
        // dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new OpenSettingsListener());
        permissionDialog = builder.show();
    }

    class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Opens this app's own details page in system settings. Code 1005 ties the return to
            // onActivityResult.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1005);
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings the dialog opened: checks the permission again.
        if (requestCode == 1005) checkPermissionsAndStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void checkPermissionsAndStart() {
        // On API 23 and up a missing permission starts the runtime request, answered in
        // onRequestPermissionsResult under code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(getContext(), permissions)) {
                requestPermissions(permissions, 1);
            } else {
                // Needs the host attached as DuplicateResultsSource. Without it nothing happens
                // and the flag stays false, so the next onActivityCreated checks again.
                if (scanListener != null) {
                    permissionsGranted = true;
                    permissionCallback.collectRequiredData();
                }

            }
        }

        ///for API level below 23
        else {
            // Below API 23 permissions come with installation, so data collection starts at once.
            if (scanListener != null) {
                permissionsGranted = true;
                permissionCallback.collectRequiredData();
            }
        }
    }

    public void onFilesFound(HashMap<String, ArrayList<File>> files_map) {

    }


    class CategoryClickListener implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            // Reads the tags set in onActivityCreated, such as "4" for the all-files tile. A view
            // with a non-numeric tag would throw NumberFormatException.
            String categoryCode = (String) view.getTag();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                ArrayList<Integer> categories = buildCategoryList(Integer.valueOf(categoryCode));

                if (categories.size() == 0) {
                    Toast.makeText(getContext(), "Please Select Any Option to Start Scanning", Toast.LENGTH_SHORT).show();
                } else {
                    if (scanListener != null) scanListener.showPage(1, categories);
                }
            } else {


                // From API 23 a missing grant starts the permission flow instead of the scan.
                // After a grant only collectRequiredData follows, so the tile must be tapped
                // again.
                if (hasPermissions(getContext(), permissions)) {

                    ArrayList<Integer> categories = buildCategoryList(Integer.valueOf(categoryCode));

                    if (categories.size() == 0) {
                        Toast.makeText(getContext(), "Please Select Any Option to Start Scanning", Toast.LENGTH_SHORT).show();
                    } else {
                        // Asks the host for page 1 with the category codes, for example [2] for
                        // the videos tile.
                        if (scanListener != null)
                            scanListener.showPage(1, categories);
                    }
                } else {
                    checkPermissionsAndStart();
                }
            }
        }
    }

    // Category 4 stands for all of categories 0 to 3.
    private ArrayList<Integer> buildCategoryList(int category) {
        // The list always holds at least one code. For example, 2 gives [2] and 4 gives [0, 1, 2,
        // 3].
        ArrayList<Integer> categories = new ArrayList<>();
        if (category == 4) {
            categories.add(0);
            categories.add(1);
            categories.add(2);
            categories.add(3);
        } else {
            categories.add(category);
        }
        return categories;
    }
}
