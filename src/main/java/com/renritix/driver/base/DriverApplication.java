package com.renritix.driver.base;

import android.app.Application;

/**
 * The application class: hands App its context. App itself can't be the Context subclass, since
 * its static getUser() clashes with Context's hidden getUser().
 */
public class DriverApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);
    }
}
