/*
 * Gson-mapped reply to whether new numbers may be added, together with a server message.
 */
package com.drasabex.network.data;

import com.google.gson.annotations.SerializedName;

public class IsNewNumbersAllowedResponse
{

	@SerializedName("message")
	private String message;

	/**
	 * Primitive boolean, so it reads false when the key is absent from the JSON.
	 */
	@SerializedName("can_add_new_numbers")
	private boolean isNewNumbersAllowed;

	public String getMessage()
	{
		return message;
	}

	public boolean isNewNumbersAllowed()
	{
		return isNewNumbersAllowed;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setNewNumbersAllowed(boolean newNumbersAllowed)
	{
		isNewNumbersAllowed = newNumbersAllowed;
	}
}
