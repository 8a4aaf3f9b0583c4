package cn.play.dserv;

/**
 * Stand-in for the carrier SDK's answer to its exit dialog.
 */
public interface ExitCallBack {
	void exit();

	void cancel();
}
