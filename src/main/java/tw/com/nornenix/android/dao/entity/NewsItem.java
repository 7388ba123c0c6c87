/*
 * Plain pair of title and link strings with no defaults, so both read as null until set. This
 * class is not Serializable.
 */
package tw.com.nornenix.android.dao.entity;

public class NewsItem
{
	private String fsTitle;
	private String fsLink;

	public NewsItem()
	{
	}

	public String getFsTitle()
	{
		return fsTitle;
	}

	public void setFsTitle( String fsTitle )
	{
		this.fsTitle = fsTitle;
	}

	public String getFsLink()
	{
		return fsLink;
	}

	public void setFsLink( String fsLink )
	{
		this.fsLink = fsLink;
	}
}
