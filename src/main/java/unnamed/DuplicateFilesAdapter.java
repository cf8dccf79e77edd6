/*
 * Shows duplicate-file scan results as one flat RecyclerView list, where each Integer entry is a
 * group header and every other entry is a DuplicateItem row under the header above it. The
 * category string given at construction picks the placeholder icon, how thumbnails load, and what
 * a tap on a row opens. Ticking a row's box writes the state into its DuplicateItem and then calls
 * the Refreshable's refresh, so the owner can recount its selection. onViewRecycled clears each
 * holder before reuse, and the binding step relies on that for its checkbox order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;

import nox.clean.R;

public class DuplicateFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list owned by the caller and held by reference, not copied. An Integer gives a header
     * row; anything else is cast to DuplicateItem when bound, so any other type fails with a
     * ClassCastException.
     */
    private ArrayList<Object> items;
    private String category;
    private Context context;
    /**
     * Receives refresh after each checkbox change. When null, ticking a box changes only the view
     * and the item keeps its old state.
     */
    private Refreshable listener;
    /**
     * Placeholder and error image for thumbnails. It stays null when the category matches none of
     * the known strings.
     */
    private Drawable placeholder;
    /**
     * Text colour of group headers. It stays 0, which is fully transparent, when no category
     * matched.
     */
    private int statusBarColor;

    public DuplicateFilesAdapter(Context context, String category,
                                 ArrayList<Object> items, Refreshable listener) {

        this.context = context;
        this.category = category;
        this.listener = listener;
        this.items = items;

        // Compares against localized resource strings, so the category passed in must be the same
        // string taken from those resources. Every branch picks the same colour; only the icon
        // differs.
        if (category.equals(context.getString(R.string.apk))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.android);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.zip))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.zip);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.vcf))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.vcf);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.audios))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.audioo);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.videos))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.videoo);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.images))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.imagess);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.documents))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.documentss);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        } else if (category.equals(context.getString(R.string.others))) {
            placeholder = ContextCompat.getDrawable(context, R.drawable.allfilesss);
            statusBarColor = ContextCompat.getColor(context, R.color.colorStatusBarApk);
        }
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged gives no hint about
     * which entries changed.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 from getItemViewType means a header; any other value gets the file row
        // layout.
        if (viewType == 0)
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_duplicate_type_1, parent, false));
        else
            return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_duplicate_type_2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                // Header text is the group string, a space and the Integer. For example, entry 3
                // gives the localized group word followed by " 3".
                String groupNumber = context.getString(R.string.group) + " " + items.get(position).toString();
                groupViewHolder.groupNumberView.setText(groupNumber);
                groupViewHolder.groupNumberView.setTextColor(statusBarColor);
                break;

            case 1:
                final DuplicateItem item = (DuplicateItem) items.get(position);
                final FileViewHolder fileViewHolder = (FileViewHolder) holder;
                fileViewHolder.nameView.setText(item.getFile().getName());
                // Reads the file length from disk at bind time; a file that no longer exists
                // reports length 0, as File.length does.
                fileViewHolder.sizeView.setText(String.valueOf(FileSizeFormatter.formatSize(item.getFile().length())));
                fileViewHolder.pathView.setText(item.getFile().getPath());
                // The box is set before its listener is attached below. For a holder that went
                // through onViewRecycled, the old listener is already gone, so this call cannot
                // write into the previously bound item.
                fileViewHolder.checkBox.setChecked(item.isChecked());
                if (category.equals(context.getString(R.string.images))) {
                    try {
                        // Glide loads the image from its path, shows the placeholder while loading
                        // and shows it again if decoding fails. Any exception thrown while
                        // starting the load is dropped and the thumbnail is left as it was.
                        Glide.with(context).load(item.getFile().getPath()).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into((fileViewHolder.thumbnailView));
                    } catch (Exception e) {
                    }

                } else if (category.equals(context.getString(R.string.videos))) {
                    try {
                        // Glide loads a still frame from the video file as the thumbnail, with the
                        // same placeholder and error image as for images.
                        Glide.with(context).load(item.getFile().getPath()).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on and put the error drawable into
                                // the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The play overlay is made visible only here, once a frame has
                                // actually loaded.
                                fileViewHolder.playView.setVisibility(View.VISIBLE);
                                // Returning false lets Glide set the loaded drawable on the target
                                // itself.
                                return false;
                            }
                        }).into(fileViewHolder.thumbnailView);

                    } catch (Exception e) {
                    }
                } else
                    fileViewHolder.thumbnailView.setImageDrawable(placeholder);

                // Writes the new state into the item before refresh, so the listener sees the
                // updated selection. With no listener, nothing is recorded.
                fileViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (listener != null) {
                            item.setChecked(isChecked);
                            listener.refresh();
                        }
                    }
                });
                // A tap opens the file in another app only for the audio, video and image
                // categories; for any other category the tap does nothing. Every exception, for
                // example no app able to handle the intent, is swallowed.
                fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        try {

                            if (category.equals(context.getString(R.string.audios))) {
                                intent = new Intent();
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                File file = new File(item.getFile().getPath());
                                // A missing audio file makes the tap silently do nothing.
                                if (file.exists()) {
                                    // A file:// URI may not leave the app from API 24, so the file goes
                                    // through the FileProvider, as images do.
                                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.duplicatefiles.allfileremover", file), "audio/*");
                                    // The read grant lets the chosen player open the content URI
                                    // without a storage permission of its own.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    context.startActivity(Intent.createChooser(intent, "Complete action using"));
                                }
                            } else if (category.equals(context.getString(R.string.videos))) {
                                intent = new Intent(android.content.Intent.ACTION_VIEW);
                                // getUriForFile throws IllegalArgumentException for a file outside
                                // the provider's configured paths, and the catch below then drops
                                // the tap. Unlike audio, videos are not checked for existence
                                // first.
                                intent.setDataAndType(FileProvider.getUriForFile(context, "com.duplicatefiles.allfileremover", item.getFile()), "video/*");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(Intent.createChooser(intent, "Complete action using"));
                            } else if (category.equals(context.getString(R.string.images))) {

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    Uri selectedUri = Uri.fromFile(item.getFile());
                                    Intent fileIntent = new Intent(Intent.ACTION_VIEW);
                                    String mimeType = "*/*";
                                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                                    if (mimeTypeMap.hasExtension(
                                            MimeTypeMap.getFileExtensionFromUrl(selectedUri.toString()))) {
                                        mimeType = mimeTypeMap.getMimeTypeFromExtension(
                                                MimeTypeMap.getFileExtensionFromUrl(selectedUri.toString()));
                                    }


                                    fileIntent.setDataAndType(selectedUri, mimeType);
                                    // Started without a chooser, so a default handler set on the
                                    // device opens the file directly.
                                    context.startActivity(fileIntent);
                                }

                             else {
                            Intent intent1;
                                intent1 = new Intent(Intent.ACTION_VIEW);
                                // From API 24 the image goes out as a content URI from the
                                // FileProvider, under the same authority as the other categories.
                                Uri selectedUri2 = FileProvider.getUriForFile(
                                        context, "com.duplicatefiles.allfileremover", item.getFile());
                                context.grantUriPermission(context.getPackageName(), selectedUri2, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent1.setType("image/*");
                                intent1.setData((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? Uri.fromFile(item.getFile()) : selectedUri2);
                                // setFlags replaces any earlier flags with the read grant alone,
                                // which the receiving app needs to open the content URI.
                                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(Intent.createChooser(intent1, "Complete action using"));
                            }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Headers and files both count. For example, two groups of three files give 8.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Integer entries are headers whatever their value.
        if (items.get(position) instanceof Integer)
            return 0;
        else
            return 1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        // Clears text, image and checkbox so a reused holder shows no stale data. The listener is
        // removed before setChecked(false), so the reset is not written back into the last bound
        // item.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.groupNumberView.setText("");
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.nameView.setText("");
            fileViewHolder.sizeView.setText("");
            fileViewHolder.pathView.setText("");
            fileViewHolder.thumbnailView.setImageDrawable(null);
            fileViewHolder.checkBox.setOnCheckedChangeListener(null);
            fileViewHolder.checkBox.setChecked(false);
        }

        super.onViewRecycled(holder);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView groupNumberView;

        GroupViewHolder(View itemView) {
            super(itemView);
            groupNumberView = (TextView) itemView.findViewById(R.id.groupNumber);
        }
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets values. Each id must exist
     * in the type 2 layout with the matching widget class, or the cast or the first bind that uses
     * it throws.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView sizeView;
        TextView pathView;
        ImageView playView;
        ImageView thumbnailView;
        AppCompatCheckBox checkBox;

        FileViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            sizeView = (TextView) itemView.findViewById(R.id.size);
            pathView = (TextView) itemView.findViewById(R.id.path);
            playView = (ImageView) itemView.findViewById(R.id.play);
            thumbnailView = (ImageView) itemView.findViewById(R.id.image);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.checked);

        }
    }
}
