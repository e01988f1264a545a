/*
 * Delivers results from native Android code to the game's JavaScript: each method formats one
 * JavaScript call as a string and evaluates it through Cocos2dxJavascriptJavaBridge. The
 * evaluation is handed to Cocos2dxHelper.runOnGLThread so that it runs on the GL thread, whatever
 * thread the caller is on. String arguments pass through escapeJsString and are placed inside
 * single quotes, so each reaches the script as a JavaScript string.
 */
package com.valrerex.game.infa;

import app.log.LogUtil;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class j2ugame {

	/**
	 * null becomes ''. Backslashes must be doubled before quotes and line breaks are escaped;
	 * otherwise the backslash added for them would be doubled too. Example: a'b\c becomes a\'b\\c.
	 */
	private static String escapeJsString(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	public static void gotoPlaySTAudoCallBack(final String finalRes) {
		LogUtil.debug("play", "j2ugame gotoPlaySTAudoCallBack ds finalRes:"+finalRes + " ");
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// A null finalRes becomes an empty argument, giving onPlaySTAudioCallBack('').
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onPlaySTAudioCallBack('%s');", escapeJsString(finalRes));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});

	}

	public static void gotoSTAudoCallBack(final String success, final String finalRes) {
		// Both values are escaped here, before the Runnable is queued, rather than inside run; the
		// resulting call string is the same either way.
		String cSuccess = escapeJsString(success);
		String cFinalRes = escapeJsString(finalRes);
		LogUtil.debug("upload", "j2ugame 666 gotoSTAudoCallBack ds success:"+success+", finalRes:"+finalRes + " + ");
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("STAudio", "acme:  onSTRecordAudioCallBack evalString ");
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onSTRecordAudioCallBack('%s','%s');", cSuccess, cFinalRes);
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}



	public static void gotoUpLoadCallBack(final String result, final String ossFileKey, final String tag) {
		LogUtil.debug("upload", "j2ugame gotoUpLoadCallBack ds tag:"+tag+", code:"+result+", respone:"+ossFileKey);
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("upload", "acme:  gotoUpLoadCallBack evalString ");
				// ossFileKey is passed second; the tag parameter appears only in the log line and
				// never reaches the script.
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onUpLoadCallBack('%s','%s');",escapeJsString(result), escapeJsString(ossFileKey));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

	public static void gotoThirdLoginCallBack(final String type, final String result, final String message) {
		LogUtil.debug("login", "j2ugame gotoThirdLoginCallBack ds plat:"+type+", success:"+result+", resJson:"+message);
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("login", "acme:  gotoThirdLoginCallBack evalString ");
				// Login and WeChat pay results go to a component named 'game', while most other
				// callbacks target 'GameMgr'.
				String cppcmd = String.format("cc.find('Game').getComponent('game').onThirdLoginCallBack('%s','%s','%s');",escapeJsString(type),escapeJsString(result),escapeJsString(message));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

	public static  void notifyEvent(final String event,final String message)
	{
		LogUtil.debug("event", "j2ugame notifyEvent eventName:"+event+", param:"+message);
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("event", "ocCallBackCore evalString");
				// Calls the global function ocCallBackCore rather than a component method, with
				// the event name and the message as two strings.
				String cppcmd = String.format("ocCallBackCore('%s','%s');",escapeJsString(event),escapeJsString(message));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}
	public static void onWxPayFinish(final String result,final String message)
	{
		LogUtil.debug("date", "j2ugame onWxPayFinish ds prepayid:"+result+", errcode:"+message);
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("date", "acme:  onWxPayFinish evalString ");
				// result and message arrive in the script in that order; the log line labels them
				// prepayid and errcode.
				String cppcmd = String.format("cc.find('Game').getComponent('game').onWxPayFinish('%s','%s');",escapeJsString(result),escapeJsString(message));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

	public static void exitFullScreenVideo(final String tag, final int lastTime)
	{
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("QRCode", "acme:  exitFullScreenVideo evalString");
				// The int lastTime is formatted with %s, so the script receives it as quoted text;
				// for example 1500 becomes '1500'.
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onExitFullScreenVideo('%s','%s');",escapeJsString(tag),lastTime);
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

	public static void onGameWebViewBack(final String url){
		LogUtil.debug("date", "j2ugame onGameWebViewBack url:"+url);
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("date", "acme:j2ugame  onGameWebViewBack evalString ");
				// The url is escaped, so a quote inside it, as in ?a='x', reaches the script as \'
				// and does not end the argument early.
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onGameWebViewBack('%s');", escapeJsString(url));
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

	public static  void onBackKeyCallBack()
	{
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.debug("Photo", "acme:  gotoAlbumCallBack evalString");
				// The format string has no specifiers and no arguments, so String.format returns
				// it unchanged.
				String cppcmd = String.format("cc.find('Game').getComponent('GameMgr').onAndroidSysKeyBack();");
				Cocos2dxJavascriptJavaBridge.evalString(cppcmd);
			}
		});
	}

}
