/*
 * Posts one day's stats array with the package name to the daily gateway URL on a worker thread.
 * Only a reply with status 1 moves lastLoginDay to the day captured when the task was built, so
 * after a failed post or an exception, onEnterGame sends the same day again on a later entry.
 */
package com.fentalio;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import com.common.util.Logger;

final class SendEverydayTask implements Runnable 
{
	private JSONArray _data=null;
    private long _curday = 0; 
    
	SendEverydayTask(JSONArray data, long curday) 
	{
		_data = data;
		_curday = curday;
	}

	public void run() 
	{
		try 
		{  		
			JSONObject post_data = new JSONObject();
			post_data.put("p", ReturnTracker.context.getPackageName());
			post_data.put("i", _data);

			String url =ReturnTracker.buildEverydayUrl(305, post_data);
			Logger.log("return_everyday", "sendEverydayRequest_url:" + url);
			
			InputStream is = ReturnTracker.openUrlStream(url);	
					
			JSONObject result = Logger.readJson(is);
			is.close();
			Logger.log("return_everyday", "sendEverydayRequest_Result:" + result.toString());
            if (result.getInt("status") == 1) 
			{
                ReturnTracker.setLastLoginDay(_curday);  //发送成功之后保存
			} 
			return;
			
		} 
		catch (Exception ex) 
		{
			
		}

	}

}
