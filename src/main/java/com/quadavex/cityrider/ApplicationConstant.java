/*
 * Collects static text used across the app (store links, feedback subject, share and error
 * messages) and a static Activity reference that callers store and read through the accessor pair.
 */
package com.quadavex.cityrider;

import android.app.Activity;

public class ApplicationConstant {
	public static String packageName= "com.theone.carrider";
	/**
	 * The package name is appended once, when the class initializes, so a later change to
	 * packageName does not update either link.
	 */
	public static String GooglePlayLink = "https://play.google.com/store/apps/details?id="+packageName;
	public static String RateThisAppLink = "https://play.google.com/store/apps/details?id="+packageName;
	public static String FeedBackSubject = "Feedback for Car Rider Game";
	public static String ShareBody = "lets check out friends !! Challenge me and clear more level to beat me..";
	public static String ShareSubject = "Wow !! This Sporty car is great fun.";
	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";
	/**
	 * Stays null until setActivity is called.
	 */
	public static Activity activity;
	public static Activity getActivity() {
		return activity;
	}
	public static void setActivity(Activity activity) {
		ApplicationConstant.activity = activity;
	}
	
	
}
