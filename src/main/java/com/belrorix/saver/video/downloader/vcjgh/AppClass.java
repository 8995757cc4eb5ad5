/*
 * Prepares the process at startup, then turns a remote JSON reply into ad settings. The framework
 * calls attachBaseContext before onCreate: it first calls GalleryHost.init, then, unless the VM
 * already loads every dex, finds the APK through ApplicationInfo and has DexInstaller put its
 * secondary dexes under the data directory. onCreate enqueues one Retrofit request that carries
 * the package name, hands it a ConfigCallback holding this Application, and opens two preference
 * files. loadRemoteConfig parses a reply, copies the matching entry into the static fields of
 * AppConfig, and only after a full parse starts the AdMob and Audience Network SDKs and creates an
 * AppOpenManager, which reads AppConfig.adOpen when it fetches.
 */
package com.belrorix.saver.video.downloader.vcjgh;

import dex.DexInstaller;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AppConfig;
import ads.ConfigCallback;

import gallery.GalleryHost;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Installs the secondary dex files before any other app code runs, starts the remote ad-config
 * request, and applies the entry for this package to the static fields of AppConfig.
 */
public class AppClass extends Application {

    /**
     * Equals Context.MODE_PRIVATE, so a preference file opened with it can only be read by this
     * app.
     */
    public static final int DEFAULT_FLAG = MODE_PRIVATE;

    /**
     * The framework calls this once, with the base context, before onCreate and before any content
     * provider is created. That makes it the earliest point at which secondary-dex classes can be
     * made visible to the rest of startup. It ends in one of four ways: VM support is logged,
     * installation is skipped because ApplicationInfo is missing, installation completes, or a
     * RuntimeException is thrown that stops the process from starting.
     */
    @Override
    public void attachBaseContext(Context base) {
        // This must run first: getApplicationInfo below needs the base context to be attached.
        super.attachBaseContext(base);

        // This runs before the secondary dexes are installed, so every class it loads has to be in
        // the primary dex.
        GalleryHost.init(base);

        // Reading the field makes sure the installer class is initialised first.
        Set<File> installedApks = DexInstaller.installedApks;
        // Every message in this method uses the tag "MultiDex", so filtering the log on that tag
        // shows which of the four outcomes happened on a given start.
        Log.i("MultiDex", "Installing application");
        // When the VM already loads every dex in the APK, nothing is patched and "install done" is
        // never logged.
        if (DexInstaller.vmHasMultidexSupport) {
            // On this branch the method ends right after this log line: getApplicationInfo is not
            // called and DexInstaller.installSecondaryDexes is never reached.
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            // The outer try covers both the lookup and the install. An exception from
            // installSecondaryDexes lands in the catch below. A RuntimeException from
            // getApplicationInfo is caught by the inner try first and never reaches that catch.
            try {
                // Declared outside the inner try so that it is definitely assigned on both the
                // normal path and the exception path before the null check reads it.
                ApplicationInfo applicationInfo;
                // The inner catch is narrowed to RuntimeException, because getApplicationInfo
                // declares no checked exception. Only a runtime failure of this one call is turned
                // into a skip rather than a startup failure.
                try {
                    // On a test Context this can throw instead of returning; that case is handled
                    // the same as null below.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    // Logged as a warning together with the exception, so the cause stays visible
                    // even though startup continues without installing anything.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    // Setting null sends this path into the same early return as a Context that
                    // simply reports no ApplicationInfo.
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    // Logged at info level, unlike the warning above, because on this path no
                    // exception occurred and the null came straight from the Context.
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here installs nothing, so only classes from the primary dex are
                    // available.
                    return;
                }
                // This passes the APK path and the app data directory, where "secondary-dexes" is
                // created; the last three arguments are fixed.
                DexInstaller.installSecondaryDexes(this, new File(applicationInfo.sourceDir),
                        new File(applicationInfo.dataDir), "secondary-dexes", "", true);
            } catch (Exception e) {
                // Logged before wrapping, because the RuntimeException below is built from the
                // message alone. If e.getMessage() returns null, StringBuilder appends the text
                // "null", giving "MultiDex installation failed (null)." with no cause attached, so
                // this log entry is the only place the stack trace survives.
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure becomes an unchecked exception, so startup stops here rather than
                // later on a missing class. The new exception carries only the message text; the
                // original stack trace is kept in the log line above.
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (")
                        .append(e.getMessage()).append(").").toString());
            }
            // Only a successful install reaches this point; both the early return and the catch
            // skip it.
            Log.i("MultiDex", "install done");
        }
    }

    /**
     * The framework calls this after attachBaseContext has returned normally. Classes outside the
     * primary dex can load here whenever the install succeeded or the VM already loads every dex.
     * Everything this method starts is asynchronous or a plain file open, so it returns quickly.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The config request is asynchronous. onCreate returns before the reply arrives, so until
        // then AppConfig keeps its default values.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The "config.url" system property points the request at another server.
        builder.baseUrl(System.getProperty("config.url", "https://api.example/"));
        // ScalarsConverterFactory converts bodies to and from String and primitive types, so the
        // reply can stay raw text for the JSON parsing that loadRemoteConfig does itself.
        ScalarsConverterFactory factory = ScalarsConverterFactory.create();
        builder.addConverterFactory(factory);
        Retrofit retrofit = builder.build();
        // create returns a proxy that implements CallUrls, and each method call on it builds a new
        // Call. enqueue below runs that Call on a background thread, and on Android Retrofit
        // delivers the result to the callback on the main thread.
        CallUrls cu = retrofit.create(CallUrls.class);
        // The package name is sent with the request, and loadRemoteConfig later matches entries
        // against the same name.
        cu.getad(getPackageName()).enqueue(new ConfigCallback(this));

        // This opens or creates "lang_pref"; the stored language, which defaults to the device
        // language code, is not kept.
        getSharedPreferences("lang_pref", MODE_PRIVATE).getString("lang", Locale.getDefault().getLanguage());

        // The package name is read again here, separately from the value sent with the request
        // above. It is used only to build the preference file name.
        String packageName = getPackageName();
        if (TextUtils.isEmpty(packageName)) packageName = getPackageName();
        // This follows the default preference file naming; for example, package "com.example.app"
        // gives "com.example.app_preferences".
        String preferencesName = packageName + "_preferences";
        // The returned SharedPreferences is not kept. The call only opens or creates the file
        // named above in private mode, so the file exists before any other code asks for it.
        this.getSharedPreferences(preferencesName, DEFAULT_FLAG);

    }

    /**
     * The response must look like {"array":[{...}]}. Only entries whose "PackageName" equals this
     * app's package name are applied. Every key read below must be present with the right type.
     * The first missing or mistyped key throws, which skips the remaining keys, the rest of the
     * array and the SDK start-up below. Fields assigned before that point keep their new values.
     */
    public final void loadRemoteConfig(String response) {
        // Only JSONException is caught. Any other runtime exception, such as one from the SDK
        // initialisers or the AppOpenManager constructor below, is not handled here and propagates
        // to whoever called this method.
        try {

            // A response that is not a JSON object throws here, so nothing is applied and no ad
            // SDK is started.
            JSONObject jsonObject1 = new JSONObject(response);
            // getJSONArray throws when "array" is missing or holds something other than an array,
            // for example {"array":{}}. In that case nothing is applied and the SDKs are not
            // started.
            JSONArray jsonarray = jsonObject1.getJSONArray("array");

            // An empty array applies nothing, but the SDKs below are still started.
            for (int i = 0; i < jsonarray.length(); ++i) {

                // getJSONObject throws for an element that is not an object, such as a number or
                // null. One bad element therefore ends the loop, even if a later element would
                // have matched this package.
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // "PackageName" is read from every element, matching or not. An entry meant for
                // another app that lacks this key also ends parsing for this app.
                String packageName = jsonobject.getString("PackageName");

                // If several entries match, each one overwrites the fields in turn, so the last
                // complete entry wins.
                if (packageName.equals(getPackageName())) {
                    // Logged as soon as a matching entry is found, before any of its keys is
                    // checked. Seeing this line without the "JJJ" line at the end of the block
                    // means the entry failed part-way.
                    Log.e("ddd", "dddd");

                    // Keys read without keeping the value still end parsing when missing.
                    jsonobject.getString("App_id");
                    // This is the ad unit that AppOpenManager.fetchAd loads. It is set before the
                    // manager is created below, so the first fetch already uses the remote value.
                    AppConfig.adOpen = jsonobject.getString("ad_open");
                    // In Android's org.json, getBoolean accepts a JSON boolean or the strings
                    // "true" and "false" in any letter case. Any other value, such as 1 or "yes",
                    // throws JSONException and ends parsing.
                    jsonobject.getBoolean("check_vpn");
                    // getString turns any present value into text, so a number such as 30 is
                    // returned as "30". A missing key throws.
                    jsonobject.getString("carrierID");
                    jsonobject.getString("baseURL2");
                    jsonobject.getBoolean("Adload");
                    jsonobject.getBoolean("check_agree_policy");
                    jsonobject.getBoolean("check_gender");
                    jsonobject.getBoolean("check_interest");
                    jsonobject.getBoolean("check_username");
                    jsonobject.getString("adinter_main");
                    // Each ad slot is read as a group of four keys: a display flag, a mode string,
                    // an AdMob unit id and a Facebook unit id. The mode string is stored exactly
                    // as given; no set of allowed values is checked here.
                    AppConfig.secondNativeDisplay = jsonobject.getBoolean("second_native_display");
                    AppConfig.adModeNativeSecond = jsonobject.getString("ad_mode_native_second");
                    AppConfig.secondAdmobNativeId = jsonobject.getString("second_admob_native_id");
                    AppConfig.secondFacebookNativeId = jsonobject.getString("second_facebook_native_id");
                    AppConfig.agreeNative = jsonobject.getBoolean("agree_native");
                    AppConfig.agreePageNativeAds = jsonobject.getString("agree_page_native_ads");
                    // Keys are case sensitive. "Ad_Native_agree_page" and "ad_native_agree_page"
                    // are different keys, and only the first satisfies this read.
                    AppConfig.adNativeAgreePage = jsonobject.getString("Ad_Native_agree_page");
                    AppConfig.facebookNativeAgreePage = jsonobject.getString("facebook_native_agree_page");
                    AppConfig.genderNative = jsonobject.getBoolean("gender_native");
                    AppConfig.genderPageNativeAds = jsonobject.getString("gender_page_native_ads");
                    AppConfig.adNativeGenderPage = jsonobject.getString("Ad_Native_gender_page");
                    AppConfig.facebookNativeGenderPage = jsonobject.getString("facebook_native_gender_page");
                    AppConfig.startPageNative = jsonobject.getBoolean("start_page_native");
                    AppConfig.qurekaVisible = jsonobject.getBoolean("qureka_visible");
                    AppConfig.startPageNativeAds = jsonobject.getString("start_page_native_ads");
                    AppConfig.adNativeStartPage = jsonobject.getString("Ad_Native_start_page");
                    AppConfig.facebookNativeStartPage = jsonobject.getString("facebook_native_start_page");
                    // Interstitial slots follow a parallel four-key pattern: an is_Inter flag, an
                    // ads mode string, an Ad_Inter AdMob id and a facebook_Inter id, each stored
                    // in its own AppConfig field.
                    AppConfig.isInterExit = jsonobject.getBoolean("is_Inter_exit");
                    AppConfig.exitAds = jsonobject.getString("exit_ads");
                    AppConfig.facebookInterExit = jsonobject.getString("facebook_Inter_exit");
                    AppConfig.adInterExit = jsonobject.getString("Ad_Inter_exit");
                    AppConfig.timeInterQureka = jsonobject.getBoolean("time_inter_qureka");
                    // If this key is absent, every field assigned above already holds this entry's
                    // value. qurekaImg and all fields below keep their previous values, and no SDK
                    // is started.
                    AppConfig.qurekaImg = jsonobject.getString("qureka_img");
                    // The timer value is kept as a string; no number is parsed here.
                    AppConfig.timerInter = jsonobject.getString("timer_inter");
                    jsonobject.getBoolean("first_visible");
                    AppConfig.secondVisible = jsonobject.getBoolean("second_visible");
                    jsonobject.getBoolean("exit_visible");
                    jsonobject.getBoolean("thanku_visible");
                    // adopenOn is only stored here. AppOpenManager is created below whenever
                    // parsing completes, whatever this flag holds.
                    AppConfig.adopenOn = jsonobject.getBoolean("adopen_on");
                    AppConfig.privacyPolicy = jsonobject.getString("PrivacyPolicy");
                    AppConfig.adStatus = jsonobject.getString("Ad_Status");
                    AppConfig.moreApps = jsonobject.getString("More_Apps");
                    // firstPage is the value written to the log at the end of this block, which
                    // makes that log line a check on what was applied.
                    AppConfig.firstPage = jsonobject.getBoolean("first_page");
                    jsonobject.getBoolean("vpn_native_display");
                    jsonobject.getString("ad_mode_native_vpn");
                    jsonobject.getString("vpn_admob_native_id");
                    jsonobject.getString("vpn_facebook_native_id");
                    jsonobject.getBoolean("selectcountry_banner_display");
                    jsonobject.getString("ad_mode_banner_selectcountry");
                    jsonobject.getString("selectcountry_admob_baneer_id");
                    jsonobject.getString("selectcountry_facebook_banner_id");
                    // Keys are matched exactly as written, including case and spelling. A key
                    // renamed on either side makes its read throw and ends parsing at that point.
                    jsonobject.getBoolean("coneectl_is_Inter");
                    jsonobject.getString("ad_mode_coneectl");
                    jsonobject.getString("coneectl_admob_inter_id");
                    jsonobject.getString("coneectl_facebook_inter_id");
                    jsonobject.getBoolean("country_native_display");
                    jsonobject.getString("ad_mode_native_country");
                    jsonobject.getString("country_admob_native_id");
                    jsonobject.getString("country_facebook_native_id");
                    // The splash group is stored in full. These fields, like every other AppConfig
                    // field, keep their defaults until a reply has parsed this far.
                    AppConfig.splashAds = jsonobject.getString("Splash_ads");
                    AppConfig.adInterSplash = jsonobject.getString("Ad_Inter_Splash");
                    AppConfig.facebookInterSplash = jsonobject.getString("facebook_Inter_Splash");
                    AppConfig.isInterSplash = jsonobject.getBoolean("is_Inter_Splash");
                    // All four back-press keys are stored, in the same order as the other
                    // interstitial groups: flag, mode, AdMob id, Facebook id.
                    AppConfig.backPressIsInter = jsonobject.getBoolean("BackPress_is_Inter");
                    AppConfig.adModeBackPress = jsonobject.getString("ad_mode_BackPress");
                    AppConfig.backPressAdmobInterId = jsonobject.getString("BackPress_admob_inter_id");
                    AppConfig.backPressFacebookInterId = jsonobject.getString("BackPress_facebook_inter_id");
                    jsonobject.getBoolean("countryclick_is_Inter");
                    jsonobject.getString("ad_mode_countryclick");
                    jsonobject.getString("countryclick_admob_inter_id");
                    jsonobject.getString("countryclick_facebook_inter_id");
                    AppConfig.secondPageIsInter = jsonobject.getBoolean("second_page_is_Inter");
                    AppConfig.adModeSecondPage = jsonobject.getString("ad_mode_second_page");
                    AppConfig.secondPageAdmobInterId = jsonobject.getString("second_page_admob_inter_id");
                    AppConfig.secondPageFacebookInterId = jsonobject.getString("second_page_facebook_inter_id");
                    AppConfig.isInterAutodownload = jsonobject.getBoolean("is_Inter_autodownload");
                    AppConfig.icAutodownloadAds = jsonobject.getString("ic_autodownload_ads");
                    AppConfig.adInterIcAutodownload = jsonobject.getString("Ad_Inter_ic_autodownload");
                    // The Facebook id of the autodownload group is read but not stored, while its
                    // flag, mode and AdMob id above are stored.
                    jsonobject.getString("facebook_Inter_ic_autodownload");
                    jsonobject.getBoolean("country_is_Inter");
                    jsonobject.getString("ad_mode_country");
                    jsonobject.getString("country_admob_inter_id");
                    jsonobject.getString("country_facebook_inter_id");
                    // The ten groups from here through is_Inter_gallery take 40 keys. Each key is
                    // required, and all four values of every group are stored.
                    AppConfig.isInterFacebook = jsonobject.getBoolean("is_Inter_facebook");
                    AppConfig.icFacebookAds = jsonobject.getString("ic_facebook_ads");
                    AppConfig.adInterIcFacebook = jsonobject.getString("Ad_Inter_ic_facebook");
                    AppConfig.facebookInterIcFacebook = jsonobject.getString("facebook_Inter_ic_facebook");
                    AppConfig.isInterInstagram = jsonobject.getBoolean("is_Inter_instagram");
                    AppConfig.icInstagramAds = jsonobject.getString("ic_instagram_ads");
                    AppConfig.adInterIcInstagram = jsonobject.getString("Ad_Inter_ic_instagram");
                    AppConfig.facebookInterIcInstagram = jsonobject.getString("facebook_Inter_ic_instagram");
                    AppConfig.isInterTwitter = jsonobject.getBoolean("is_Inter_twitter");
                    AppConfig.icTwitterAds = jsonobject.getString("ic_twitter_ads");
                    AppConfig.adInterIcTwitter = jsonobject.getString("Ad_Inter_ic_twitter");
                    AppConfig.facebookInterIcTwitter = jsonobject.getString("facebook_Inter_ic_twitter");
                    AppConfig.isInterTitok = jsonobject.getBoolean("is_Inter_titok");
                    AppConfig.icTitokAds = jsonobject.getString("ic_titok_ads");
                    AppConfig.adInterIcTitok = jsonobject.getString("Ad_Inter_ic_titok");
                    AppConfig.facebookInterIcTitok = jsonobject.getString("facebook_Inter_ic_titok");
                    AppConfig.isInterWatch = jsonobject.getBoolean("is_Inter_watch");
                    AppConfig.icWatchAds = jsonobject.getString("ic_watch_ads");
                    AppConfig.adInterIcWatch = jsonobject.getString("Ad_Inter_ic_watch");
                    AppConfig.facebookInterIcWatch = jsonobject.getString("facebook_Inter_ic_watch");
                    AppConfig.isInterWhatsappClick = jsonobject.getBoolean("is_Inter_whatsapp_click");
                    AppConfig.icTabWhatsappClickAds = jsonobject.getString("ic_tab_whatsapp_click_ads");
                    AppConfig.adInterIcWhatsappClick = jsonobject.getString("Ad_Inter_ic_whatsapp_click");
                    AppConfig.facebookInterIcWhatsappClick = jsonobject.getString("facebook_Inter_ic_whatsapp_click");
                    AppConfig.isInterLike = jsonobject.getBoolean("is_Inter_like");
                    AppConfig.icLikeAds = jsonobject.getString("ic_like_ads");
                    AppConfig.adInterIcLike = jsonobject.getString("Ad_Inter_ic_like");
                    AppConfig.facebookInterIcLike = jsonobject.getString("facebook_Inter_ic_like");
                    AppConfig.isInterReposoo = jsonobject.getBoolean("is_Inter_reposoo");
                    AppConfig.icReposooAds = jsonobject.getString("ic_reposoo_ads");
                    AppConfig.adInterIcReposoo = jsonobject.getString("Ad_Inter_ic_reposoo");
                    AppConfig.facebookInterIcReposoo = jsonobject.getString("facebook_Inter_ic_reposoo");
                    AppConfig.isInterSharechat = jsonobject.getBoolean("is_Inter_sharechat");
                    AppConfig.icSharechatAds = jsonobject.getString("ic_sharechat_ads");
                    AppConfig.adInterIcSharechat = jsonobject.getString("Ad_Inter_ic_sharechat");
                    AppConfig.facebookInterIcSharechat = jsonobject.getString("facebook_Inter_ic_sharechat");
                    AppConfig.isInterGallery = jsonobject.getBoolean("is_Inter_gallery");
                    AppConfig.icGalleryAds = jsonobject.getString("ic_gallery_ads");
                    AppConfig.adInterIcGallery = jsonobject.getString("Ad_Inter_ic_gallery");
                    AppConfig.facebookInterIcGallery = jsonobject.getString("facebook_Inter_ic_gallery");
                    // The start group is stored in full. The native page groups that follow use
                    // the display-flag, mode, AdMob, Facebook pattern.
                    AppConfig.startIsInter = jsonobject.getBoolean("start_is_Inter");
                    AppConfig.adModeStart = jsonobject.getString("ad_mode_start");
                    AppConfig.startAdmobInterId = jsonobject.getString("start_admob_inter_id");
                    AppConfig.startFacebookInterId = jsonobject.getString("start_facebook_inter_id");
                    AppConfig.thirdPageNative = jsonobject.getBoolean("third_page_native");
                    AppConfig.thirdPageNativeAds = jsonobject.getString("third_page_native_ads");
                    AppConfig.adNativeThirdPage = jsonobject.getString("Ad_Native_third_page");
                    AppConfig.facebookNativeThirdPage = jsonobject.getString("facebook_native_third_page");
                    AppConfig.settingPageNative = jsonobject.getBoolean("setting_page_native");
                    AppConfig.settingPageNativeAds = jsonobject.getString("setting_page_native_ads");
                    AppConfig.adNativeSettingPage = jsonobject.getString("Ad_Native_setting_page");
                    AppConfig.facebookNativeSettingPage = jsonobject.getString("facebook_native_setting_page");
                    AppConfig.usernameNative = jsonobject.getBoolean("username_native");
                    AppConfig.usernamePageNativeAds = jsonobject.getString("username_page_native_ads");
                    AppConfig.adNativeUsernamePage = jsonobject.getString("Ad_Native_username_page");
                    AppConfig.facebookNativeUsernamePage = jsonobject.getString("facebook_native_username_page");
                    AppConfig.isInterFbAutodonload = jsonobject.getBoolean("is_Inter_fb_autodonload");
                    AppConfig.icFbAutodonloadAds = jsonobject.getString("ic_fb_autodonload_ads");
                    AppConfig.adInterIcFbAutodonload = jsonobject.getString("Ad_Inter_ic_fb_autodonload");
                    AppConfig.facebookInterIcFbAutodonload = jsonobject.getString("facebook_Inter_ic_fb_autodonload");
                    // The four method groups and the copylinkanddownloadcard group, 20 keys from
                    // here, are only checked for presence and type. None of their values reaches
                    // an AppConfig field.
                    jsonobject.getBoolean("is_Inter_method_1");
                    jsonobject.getString("method_1_ads");
                    jsonobject.getString("Ad_Inter_method_1");
                    jsonobject.getString("facebook_Inter_method_1");
                    jsonobject.getBoolean("is_Inter_method_2");
                    jsonobject.getString("method_2_ads");
                    jsonobject.getString("Ad_Inter_method_2");
                    jsonobject.getString("facebook_Inter_method_2");
                    jsonobject.getBoolean("is_Inter_method_3");
                    jsonobject.getString("method_3_ads");
                    jsonobject.getString("Ad_Inter_method_3");
                    jsonobject.getString("facebook_Inter_method_3");
                    jsonobject.getBoolean("is_Inter_method_4");
                    jsonobject.getString("method_4_ads");
                    jsonobject.getString("Ad_Inter_method_4");
                    jsonobject.getString("facebook_Inter_method_4");
                    jsonobject.getBoolean("is_Inter_copylinkanddownloadcard");
                    jsonobject.getString("copylinkanddownloadcard_ads");
                    jsonobject.getString("Ad_Inter_copylinkanddownloadcard");
                    jsonobject.getString("facebook_Inter_copylinkanddownloadcard");
                    AppConfig.isInterInstaAutodonload = jsonobject.getBoolean("is_Inter_insta_autodonload");
                    AppConfig.icInstaAutodonloadAds = jsonobject.getString("ic_insta_autodonload_ads");
                    // The AdMob key of this group goes into instaAutodonloadAdmobInterId. The
                    // Facebook key on the next line is read but not stored.
                    AppConfig.instaAutodonloadAdmobInterId = jsonobject.getString("Ad_Inter_ic_insta_autodonload");
                    jsonobject.getString("facebook_Inter_ic_insta_autodonload");
                    AppConfig.isInterTabClick = jsonobject.getBoolean("is_Inter_tab_click");
                    AppConfig.icTabClickAds = jsonobject.getString("ic_tab_click_ads");
                    AppConfig.adInterIcTabClick = jsonobject.getString("Ad_Inter_ic_tab_click");
                    AppConfig.facebookInterIcTabClick = jsonobject.getString("facebook_Inter_ic_tab_click");
                    // The download_video group is only checked for presence and type. A missing
                    // key here still stops everything below, including the status and setting
                    // groups.
                    jsonobject.getBoolean("is_Inter_download_video");
                    jsonobject.getString("ic_download_video");
                    jsonobject.getString("Ad_Inter_download_video");
                    jsonobject.getString("facebook_Inter_download_video");
                    AppConfig.isInterStatusHome = jsonobject.getBoolean("is_Inter_status_home");
                    AppConfig.downloadStatusHome = jsonobject.getString("download_status_home");
                    AppConfig.adInterStatusHome = jsonobject.getString("Ad_Inter_status_home");
                    AppConfig.facebookInterStatusHome = jsonobject.getString("facebook_Inter_status_home");
                    AppConfig.isInterSettingHome = jsonobject.getBoolean("is_Inter_setting_home");
                    AppConfig.settingHomeAds = jsonobject.getString("setting_home_ads");
                    AppConfig.adInterSettingHome = jsonobject.getString("Ad_Inter_setting_home");
                    AppConfig.facebookInterSettingHome = jsonobject.getString("facebook_Inter_setting_home");
                    AppConfig.isInterAgree = jsonobject.getBoolean("is_Inter_agree");
                    AppConfig.agreeAds = jsonobject.getString("agree_ads");
                    jsonobject.getString("facebook_Inter_agree");
                    // interstitialId is filled from the agree group's AdMob key "Ad_Inter_agree".
                    // The agree group's Facebook key just above is only checked.
                    AppConfig.interstitialId = jsonobject.getString("Ad_Inter_agree");
                    AppConfig.isInterInterest = jsonobject.getBoolean("is_Inter_interest");
                    AppConfig.interestAds = jsonobject.getString("interest_ads");
                    jsonobject.getString("facebook_Inter_interest");
                    jsonobject.getString("Ad_Inter_interest");
                    // For the interest, username and gender groups, only the flag and the ads mode
                    // are stored. Their Facebook and AdMob keys are read for presence alone.
                    AppConfig.isInterUsername = jsonobject.getBoolean("is_Inter_username");
                    AppConfig.usernameAds = jsonobject.getString("username_ads");
                    jsonobject.getString("facebook_Inter_username");
                    jsonobject.getString("Ad_Inter_username");
                    AppConfig.isInterGender = jsonobject.getBoolean("is_Inter_gender");
                    AppConfig.genderAds = jsonobject.getString("gender_ads");
                    jsonobject.getString("facebook_Inter_gender");
                    jsonobject.getString("Ad_Inter_gender");
                    // qurekaLink is stored as plain text; no URL format is checked here.
                    AppConfig.qurekaLink = jsonobject.getString("qureka_link");
                    jsonobject.getString("gamezop");
                    AppConfig.mainPage1Native = jsonobject.getBoolean("main_page1_native");
                    AppConfig.mainPage1NativeAds = jsonobject.getString("main_page1_native_ads");
                    AppConfig.adNativeMainPage1 = jsonobject.getString("Ad_Native_main_page1");
                    AppConfig.facebookNativeMainPage1 = jsonobject.getString("facebook_native_main_page1");
                    AppConfig.interestNative = jsonobject.getBoolean("interest_native");
                    AppConfig.interestPageNativeAds = jsonobject.getString("interest_page_native_ads");
                    AppConfig.adNativeInterestPage = jsonobject.getString("Ad_Native_interest_page");
                    AppConfig.facebookNativeInterestPage = jsonobject.getString("facebook_native_interest_page");
                    // Six banner groups follow, for gallery, username, interest, gender, agree and
                    // whatsapp: 24 keys, each stored, each a display flag, a mode and two unit
                    // ids.
                    AppConfig.galleryBannerDisplay = jsonobject.getBoolean("gallery_banner_display");
                    AppConfig.adModeBannerGallery = jsonobject.getString("ad_mode_banner_gallery");
                    AppConfig.galleryAdmobBannerId = jsonobject.getString("galleryr_admob_baneer_id");
                    AppConfig.galleryFacebookBannerId = jsonobject.getString("gallery_facebook_banner_id");
                    AppConfig.usernameBannerDisplay = jsonobject.getBoolean("username_banner_display");
                    AppConfig.adModeBannerUsername = jsonobject.getString("ad_mode_banner_username");
                    AppConfig.usernameAdmobBannerId = jsonobject.getString("username_admob_baneer_id");
                    AppConfig.usernameFacebookBannerId = jsonobject.getString("username_facebook_banner_id");
                    AppConfig.interestBannerDisplay = jsonobject.getBoolean("interest_banner_display");
                    AppConfig.adModeBannerInterest = jsonobject.getString("ad_mode_banner_interest");
                    AppConfig.interestAdmobBannerId = jsonobject.getString("interest_admob_baneer_id");
                    AppConfig.interestFacebookBannerId = jsonobject.getString("interest_facebook_banner_id");
                    AppConfig.genderBannerDisplay = jsonobject.getBoolean("gender_banner_display");
                    AppConfig.adModeBannerGender = jsonobject.getString("ad_mode_banner_gender");
                    AppConfig.genderAdmobBannerId = jsonobject.getString("gender_admob_baneer_id");
                    AppConfig.genderFacebookBannerId = jsonobject.getString("gender_facebook_banner_id");
                    AppConfig.agreeBannerDisplay = jsonobject.getBoolean("agree_banner_display");
                    AppConfig.adModeBannerAgree = jsonobject.getString("ad_mode_banner_agree");
                    AppConfig.agreeAdmobBannerId = jsonobject.getString("agree_admob_baneer_id");
                    AppConfig.agreeFacebookBannerId = jsonobject.getString("agree_facebook_banner_id");
                    AppConfig.whatsappBannerDisplay = jsonobject.getBoolean("whatsapp_banner_display");
                    AppConfig.adModeBannerWhatsapp = jsonobject.getString("ad_mode_banner_whatsapp");
                    AppConfig.whatsappAdmobBannerId = jsonobject.getString("whatsapp_admob_baneer_id");
                    AppConfig.whatsappFacebookBannerId = jsonobject.getString("whatsapp_facebook_banner_id");
                    // These four visibility keys repeat the reads made after timer_inter. They
                    // must still be present, and the entry counts as fully applied only once the
                    // log line below runs.
                    jsonobject.getBoolean("first_visible");
                    // second_visible is read a second time from the same object, so secondVisible
                    // receives the value it already got above.
                    AppConfig.secondVisible = jsonobject.getBoolean("second_visible");
                    jsonobject.getBoolean("exit_visible");
                    jsonobject.getBoolean("thanku_visible");
                    // Logged once for each matching entry after all of its keys have read
                    // successfully. With several matching entries, one "JJJ" line appears per
                    // entry.
                    Log.e("JJJ", String.valueOf(AppConfig.firstPage));
                }
            }

            // This is reached only when the whole response parsed without error. The completion
            // listener ignores the status.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                // The listener body is empty, so nothing in this class waits for initialisation to
                // finish before the code below runs.
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });


            // The constructor registers the new instance for lifecycle callbacks, so no reference
            // needs to be kept. Each call that gets this far registers another instance.
            new AppOpenManager(this);

            // The Audience Network SDK is started after AppOpenManager. A JSONException cannot
            // reach this call, but an exception thrown by the constructor above would skip it.
            AudienceNetworkAds.initialize(this);


        } catch (JSONException e) {
            // A parse failure is only printed to standard error. The caller gets no signal, no
            // retry is started here, and AppConfig keeps whatever was assigned before the failing
            // key.
            e.printStackTrace();
        }

    }
}
