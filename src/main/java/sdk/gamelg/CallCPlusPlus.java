/*
 * Declares the entry points into native code that the Java side calls to report events, such as a
 * finished reward video, a confirmed exit or a finished rating. It also keeps a static handler
 * slot that init fills. Each native method is bound at run time to an implementation in a loaded
 * native library, so calling one before that library is loaded throws UnsatisfiedLinkError.
 */
package sdk.gamelg;

import android.os.Handler;

public class CallCPlusPlus{	
	private static Handler mHandler=null; 
	/**
	 * Keeps the given handler in a static field for the life of the process; a later call replaces
	 * it.
	 */
	public static void init(Handler handler) {
		mHandler = handler;
	}
	
	public static native void setPackageName(String name);
	public static native void gotosuccess();
	public static native void gotofail();
	public static native void voideFinishCallBack(int ntype);
	public static native void watchVideoCallback(); 
	public static native void adddiamond();
	public static native void addexp();
	public static native void addgold(int []arr);
	public static native void addPrizeLottery();
	public static native void addRedPackage();
	public static native void showexit();
	public static native boolean isPureGame();
	public static native void closeexit();
	public static native void PayOkCallBack(int ntype);
	public static native void PayRedeemCodeOkCallBack(int ntype);
	public static native void PayFailedCallBack(int ntype);
	public static native void PayFailedMsg(String str);
	public static native void evaluateCallback();
	public static native void testInterface();
	public static native void exitApp();
	public static native void unlockallchapter();
	public static native void RedeemCodeFailedMsg(String str);
	public static native void openActivity();
	public static native void resetChristmas();
	public static native void resetThanksGiving();
	public static native void resetadTime();
}
