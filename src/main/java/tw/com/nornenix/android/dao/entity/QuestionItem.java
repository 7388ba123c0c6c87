/*
 * Serializable question holding an id, text, image and an ordered LinkedList of OptionItem
 * entries, so one object carries the question together with all its options.
 */
package tw.com.nornenix.android.dao.entity;

import java.io.Serializable;
import java.util.LinkedList;

public class QuestionItem implements Serializable
{
	//    問題序號(本問題ID)
	private int fnQueID = 0;
	//    問題(文字)
	private String fsQue = "";
	//    問題(圖片)
	private String fsImage = "";
	/**
	 * The list starts empty, not null, so callers can iterate or add right away.
	 */
	private LinkedList<OptionItem> lstOptions = new LinkedList<>();

	public int getFnQueID()
	{
		return fnQueID;
	}

	public void setFnQueID( int fnQueID )
	{
		this.fnQueID = fnQueID;
	}

	public String getFsQue()
	{
		return fsQue;
	}

	public void setFsQue( String fsQue )
	{
		this.fsQue = fsQue;
	}

	public String getFsImage()
	{
		return fsImage;
	}

	public void setFsImage( String fsImage )
	{
		this.fsImage = fsImage;
	}

	/**
	 * Returns the live list, so adding or removing options through it changes this question.
	 */
	public LinkedList<OptionItem> getLstOptions()
	{
		return lstOptions;
	}

	/**
	 * Stores the given reference as is; passing null makes later getLstOptions calls return null.
	 */
	public void setLstOptions( LinkedList<OptionItem> lstOptions )
	{
		this.lstOptions = lstOptions;
	}

}
