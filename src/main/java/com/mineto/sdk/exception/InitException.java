package com.mineto.sdk.exception;

public class InitException extends Exception {

    public InitException(String message) {
        super(message);
    }
}
