/*
 * Shows one category's duplicate files in a RecyclerView, keeps a summary of how many checked
 * files still exist and their total size, and runs the delete flow. The host activity must
 * implement DuplicateResultsListener: onAttach casts it, onActivityCreated fetches the category's
 * items from it, and deleteSelected reports removed files back to it. Tapping delete opens a
 * confirmation dialog; on confirm, a device with a second external volume and no saved SD card
 * tree is first sent through the document tree picker, whose result in onActivityResult triggers
 * the deletion. refresh and updateSummary recompute the summary and restyle the delete bar.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import nox.clean.R;

/**
 * View for showing deletable items in the duplicate files screen and provides functionality
 * for deleting duplicates
 */
public class DuplicateItemsFragment extends Fragment implements Refreshable
{
    private final String tag = DuplicateItemsFragment.class.getSimpleName();
    /**
     * Set from the listener in onActivityCreated and null before that, so the delete click and
     * updateSummary rely on it having run. Entries that are not DuplicateItem are skipped by every
     * loop in this class.
     */
    private ArrayList<Object> items;
    /**
     * The view fields are assigned in bindViews and stay null until onCreateView has run.
     */
    TextView noDuplicatesText;
    TextView fileCountText;
    /**
     * Stays null when the host does not implement the interface, in which case no items load and
     * deleteSelected reports nothing.
     */
    private DuplicateResultsListener listener;
    LinearLayout deleteNowButton;
    LinearLayout deleteNowLayout;
    LinearLayout noDuplicatesLayout;
    TextView deleteNowText;
    RecyclerView recyclerView;
    private boolean emptyStateShown = false;
    /**
     * Read from the arguments; the style getters call equals on it inside their try blocks, so a
     * null category lands in their fallback return.
     */
    private String category;
    private DuplicateFilesAdapter adapter;
    /**
     * Assigned in setupViews; holds the sdCardUri and storagePermission keys written by
     * onActivityResult.
     */
    SharedPreferences prefs;

    public DuplicateItemsFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_duplicate_items, container, false);
        // bindViews must run first because setupViews uses recyclerView, which bindViews assigns.
        bindViews(view);
        setupViews(view);
        return view;
    }

    private void bindViews(View view)
    {
        deleteNowButton = (LinearLayout) view.findViewById(R.id.deleteNow);
        deleteNowLayout = (LinearLayout) view.findViewById(R.id.deleteNowLayout);
        deleteNowText = (TextView) view.findViewById(R.id.deleteNowText);
        fileCountText = (TextView) view.findViewById(R.id.fileCountAndSize);
        noDuplicatesText = (TextView) view.findViewById(R.id.noDuplicates);
        noDuplicatesLayout = (LinearLayout) view.findViewById(R.id.noDuplicatesLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        deleteNowButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // allUnchecked walks items, so this relies on onActivityCreated having loaded
                // them.
                if (allUnchecked())
                {
                    Toast.makeText(getContext(), "Cannot delete, all items are unchecked", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The builder and its views are made on each tap, so every press shows a fresh
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.delete_dialog_layout, null);
                builder.setView(dialogView);
                // With back and outside touches disabled, the dialog closes only through its two
                // buttons.
                builder.setCancelable(false);
                final Button cancel_button = (Button) dialogView.findViewById(R.id.cancelButton);
                // Button text and header take the category styling from the getters below, which
                // fall back to white and no background when the fragment is detached.
                cancel_button.setTextColor(getDeleteTextColor());
                final RelativeLayout rlBar = (RelativeLayout) dialogView.findViewById(R.id.header_delete);
                rlBar.setBackground(getHeaderBackground(category));
                final Button ok_button = (Button) dialogView.findViewById(R.id.okButton);
                ok_button.setTextColor(getDeleteTextColor());
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
                cancel_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                ok_button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Dismissed first so the dialog is gone before deletion starts or the SD
                        // card prompt appears.
                        dialog.dismiss();
                        // A non-empty sdCardUri is only saved by onActivityResult after a valid
                        // volume root was picked, so deletion goes ahead directly. Without one, a
                        // device with a second external volume first gets the SD card dialog,
                        // while a device with only primary storage deletes directly.
                        if (!prefs.getString("sdCardUri", "").equals(""))
                        {
                            deleteSelected();
                        }
                        else
                        {
                            if (hasExternalStorage())
                            {
                                showSdCardDialog();
                            }
                            else
                            {
                                deleteSelected();
                            }
                        }
                    }
                });
            }
        });
    }

    private void setupViews(View view)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        view.findViewById(R.id.parentLayout).setOnClickListener(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Uses a ProgressDialog as a plain dialog: it cannot be cancelled by back or outside touch, so
     * its button, which dismisses it and opens the tree picker, is the only way on.
     */
    private void showSdCardDialog()
    {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The layout is set after show() because ProgressDialog builds its own content when first
        // shown, which would replace an earlier setContentView.
        dialog.setContentView(R.layout.sdcard_dialog);
        final Button cancel_button = (Button) dialog.findViewById(R.id.ok_sd);
        cancel_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                openDocumentTree();
            }
        });
    }

    public void openDocumentTree()
    {
        // Request code 100 is what onActivityResult matches to recognise the picker's reply.
        startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled picker leaves the preferences unchanged and
        // deletes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            boolean flag = false;
            SharedPreferences.Editor edit = prefs.edit();
            if (data != null)
            {
                Uri treeUri = data.getData();
                // The persistable grant keeps access to the tree across restarts; it is taken
                // before the URI is checked below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getContext() != null)
                {
                    getContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // Accepted only when the tree is the root of a non-primary volume of the external
                // storage provider; a subfolder or the primary volume clears the saved URI and
                // sets storagePermission to false.
                if (isValidSdCardUri(treeUri))
                {
                    edit.putString("sdCardUri", treeUri.toString());
                    edit.putBoolean("storagePermission", true);
                    flag = true;
                }
                else
                {
                    Toast.makeText(getActivity(), "Please Select Right SD Card.", Toast.LENGTH_SHORT).show();
                    edit.putBoolean("storagePermission", false);
                    edit.putString("sdCardUri", "");
                }
            }
            else
            {
                Toast.makeText(getActivity(), "Please Select Right SD Card.", Toast.LENGTH_SHORT).show();
                edit.putString("sdCardUri", "");
            }
            // Deletion only follows when the preference write succeeded and a valid tree was just
            // saved.
            if (edit.commit())
            {
                edit.apply();
                if (flag)
                {
                    deleteSelected();
                }
            }
        }
    }

    @TargetApi(21)
    private static boolean isValidSdCardUri(Uri uri)
    {
        return (isExternalStorageUri(uri) && isTreeRoot(uri) && !isPrimaryStorage(uri));
    }

    /**
     * Document IDs from this provider have the form volume:path, so only a volume root ends with a
     * colon; an ID like "1234-ABCD:" passes, while "1234-ABCD:Music" does not.
     */
    private static boolean isTreeRoot(Uri uri)
    {
        return DocumentsContract.getTreeDocumentId(uri).endsWith(":");
    }

    public static boolean isPrimaryStorage(Uri uri)
    {
        // The built-in shared storage volume has an ID containing "primary", which separates it
        // from removable cards.
        return (isExternalStorageUri(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary"));
    }

    public static boolean isExternalStorageUri(Uri uri)
    {
        // Matches the authority of Android's built-in external storage documents provider.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public boolean hasExternalStorage()
    {
        if (getContext() == null)
            return false;
        File[] d = ContextCompat.getExternalFilesDirs(getContext(), null);
        // getExternalFilesDirs returns one entry per external volume, with null for any not
        // currently available, so two non-null entries mean a second volume is mounted; a detached
        // fragment returns false.
        return d.length > 1 && d[0] != null && d[1] != null;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // On ClassCastException the listener stays null, so onActivityCreated loads no items.
            listener = (DuplicateResultsListener) context;
        }
        catch (ClassCastException e)
        {
            Logger.logError(tag, context.toString() + " must implement the DuplicateResultsListener");
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The argument key is itself a string resource; without that argument nothing loads and no
        // adapter is created.
        if (getArguments() != null && getArguments().containsKey(getString(R.string.category)))
        {
            category = getArguments().getString(getString(R.string.category));
            if (listener != null)
            {
                items = listener.getDuplicateItems(category);
                // For an empty category the no-duplicates message is shown, the delete bar hidden
                // and the method returns before creating an adapter, so adapter stays null.
                if (items.size() == 0)
                {
                    noDuplicatesText.setTextColor(getDeleteTextColor());
                    noDuplicatesText.setVisibility(View.VISIBLE);
                    noDuplicatesLayout.setVisibility(View.VISIBLE);
                    deleteNowLayout.setVisibility(View.GONE);
                    if (items != null && !emptyStateShown)
                    {
                        emptyStateShown = true;
                    }
                    return;
                }
                // This fragment is passed along with the list; its refresh only recomputes the
                // summary and colors.
                adapter = new DuplicateFilesAdapter(getContext(), category, items, this);
                recyclerView.setAdapter(adapter);
                updateSummary();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void refresh()
    {
        // Recomputes count, size and colors from the current check states without touching the
        // list itself.
        updateSummary();
    }


    /**
     * Get a boolean indicating if all the items for deletion are unchecked
     *
     * @return true if all items are unchecked for deletion, false otherwise
     */
    private boolean allUnchecked()
    {
        // Also true when items holds no DuplicateItem at all, for example an empty list.
        boolean allUnchecked = true;
        for (Object item : items)
        {
            if (item instanceof DuplicateItem)
            {
                DuplicateItem deletableItem = (DuplicateItem) item;
                if (deletableItem.isChecked())
                {
                    allUnchecked = false;
                }
            }
        }
        return allUnchecked;
    }

    /**
     * Update the summary text and delete button layout colors to match the category being viewed
     */
    @SuppressLint("WrongConstant")
    public void updateSummary()
    {
        // Same empty state as in onActivityCreated; fileCountText keeps whatever it showed before.
        if (items.size() == 0)
        {
            noDuplicatesText.setTextColor(getDeleteTextColor());
            noDuplicatesText.setVisibility(View.VISIBLE);
            noDuplicatesLayout.setVisibility(View.VISIBLE);
            deleteNowLayout.setVisibility(View.GONE);
        }
        else
        {
            int count = 0;
            long size = 0;
            for (Object object : items)
            {
                if (object instanceof DuplicateItem)
                {
                    DuplicateItem item = (DuplicateItem) object;
                    if (!item.isChecked()) // only include checked items for counts and size
                    {
                        continue;
                    }
                    else
                    {
                        if (!item.getFile().exists()) // File may have been deleted since being added to the duplicates
                        {
                            continue;
                        }
                    }
                    count++;
                    size += item.getFile().length();
                }
            }

            // Example: two checked files that still exist, of 1024 and 2048 bytes, give count 2
            // and size 3072, shown as "(2 File(s), 3 KB)".
            fileCountText.setText("(" + String.valueOf(count) + " File(s), " + FileSizeFormatter.formatSize(size) + ")");
        }

        // applyColors calls View.setBackground, which exists only from API 16, the JELLY_BEAN
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            applyColors();
        }
    }

    /**
     * Every category branch returns the black color resource; white is returned when detached or
     * when the lookup throws, for example on a null category. Used for the no-duplicates text and
     * the dialog buttons.
     */
    private int getDeleteTextColor()
    {
        if (getContext() == null)
            return Color.WHITE;

        try
        {
            if (category.equals(getString(R.string.apk)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.zip)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.vcf)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.audios)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.videos)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.images)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else if (category.equals(getString(R.string.documents)))
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
            else
            {
                return ContextCompat.getColor(getContext(), R.color.black);
            }
        }
        catch (Exception et)
        {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + et.getLocalizedMessage());
        }
        return Color.WHITE;
    }

    /**
     * Each branch returns the same doc_dialog_header_back drawable; null when detached or on an
     * exception, which leaves the header with no background once set.
     */
    public Drawable getHeaderBackground(String category)
    {
        if (getContext() == null)
            return null;

        try
        {
            if (category.equals(getString(R.string.apk)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.zip)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.vcf)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.audios)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.videos)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.images)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else if (category.equals(getString(R.string.documents)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
            else
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.doc_dialog_header_back);
            }
        }
        catch (Exception et)
        {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + et.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Each branch returns shape_base_vertical_bg; null when detached or on an exception.
     */
    public Drawable getListBackground()
    {
        if (getContext() == null)
            return null;

        try
        {
            if (category.equals(getString(R.string.apk)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.zip)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.vcf)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.audios)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.videos)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.images)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else if (category.equals(getString(R.string.documents)))
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
            else
            {
                return ContextCompat.getDrawable(getContext(), R.drawable.shape_base_vertical_bg);
            }
        }
        catch (Exception et)
        {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + et.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Each branch returns the white color resource; the fallback 0 is a fully transparent color
     * int.
     */
    public int getTextColor()
    {
        if (getContext() == null)
            return 0;

        try
        {
            if (category.equals(getString(R.string.apk)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.zip)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.vcf)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.audios)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.videos)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.images)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else if (category.equals(getString(R.string.documents)))
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
            else
            {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
        }
        catch (Exception et)
        {
            Logger.logError(tag, "Failed to set the Delete Now Layout text color: " + et.getLocalizedMessage());
        }
        return 0;
    }

    /**
     * Apply background and text colors
     */
    private void applyColors()
    {
        // Styles the delete bar and its two text views with the category's background and text
        // color.
        Drawable background = getListBackground();
        int textColor = getTextColor();

        deleteNowButton.setBackground(background);
        deleteNowText.setTextColor(textColor);
        fileCountText.setTextColor(textColor);
    }

    /**
     * Delete the items that are selected in this category
     */
    public void deleteSelected()
    {
        ArrayList<File> deleted = new ArrayList<>();
        ArrayList<File> notDeleted = new ArrayList<>();

        // Walks backwards so remove(i) does not shift indices still to visit; with checked entries
        // at 1 and 3, removing 3 first leaves index 1 pointing at the same entry.
        for (int i = items.size() - 1; i >= 0; i--)
        {
            Object object = items.get(i);
            if (object instanceof DuplicateItem)
            {
                DuplicateItem item = (DuplicateItem) object;
                if (!item.isChecked())
                {
                    continue;

                }

                try
                {
                    // throws for an item without a file, which then stays in the list
                    item.getFile().length();

                    // This loop only changes the list; deleted carries the removed entries' Files
                    // to onItemsDeleted.
                    items.remove(i);
                    deleted.add(item.getFile());
                }
                catch (Exception e)
                {
                    Logger.logError(tag, "deleteSelectedDuplicateItems --> failed to remove index " + i + " from duplicates list: " + e.getLocalizedMessage());
                }
            }
        }

        // adapter is null when the category loaded empty, in which case only the summary updates.
        if (adapter != null)
        {
            adapter.setItems(items);
        }

        // Runs after the removals, so an emptied list switches to the no-duplicates state.
        updateSummary();

        if (listener != null)
        {
            // notDeleted is passed as built here, with nothing added to it.
            listener.onItemsDeleted(category, deleted, notDeleted);
        }
    }
}
