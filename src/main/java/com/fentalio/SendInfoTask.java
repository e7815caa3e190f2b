/*
 * Builds the 76-slot summary array from ReturnTracker's state (UUID, server date, login bitmap,
 * version codes, one-time device fields, country, channels, Google id, spare slots and game
 * counters), posts it with the package name to the summary gateway URL, and records the outcome.
 * Runs on its own thread, started by sendInfoAsync. When forceUpdate is true it also marks today
 * in the login bitmap and, on success, moves intervalSendDay to today, so isSendDue stays false
 * until the next day. A failed status starts another task after 5 seconds, within the retryCount
 * limit shared through ReturnTracker.
 */
package com.fentalio;

import android.os.Build;

import java.io.InputStream;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge.platform;
import com.common.util.Logger;

final class SendInfoTask implements Runnable 
{
	private boolean forceUpdate;

	SendInfoTask(boolean as) 
	{
		forceUpdate = as;
	}

	public void run() 
	{
		try
		{
			JSONArray dataArray = new JSONArray();
			
			//0 uuid
			String uuid = ReturnTracker.getUuid();
			dataArray.put(0, uuid);
			Logger.log("Return", "uuid:" + uuid);
			//1 date
			
			
			long date = ReturnTracker.getServerLoginDate();
			// Gives up without a retry when there is no server date; ServerDateTask starts a fresh
			// send once it stores one.
			if(date == 0)
			{
				Logger.log("return", "服务器时间不存在");
				return;
			}
			
			dataArray.put(1, date);
			Logger.log("Return", "date:" + date);	
			//2~11 returnArray[0..9] 
			if (forceUpdate) //普通流程
			{
				ReturnTracker.returnArray = ReturnTracker.updateIntervalLogin();
			}
			else //不更新数据
			{
				int temp = ReturnTracker.getIntervalDays();
				ReturnTracker.returnArray = ReturnTracker.loadUnitArray(temp);
			}
			for(int i=0;i<10;i++)
			{
				dataArray.put(2+i, ReturnTracker.returnArray[i]);
				Logger.log("Return", "mReturnArray["+i+"]:" + ReturnTracker.returnArray[i]);
			}
			//12 firstCode
			int firstVersionCode = ReturnTracker.getFirstVersionCode();
			dataArray.put(12, firstVersionCode);
			Logger.log("Return", "code:" + firstVersionCode);			
			//13 versionCode
			int versionCode = Logger.getVersionCode(ReturnTracker.context);		
			dataArray.put(13, versionCode);							
			Logger.log("Return", "curCode:" + versionCode);
			
			//14,15,16,17,18
			//如果是1说明已经发送成功,并且这个值永久保存
			String deviceName = "";
			String deciceScreen = "";
			String language = "";
			String country = "";
			String deviceVersion = "";
			if(ReturnTracker.deviceInfoSent == -1)
			{
				ReturnTracker.deviceInfoSent = Logger.getInt("return_isSendDeviceInfoFinished2");
			}
			// Device fields are filled only until a send succeeds; after that, slots 14 to 18
			// carry empty strings.
			if(ReturnTracker.deviceInfoSent == 0)
			{
				deviceName = Build.MODEL;
			    Logger.log("Return", "deviceName:" + deviceName);
			    deviceName = platform.getStringForAES(deviceName);
			    
			    deciceScreen = Logger.getScreenSize(ReturnTracker.context);
			    Logger.log("Return", "deciceScreen:" + deciceScreen);
			    deciceScreen = platform.getStringForAES(deciceScreen);
			    
			    language = Locale.getDefault().getLanguage();
			    Logger.log("Return", "language:" + language);
			    language = platform.getStringForAES(language);
			    
			    country = Locale.getDefault().getCountry();
				Logger.log("Return", "country:" + country);
				 country = platform.getStringForAES(country);
			    
				deviceVersion = Build.VERSION.RELEASE;
			    Logger.log("Return", "deviceVersion:" + deviceVersion);
			    deviceVersion = platform.getStringForAES(deviceVersion);
			}
		    dataArray.put(14, deviceName);
		    dataArray.put(15, deciceScreen);
		    dataArray.put(16, language);			
		    // May make network requests on this thread when no real country is stored. The locale
		    // country is used only when the processed lookup result is empty, and once device info
		    // has been sent, that fallback is itself empty.
		    String contryNew = ReturnTracker.getCountry2();
		    contryNew = platform.getStringForAES(contryNew);
		    if(contryNew.equals(""))
		    {
		    	 dataArray.put(17, country);
		    }
		    else
		    {
		    	 dataArray.put(17, contryNew);
		    }		   
		    dataArray.put(18, deviceVersion);
		    
		    //19 channelNum
			String channel = ReturnTracker.getChannel();
			dataArray.put(19, channel );
			
			Logger.log("Return", "channel:" + channel);
			
			String googleId = "";
			if(ReturnTracker.googleIdSendFinished == -1)
			{
				ReturnTracker.googleIdSendFinished = Logger.getInt("return_mIsSendGoogleIdFinished2");
			}
			// The Google id is included only until a send that carried a non-empty id succeeds.
			if(ReturnTracker.googleIdSendFinished == 0)
			{
				googleId = ReturnTracker.getGoogleId();
				if(!googleId.equals(""))
				{
					googleId = platform.getStringForAES(googleId);
					Logger.log("testGoogle", "googleId_encrypt:" + googleId);
				}
			}
			//20 googleId
			dataArray.put(20, googleId);			
		    
			String subChannel = ReturnTracker.getSubChannel();
			dataArray.put(21, subChannel );
			
			//22~25 stringSpareList[0..3] 
			String[] stringSpareList = ReturnTracker.getStringSpareList();
			for(int i=0;i<stringSpareList.length;i++)
			{
				dataArray.put(22+i, stringSpareList[i]);
			}
						
			//26~71 intSpareList[0..45]
			for(int i=0;i<ReturnTracker.intSpareList.length;i++)
			{
				ReturnTracker.intSpareList[i] = ReturnTracker.getIntSpare(i);
			}
			int[] intSpareList = ReturnTracker.intSpareList;
			for(int i=0;i<intSpareList.length;i++)
			{
				dataArray.put(26+i, intSpareList[i]);
			}
			
			//72~ 客户备用统计串
			//72 BulldogGameTotalTimeSec 总游戏时长
			dataArray.put(72, Logger.getInt("BulldogGameTotalTimeSec"));
			//73 CurMaxLevel 当前最大关卡
			dataArray.put(73, Logger.getInt("CurMaxLevel"));
			//74 TotalAdShowNum 广告总次数
			dataArray.put(74, Logger.getInt("TotalAdShowNum"));
			//75 LevelType 版本类型
			dataArray.put(75, ReturnTracker.getLevelType());			
						
			JSONObject post_data = new JSONObject();
			post_data.put("p", ReturnTracker.context.getPackageName());
			post_data.put("i", dataArray);

			String url = ReturnTracker.buildSendInfoUrl(304, post_data);
			Logger.log("tempReturn", "展示请求地址(304):" + url);
			InputStream is = ReturnTracker.openUrlStream(url);	
			JSONObject result = Logger.readJson(is);
			is.close();
			Logger.log("tempReturn", "Result:" + result.toString());
						
			// A send with an empty Google id does not mark it as sent, so it is offered again once
			// one is set.
			if (result.getInt("status") == 1) 
			{
				if(ReturnTracker.deviceInfoSent == 0)
				{
				    //发送成功后永久保存这个值
				    ReturnTracker.deviceInfoSent = 1;
					Logger.putInt("return_isSendDeviceInfoFinished2", 1);
				}
				if(ReturnTracker.googleIdSendFinished == 0 && !googleId.equals(""))
				{
					Logger.log("testGoogle", "setSendGoogleIdFinished");
					ReturnTracker.googleIdSendFinished = 1;
					Logger.putInt("return_mIsSendGoogleIdFinished2", 1);
				}	
				if (forceUpdate)
				{
					ReturnTracker.intervalSendDay = new Date().getTime() / 1000 / 60 / 60 / 24;
					Logger.putLong("ReturnIntervalSendDay2", ReturnTracker.intervalSendDay); 
				}
				return;
			} 
			else 
			{
				// Each failure waits 5 seconds on this thread and then starts a new task; counting
				// from 0, attempts 1 to 4 retry and the fifth failure ends the chain.
				ReturnTracker.retryCount++;
				if (ReturnTracker.retryCount < ReturnTracker.maxRetries) 
				{
					try 
					{
						Thread.sleep(5 * 1000);
					} 
					catch (Exception e) 
					{
					}
					ReturnTracker.sendInfoAsync(forceUpdate);
				}
				return;
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}

}
