package com.bd.xml;

/**
 * One "coupon" element of the coupon feed. XStream fills the fields by name, so they keep the
 * element names.
 */
public class Coupon 
{
	private String description;
	private String linkcode;
	private Store store;
	private Price price;
	private String tiny_url;
	
	public String getDescription() 
	{
		return description;
	}
	
	public String getLinkcode() 
	{
		return linkcode;
	}
	
	public Store getStore() 
	{
		return store;
	}
	
	public Price getPrice() 
	{
		return price;
	}
	
	public String getTiny_url() 
	{
		return tiny_url;
	}
}
