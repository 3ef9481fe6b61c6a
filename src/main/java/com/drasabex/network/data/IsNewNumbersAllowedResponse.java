package com.drasabex.network.data;

import c.e.c.a.c_2;

/**
 * Server answer saying whether more numbers may be added, with a message for the user.
 */
public class IsNewNumbersAllowedResponse
{

	@c_2("message")
	private String message;

	/**
	 * This is a primitive, so it stays false unless it is set.
	 */
	@c_2("can_add_new_numbers")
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
