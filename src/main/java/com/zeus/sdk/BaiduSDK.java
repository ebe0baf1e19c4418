/*
 * Bridges the AresSDK payment flow to the DKPlatform single-player SDK. initSDK loads a
 * product-to-billing map from the ares_pay.xml asset, reads the landscape and account flags,
 * registers resume and pause statistics hooks and starts DKPlatform init. The init callback
 * optionally starts account login, always starts game services, and then reports to AresSDK. pay
 * looks the product up in that map, stores the callback payload in mJson and opens the pay center,
 * and mPayCallback later turns the status code into an AresSDK result. Every outcome goes back
 * through AresSDK.onResult, and because the singleton holds shared state, initSDK must run before
 * pay.
 */
package com.zeus.sdk;

import android.util.Xml;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.DKCpWoStoreData;
import com.duoku.platform.single.item.GamePropsInfo;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BaiduSDK {
  private static final String TAG = BaiduSDK.class.getName();
  private static final int ARES_SDK_VERSION = 20205;
  private static BaiduSDK sInstance;
  private boolean mIsLandscape = false;// 是否是横屏游戏
  /**
   * Filled once by loadAresPayGoods during initSDK and only read afterwards. Keys are product ids
   * from the XML, and values are the billing index passed to GamePropsInfo as the props id.
   */
  private Map<String, String> mChargingPoint = new HashMap<String, String>();// 记录商品、计费点ID。
  private boolean mUseBaiduAccount;//是否使用百度账号体系，默认不使用。
  private IDKSDKCallBack mLoginCallback;
  /**
   * One callback is shared by every pay call. On success it reports code 10 with the payload that
   * the latest pay saved in mJson, so a second pay started before the first answers replaces what
   * the first reports.
   */
  private IDKSDKCallBack mPayCallback = new IDKSDKCallBack() {
    @Override
    public void onResponse(String paramString) {//单机充值
      LogUtils.d(TAG, "onResponse:" + paramString);
      try {
        JSONObject json       = JSON.parseObject(paramString);
        int        statusCode = json.getIntValue("function_status_code");
        LogUtils.d(TAG, "pay result:" + statusCode);

        // Only 3010 counts as success, and 3012 maps to its own code 33. Every other status,
        // listed or not, and any parse failure reports code 11.
        if (statusCode == 3010) {// 成功购买道具
          // 获取订单价格:
          String orderPrice = null;
          if (json.containsKey("bd_order_price")) {
            orderPrice = json.getString("bd_order_price");
          }
          LogUtils.d(TAG, "道具购买成功!\n金额:" + orderPrice + "元");

          AresSDK.getInstance().onResult(10, mJson == null ? "" : mJson);

        } else if (statusCode == 3015) {// 用户透传数据不合法
          AresSDK.getInstance().onResult(11, "用户透传数据不合法:" + statusCode);

        } else if (statusCode == 3011) {// 购买失败
          AresSDK.getInstance().onResult(11, "购买失败:" + statusCode);

        } else if (statusCode == 3013) {// 购买异常
          AresSDK.getInstance().onResult(11, "购买异常:" + statusCode);

        } else if (statusCode == 3012) {// 用户取消
          AresSDK.getInstance().onResult(33, "用户取消");

        } else {//其他为异常
          AresSDK.getInstance().onResult(11, "购买失败，异常代码：" + statusCode);
        }
      } catch (Exception e) {
        LogUtils.e(TAG, "Exception", e);
        AresSDK.getInstance().onResult(11, e.getMessage());
      }
    }
  };
  /**
   * Set in pay just before the pay center opens. It is null until the first pay, and in that case
   * a success reports an empty string.
   */
  private String mJson;

  private BaiduSDK() {
  }

  /**
   * Created on the first call and reused afterwards, so all callers share the charging map, the
   * flags and mJson.
   */
  public static BaiduSDK getInstance() {
    if (sInstance == null) {
      sInstance = new BaiduSDK();
    }

    return sInstance;
  }

  /**
   * 解析SDK配置参数
   */
  private void parseSDKParams(SDKParams sdkParams) {
    // A missing key leaves its flag false, so a config without is_landscape passes false to
    // DKPlatform init and one without UseBaiduAccount skips login.
    Boolean isLandscape = sdkParams.getBoolean("is_landscape");
    mIsLandscape = isLandscape == null ? false : isLandscape;

    Boolean b = sdkParams.getBoolean("UseBaiduAccount");
    mUseBaiduAccount = b != null ? b : false;
  }

  /**
   * Order matters here. parseSDKParams must finish before initSDK() because initBaidu passes
   * mIsLandscape to DKPlatform init and the init callback reads mUseBaiduAccount. If the asset is
   * missing, the map stays empty and every later pay fails with code 11.
   */
  public void initSDK(SDKParams sdkParams) {
    LogUtils.i(TAG, "init BaiduSingleSDK. version >> v2.1.0");
    // 校验SDK版本
    InnerTools.checkSdkVersion(ARES_SDK_VERSION);

    //从assets里加载需要购买的商品信息
    loadAresPayGoods();

    //解析配置信息
    parseSDKParams(sdkParams);

    initSDK();
  }

  private void initSDK() {
    // 随Activity的onResume/onPause恢复和暂停百度统计
    AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
      @Override
      public void onResume() {
        DKPlatform.getInstance().resumeBaiduMobileStatistic(AresSDK.getInstance().getContext());
      }

      @Override
      public void onPause() {
        DKPlatform.getInstance().pauseBaiduMobileStatistic(AresSDK.getInstance().getContext());
      }
    });

    initBaidu();
  }

  private void initBaidu() {
    IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
      @Override
      public void onResponse(String paramString) {
        LogUtils.d(TAG, "DKPlatform init:" + paramString);
        try {
          JSONObject jsonObject   = JSON.parseObject(paramString);
          int        functionCode = jsonObject.getIntValue("function_code");

          // Only function_code 5001 counts as success. Login starts only when UseBaiduAccount was
          // true, game services always start, and code 1 is reported after both calls are issued.
          // Any other code, including unparseable JSON, reports code 2.
          if (functionCode == 5001) {
            //初始化成功
            if (mUseBaiduAccount) {
              initLogin();
            }
            initBaiduGame();
            AresSDK.getInstance().onResult(1, "baidu sdk init success.");
          } else {
            //初始化失败
            LogUtils.e(TAG, "Init result:" + functionCode);
            AresSDK.getInstance().onResult(2, "baidu sdk init failed.");
          }
        } catch (Exception e) {
          LogUtils.e(TAG, "DKPlatform init Exception:" + e);
          AresSDK.getInstance().onResult(2, "baidu sdk init failed.");
        }
      }
    };

    DKCMMMData mmdata = null;// 移动基地desc 说明文件
    DKCMGBData gbdata = null;// 广信基地P2通道 说明文件
    DKCpWoStoreData wodata = null;// 联通沃商店说明文件
    DKPlatform.getInstance().init(AresSDK.getInstance().getContext(), mIsLandscape,
        DKPlatformSettings.SdkMode.SDK_PAY, mmdata, gbdata, wodata, initcompletelistener);
  }


  private void initLogin() {
    mLoginCallback = new IDKSDKCallBack() {
      @Override
      public void onResponse(String paramString) {
        try {
          JSONObject json       = JSON.parseObject(paramString);
          int        resultCode = json.getIntValue("function_code");
          json.getString("bd_uid");

          // Codes 7000 and 7007 both report code 4. Code 7001 and every other code report 5 with
          // the code appended; for example, 7003 gives "baidu sdk login failed.resultCode:7003".
          if (resultCode == 7000) {//登录成功
            AresSDK.getInstance().onResult(4, "Login success");
          } else if (resultCode == 7001) {//取消登录
            AresSDK.getInstance().onResult(5, "baidu sdk login canceled." + "resultCode:" + resultCode);
          } else if (resultCode == 7007) {//自动登录成功
            AresSDK.getInstance().onResult(4, "Login success");
          } else {
            AresSDK.getInstance().onResult(5, "baidu sdk login failed." + "resultCode:" + resultCode);
          }
        } catch (Exception e) {
          LogUtils.e(TAG, "Exception", e);
          AresSDK.getInstance().onResult(5, "baidu sdk login failed.");
        }
      }
    };

    DKPlatform.getInstance().invokeBDInit(AresSDK.getInstance().getContext(), mLoginCallback);
  }

  private void initBaiduGame() {
    DKPlatform.getInstance().bdgameInit(AresSDK.getInstance().getContext(), new IDKSDKCallBack() {
      @Override
      public void onResponse(String paramString) {
        LogUtils.d(TAG, "bggameInit success:" + paramString);
      }
    });
  }

  public void exitSDK() {
    // Runs only when DKPlatform answers the exit request. The toast is queued, the activity is
    // finished, AresSDK is told to destroy, and then System.exit(0) ends the process, so nothing
    // placed after these calls would run.
    DKPlatform.getInstance().bdgameExit(AresSDK.getInstance().getContext(), new IDKSDKCallBack() {
      @Override
      public void onResponse(String paramString) {
        //退出游戏，关闭游戏界面
        Toast.makeText(AresSDK.getInstance().getContext(), "退出游戏", Toast.LENGTH_LONG).show();
        AresSDK.getInstance().getContext().finish();
        AresSDK.getInstance().onDestroy();
        System.exit(0);
      }
    });
  }

  public void pay(PayParams payParams) {
    // Any product id absent from ares_pay.xml ends here with code 11 and no pay center shown. That
    // includes every id when the asset failed to load.
    if (mChargingPoint == null || !mChargingPoint.containsKey(payParams.getProductId())) {
      AresSDK.getInstance().onResult(11, "计费点未配置");
      return;
    }

    String propsId  = mChargingPoint.get(payParams.getProductId());
    String userData = payParams.getExtension();
    // A null extension is sent as an empty string, so GamePropsInfo never receives null user data.
    if (userData == null) {
      userData = "";
    }

    GamePropsInfo gamePropsInfo = new GamePropsInfo(propsId, String.valueOf(payParams.getPrice()),
        payParams.getProductName(), userData);
    gamePropsInfo.setThirdPay("qpfangshua");

    // Saved before the pay center opens because mPayCallback reads it when reporting success.
    mJson = InnerTools.getCallbackParams(payParams);

    // 支付结果在 mPayCallback 中回调
    String dkOpenId = null;
    String dkAccessToken = null;
    String dkUserName = null;
    String dkSession = null;
    String dkTipMsg = null;
    DKPlatform.getInstance().invokePayCenterActivity(AresSDK.getInstance().getContext(), gamePropsInfo, dkOpenId,
        dkAccessToken, dkUserName, dkSession, dkTipMsg, mPayCallback);
  }

  /**
   * 加载可供购买的商品
   */
  private void loadAresPayGoods() {
    // 获取assets目录下ares_pay.xml中的配置
    String payXml = InnerTools.getAssetConfigs(AresSDK.getInstance().getContext(), "ares_pay.xml");
    if (payXml == null) {
      LogUtils.e(TAG, "fail to load ares_pay.xml");
      return;
    }

    // 进行解析
    XmlPullParser parser = Xml.newPullParser();
    try {
      parser.setInput(new StringReader(payXml));
      int eventType = parser.getEventType();
      // Walks the events one by one. Only good start tags are used, and all other events fall
      // through to the default case.
      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
          case XmlPullParser.START_TAG: {
            String tag = parser.getName();

            if ("good".equals(tag)) {
              // Attributes are read by position, not by name, so each good element must list the
              // product id first and the billing index second. For example, a good whose first
              // attribute is p1 and second is 5 maps p1 to 5.
              String productId = parser.getAttributeValue(0);
              String billingIndex = parser.getAttributeValue(1);

              // On a duplicate id, the first billing index is kept and later ones are only logged.
              if (!mChargingPoint.containsKey(productId)) {
                mChargingPoint.put(productId, billingIndex);
              } else {
                LogUtils.e(TAG, "Curr Good: " + productId + " has duplicated.");
              }

              LogUtils.d(TAG, "Curr Good: " + productId + "; billingIndex:" + billingIndex);
            }
            break;
          }
          default:
            break;
        }
        eventType = parser.next();
      }
    } catch (XmlPullParserException e) {
      LogUtils.e(TAG, "Exception", e);
    } catch (IOException e) {
      LogUtils.e(TAG, "Exception", e);
    }
  }
}
