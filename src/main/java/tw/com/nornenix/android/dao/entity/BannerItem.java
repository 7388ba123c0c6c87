/*
 * Serializable holder of a banner's title, description, link, image and flag.
 * ActivityDialogBindingImpl reads its title and description through getFsTitle and getFsDesc to
 * fill the dialog's text views.
 */
package tw.com.nornenix.android.dao.entity;

import java.io.Serializable;

public class BannerItem implements Serializable
{
	private String fsTitle;
	private String fsDesc;
	/**
	 * fsLink starts as null but fsImage starts as an empty string, so a fresh item needs a null
	 * check on the link and not on the image, unless a setter has stored null.
	 */
	private String fsLink = null;
	private String fsImage = "";
	/**
	 * A Boolean object rather than a primitive, so it reads as null until setFcBanner runs.
	 */
	private Boolean fcBanner;

	public BannerItem()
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

	public String getFsDesc()
	{
		return fsDesc;
	}

	public void setFsDesc( String fsDesc )
	{
		this.fsDesc = fsDesc;
	}

	public String getFsLink()
	{
		return fsLink;
	}

	public void setFsLink( String fsLink )
	{
		this.fsLink = fsLink;
	}

	public String getFsImage()
	{
		return fsImage;
	}

	public void setFsImage( String fsImage )
	{
		this.fsImage = fsImage;
	}

	public Boolean getFcBanner()
	{
		return fcBanner;
	}

	public void setFcBanner( Boolean fcBanner )
	{
		this.fcBanner = fcBanner;
	}
}
