package com.lanlavia.card.memory.sd.tool.commun;

/**
 * Durations are milliseconds: 3000 is three seconds, 40000 is forty seconds.
 */
public class AppConstantes {

    //Wait time for the splash screen to show in milliseconds
    public static final int SPLASH_WAIT_TIME = 3000;

    //Time in milliseconds between ads
    public static final int timeToShowAds = 40000;

    //Number of time to start application before display ads
    public static final int numberOfTimeToShowAds = 10;

}
