/*
 * Keeps retention and daily-usage counters in static fields mirrored into Logger's key store, and
 * reports them to a stats gateway over HTTP. attachActivity or attachContext sets context first;
 * onEnterGame and onExitGame bracket each session to count logins, play seconds and exit time. All
 * sends run on worker threads: ServerDateTask fetches the server date when none is stored and then
 * starts SendInfoTask, which posts the summary, while SendEverydayTask posts the previous day's
 * figures. Most getters load a field lazily, treating a sentinel (0, -1, "" or "null") as not yet
 * loaded, and the level, channel, sub-channel, Google id and int spare setters reset
 * intervalSendDay when the value changes so the next due check sends again.
 */
package com.fentalio;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bridge.PlatformHelper;
import com.common.util.Logger;

public final class ReturnTracker
{
    public static boolean initialize = false;   
    public static Context context = null;   

    /**
     * Pairs of {lookup URL, JSON field holding the country code}; fetchCountryFromApis tries them
     * in random order, and a pair with an empty URL is skipped.
     */
    private static String[][] countryApis = {
        {"http://ip-api.com/json", "countryCode"},
        {"http://ipinfo.io/json", "country"}
    };

    /**
     * Sentinel country for a failed lookup; getCountry2 repeats the network lookup on each call
     * for as long as this value is stored.
     */
    private static String defaultCountry = "unknown";

	/**
	 * Reset to 0 before each fresh send chain; SendInfoTask increments it on a failed status and
	 * resends only while it stays below maxRetries, so a chain makes at most 5 attempts.
	 */
	static int retryCount = 0;	
	static int maxRetries = 5;	
	private static int levelType = -1;	
	/**
	 * The text "null" marks a slot not yet read from storage.
	 */
	private static String[] stringSpareList = new String[] { "null", "null", "null", "null" };
	/**
	 * 46 slots, with -1 meaning not yet loaded; SendInfoTask sends them at array positions 26 to
	 * 71.
	 */
	static int[] intSpareList = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1 };
	private static String randomUuid = "";	
	private static long serverLoginDate = 0;
	/**
	 * Day number (whole days since the epoch) of the first attachActivity, the base for
	 * getIntervalDays.
	 */
	private static long clientLoginDay = 0;
	/**
	 * Highest interval day already set in returnArray; -1 means not yet loaded.
	 */
	private static int intervalLoginDay = -1;
	/**
	 * A 320-day login bitmap held in 10 words of 32 bits: interval day d sets bit (d-1)%32 of word
	 * (d-1)/32.
	 */
	public static int[]	returnArray = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private static int firstVersionCode = 0;
	private static String channel = "";	//有变化就更新
	private static String subChannel = "";
	/**
	 * -1 means not loaded, 0 means the Google id is still to be sent, 1 means a send that included
	 * it succeeded.
	 */
	static int googleIdSendFinished = -1;
	private static String googleId = "";
	/**
	 * -1 means not loaded, 0 means device fields are still to be sent, 1 means they were sent.
	 */
	static int deviceInfoSent = -1;
	/**
	 * Holds the day number of the last successful forced send; 0 makes the next isSendDue return
	 * true, and -1 means not yet loaded.
	 */
	static long intervalSendDay = -1;	//默认每天最多联网一次
	private static long enterGameSec = 0;	//用来计算每日使用时间
	private static long exitGameSec = 0;
	private static long lastLoginDay = 0;	//记录最近一次登录的day
	private static int statType = 1;
	private static PlatformHelper networkReceiver = null;	//registered once, on the application

	/**
	 * Must run before any send, since SendInfoTask reads context. First version code, first day
	 * and UUID are written only when nothing is stored, so later calls keep the first values.
	 */
	public static void attachActivity(Activity activity) 
	{
		initialize = true;
		context = activity;		
		Logger.context = activity;
		
		if(getFirstVersionCode() == 0)
		{
			firstVersionCode = Logger.getVersionCode(context);
			Logger.putInt("ReturnFirstVersionCode", firstVersionCode);   
		}
		
		if(getClientLoginDay() == 0)
		{
			// Milliseconds divided down to whole UTC days since the epoch, for example 172,800,000
			// ms gives day 2.
			clientLoginDay = new Date().getTime() / 1000 / 60 / 60 / 24;
			Logger.putLong("ReturnClientLoginDay2", clientLoginDay );   
		}
			
				
		if(getUuid().equals(""))
		{
			randomUuid = Logger.newUuid();
			Logger.putString("RandomUUID", randomUuid);   	
		}
		   
		// The country is looked up in the background so that SendInfoTask can usually find it
		// already stored.
		new Thread(new CountryFetchTask()).start();
		
		//监听网络变化
		IntentFilter myIntentFilter = new IntentFilter();
	    myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    // The null check keeps repeated activity attaches from registering a second receiver on
	    // the application context.
	    if(networkReceiver == null)
	    {
	    	networkReceiver = new PlatformHelper();
	    	context.getApplicationContext().registerReceiver(networkReceiver,myIntentFilter);
	    }
		
	}
	
	/**
	 * Sends only when isSendDue agrees, with the retry count reset so the new chain gets its full
	 * number of attempts.
	 */
	public static void sendIfDue()
	{
		if(isSendDue())
		{
			retryCount = 0;
			sendInfoAsync(true);
		}
	}
	

	/**
	 * Context is filled only when none is set, so an activity attached earlier keeps its place.
	 * The send passes false, so it neither marks today in the bitmap nor advances intervalSendDay.
	 */
	public static void attachContext(Context cxt) 
	{
		if (context == null) 
		{
			context = cxt;
			Logger.context = cxt;
		}

		if(isSendDue())
		{
			retryCount = 0;
			sendInfoAsync(false);
		} 
	}

	public static void onEnterGame()
	{  
		if(isSendDue())
		{  
			// SendInfoTask returns without sending while the server date is 0, so the date is
			// fetched first and ServerDateTask then starts the send itself.
			if (getServerLoginDate() == 0) 
				new Thread(new ServerDateTask()).start();
			else
			{   
				retryCount = 0;
				sendInfoAsync(true);	
			}	
		} 
		
		//记录进入游戏时间
		Logger.log("return_everyday", "enterGame");
		
		enterGameSec = Logger.currentSeconds();
		Logger.putLong("ReturnEnterGameSec", enterGameSec);   
				
		//跨天时发送每日数据
		long curDay = enterGameSec / 60 / 60 / 24;
		long lastDay = getLastLoginDay();
		// On the very first entry, lastDay is set to today so that no daily stats are sent for a
		// day with no data.
		if(lastDay == 0)
		{
			setLastLoginDay(curDay);
			lastDay = curDay;
		}		
		Logger.log("return_everyday", "curDay:" + curDay);
		Logger.log("return_everyday", "lastDay:" + lastDay);
		
		// lastLoginDay advances only after SendEverydayTask gets status 1, so after a failed post
		// each later entry tries the previous day again.
		if(curDay != lastDay)
		{
			Logger.log("return_everyday", "发送数据");
			sendEverydayStats();
		}
		
		//增加启动游戏数
		long enterSec = getEnterGameSec();
		
		// Falls back to the stored exit time after a restart; if there is none, exitSec stays 0
		// and the interval is huge, so the first launch counts as a login.
		if(exitGameSec == 0)
		{
			exitGameSec = Logger.getLong("ReturnExitGameSec");
		}
		long exitSec = exitGameSec;
		Logger.log("return_everyday", "enterSec:" + enterSec);
		Logger.log("return_everyday", "exitSec:" + exitSec);
		long intervalTime = enterSec - exitSec;	
		Logger.log("return_everyday", "间隔时间:" + intervalTime);
		// Re-entries within two minutes of the last exit are not counted: an exit at 1000 s and an
		// entry at 1100 s give 100, and no login is added.
		if(intervalTime >= 120)
		{
			Logger.log("return_everyday", "添加登入数");
			int loginNum = getLoginNumForDay(curDay);
			loginNum += 1;
			Logger.log("return_everyday", "curDay:" + curDay + ",loginNum:" + loginNum);
			Logger.putInt("ReturnLoginDay_" + curDay, loginNum); //去掉单位，只需要天
		}
	}

	/**
	 * The exit time is saved before the session length is computed, so the next onEnterGame always
	 * sees it.
	 */
	public static void onExitGame()
	{
		Logger.log("return_everyday", "exitGame");
		//加入使用时间
		long curSec = Logger.currentSeconds();
		long enterSec = getEnterGameSec();
		
		//保存当前退出时间
		exitGameSec = curSec;
	    Logger.putLong("ReturnExitGameSec", exitGameSec);
	    
		Logger.log("return_everyday", "curSec:" + curSec);
		Logger.log("return_everyday", "enterSec:" + enterSec);
		int sec = (int)(curSec - enterSec);
		Logger.log("return_everyday", "sec:" + sec);
		// Only sessions from 1 second to under a day are credited, and all of the time goes to the
		// day of exit, even if the session crossed midnight. For example, an entry at 1000 s and
		// an exit at 1600 s add 600 to ReturnUseTime_<day>.
		if(sec > 0 && sec < 1 * 24 * 60 * 60)
		{
			Logger.log("return_everyday", "添加使用时间");
			long curDay = curSec / 60 / 60 / 24;
			int useSce = getUseTimeForDay(curDay);
			useSce += sec;
			Logger.log("return_everyday", "curDay:" + curDay + ",useSce:" + useSce);
			Logger.putInt("ReturnUseTime_" + curDay, useSce);  //去掉单位，只需要天
		}
		
		//发送退出日志
		int intervalDays = getIntervalDays();
		// An interval of 0 (the first day, or no stored first day) sends even when today's send
		// has already happened.
		if(intervalDays == 0 || isSendDue())
		{
			retryCount = 0;
			sendInfoAsync(true);
		}
	}

	/**
	 * Tries every lookup once, in a freshly shuffled order on each call, and stops at the first
	 * answer other than "unknown"; if all of them fail, the result is "unknown".
	 */
	private static String fetchCountryFromApis() 
	{
		String country = defaultCountry;
		try 
		{
			List<Integer> indexOrder = new ArrayList<Integer>();
			for (int i = 0; i < countryApis.length; i++) 
			{
				indexOrder.add(i);
			}
			Collections.shuffle(indexOrder);

			for (int i = 0; i < countryApis.length; i++) 
			{
				int apiIdx = indexOrder.get(i);
				String[] api = countryApis[apiIdx];
				if (!api[0].equals("")) 
				{
					country = queryCountryField(api[0], api[1]);
				}
				if (!country.equals(defaultCountry)) 
				{
					break;
				}
			}
		} 
		catch (Exception e) 
		{
		}
		return country;
	}

	/**
	 * Any exception while opening, reading or parsing, or a missing field, leaves the result at
	 * "unknown".
	 */
	private static String queryCountryField(String url, String field) 
	{
		String country = defaultCountry;
		try 
		{
			InputStream is = openUrlStream(url);
			String ret = Logger.readString(is);
			is.close();
			Logger.log("Del:", "Ret:" + ret);
			JSONObject json = new JSONObject(ret);
			country = json.get(field).toString();
		} 
		catch (Exception e) 
		{
		}
		return country;
	}

	/**
	 * Uses the stored country when there is a real one; otherwise it queries the lookups and
	 * stores whatever comes back, "unknown" included, so the next call tries again.
	 */
	public static String getCountry2() 
	{
		String country = Logger.getString("returnCountry");
		if (country.equals("") || country.equals(defaultCountry))
		{
			country = fetchCountryFromApis();
			Logger.putString("returnCountry", country);
		}
		return country;
	}

	/**
	 * Makes no network call: it falls back to the device locale's country when no real lookup
	 * result is stored.
	 */
	public static String getCountryOrDefault() 
	{
		String country = Logger.getString("returnCountry");		
		if (country.equals("") || country.equals(defaultCountry)) 
		{
			country = Locale.getDefault().getCountry();
		}		
		return country;
	}

	static void sendInfoAsync(boolean updateInterval) 
	{
		try {
			new Thread(new SendInfoTask(updateInterval)).start();
		} catch (Exception e) {

		}
	}

	public static int getLevelType() 
	{
		if (levelType == -1) 
		{
			levelType = Logger.getInt("return_levelType");
		}
		return levelType;
	}

	public static void setLevelType(int level) 
	{		
		int oldLevelType = getLevelType();
		if ( oldLevelType != level) 
		{
			Logger.log("tempReturn", "setLevelType_mLevelType:" + oldLevelType + "," + level);
			levelType = level;
			Logger.putInt("return_levelType", levelType);
			resetIntervalSendDay();
		}
	}

	/**
	 * Loads each slot still marked "null" and returns the shared array itself, so a caller that
	 * writes to it changes the cached values.
	 */
	public static String[] getStringSpareList() 
	{
		for(int i = 0; i < stringSpareList.length; i++)
		{
			if(stringSpareList[i].equals("null"))
			{
				stringSpareList[i] = Logger.getString("Return_StringSpareList_" + i);
			}
			stringSpareList[i] = stringSpareList[i];
		}
		return stringSpareList;
	}

	/**
	 * The index must be within 0 to 45. A stored 0 or missing value is cached as read, but -1 is
	 * read again from storage on each call.
	 */
	static int getIntSpare(int index)
	{
		if(intSpareList[index] == -1)
		{
			intSpareList[index] = Logger.getInt("Return_IntSpareList_" + index);
		}		
		return intSpareList[index];
	}
	
	public static void setIntSpare(int index, int value)
	{
		// The old value is loaded first, so that storage is written and intervalSendDay reset only
		// on a real change.
		if(index >= 0 && index < intSpareList.length)
		{
			//保留旧值
			intSpareList[index] = getIntSpare(index);
			if(intSpareList[index] != value)
			{  
				Logger.log("return", "IntSpareIndex_" + index + "_update:" + intSpareList[index] + "=>" + value);								
				intSpareList[index] = value;
				Logger.putInt("Return_IntSpareList_" + index, value);
				resetIntervalSendDay();				
			}
		}
		else
		{
			Logger.log("Return", "整形备用列表支持索引:(0-" + (intSpareList.length-1) + ")");
		}
	}
	
	public static String getUuid() 
	{
		if (randomUuid.equals("")) 
		{
			randomUuid = Logger.getString("RandomUUID");
		}
		return randomUuid;
	}

	/**
	 * The date the server returned on the first successful fetch; sendEverydayStats steps it by
	 * 86400 per day, so it is counted in seconds.
	 */
	public static long getServerLoginDate() 
	{
		if (serverLoginDate == 0)
		{
			serverLoginDate = Logger.getLong("ReturnServerLoginDate2");
		}
		return serverLoginDate;
	}

	public static void setServerLoginDate(long date) 
	{
		serverLoginDate = date;
		Logger.putLong("ReturnServerLoginDate2", serverLoginDate);
	}

	private static long getClientLoginDay() 
	{
		if (clientLoginDay == 0) 
		{
			clientLoginDay = Logger.getLong("ReturnClientLoginDay2");
		}
		return clientLoginDay;
	}

	/**
	 * Whole days since the first attach: a first day of 19000 and today 19003 give 3. A clock set
	 * back, or no stored first day, gives 0.
	 */
	public static int getIntervalDays() 
	{
		long day = new Date().getTime() / 1000 / 60 / 60 / 24;
		long oldday = getClientLoginDay();
		int intervalDay = (int)(day - oldday);
		if(intervalDay <= 0 || oldday == 0)
			intervalDay = 0;
		
		return intervalDay;
	}

	/**
	 * Word count is (intervalDay-1)/32+1, so 40 needs 2 words, and 0 needs 1 because Java division
	 * rounds toward zero. Storage is read only when all of those words are 0 in memory, so unsaved
	 * bits are never overwritten. intervalDay must not exceed 320, or the word count passes the
	 * 10-word array.
	 */
	public static int[] loadUnitArray(int intervalDay)
	{
		//内存中全为0时才从存储加载
		boolean needLoad = true; 
		int unitNum = (intervalDay - 1) / 32 + 1;	
		for (int i = 0; i < unitNum; i++) 
		{			
			if (returnArray[i] != 0) 
			{
				needLoad = false;
				break;
			}
		}
		if (needLoad) 
		{
			for (int i = 0; i < unitNum; i++) 
			{
				returnArray[i] = Logger.getInt("ReturnUnitLoginDay2_" + i);
			}			
		}
		return returnArray;
	}

	private static void setUnitValue(int intervalDay, int index, int value)
	{
		loadUnitArray(intervalDay);
		returnArray[index] = value;
		Logger.putInt("ReturnUnitLoginDay2_" + index, value);
	}

	/**
	 * Sets today's bit once per day, and only when today's interval day is above the last one
	 * recorded. Day 0 records nothing, and days past 320 are clamped to bit 31 of word 9.
	 */
	public static int[] updateIntervalLogin() 
	{	
		int curIntervalDay = getIntervalDays();

		if(intervalLoginDay == -1)
			intervalLoginDay = Logger.getInt("ReturnIntervalLoginDay2");
				
		int oldIntervalDay = intervalLoginDay;
		Logger.log("Return", "curIntervalDay:" + curIntervalDay);
		Logger.log("Return", "oldIntervalDay:" + oldIntervalDay);
		if(curIntervalDay == 0)
		{
			Logger.log("Return", "没有数据");
			return returnArray;
		}
		else if(curIntervalDay > 32 * 10)
		{
			Logger.log("Return", "最大统计320天");
			curIntervalDay = 32 * 10;
		}
		// The load is sized by the old interval day, which was saved after clamping and so never
		// exceeds 320.
		returnArray = loadUnitArray(oldIntervalDay);
		Logger.log("Return", "mReturnArray:" + returnArray);
		if(curIntervalDay <= oldIntervalDay)
		{
			Logger.log("Return", "不需要更新");
			return returnArray;
		}
		else
		{
			// For interval day 35, index is 34/32 = 1 and bit is 34%32 = 2, so mask 4 is ORed into
			// word 1.
			int index = (curIntervalDay - 1) / 32;
			int bit = (curIntervalDay - 1) % 32;
			Logger.log("Return", "curUnit:" + index);
			Logger.log("Return", "curUnitDay:" + bit);
		    
		    int mask = 1 << bit;
		    returnArray[index] = returnArray[index] | mask;
		    Logger.log("Return", "mReturnArray_new:" + returnArray);

		    setUnitValue(curIntervalDay, index, returnArray[index]);
			
			// Saved only after the word is stored, so the next call skips this day.
			intervalLoginDay = curIntervalDay;
			Logger.putInt("ReturnIntervalLoginDay2", intervalLoginDay);
		}
		
		return returnArray;
	}
	
    public static int getFirstVersionCode() 
	{
		if (firstVersionCode == 0) 
		{
			firstVersionCode = Logger.getInt("ReturnFirstVersionCode");
		}
		return firstVersionCode;
	}
    
	public static void setChannel(String value)
	{
		//保留旧值
		String oldChannel = getChannel();
		if(!oldChannel.equals(value))
		{   
			Logger.log("return", "mChannelUpdate:" + oldChannel + "=>" + value);		   
			channel = value;
			Logger.putString("ReturnChannel", channel);
			resetIntervalSendDay();		   
		}
	}

	public static String getChannel() 
	{
		if(channel.equals(""))
		{
			channel = Logger.getString("ReturnChannel");
		}
		return channel;
	}
	
	public static void setSubChannel(String value)
	{
		//保留旧值
		String oldChannel = getSubChannel();
		if(!oldChannel.equals(value))
		{
			Logger.log("return", "mChannelUpdate:" + oldChannel + "=>" + value);		   
		    subChannel = value;
			Logger.putString("ReturnSubChannel", subChannel);
			resetIntervalSendDay();
		}
	}
	
	public static String getSubChannel() 
	{
		if(subChannel.equals(""))
		{
			subChannel = Logger.getString("ReturnSubChannel");
		}
		return subChannel;
	}

	 public static void setGoogleId(String value)
	 {
		 Logger.log("testGoogle", "setGoogleId:" + googleId);
		 if(!getGoogleId().equals(value))
		 {   
			 googleId = value;
		     Logger.putString("return_googleId", googleId);
		     resetIntervalSendDay();
	     }
	 }

	 public static String getGoogleId()
	 {
		 if(googleId == "")
		 {
			 googleId = Logger.getString("return_googleId");
		 }
		 Logger.log("testGoogle", "getGoogleId:" + googleId);
		 return googleId;
	 }
	 
	 /**
	  * True when today's day number is greater than the stored one: stored 19000 with today 19000
	  * gives false, and after resetIntervalSendDay stores 0 it gives true.
	  */
	 private static boolean isSendDue()
	 {
		 long day = new Date().getTime() / 1000 / 60 / 60 / 24;
		 
		 if(intervalSendDay == -1)
			 intervalSendDay = Logger.getLong("ReturnIntervalSendDay2");
		 
		 long oldday = intervalSendDay;
		 
		 Logger.log("tempReturn", "IntervalSendDay2:" + (int)(day - oldday) + ",oldtime:" + oldday);
		 if(day > oldday)
			 return true;
		 else
			 return false;
	 }
	 
	 public static void resetIntervalSendDay()
	 {
		 intervalSendDay = 0;
		 Logger.putLong("ReturnIntervalSendDay2", intervalSendDay);   			
	 }
	 
	/**
	 * The parameters JSON is wrapped in brackets and put into the data query parameter as it is,
	 * with no encoding; idx does not change the URL.
	 */
	public static String buildSendInfoUrl(int idx, JSONObject params) 
	{
		return "http://stats.example/remain/www/wwwroot/gateway.php?act=304&data=["
		+ params.toString()
		+ "]&test=1";  
	}

	public static void doNothing() 
	{
	}
	
	/**
	 * Returns null after printing the stack trace on any failure, so callers must expect null;
	 * each caller here runs inside its own try/catch.
	 */
	public static InputStream openUrlStream(String url) 
	{
		try 
		{
			URL urlThd = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) urlThd
					.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			InputStream is = connection.getInputStream();
			return is;
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	public static String getRemoteDateUrl() 
	{
		return "http://stats.example/remain/www/wwwroot/gateway.php?act=303&data=1&test=1";
	}
	
	//每日数据统计
	private static long getEnterGameSec()
	{
		if(enterGameSec == 0)
		{
			enterGameSec = Logger.getLong("ReturnEnterGameSec");
		}
		return enterGameSec;
	}
		
	/**
	 * Counts are keyed by day number, so each day has its own entry and old days stay in storage.
	 */
	private static int getLoginNumForDay(long day)
	{
		return Logger.getInt("ReturnLoginDay_" + day);
	}
	
	private static int getUseTimeForDay(long day)
	{
		return Logger.getInt("ReturnUseTime_" + day);
	}

	private static long getLastLoginDay() 
	{
		if(lastLoginDay == 0)
		{
			lastLoginDay = Logger.getLong("ReturnLastLoginDay");
		}
		return lastLoginDay;
	}
	
	public static void setLastLoginDay(long value)
	{
		lastLoginDay = value;
		Logger.putLong("ReturnLastLoginDay", lastLoginDay);   
	}
	
	/**
	 * Reports the day stored in lastLoginDay, which is the last day already sent, rather than
	 * today, and stops quietly if there is no server date yet. Slots are 0 uuid, 1 date, 2 seconds
	 * played, 3 login count, 4 statType.
	 */
	private static void sendEverydayStats()
	{
		try 
		{   
			JSONArray dataArray = new JSONArray();
			long curDay = Logger.currentSeconds() / 60 / 60 / 24;
			dataArray.put(0, getUuid());
			long lastDay = getLastLoginDay();	
			Logger.log("return_everyday", "lastDay:" + lastDay);
			long oldtime = getClientLoginDay();
			Logger.log("return_everyday", "oldtime:" + oldtime);
			int num = (int)(lastDay - oldtime);	
			Logger.log("return_everyday", "num:" + num); 
			long date = getServerLoginDate();
			Logger.log("return_everyday", "date:" + date); 
			if(date == 0)
			{
			    Logger.log("return_everyday", "却少服务器时间");
			    return;
			}
			// The day is moved forward from the server date by its offset from the first day:
			// first day 19000, lastDay 19002 and server date D give D + 172800.
			long serverDate = date + num*86400;
			dataArray.put(1, serverDate);
			dataArray.put(2, (long) getUseTimeForDay(lastDay));
			dataArray.put(3, (long) getLoginNumForDay(lastDay));
			dataArray.put(4, statType);
			
			// curDay is captured now, so on success lastLoginDay jumps to the day of this entry,
			// and any days between with no entry are never reported.
			new Thread(new SendEverydayTask(dataArray, curDay)).start();	
		} 
		catch (Exception e) 
		{
		}
	}	
	
	public static String buildEverydayUrl(int idx, JSONObject params) 
	{
		return "http://stats.example/remain/www/wwwroot/gateway.php?act=305&data=["
				+ params.toString() + "]&test=1";
	}

	
}
