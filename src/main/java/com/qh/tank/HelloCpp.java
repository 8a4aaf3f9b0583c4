/*
 * Hosts the native Cocos2d-x game and bridges it to billing and statistics. Native code calls the
 * static methods: topay queues a message whose handler starts a BillingPlus payment or opens
 * CheckTool.more, and javafinish sends the payment result back to native code. The other static
 * methods pass an event id and the item number to BillingPlus statistics. They all rely on the
 * static activity set in onCreate.
 */
package com.qh.tank;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.baidu.mobstat.StatService;
import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.plus.BillingPlus;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity{

	public static HelloCpp activity;
	public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;
	static int sign_payid=0;
	
	static {
		// Runs at class initialization, so the library that provides payfinish is loaded before
		// any native call.
		System.loadLibrary("cocos2dcpp");
	}
		
	/**
	 * Created in a static initializer with Handler(Callback), so it is bound to the looper of the
	 * thread that initializes the class, and handleMessage runs there rather than on the thread
	 * calling topay.
	 */
	private static Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
	
			sign_payid=msg.what;
			// Message codes below 90 are purchases; 90 opens CheckTool.more, and any higher code
			// does nothing.
			if(sign_payid<90){
			// The pay code is 893 plus the id, so id 5 gives "898".
			BillingPlus.getInstance().doPay(HelloCpp.activity, String.valueOf(893 + sign_payid), new DoPayCallback() {
				@Override
				public void doPayResult(String payStatus, String price, String payCode) {			
					if (payStatus.equals("0")) {// 为0 表示计费成功，等于其它的为失败
						final int payid=sign_payid;					
						StatService.onEvent(HelloCpp.activity, "pay"+payid, "buy3kw", 1);
						HelloCpp.javafinish(payid);//根据不同的计费成功，通知C++解锁
						Toast.makeText(HelloCpp.activity, "支付成功", Toast.LENGTH_SHORT).show();
					} else {// 显示计费失败需要的代码
						// A failure adds 200 before javafinish adds 1989, so id 5 reaches native
						// code as 2194 instead of the success value 1994.
						HelloCpp.javafinish(sign_payid+200);
						Toast.makeText(HelloCpp.activity, "支付失败 ", Toast.LENGTH_SHORT).show();
					}
				}
			});
			}else{
				switch(sign_payid){
				case 90:
					Log.i("tag", "more");
					CheckTool.more(HelloCpp.activity);
				}
			}
			return true;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before any static bridge method runs, since they all pass this field to the
		// SDKs.
		activity = this;
		
		StatService.setAppChannel(this, "3kw:" + getPackageName(), true);
		StatService.setOn(this,1);
		StatService.setLogSenderDelayed(10);//延时发送日志10秒
		BillingPlus.getInstance().init(activity, true);
		Log.i("tag", "getPackageName"+getPackageName());
	}
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The config chooser below asks for RGB565 color with no alpha, a 16-bit depth buffer and
        // an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // HelloCpp需要一个不带透明缓冲区的
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	BillingPlus.getInstance().onResume(activity);
		StatService.onResume(activity);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BillingPlus.getInstance().onPause(activity);
		StatService.onPause(activity);
	}
	
	public static void topay(int payid) {
		sign_payid=payid;
		mHandler.sendEmptyMessage(payid);

	}

	public static native void payfinish(int payid);//C++函数，解锁功能

	/**
	 * Adds 1989 to every id before calling native code, for both success and failure results.
	 */
	public static void javafinish(int payid) {
		payfinish(1989 + payid);//C++函数
	}
	public static void shopitem(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1047", payid+"");

	}
	public static void gameshopitem(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1048", payid+"");
	}
	
	public static void xiaohaoitem(int payid) {//消耗
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1049", payid+""); 
	}
	
	public static void zhupaoup(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1050", payid+"");
	}
	
	public static void zhuangjiaup(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1051", payid+"");
	}
	
	public static void lvdaiup(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1052", payid+"");
	}
	
	public static void xinpian(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1053", payid+"");
	}
	
	public static void ingame(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1054", payid+"");
	}
	
	public static void fuhuo(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1055", payid+"");
	}
	
	public static void guankatongguolv(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1056", payid+"");
	}
	
	public static void guoguanxingshu(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1057", payid+"");
	}
	
	public static void xiaofeiguanka(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1058", payid+"");
	}
	
	public static void libaotongji(int payid) {
		BillingPlus.getInstance().staticsExtrasEvents(HelloCpp.activity, "1059", payid+"");
	}

	public void exitGame() {

		CheckTool.exit(this, new ExitCallBack() {
			@Override
			public void exit() {
				// Ends the billing session before closing the activity; cancel leaves the game
				// running.
				BillingPlus.getInstance().exit(activity);
				HelloCpp.this.finish();
			}

			@Override
			public void cancel() {
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key skips super.onKeyDown, so its default handling never runs, and exiting goes
		// through the CheckTool dialog instead.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exitGame();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
