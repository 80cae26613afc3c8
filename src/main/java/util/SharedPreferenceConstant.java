/*
 * Holds the name of the preference file, one unrelated address and the preference keys. Each key's
 * value is its constant's name in lower case, and all the key strings differ from one another, so
 * no two constants share a stored value. A value is found only by its exact string, so changing a
 * key's string loses what was saved under the old one.
 */
package util;

/**
 * Keys of the values that PreferenceHelper stores, and the name of the file that holds them.
 */
public class SharedPreferenceConstant {

    /**
     * Renaming this file name would leave every earlier saved value in the old file.
     */
    public static final String SHARED_PREFERENCE_KEY = "belvabex_preferences";
    /**
     * This address is not a key and does not follow Constant.domain, so changing one leaves the
     * other as it was.
     */
    public static final String DOMAIN = "http://belvabex.example/";

    /**
     * The constants in this run are in alphabetical order, but order has no meaning for lookups.
     */
    public static final String ABPURANI = "abpurani";
    public static final String ASKFORCONTINUE = "askforcontinue";
    public static final String DATABASECONFIGURE = "databaseconfigure";
    public static final String DBUPDATE = "dbupdate";
    public static final String EMANUALPAINTING = "emanualpainting";
    public static final String FIRSTIME = "firstime";
    public static final String GOTOORDERLIST = "gotoorderlist";
    public static final String GOTOVENDOR = "gotovendor";
    public static final String HINDI = "hindi";
    public static final String HOWITWORK = "howitwork";
    public static final String JUMPINFO = "jumpinfo";
    public static final String LOGIN_STATUS = "login_status";
    public static final String MPPANDIT = "mppandit";
    public static final String NIROBDARN = "nirobdarn";
    /**
     * This key's value is the word "none", stored under its own key like the others.
     */
    public static final String NONE = "none";
    public static final String ONLYIPA = "onlyipa";
    public static final String POSTLISTFOUR = "postlistfour";
    public static final String POSTLISTONE = "postlistone";
    public static final String POSTLISTTHREE = "postlistthree";
    public static final String POSTLISTTWO = "postlisttwo";
    public static final String POSTLISTZERO = "postlistzero";
    public static final String REFRESHPROFILE = "refreshprofile";
    public static final String RYDESHPANDE = "rydeshpande";
    public static final String SHOWCOUNT = "showcount";
    public static final String SHOWFRENCH = "showfrench";
    public static final String SHOWGERMEN = "showgermen";
    public static final String SHOWHINDICEN = "showhindicen";
    public static final String SHOWIPA = "showipa";
    public static final String SHOWPRONOUNCE = "showpronounce";
    public static final String SHOWSANSKRIT = "showsanskrit";
    public static final String SOUND = "sound";
    public static final String UNMUTE = "unmute";
    /**
     * A second alphabetical run of keys starts here, kept separate from the run above.
     */
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String AREANAME = "areaname";
    public static final String BOOKIDS = "bookids";
    public static final String CHILDAREAID = "childareaid";
    public static final String CITYMASTERID = "citymasterid";
    public static final String CITYNAME = "cityname";
    public static final String DEPTNAME = "deptname";
    public static final String DESIGNATION = "designation";
    public static final String ITEMJSON = "itemjson";
    public static final String JSONSTRING = "jsonstring";
    public static final String KGDATES = "kgdates";
    public static final String OTP = "otp";
    public static final String PASSWORD = "password";
    /**
     * Unlike the other constants, this name is in mixed case, but its value is still all lower
     * case.
     */
    public static final String PaymentResponce = "paymentresponce";
    public static final String REFRESHTOKEN = "refreshtoken";
    public static final String SERVICEJSON = "servicejson";
    public static final String STANZAID = "stanzaid";
    public static final String SYNKDATE = "synkdate";
    public static final String TOKENTYPE = "tokentype";
    public static final String USERID = "userid";
    public static final String USERNAME = "username";
    public static final String VERSESDATEFIREBASE = "versesdatefirebase";
    /**
     * These last keys are in no particular order, and a new key only needs a string that no other
     * key uses.
     */
    public static final String DBVERSION = "dbversion";
    public static final String DEVNAGARI = "devnagari";
    public static final String ENGLISH = "english";
    public static final String ESSAYBANGALI = "essaybangali";
    public static final String SCROLLPOSITION = "scrollposition";
    public static final String BLOGPOST = "blogpost";
}
