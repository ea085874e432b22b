/*
 * Holds the three price strings of a coupon's price element, kept as text. ManipulaXML.getCupons
 * adds them in the order original, promotional, discount, with " " for any absent one.
 */
package com.bd.xml;

public class Price 
{
	private String original_value;
	private String promotional_value;
	private String percent_discount;
	
	public String getOriginal_value() 
	{
		return original_value;
	}
	public void setOriginal_value(String original_value) 
	{
		this.original_value = original_value;
	}
	public String getPromotional_value() 
	{
		return promotional_value;
	}
	public void setPromotional_value(String promotional_value) 
	{
		this.promotional_value = promotional_value;
	}
	public String getPercent_discount() 
	{
		return percent_discount;
	}
	public void setPercent_discount(String percent_discount) 
	{
		this.percent_discount = percent_discount;
	}
}
