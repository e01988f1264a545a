/*
 * Static entry points that forward calls to the Android side: app metadata and version, views,
 * WeChat pay, permissions, web games, full-screen video, sharing, third-party login and logging.
 * Most of them reach the activity returned by MyMainActivity.getCurrent() and so depend on it
 * being set. showWxPay, both permission requests and openGame are posted to the main looper and
 * return at once, while the others run on the caller's thread; results come back as return values
 * or, for login, through j2ugame.
 */
package com.valrerex.game.infa;

import android.os.Handler;
import android.os.Looper;

import com.valrerex.teacherapp.activity.MyMainActivity;

import util.AppInfo;
import app.log.Logger;
import app.log.LogUtil;

import share.ShareApi;

public class u2jgame {
	public static String getAppMetaData(String key)
	{
		return AppInfo.getMetaData(MyMainActivity.getCurrent(), key);
	}

	public static void getSTAudio(String text)
	{
		LogUtil.info("android", "u2jgame STMainActivity  getSTAudio"+text);
		MyMainActivity.getCurrent().startSpeechEngine(text);
	}

	public static String getVerName()
	{
		LogUtil.info("android", "u2jgame getVerName 11");
		String name = AppInfo.getVersionName(MyMainActivity.getCurrent());
		LogUtil.info("android", "u2jgame getVerName name:"+name);
		return name;
	}

	public static int getVersionCode()
	{
		LogUtil.info("android", "u2jgame getVersionCode 11");
		int code = AppInfo.getVersionCode(MyMainActivity.getCurrent());
		LogUtil.info("android", "u2jgame getVersionCode code:"+code);
		return code;
	}

	// openView
	public static void openView(String name, String uiparam)
	{
		LogUtil.debug("ui", "u2jgame--openView uiname:"+name+", param:"+uiparam);
		MyMainActivity.getCurrent().onGoAppView(name,uiparam);
	}

	// ------ U2JWXAPI Begin

	public static int wxCanPay()
	{
		LogUtil.info("android", "u2jgame wxCanPay 11");
		// Inverted flag: returns 0 when WeChat pay is available and 1 when it is not.
		if(!MyMainActivity.getCurrent().isWxPayAvailable())
		{ 	LogUtil.info("android", "u2jgame wxCanPay 11 return 1");
			return 1;
		}
		LogUtil.info("android", "u2jgame wxCanPay 11 return 0");
		return 0;
	}

	public static void showWxPay(final String appId,final String partnerId,final String prepayId,final String nonceStr,final String timeStamp,final String packageValue,final String sign)
	{
		LogUtil.info("android", "u2jgame showWxPay 11");
		// A new Handler on the main looper moves the activity call to the UI thread, so this
		// method returns before showWxPay runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				MyMainActivity.getCurrent().showWxPay(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);
			}
		});
	}


	// checkPermission true 说明还没获取
	public static int isCheckPermission(String permissionName)
	{
		LogUtil.info("android", "u2jgame isCheckPermission 11 permissionName:"+permissionName);

		// Returns 0 when the permission is already granted and 1 when it still has to be
		// requested.
		return MyMainActivity.getCurrent().hasPermission(permissionName)?0:1;
	}

	public static void requestPermission(final String permissionName)
	{
		LogUtil.info("android", "u2jgame requestPermission 11 permissionName:"+permissionName);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				MyMainActivity.getCurrent().requestPermission(permissionName);
			}
		});
	}

	public static void requestPermissions()
	{
		LogUtil.info("android", "u2jgame requestPermissions");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				MyMainActivity.getCurrent().initPermissions();
			}
		});
	}


	public static void openGame(final String gameurl, final String orientation)
	{
		LogUtil.info("android", "u2jgame openGame 11 gameurl:"+gameurl+"orientationorientation");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				MyMainActivity.getCurrent().onWebAction(gameurl,orientation);
			}
		});
	}

	public static void gotoPlayFullVideo(String name, String videoFileName, String url, int lastTime) {
		LogUtil.debug("video", "u2jgame--gotoPlayFullVideo title:"+videoFileName+", tag:"+name);
		LogUtil.debug("video", "u2jgame--gotoPlayFullVideo url:"+url+", pos:"+lastTime);
		// Called directly on the caller's thread, unlike openGame, which posts to the main looper.
		MyMainActivity.getCurrent().onWebActionWithCode(name, videoFileName, url, lastTime);
	}


	public static void gotoPlayFullVideoV(String name, String videoName, String json_data, int lastTime)
	{
		LogUtil.debug("video", "u2jgame--gotoPlayFullVideoV title:"+videoName+", tag:"+name);
		LogUtil.debug("video", "u2jgame--gotoPlayFullVideoV url:"+json_data+", pos:"+lastTime);
		MyMainActivity.getCurrent().onWebActionWithArgs(name, videoName, json_data,lastTime);
	}

	public static void gotoShare(String shareType, String title, String content, String imageUrl, String url)
	{
		ShareApi.share(MyMainActivity.getCurrent(),shareType,title,content,imageUrl,url);
	}

	public static void gotoThirdLogin(String plattype)
	{
		LogUtil.debug("QRCode", "u2jgame--gotoThirdLogin plattype:"+plattype);
		// Policy consent is submitted as granted before the login is started.
		ShareApi.submitPolicyGrantResult(true, null);
		// Every message this Logger receives through logMessage is forwarded as a login result
		// with type Wechat and result 0, whatever plattype was; setLevel and logWithTag drop their
		// input.
		ShareApi.login(MyMainActivity.getCurrent(), plattype, true, new Logger() {
			@Override
			public void setLevel(int level) {

			}

			@Override
			public void logWithTag(int tagType, String msg) {

			}

			@Override
			public void logMessage(String info) {

				j2ugame.gotoThirdLoginCallBack("Wechat","0",info);
			}
		});
		deleteTempPhotoDir();
	}

	public static void deleteTempPhotoDir()
	{

	}


	public static  void  logDebug(String tag, String message)
	{
		LogUtil.debug(tag,message);
	}

	public static void logError(String tag, String message)
	{
		LogUtil.error(tag,message);
	}
	/**
	 * logd, loge and logi share the fixed tag CocosLog, unlike logDebug and logError, which take
	 * the caller's tag.
	 */
	public static void logd(String log)
	{
		LogUtil.debug("CocosLog", log);
	}
	public static void loge(String log)
	{
		LogUtil.error("CocosLog", log);
	}
	public static void logi(String log)
	{
		LogUtil.info("CocosLog", log);
	}
}
