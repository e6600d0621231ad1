package com.renritix.driver.base;

public class Constants {
    public static class Keys {
        /** Preference int: how often the app has been started past the guide; 0 means first run. */
        public static final String START_COUNT = "start_count";
    }
}
