/*
 * Declares the setup hooks an activity implements: layout, initialisation, listeners, data and
 * reading launch arguments.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.activity;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityWrapper {
    void setLayout();
    void init();
    void setEventListener();
    void setData();
    void loadData();
    void getIntentData(Bundle savedInstanceState, Intent intent);
}
