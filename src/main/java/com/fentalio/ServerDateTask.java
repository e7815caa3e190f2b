/*
 * Asks the gateway for the server date, stores its data field through setServerLoginDate, then
 * starts a fresh forced SendInfoTask. Any failure only prints the stack trace, so nothing is sent
 * until a later onEnterGame starts another fetch.
 */
package com.fentalio;

import java.io.InputStream;

import org.json.JSONObject;

import com.common.util.Logger;

final class ServerDateTask implements Runnable 
{

	public void run() 
	{
		try 
		{  			
			String url = ReturnTracker.getRemoteDateUrl();
			Logger.log("Return", "展示请求地址(303)：:" + url);
			InputStream is = ReturnTracker.openUrlStream(url);	
			
			JSONObject result = Logger.readJson(is);
			is.close();
			Logger.log("Return", "Result:" + result.toString());
						
			ReturnTracker.setServerLoginDate(result.getInt("data"));
			
			ReturnTracker.retryCount = 0;
			ReturnTracker.sendInfoAsync(true);
      
			return;
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}

	}
}
