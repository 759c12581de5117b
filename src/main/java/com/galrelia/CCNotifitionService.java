/*
 * Holds timed messages in a static list and posts each one as a status-bar notification once its
 * due time has passed. onStart takes a NotificationMessage from the intent extra and either
 * replaces the queued message of the same type or, for a mark of -1, empties the list. A
 * one-second timer calls checkPushStatue, which removes the first due message and leaves its text
 * in mmessage. showNotification then reads that field to build the notification. The two
 * synchronized methods lock the service instance while they touch the list.
 */
package com.galrelia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cyrovan.jewel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CCNotifitionService extends Service
{
	
	/**
	 * Static, so queued messages are shared by every instance of the service; onStart keeps at
	 * most one entry per type.
	 */
	static List<NotificationMessage> mMessageList = new ArrayList<NotificationMessage>();
	
	String mmessage = "";	
	
	Timer timer;
	
	public CCNotifitionService(Context ctx)
	{
	}
	
	public CCNotifitionService()
	{
		System.out.println("CCNotifitionService");
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate()
	{
		System.out.println("onCreate() " + "messageSize=" + mMessageList.size());
		super.onCreate();
		
		timer = new Timer(true);
		
		// Polls the pending messages once a second
		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				 if(checkPushStatue())
				 {
					 showNotification();
				 }
			}
		};
		 
		// Runs first with no delay, then every 1000 ms on the daemon thread made by Timer(true).
		timer.schedule(task, 0, 1 * 1000);
	}

	
	@Override
	public synchronized void onStart(Intent intent, int startId)
	{
		if(intent!=null)
		{
			NotificationMessage msg = (NotificationMessage)intent.getSerializableExtra("com.galrelia.message");
			
			// A mark of -1 clears all pending messages; otherwise the message replaces any of the same type
			if(msg.getMark()!= -1)
			{
				int type = msg.getType();
				
				// The loop stops at the first match, so only one old entry is removed. For
				// example, types [2,5] plus a new type 5 gives [2,new 5].
				for(int i=0;i<mMessageList.size();i++)
				{
					NotificationMessage oldMsg = mMessageList.get(i);
					
					if(oldMsg.getType()==type)
					{
						mMessageList.remove(i);
						break;
					}
				}
				
				mMessageList.add(msg);
			}
			else
			{				
				mMessageList.clear();
			}
		}
	}
	
	@Override
	public void onDestroy()
	{
		timer.cancel();
		super.onDestroy();
	}
	
	public synchronized boolean checkPushStatue()
	{
		long currentTime = System.currentTimeMillis();
		
		if(mMessageList.size()> 0)
		{
			int listSize = mMessageList.size();
			
			for(int i=0;i<listSize;i++)
			{
				// The mark is compared with epoch milliseconds, so it acts as the due time. Only
				// the first due entry in list order is taken on each tick.
				if(mMessageList.get(i).getMark() < currentTime)
				{
					mmessage = mMessageList.get(i).getMessage();
					
					mMessageList.remove(i);
					return true;
				}
			}
			
			return false;
		}
		else
		{
			return false;
		}
	}
	
	public void showNotification() {
		
		Notification _notify = new Notification();
		_notify.icon = R.drawable.icon;
		_notify.tickerText = mmessage;
		_notify.when = System.currentTimeMillis();
		_notify.flags = Notification.FLAG_AUTO_CANCEL;
		
		_notify.defaults = Notification.DEFAULT_SOUND;

		Intent it = new Intent(Intent.ACTION_MAIN);
		// Tapping the notification launches this activity by its class name, as the launcher
		// would.
		it.setClassName(this, "org.cocos2dx.cpp.AppActivity");
		it.addCategory(Intent.CATEGORY_LAUNCHER);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		PendingIntent pintent = PendingIntent.getActivity(this, 0, it, 0);
		_notify.setLatestEventInfo(this, "牛奶星星乐", mmessage, pintent);
		
		NotificationManager _nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The same id is used every time, so each new notification replaces the one shown before
		// it.
		_nm.notify(R.string.app_name, _notify);
		System.out.println("mMessageList  notification");
	}

	/**
	 * Repeats the timer's check in an endless loop with a one-second sleep; an interrupt is
	 * printed and the loop continues.
	 */
	public class PushThread implements Runnable
    {
		@Override
		public void run()
		{
			 System.out.println("CCNotifitionService.PushThread.run()" + mMessageList.size());
			 
			 while(true)
			 {
				 try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				 if(checkPushStatue())
				 {
					 showNotification();
				 }
			 }
		}
    }
}
