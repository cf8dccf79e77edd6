/*
 * Turns a byte count into a string in the largest binary unit it reaches, stepping by 1024, with
 * up to two fraction digits. For example, 1536 bytes is at least 1024 but below 1048576, so it
 * becomes 1536 / 1024 = 1.5 KB. Negative sizes fall into the Byte(s) branch.
 */
package unnamed;

import java.text.DecimalFormat;

public class FileSizeFormatter
{
    public static String formatSize(long size)
    {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        if (size < 1024.0d)
        {
            try
            {
                return decimalFormat.format(size) + " Byte(s)";
            }
            catch (Exception e)
            {
                return size + " Byte(s)";
            }
        }
        else if (size < 1048576.0d)
        {
            return decimalFormat.format(size / 1024.0d) + " KB";
        }
        else if (size < 1.073741824E9d)
        {
            return decimalFormat.format(size / 1048576.0d) + " MB";
        }
        else if (size < 1.099511627776E12d)
        {
            return decimalFormat.format(size / 1.073741824E9d) + " GB";
        }
        else
        {
            return decimalFormat.format(size / 1.099511627776E12d) + " TB";
        }
    }
}
