// Stand-in for Tencent GDT's load error (com.qq.e.comm.util.AdError), named AdResult in this project.
package unnamed;

public class AdResult {
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMessage;

    public AdResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
