/*
 * Checks, requests and reads back results for the fine-location and camera runtime permissions.
 * Shared preferences record whether a request was already made; the request methods use that flag
 * to show the system dialog once and open the app details settings screen afterwards. Each request
 * code ties a request to its result check, which callers run from their permission-result
 * callback.
 */
package me.branevex.app.android.prod.ui.format;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Utils to deal and request permissions
 */

public final class PermissionUtils {
	/**
	 * Location flags share the LOCATION_PREF file, while camera flags live in the separate
	 * CAMERA_PREF file.
	 */
	private final static String LOCATION_PREF = "LOCATION_PREFERENCE";
	private final static String DO_NOT_ASK_AGAIN_KEY = "DO_NOT_ASK_AGAIN_KEY";
	private final static String LOCATION_PERMISSION_REQUESTED_KEY = "LOCATION_PERMISSION_REQUESTED_SYSTEM";
	private final static String CAMERA_PREF = "CAMERA_PREFERENCE";
	private final static String CAMERA_PERMISSION_REQUESTED_KEY = "CAMERA_PERMISSION_REQUESTED_SYSTEM";

	/**
	 * Passed with each system request and compared again in matchesPermissionResult.
	 */
	private static final int LOCATION_PERMISSION_REQUEST = 100;
	private static final int CAMERA_PERMISSION_REQUEST = 200;

	public static boolean hasLocationPermission(Context context) {
		return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public static boolean hasCameraPermission(Context context) {
		return isPermissionGranted(context, Manifest.permission.CAMERA);
	}

	private static boolean isPermissionGranted(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean shouldShowLocationRationale(Activity activity) {
		return shouldShowRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	private static boolean shouldShowRationale(Activity activity, String permission) {
		return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
	}

	public static void requestLocationPermission(Context context, Fragment fragment) {
		// The flag is written right after the request is launched, so any later call opens
		// settings whether or not the user answered.
		if (!wasLocationPermissionRequested(context)) {
			requestLocationPermission(fragment);
			markLocationPermissionRequested(context);
		} else {
			// Already requested once: send the user to the app settings instead.
			openAppSettings(context);
		}
	}

	public static void requestLocationPermission(Fragment fragment) {
		String permission = Manifest.permission.ACCESS_FINE_LOCATION;
		requestPermission(fragment, permission, LOCATION_PERMISSION_REQUEST);
	}

	public static void requestLocationPermission(Activity activity) {
		String permission = Manifest.permission.ACCESS_FINE_LOCATION;
		requestPermission(activity, permission, LOCATION_PERMISSION_REQUEST);
	}

	public static void requestCameraPermission(Activity activity) {
		if (!wasCameraPermissionRequested(activity)) {
			// The camera flag is only set by markCameraPermissionRequested, so this branch is
			// reached only after a caller has invoked it.
			requestPermission(activity, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST);
		} else {
			openAppSettings(activity);
		}
	}

	/**
	 * The fragment variant routes the result to the fragment's onRequestPermissionsResult instead
	 * of the activity's.
	 */
	private static void requestPermission(Fragment fragment, String permission, int property) {
		fragment.requestPermissions(new String[]{permission}, property);
	}

	private static void requestPermission(Activity activity, String permission, int property) {
		ActivityCompat.requestPermissions(activity, new String[]{permission}, property);
	}

	public static boolean isCameraPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
		return matchesPermissionResult(requestCode, permissions, grantResults, CAMERA_PERMISSION_REQUEST,
				Manifest.permission.CAMERA);
	}

	public static boolean isLocationPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {
		return matchesPermissionResult(requestCode, permissions, grantResults, LOCATION_PERMISSION_REQUEST,
				Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * True only for the expected request code with exactly one matching permission and a granted
	 * first result. For example, code 100 with [ACCESS_FINE_LOCATION] and [PERMISSION_GRANTED]
	 * passes the location check, but the same arrays with code 200 give false.
	 */
	private static boolean matchesPermissionResult(int requestCode, String[] permissions,
	                                               int[] grantResults, int requiredRequestCode, String requiredPermission) {
		String[] expectedPermissions = {requiredPermission};
		int[] expectedResults = {PackageManager.PERMISSION_GRANTED};
		if (requestCode == requiredRequestCode
				&& permissions.length == 1 && expectedPermissions[0].equals(permissions[0])) {
			// Only the first grant result is read, matching the single permission checked above.
			return grantResults[0] == expectedResults[0];
		}
		return false;
	}

	public static void openAppSettings(Context context) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package name is fixed in the string rather than read from the context.
		Uri uri = Uri.parse("package:" + "me.branevex.app.android.prod");
		intent.setData(uri);
		// NEW_TASK lets this start from a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * apply writes the flag asynchronously into the location preferences file.
	 */
	public static void markDoNotAskAgain(Context context) {
		context.getSharedPreferences(LOCATION_PREF, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(DO_NOT_ASK_AGAIN_KEY, true)
				.apply();
	}

	public static void markLocationPermissionRequested(Context context) {
		context.getSharedPreferences(LOCATION_PREF, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(LOCATION_PERMISSION_REQUESTED_KEY, true)
				.apply();
	}

	/**
	 * Defaults to false when the key was never written, so the first call shows the system dialog.
	 */
	public static boolean wasLocationPermissionRequested(Context context) {
		return context.getSharedPreferences(LOCATION_PREF, Context.MODE_PRIVATE)
				.getBoolean(LOCATION_PERMISSION_REQUESTED_KEY, false);
	}

	public static void markCameraPermissionRequested(Context context) {
		context.getSharedPreferences(CAMERA_PREF, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(CAMERA_PERMISSION_REQUESTED_KEY, true)
				.apply();
	}

	private static boolean wasCameraPermissionRequested(Context context) {
		return context.getSharedPreferences(CAMERA_PREF, Context.MODE_PRIVATE)
				.getBoolean(CAMERA_PERMISSION_REQUESTED_KEY, false);
	}
}
