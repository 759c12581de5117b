/*
 * Drives CCNotifitionService through Robolectric with intents that carry a NotificationMessage,
 * then checks the posted notification and the service's static message list. That list is shared
 * state, so it is cleared before each test. One test polls for a notification that arrives
 * asynchronously; the other uses far-future marks so nothing fires.
 */
package com.galrelia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrovan.jewel.R;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CCNotifitionServiceTest
{
	/**
	 * Aliases the service's static list, so the assertions see the same entries the service keeps.
	 */
	List<NotificationMessage> mList = CCNotifitionService.mMessageList;
	Context mContext = RuntimeEnvironment.getApplication();
	
	@Before
	public void clearList()
	{
		mList.clear();
	}
	
	/**
	 * Builds, without starting, a controller whose intent carries the message under the
	 * com.galrelia.message extra.
	 */
	ServiceController<CCNotifitionService> send(long mark, int type, String text)
	{
		Intent intent = new Intent(mContext, CCNotifitionService.class);
		intent.putExtra("com.galrelia.message", new NotificationMessage(mark, type, text));
		return Robolectric.buildService(CCNotifitionService.class, intent);
	}
	
	@Test
	public void timerPostsDueMessage() throws Exception
	{
		// A mark one millisecond in the past is already due.
		send(System.currentTimeMillis() - 1, 1, "come back").create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls up to 50 times at 100 ms, about five seconds.
		for (int i = 0; i < 50 && shadowOf(nm).size() == 0; i++)
			Thread.sleep(100);
		// Looks the notification up by the app_name resource id.
		Notification n = shadowOf(nm).getNotification(R.string.app_name);
		assertEquals("come back", n.tickerText);
		assertEquals("牛奶星星乐", n.extras.getString(Notification.EXTRA_TITLE));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("org.cocos2dx.cpp.AppActivity", mContext.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
	}
	
	@Test
	public void replaceClearAndWait()
	{
		// Long.MAX_VALUE marks never come due, so messages only accumulate.
		send(Long.MAX_VALUE, 1, "a").startCommand(0, 1);
		send(Long.MAX_VALUE, 2, "b").startCommand(0, 2);
		CCNotifitionService service = send(Long.MAX_VALUE, 1, "c").startCommand(0, 3).get();
		// A second type-1 message replaced "a": "b" moves first and "c" is appended.
		assertEquals("b", mList.get(0).getMessage());
		assertEquals("c", mList.get(1).getMessage());
		assertFalse(service.checkPushStatue());
		assertEquals(2, mList.size());
		// A mark of -1 clears the whole list, whatever the type or text.
		send(-1, 0, null).startCommand(0, 4);
		assertTrue(mList.isEmpty());
	}
}
