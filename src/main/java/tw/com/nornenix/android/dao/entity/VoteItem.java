/*
 * Serializable vote summary of id, title, image and history flag. fnVoteID is a primitive that
 * defaults to 0. isHistory is a Boolean that stays null until set, so check it before unboxing.
 */
package tw.com.nornenix.android.dao.entity;

import java.io.Serializable;

public class VoteItem implements Serializable
{
	private int fnVoteID;
	private String fsTitle;
	private String fsImage;
	private Boolean isHistory;

	public VoteItem()
	{
	}

	public int getFnVoteID()
	{
		return fnVoteID;
	}

	public void setFnVoteID( int fnVoteID )
	{
		this.fnVoteID = fnVoteID;
	}

	public String getFsTitle()
	{
		return fsTitle;
	}

	public void setFsTitle( String fsTitle )
	{
		this.fsTitle = fsTitle;
	}

	public String getFsImage()
	{
		return fsImage;
	}

	public void setFsImage( String fsImage )
	{
		this.fsImage = fsImage;
	}

	public Boolean getIsHistory()
	{
		return isHistory;
	}

	public void setIsHistory( Boolean isHistory )
	{
		this.isHistory = isHistory;
	}
}
