package com.mineto;

public class MinetoAdError {
    private final String errorMsg;

    public MinetoAdError(int errorCode) {
        this(errorCode, messageOf(errorCode));
    }

    public MinetoAdError(int errorCode, String errorMsg) {
        this.errorMsg = errorMsg;
    }

    private static String messageOf(int code) {
        switch (code) {
            case 2001:
                return "App key is null";
            case 2002:
                return "No Ads";
            case 2003:
                return "Request frequently";
            case 2004:
                return "Params error";
            case 2005:
                return "Server error";
            case 2006:
                return "Connection Error";
            default:
                return "Internal Error";
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
