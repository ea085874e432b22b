package com.bd.xml;

/**
 * The "store" element inside a coupon. XStream fills the fields by name.
 */
public class Store 
{
	private String name;
	private String linkcode;
	
	public String getName() 
	{
		return name;
	}
	
	public String getLinkcode() 
	{
		return linkcode;
	}
}
