/*
 * Holds a time of day as hours, minutes, seconds and microseconds. The fields are filled either by
 * parsing text in one of two fixed layouts or by splitting a microsecond count, and can be turned
 * back into seconds, milliseconds or microseconds since midnight. Static helpers convert
 * fixed-layout date and time strings into java.sql Date and Timestamp values and into microsecond
 * counts; they work on the strings alone and share only the logger with the instance side.
 */
package model;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MsgTime 
{
	long hours = 0;
	long min = 0;
	long sec = 0;
	long micro = 0;
	
	static Log log = LogFactory.getLog(MsgTime.class);
	
	
	/**
	 * The BnsGen layout is yyyy-MM-dd HH:mm:ss.ffffff, so text ending in 09:30:05.123456 gives 9,
	 * 30, 5 and 123456. Types match without regard to case, and an unknown type leaves all fields
	 * zero. A shorter string throws StringIndexOutOfBoundsException, and non-digits throw
	 * NumberFormatException.
	 */
	public MsgTime (String timeStr, String type)
	{
		
		if (type.equalsIgnoreCase("BnsGen"))
		{
			int year = Integer.parseInt(timeStr.substring(0,4));
			int month = Integer.parseInt(timeStr.substring(5,7));
			int day = Integer.parseInt(timeStr.substring(8,10));
			hours = Integer.parseInt(timeStr.substring(11,13));
			min = Integer.parseInt(timeStr.substring(14,16));
			sec = Integer.parseInt(timeStr.substring(17,19));
			
			String microStr = timeStr.substring(20,26);
			micro = Integer.parseInt(microStr);
		}
		else if (type.equalsIgnoreCase("FixApp"))
		{
			// The FixApp layout is HHmmssSSS, so 093005123 gives 9, 30, 5 and 123000.
			hours = Integer.parseInt(timeStr.substring(0,2));
			min = Integer.parseInt(timeStr.substring(2,4));
			sec = Integer.parseInt(timeStr.substring(4,6));
			
			// milliseconds padded to microseconds
			micro = Integer.parseInt(timeStr.substring(6,9)+"000");
		}
		else
		{
			hours = 0;
			min = 0;
			sec = 0;
			micro = 0;
		}
		
			
	}
	
	
	
	/**
	 * Splits a microsecond count from midnight: 34205123456 gives 9 hours with remainder
	 * 1805123456, then 30 minutes with remainder 5123456, then 5 seconds and 123456 micro. Hours
	 * are not reduced modulo 24, and a negative count gives negative fields because Java division
	 * truncates toward zero.
	 */
	public MsgTime (long microVal)
	{
		// The 60L keeps the product in long arithmetic, since 3600000000 microseconds per hour
		// exceeds the int range.
		long tmpVal = 60L*60*1000*1000;
		
		hours = microVal/tmpVal;
		
		long nanoVal1 = microVal -(hours*tmpVal);
		min = nanoVal1/(60*1000*1000);
		
		long nanoVal2 = nanoVal1 - min*(60*1000*1000);
		sec = nanoVal2/(1000*1000);
		micro = nanoVal2 - sec*(1000*1000);
		
	}
	
	/**
	 * Truncates the microseconds to whole milliseconds, so 123456 contributes 123.
	 */
	public long getMilliValue()
	{
		long secMilli = getSecValue()*(1000);
		long microMilli = micro/1000;
		
		long val= secMilli+ microMilli;
		return val;
	}
	
	public long getMicroValue()
	{
		long secMicro = getSecValue()*(1000*1000);
		long nanoMicro = micro;
		
		long val = secMicro + nanoMicro; 
		return val;
	}
	
	/**
	 * Seconds since midnight; 9:30:05 gives 32400 + 1800 + 5 = 34205.
	 */
	public long getSecValue()
	{
		long hoursSec = hours*60*60;
		long minsSec = min * 60;
		
		long secVal = hoursSec + minsSec + sec;
		
		return secVal;
		
	}
	
	/**
	 * Fields are printed without zero padding, so 9:30:05 appears as 9:30:5 and micro 5000 as
	 * .5000.
	 */
	public String toString()
	{
		
		String val = null;
			
		val = hours+ ":" +min+ ":"+sec+"."+micro;
			
		
		return val;
	}
	
	
	/***
	 *  Converts a yyyyMMdd string to a SQL date.
	 * @param dateStr
	 * @return
	 */
	public static  Date getSqlDate(String dateStr)
	{
		Date dt = null;
		
		
			// Reorders yyyyMMdd into the yyyy-mm-dd form Date.valueOf requires; a string that does
			// not fit makes valueOf throw IllegalArgumentException.
			String year  = dateStr.substring(0,4);
			String month  = dateStr.substring(4,6);
			String date   = dateStr.substring(6,8);
		
			String dStr = new String(year+"-"+month+"-"+date);
			
			dt = Date.valueOf(dStr);
		
		
	return dt;
	}
	
	
	/**
	 * Builds the yyyy-mm-dd hh:mm:ss text that Timestamp.valueOf needs, dropping any fraction of a
	 * second. bns, matched without case, reads dashes and colons at fixed positions. fix and nyse,
	 * matched exactly, read yyyyMMddHHmmss from the first 14 characters, so trailing milliseconds
	 * are ignored. Any other type returns null.
	 */
	public static  Timestamp getSqlTimeStamp(String dateStr, String type)
	{
		Timestamp dt = null;
		
		if (type.equalsIgnoreCase("bns"))
		{
			String year  = dateStr.substring(0,4);
			String month  = dateStr.substring(5,7);
			String date   = dateStr.substring(8,10);
			String hour  = dateStr.substring(11,13);
			String min  = dateStr.substring(14,16);
			String sec   = dateStr.substring(17,19);
		
			
			String dStr = new String(year+"-"+month+"-"+date+" "+hour+":"+min+":"+sec);
			log.debug(" dStr "+dStr);
			
			dt = Timestamp.valueOf(dStr);
			
		}
		
		else if (type.equals("fix")|| type.equals("nyse"))
		{
			String year  = dateStr.substring(0,4);
			String month  = dateStr.substring(4,6);
			String date   = dateStr.substring(6,8);
			String hour  = dateStr.substring(8,10);
			String min  = dateStr.substring(10,12);
			String sec   = dateStr.substring(12,14);
		
			String dStr = new String(year+"-"+month+"-"+date+" "+hour+":"+min+":"+sec);
			log.debug(" dStr "+dStr);
			
			dt = Timestamp.valueOf(dStr);
		}
		
	return dt;
	}
	
	/***
	 * 
	 * @param dateTimeString String
	 * @param isDateTime boolean
	 * @param type String
	 * @return the time value in microseconds
	 */
	public static long getTimeVal(String dateTimeString, boolean isDateTime, String type)
	{
		
		long val=0;
		log.debug("dateTimeString "+dateTimeString);
		// Calendar.getInstance uses the default time zone, so date-time results are epoch
		// microseconds for that zone's wall-clock time. cal.clear zeroes the milliseconds, which
		// leaves the parsed micro as the only fraction.
		Calendar cal = Calendar.getInstance();	
		if (isDateTime == true)
		{
			if (type.equals("fix"))
			{
				int year = Integer.parseInt(dateTimeString.substring(0,4));
				
				int month = Integer.parseInt(dateTimeString.substring(4,6));
				
				int day = Integer.parseInt(dateTimeString.substring(6,8));
				
				int hours =  Integer.parseInt(dateTimeString.substring(8,10));
				
				int min = Integer.parseInt(dateTimeString.substring(10,12));
				
				int sec =  Integer.parseInt(dateTimeString.substring(12,14));
			
				int micro =  Integer.parseInt(dateTimeString.substring(14,17)+"000");
				
				cal.clear();
				// Calendar months start at 0, hence month-1.
				cal.set(year, (month-1), day, hours, min, sec);
				
				val = cal.getTimeInMillis()*1000+micro;
				
			}
			else
			{
				int year = Integer.parseInt(dateTimeString.substring(0,4));
				
				int month = Integer.parseInt(dateTimeString.substring(5,7));
				
				int day = Integer.parseInt(dateTimeString.substring(8,10));
				
				int hours =  Integer.parseInt(dateTimeString.substring(11,13));
				
				int min = Integer.parseInt(dateTimeString.substring(14,16));
				
				int sec =  Integer.parseInt(dateTimeString.substring(17,19));
			
				int micro =  Integer.parseInt(dateTimeString.substring(20,26));
				
				log.debug("year = "+year +" month = "+month+" day = "+day+" hours "+hours+" min "+min+" sec "+sec+"micro "+micro);
				
				
				cal.clear();
				cal.set(year, (month-1), day, hours, min, sec);
				
				log.debug("time in millisecond "+cal.getTimeInMillis());
				val = cal.getTimeInMillis()*1000+micro;
			}
			
		}
		
		else 
		{
			// Time-only input gives microseconds since midnight: fix HHmmssSSS turns 093005123
			// into 34205 * 1000000 + 123000 = 34205123000, and other types read HH:mm:ss.ffffff.
			if (type.equals("fix"))
			{
				
				
				int hours = Integer.parseInt(dateTimeString.substring(0,2));
				int min = Integer.parseInt(dateTimeString.substring(2,4));
				int sec = Integer.parseInt(dateTimeString.substring(4,6));
				
				String tmpStr = dateTimeString.substring(6,9);
				int micro = Integer.parseInt(tmpStr+"000");
				
				long hoursSec = hours*60*60;
				long minsSec = min * 60;
				
				long secVal = hoursSec + minsSec + sec;
				long secMicro = secVal * 1000000;
				val = secMicro+micro; 
				
			}
			else
			{
				log.debug(">>>>>>>>>>>>>dateTimeString "+dateTimeString);
				
				int hours =  Integer.parseInt(dateTimeString.substring(0, 2));
				
				int min = Integer.parseInt(dateTimeString.substring(3, 5));
				int sec =  Integer.parseInt(dateTimeString.substring(6, 8));
				int micro =  Integer.parseInt(dateTimeString.substring(9, 15));
				
				long hoursSec = hours*60*60;
				long minsSec = min*60;
				long secVal = hoursSec + minsSec + sec ;
				long secMicro = secVal * 1000000;
				
				
				val = secMicro + micro;
			}
		}
		
		
		return val;
	}
	
	private static long getSecNanos (Timestamp ts)
	{
		long val = 0;
		ts.getTime();
		
		
		long hours = ts.getHours();
		long min = ts.getMinutes();
		long sec = ts.getSeconds();
		long nan = ts.getNanos();
		
		hours = hours*60*60*1000;
		min = min*60*1000;
		sec = sec*1000;
		nan = nan/(1000*1000);
		
		
		val = hours+min+sec+nan;
	
	return val;
	}
	
}
