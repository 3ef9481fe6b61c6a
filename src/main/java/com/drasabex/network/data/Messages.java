/*
 * Gson-mapped message with an id, text, push time and start and end dates. Its natural order is by
 * id only, so sorting a list of messages puts lower ids first.
 */
package com.drasabex.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Messages implements Comparable<Messages>
{

	@SerializedName("id")
	private int id;

	@SerializedName("pushed_on")
	private Date pushedOn;

	@SerializedName("message")
	private String message;

	@SerializedName("start_date")
	private Date startDate;

	@SerializedName("end_date")
	private Date endDate;


	public Date getEndDate()
	{
		return endDate;
	}

	public int getId()
	{
		return id;
	}

	public String getMessage()
	{
		return message;
	}

	public Date getPushedOn()
	{
		return pushedOn;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setEndDate(Date date)
	{
		this.endDate = date;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setPushedOn(Date date)
	{
		this.pushedOn = date;
	}

	public void setStartDate(Date date)
	{
		this.startDate = date;
	}

	@Override
	public int compareTo(Messages another)
	{
		// Compares the ids instead of subtracting them, so ids of opposite sign cannot overflow.
		// For example, ids 3 and 7 give -1, 7 and 3 give 1, and equal ids give 0.
		if (this.getId() > another.getId())
		{
			return 1;
		}
		else if (this.getId() < another.getId())
		{
			return -1;
		}
		return 0;
	}
}
