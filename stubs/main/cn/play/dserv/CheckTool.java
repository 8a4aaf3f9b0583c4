package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the carrier SDK's dialogs: a plain "more games" dialog and a dialog asking
 * whether to quit.
 */
public class CheckTool {

	public static void more(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("确定", null).show();
	}

	public static void exit(Activity activity, ExitCallBack callBack) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏?")
				.setPositiveButton("确定", (dialog, which) -> callBack.exit())
				.setNegativeButton("取消", (dialog, which) -> callBack.cancel()).show();
	}
}
