/*
 * Pairs a File with a checked flag that starts true, so each new entry counts as selected until
 * unchecked.
 */
package unnamed;

import java.io.File;

public class DuplicateItem
{
    private File file;
    private boolean checked = true;

    public File getFile()
    {
        return file;
    }

    public void setFile(File file)
    {
        this.file = file;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }
}
