package com.daltatro.etnamobile.android;

import android.app.Application;

import com.daltatro.etnamobile.android.managers.DataManager;

/**
 * Signs in at start; the answer loads the session's data.
 */
public class EtnaMobileApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.init(this);
        DataManager.getInstance().signIn();
    }
}
