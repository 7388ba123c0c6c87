/*
 * Serializable state of one vote option: its id, text and image, whether the user picked it, and
 * the count, percentage, result text and hint flag. The count and percentage start at -1 until
 * results are set.
 */
package tw.com.nornenix.android.dao.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * A returned -1 from getVoteCount or getVotePercent is distinct from a real value of zero. Callers
 * can use that to tell unset results apart.
 */
public class OptionItem implements Serializable
{
	//	投票選項ID
	private int fnOptionID = -1;
	//	投票選項的文字
	private String fsText = "";
	//	投票選項的圖片
	private String fsImage = "";
	//	使用者是否已選取本選項
	private boolean isSelected = false;
	//	投票得票數
	private int voteCount = -1;
	//	公布投票結果後此處顯示的支持率文字
	private String strVoteCount = "投票後顯示支持率";
	//	公布投票結果後計算的支持率百分比
	private int votePercent = -1;
	//	是否仍顯示 “公布投票結果後此處顯示...”
	private boolean showVoteHint = false;

	public int getFnOptionID()
	{
		return fnOptionID;
	}

	public void setFnOptionID( int fnOptionID )
	{
		this.fnOptionID = fnOptionID;
	}

	public String getFsText()
	{
		return fsText;
	}

	public void setFsText( String fsText )
	{
		this.fsText = fsText;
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
	 * Named getIsSelected rather than isSelected, so bean tools such as Jackson name the property
	 * isSelected, which matches setIsSelected.
	 */
	public boolean getIsSelected()
	{
		return isSelected;
	}

	public void setIsSelected( boolean isSelected )
	{
		this.isSelected = isSelected;
	}

	public int getVoteCount()
	{
		return voteCount;
	}

	public void setVoteCount( int voteCount )
	{
		this.voteCount = voteCount;
	}

	public String getStrVoteCount()
	{
		return strVoteCount;
	}

	public void setShowVoteHint( boolean showVoteHint )
	{
		this.showVoteHint = showVoteHint;
	}

	/**
	 * The is prefix on a primitive boolean gives the bean property name showVoteHint, matching
	 * setShowVoteHint.
	 */
	public boolean isShowVoteHint()
	{
		return showVoteHint;
	}

	/**
	 * JsonIgnore here makes Jackson drop the strVoteCount property, so JSON input cannot overwrite
	 * the default text. Only code calling this setter changes it.
	 */
	@JsonIgnore
	public void setStrVoteCount( String strVoteCount )
	{
		this.strVoteCount = strVoteCount;
	}

	public int getVotePercent()
	{
		return votePercent;
	}

	/**
	 * As with setStrVoteCount, Jackson will not fill the percentage from JSON, so it stays -1
	 * until code computes and sets it.
	 */
	@JsonIgnore
	public void setVotePercent( int votePercent )
	{
		this.votePercent = votePercent;
	}
}
