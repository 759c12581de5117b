package com.galrelia;

import java.io.Serializable;

/**
 * Sent to CCNotifitionService: the mark is a due time in epoch milliseconds, or -1 to clear all.
 */
public class NotificationMessage implements Serializable
{
	long mMark;
	int mType;
	String mMessage;
	
	public NotificationMessage(long mark, int type, String message)
	{
		mMark = mark;
		mType = type;
		mMessage = message;
	}
	
	public long getMark()
	{
		return mMark;
	}
	
	public int getType()
	{
		return mType;
	}
	
	public String getMessage()
	{
		return mMessage;
	}
}
