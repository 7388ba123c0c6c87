/*
 * Maps property names to unique int ids, giving _all the value 0 and numbering the other names
 * from 1 in alphabetical order. The class holds constants only.
 */
package tw.com.nornenix.android;

public class BR {
  /**
   * Because _all takes 0, the named properties start at 1.
   */
  public static final int _all = 0;

  public static final int adsShow = 1;

  public static final int allowNotify = 2;

  public static final int applicationid = 3;

  public static final int chat_show = 4;

  public static final int data = 5;

  public static final int date = 6;

  public static final int homeData = 7;

  public static final int input_show = 8;

  public static final int item = 9;

  public static final int items = 10;

  public static final int levelName = 11;

  public static final int loginType = 12;

  public static final int manager = 13;

  public static final int memberData = 14;

  public static final int name = 15;

  public static final int newlatter = 16;

  public static final int openChat = 17;

  public static final int programInfoID = 18;

  public static final int showBottomButton = 19;

  public static final int showControl = 20;

  public static final int showInputButton = 21;

  public static final int showPlayerVertical = 22;

  public static final int strAge = 23;

  public static final int strArea = 24;

  public static final int strGender = 25;

  public static final int title = 26;

  public static final int url = 27;

  public static final int version = 28;

  public static final int viewholder = 29;

  /**
   * voteID holds the largest value, 30, so the 31 ids fill 0 through 30 with no gaps.
   */
  public static final int voteID = 30;
}
