/*
 * Persists the app's settings, session values, flags and a few JSON payloads in one app-wide
 * SharedPreferences file, plus four flags kept in per-Activity preference files. Most accessors
 * come in pairs built the same way: the writer gets the shared file through getSharedSettings,
 * opens an Editor, puts one value under a fixed SharedPreferenceConstant key or a caller-given
 * key, and commits. The reader fetches the same key with a fixed fallback. A pair is linked only
 * by the key string and the value type it uses, so reading a key with a type other than the one
 * written fails. One pair stores an arbitrary object as Gson JSON instead of a plain value.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

/**
 * Purpose : To manage Shared preferences in key/value pair format
 */
public class PreferenceHelper {

	/**
	 * Within this class these four keys are only used with activity.getPreferences, never with the
	 * shared file. Each Activity class gets its own private file, so the same key saved from two
	 * different activities holds two independent values.
	 */
	public static final String BOOKSCREEN = "bookscreen";
	public static final String HOMESCREEN = "homescreen";
	public static final String MEANINGSCREEN = "meaningscreen";
	public static final String POSTSCREEN = "postscreen";

	/**
	 * Holds the Context given to the constructor. Every accessor below is static and takes its own
	 * Context argument, so callers never need an instance to read or write preferences.
	 */
	Context con;

	public PreferenceHelper(Context con) {
		this.con = con;
	}

	//SharedPreference instance
	public static SharedPreferences getSharedSettings(Context context) {
		// Opens the file named by SHARED_PREFERENCE_KEY. Mode 0 is Context.MODE_PRIVATE, so only
		// this app can read it. Android caches the SharedPreferences object per file name, so
		// every accessor calling this reaches the same in-memory data whichever Context of the app
		// it is handed.
		SharedPreferences setting = context.getSharedPreferences(
				SharedPreferenceConstant.SHARED_PREFERENCE_KEY, 0);
		return setting;
	}

	/**
	 * Sets the GOTOORDERLIST flag. commit writes to disk synchronously on the calling thread and
	 * returns a success boolean, which is dropped here, so a failed write is not reported to the
	 * caller.
	 */
	public static void StatusToJumptoBookingListScreen(Context context,
			boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.GOTOORDERLIST, value);
		editor.commit();

	}

	/**
	 * Returns the GOTOORDERLIST flag, or false if it was never written, so a fresh install behaves
	 * as if the flag had been cleared.
	 */
	public static boolean GetStatusIsJumpToBookingList(Context context) {
		boolean otp = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.GOTOORDERLIST, false);
		return otp;

	}

	/**
	 * Same commit-based flag write as above, under the GOTOVENDOR key.
	 */
	public static void StatusToJumpVendorScreen(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.GOTOVENDOR, value);
		editor.commit();
	}

	/**
	 * Reads GOTOVENDOR with a false fallback when the key is absent.
	 */
	public static boolean GetStatusToJumpVendorScreen(Context context) {

		boolean status = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.GOTOVENDOR, false);
		return status;
	}

	/**
	 * Generic String writer for any key. It shares the file with every named accessor here, so a
	 * key equal to one of the SharedPreferenceConstant keys replaces that value. Passing a null
	 * value makes putString remove the key.
	 */
	public static void setSettingsToPref(String key, String value,
			Context context) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Overloads are picked by the static type of value. For example, setSettingsToPref("k", true,
	 * ctx) lands here and setSettingsToPref("k", "true", ctx) in the String version. The later
	 * call replaces the earlier one's entry and its type under "k".
	 */
	public static void setSettingsToPref(String key, boolean value,
			Context context) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * int overload. A later write of another type to the same key replaces the stored int.
	 */
	public static void setSettingsToPref(String key, int value, Context context) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Reader overloads are chosen by the type of defaultValue, and the default is returned only
	 * when the key is absent. If the key holds another type, say an int from the overload above,
	 * getString throws ClassCastException instead of returning the default.
	 */
	public static String getSettingsFromPref(String key, Context context,
			String defaultValue) {
		SharedPreferences sSharedPrefs = getSharedSettings(context);
		return sSharedPrefs.getString(key, defaultValue);
	}

	/**
	 * Picked when defaultValue is an int, e.g. getSettingsFromPref("k", ctx, 0) returns 0 until an
	 * int is stored under "k".
	 */
	public static int getSettingsFromPref(String key, Context context,
			int defaultValue) {
		SharedPreferences sSharedPrefs = getSharedSettings(context);
		return sSharedPrefs.getInt(key, defaultValue);
	}

	/**
	 * Picked for a boolean default. Like the others, it throws ClassCastException if "k" was
	 * stored as a String or int.
	 */
	public static boolean getSettingsFromPref(String key, Context context,
			boolean defaultValue) {
		SharedPreferences sSharedPrefs = getSharedSettings(context);
		return sSharedPrefs.getBoolean(key, defaultValue);
	}

	/**
	 * Writes the user id under USERID. A null value removes the key, so the getter then returns
	 * null again.
	 */
	public static void storeuserid(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.USERID, value);
		editor.commit();
	}

	/**
	 * Returns null when no id has been stored, so callers must handle null, for example before
	 * anything has been saved.
	 */
	public static String getuserid(Context context) {
		String userid = getSharedSettings(context).getString(
				SharedPreferenceConstant.USERID, null);
		return userid;
	}

	/**
	 * Stores the access token string under ACCESSTOKEN with a synchronous commit.
	 */
	public static void storeaccesstoken(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.ACCESSTOKEN, value);
		editor.commit();
	}

	/**
	 * Returns the stored access token, or null if none has been written.
	 */
	public static String getaccesstoken(Context context) {
		String accesstoken = getSharedSettings(context).getString(
				SharedPreferenceConstant.ACCESSTOKEN, null);
		return accesstoken;
	}

	/**
	 * Writes the LOGIN_STATUS flag that checkloginstate reads.
	 */
	public static void storeLoginstatus(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.LOGIN_STATUS, value);
		editor.commit();
	}

	/**
	 * False when the key is absent, so a fresh install or cleared data reads as not logged in.
	 */
	public static boolean checkloginstate(Context context) {
		boolean state = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.LOGIN_STATUS, false);
		return state;
	}

	/**
	 * Records the DATABASECONFIGURE flag that IsdatabaseConfigure returns.
	 */
	public static void StoreDatabaseStatus(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.DATABASECONFIGURE, value);
		editor.commit();

	}

	/**
	 * Returns false until StoreDatabaseStatus(context, true) has been committed.
	 */
	public static boolean IsdatabaseConfigure(Context context) {
		boolean otp = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.DATABASECONFIGURE, false);
		return otp;

	}

	/**
	 * The argument order here is (value, key), the reverse of setSettingsToPref(key, value,
	 * context). Both are Strings, so swapping them compiles and stores under the wrong key.
	 */
	public static void storepaycycle(Context context, String value, String key) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Reads whatever key the caller passes, with a null fallback, so it pairs with storepaycycle
	 * only when both use the same key string.
	 */
	public static String getpaycycle(Context context, String key) {
		return getSharedSettings(context).getString(key, null);
	}

	/**
	 * Stores the token type string under TOKENTYPE.
	 */
	public static void storeTokenType(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.TOKENTYPE, value);
		editor.commit();
	}

	/**
	 * Returns the token type, or null if it was never stored.
	 */
	public static String getTokenType(Context context) {
		String tokentype = getSharedSettings(context).getString(
				SharedPreferenceConstant.TOKENTYPE, null);
		return tokentype;
	}

	/**
	 * Saves the refresh token under REFRESHTOKEN using the same edit-and-commit steps.
	 */
	public static void storeRefreshToken(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.REFRESHTOKEN, value);
		editor.commit();
	}

	/**
	 * Returns the stored refresh token, or null when it is absent.
	 */
	public static String getRefreshToken(Context context) {
		String refreshtoken = getSharedSettings(context).getString(
				SharedPreferenceConstant.REFRESHTOKEN, null);
		return refreshtoken;
	}

	/**
	 * Writes the DEPTNAME string.
	 */
	public static void storedeptname(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.DEPTNAME, value);
		editor.commit();
	}

	/**
	 * DEPTNAME value, or null if it is missing.
	 */
	public static String getdeptname(Context context) {
		String deptname = getSharedSettings(context).getString(
				SharedPreferenceConstant.DEPTNAME, null);
		return deptname;
	}

	/**
	 * Writes the DESIGNATION string.
	 */
	public static void storedesignation(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.DESIGNATION, value);
		editor.commit();
	}

	/**
	 * DESIGNATION value, or null if it is missing.
	 */
	public static String getdesignation(Context context) {
		String designation = getSharedSettings(context).getString(
				SharedPreferenceConstant.DESIGNATION, null);
		return designation;
	}

	/**
	 * Stores the value under the OTP key, replacing any earlier one.
	 */
	public static void storeotp(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.OTP, value);
		editor.commit();

	}

	/**
	 * Returns the OTP value, or null if none is stored.
	 */
	public static String getotp(Context context) {
		String tokentype = getSharedSettings(context).getString(
				SharedPreferenceConstant.OTP, null);
		return tokentype;
	}

	/**
	 * Stores the JSON text as a plain String without parsing it, so its validity is up to the
	 * caller and the reader.
	 */
	public static void StoreJsonString(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.JSONSTRING, value);
		editor.commit();
	}

	/**
	 * Returns the raw JSONSTRING text, or null. Nothing is parsed here.
	 */
	public static String GetJsonString(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.JSONSTRING, null);
		return value;
	}

	/**
	 * Keeps the SERVICEJSON text exactly as given.
	 */
	public static void StoreServicesJson(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.SERVICEJSON, value);
		editor.commit();
	}

	/**
	 * Raw SERVICEJSON text, or null if it was never stored.
	 */
	public static String GetServicesJson(Context context) {
		String jsonservices = getSharedSettings(context).getString(
				SharedPreferenceConstant.SERVICEJSON, null);
		return jsonservices;
	}

	/**
	 * Keeps the ITEMJSON text exactly as given.
	 */
	public static void StoreItemjson(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.ITEMJSON, value);
		editor.commit();
	}

	/**
	 * Raw ITEMJSON text, or null if it was never stored.
	 */
	public static String GetItemjson(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.ITEMJSON, null);
		return value;
	}

	/**
	 * Stores the value under the PaymentResponce key as an unparsed String.
	 */
	public static void StorePaymentResponce(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.PaymentResponce, value);
		editor.commit();
	}

	/**
	 * Returns the stored PaymentResponce text, or null.
	 */
	public static String GetPaymentResponce(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.PaymentResponce, null);
		return value;
	}

	/**
	 * The id is kept as a String, so callers convert it themselves.
	 */
	public static void StoreCityMasterId(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.CITYMASTERID, value);
		editor.commit();
	}

	/**
	 * CITYMASTERID as stored, or null.
	 */
	public static String GetCityMasterId(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.CITYMASTERID, null);
		return value;
	}

	/**
	 * Writes under CHILDAREAID. The matching reader is GetCityChildAreaId.
	 */
	public static void StoreChildAreaId(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.CHILDAREAID, value);
		editor.commit();
	}

	/**
	 * Reads the CHILDAREAID key written by StoreChildAreaId, with a null fallback.
	 */
	public static String GetCityChildAreaId(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.CHILDAREAID, null);
		return value;
	}

	/**
	 * Writes the CITYNAME string.
	 */
	public static void StoreCityname(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.CITYNAME, value);
		editor.commit();
	}

	/**
	 * CITYNAME, or null if it is absent.
	 */
	public static String GetCityname(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.CITYNAME, null);
		return value;
	}

	/**
	 * Writes the AREANAME string.
	 */
	public static void StoreAreaName(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.AREANAME, value);
		editor.commit();
	}

	/**
	 * AREANAME, or null if it is absent.
	 */
	public static String GetAreaName(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.AREANAME, null);
		return value;
	}

	/**
	 * Commits the HOWITWORK boolean.
	 */
	public static void storeHowitwork(Context context, boolean value) {

		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.HOWITWORK, value);
		editor.commit();

	}

	/**
	 * Returns HOWITWORK, which is false until set to true.
	 */
	public static boolean GetHowitWork(Context context) {
		boolean dontshowagain = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.HOWITWORK, false);
		return dontshowagain;
	}

	/**
	 * Stores under USERNAME. The matching reader is GetUsernae.
	 */
	public static void StoreUsername(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.USERNAME, value);
		editor.commit();
	}

	/**
	 * Reads the USERNAME key written by StoreUsername, with a null fallback.
	 */
	public static String GetUsernae(Context context) {

		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.USERNAME, null);
		return value;
	}

	/**
	 * Writes the value as passed under the PASSWORD key.
	 */
	public static void StorePassword(Context context, String value) {

		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.PASSWORD, value);
		editor.commit();
	}

	/**
	 * Returns the PASSWORD value as stored, or null if it is missing.
	 */
	public static String GetPassword(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.PASSWORD, null);
		return value;
	}

	/**
	 * Writes the JUMPINFO flag that GetJumpToInfoPage reads.
	 */
	public static void JumptoInfoPage(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.JUMPINFO, value);
		editor.commit();
	}

	/**
	 * JUMPINFO, or false when it is absent.
	 */
	public static boolean GetJumpToInfoPage(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.JUMPINFO, false);
		return value;
	}

	/**
	 * Stores the KGDATES text as given. It is not parsed or checked as a date here.
	 */
	public static void SToreKGdates(Context context, String value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.KGDATES, value);
		editor.commit();
	}

	/**
	 * Returns the KGDATES text, or null.
	 */
	public static String GetKGDate(Context context) {
		String value = getSharedSettings(context).getString(
				SharedPreferenceConstant.KGDATES, null);
		return value;
	}

	/**
	 * Writes the REFRESHPROFILE flag read by GetRefreshprofile.
	 */
	public static void RfreshProfile(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.REFRESHPROFILE, value);
		editor.commit();
	}

	/**
	 * REFRESHPROFILE, or false if it was never set.
	 */
	public static boolean GetRefreshprofile(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.REFRESHPROFILE, false);
		return value;

	}

	/**
	 * Commits the SHOWIPA flag.
	 */
	public static void StoreShowIPa(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWIPA, value);
		editor.commit();

	}

	/**
	 * Returns SHOWIPA, defaulting to false.
	 */
	public static boolean GetShowIpa(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWIPA, false);
		return value;
	}

	/**
	 * Commits the SHOWPRONOUNCE flag.
	 */
	public static void StorePronounceshow(Context context, boolean value) {
		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWPRONOUNCE, value);
		editor.commit();

	}

	/**
	 * Returns SHOWPRONOUNCE, defaulting to false.
	 */
	public static boolean GetPronounceshow(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWPRONOUNCE, false);
		return value;
	}

	/**
	 * Commits the ONLYIPA flag. It is a separate key from SHOWIPA, so setting one leaves the other
	 * unchanged.
	 */
	public static void StoreOnlyIpa(Context context, boolean value) {

		android.content.SharedPreferences.Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.ONLYIPA, value);
		editor.commit();

	}

	/**
	 * Returns ONLYIPA, defaulting to false.
	 */
	public static boolean Getonlyipa(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.ONLYIPA, false);
		return value;
	}

	/**
	 * Editor here is the imported SharedPreferences.Editor, the same type as the fully qualified
	 * name used above.
	 */
	public static void StoreHindi(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.HINDI, value);
		editor.commit();
	}

	/**
	 * Returns HINDI, false when it is absent.
	 */
	public static boolean gethindi(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.HINDI, false);
		return value;
	}

	/**
	 * Commits the DBUPDATE flag.
	 */
	public static void StoreDBUpdate(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.DBUPDATE, value);
		editor.commit();
	}

	/**
	 * Returns DBUPDATE, false until it is stored as true.
	 */
	public static boolean getDbUpdate(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.DBUPDATE, false);
		return value;
	}

	/**
	 * The parameter order is (value, context), the reverse of the getter's (context,
	 * defaultvalue). The three font-size writers share this order.
	 */
	public static void StoreDevnagriFontSize(int value, Context context) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(SharedPreferenceConstant.DEVNAGARI, value);
		editor.commit();
	}

	/**
	 * The caller's defaultvalue comes back until a size is stored. For example,
	 * getDevnagarifontsize(ctx, 18) returns 18 on first run.
	 */
	public static int getDevnagarifontsize(Context context, int defaultvalue) {
		int value = getSharedSettings(context).getInt(
				SharedPreferenceConstant.DEVNAGARI, defaultvalue);
		return value;
	}

	/**
	 * Stores the size under the ENGLISH key, which is separate from DEVNAGARI.
	 */
	public static void StoreEnglishFontSize(int value, Context context) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(SharedPreferenceConstant.ENGLISH, value);
		editor.commit();
	}

	/**
	 * Returns the stored ENGLISH size, or the caller's default.
	 */
	public static int getEnglishfontsize(Context context, int defaultvalue) {
		int value = getSharedSettings(context).getInt(
				SharedPreferenceConstant.ENGLISH, defaultvalue);
		return value;
	}

	/**
	 * Stores the size under ESSAYBANGALI.
	 */
	public static void StoreEssayFontSize(int value, Context context) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(SharedPreferenceConstant.ESSAYBANGALI, value);
		editor.commit();
	}

	/**
	 * Returns the ESSAYBANGALI size, or the caller's default.
	 */
	public static int getEssayfontsize(Context context, int defaultvalue) {
		int value = getSharedSettings(context).getInt(
				SharedPreferenceConstant.ESSAYBANGALI, defaultvalue);
		return value;

	}

	/**
	 * Commits the int under DBVERSION, replacing any earlier version.
	 */
	public static void SToreDataBaseVerstion(int value, Context context) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(SharedPreferenceConstant.DBVERSION, value);
		editor.commit();

	}

	/**
	 * The second argument is the fallback, not a value to store. GetDataBaseVerstion(ctx, 1)
	 * returns 1 until SToreDataBaseVerstion has written a version.
	 */
	public static int GetDataBaseVerstion(Context context, int value) {
		return getSharedSettings(context).getInt(
				SharedPreferenceConstant.DBVERSION, value);
	}

	/**
	 * Accessing Activity Specific SharedPreference, if required
	 */
	public static void setUSERFIRSTLOADProvList(Activity activity,
			boolean value) {
		// activity.getPreferences opens a private file named after that Activity's class. This
		// flag is therefore seen only when read through the same Activity class, and
		// getUSERFIRSTLOADProvList called from another activity returns false.
		Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean(HOMESCREEN, value);
		editor.commit();
	}

	/*Home Screen*/
	public static boolean getUSERFIRSTLOADProvList(Activity activity) {
		// Reads HOMESCREEN from the calling Activity's own file, not the shared file, with a false
		// fallback.
		SharedPreferences appSharedPrefs = activity.getPreferences(Context.MODE_PRIVATE);
		return appSharedPrefs.getBoolean(HOMESCREEN, false);
	}

	/*BOOK SCREEN*/
	public static void setUSERFIRSTLOAD(Activity activity, boolean value) {
		// Writes BOOKSCREEN into the calling Activity's private file.
		Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean(BOOKSCREEN, value);
		editor.commit();
	}

	/*Book Screen*/
	public static boolean getUSERFIRSTLOAD(Activity activity) {
		// Returns BOOKSCREEN from the same Activity-scoped file, or false.
		SharedPreferences appSharedPrefs = activity.getPreferences(Context.MODE_PRIVATE);
		return appSharedPrefs.getBoolean(BOOKSCREEN, false);
	}

	/*Post Screen*/
	public static void setPostFirstload(Activity activity, boolean value) {
		// Writes POSTSCREEN into the calling Activity's private file.
		Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean(POSTSCREEN, value);
		editor.commit();
	}

	/**
	 * Returns POSTSCREEN for this Activity class, or false.
	 */
	public static boolean getPostFirstLoad(Activity activity) {
		SharedPreferences appSharedPrefs = activity.getPreferences(Context.MODE_PRIVATE);
		return appSharedPrefs.getBoolean(POSTSCREEN, false);
	}

	/*Meaning Screen*/
	public static void setmeaningFirstload(Activity activity, boolean value) {
		// Writes MEANINGSCREEN into the calling Activity's private file.
		Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putBoolean(MEANINGSCREEN, value);
		editor.commit();
	}

	/**
	 * Returns MEANINGSCREEN for this Activity class, or false.
	 */
	public static boolean getmeaningFirstLoad(Activity activity) {
		SharedPreferences appSharedPrefs = activity.getPreferences(Context.MODE_PRIVATE);
		return appSharedPrefs.getBoolean(MEANINGSCREEN, false);
	}

	/*Common for sound ie. mute/unmute*/
	public static void SetMuteSound(Context context, boolean value) {
		// SOUND and UNMUTE are two independent keys. Setting one never clears the other, so both
		// getters can return true at the same time.
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SOUND, value);
		editor.commit();
	}

	/**
	 * Returns SOUND, false when it is absent.
	 */
	public static boolean GetMuteSound(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SOUND, false);
		return value;
	}

	/**
	 * Writes UNMUTE without touching SOUND.
	 */
	public static void SetUnmuteSound(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.UNMUTE, value);
		editor.commit();
	}

	/**
	 * Returns UNMUTE, false when it is absent.
	 */
	public static boolean GetUnmuteSound(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.UNMUTE, false);
		return value;
	}

	/**
	 * The five flags under POSTLISTZERO through POSTLISTFOUR are independent keys. Setting one
	 * does not reset the others.
	 */
	public static void setzero(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.POSTLISTZERO, value);
		editor.commit();
	}

	/**
	 * POSTLISTZERO, or false.
	 */
	public static boolean getzero(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.POSTLISTZERO, false);
		return value;
	}

	/**
	 * Writes POSTLISTONE only.
	 */
	public static void setone(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.POSTLISTONE, value);
		editor.commit();
	}

	/**
	 * POSTLISTONE, or false.
	 */
	public static boolean getone(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.POSTLISTONE, false);
		return value;
	}

	/**
	 * Writes POSTLISTTWO only.
	 */
	public static void settwo(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.POSTLISTTWO, value);
		editor.commit();
	}

	/**
	 * POSTLISTTWO, or false.
	 */
	public static boolean gettwo(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.POSTLISTTWO, false);
		return value;
	}

	/**
	 * Writes POSTLISTTHREE only.
	 */
	public static void setthree(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.POSTLISTTHREE, value);
		editor.commit();
	}

	/**
	 * POSTLISTTHREE, or false.
	 */
	public static boolean getthree(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.POSTLISTTHREE, false);
		return value;
	}

	/**
	 * Writes POSTLISTFOUR only.
	 */
	public static void setfour(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.POSTLISTFOUR, value);
		editor.commit();
	}

	/**
	 * POSTLISTFOUR, or false.
	 */
	public static boolean getfour(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.POSTLISTFOUR, false);
		return value;
	}

	/**
	 * Commits the FIRSTIME flag.
	 */
	public static void setFirsttime(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.FIRSTIME, value);
		editor.commit();
	}

	/**
	 * Reads false on a fresh install, because the fallback is false until setFirsttime stores a
	 * value.
	 */
	public static boolean getFirsttime(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.FIRSTIME, false);
		return value;
	}

	/**
	 * Stores the text under SYNKDATE. No date format is enforced here.
	 */
	public static void StoreDate(Context context, String value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.SYNKDATE, value);
		editor.commit();
	}

	/**
	 * Returns the SYNKDATE text, or null if it was never stored.
	 */
	public static String GetDate(Context context) {
		String date = getSharedSettings(context).getString(
				SharedPreferenceConstant.SYNKDATE, null);
		return date;
	}

	/**
	 * Despite the name, this stores a boolean under SHOWCOUNT, not a number.
	 */
	public static void StoreCount(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWCOUNT, value);
		editor.commit();
	}

	/**
	 * Returns the SHOWCOUNT boolean, false by default.
	 */
	public static boolean GetCount(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWCOUNT, false);
		return value;
	}

	/**
	 * Each of the flag pairs from here through GetNone is an independent boolean key, written with
	 * commit and read with a false fallback.
	 */
	public static void StoreSanskrit(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWSANSKRIT, value);
		editor.commit();
	}

	/**
	 * SHOWSANSKRIT, or false.
	 */
	public static boolean GetSanskrit(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWSANSKRIT, false);
		return value;
	}

	/**
	 * Writes SHOWHINDICEN. It is a different key from HINDI above.
	 */
	public static void StoreHindiCen(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWHINDICEN, value);
		editor.commit();
	}

	/**
	 * SHOWHINDICEN, or false.
	 */
	public static boolean GetHindiCen(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWHINDICEN, false);
		return value;
	}

	/**
	 * Writes SHOWFRENCH.
	 */
	public static void StoreFrench(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWFRENCH, value);
		editor.commit();
	}

	/**
	 * SHOWFRENCH, or false.
	 */
	public static boolean GetFrench(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWFRENCH, false);
		return value;
	}

	/**
	 * Writes SHOWGERMEN.
	 */
	public static void StoreGermen(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.SHOWGERMEN, value);
		editor.commit();
	}

	/**
	 * SHOWGERMEN, or false.
	 */
	public static boolean GetGermen(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.SHOWGERMEN, false);
		return value;
	}

	/**
	 * Writes ABPURANI.
	 */
	public static void StoreABpurani(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.ABPURANI, value);
		editor.commit();
	}

	/**
	 * ABPURANI, or false.
	 */
	public static boolean GetABPurani(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.ABPURANI, false);
		return value;
	}

	/**
	 * Writes under the NIROBDARN key, the same one GetNirobarn reads.
	 */
	public static void StoreNirobarn(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.NIROBDARN, value);
		editor.commit();
	}

	/**
	 * NIROBDARN, or false.
	 */
	public static boolean GetNirobarn(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.NIROBDARN, false);
		return value;
	}

	/**
	 * Writes MPPANDIT.
	 */
	public static void StoreMpPandit(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.MPPANDIT, value);
		editor.commit();
	}

	/**
	 * MPPANDIT, or false.
	 */
	public static boolean GetMpPandit(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.MPPANDIT, false);
		return value;
	}

	/**
	 * Writes RYDESHPANDE.
	 */
	public static void StoreRydeshpande(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.RYDESHPANDE, value);
		editor.commit();
	}

	/**
	 * RYDESHPANDE, or false.
	 */
	public static boolean GetRydeshpande(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.RYDESHPANDE, false);
		return value;
	}

	/**
	 * Writes EMANUALPAINTING.
	 */
	public static void StoreEmanualPainting(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.EMANUALPAINTING, value);
		editor.commit();
	}

	/**
	 * EMANUALPAINTING, or false.
	 */
	public static boolean GetEmanualpainting(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.EMANUALPAINTING, false);
		return value;
	}

	/**
	 * Writes NONE. It is one more independent flag and clears none of the others.
	 */
	public static void StoreNone(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.NONE, value);
		editor.commit();
	}

	/**
	 * NONE, or false.
	 */
	public static boolean GetNone(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.NONE, false);
		return value;
	}

	/**
	 * Commits the int SCROLLPOSITION.
	 */
	public static void StoreScrollPostion(Context context, int value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putInt(SharedPreferenceConstant.SCROLLPOSITION, value);
		editor.commit();
	}

	/**
	 * The value argument is the fallback. GetScrollpostion(ctx, 0) returns 0 until a position has
	 * been stored.
	 */
	public static int GetScrollpostion(Context context, int value) {
		return getSharedSettings(context).getInt(
				SharedPreferenceConstant.SCROLLPOSITION, value);
	}

	/**
	 * Commits the ASKFORCONTINUE flag.
	 */
	public static void StoreAskforcontinue(Context context, boolean value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putBoolean(SharedPreferenceConstant.ASKFORCONTINUE, value);
		editor.commit();
	}

	/**
	 * ASKFORCONTINUE, or false.
	 */
	public static boolean isAskforcontinue(Context context) {
		boolean value = getSharedSettings(context).getBoolean(
				SharedPreferenceConstant.ASKFORCONTINUE, false);
		return value;
	}

	/**
	 * Stores the BOOKIDS text as one String. Any list format inside it is left to the callers.
	 */
	public static void StoreBookIds(Context context, String value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.BOOKIDS, value);
		editor.commit();
	}

	/**
	 * Returns the BOOKIDS text, or null.
	 */
	public static String GetBookIds(Context context) {
		String date = getSharedSettings(context).getString(
				SharedPreferenceConstant.BOOKIDS, null);
		return date;
	}

	/**
	 * Stores the STANZAID string.
	 */
	public static void StoreStanzaID(Context context, String value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.STANZAID, value);
		editor.commit();
	}

	/**
	 * STANZAID, or null if it is absent.
	 */
	public static String GetStanzaId(Context context) {
		String stanzaid = getSharedSettings(context).getString(
				SharedPreferenceConstant.STANZAID, null);
		return stanzaid;
	}

	/**
	 * All you need to do is call 1.) PreferenceHelper.SaveBlogobject(context,
	 * post); and retrive it with .... 2.) Post post =
	 * PreferenceHelper.getBlogObject(context, Post.class);
	 **/

	public static void SaveBlogobject(Context context, Object object) {
		// Serialises the object's fields to JSON with Gson by reflection and stores it under
		// BLOGPOST. Unlike the other writers, this one uses apply. apply updates the in-memory map
		// at once and writes to disk in the background, so a getBlogObject call right after it in
		// the same process already sees the new JSON. A null object is stored as the JSON text
		// null.
		Editor editor;
		editor = getSharedSettings(context).edit();
		Gson gson = new Gson();
		String json = gson.toJson(object);
		editor.putString(SharedPreferenceConstant.BLOGPOST, json);
		editor.apply();
	}

	/**
	 * The caller supplies the target class, e.g. getBlogObject(ctx, Post.class). Gson builds a new
	 * instance of that class from the stored JSON, matching fields by name.
	 */
	public static <GenericClass> GenericClass getBlogObject(Context context,
			Class<GenericClass> classType) {

		SharedPreferences pref = getSharedSettings(context);

		// The contains check separates "never saved" from a stored value: an absent key returns
		// null without involving Gson.
		if (pref.contains(SharedPreferenceConstant.BLOGPOST)) {
			String jsonString = pref.getString(SharedPreferenceConstant.BLOGPOST, "");
			Gson gson = new Gson();
			// Throws Gson's JsonSyntaxException if the stored text is not valid JSON for
			// classType. Stored JSON text of null yields a null result.
			GenericClass value = gson.fromJson(jsonString, classType);
			return value;
		}
		return null;
	}

	/**
	 * Stores the VERSESDATEFIREBASE text as given.
	 */
	public static void StoreVersesUpdatedDate(Context context, String value) {
		Editor editor;
		editor = getSharedSettings(context).edit();
		editor.putString(SharedPreferenceConstant.VERSESDATEFIREBASE, value);
		editor.commit();
	}

	/**
	 * The fallback here is the four-character String "null", not a Java null. Callers testing for
	 * "never stored" must compare with that text rather than with null, unlike the other String
	 * getters in this class.
	 */
	public static String GetVersesUpdatedDate(Context context) {
		String date = getSharedSettings(context).getString(
				SharedPreferenceConstant.VERSESDATEFIREBASE, "null");
		return date;
	}

}
