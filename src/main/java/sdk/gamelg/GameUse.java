/*
 * Static bridge between the game and an ad, analytics and platform SDK. Game code calls these
 * methods, which turn integer codes into placement names, event names and string-keyed maps before
 * handing them on. onCreate must run first: it stores the activity that the ad display, ad-tip,
 * clipboard and notification calls use later, and it registers the ad callback that reports a
 * finished reward video back to native code through CallCPlusPlus. Several analytics methods index
 * a fixed label array with their argument, so an out-of-range code throws
 * ArrayIndexOutOfBoundsException instead of sending an event. Scheduled reminders are handed to
 * LocalNotificationManagerUtils.
 */
package sdk.gamelg;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresExitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GameUse {

    /**
     * Set by onCreate and read by the show, ad-tip, clipboard and notification methods; it stays
     * null until onCreate runs.
     */
    public static Activity activity;

    public static boolean nclickedvideo = false;
    
    /**
     * Asks the SDK whether a rewarded ad is ready for the gift placement, and any answer other
     * than AdType.NONE counts as available. PageType only appears in the log line, so every page
     * gets the same answer.
     */
    public static boolean hasVideo(final int PageType) {
        boolean isHave = false;
        AdType has = AresAdSdk.getInstance().hasAwardAd("gift");
        if(has != AdType.NONE){
            isHave = true;
            System.out.println("&&&&&&&&&hasVideo PageType" + PageType + " true");
        }
        else
        {
            isHave = false;
            System.out.println("&&&&&&&&&hasVideo PageType" + PageType + " false");
        }
        
        return isHave;
    }

    /**
     * This method and the next three return fixed answers without asking the SDK; hasInterstitial
     * and hasNative ignore their argument.
     */
    public static boolean hasBanner() {
        return true;
    }

    public static boolean hasOffer() {
        return false;
    }

    public static boolean hasInterstitial(int ntype) {
        return true;
    }

    public static boolean hasNative(int ntype) {
        return false;
    }

    /**
     * Always plays on the gift placement whatever PageType is. Completion reaches native code
     * through the callback registered in onCreate, not through this method.
     */
    public static void showVideo(int PageType) {
        System.out.println("&&&&&&&&&showVideo PageType = " + PageType);

        AresAdSdk.getInstance().showVideo( activity, "gift", true);
    }

    /**
     * Only ntype 2 shows anything; other values return silently. page 0 maps to pause, 1 to
     * failed, 2 to success and 3 to main, and any other page keeps the initial pause.
     */
    public static void showGameAd(int ntype, int page) {
         if(ntype == 2){
             String GamePAGE = "pause"; 
             switch(page)
             {
             case 0 :
             {
                 GamePAGE = "pause";  // 暂停
             }
             break;
             case 1 :
             {
                 GamePAGE = "failed"; // 失败
             }
             break;
             case 2 :
             {
                 GamePAGE = "success"; // 成功
             }
             break;
             case 3 :
             {
                 GamePAGE ="main"; //初始 
             }
             // Reached both by unknown pages and by fall-through from case 3, which has no break.
             // It changes nothing, so case 3 still ends with main.
             default:
                 break;
             }
             
             System.out.println("showGameAd ntype = " + ntype + " GamePAGE = " + GamePAGE);
             AresAdSdk.getInstance().showInterstitial(activity, GamePAGE);
        }
    }

    /**
     * ntype 0 selects the home placement, and every other value, including 1, selects main. The
     * banner is always anchored to the bottom edge.
     */
    public static void showBanner(int ntype) {
        
        System.out.println("&&&&&&&&&showBanner type" + ntype);
        String GamePAGE = "main"; 
        switch(ntype)
        {
        case 0 :
        {
            GamePAGE = "home";  // 首页
        }
        break;
        case 1 :
        {
            GamePAGE = "main"; // 开始
        }
        break;
        default:
            break;
        }
        
        AresAdSdk.getInstance().showBanner(activity, Gravity.BOTTOM, GamePAGE);
    }

    /**
     * Closes the banner by ad type rather than by placement, so no page code is needed.
     */
    public static void hideBanner() {
        System.out.println("&&&&&&&&&hideBanner");
        AresAdSdk.getInstance().closeAd(AdType.BANNER);
    }

    public static void showNative(float px,float py,float width,float height,final int PageType) {
      
    }

    public static void hideNative() {
        System.out.println("&&&&&&&&&hideNative");

    }

    public static void showOffer() {
        System.out.println("&&&&&&&&&showOffer");

    }

    public static void onPause() {
 

    }

    public static void onResume() {

    }

    public static void onStart() {

    }

    public static void onStop() {

    }

    /**
     * Returns the SDK's decision about showing an ad tip for the stored activity; the value is
     * logged and passed back unchanged.
     */
    public static boolean showAdTipEnable() {
        boolean ret = SdkTools.showAdTip(activity);
        System.out.println( "showAdTipEnable " +  ret );
        return ret;
    }

    /**
     * Must run before the ad methods. It stores the activity, initialises the ad SDK with a
     * listener whose callbacks do nothing, and then installs the callback listener that forwards
     * finished videos to native code.
     */
    public static void onCreate(Activity activity) {
        GameUse.activity = activity;
        
        AresAdSdk.getInstance().init(GameUse.activity, new IAdListener() {
            @Override
            public void onInitResult(int code, String msg) {
            }

            @Override
            public void onAward(String event) {
            }
        });

        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
                Log.d("GameUse", "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType
                        + ",eventType=" + eventType);
                // Only the PLAY_FINISH callback for a video reaches native code. Every other
                // combination is logged and dropped, including interstitial clicks, whose branch
                // is empty.
                if (adType == AdType.VIDEO) {
                    if (adCallbackType == AdCallbackType.PLAY_FINISH) {
                        CallCPlusPlus.watchVideoCallback();
                    }
                } else if (adType == AdType.INTERSTITIAL) {
                    if (adCallbackType == AdCallbackType.CLICK_AD) {
                    }
                }
            }
        });
    }

    public static void onDestroy() {
        
    }

    public static void onBackPressed() {
    }

    /**
     * Hands the exit flow to the SDK. Native showexit runs only when the SDK calls onGameExit, so
     * nothing closes the game directly here.
     */
    public static void exit() {
        System.out.println("&&&&&&&&&&&&&&&exit ");

        AresPlatform.getInstance().exitSDK(new AresExitListener() {
            @Override
            public void onGameExit() {
                CallCPlusPlus.showexit();
            }
        });
    }

    /**
     * Builds the level key from both ids; for example, shopid 2 and chapterid 5 give level_2_5.
     * finishLevel and failLevel build the key the same way, so a start and its finish or failure
     * share one key.
     */
    public static void startLevel(int shopid, int chapterid) {
        System.out.println("&&&&&&&&&startLevel shopid = " + shopid + " chapterid = " + chapterid);
        String nstr = "level_" + shopid + "_" +  chapterid;
        System.out.println("&&&&&&&&&startLevel nstr = " + nstr);

        AresAnalyticsAgent.startLevel(nstr);
    }

    public static void finishLevel(int shopid, int chapterid) {
        System.out.println("&&&&&&&&&finishLevel shopid = " + shopid + " chapterid = " + chapterid);
        String nstr = "level_" + shopid + "_" +  chapterid;
        System.out.println("&&&&&&&&&finishLevel nstr = " + nstr);
        AresAnalyticsAgent.finishLevel(nstr);
    }

    public static void failLevel(int shopid, int chapterid) {
        System.out.println("&&&&&&&&&failLevel shopid = " + shopid + " chapterid = " + chapterid);
        String nstr = "level_" + shopid + "_" +  chapterid;
        System.out.println("&&&&&&&&&failLevel nstr = " + nstr);

        AresAnalyticsAgent.failLevel(nstr);
    }

    /**
     * Sends one event, named victory when starlv is above zero and failure otherwise, with value
     * as the numeric event value. For shopid 2, chapterid 5, starlv 3 and coinnum 120, the map
     * holds shop 2,5,3,120 and level 2,5,3.
     */
    public static void onEventValue(int value, int shopid, int chapterid, int starlv,
            int coinnum) {
        System.out.println("&&&&&&&&&onEventValue duration = " + value + "shopid = " + shopid +
                "chapterid = " + chapterid +"starlv = " + starlv +"coinnum = " + coinnum);

        Map<String, String> map = new HashMap<String, String>();

        String nstr = shopid + "," + chapterid + ",";
        map.put("shop", nstr + starlv + "," + coinnum);
        map.put("level", nstr + starlv);
        
        if(starlv > 0)
        {
            AresAnalyticsAgent.onEventValue("victory", map, value);
        }
        else
        {
            AresAnalyticsAgent.onEventValue("failure", map, value);
        }
        
        
    }

    public static void setPlayerLevel(int value) {
        System.out.println("&&&&&&&&&setPlayerLevel value = " + value);
        AresAnalyticsAgent.onPlayerLevel(value);
    }

    public static void pay(float money, int payprop, int value) {
        System.out.println("&&&&&&&&&pay value = " + money + "addvalue = " + payprop + "type = " +  value);
    }

    public static void trackingPay(float money, int payprop, int value) {
        System.out.println("&&&&&&&&&trackingPay value = " + money + "addvalue = " + payprop + "type = " + value);
    }

    public static void bonus(int value , int id) {
        System.out.println("&&&&&&&&&bonus value = " + value + "id = " + id);
        AresAnalyticsAgent.bonus(value, id);
    }

    public static void followFacebook() {
        System.out.println("&&&&&&&&&followFacebook");
    }
    
    // android应用内评分
    public static void rateApp() {
        System.out.println("&&&&&&&&&rateApp");
        
        // Native evaluateCallback runs only when the SDK invokes onAward; the award string itself
        // is ignored.
        SdkTools.gotoMarket(new AresAwardCallback() {
            @Override
            public void onAward(String award) {
                CallCPlusPlus.evaluateCallback();
            }
        });
    }

    public static void CopyStrToClipboard(String text)
    {
        System.out.println("&&&&&&&&&CopyStrToClipboard text = " + text);

        // activity must already be set by onCreate. With a null activity, the runOnUiThread call
        // below throws and lands in the catch.
        Context context = activity;

        try {
            String label = "Copied Text";
            Log.d("GameUse", "copyToClipboard " + text);

            // The clipboard is written on the UI thread: runOnUiThread runs the runnable at once
            // when already on that thread and queues it otherwise.
            Runnable runnable = new Runnable() {
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(label, text);
                    clipboard.setPrimaryClip(clip);
                }
            };

            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            Log.d("cocos2dx", "copyToClipboard error");
            e.printStackTrace();
        }
    }

    /**
     * Schedules a notice sec seconds ahead and replaces any pending one with the same
     * notificationID. strMessage is passed as both the body and the ticker text.
     */
    public static void addLocalNotification(int notificationID, int sec, String strMessage, String strTitle)
    {
        System.out.println("&&&&&&&&&addLocalNotification notificationID = " + notificationID
                + "  sec = " + sec + "  strMessage = " + strMessage + "  strTitle = " + strTitle);
        LocalNotificationManagerUtils.updateLocalNotification(activity, notificationID, sec, strMessage, strTitle, strMessage);
    }
    /**
     * Drops a notice for this ID that has not fired yet; a notice already on screen is left alone
     * by this call.
     */
    public static void removeLocalNotification(int notificationID) {
        System.out.println("&&&&&&&&&removeLocalNotification notificationID = " + notificationID);

        LocalNotificationManagerUtils.cancelLocalNotification(notificationID);
    }

    /**
     * Returns 1 only when the default locale's language is zh and its country is TW. zh_CN, zh_HK
     * and every other language give 0.
     */
    static public int getChineseType() {
        System.out.println("&&&&&&&&&getChineseType");
        int ntype = 0;
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (language.equals("zh")) {
            if (country.equals("TW"))
            {
                ntype = 1;
            } else if (country.equals("CN")) {
                ntype = 0;
            } else {
                ntype = 0;
            }
        }

        return ntype; // 没有处理别的语言 ，默认都是英语 都为0
    }

    /**
     * Reports one analytics event per activity type, with value 0 and eventtype as the autoshow
     * string. Types 0 and 1 also look up a label by subactivitytype, valid from 0 to 2 and from 0
     * to 5 respectively. Types 2 and 3 ignore subactivitytype, and any other type sends nothing.
     * Example: type 0, sub 1 and event 1 send dailyactivity with activityname 799 and autoshow 1.
     */
    public static void ActivityEvent(int activitytype, int subactivitytype, int eventtype)
    {
        System.out.println("&&&&&&&&&ActivityEvent activitytype = " + activitytype +
                         "subactivitytype =" + subactivitytype + " eventtype = " + eventtype);

        if(activitytype == 0) // dailyactivity
        {
            String dailyactivityname[] = {"399","799","1599"};
            String eventName = "dailyactivity";

            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"activityname", "autoshow"};
            String[] values = {dailyactivityname[subactivitytype], eventtype + ""};

            // Keys and values are paired by position, so both arrays must have the same length;
            // the same pattern repeats in the methods below.
            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }

            AresAnalyticsAgent.onEventValue(eventName, map, 0);
        }
        else if(activitytype == 1) // failactivity
        {
            String failactivityname[] = {"1399","3499","4999","99","299","499"};
            String eventName = "failactivity";

            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"activityname", "autoshow"};
            String[] values = {failactivityname[subactivitytype], eventtype + ""};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }

            AresAnalyticsAgent.onEventValue(eventName, map, 0);
        }
        else if(activitytype == 2) // discountactivity
        {

                String eventName = "discountactivity";

                Map<String, String> map = new HashMap<String, String>();
                String[] keys = {"autoshow"};
                String[] values = {eventtype + ""};

                for (int i = 0; i < keys.length; ++i) {
                    map.put(keys[i], values[i]);
                }

                AresAnalyticsAgent.onEventValue(eventName, map, 0);
        }
        else if(activitytype == 3) // firstactivity
        {
            String eventName = "firstactivity";

            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"autoshow"};
            String[] values = {eventtype + ""};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }

            AresAnalyticsAgent.onEventValue(eventName, map, 0);
        }



    }

    /**
     * Only 0, sent as go, and 1, sent as rewards, produce an event; other codes are only logged.
     */
    public static void offeronEvent(int eventtype) {
        System.out.println("&&&&&&&&&offeronEvent type = " + eventtype);
        if(eventtype == 0){
            String eventName = "go";
            AresAnalyticsAgent.onEvent(eventName);
        }
        else if(eventtype == 1)
        {
            String eventName = "rewards";
            AresAnalyticsAgent.onEvent(eventName);
        }

    }

    /**
     * Returns -1 for every value; the argument is only logged.
     */
    public static int getServerConfig(int value) {
        System.out.println("&&&&&&&&&getServerConfig type = " + value);
        int result = -1;
        return result;
    }

    /**
     * Index 0, 1 and 2 map to the showMarket, littlegame and kefu switches, whose state comes from
     * the SDK. Negative or larger indexes return false without a lookup.
     */
    public static boolean getswichState(int index) {
        String[] switchNames = {"showMarket", "littlegame", "kefu"};
        System.out.println("getswichState index = " + index);
        if (index >= 0 && index < switchNames.length) {
            return SdkTools.swichState(switchNames[index]);
        }
        return false;
    }

    /**
     * Stores the flag under key cost through Cocos2dxHelper.setBoolForKey, overwriting any earlier
     * value.
     */
    public static void CostEnoughDollar(boolean enough) {
        System.out.println("&&&&&&&&&CoinToDiamondonEvent");
        Cocos2dxHelper.setBoolForKey("cost", enough);
    }

    public static void TestInt(int value) {
    }

    public static void TestString(String str) {
    }

    public static void AdjustRecordData(int moneyid) {
        System.out.println("&&&&&&&&&AdjustRecordData type = " + moneyid);

        

    }

    /**
     * Sends FinishDailyTask with the task id as a decimal string and event value 0; for example, 7
     * becomes taskid 7.
     */
    public static void FinishDailyTaskEvent(int TaskID)
    {
        System.out.println("&&&&&&&&&FinishDailyTaskEvent taskid = " + TaskID);

        String eventName = "FinishDailyTask";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"taskid"};
        String[] values = {TaskID + ""};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void FinishDailyTask_FBEvent()
    {
        System.out.println("&&&&&&&&&FinishDailyTask_FB");

        String eventName = "FinishDailyTask_FB";

        AresAnalyticsAgent.onEvent(eventName);
    }

    public static void CoinToDiamondonEvent()
    {
        System.out.println("&&&&&&&&&CoinToDiamondonEvent");

        String eventName = "conversion";

        AresAnalyticsAgent.onEvent(eventName);
    }

    public static void ReceiveDailyTaskExternPrizeEvent()
    {
        System.out.println("&&&&&&&&&ReceiveDailyTaskExternPrizeEvent");

        String eventName = "DailyTask_ExternPrize";

        AresAnalyticsAgent.onEvent(eventName);
    }

    /**
     * packagetype 0, 1 and 2 map to Normal, Big and Super; any other value throws
     * ArrayIndexOutOfBoundsException before an event is sent. OpenNewYearRedPackage below uses the
     * same table under another event name.
     */
    public static void ReceiveNewYearRedPackage(int packagetype)
    {
        System.out.println("&&&&&&&&&ReceiveNewYearRedPackage packagetype = " + packagetype);

        String[] packageName = {"Normal", "Big", "Super"};

        String eventName = "RedPackage_NewYear";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"PackageName"};
        String[] values = {packageName[packagetype]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void OpenNewYearRedPackage(int packagetype)
    {
        System.out.println("&&&&&&&&&OpenNewYearRedPackage packagetype = " + packagetype);

        String[] packageName = {"Normal", "Big", "Super"};

        String eventName = "OpenRedPackage_NewYear";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"PackageName"};
        String[] values = {packageName[packagetype]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * Reports a single reward entry. Gold wins when it is positive; otherwise diamond is used if
     * it is positive. For packagetype 1, gold 500 and diamond 20, the map holds Big_gold 500 and
     * the diamond amount is not sent. packagetype is indexed only inside these branches, so a bad
     * type throws only when one of the amounts is positive.
     */
    public static void StatisticsNewYearRedPackagePrize(int packagetype, int gold, int diamond)
    {
        System.out.println("&&&&&&&&&StatisticsNewYearRedPackagePrize packagetype = " + packagetype +
        "  gold = " + gold +
        "  diamond = " + diamond);

        String[] packageName = {"Normal", "Big", "Super"};

        String eventName = "Reward_RedPackage";

        Map<String, String> map = new HashMap<String, String>();
        String key = "";
        String value = "";
        if(gold > 0)
        {
            key = packageName[packagetype] + "_gold";
            value = gold + "";
        }
        else if(diamond > 0)
        {
            key = packageName[packagetype] + "_diamond";
            value = diamond + "";
        }
        map.put(key, value);

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * activityindex 0 to 3 selects one of four fixed labels; other indexes throw before anything
     * is sent.
     */
    public static void PurchaseNewYearActivityEvent(int activityindex)
    {
        System.out.println("&&&&&&&&&PurchaseNewYearActivityEvent activityindex = " + activityindex);

        String[] activityName = {"99", "299", "1599", "3999"};

        String eventName = "Purchase_NewYearActivity";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"activityname"};
        String[] values = {activityName[activityindex]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * entertype 0 reports AutoOpen and 1 reports ClickOpen; other values throw
     * ArrayIndexOutOfBoundsException. EnterDailyTaskEvent below uses the same mapping.
     */
    public static void EnterNewYearEvent(int entertype)
    {
        System.out.println("&&&&&&&&&EnterNewYearEvent type = " + entertype);

        String[] openType = {"AutoOpen", "ClickOpen"};

        String eventName = "Enter_NewYearActivity";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"opentype"};
        String[] values = {openType[entertype]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void EnterDailyTaskEvent(int entertype)
    {
        System.out.println("&&&&&&&&&EnterDailyTaskEvent type = " + entertype);

        String[] openType = {"AutoOpen", "ClickOpen"};

        String eventName = "Enter_DailyTask";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"opentype"};
        String[] values = {openType[entertype]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * This method and the next two each send a one-entry map holding the number as a string, under
     * CornCoupon, Duration or Diamond. The numeric event value stays 0, so the count travels only
     * in the map.
     */
    public static void ReceiveCornCouponEvent(int num)
    {
        System.out.println("&&&&&&&&&ReceiveCornCouponEvent num = " + num);

        String eventName = "Rec_CornCoupon";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"CornCoupon"};
        String[] values = {num + ""};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void CornDurationEvent(int duration)
    {
        System.out.println("&&&&&&&&&CornDurationEvent duration = " + duration);

        String eventName = "Corn_Duration";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"Duration"};
        String[] values = {duration + ""};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void CornRewardEvent(int num)
    {
        System.out.println("&&&&&&&&&CornRewardEvent num = " + num);

        String eventName = "Corn_Reward";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"Diamond"};
        String[] values = {num + ""};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * Codes 0 and 1 send Enter_ChristmasActivity and Enter_ChristmasGame as plain events without a
     * map; other codes send nothing.
     */
    public static void EnterChristmasEvent(int entertype)
    {
        System.out.println("&&&&&&&&&EnterChristmasEvent type = " + entertype);

        if(entertype == 0)
        {
            String eventName = "Enter_ChristmasActivity";
            AresAnalyticsAgent.onEvent(eventName);
        }
        else if(entertype == 1)
        {
            String eventName = "Enter_ChristmasGame";
            AresAnalyticsAgent.onEvent(eventName);
        }

    }

    /**
     * Callers pass positions into this table, so inserting or reordering entries changes which
     * label an existing index reports. Valid indexes run from 0 to 3.
     */
    public static void ChristmasActivityEvent(int activityindex)
    {
        System.out.println("&&&&&&&&&ChristmasActivityEvent activityindex = " + activityindex);

        String[] activityName = {"199", "699", "1399", "999"};

        String eventName = "Purchase_ChristmasActivity";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"activityname"};
        String[] values = {activityName[activityindex]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void ChristmasGameEvent(int num)
    {
        System.out.println("&&&&&&&&&ChristmasGameEvent num = " + num);

        String eventName = "Christmas_Diamond";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"Diamond"};
        String[] values = {num + ""};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    /**
     * Codes 0, 1 and 2 send Enter_ThsActivity, Enter_ThsGame and Enter_Corn; anything else sends
     * nothing.
     */
    public static void EnterThanksGivingEvent(int entertype)
    {
        System.out.println("&&&&&&&&&EnterThanksGivingEvent type = " + entertype);

        if(entertype == 0)
        {
            String eventName = "Enter_ThsActivity";
            AresAnalyticsAgent.onEvent(eventName);
        }
        else if(entertype == 1)
        {
            String eventName = "Enter_ThsGame";
            AresAnalyticsAgent.onEvent(eventName);
        }
        else if(entertype == 2)
        {
            String eventName = "Enter_Corn";
            AresAnalyticsAgent.onEvent(eventName);
        }

    }

    /**
     * Only indexes 0 to 2 are valid here, one fewer than in the Christmas table.
     */
    public static void ThsActivityEvent(int activityindex)
    {
        System.out.println("&&&&&&&&&ThsActivityEvent activityindex = " + activityindex);

        String[] activityName = {"299", "499", "999"};

        String eventName = "Purchase_ThsActivity";

        Map<String, String> map = new HashMap<String, String>();
        String[] keys = {"activityname"};
        String[] values = {activityName[activityindex]};

        for (int i = 0; i < keys.length; ++i) {
            map.put(keys[i], values[i]);
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

    public static void ThankingGivingGameFailEvent()
    {
        System.out.println("&&&&&&&&&ThankingGivingGameFailEvent");

        String eventName = "ThsGame_Fail";

        AresAnalyticsAgent.onEvent(eventName);
    }

    /**
     * planStr pads lotteryNum to two digits and subnum to three, so 3 and 7 give 03-007; wider
     * numbers are kept whole, so 123 and 7 give 123-007. Operations 0, 1 and 2 send entrance,
     * clickgold and clickchip with that plan through onEvent, which carries no numeric value.
     * Other operations send nothing.
     */
    public static void LotteryEvent(int operation, int lotteryNum, int subnum)
    {
        String planStr = String.format("%02d-%03d", lotteryNum, subnum);
        System.out.println("&&&&&&&&&LotteryEvent type = " + operation + " shopid = " + lotteryNum + " chapterindex" + subnum);

        if(operation == 0)
        {
            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"plan"};
            String[] values = {planStr};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }

            String eventName = "entrance";
            AresAnalyticsAgent.onEvent(eventName, map);
        }
        else if(operation == 1)
        {
            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"plan"};
            String[] values = {planStr};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }
            String eventName = "clickgold";
            AresAnalyticsAgent.onEvent(eventName, map);
        }
        else if(operation == 2)
        {
            String eventName = "clickchip";

            Map<String, String> map = new HashMap<String, String>();
            String[] keys = {"plan"};
            String[] values = {planStr};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }

            AresAnalyticsAgent.onEvent(eventName, map);
        }
    }

    /**
     * rewardType 0, 1 and 2 add chip, gold or gem with num as a string; for example, type 2 and
     * num 30 give gem 30. Any other type still sends award, with an empty map.
     */
    public static void LotteryRewardEvent(int rewardType, int num)
    {
        System.out.println("&&&&&&&&&LotteryRewardEvent type = " + rewardType + " num = " + num);
        String eventName = "award";

        Map<String, String> map = new HashMap<String, String>();


        if(rewardType == 0)
        {
            String[] keys = {"chip"};
            String[] values = {num + ""};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }
        }
        else if(rewardType == 1)
        {
            String[] keys = {"gold"};
            String[] values = {num + ""};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }
        }
        else if(rewardType == 2)
        {
            String[] keys = {"gem"};
            String[] values = {num + ""};

            for (int i = 0; i < keys.length; ++i) {
                map.put(keys[i], values[i]);
            }
        }

        AresAnalyticsAgent.onEventValue(eventName, map, 0);
    }

}
