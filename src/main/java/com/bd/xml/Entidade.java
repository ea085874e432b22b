/*
 * A plain bean that XStream fills from one entity element by field name: name, linkcode, image_url
 * and ranking, all kept as strings. ManipulaXML.getEntidade reads the four fields back in that
 * order.
 */
package com.bd.xml;

public class Entidade 
{
	private String name;
	private String linkcode;
	private String image_url;
	private String ranking;
	
	public String getName() 
	{
		return name;
	}
	 
	public void setName(String name) 
	{
		this.name = name;
	}
	 
	public String getLinkcode() 
	{
		return linkcode;
	}

	public void setLinkcode(String link) 
	{
		this.linkcode = link;
	}
	
	public String getImage_url() 
	{
		return image_url;
	}

	public void setImage_url(String image) 
	{
		this.image_url = image;
	}

	public String getRanking() 
	{
		return ranking;
	}

	public void setRanking(String ranking) 
	{
		this.ranking = ranking;
	}
}
