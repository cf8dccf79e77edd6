package com.mineto;

public interface GDPRStatusCheckListener {
    void checked(boolean gdprStatus);
}
