/*
 * Maps Android layout resource ids to binding objects for the 42 layouts listed below. It also
 * maps binding tags and numeric property ids back to names. A binding request turns the resource
 * id into a local number from 1 to 42 through a static sparse table. It then checks that the root
 * view's tag equals the one string expected for that layout, and only then constructs the matching
 * BindingImpl class. Two nested holder classes keep the reverse maps, tag string to resource id
 * and property id to property name. The constants, the lookup tables, the switch cases and the tag
 * strings must all name the same layouts, so adding a layout means changing each of them.
 */
package tw.com.nornenix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.nornenix.android.databinding.ActivityAboutBindingImpl;
import tw.com.nornenix.android.databinding.ActivityDialogBindingImpl;
import tw.com.nornenix.android.databinding.ActivityDialogGoBindingImpl;
import tw.com.nornenix.android.databinding.ActivityDisclaimerBindingImpl;
import tw.com.nornenix.android.databinding.ActivityHomeBindingImpl;
import tw.com.nornenix.android.databinding.ActivityLoginBindingImpl;
import tw.com.nornenix.android.databinding.ActivityLogoBindingImpl;
import tw.com.nornenix.android.databinding.ActivityMemberBindingImpl;
import tw.com.nornenix.android.databinding.ActivityOptoutBindingImpl;
import tw.com.nornenix.android.databinding.ActivityPlayerBindingImpl;
import tw.com.nornenix.android.databinding.ActivityPlayerVerticalBindingImpl;
import tw.com.nornenix.android.databinding.ActivityPrivacyBindingImpl;
import tw.com.nornenix.android.databinding.ActivityProgramlistBindingImpl;
import tw.com.nornenix.android.databinding.ActivityRegisterBindingImpl;
import tw.com.nornenix.android.databinding.ActivitySystemBindingImpl;
import tw.com.nornenix.android.databinding.ActivityVoteBindingImpl;
import tw.com.nornenix.android.databinding.ActivityVoteDetailBindingImpl;
import tw.com.nornenix.android.databinding.ActivityWebviewBindingImpl;
import tw.com.nornenix.android.databinding.BottomSheetDialogBindingImpl;
import tw.com.nornenix.android.databinding.CellChatBindingImpl;
import tw.com.nornenix.android.databinding.CellChatVerticalBindingImpl;
import tw.com.nornenix.android.databinding.CellHistoryNewsBindingImpl;
import tw.com.nornenix.android.databinding.CellHomeChannelBindingImpl;
import tw.com.nornenix.android.databinding.CellHomeChannelTestBindingImpl;
import tw.com.nornenix.android.databinding.CellHomePromoBindingImpl;
import tw.com.nornenix.android.databinding.CellListProgramBindingImpl;
import tw.com.nornenix.android.databinding.CellLiveBindingImpl;
import tw.com.nornenix.android.databinding.CellTitleBindingImpl;
import tw.com.nornenix.android.databinding.CellVoteBindingImpl;
import tw.com.nornenix.android.databinding.CellVoteBoardBindingImpl;
import tw.com.nornenix.android.databinding.CellVoteOptionBindingImpl;
import tw.com.nornenix.android.databinding.CellVoteTitleBindingImpl;
import tw.com.nornenix.android.databinding.FragmentCustomBindingImpl;
import tw.com.nornenix.android.databinding.FragmentDefaultBindingImpl;
import tw.com.nornenix.android.databinding.FragmentHomeBindingImpl;
import tw.com.nornenix.android.databinding.FragmentLiveBindingImpl;
import tw.com.nornenix.android.databinding.FragmentRecyclerviewBindingImpl;
import tw.com.nornenix.android.databinding.FragmentVoteBindingImpl;
import tw.com.nornenix.android.databinding.FragmentVoteBoardBindingImpl;
import tw.com.nornenix.android.databinding.FragmentVoteOptionBindingImpl;
import tw.com.nornenix.android.databinding.FragmentWebviewBindingImpl;
import tw.com.nornenix.android.databinding.NavHeaderHomeBindingImpl;

/**
 * Acts as one mapper for the data binding framework. It answers for this package's layouts and
 * names one further mapper through collectDependencies. It holds no instance state: every table is
 * static and filled once when its class is initialized, so all instances share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 42 with no gaps and no zero. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as an unknown layout, so no constant here may be
   * 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDIALOG = 2;

  private static final int LAYOUT_ACTIVITYDIALOGGO = 3;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGO = 7;

  private static final int LAYOUT_ACTIVITYMEMBER = 8;

  private static final int LAYOUT_ACTIVITYOPTOUT = 9;

  private static final int LAYOUT_ACTIVITYPLAYER = 10;

  private static final int LAYOUT_ACTIVITYPLAYERVERTICAL = 11;

  private static final int LAYOUT_ACTIVITYPRIVACY = 12;

  private static final int LAYOUT_ACTIVITYPROGRAMLIST = 13;

  private static final int LAYOUT_ACTIVITYREGISTER = 14;

  private static final int LAYOUT_ACTIVITYSYSTEM = 15;

  private static final int LAYOUT_ACTIVITYVOTE = 16;

  private static final int LAYOUT_ACTIVITYVOTEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  /**
   * Local numbers follow the alphabetical order of the layout names, which places the bottom sheet
   * between the activity and cell layouts; lookups do not depend on this order.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOG = 19;

  private static final int LAYOUT_CELLCHAT = 20;

  private static final int LAYOUT_CELLCHATVERTICAL = 21;

  private static final int LAYOUT_CELLHISTORYNEWS = 22;

  private static final int LAYOUT_CELLHOMECHANNEL = 23;

  private static final int LAYOUT_CELLHOMECHANNELTEST = 24;

  private static final int LAYOUT_CELLHOMEPROMO = 25;

  private static final int LAYOUT_CELLLISTPROGRAM = 26;

  private static final int LAYOUT_CELLLIVE = 27;

  private static final int LAYOUT_CELLTITLE = 28;

  private static final int LAYOUT_CELLVOTE = 29;

  private static final int LAYOUT_CELLVOTEBOARD = 30;

  private static final int LAYOUT_CELLVOTEOPTION = 31;

  private static final int LAYOUT_CELLVOTETITLE = 32;

  private static final int LAYOUT_FRAGMENTCUSTOM = 33;

  private static final int LAYOUT_FRAGMENTDEFAULT = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTLIVE = 36;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 37;

  private static final int LAYOUT_FRAGMENTVOTE = 38;

  private static final int LAYOUT_FRAGMENTVOTEBOARD = 39;

  private static final int LAYOUT_FRAGMENTVOTEOPTION = 40;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 41;

  /**
   * Highest local number, equal to the capacity passed to the table below; a new layout would take
   * 43.
   */
  private static final int LAYOUT_NAVHEADERHOME = 42;

  /**
   * Keyed by R.layout resource id and valued by the local number above, and read by both
   * getDataBinder overloads. The capacity is only a starting size, so an extra entry would still
   * fit after the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and searches them itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_go, LAYOUT_ACTIVITYDIALOGGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logo, LAYOUT_ACTIVITYLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optout, LAYOUT_ACTIVITYOPTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_vertical, LAYOUT_ACTIVITYPLAYERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_programlist, LAYOUT_ACTIVITYPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system, LAYOUT_ACTIVITYSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote, LAYOUT_ACTIVITYVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote_detail, LAYOUT_ACTIVITYVOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_chat, LAYOUT_CELLCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_chat_vertical, LAYOUT_CELLCHATVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_history_news, LAYOUT_CELLHISTORYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_channel, LAYOUT_CELLHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_channel_test, LAYOUT_CELLHOMECHANNELTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_promo, LAYOUT_CELLHOMEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_list_program, LAYOUT_CELLLISTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_live, LAYOUT_CELLLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_title, LAYOUT_CELLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_vote, LAYOUT_CELLVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_vote_board, LAYOUT_CELLVOTEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_vote_option, LAYOUT_CELLVOTEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_vote_title, LAYOUT_CELLVOTETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default, LAYOUT_FRAGMENTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote, LAYOUT_FRAGMENTVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_board, LAYOUT_FRAGMENTVOTEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_option, LAYOUT_FRAGMENTVOTEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // A layout given a switch case but no entry here would never reach that case, since its lookup
    // would yield 0 and getDataBinder would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
  }

  /**
   * Builds the binding for a layout with a single root view: resource id to local number, local
   * number to case, tag check, then constructor. For example, layoutId = R.layout.cell_live gives
   * 27, so the LAYOUT_CELLLIVE case runs. A view tagged "layout/cell_live_0" yields a new
   * CellLiveBindingImpl, while one tagged "layout/cell_title_0" throws IllegalArgumentException
   * naming cell_live. A layout id absent from the table returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A key that is not in the table reads as 0, which is the value tested next.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts get their tag inspected, so a view without a tag is accepted, with a null
    // result, when its layout id is not in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case compares against it. It is an
      // Object, so equals is called on the string literal, and a tag that is not a String can
      // never match.
      final Object tag = view.getTag();
      // A missing tag on a known layout throws instead of returning null, because the layout id
      // has already placed the view among this mapper's layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so none falls through to the next. Every value from 1
      // to 42 has a case, so for these values the switch never completes normally.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. It must equal the key stored for the same
        // layout in InnerLayoutIdLookup, or getLayoutId and this method would disagree about which
        // tag belongs to which layout.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message includes the tag that was received, so the mismatch can be seen directly.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOG: {
          if ("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGGO: {
          if ("layout/activity_dialog_go_0".equals(tag)) {
            return new ActivityDialogGoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_go is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLAIMER: {
          if ("layout/activity_disclaimer_0".equals(tag)) {
            return new ActivityDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGO: {
          if ("layout/activity_logo_0".equals(tag)) {
            return new ActivityLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTOUT: {
          if ("layout/activity_optout_0".equals(tag)) {
            return new ActivityOptoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_optout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        // A separate case from activity_player: a view carrying the plain
        // "layout/activity_player_0" tag is rejected here, because the comparison is an exact
        // string match.
        case  LAYOUT_ACTIVITYPLAYERVERTICAL: {
          if ("layout/activity_player_vertical_0".equals(tag)) {
            return new ActivityPlayerVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMLIST: {
          if ("layout/activity_programlist_0".equals(tag)) {
            return new ActivityProgramlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_programlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEM: {
          if ("layout/activity_system_0".equals(tag)) {
            return new ActivitySystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTE: {
          if ("layout/activity_vote_0".equals(tag)) {
            return new ActivityVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTEDETAIL: {
          if ("layout/activity_vote_detail_0".equals(tag)) {
            return new ActivityVoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOG: {
          if ("layout/bottom_sheet_dialog_0".equals(tag)) {
            return new BottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHAT: {
          if ("layout/cell_chat_0".equals(tag)) {
            return new CellChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCHATVERTICAL: {
          if ("layout/cell_chat_vertical_0".equals(tag)) {
            return new CellChatVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_chat_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHISTORYNEWS: {
          if ("layout/cell_history_news_0".equals(tag)) {
            return new CellHistoryNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_history_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHOMECHANNEL: {
          if ("layout/cell_home_channel_0".equals(tag)) {
            return new CellHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_home_channel is invalid. Received: " + tag);
        }
        // Tags differ by the full layout name, so "layout/cell_home_channel_0" sent with the
        // cell_home_channel_test id still throws here; a shared prefix is not enough.
        case  LAYOUT_CELLHOMECHANNELTEST: {
          if ("layout/cell_home_channel_test_0".equals(tag)) {
            return new CellHomeChannelTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_home_channel_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHOMEPROMO: {
          if ("layout/cell_home_promo_0".equals(tag)) {
            return new CellHomePromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_home_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLISTPROGRAM: {
          if ("layout/cell_list_program_0".equals(tag)) {
            return new CellListProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_list_program is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLIVE: {
          if ("layout/cell_live_0".equals(tag)) {
            return new CellLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_live is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTITLE: {
          if ("layout/cell_title_0".equals(tag)) {
            return new CellTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOTE: {
          if ("layout/cell_vote_0".equals(tag)) {
            return new CellVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOTEBOARD: {
          if ("layout/cell_vote_board_0".equals(tag)) {
            return new CellVoteBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vote_board is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOTEOPTION: {
          if ("layout/cell_vote_option_0".equals(tag)) {
            return new CellVoteOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vote_option is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOTETITLE: {
          if ("layout/cell_vote_title_0".equals(tag)) {
            return new CellVoteTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vote_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOM: {
          if ("layout/fragment_custom_0".equals(tag)) {
            return new FragmentCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFAULT: {
          if ("layout/fragment_default_0".equals(tag)) {
            return new FragmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTE: {
          if ("layout/fragment_vote_0".equals(tag)) {
            return new FragmentVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTEBOARD: {
          if ("layout/fragment_vote_board_0".equals(tag)) {
            return new FragmentVoteBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTEOPTION: {
          if ("layout/fragment_vote_option_0".equals(tag)) {
            return new FragmentVoteOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Last case, number 42. A new layout needs a case after this one with the same
        // return-or-throw shape.
        case  LAYOUT_NAVHEADERHOME: {
          if ("layout/nav_header_home_0".equals(tag)) {
            return new NavHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every known number returns or throws inside the
    // switch.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. It checks the array, then requires a
   * tag on the first view for known layouts. It constructs no binding, so every input that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0 sentinel as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its R.layout resource id. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home. "layout/fragment_home_1" or any other
   * unlisted string gives 0, the same value this class uses elsewhere for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so it never triggers that
    // holder's static initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the holder class and fills its
    // map. The JVM runs that initializer once, even when several threads make the first call
    // together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, and unboxing null would throw, so misses are turned into 0 here
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name. For example, 9 gives "item" and 0 gives
   * "_all". An id outside 0 to 30 makes SparseArray.get return null, and that null is passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the first read of InnerBrLookup.sKeys builds its table, once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. The list always holds exactly one element, a fresh
   * instance of the base adapters library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; this class caches nothing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id names. Because it is a nested static class, its table is built when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 31 covers the ids 0 through 30 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is "_all". Ids 1 to 30 follow the alphabetical order of their names, and names are
      // stored exactly as written.
      sKeys.put(0, "_all");
      sKeys.put(1, "adsShow");
      sKeys.put(2, "allowNotify");
      sKeys.put(3, "applicationid");
      sKeys.put(4, "chat_show");
      sKeys.put(5, "data");
      sKeys.put(6, "date");
      sKeys.put(7, "homeData");
      sKeys.put(8, "input_show");
      sKeys.put(9, "item");
      sKeys.put(10, "items");
      sKeys.put(11, "levelName");
      sKeys.put(12, "loginType");
      sKeys.put(13, "manager");
      sKeys.put(14, "memberData");
      sKeys.put(15, "name");
      sKeys.put(16, "newlatter");
      sKeys.put(17, "openChat");
      sKeys.put(18, "programInfoID");
      sKeys.put(19, "showBottomButton");
      sKeys.put(20, "showControl");
      sKeys.put(21, "showInputButton");
      sKeys.put(22, "showPlayerVertical");
      sKeys.put(23, "strAge");
      sKeys.put(24, "strArea");
      sKeys.put(25, "strGender");
      sKeys.put(26, "title");
      sKeys.put(27, "url");
      sKeys.put(28, "version");
      sKeys.put(29, "viewholder");
      sKeys.put(30, "voteID");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId, the reverse of the check getDataBinder
   * makes. Its 42 keys are the same strings the switch compares tags against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, capacity 42 rounds up to a 64-slot table with a resize
     * threshold of 48. The 42 puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each value is an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also uses as a key. A result
      // from getLayoutId can therefore be passed straight to getDataBinder: this entry leads to
      // local number 1 and then to ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_dialog_0", R.layout.activity_dialog);
      sKeys.put("layout/activity_dialog_go_0", R.layout.activity_dialog_go);
      sKeys.put("layout/activity_disclaimer_0", R.layout.activity_disclaimer);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logo_0", R.layout.activity_logo);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_optout_0", R.layout.activity_optout);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_player_vertical_0", R.layout.activity_player_vertical);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_programlist_0", R.layout.activity_programlist);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_system_0", R.layout.activity_system);
      sKeys.put("layout/activity_vote_0", R.layout.activity_vote);
      sKeys.put("layout/activity_vote_detail_0", R.layout.activity_vote_detail);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/bottom_sheet_dialog_0", R.layout.bottom_sheet_dialog);
      sKeys.put("layout/cell_chat_0", R.layout.cell_chat);
      sKeys.put("layout/cell_chat_vertical_0", R.layout.cell_chat_vertical);
      sKeys.put("layout/cell_history_news_0", R.layout.cell_history_news);
      sKeys.put("layout/cell_home_channel_0", R.layout.cell_home_channel);
      sKeys.put("layout/cell_home_channel_test_0", R.layout.cell_home_channel_test);
      sKeys.put("layout/cell_home_promo_0", R.layout.cell_home_promo);
      sKeys.put("layout/cell_list_program_0", R.layout.cell_list_program);
      sKeys.put("layout/cell_live_0", R.layout.cell_live);
      sKeys.put("layout/cell_title_0", R.layout.cell_title);
      sKeys.put("layout/cell_vote_0", R.layout.cell_vote);
      sKeys.put("layout/cell_vote_board_0", R.layout.cell_vote_board);
      sKeys.put("layout/cell_vote_option_0", R.layout.cell_vote_option);
      sKeys.put("layout/cell_vote_title_0", R.layout.cell_vote_title);
      sKeys.put("layout/fragment_custom_0", R.layout.fragment_custom);
      sKeys.put("layout/fragment_default_0", R.layout.fragment_default);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_vote_0", R.layout.fragment_vote);
      sKeys.put("layout/fragment_vote_board_0", R.layout.fragment_vote_board);
      sKeys.put("layout/fragment_vote_option_0", R.layout.fragment_vote_option);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      // Last of the 42 entries, matching LAYOUT_NAVHEADERHOME. A repeated key here would quietly
      // replace the earlier value, because HashMap.put overwrites.
      sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
    }
  }
}
