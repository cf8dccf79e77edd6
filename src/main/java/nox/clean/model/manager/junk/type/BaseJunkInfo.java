/*
 * Holds the state shared by every junk entry: a context, a size that is -1 until a subclass
 * measures it, a cached icon, a selection flag and a JunkType. Subclasses set type and call
 * setSelectedFlag in their constructors. getSize and getIcon here only return the stored fields
 * unless overridden. writeToParcel writes nothing.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JunkItem;

public abstract class BaseJunkInfo implements Parcelable, JunkItem {
    protected Context context;

    protected String processName;

    /**
     * A value of -1 means not yet measured. Subclass getSize methods test size < 0 before scanning
     * the filesystem.
     */
    protected long size = -1;

    protected Drawable icon = null;

    protected Bitmap bitmap = null;

    /**
     * 选中与否标志，class被实例化后，默认不选中，需要置true
     */
    private boolean selected = false;

    protected JunkType type = JunkType.APP_CACHE;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean select) {
        selected = select;
    }

    public String getProcessName() {
        return processName;
    }

    public void setSelectedFlag(boolean flag) {
        selected = flag;
    }

    @Override
    public long getSize() {
        return size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public JunkType getType() {
        return type;
    }

    abstract public void clean();
    abstract public String getPath();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
