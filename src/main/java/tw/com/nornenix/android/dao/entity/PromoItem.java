/*
 * Serializable image, link and title with getters only. No setter or constructor assigns them, so
 * they stay null unless reflection fills them.
 */
package tw.com.nornenix.android.dao.entity;

import java.io.Serializable;

public class PromoItem implements Serializable
{
	private String fsImage;
	private String fsLink;
	private String fsTitle;

	public PromoItem()
	{
	}

	public String getFsImage()
	{
		return fsImage;
	}

	public String getFsLink()
	{
		return fsLink;
	}

	public String getFsTitle()
	{
		return fsTitle;
	}
}
