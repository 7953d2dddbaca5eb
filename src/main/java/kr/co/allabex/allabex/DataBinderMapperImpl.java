/*
 * Turns Android data binding requests for this app's layouts into binding objects. A layout
 * resource id first becomes a small local number, and that number plus the root view's tag choose
 * which binding class to construct. INTERNAL_LAYOUT_ID_LOOKUP does the first step. getDataBinder
 * handles local numbers 1 to 100 in its own switch and hands 101 to 150 and 151 to 189 to two
 * static helpers, picked by integer division. Each case accepts only its exact tag strings and
 * throws IllegalArgumentException otherwise, while a layout with no entry yields null.
 * InnerLayoutIdLookup maps tags back to layout ids and InnerBrLookup maps binding variable ids to
 * names; the static initializers of these nested classes fill both tables on first use.
 */
package kr.co.allabex.allabex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.allabex.allabex.databinding.ActivityServiceSettingsBinding;
import kr.co.allabex.allabex.databinding.ExpertReg2FragmentBinding;
import kr.co.allabex.allabex.databinding.FraudReg5FragmentBinding;
import kr.co.allabex.allabex.databinding.ItemAttachedImageBinding;
import kr.co.allabex.allabex.databinding.ArticleDetailBinding;
import kr.co.allabex.allabex.databinding.ItemFraudVerifyBinding;
import kr.co.allabex.allabex.databinding.ContactSearchActivityBinding;
import kr.co.allabex.allabex.databinding.FraudAllListActivityBinding;
import kr.co.allabex.allabex.databinding.LoginActivityBinding;
import kr.co.allabex.allabex.databinding.CommunityListBinding;
import kr.co.allabex.allabex.databinding.FraudListItemBinding;
import kr.co.allabex.allabex.databinding.ArticleListItemBinding;
import kr.co.allabex.allabex.databinding.SearchResultNoneBinding;
import kr.co.allabex.allabex.databinding.NumberTextBinding;
import kr.co.allabex.allabex.databinding.PhoneChangeBinding;
import kr.co.allabex.allabex.databinding.CoordinatorToolbarBinding;
import kr.co.allabex.allabex.databinding.ExpertRegFragmentBinding;
import kr.co.allabex.allabex.databinding.FraudRegCompleteBinding;
import kr.co.allabex.allabex.databinding.ProfileItemBinding;
import kr.co.allabex.allabex.databinding.CommunityItemBinding;
import kr.co.allabex.allabex.databinding.ItemVisionSearchBindingImpl;
import kr.co.allabex.allabex.databinding.HelpDeleteRequestBinding;
import kr.co.allabex.allabex.databinding.ActivityFraudCertVerifyBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityLoginLogBindingImpl;
import kr.co.allabex.allabex.databinding.FraudAllListItemBinding;
import kr.co.allabex.allabex.databinding.NotiSearchBinding;
import kr.co.allabex.allabex.databinding.SearchStatisticsBinding;
import kr.co.allabex.allabex.databinding.ActivityPointListBindingImpl;
import kr.co.allabex.allabex.databinding.ActivitySpamListBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentFeedCategoryBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentFraudVerify1BindingImpl;
import kr.co.allabex.allabex.databinding.ItemArticleMainBindingImpl;
import kr.co.allabex.allabex.databinding.ArticleItemTimeBinding;
import kr.co.allabex.allabex.databinding.AttachImageItemBinding;
import kr.co.allabex.allabex.databinding.SearchResultStatisticsBinding;
import kr.co.allabex.allabex.databinding.ActivityArticleDetailBinding;
import kr.co.allabex.allabex.databinding.DeleteReq2ActivityBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFraudDetailBindingImpl;
import kr.co.allabex.allabex.databinding.LoginSocialActivityBindingImpl;
import kr.co.allabex.allabex.databinding.DownloadDetailBinding;
import kr.co.allabex.allabex.databinding.ArticleItemBinding;
import kr.co.allabex.allabex.databinding.ActivityPremiumSubsBindingImpl;
import kr.co.allabex.allabex.databinding.StatisticsToolbarBinding;
import kr.co.allabex.allabex.databinding.FragmentFeedbackListBinding;
import kr.co.allabex.allabex.databinding.FragmentFraudVerify2Binding;
import kr.co.allabex.allabex.databinding.SignUp1FragmentBinding;
import kr.co.allabex.allabex.databinding.TextContentBinding;
import kr.co.allabex.allabex.databinding.ItemCommunityPhotoBindingImpl;
import kr.co.allabex.allabex.databinding.SearchResultBadgeBinding;
import kr.co.allabex.allabex.databinding.CountTextBinding;
import kr.co.allabex.allabex.databinding.ActivityArticleListBindingImpl;
import kr.co.allabex.allabex.databinding.DeleteReq3Binding;
import kr.co.allabex.allabex.databinding.ActivityFraudListBinding;
import kr.co.allabex.allabex.databinding.DialogFullWebviewBindingImpl;
import kr.co.allabex.allabex.databinding.DeleteItemBinding;
import kr.co.allabex.allabex.databinding.OutReasonItemBinding;
import kr.co.allabex.allabex.databinding.ActivityMemberOutBinding;
import kr.co.allabex.allabex.databinding.ActivityProfileInfoBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityTermsBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentFeedbackWriteBinding;
import kr.co.allabex.allabex.databinding.FragmentFraudVerify3Binding;
import kr.co.allabex.allabex.databinding.FragmentSignUp2BindingImpl;
import kr.co.allabex.allabex.databinding.InfoItemBinding;
import kr.co.allabex.allabex.databinding.ItemCommunityThankYouHistoryBindingImpl;
import kr.co.allabex.allabex.databinding.SearchResultFraudBinding;
import kr.co.allabex.allabex.databinding.ActivityArticleWriteBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityDelReqWriteBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFraudRegBindingImpl;
import kr.co.allabex.allabex.databinding.LoginLogItemBinding;
import kr.co.allabex.allabex.databinding.PointListItemBinding;
import kr.co.allabex.allabex.databinding.CommentModifyActivityBinding;
import kr.co.allabex.allabex.databinding.PwChangeActivityBinding;
import kr.co.allabex.allabex.databinding.VersionsActivityBinding;
import kr.co.allabex.allabex.databinding.FooterPaperWarnBindingImpl;
import kr.co.allabex.allabex.databinding.ReleaseScriptFragmentBinding;
import kr.co.allabex.allabex.databinding.FragmentFraudVerify4BindingImpl;
import kr.co.allabex.allabex.databinding.SignUpFragmentBinding;
import kr.co.allabex.allabex.databinding.ArticleListCommentOnlyBinding;
import kr.co.allabex.allabex.databinding.ItemCommunityUtubeBindingImpl;
import kr.co.allabex.allabex.databinding.LFraudInfoCallRecBindingImpl;
import kr.co.allabex.allabex.databinding.LTradeAnalyzeInfoBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityBankSpinnerBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityEmailChangeBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFraudRegSelectBindingImpl;
import kr.co.allabex.allabex.databinding.SearchBannerBinding;
import kr.co.allabex.allabex.databinding.RadioItemBinding;
import kr.co.allabex.allabex.databinding.MsgDetailActivityBinding;
import kr.co.allabex.allabex.databinding.ToolbarLayoutBinding;
import kr.co.allabex.allabex.databinding.FragmentFraudReRelease1BindingImpl;
import kr.co.allabex.allabex.databinding.FraudVerifyCompleteFragmentBinding;
import kr.co.allabex.allabex.databinding.ItemArticleThankyouHistoryBindingImpl;
import kr.co.allabex.allabex.databinding.ItemContactSearchBindingImpl;
import kr.co.allabex.allabex.databinding.LFraudInfoLinkBindingImpl;
import kr.co.allabex.allabex.databinding.ImageCountBinding;
import kr.co.allabex.allabex.databinding.ActivityEndBannerBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFraudRegSpinnerBindingImpl;
import kr.co.allabex.allabex.databinding.WebViewBinding;
import kr.co.allabex.allabex.databinding.FragmentAnsimListBindingImpl;
import kr.co.allabex.allabex.databinding.SearchMainBinding;
import kr.co.allabex.allabex.databinding.SearchItemBinding;
import kr.co.allabex.allabex.databinding.ActivityBlockListBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityMyArticleBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityReportBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentFraudReRelease2BindingImpl;
import kr.co.allabex.allabex.databinding.FragmentHomeCommunityBindingImpl;
import kr.co.allabex.allabex.databinding.ItemArticleTrackingBindingImpl;
import kr.co.allabex.allabex.databinding.FraudSearchResultBinding;
import kr.co.allabex.allabex.databinding.DateTextBinding;
import kr.co.allabex.allabex.databinding.SpinnerBinding;
import kr.co.allabex.allabex.databinding.ActivityExpertRegBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFraudUrlDetailBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityWebviewBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentAnsimWriteBindingImpl;
import kr.co.allabex.allabex.databinding.ArticleCardBinding;
import kr.co.allabex.allabex.databinding.MsgRoomItemBinding;
import kr.co.allabex.allabex.databinding.CaptureSearchBindingImpl;
import kr.co.allabex.allabex.databinding.MyArticleTabsBinding;
import kr.co.allabex.allabex.databinding.CollapsingAppBarBinding;
import kr.co.allabex.allabex.databinding.ReleaseScriptBindingImpl;
import kr.co.allabex.allabex.databinding.HelpFragmentBindingImpl;
import kr.co.allabex.allabex.databinding.ItemArticleUtubeBindingImpl;
import kr.co.allabex.allabex.databinding.ProfileSearchBinding;
import kr.co.allabex.allabex.databinding.SearchResultPrepayBinding;
import kr.co.allabex.allabex.databinding.SearchItemTextBinding;
import kr.co.allabex.allabex.databinding.SpinnerRecyclerBinding;
import kr.co.allabex.allabex.databinding.ActivityFeedbackListBindingImpl;
import kr.co.allabex.allabex.databinding.ToolbarCoordinatorBinding;
import kr.co.allabex.allabex.databinding.MsgDetailItemBindingImpl;
import kr.co.allabex.allabex.databinding.MyArticleItemBinding;
import kr.co.allabex.allabex.databinding.LFraudInfoPrepayPhoneBindingW580dpImpl;
import kr.co.allabex.allabex.databinding.CatchWrite1Binding;
import kr.co.allabex.allabex.databinding.MyGradeBinding;
import kr.co.allabex.allabex.databinding.ActivitySearchResultFraudBindingImpl;
import kr.co.allabex.allabex.databinding.DialogAfterCallCheatBindingImpl;
import kr.co.allabex.allabex.databinding.BottomCardBinding;
import kr.co.allabex.allabex.databinding.FraudRegBinding;
import kr.co.allabex.allabex.databinding.MsgListFragmentBinding;
import kr.co.allabex.allabex.databinding.LayoutArticleInfoListCommentOnlyBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFindContactBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityGradeListBindingImpl;
import kr.co.allabex.allabex.databinding.ItemDetailSendMessageBindingImpl;
import kr.co.allabex.allabex.databinding.ItemMyBlockListBindingImpl;
import kr.co.allabex.allabex.databinding.FraudTrackingBinding;
import kr.co.allabex.allabex.databinding.ActivityCatchWrite2Binding;
import kr.co.allabex.allabex.databinding.ActivityNameAuthBindingImpl;
import kr.co.allabex.allabex.databinding.ActivitySearchResultNoneBindingImpl;
import kr.co.allabex.allabex.databinding.DialogAfterCallKnowBindingImpl;
import kr.co.allabex.allabex.databinding.InputFormsBinding;
import kr.co.allabex.allabex.databinding.FraudReg2BindingImpl;
import kr.co.allabex.allabex.databinding.MyFragmentBindingImpl;
import kr.co.allabex.allabex.databinding.AnsimItemBinding;
import kr.co.allabex.allabex.databinding.NoticeItemBinding;
import kr.co.allabex.allabex.databinding.TitleItemBinding;
import kr.co.allabex.allabex.databinding.ThreeTextBinding;
import kr.co.allabex.allabex.databinding.FindEmailActivityBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityHomeSearchNewPageBindingImpl;
import kr.co.allabex.allabex.databinding.FeedbackItemBinding;
import kr.co.allabex.allabex.databinding.ItemMyCommentBindingImpl;
import kr.co.allabex.allabex.databinding.LFraudInfoTwonumBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityNewsDetailBindingImpl;
import kr.co.allabex.allabex.databinding.ActivitySelectContactBindingImpl;
import kr.co.allabex.allabex.databinding.DialogAfterCallSpamBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentCommentBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentFraudReg3BindingImpl;
import kr.co.allabex.allabex.databinding.SearchFragmentBinding;
import kr.co.allabex.allabex.databinding.ItemArticleCatchBindingImpl;
import kr.co.allabex.allabex.databinding.TopMenuItemBinding;
import kr.co.allabex.allabex.databinding.TitleImageBinding;
import kr.co.allabex.allabex.databinding.SearchResultItemBinding;
import kr.co.allabex.allabex.databinding.LayoutArticleInfoListTimeOnlyBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityCheatGuideBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityFindPwBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityImagePagerDetailBindingImpl;
import kr.co.allabex.allabex.databinding.ItemFraudImageAttachedBindingImpl;
import kr.co.allabex.allabex.databinding.ItemDeleteBinding;
import kr.co.allabex.allabex.databinding.InstantSpinnerBinding;
import kr.co.allabex.allabex.databinding.ActivitySelectFraudDeleteBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentExpertReg1Binding;
import kr.co.allabex.allabex.databinding.FragmentFraudReg4Binding;
import kr.co.allabex.allabex.databinding.CommunityPostItemBinding;
import kr.co.allabex.allabex.databinding.AttachImageBinding;
import kr.co.allabex.allabex.databinding.ItemSelectBinding;
import kr.co.allabex.allabex.databinding.LFraudInformationBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityCommentDetailBinding;
import kr.co.allabex.allabex.databinding.ActivityFindPwKakaoBindingImpl;
import kr.co.allabex.allabex.databinding.ActivityInstantFraudSearchBindingImpl;
import kr.co.allabex.allabex.databinding.FragmentMyCommentBindingImpl;
import kr.co.allabex.allabex.databinding.ItemFraudListAllBindingImpl;
import kr.co.allabex.allabex.databinding.SpamListItemBinding;
import kr.co.allabex.allabex.databinding.LayoutEmptyFraudLogBindingImpl;

/**
 * Overrides five DataBinderMapper methods and keeps every table in static fields, so all instances
 * share the same lookups and none holds state of its own. The two public static helpers below are
 * the only other methods that build bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as an unknown layout. Numbering from 0 would make
   * this layout look unregistered.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTVALIDITY = 1;

  private static final int LAYOUT_ACTIVITYANSIMLIST = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYARTICLELIST = 4;

  private static final int LAYOUT_ACTIVITYARTICLEWRITE = 5;

  private static final int LAYOUT_ACTIVITYBANKSPINNER = 6;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 7;

  private static final int LAYOUT_ACTIVITYCAPTURESEARCH = 8;

  private static final int LAYOUT_ACTIVITYCATCHWRITE1 = 9;

  private static final int LAYOUT_ACTIVITYCATCHWRITE2 = 10;

  private static final int LAYOUT_ACTIVITYCHEATGUIDE = 11;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCONTACTSEARCH = 13;

  private static final int LAYOUT_ACTIVITYDELREQ1 = 14;

  private static final int LAYOUT_ACTIVITYDELREQ2 = 15;

  private static final int LAYOUT_ACTIVITYDELREQ3 = 16;

  private static final int LAYOUT_ACTIVITYDELREQWRITE = 17;

  private static final int LAYOUT_ACTIVITYEMAILCHANGE = 18;

  private static final int LAYOUT_ACTIVITYENDBANNER = 19;

  private static final int LAYOUT_ACTIVITYEXPERTREG = 20;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 21;

  private static final int LAYOUT_ACTIVITYFINDCONTACT = 22;

  private static final int LAYOUT_ACTIVITYFINDEMAIL = 23;

  private static final int LAYOUT_ACTIVITYFINDPW = 24;

  private static final int LAYOUT_ACTIVITYFINDPWKAKAO = 25;

  private static final int LAYOUT_ACTIVITYFRAUDALLLIST = 26;

  private static final int LAYOUT_ACTIVITYFRAUDCERTVERIFY = 27;

  private static final int LAYOUT_ACTIVITYFRAUDDETAIL = 28;

  private static final int LAYOUT_ACTIVITYFRAUDLIST = 29;

  private static final int LAYOUT_ACTIVITYFRAUDREG = 30;

  private static final int LAYOUT_ACTIVITYFRAUDREGSELECT = 31;

  private static final int LAYOUT_ACTIVITYFRAUDREGSPINNER = 32;

  private static final int LAYOUT_ACTIVITYFRAUDURLDETAIL = 33;

  private static final int LAYOUT_ACTIVITYFRAUDVERIFY = 34;

  private static final int LAYOUT_ACTIVITYGRADELIST = 35;

  private static final int LAYOUT_ACTIVITYHOMESEARCHNEWPAGE = 36;

  private static final int LAYOUT_ACTIVITYIMAGEPAGERDETAIL = 37;

  private static final int LAYOUT_ACTIVITYINSTANTFRAUDSEARCH = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYLOGINLOG = 40;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 41;

  private static final int LAYOUT_ACTIVITYMEMBEROUT = 42;

  private static final int LAYOUT_ACTIVITYMODIFYCOMMENT = 43;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 44;

  private static final int LAYOUT_ACTIVITYMYARTICLE = 45;

  private static final int LAYOUT_ACTIVITYMYCOMMENT = 46;

  private static final int LAYOUT_ACTIVITYMYGRADE = 47;

  private static final int LAYOUT_ACTIVITYNAMEAUTH = 48;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 49;

  private static final int LAYOUT_ACTIVITYNORMALSPINNER = 50;

  private static final int LAYOUT_ACTIVITYPHONECHANGE = 51;

  private static final int LAYOUT_ACTIVITYPOINTLIST = 52;

  private static final int LAYOUT_ACTIVITYPREMIUMSUBS = 53;

  private static final int LAYOUT_ACTIVITYPROFILEINFO = 54;

  private static final int LAYOUT_ACTIVITYPWCHANGE = 55;

  private static final int LAYOUT_ACTIVITYRELEASESCRIPT = 56;

  private static final int LAYOUT_ACTIVITYREPORT = 57;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 58;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTFRAUD = 59;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTNONE = 60;

  private static final int LAYOUT_ACTIVITYSELECTCONTACT = 61;

  private static final int LAYOUT_ACTIVITYSELECTFRAUDDELETE = 62;

  private static final int LAYOUT_ACTIVITYSERVICESETTINGS = 63;

  private static final int LAYOUT_ACTIVITYSIGNUP = 64;

  private static final int LAYOUT_ACTIVITYSPAMLIST = 65;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 66;

  private static final int LAYOUT_ACTIVITYTERMS = 67;

  private static final int LAYOUT_ACTIVITYVERSIONS = 68;

  private static final int LAYOUT_ACTIVITYWEBLOGIN = 69;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 70;

  private static final int LAYOUT_DIALOGAFTERCALLCHEAT = 71;

  private static final int LAYOUT_DIALOGAFTERCALLKNOW = 72;

  private static final int LAYOUT_DIALOGAFTERCALLSPAM = 73;

  private static final int LAYOUT_DIALOGFULLWEBVIEW = 74;

  private static final int LAYOUT_FOOTERPAPERWARN = 75;

  private static final int LAYOUT_FRAGMENTANSIMLIST = 76;

  private static final int LAYOUT_FRAGMENTANSIMWRITE = 77;

  private static final int LAYOUT_FRAGMENTCERTVERIFYCOMPLETE = 78;

  private static final int LAYOUT_FRAGMENTCERTVERIFYINPUT = 79;

  private static final int LAYOUT_FRAGMENTCOMMENT = 80;

  private static final int LAYOUT_FRAGMENTEXPERTREG1 = 81;

  private static final int LAYOUT_FRAGMENTEXPERTREG2 = 82;

  private static final int LAYOUT_FRAGMENTEXPERTREG3 = 83;

  private static final int LAYOUT_FRAGMENTFEEDCATEGORY = 84;

  private static final int LAYOUT_FRAGMENTFEEDBACKLIST = 85;

  private static final int LAYOUT_FRAGMENTFEEDBACKWRITE = 86;

  private static final int LAYOUT_FRAGMENTFRAUDRERELEASE0 = 87;

  private static final int LAYOUT_FRAGMENTFRAUDRERELEASE1 = 88;

  private static final int LAYOUT_FRAGMENTFRAUDRERELEASE2 = 89;

  private static final int LAYOUT_FRAGMENTFRAUDRERELEASE3 = 90;

  private static final int LAYOUT_FRAGMENTFRAUDREG1 = 91;

  private static final int LAYOUT_FRAGMENTFRAUDREG2 = 92;

  private static final int LAYOUT_FRAGMENTFRAUDREG3 = 93;

  private static final int LAYOUT_FRAGMENTFRAUDREG4 = 94;

  private static final int LAYOUT_FRAGMENTFRAUDREG5 = 95;

  private static final int LAYOUT_FRAGMENTFRAUDREGCOMPLETE = 96;

  private static final int LAYOUT_FRAGMENTFRAUDVERIFY1 = 97;

  private static final int LAYOUT_FRAGMENTFRAUDVERIFY2 = 98;

  private static final int LAYOUT_FRAGMENTFRAUDVERIFY3 = 99;

  /**
   * Id 100 is the last local id handled inside getDataBinder's own switch. Any layout numbered
   * above it leaves that switch and is routed by (id - 1) / 50, so moving a constant across this
   * boundary changes which method must hold its case.
   */
  private static final int LAYOUT_FRAGMENTFRAUDVERIFY4 = 100;

  /**
   * Id 101 opens the range served by getDataBinder101To150: (101 - 1) / 50 = 2, the index
   * getDataBinder sends to that helper.
   */
  private static final int LAYOUT_FRAGMENTFRAUDVERIFYCOMPLETE = 101;

  private static final int LAYOUT_FRAGMENTHOMECOMMUNITY = 102;

  private static final int LAYOUT_FRAGMENTHOMEHELP = 103;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 104;

  private static final int LAYOUT_FRAGMENTHOMEMY = 105;

  private static final int LAYOUT_FRAGMENTHOMESEARCH = 106;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 107;

  private static final int LAYOUT_FRAGMENTNEWFEED = 108;

  private static final int LAYOUT_FRAGMENTSIGNUP1 = 109;

  private static final int LAYOUT_FRAGMENTSIGNUP2 = 110;

  private static final int LAYOUT_FRAGMENTSIGNUP3 = 111;

  private static final int LAYOUT_HEADERHOMESEARCH = 112;

  private static final int LAYOUT_ITEMANSIMLIST = 113;

  private static final int LAYOUT_ITEMARTICLECATCH = 114;

  private static final int LAYOUT_ITEMARTICLECONTACT = 115;

  private static final int LAYOUT_ITEMARTICLEFAQ = 116;

  private static final int LAYOUT_ITEMARTICLEHEADER = 117;

  private static final int LAYOUT_ITEMARTICLEMAIN = 118;

  private static final int LAYOUT_ITEMARTICLENOTICE = 119;

  private static final int LAYOUT_ITEMARTICLEPHOTO = 120;

  private static final int LAYOUT_ITEMARTICLETHANKYOU = 121;

  private static final int LAYOUT_ITEMARTICLETHANKYOUHISTORY = 122;

  private static final int LAYOUT_ITEMARTICLETRACKING = 123;

  private static final int LAYOUT_ITEMARTICLEUTUBE = 124;

  private static final int LAYOUT_ITEMCOMMENT = 125;

  private static final int LAYOUT_ITEMCOMMENTDETAIL = 126;

  private static final int LAYOUT_ITEMCOMMENTIMAGEATTACH = 127;

  private static final int LAYOUT_ITEMCOMMUNITY = 128;

  private static final int LAYOUT_ITEMCOMMUNITYCATEGORY = 129;

  private static final int LAYOUT_ITEMCOMMUNITYNEWS = 130;

  private static final int LAYOUT_ITEMCOMMUNITYPHOTO = 131;

  private static final int LAYOUT_ITEMCOMMUNITYTHANKYOUHISTORY = 132;

  private static final int LAYOUT_ITEMCOMMUNITYUTUBE = 133;

  private static final int LAYOUT_ITEMCONTACTSEARCH = 134;

  private static final int LAYOUT_ITEMDETAILONELINE = 135;

  private static final int LAYOUT_ITEMDETAILRECEIVEMESSAGE = 136;

  private static final int LAYOUT_ITEMDETAILSENDMESSAGE = 137;

  private static final int LAYOUT_ITEMFEEDBACKLIST = 138;

  private static final int LAYOUT_ITEMFRAUDIMAGEATTACHED = 139;

  private static final int LAYOUT_ITEMFRAUDLIST = 140;

  private static final int LAYOUT_ITEMFRAUDLISTALL = 141;

  private static final int LAYOUT_ITEMFRAUDLISTSPAM = 142;

  private static final int LAYOUT_ITEMFRAUDURLDETAIL = 143;

  private static final int LAYOUT_ITEMGRADELIST = 144;

  private static final int LAYOUT_ITEMLOGINLOG = 145;

  private static final int LAYOUT_ITEMMAINBANNER = 146;

  private static final int LAYOUT_ITEMMAINMENU = 147;

  private static final int LAYOUT_ITEMMSGROOM = 148;

  private static final int LAYOUT_ITEMMYARTICLE = 149;

  /**
   * Id 150 closes the first helper's range. Integer division gives (150 - 1) / 50 = 149 / 50 = 2,
   * so it still goes to getDataBinder101To150 rather than the next helper.
   */
  private static final int LAYOUT_ITEMMYBLOCKLIST = 150;

  /**
   * Id 151 is the first routed to getDataBinder151To189, since (151 - 1) / 50 = 150 / 50 = 3.
   */
  private static final int LAYOUT_ITEMMYCOMMENT = 151;

  private static final int LAYOUT_ITEMMYGRADELIST = 152;

  private static final int LAYOUT_ITEMMYSPAMLIST = 153;

  private static final int LAYOUT_ITEMNEWS = 154;

  private static final int LAYOUT_ITEMNOTISEARCH = 155;

  private static final int LAYOUT_ITEMONELINE = 156;

  private static final int LAYOUT_ITEMOUTREASON = 157;

  private static final int LAYOUT_ITEMPOINTLIST = 158;

  private static final int LAYOUT_ITEMRADIOSPINNER = 159;

  private static final int LAYOUT_ITEMSEARCHCONTACTS = 160;

  private static final int LAYOUT_ITEMSELECTORONLYTXT = 161;

  private static final int LAYOUT_ITEMSELECTORWITHIMG = 162;

  private static final int LAYOUT_ITEMSPINNER = 163;

  private static final int LAYOUT_ITEMVERIFYSCRIPT = 164;

  private static final int LAYOUT_ITEMVISIONSEARCH = 165;

  private static final int LAYOUT_ITEMWRITEIMAGEATTACH = 166;

  /**
   * The static block pairs this constant with R.layout.l_badge_info, not with a layout carrying
   * its own name. Those puts are the only link, so look up a layout's number there before editing
   * its case.
   */
  private static final int LAYOUT_LINFORESULTBADGE = 167;

  private static final int LAYOUT_LINFORESULTFRAUD = 168;

  private static final int LAYOUT_LINFORESULTFRAUDCALLREC = 169;

  private static final int LAYOUT_LINFORESULTFRAUDLINK = 170;

  private static final int LAYOUT_LINFORESULTFRAUDONETRANSFER = 171;

  /**
   * Registered for l_fraud_info_prepay_phone, one of three layouts here with a layout-w580dp
   * variant. Both variants share this single local id, and the case tells them apart by tag alone.
   */
  private static final int LAYOUT_LINFORESULTPREPAY = 172;

  private static final int LAYOUT_LINFORESULTFRAUDTRACKING = 173;

  /**
   * Paired with R.layout.l_fraud_info_twonum, another layout that has both a default and a
   * layout-w580dp tag.
   */
  private static final int LAYOUT_LINFORESULTITEM = 174;

  private static final int LAYOUT_LINFORESULTBADGE2 = 175;

  private static final int LAYOUT_LINFORESULTFRAUD5 = 176;

  /**
   * Paired with R.layout.l_premium_info_market_rank, the third layout with both a default and a
   * layout-w580dp tag.
   */
  private static final int LAYOUT_LINFORESULTSTATISTICS = 177;

  /**
   * Paired with R.layout.l_trade_analyze_info; its case in getDataBinder151To189 accepts only the
   * default tag of that layout.
   */
  private static final int LAYOUT_LSEARCHITEMRESULTNONE = 178;

  private static final int LAYOUT_LAYOUTARTICLEINFODETAIL = 179;

  private static final int LAYOUT_LAYOUTARTICLEINFODETAILNOTICE = 180;

  private static final int LAYOUT_LAYOUTARTICLEINFOLIST = 181;

  private static final int LAYOUT_LAYOUTARTICLEINFOLISTCOMMENTONLY = 182;

  private static final int LAYOUT_LAYOUTARTICLEINFOLISTHIT = 183;

  private static final int LAYOUT_LAYOUTARTICLEINFOLISTTIMEONLY = 184;

  private static final int LAYOUT_LAYOUTEMPTYFRAUDLOG = 185;

  private static final int LAYOUT_LAYOUTEMPTYLIST = 186;

  private static final int LAYOUT_LAYOUTLOADINGLIST = 187;

  private static final int LAYOUT_SPINNERDIALOG = 188;

  /**
   * The highest local id, 189, equals both the number of layouts registered below and the capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP. (189 - 1) / 50 = 3 keeps it in the last helper.
   */
  private static final int LAYOUT_SPINNERFULL = 189;

  /**
   * Maps each R.layout resource id to the local id above. SparseIntArray.get returns 0 for a key
   * it does not hold, which is how getDataBinder recognises layouts it has no binding for.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(189);

  static {
    // The 189 puts below register each layout once and run during class initialisation, before any
    // getDataBinder call can read the table. A layout with no entry here is treated as unknown
    // even if a case for it exists. Entries and local ids both follow the alphabetical order of
    // the layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_account_validity, LAYOUT_ACTIVITYACCOUNTVALIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_ansim_list, LAYOUT_ACTIVITYANSIMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_article_list, LAYOUT_ACTIVITYARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_article_write, LAYOUT_ACTIVITYARTICLEWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_bank_spinner, LAYOUT_ACTIVITYBANKSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_block_list, LAYOUT_ACTIVITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_capture_search, LAYOUT_ACTIVITYCAPTURESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_catch_write1, LAYOUT_ACTIVITYCATCHWRITE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_catch_write2, LAYOUT_ACTIVITYCATCHWRITE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_cheat_guide, LAYOUT_ACTIVITYCHEATGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_contact_search, LAYOUT_ACTIVITYCONTACTSEARCH);
    // activity_del_req_1 keeps a trailing digit in its resource name, so the tag tested for it
    // later reads "layout/activity_del_req_1_0": the name followed by the usual "_0" suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_del_req_1, LAYOUT_ACTIVITYDELREQ1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_del_req_2, LAYOUT_ACTIVITYDELREQ2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_del_req_3, LAYOUT_ACTIVITYDELREQ3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_del_req_write, LAYOUT_ACTIVITYDELREQWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_email_change, LAYOUT_ACTIVITYEMAILCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_end_banner, LAYOUT_ACTIVITYENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_expert_reg, LAYOUT_ACTIVITYEXPERTREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_find_contact, LAYOUT_ACTIVITYFINDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_find_email, LAYOUT_ACTIVITYFINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_find_pw, LAYOUT_ACTIVITYFINDPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_find_pw_kakao, LAYOUT_ACTIVITYFINDPWKAKAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_all_list, LAYOUT_ACTIVITYFRAUDALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_cert_verify, LAYOUT_ACTIVITYFRAUDCERTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_detail, LAYOUT_ACTIVITYFRAUDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_list, LAYOUT_ACTIVITYFRAUDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_reg, LAYOUT_ACTIVITYFRAUDREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_reg_select, LAYOUT_ACTIVITYFRAUDREGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_reg_spinner, LAYOUT_ACTIVITYFRAUDREGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_url_detail, LAYOUT_ACTIVITYFRAUDURLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_fraud_verify, LAYOUT_ACTIVITYFRAUDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_grade_list, LAYOUT_ACTIVITYGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_home_search_new_page, LAYOUT_ACTIVITYHOMESEARCHNEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_image_pager_detail, LAYOUT_ACTIVITYIMAGEPAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_instant_fraud_search, LAYOUT_ACTIVITYINSTANTFRAUDSEARCH);
    // activity_login, activity_login_log and activity_login_main sit next to each other with ids
    // 39, 40 and 41, and each is a separate key with its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_login_log, LAYOUT_ACTIVITYLOGINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_member_out, LAYOUT_ACTIVITYMEMBEROUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_modify_comment, LAYOUT_ACTIVITYMODIFYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_my_article, LAYOUT_ACTIVITYMYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_my_grade, LAYOUT_ACTIVITYMYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_name_auth, LAYOUT_ACTIVITYNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_normal_spinner, LAYOUT_ACTIVITYNORMALSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_phone_change, LAYOUT_ACTIVITYPHONECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_point_list, LAYOUT_ACTIVITYPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_premium_subs, LAYOUT_ACTIVITYPREMIUMSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_profile_info, LAYOUT_ACTIVITYPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_pw_change, LAYOUT_ACTIVITYPWCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_release_script, LAYOUT_ACTIVITYRELEASESCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_search_result_fraud, LAYOUT_ACTIVITYSEARCHRESULTFRAUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_search_result_none, LAYOUT_ACTIVITYSEARCHRESULTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_select_contact, LAYOUT_ACTIVITYSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_select_fraud_delete, LAYOUT_ACTIVITYSELECTFRAUDDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_service_settings, LAYOUT_ACTIVITYSERVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_spam_list, LAYOUT_ACTIVITYSPAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_versions, LAYOUT_ACTIVITYVERSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_web_login, LAYOUT_ACTIVITYWEBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.dialog_after_call_cheat, LAYOUT_DIALOGAFTERCALLCHEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.dialog_after_call_know, LAYOUT_DIALOGAFTERCALLKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.dialog_after_call_spam, LAYOUT_DIALOGAFTERCALLSPAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.dialog_full_webview, LAYOUT_DIALOGFULLWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.footer_paper_warn, LAYOUT_FOOTERPAPERWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_ansim_list, LAYOUT_FRAGMENTANSIMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_ansim_write, LAYOUT_FRAGMENTANSIMWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_cert_verify_complete, LAYOUT_FRAGMENTCERTVERIFYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_cert_verify_input, LAYOUT_FRAGMENTCERTVERIFYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_expert_reg_1, LAYOUT_FRAGMENTEXPERTREG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_expert_reg_2, LAYOUT_FRAGMENTEXPERTREG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_expert_reg_3, LAYOUT_FRAGMENTEXPERTREG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_feed_category, LAYOUT_FRAGMENTFEEDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_feedback_list, LAYOUT_FRAGMENTFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_feedback_write, LAYOUT_FRAGMENTFEEDBACKWRITE);
    // fragment_fraud_re_release_0 already ends in "_0", so its expected tag ends in "_0_0".
    // Dropping one suffix in the case string would make every binding request for this layout
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_0, LAYOUT_FRAGMENTFRAUDRERELEASE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_1, LAYOUT_FRAGMENTFRAUDRERELEASE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_2, LAYOUT_FRAGMENTFRAUDRERELEASE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_3, LAYOUT_FRAGMENTFRAUDRERELEASE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_1, LAYOUT_FRAGMENTFRAUDREG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_2, LAYOUT_FRAGMENTFRAUDREG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_3, LAYOUT_FRAGMENTFRAUDREG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_4, LAYOUT_FRAGMENTFRAUDREG4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_5, LAYOUT_FRAGMENTFRAUDREG5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_reg_complete, LAYOUT_FRAGMENTFRAUDREGCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_verify_1, LAYOUT_FRAGMENTFRAUDVERIFY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_verify_2, LAYOUT_FRAGMENTFRAUDVERIFY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_verify_3, LAYOUT_FRAGMENTFRAUDVERIFY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_verify_4, LAYOUT_FRAGMENTFRAUDVERIFY4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_fraud_verify_complete, LAYOUT_FRAGMENTFRAUDVERIFYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_home_community, LAYOUT_FRAGMENTHOMECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_home_help, LAYOUT_FRAGMENTHOMEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_home_my, LAYOUT_FRAGMENTHOMEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_home_search, LAYOUT_FRAGMENTHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    // fragment_new_feed gets id 108, so its case sits in getDataBinder101To150 rather than in the
    // inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_new_feed, LAYOUT_FRAGMENTNEWFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_sign_up1, LAYOUT_FRAGMENTSIGNUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_sign_up2, LAYOUT_FRAGMENTSIGNUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.fragment_sign_up3, LAYOUT_FRAGMENTSIGNUP3);
    // header_home_search, id 112, falls alphabetically between the fragment layouts and the item
    // layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.header_home_search, LAYOUT_HEADERHOMESEARCH);
    // The item layouts start here at id 113 and run to 166, so they straddle the boundary at 150
    // and are split between the two helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_ansim_list, LAYOUT_ITEMANSIMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_catch, LAYOUT_ITEMARTICLECATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_contact, LAYOUT_ITEMARTICLECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_faq, LAYOUT_ITEMARTICLEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_header, LAYOUT_ITEMARTICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_main, LAYOUT_ITEMARTICLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_notice, LAYOUT_ITEMARTICLENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_photo, LAYOUT_ITEMARTICLEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_thankyou, LAYOUT_ITEMARTICLETHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_thankyou_history, LAYOUT_ITEMARTICLETHANKYOUHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_tracking, LAYOUT_ITEMARTICLETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_article_utube, LAYOUT_ITEMARTICLEUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_comment_detail, LAYOUT_ITEMCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_comment_image_attach, LAYOUT_ITEMCOMMENTIMAGEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community_category, LAYOUT_ITEMCOMMUNITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community_news, LAYOUT_ITEMCOMMUNITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community_photo, LAYOUT_ITEMCOMMUNITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community_thank_you_history, LAYOUT_ITEMCOMMUNITYTHANKYOUHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_community_utube, LAYOUT_ITEMCOMMUNITYUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_contact_search, LAYOUT_ITEMCONTACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_detail_oneline, LAYOUT_ITEMDETAILONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_detail_receive_message, LAYOUT_ITEMDETAILRECEIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_detail_send_message, LAYOUT_ITEMDETAILSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_feedback_list, LAYOUT_ITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_fraud_image_attached, LAYOUT_ITEMFRAUDIMAGEATTACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_fraud_list, LAYOUT_ITEMFRAUDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_fraud_list_all, LAYOUT_ITEMFRAUDLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_fraud_list_spam, LAYOUT_ITEMFRAUDLISTSPAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_fraud_url_detail, LAYOUT_ITEMFRAUDURLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_grade_list, LAYOUT_ITEMGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_login_log, LAYOUT_ITEMLOGINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_main_banner, LAYOUT_ITEMMAINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_msg_room, LAYOUT_ITEMMSGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_my_article, LAYOUT_ITEMMYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_my_block_list, LAYOUT_ITEMMYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_my_grade_list, LAYOUT_ITEMMYGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_my_spam_list, LAYOUT_ITEMMYSPAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_noti_search, LAYOUT_ITEMNOTISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_oneline, LAYOUT_ITEMONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_out_reason, LAYOUT_ITEMOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_point_list, LAYOUT_ITEMPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_radio_spinner, LAYOUT_ITEMRADIOSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_search_contacts, LAYOUT_ITEMSEARCHCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_selector_only_txt, LAYOUT_ITEMSELECTORONLYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_selector_with_img, LAYOUT_ITEMSELECTORWITHIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_verify_script, LAYOUT_ITEMVERIFYSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_vision_search, LAYOUT_ITEMVISIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.item_write_image_attach, LAYOUT_ITEMWRITEIMAGEATTACH);
    // From here to the l_trade_analyze_info entry, the constant names do not follow the layout
    // names. Read each pairing from these puts rather than guessing it from either name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_badge_info, LAYOUT_LINFORESULTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_analysis, LAYOUT_LINFORESULTFRAUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_call_rec, LAYOUT_LINFORESULTFRAUDCALLREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_link, LAYOUT_LINFORESULTFRAUDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_onetransfer, LAYOUT_LINFORESULTFRAUDONETRANSFER);
    // One put is enough for l_fraud_info_prepay_phone although two resource variants exist,
    // because both variants resolve to the same R.layout id. The choice between binding classes is
    // made from the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_prepay_phone, LAYOUT_LINFORESULTPREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_tracking, LAYOUT_LINFORESULTFRAUDTRACKING);
    // Same single-entry pattern for l_fraud_info_twonum: one resource id, one local id, two
    // accepted tags in the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_info_twonum, LAYOUT_LINFORESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_fraud_information, LAYOUT_LINFORESULTBADGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_premium_info_grade_comment, LAYOUT_LINFORESULTFRAUD5);
    // l_premium_info_market_rank is likewise registered once; its default and layout-w580dp
    // variants diverge only when the case compares tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_premium_info_market_rank, LAYOUT_LINFORESULTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.l_trade_analyze_info, LAYOUT_LSEARCHITEMRESULTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_detail, LAYOUT_LAYOUTARTICLEINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_detail_notice, LAYOUT_LAYOUTARTICLEINFODETAILNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_list, LAYOUT_LAYOUTARTICLEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_list_comment_only, LAYOUT_LAYOUTARTICLEINFOLISTCOMMENTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_list_hit, LAYOUT_LAYOUTARTICLEINFOLISTHIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_article_info_list_time_only, LAYOUT_LAYOUTARTICLEINFOLISTTIMEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_empty_fraud_log, LAYOUT_LAYOUTEMPTYFRAUDLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_empty_list, LAYOUT_LAYOUTEMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.layout_loading_list, LAYOUT_LAYOUTLOADINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.spinner_dialog, LAYOUT_SPINNERDIALOG);
    // Last of the 189 entries. The table's size matches the capacity given to the SparseIntArray,
    // so the array need not grow while the class initialises.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.allabex.allabex.R.layout.spinner_full, LAYOUT_SPINNERFULL);
  }

  /**
   * Constructs the binding for local ids 101 to 150, which getDataBinder routes here because (id -
   * 1) / 50 equals 2; for example, (125 - 1) / 50 = 2. Each case compares its literal tag with the
   * given object using String.equals, so a non-String tag or any other text fails the match, and
   * that case throws instead of falling through to another. Being public and static, the helper
   * can be called directly, skipping the null-tag check getDataBinder performs first; a null tag
   * then fails the comparison and ends in the same exception.
   */
  public static ViewDataBinding getDataBinder101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next
    // label. Only an id without a case here reaches the null at the end.
    switch(localizedLayoutId) {
      // Local id 101, the first case in this helper: (101 - 1) / 50 = 2. The tag
      // "layout/fragment_fraud_verify_complete_0" is the only one that yields
      // FraudVerifyCompleteFragmentBinding.
      case  LAYOUT_FRAGMENTFRAUDVERIFYCOMPLETE: {
        // equals is called on the literal, never on tag, so the comparison cannot throw
        // NullPointerException even when tag is null.
        if ("layout/fragment_fraud_verify_complete_0".equals(tag)) {
          return new FraudVerifyCompleteFragmentBinding(view, component);
        }
        // The message appends the received tag, and for a tag that is not a String its toString
        // output appears. The log therefore shows exactly which value failed the comparison.
        throw new IllegalArgumentException("The tag for fragment_fraud_verify_complete is invalid. Received: " + tag);
      }
      // Id 102 routes here through (102 - 1) / 50 = 2. The home community fragment layout produces
      // FragmentHomeCommunityBindingImpl when its tag matches.
      case  LAYOUT_FRAGMENTHOMECOMMUNITY: {
        if ("layout/fragment_home_community_0".equals(tag)) {
          return new FragmentHomeCommunityBindingImpl(view, component);
        }
        // A tag that names any other layout, such as "layout/fragment_home_help_0", is reported
        // here with its value rather than redirected to that layout's binding.
        throw new IllegalArgumentException("The tag for fragment_home_community is invalid. Received: " + tag);
      }
      // fragment_home_help, id 103, builds HelpFragmentBindingImpl. The binding class name and the
      // layout name differ, so search for the tag string, not the class, when tracing this
      // pairing.
      case  LAYOUT_FRAGMENTHOMEHELP: {
        if ("layout/fragment_home_help_0".equals(tag)) {
          return new HelpFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home_help is invalid. Received: " + tag);
      }
      // Id 104: fragment_home_message is bound through MsgListFragmentBinding, constructed from
      // the same view and component the caller passed in.
      case  LAYOUT_FRAGMENTHOMEMESSAGE: {
        if ("layout/fragment_home_message_0".equals(tag)) {
          return new MsgListFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
      }
      // Id 105 maps fragment_home_my to MyFragmentBindingImpl. Every binding here receives the
      // DataBindingComponent argument unchanged, null included.
      case  LAYOUT_FRAGMENTHOMEMY: {
        if ("layout/fragment_home_my_0".equals(tag)) {
          return new MyFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
      }
      // Id 106, fragment_home_search, yields SearchFragmentBinding. A tag from any other layout,
      // even another home fragment, fails here because the comparison is exact.
      case  LAYOUT_FRAGMENTHOMESEARCH: {
        if ("layout/fragment_home_search_0".equals(tag)) {
          return new SearchFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
      }
      // Id 107, fragment_my_comment, builds FragmentMyCommentBindingImpl. activity_my_comment, id
      // 46, is a different layout handled inline by getDataBinder.
      case  LAYOUT_FRAGMENTMYCOMMENT: {
        if ("layout/fragment_my_comment_0".equals(tag)) {
          return new FragmentMyCommentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
      }
      // Id 108: fragment_new_feed is bound with CommunityListBinding. The switch key is the local
      // id from the lookup, so this pairing holds whatever the binding is named.
      case  LAYOUT_FRAGMENTNEWFEED: {
        if ("layout/fragment_new_feed_0".equals(tag)) {
          return new CommunityListBinding(view, component);
        }
        // The exception type is IllegalArgumentException, unlike the plain RuntimeException
        // getDataBinder raises for a missing tag. A caller can tell a wrong tag from an absent one
        // by catching the narrower type.
        throw new IllegalArgumentException("The tag for fragment_new_feed is invalid. Received: " + tag);
      }
      // Id 109 builds SignUp1FragmentBinding for fragment_sign_up1. The three sign-up fragments,
      // ids 109 to 111, each check their own tag and share no code.
      case  LAYOUT_FRAGMENTSIGNUP1: {
        if ("layout/fragment_sign_up1_0".equals(tag)) {
          return new SignUp1FragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up1 is invalid. Received: " + tag);
      }
      // Id 110 maps fragment_sign_up2 to FragmentSignUp2BindingImpl; (110 - 1) / 50 = 2 keeps it
      // in this helper.
      case  LAYOUT_FRAGMENTSIGNUP2: {
        if ("layout/fragment_sign_up2_0".equals(tag)) {
          return new FragmentSignUp2BindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up2 is invalid. Received: " + tag);
      }
      // Id 111: fragment_sign_up3 produces SignUpFragmentBinding, not a class numbered like the
      // other two sign-up steps.
      case  LAYOUT_FRAGMENTSIGNUP3: {
        if ("layout/fragment_sign_up3_0".equals(tag)) {
          return new SignUpFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up3 is invalid. Received: " + tag);
      }
      // Id 112 binds header_home_search with SearchMainBinding; it is the only header layout in
      // the tables.
      case  LAYOUT_HEADERHOMESEARCH: {
        if ("layout/header_home_search_0".equals(tag)) {
          return new SearchMainBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for header_home_search is invalid. Received: " + tag);
      }
      // Id 113 opens the run of item layouts: item_ansim_list yields AnsimItemBinding.
      case  LAYOUT_ITEMANSIMLIST: {
        if ("layout/item_ansim_list_0".equals(tag)) {
          return new AnsimItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_ansim_list is invalid. Received: " + tag);
      }
      // Id 114, item_article_catch, builds ItemArticleCatchBindingImpl when the tag is exactly
      // "layout/item_article_catch_0".
      case  LAYOUT_ITEMARTICLECATCH: {
        if ("layout/item_article_catch_0".equals(tag)) {
          return new ItemArticleCatchBindingImpl(view, component);
        }
        // The message combines the layout name and the received value. For example, a tag of
        // "layout/item_article_main_0" here produces "The tag for item_article_catch is invalid.
        // Received: layout/item_article_main_0".
        throw new IllegalArgumentException("The tag for item_article_catch is invalid. Received: " + tag);
      }
      // Id 115: item_article_contact is bound through CommunityPostItemBinding.
      case  LAYOUT_ITEMARTICLECONTACT: {
        if ("layout/item_article_contact_0".equals(tag)) {
          return new CommunityPostItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_contact is invalid. Received: " + tag);
      }
      // Id 116 maps item_article_faq to ItemAttachedImageBinding; the tag, not the class name,
      // ties the two together.
      case  LAYOUT_ITEMARTICLEFAQ: {
        if ("layout/item_article_faq_0".equals(tag)) {
          return new ItemAttachedImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_faq is invalid. Received: " + tag);
      }
      // Id 117: item_article_header produces ProfileItemBinding.
      case  LAYOUT_ITEMARTICLEHEADER: {
        if ("layout/item_article_header_0".equals(tag)) {
          return new ProfileItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_header is invalid. Received: " + tag);
      }
      // Id 118, item_article_main, returns ItemArticleMainBindingImpl on an exact tag match and
      // throws on anything else.
      case  LAYOUT_ITEMARTICLEMAIN: {
        if ("layout/item_article_main_0".equals(tag)) {
          return new ItemArticleMainBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_main is invalid. Received: " + tag);
      }
      // Id 119 pairs item_article_notice with TextContentBinding.
      case  LAYOUT_ITEMARTICLENOTICE: {
        if ("layout/item_article_notice_0".equals(tag)) {
          return new TextContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_notice is invalid. Received: " + tag);
      }
      // Id 120: item_article_photo is bound with InfoItemBinding.
      case  LAYOUT_ITEMARTICLEPHOTO: {
        if ("layout/item_article_photo_0".equals(tag)) {
          return new InfoItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_photo is invalid. Received: " + tag);
      }
      // Id 121 builds ArticleListCommentOnlyBinding for item_article_thankyou. The similarly named
      // item_article_thankyou_history is a separate layout with id 122.
      case  LAYOUT_ITEMARTICLETHANKYOU: {
        if ("layout/item_article_thankyou_0".equals(tag)) {
          return new ArticleListCommentOnlyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_thankyou is invalid. Received: " + tag);
      }
      // Id 122, item_article_thankyou_history, yields ItemArticleThankyouHistoryBindingImpl. Its
      // tag differs from id 121's only by "_history", and equals treats the two as unrelated
      // strings.
      case  LAYOUT_ITEMARTICLETHANKYOUHISTORY: {
        if ("layout/item_article_thankyou_history_0".equals(tag)) {
          return new ItemArticleThankyouHistoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_thankyou_history is invalid. Received: " + tag);
      }
      // Id 123 binds item_article_tracking to ItemArticleTrackingBindingImpl.
      case  LAYOUT_ITEMARTICLETRACKING: {
        if ("layout/item_article_tracking_0".equals(tag)) {
          return new ItemArticleTrackingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_tracking is invalid. Received: " + tag);
      }
      // Id 124: item_article_utube produces ItemArticleUtubeBindingImpl; the community variant is
      // id 133.
      case  LAYOUT_ITEMARTICLEUTUBE: {
        if ("layout/item_article_utube_0".equals(tag)) {
          return new ItemArticleUtubeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article_utube is invalid. Received: " + tag);
      }
      // Id 125 is traced as (125 - 1) / 50 = 124 / 50 = 2 and lands in this helper; item_comment
      // is bound through NoticeItemBinding.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new NoticeItemBinding(view, component);
        }
        // Concatenating a null tag would print "null". getDataBinder rejects null before this
        // helper runs, so only direct calls to the helper can produce that message.
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      // Id 126 pairs item_comment_detail with TopMenuItemBinding.
      case  LAYOUT_ITEMCOMMENTDETAIL: {
        if ("layout/item_comment_detail_0".equals(tag)) {
          return new TopMenuItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
      }
      // Id 127: item_comment_image_attach builds AttachImageBinding, while
      // item_write_image_attach, id 166, uses AttachImageItemBinding instead.
      case  LAYOUT_ITEMCOMMENTIMAGEATTACH: {
        if ("layout/item_comment_image_attach_0".equals(tag)) {
          return new AttachImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_comment_image_attach is invalid. Received: " + tag);
      }
      // Id 128 maps item_community to ArticleDetailBinding.
      case  LAYOUT_ITEMCOMMUNITY: {
        if ("layout/item_community_0".equals(tag)) {
          return new ArticleDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      }
      // Id 129: item_community_category yields CommunityItemBinding.
      case  LAYOUT_ITEMCOMMUNITYCATEGORY: {
        if ("layout/item_community_category_0".equals(tag)) {
          return new CommunityItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community_category is invalid. Received: " + tag);
      }
      // Id 130 binds item_community_news with ArticleItemTimeBinding.
      case  LAYOUT_ITEMCOMMUNITYNEWS: {
        if ("layout/item_community_news_0".equals(tag)) {
          return new ArticleItemTimeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community_news is invalid. Received: " + tag);
      }
      // Id 131, item_community_photo, builds ItemCommunityPhotoBindingImpl. item_article_photo, id
      // 120, is a different layout with a different binding.
      case  LAYOUT_ITEMCOMMUNITYPHOTO: {
        if ("layout/item_community_photo_0".equals(tag)) {
          return new ItemCommunityPhotoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community_photo is invalid. Received: " + tag);
      }
      // Id 132 pairs item_community_thank_you_history with
      // ItemCommunityThankYouHistoryBindingImpl. Its tag spells "thank_you" with underscores,
      // unlike the article variant's "thankyou".
      case  LAYOUT_ITEMCOMMUNITYTHANKYOUHISTORY: {
        if ("layout/item_community_thank_you_history_0".equals(tag)) {
          return new ItemCommunityThankYouHistoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community_thank_you_history is invalid. Received: " + tag);
      }
      // Id 133: item_community_utube produces ItemCommunityUtubeBindingImpl.
      case  LAYOUT_ITEMCOMMUNITYUTUBE: {
        if ("layout/item_community_utube_0".equals(tag)) {
          return new ItemCommunityUtubeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_community_utube is invalid. Received: " + tag);
      }
      // Id 134, item_contact_search, builds ItemContactSearchBindingImpl; item_search_contacts, id
      // 160, is a separate layout.
      case  LAYOUT_ITEMCONTACTSEARCH: {
        if ("layout/item_contact_search_0".equals(tag)) {
          return new ItemContactSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_contact_search is invalid. Received: " + tag);
      }
      // Id 135 maps item_detail_oneline to ArticleCardBinding; item_oneline, id 156, has its own
      // case in the next helper.
      case  LAYOUT_ITEMDETAILONELINE: {
        if ("layout/item_detail_oneline_0".equals(tag)) {
          return new ArticleCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_detail_oneline is invalid. Received: " + tag);
      }
      // Id 136: item_detail_receive_message is bound with MsgDetailItemBindingImpl.
      case  LAYOUT_ITEMDETAILRECEIVEMESSAGE: {
        if ("layout/item_detail_receive_message_0".equals(tag)) {
          return new MsgDetailItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_detail_receive_message is invalid. Received: " + tag);
      }
      // Id 137 pairs item_detail_send_message with ItemDetailSendMessageBindingImpl, so the send
      // and receive message layouts get different binding classes.
      case  LAYOUT_ITEMDETAILSENDMESSAGE: {
        if ("layout/item_detail_send_message_0".equals(tag)) {
          return new ItemDetailSendMessageBindingImpl(view, component);
        }
        // The constructor is never called when this throws, so a failed match leaves no binding
        // object behind for the caller to deal with.
        throw new IllegalArgumentException("The tag for item_detail_send_message is invalid. Received: " + tag);
      }
      // Id 138: item_feedback_list yields FeedbackItemBinding.
      case  LAYOUT_ITEMFEEDBACKLIST: {
        if ("layout/item_feedback_list_0".equals(tag)) {
          return new FeedbackItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
      }
      // Id 139 binds item_fraud_image_attached to ItemFraudImageAttachedBindingImpl.
      case  LAYOUT_ITEMFRAUDIMAGEATTACHED: {
        if ("layout/item_fraud_image_attached_0".equals(tag)) {
          return new ItemFraudImageAttachedBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_fraud_image_attached is invalid. Received: " + tag);
      }
      // Id 140: item_fraud_list produces FraudListItemBinding.
      case  LAYOUT_ITEMFRAUDLIST: {
        if ("layout/item_fraud_list_0".equals(tag)) {
          return new FraudListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_fraud_list is invalid. Received: " + tag);
      }
      // Id 141, item_fraud_list_all, builds ItemFraudListAllBindingImpl.
      case  LAYOUT_ITEMFRAUDLISTALL: {
        if ("layout/item_fraud_list_all_0".equals(tag)) {
          return new ItemFraudListAllBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_fraud_list_all is invalid. Received: " + tag);
      }
      // Id 142 maps item_fraud_list_spam to FraudAllListItemBinding. Ids 140 to 142 are three list
      // layouts with three distinct tags.
      case  LAYOUT_ITEMFRAUDLISTSPAM: {
        if ("layout/item_fraud_list_spam_0".equals(tag)) {
          return new FraudAllListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_fraud_list_spam is invalid. Received: " + tag);
      }
      // Id 143: item_fraud_url_detail is bound with DownloadDetailBinding.
      case  LAYOUT_ITEMFRAUDURLDETAIL: {
        if ("layout/item_fraud_url_detail_0".equals(tag)) {
          return new DownloadDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_fraud_url_detail is invalid. Received: " + tag);
      }
      // Id 144 pairs item_grade_list with DeleteItemBinding; item_my_grade_list, id 152, is
      // handled in the next helper.
      case  LAYOUT_ITEMGRADELIST: {
        if ("layout/item_grade_list_0".equals(tag)) {
          return new DeleteItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_grade_list is invalid. Received: " + tag);
      }
      // Id 145: item_login_log yields LoginLogItemBinding.
      case  LAYOUT_ITEMLOGINLOG: {
        if ("layout/item_login_log_0".equals(tag)) {
          return new LoginLogItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_login_log is invalid. Received: " + tag);
      }
      // Id 146 binds item_main_banner with SearchBannerBinding.
      case  LAYOUT_ITEMMAINBANNER: {
        if ("layout/item_main_banner_0".equals(tag)) {
          return new SearchBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_main_banner is invalid. Received: " + tag);
      }
      // Id 147: item_main_menu produces SearchItemBinding.
      case  LAYOUT_ITEMMAINMENU: {
        if ("layout/item_main_menu_0".equals(tag)) {
          return new SearchItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
      }
      // Id 148, item_msg_room, builds MsgRoomItemBinding.
      case  LAYOUT_ITEMMSGROOM: {
        if ("layout/item_msg_room_0".equals(tag)) {
          return new MsgRoomItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_msg_room is invalid. Received: " + tag);
      }
      // Id 149 maps item_my_article to MyArticleItemBinding.
      case  LAYOUT_ITEMMYARTICLE: {
        if ("layout/item_my_article_0".equals(tag)) {
          return new MyArticleItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_my_article is invalid. Received: " + tag);
      }
      // Id 150 is the last in this helper, since (150 - 1) / 50 = 2 still routes here;
      // item_my_block_list yields ItemMyBlockListBindingImpl.
      case  LAYOUT_ITEMMYBLOCKLIST: {
        if ("layout/item_my_block_list_0".equals(tag)) {
          return new ItemMyBlockListBindingImpl(view, component);
        }
        // The last throw in this helper; after it the switch closes, and only ids without a case
        // continue to the null return.
        throw new IllegalArgumentException("The tag for item_my_block_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder calls this helper just for ids 101
    // to 150, so it never lands here; a direct caller with another id gets null rather than an
    // exception.
    return null;
  }

  /**
   * Constructs bindings for local ids 151 to 189, where (id - 1) / 50 equals 3; for example, (189
   * - 1) / 50 = 3. Three cases accept two tags, a default one and a layout-w580dp one, because
   * both resource variants share one layout id and one local id; every other case accepts one.
   * Like the first helper, it is public and static, does its own exact tag comparison and throws
   * IllegalArgumentException on a mismatch.
   */
  public static ViewDataBinding getDataBinder151To189(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case returns or throws, so the order of the labels has no effect on the result.
    switch(localizedLayoutId) {
      // Id 151 is the first routed here: (151 - 1) / 50 = 3. item_my_comment builds
      // ItemMyCommentBindingImpl.
      case  LAYOUT_ITEMMYCOMMENT: {
        if ("layout/item_my_comment_0".equals(tag)) {
          return new ItemMyCommentBindingImpl(view, component);
        }
        // This message is produced inside the helper, so a stack trace for it lists
        // getDataBinder151To189 before getDataBinder.
        throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
      }
      // Id 152: item_my_grade_list is bound with ItemDeleteBinding.
      case  LAYOUT_ITEMMYGRADELIST: {
        if ("layout/item_my_grade_list_0".equals(tag)) {
          return new ItemDeleteBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_my_grade_list is invalid. Received: " + tag);
      }
      // Id 153 maps item_my_spam_list to SpamListItemBinding.
      case  LAYOUT_ITEMMYSPAMLIST: {
        if ("layout/item_my_spam_list_0".equals(tag)) {
          return new SpamListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_my_spam_list is invalid. Received: " + tag);
      }
      // Id 154: item_news yields ArticleListItemBinding.
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ArticleListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // Id 155 pairs item_noti_search with NotiSearchBinding.
      case  LAYOUT_ITEMNOTISEARCH: {
        if ("layout/item_noti_search_0".equals(tag)) {
          return new NotiSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_noti_search is invalid. Received: " + tag);
      }
      // Id 156, item_oneline, builds ArticleItemBinding.
      case  LAYOUT_ITEMONELINE: {
        if ("layout/item_oneline_0".equals(tag)) {
          return new ArticleItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_oneline is invalid. Received: " + tag);
      }
      // Id 157: item_out_reason produces OutReasonItemBinding.
      case  LAYOUT_ITEMOUTREASON: {
        if ("layout/item_out_reason_0".equals(tag)) {
          return new OutReasonItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_out_reason is invalid. Received: " + tag);
      }
      // Id 158 binds item_point_list to PointListItemBinding.
      case  LAYOUT_ITEMPOINTLIST: {
        if ("layout/item_point_list_0".equals(tag)) {
          return new PointListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_point_list is invalid. Received: " + tag);
      }
      // Id 159: item_radio_spinner yields RadioItemBinding.
      case  LAYOUT_ITEMRADIOSPINNER: {
        if ("layout/item_radio_spinner_0".equals(tag)) {
          return new RadioItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_radio_spinner is invalid. Received: " + tag);
      }
      // Id 160 maps item_search_contacts to ProfileSearchBinding.
      case  LAYOUT_ITEMSEARCHCONTACTS: {
        if ("layout/item_search_contacts_0".equals(tag)) {
          return new ProfileSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_search_contacts is invalid. Received: " + tag);
      }
      // Id 161: item_selector_only_txt is bound through TitleItemBinding.
      case  LAYOUT_ITEMSELECTORONLYTXT: {
        if ("layout/item_selector_only_txt_0".equals(tag)) {
          return new TitleItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_selector_only_txt is invalid. Received: " + tag);
      }
      // Id 162 pairs item_selector_with_img with TitleImageBinding, so the two selector layouts
      // get different binding classes.
      case  LAYOUT_ITEMSELECTORWITHIMG: {
        if ("layout/item_selector_with_img_0".equals(tag)) {
          return new TitleImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_selector_with_img is invalid. Received: " + tag);
      }
      // Id 163: item_spinner produces ItemSelectBinding.
      case  LAYOUT_ITEMSPINNER: {
        if ("layout/item_spinner_0".equals(tag)) {
          return new ItemSelectBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
      }
      // Id 164, item_verify_script, builds ItemFraudVerifyBinding.
      case  LAYOUT_ITEMVERIFYSCRIPT: {
        if ("layout/item_verify_script_0".equals(tag)) {
          return new ItemFraudVerifyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_verify_script is invalid. Received: " + tag);
      }
      // Id 165: item_vision_search yields ItemVisionSearchBindingImpl.
      case  LAYOUT_ITEMVISIONSEARCH: {
        if ("layout/item_vision_search_0".equals(tag)) {
          return new ItemVisionSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_vision_search is invalid. Received: " + tag);
      }
      // Id 166 maps item_write_image_attach to AttachImageItemBinding, the last of the item
      // layouts.
      case  LAYOUT_ITEMWRITEIMAGEATTACH: {
        if ("layout/item_write_image_attach_0".equals(tag)) {
          return new AttachImageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_write_image_attach is invalid. Received: " + tag);
      }
      // Id 167 begins the l_ layouts. The constant here pairs with l_badge_info and yields
      // SearchResultBadgeBinding.
      case  LAYOUT_LINFORESULTBADGE: {
        if ("layout/l_badge_info_0".equals(tag)) {
          return new SearchResultBadgeBinding(view, component);
        }
        // These messages use resource names, not constant names, and the two differ for ids 167 to
        // 178. The message is therefore the easier clue when matching a failure to a layout.
        throw new IllegalArgumentException("The tag for l_badge_info is invalid. Received: " + tag);
      }
      // Id 168: l_fraud_analysis is bound with SearchResultFraudBinding.
      case  LAYOUT_LINFORESULTFRAUD: {
        if ("layout/l_fraud_analysis_0".equals(tag)) {
          return new SearchResultFraudBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_analysis is invalid. Received: " + tag);
      }
      // Id 169, l_fraud_info_call_rec, builds LFraudInfoCallRecBindingImpl.
      case  LAYOUT_LINFORESULTFRAUDCALLREC: {
        if ("layout/l_fraud_info_call_rec_0".equals(tag)) {
          return new LFraudInfoCallRecBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_info_call_rec is invalid. Received: " + tag);
      }
      // Id 170: l_fraud_info_link produces LFraudInfoLinkBindingImpl.
      case  LAYOUT_LINFORESULTFRAUDLINK: {
        if ("layout/l_fraud_info_link_0".equals(tag)) {
          return new LFraudInfoLinkBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_info_link is invalid. Received: " + tag);
      }
      // Id 171 maps l_fraud_info_onetransfer to FraudSearchResultBinding.
      case  LAYOUT_LINFORESULTFRAUDONETRANSFER: {
        if ("layout/l_fraud_info_onetransfer_0".equals(tag)) {
          return new FraudSearchResultBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_info_onetransfer is invalid. Received: " + tag);
      }
      // Id 172 accepts two tags. The tag with the "layout-w580dp/" prefix yields
      // LFraudInfoPrepayPhoneBindingW580dpImpl, and the default tag yields
      // SearchResultPrepayBinding.
      case  LAYOUT_LINFORESULTPREPAY: {
        // The wide tag is checked before the default one. The order has no effect on which class
        // is built, because at most one of the two strings can equal the tag.
        if ("layout-w580dp/l_fraud_info_prepay_phone_0".equals(tag)) {
          return new LFraudInfoPrepayPhoneBindingW580dpImpl(view, component);
        }
        // Reached only when the tag is not the wide variant's. A match here builds the default
        // binding; otherwise the case throws below.
        if ("layout/l_fraud_info_prepay_phone_0".equals(tag)) {
          return new SearchResultPrepayBinding(view, component);
        }
        // Thrown when the tag matches neither variant; the message names the layout but not which
        // variant was expected.
        throw new IllegalArgumentException("The tag for l_fraud_info_prepay_phone is invalid. Received: " + tag);
      }
      // Id 173: l_fraud_info_tracking yields FraudTrackingBinding and has a single default tag.
      case  LAYOUT_LINFORESULTFRAUDTRACKING: {
        if ("layout/l_fraud_info_tracking_0".equals(tag)) {
          return new FraudTrackingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_info_tracking is invalid. Received: " + tag);
      }
      // This is the second layout with a layout-w580dp version. The wide tag builds
      // SearchResultItemBinding and the default tag builds LFraudInfoTwonumBindingImpl.
      case  LAYOUT_LINFORESULTITEM: {
        // Id 174 is routed here by (174 - 1) / 50 = 3. The two tag tests are mutually exclusive,
        // so their order does not change the result.
        if ("layout-w580dp/l_fraud_info_twonum_0".equals(tag)) {
          return new SearchResultItemBinding(view, component);
        }
        // Only a tag that fails the wide test gets here. An exact match returns the
        // default-variant binding; anything else falls to the exception.
        if ("layout/l_fraud_info_twonum_0".equals(tag)) {
          return new LFraudInfoTwonumBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_info_twonum is invalid. Received: " + tag);
      }
      // Id 175: l_fraud_information produces LFraudInformationBindingImpl.
      case  LAYOUT_LINFORESULTBADGE2: {
        if ("layout/l_fraud_information_0".equals(tag)) {
          return new LFraudInformationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for l_fraud_information is invalid. Received: " + tag);
      }
      // Id 176 pairs l_premium_info_grade_comment with SearchResultNoneBinding.
      case  LAYOUT_LINFORESULTFRAUD5: {
        if ("layout/l_premium_info_grade_comment_0".equals(tag)) {
          return new SearchResultNoneBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for l_premium_info_grade_comment is invalid. Received: " + tag);
      }
      // Id 177 also accepts two tags but tests the default one first, the reverse of ids 172 and
      // 174. Since the strings are distinct, either order returns the same binding for a given
      // tag.
      case  LAYOUT_LINFORESULTSTATISTICS: {
        // Default-variant tag: builds SearchStatisticsBinding.
        if ("layout/l_premium_info_market_rank_0".equals(tag)) {
          return new SearchStatisticsBinding(view, component);
        }
        // layout-w580dp tag: builds SearchResultStatisticsBinding. The returned class thus depends
        // on which of the two tags the view carries, while callers see only ViewDataBinding.
        if ("layout-w580dp/l_premium_info_market_rank_0".equals(tag)) {
          return new SearchResultStatisticsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for l_premium_info_market_rank is invalid. Received: " + tag);
      }
      // Id 178 is paired with l_trade_analyze_info, which builds LTradeAnalyzeInfoBindingImpl.
      case  LAYOUT_LSEARCHITEMRESULTNONE: {
        if ("layout/l_trade_analyze_info_0".equals(tag)) {
          return new LTradeAnalyzeInfoBindingImpl(view, component);
        }
        // The message names l_trade_analyze_info even though the case label is
        // LAYOUT_LSEARCHITEMRESULTNONE, so search by the layout name when tracing a failure.
        throw new IllegalArgumentException("The tag for l_trade_analyze_info is invalid. Received: " + tag);
      }
      // Id 179 maps layout_article_info_detail to ImageCountBinding. Ids 179 to 184 are six
      // article-info layouts, each with one tag.
      case  LAYOUT_LAYOUTARTICLEINFODETAIL: {
        if ("layout/layout_article_info_detail_0".equals(tag)) {
          return new ImageCountBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_detail is invalid. Received: " + tag);
      }
      // Id 180: layout_article_info_detail_notice yields DateTextBinding.
      case  LAYOUT_LAYOUTARTICLEINFODETAILNOTICE: {
        if ("layout/layout_article_info_detail_notice_0".equals(tag)) {
          return new DateTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_detail_notice is invalid. Received: " + tag);
      }
      // Id 181 binds layout_article_info_list with SearchItemTextBinding.
      case  LAYOUT_LAYOUTARTICLEINFOLIST: {
        if ("layout/layout_article_info_list_0".equals(tag)) {
          return new SearchItemTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_list is invalid. Received: " + tag);
      }
      // Id 182: layout_article_info_list_comment_only produces
      // LayoutArticleInfoListCommentOnlyBindingImpl.
      case  LAYOUT_LAYOUTARTICLEINFOLISTCOMMENTONLY: {
        if ("layout/layout_article_info_list_comment_only_0".equals(tag)) {
          return new LayoutArticleInfoListCommentOnlyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_list_comment_only is invalid. Received: " + tag);
      }
      // Id 183 pairs layout_article_info_list_hit with ThreeTextBinding.
      case  LAYOUT_LAYOUTARTICLEINFOLISTHIT: {
        if ("layout/layout_article_info_list_hit_0".equals(tag)) {
          return new ThreeTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_list_hit is invalid. Received: " + tag);
      }
      // Id 184: layout_article_info_list_time_only builds
      // LayoutArticleInfoListTimeOnlyBindingImpl.
      case  LAYOUT_LAYOUTARTICLEINFOLISTTIMEONLY: {
        if ("layout/layout_article_info_list_time_only_0".equals(tag)) {
          return new LayoutArticleInfoListTimeOnlyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_article_info_list_time_only is invalid. Received: " + tag);
      }
      // Id 185: layout_empty_fraud_log yields LayoutEmptyFraudLogBindingImpl.
      case  LAYOUT_LAYOUTEMPTYFRAUDLOG: {
        if ("layout/layout_empty_fraud_log_0".equals(tag)) {
          return new LayoutEmptyFraudLogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_empty_fraud_log is invalid. Received: " + tag);
      }
      // Id 186 maps layout_empty_list to NumberTextBinding.
      case  LAYOUT_LAYOUTEMPTYLIST: {
        if ("layout/layout_empty_list_0".equals(tag)) {
          return new NumberTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list is invalid. Received: " + tag);
      }
      // Id 187: layout_loading_list is bound through CountTextBinding.
      case  LAYOUT_LAYOUTLOADINGLIST: {
        if ("layout/layout_loading_list_0".equals(tag)) {
          return new CountTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_loading_list is invalid. Received: " + tag);
      }
      // Id 188 pairs spinner_dialog with SpinnerBinding.
      case  LAYOUT_SPINNERDIALOG: {
        if ("layout/spinner_dialog_0".equals(tag)) {
          return new SpinnerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for spinner_dialog is invalid. Received: " + tag);
      }
      // Id 189 is the highest local id, and (189 - 1) / 50 = 188 / 50 = 3 still lands here;
      // spinner_full yields SpinnerRecyclerBinding.
      case  LAYOUT_SPINNERFULL: {
        if ("layout/spinner_full_0".equals(tag)) {
          return new SpinnerRecyclerBinding(view, component);
        }
        // A mismatch in this last case ends the whole lookup with this exception, with no fallback
        // to another layout.
        throw new IllegalArgumentException("The tag for spinner_full is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only a direct call with an id outside 151 to 189 arrives here;
    // getDataBinder never does.
    return null;
  }

  /**
   * Main entry for single-root layouts. It translates the resource id to a local id and returns
   * null when the lookup gives 0. It then demands a non-null root tag, handles ids 1 to 100 in the
   * switch below and routes 101 to 189 to the two helpers. For a layout with local id 140, no case
   * below matches, (140 - 1) / 50 = 2 selects getDataBinder101To150, and that helper returns
   * FraudListItemBinding or throws on a bad tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any resource id that the static block never put in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because local ids start at 1, this single test separates registered layouts from all others,
    // which skip every check and get null.
    if(localizedLayoutId > 0) {
      // Every case below compares this one object against its expected string, so the tag is read
      // once, up front.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is rejected here with a RuntimeException before
      // any case runs. Unregistered layouts never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1 to 100 are handled inline. Each case returns or throws, so only ids above 100 leave
      // the switch.
      switch(localizedLayoutId) {
        // Id 1, the lowest local id: activity_account_validity builds
        // AccountValidityActivityBinding, written with its full package name because it is not
        // among the imports.
        case  LAYOUT_ACTIVITYACCOUNTVALIDITY: {
          if ("layout/activity_account_validity_0".equals(tag)) {
            return new kr.co.allabex.allabex.databinding.AccountValidityActivityBinding(view, component);
          }
          // Every inline case ends in a throw like this one, so a registered layout with a wrong
          // tag never reaches the helper dispatch after the switch.
          throw new IllegalArgumentException("The tag for activity_account_validity is invalid. Received: " + tag);
        }
        // Id 2: activity_ansim_list yields ActivityAnsimListBindingImpl, also referenced by its
        // full package name instead of an import.
        case  LAYOUT_ACTIVITYANSIMLIST: {
          if ("layout/activity_ansim_list_0".equals(tag)) {
            return new kr.co.allabex.allabex.databinding.ActivityAnsimListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ansim_list is invalid. Received: " + tag);
        }
        // Id 3 binds activity_article_detail with ActivityArticleDetailBinding; item_community, id
        // 128, is bound with the differently named ArticleDetailBinding.
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        // Id 4: activity_article_list produces ActivityArticleListBindingImpl.
        case  LAYOUT_ACTIVITYARTICLELIST: {
          if ("layout/activity_article_list_0".equals(tag)) {
            return new ActivityArticleListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_article_list is invalid. Received: " + tag);
        }
        // Id 5 maps activity_article_write to ActivityArticleWriteBindingImpl.
        case  LAYOUT_ACTIVITYARTICLEWRITE: {
          if ("layout/activity_article_write_0".equals(tag)) {
            return new ActivityArticleWriteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_article_write is invalid. Received: " + tag);
        }
        // Id 6: activity_bank_spinner yields ActivityBankSpinnerBindingImpl.
        case  LAYOUT_ACTIVITYBANKSPINNER: {
          if ("layout/activity_bank_spinner_0".equals(tag)) {
            return new ActivityBankSpinnerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bank_spinner is invalid. Received: " + tag);
        }
        // Id 7 binds activity_block_list with ActivityBlockListBindingImpl; the item_my_block_list
        // layout, id 150, is resolved in the first helper instead.
        case  LAYOUT_ACTIVITYBLOCKLIST: {
          if ("layout/activity_block_list_0".equals(tag)) {
            return new ActivityBlockListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
        }
        // Id 8: activity_capture_search builds CaptureSearchBindingImpl.
        case  LAYOUT_ACTIVITYCAPTURESEARCH: {
          if ("layout/activity_capture_search_0".equals(tag)) {
            return new CaptureSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_capture_search is invalid. Received: " + tag);
        }
        // Id 9 pairs activity_catch_write1 with CatchWrite1Binding.
        case  LAYOUT_ACTIVITYCATCHWRITE1: {
          if ("layout/activity_catch_write1_0".equals(tag)) {
            return new CatchWrite1Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_catch_write1 is invalid. Received: " + tag);
        }
        // Id 10: activity_catch_write2 yields ActivityCatchWrite2Binding, a class named
        // differently from the one for id 9.
        case  LAYOUT_ACTIVITYCATCHWRITE2: {
          if ("layout/activity_catch_write2_0".equals(tag)) {
            return new ActivityCatchWrite2Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_catch_write2 is invalid. Received: " + tag);
        }
        // Id 11 maps activity_cheat_guide to ActivityCheatGuideBindingImpl.
        case  LAYOUT_ACTIVITYCHEATGUIDE: {
          if ("layout/activity_cheat_guide_0".equals(tag)) {
            return new ActivityCheatGuideBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_cheat_guide is invalid. Received: " + tag);
        }
        // Id 12: activity_comment_detail produces ActivityCommentDetailBinding.
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        // Id 13 binds activity_contact_search with ContactSearchActivityBinding.
        case  LAYOUT_ACTIVITYCONTACTSEARCH: {
          if ("layout/activity_contact_search_0".equals(tag)) {
            return new ContactSearchActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_contact_search is invalid. Received: " + tag);
        }
        // Id 14: activity_del_req_1 is bound through HelpDeleteRequestBinding. The three numbered
        // del_req layouts, ids 14 to 16, each use a differently named class.
        case  LAYOUT_ACTIVITYDELREQ1: {
          if ("layout/activity_del_req_1_0".equals(tag)) {
            return new HelpDeleteRequestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_del_req_1 is invalid. Received: " + tag);
        }
        // Id 15 pairs activity_del_req_2 with DeleteReq2ActivityBindingImpl.
        case  LAYOUT_ACTIVITYDELREQ2: {
          if ("layout/activity_del_req_2_0".equals(tag)) {
            return new DeleteReq2ActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_del_req_2 is invalid. Received: " + tag);
        }
        // Id 16: activity_del_req_3 yields DeleteReq3Binding.
        case  LAYOUT_ACTIVITYDELREQ3: {
          if ("layout/activity_del_req_3_0".equals(tag)) {
            return new DeleteReq3Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_del_req_3 is invalid. Received: " + tag);
        }
        // Id 17 maps activity_del_req_write to ActivityDelReqWriteBindingImpl.
        case  LAYOUT_ACTIVITYDELREQWRITE: {
          if ("layout/activity_del_req_write_0".equals(tag)) {
            return new ActivityDelReqWriteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_del_req_write is invalid. Received: " + tag);
        }
        // Id 18: activity_email_change builds ActivityEmailChangeBindingImpl.
        case  LAYOUT_ACTIVITYEMAILCHANGE: {
          if ("layout/activity_email_change_0".equals(tag)) {
            return new ActivityEmailChangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_email_change is invalid. Received: " + tag);
        }
        // Id 19 binds activity_end_banner with ActivityEndBannerBindingImpl.
        case  LAYOUT_ACTIVITYENDBANNER: {
          if ("layout/activity_end_banner_0".equals(tag)) {
            return new ActivityEndBannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_end_banner is invalid. Received: " + tag);
        }
        // Id 20: activity_expert_reg produces ActivityExpertRegBindingImpl; the
        // fragment_expert_reg layouts are ids 81 to 83.
        case  LAYOUT_ACTIVITYEXPERTREG: {
          if ("layout/activity_expert_reg_0".equals(tag)) {
            return new ActivityExpertRegBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_expert_reg is invalid. Received: " + tag);
        }
        // Id 21 maps activity_feedback_list to ActivityFeedbackListBindingImpl;
        // fragment_feedback_list, id 85, has its own case.
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        // Id 22: activity_find_contact yields ActivityFindContactBindingImpl.
        case  LAYOUT_ACTIVITYFINDCONTACT: {
          if ("layout/activity_find_contact_0".equals(tag)) {
            return new ActivityFindContactBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_contact is invalid. Received: " + tag);
        }
        // Id 23 pairs activity_find_email with FindEmailActivityBindingImpl.
        case  LAYOUT_ACTIVITYFINDEMAIL: {
          if ("layout/activity_find_email_0".equals(tag)) {
            return new FindEmailActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_email is invalid. Received: " + tag);
        }
        // Id 24: activity_find_pw builds ActivityFindPwBindingImpl.
        case  LAYOUT_ACTIVITYFINDPW: {
          if ("layout/activity_find_pw_0".equals(tag)) {
            return new ActivityFindPwBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_pw is invalid. Received: " + tag);
        }
        // Id 25: activity_find_pw_kakao is a separate layout from id 24, with its own tag and
        // ActivityFindPwKakaoBindingImpl.
        case  LAYOUT_ACTIVITYFINDPWKAKAO: {
          if ("layout/activity_find_pw_kakao_0".equals(tag)) {
            return new ActivityFindPwKakaoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_pw_kakao is invalid. Received: " + tag);
        }
        // Id 26 binds activity_fraud_all_list with FraudAllListActivityBinding.
        case  LAYOUT_ACTIVITYFRAUDALLLIST: {
          if ("layout/activity_fraud_all_list_0".equals(tag)) {
            return new FraudAllListActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_all_list is invalid. Received: " + tag);
        }
        // Id 27: activity_fraud_cert_verify produces ActivityFraudCertVerifyBindingImpl.
        case  LAYOUT_ACTIVITYFRAUDCERTVERIFY: {
          if ("layout/activity_fraud_cert_verify_0".equals(tag)) {
            return new ActivityFraudCertVerifyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_cert_verify is invalid. Received: " + tag);
        }
        // Id 28 maps activity_fraud_detail to ActivityFraudDetailBindingImpl.
        case  LAYOUT_ACTIVITYFRAUDDETAIL: {
          if ("layout/activity_fraud_detail_0".equals(tag)) {
            return new ActivityFraudDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_detail is invalid. Received: " + tag);
        }
        // Id 29: activity_fraud_list yields ActivityFraudListBinding.
        case  LAYOUT_ACTIVITYFRAUDLIST: {
          if ("layout/activity_fraud_list_0".equals(tag)) {
            return new ActivityFraudListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_list is invalid. Received: " + tag);
        }
        // Id 30 pairs activity_fraud_reg with ActivityFraudRegBindingImpl; the fragment_fraud_reg
        // layouts have ids 91 to 96.
        case  LAYOUT_ACTIVITYFRAUDREG: {
          if ("layout/activity_fraud_reg_0".equals(tag)) {
            return new ActivityFraudRegBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_reg is invalid. Received: " + tag);
        }
        // Id 31: activity_fraud_reg_select builds ActivityFraudRegSelectBindingImpl.
        case  LAYOUT_ACTIVITYFRAUDREGSELECT: {
          if ("layout/activity_fraud_reg_select_0".equals(tag)) {
            return new ActivityFraudRegSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_reg_select is invalid. Received: " + tag);
        }
        // Id 32 binds activity_fraud_reg_spinner with ActivityFraudRegSpinnerBindingImpl.
        case  LAYOUT_ACTIVITYFRAUDREGSPINNER: {
          if ("layout/activity_fraud_reg_spinner_0".equals(tag)) {
            return new ActivityFraudRegSpinnerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_reg_spinner is invalid. Received: " + tag);
        }
        // Id 33: activity_fraud_url_detail produces ActivityFraudUrlDetailBindingImpl.
        case  LAYOUT_ACTIVITYFRAUDURLDETAIL: {
          if ("layout/activity_fraud_url_detail_0".equals(tag)) {
            return new ActivityFraudUrlDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fraud_url_detail is invalid. Received: " + tag);
        }
        // Id 34 maps activity_fraud_verify to ToolbarCoordinatorBinding.
        case  LAYOUT_ACTIVITYFRAUDVERIFY: {
          if ("layout/activity_fraud_verify_0".equals(tag)) {
            return new ToolbarCoordinatorBinding(view, component);
          }
          // The message names activity_fraud_verify, not the binding class
          // ToolbarCoordinatorBinding, so logs point at the layout file.
          throw new IllegalArgumentException("The tag for activity_fraud_verify is invalid. Received: " + tag);
        }
        // Id 35: activity_grade_list yields ActivityGradeListBindingImpl.
        case  LAYOUT_ACTIVITYGRADELIST: {
          if ("layout/activity_grade_list_0".equals(tag)) {
            return new ActivityGradeListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_grade_list is invalid. Received: " + tag);
        }
        // Id 36 pairs activity_home_search_new_page with ActivityHomeSearchNewPageBindingImpl.
        case  LAYOUT_ACTIVITYHOMESEARCHNEWPAGE: {
          if ("layout/activity_home_search_new_page_0".equals(tag)) {
            return new ActivityHomeSearchNewPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_home_search_new_page is invalid. Received: " + tag);
        }
        // Id 37: activity_image_pager_detail builds ActivityImagePagerDetailBindingImpl.
        case  LAYOUT_ACTIVITYIMAGEPAGERDETAIL: {
          if ("layout/activity_image_pager_detail_0".equals(tag)) {
            return new ActivityImagePagerDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_image_pager_detail is invalid. Received: " + tag);
        }
        // Id 38 binds activity_instant_fraud_search with ActivityInstantFraudSearchBindingImpl.
        case  LAYOUT_ACTIVITYINSTANTFRAUDSEARCH: {
          if ("layout/activity_instant_fraud_search_0".equals(tag)) {
            return new ActivityInstantFraudSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_instant_fraud_search is invalid. Received: " + tag);
        }
        // Id 39: activity_login produces LoginActivityBinding. activity_login_log and
        // activity_login_main, ids 40 and 41, are distinct layouts whose tags only begin the same
        // way.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Id 40 maps activity_login_log to ActivityLoginLogBindingImpl.
        case  LAYOUT_ACTIVITYLOGINLOG: {
          if ("layout/activity_login_log_0".equals(tag)) {
            return new ActivityLoginLogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login_log is invalid. Received: " + tag);
        }
        // Id 41: activity_login_main yields LoginSocialActivityBindingImpl.
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new LoginSocialActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        // Id 42 pairs activity_member_out with ActivityMemberOutBinding.
        case  LAYOUT_ACTIVITYMEMBEROUT: {
          if ("layout/activity_member_out_0".equals(tag)) {
            return new ActivityMemberOutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_member_out is invalid. Received: " + tag);
        }
        // Id 43: activity_modify_comment builds CommentModifyActivityBinding.
        case  LAYOUT_ACTIVITYMODIFYCOMMENT: {
          if ("layout/activity_modify_comment_0".equals(tag)) {
            return new CommentModifyActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_modify_comment is invalid. Received: " + tag);
        }
        // Id 44 binds activity_msg_detail with MsgDetailActivityBinding.
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new MsgDetailActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        // Id 45: activity_my_article produces ActivityMyArticleBindingImpl.
        case  LAYOUT_ACTIVITYMYARTICLE: {
          if ("layout/activity_my_article_0".equals(tag)) {
            return new ActivityMyArticleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_article is invalid. Received: " + tag);
        }
        // Id 46 maps activity_my_comment to MyArticleTabsBinding.
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new MyArticleTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        // Id 47: activity_my_grade yields MyGradeBinding.
        case  LAYOUT_ACTIVITYMYGRADE: {
          if ("layout/activity_my_grade_0".equals(tag)) {
            return new MyGradeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_grade is invalid. Received: " + tag);
        }
        // Id 48 pairs activity_name_auth with ActivityNameAuthBindingImpl.
        case  LAYOUT_ACTIVITYNAMEAUTH: {
          if ("layout/activity_name_auth_0".equals(tag)) {
            return new ActivityNameAuthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_name_auth is invalid. Received: " + tag);
        }
        // Id 49: activity_news_detail builds ActivityNewsDetailBindingImpl.
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        // Id 50 binds activity_normal_spinner with InstantSpinnerBinding. Outside this switch, (50
        // - 1) / 50 = 0 would pick no helper and the layout would get null, so ids up to 100 must
        // keep their cases inline.
        case  LAYOUT_ACTIVITYNORMALSPINNER: {
          if ("layout/activity_normal_spinner_0".equals(tag)) {
            return new InstantSpinnerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_normal_spinner is invalid. Received: " + tag);
        }
        // Id 51: activity_phone_change produces PhoneChangeBinding. Its index, (51 - 1) / 50 = 1,
        // likewise has no helper, which is why this case stays in the inline switch.
        case  LAYOUT_ACTIVITYPHONECHANGE: {
          if ("layout/activity_phone_change_0".equals(tag)) {
            return new PhoneChangeBinding(view, component);
          }
          // Only the exact string "layout/activity_phone_change_0" passes; a tag differing by case
          // or by a missing suffix lands here.
          throw new IllegalArgumentException("The tag for activity_phone_change is invalid. Received: " + tag);
        }
        // Id 52 maps activity_point_list to ActivityPointListBindingImpl.
        case  LAYOUT_ACTIVITYPOINTLIST: {
          if ("layout/activity_point_list_0".equals(tag)) {
            return new ActivityPointListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_point_list is invalid. Received: " + tag);
        }
        // Id 53: activity_premium_subs yields ActivityPremiumSubsBindingImpl.
        case  LAYOUT_ACTIVITYPREMIUMSUBS: {
          if ("layout/activity_premium_subs_0".equals(tag)) {
            return new ActivityPremiumSubsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_premium_subs is invalid. Received: " + tag);
        }
        // Id 54 pairs activity_profile_info with ActivityProfileInfoBindingImpl.
        case  LAYOUT_ACTIVITYPROFILEINFO: {
          if ("layout/activity_profile_info_0".equals(tag)) {
            return new ActivityProfileInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_profile_info is invalid. Received: " + tag);
        }
        // Id 55: activity_pw_change builds PwChangeActivityBinding.
        case  LAYOUT_ACTIVITYPWCHANGE: {
          if ("layout/activity_pw_change_0".equals(tag)) {
            return new PwChangeActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_pw_change is invalid. Received: " + tag);
        }
        // Id 56 binds activity_release_script with ToolbarLayoutBinding.
        case  LAYOUT_ACTIVITYRELEASESCRIPT: {
          if ("layout/activity_release_script_0".equals(tag)) {
            return new ToolbarLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_release_script is invalid. Received: " + tag);
        }
        // Id 57: activity_report produces ActivityReportBindingImpl.
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        // Id 58 maps activity_search_result to CollapsingAppBarBinding; ids 59 and 60 are the
        // fraud and none variants, with their own cases.
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new CollapsingAppBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        // Id 59: activity_search_result_fraud yields ActivitySearchResultFraudBindingImpl.
        case  LAYOUT_ACTIVITYSEARCHRESULTFRAUD: {
          if ("layout/activity_search_result_fraud_0".equals(tag)) {
            return new ActivitySearchResultFraudBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_fraud is invalid. Received: " + tag);
        }
        // Id 60 pairs activity_search_result_none with ActivitySearchResultNoneBindingImpl.
        case  LAYOUT_ACTIVITYSEARCHRESULTNONE: {
          if ("layout/activity_search_result_none_0".equals(tag)) {
            return new ActivitySearchResultNoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_none is invalid. Received: " + tag);
        }
        // Id 61: activity_select_contact builds ActivitySelectContactBindingImpl.
        case  LAYOUT_ACTIVITYSELECTCONTACT: {
          if ("layout/activity_select_contact_0".equals(tag)) {
            return new ActivitySelectContactBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact is invalid. Received: " + tag);
        }
        // Id 62 binds activity_select_fraud_delete with ActivitySelectFraudDeleteBindingImpl.
        case  LAYOUT_ACTIVITYSELECTFRAUDDELETE: {
          if ("layout/activity_select_fraud_delete_0".equals(tag)) {
            return new ActivitySelectFraudDeleteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_select_fraud_delete is invalid. Received: " + tag);
        }
        // Id 63: activity_service_settings produces ActivityServiceSettingsBinding.
        case  LAYOUT_ACTIVITYSERVICESETTINGS: {
          if ("layout/activity_service_settings_0".equals(tag)) {
            return new ActivityServiceSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_service_settings is invalid. Received: " + tag);
        }
        // Id 64 maps activity_sign_up to CoordinatorToolbarBinding; the fragment_sign_up layouts
        // are ids 109 to 111, outside this switch.
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new CoordinatorToolbarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // Id 65: activity_spam_list yields ActivitySpamListBindingImpl.
        case  LAYOUT_ACTIVITYSPAMLIST: {
          if ("layout/activity_spam_list_0".equals(tag)) {
            return new ActivitySpamListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_spam_list is invalid. Received: " + tag);
        }
        // Id 66 pairs activity_statistics with StatisticsToolbarBinding.
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new StatisticsToolbarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        // Id 67: activity_terms builds ActivityTermsBindingImpl.
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        // Id 68 binds activity_versions with VersionsActivityBinding.
        case  LAYOUT_ACTIVITYVERSIONS: {
          if ("layout/activity_versions_0".equals(tag)) {
            return new VersionsActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_versions is invalid. Received: " + tag);
        }
        // Id 69: activity_web_login produces WebViewBinding, while activity_webview, id 70, uses
        // ActivityWebviewBindingImpl.
        case  LAYOUT_ACTIVITYWEBLOGIN: {
          if ("layout/activity_web_login_0".equals(tag)) {
            return new WebViewBinding(view, component);
          }
          // A tag such as "layout/activity_webview_0" fails here, because activity_web_login and
          // activity_webview are separate layouts with separate tags.
          throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
        }
        // Id 70 maps activity_webview to ActivityWebviewBindingImpl; dialog_full_webview is id 74.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Id 71 starts the dialog layouts: dialog_after_call_cheat yields
        // DialogAfterCallCheatBindingImpl.
        case  LAYOUT_DIALOGAFTERCALLCHEAT: {
          if ("layout/dialog_after_call_cheat_0".equals(tag)) {
            return new DialogAfterCallCheatBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_after_call_cheat is invalid. Received: " + tag);
        }
        // Id 72: dialog_after_call_know builds DialogAfterCallKnowBindingImpl.
        case  LAYOUT_DIALOGAFTERCALLKNOW: {
          if ("layout/dialog_after_call_know_0".equals(tag)) {
            return new DialogAfterCallKnowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_after_call_know is invalid. Received: " + tag);
        }
        // Id 73 pairs dialog_after_call_spam with DialogAfterCallSpamBindingImpl. The three
        // after-call dialogs differ only in their last word, and the exact tag match keeps them
        // apart.
        case  LAYOUT_DIALOGAFTERCALLSPAM: {
          if ("layout/dialog_after_call_spam_0".equals(tag)) {
            return new DialogAfterCallSpamBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_after_call_spam is invalid. Received: " + tag);
        }
        // Id 74: dialog_full_webview produces DialogFullWebviewBindingImpl.
        case  LAYOUT_DIALOGFULLWEBVIEW: {
          if ("layout/dialog_full_webview_0".equals(tag)) {
            return new DialogFullWebviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_full_webview is invalid. Received: " + tag);
        }
        // Id 75 binds footer_paper_warn with FooterPaperWarnBindingImpl, the only footer layout
        // registered.
        case  LAYOUT_FOOTERPAPERWARN: {
          if ("layout/footer_paper_warn_0".equals(tag)) {
            return new FooterPaperWarnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for footer_paper_warn is invalid. Received: " + tag);
        }
        // Id 76 starts the fragment layouts: fragment_ansim_list yields
        // FragmentAnsimListBindingImpl, distinct from activity_ansim_list at id 2.
        case  LAYOUT_FRAGMENTANSIMLIST: {
          if ("layout/fragment_ansim_list_0".equals(tag)) {
            return new FragmentAnsimListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ansim_list is invalid. Received: " + tag);
        }
        // Id 77: fragment_ansim_write builds FragmentAnsimWriteBindingImpl.
        case  LAYOUT_FRAGMENTANSIMWRITE: {
          if ("layout/fragment_ansim_write_0".equals(tag)) {
            return new FragmentAnsimWriteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ansim_write is invalid. Received: " + tag);
        }
        // Id 78 maps fragment_cert_verify_complete to BottomCardBinding.
        case  LAYOUT_FRAGMENTCERTVERIFYCOMPLETE: {
          if ("layout/fragment_cert_verify_complete_0".equals(tag)) {
            return new BottomCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cert_verify_complete is invalid. Received: " + tag);
        }
        // Id 79: fragment_cert_verify_input yields InputFormsBinding.
        case  LAYOUT_FRAGMENTCERTVERIFYINPUT: {
          if ("layout/fragment_cert_verify_input_0".equals(tag)) {
            return new InputFormsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cert_verify_input is invalid. Received: " + tag);
        }
        // Id 80 pairs fragment_comment with FragmentCommentBindingImpl.
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        // Id 81: fragment_expert_reg_1 produces FragmentExpertReg1Binding. The tag is the name
        // plus "_0", giving "fragment_expert_reg_1_0" after the "layout/" prefix.
        case  LAYOUT_FRAGMENTEXPERTREG1: {
          if ("layout/fragment_expert_reg_1_0".equals(tag)) {
            return new FragmentExpertReg1Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_expert_reg_1 is invalid. Received: " + tag);
        }
        // Id 82 binds fragment_expert_reg_2 with ExpertReg2FragmentBinding.
        case  LAYOUT_FRAGMENTEXPERTREG2: {
          if ("layout/fragment_expert_reg_2_0".equals(tag)) {
            return new ExpertReg2FragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_expert_reg_2 is invalid. Received: " + tag);
        }
        // Id 83: fragment_expert_reg_3 builds ExpertRegFragmentBinding.
        case  LAYOUT_FRAGMENTEXPERTREG3: {
          if ("layout/fragment_expert_reg_3_0".equals(tag)) {
            return new ExpertRegFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_expert_reg_3 is invalid. Received: " + tag);
        }
        // Id 84 maps fragment_feed_category to FragmentFeedCategoryBindingImpl.
        case  LAYOUT_FRAGMENTFEEDCATEGORY: {
          if ("layout/fragment_feed_category_0".equals(tag)) {
            return new FragmentFeedCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_category is invalid. Received: " + tag);
        }
        // Id 85: fragment_feedback_list yields FragmentFeedbackListBinding.
        case  LAYOUT_FRAGMENTFEEDBACKLIST: {
          if ("layout/fragment_feedback_list_0".equals(tag)) {
            return new FragmentFeedbackListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_list is invalid. Received: " + tag);
        }
        // Id 86 pairs fragment_feedback_write with FragmentFeedbackWriteBinding.
        case  LAYOUT_FRAGMENTFEEDBACKWRITE: {
          if ("layout/fragment_feedback_write_0".equals(tag)) {
            return new FragmentFeedbackWriteBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_write is invalid. Received: " + tag);
        }
        // Id 87: the tag ends in "_0_0" because the layout name fragment_fraud_re_release_0
        // already ends in "_0"; a match builds ReleaseScriptFragmentBinding.
        case  LAYOUT_FRAGMENTFRAUDRERELEASE0: {
          if ("layout/fragment_fraud_re_release_0_0".equals(tag)) {
            return new ReleaseScriptFragmentBinding(view, component);
          }
          // The string tested above carries the doubled "_0_0", while this message prints the bare
          // resource name.
          throw new IllegalArgumentException("The tag for fragment_fraud_re_release_0 is invalid. Received: " + tag);
        }
        // Id 88 binds fragment_fraud_re_release_1 with FragmentFraudReRelease1BindingImpl.
        case  LAYOUT_FRAGMENTFRAUDRERELEASE1: {
          if ("layout/fragment_fraud_re_release_1_0".equals(tag)) {
            return new FragmentFraudReRelease1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_re_release_1 is invalid. Received: " + tag);
        }
        // Id 89: fragment_fraud_re_release_2 produces FragmentFraudReRelease2BindingImpl.
        case  LAYOUT_FRAGMENTFRAUDRERELEASE2: {
          if ("layout/fragment_fraud_re_release_2_0".equals(tag)) {
            return new FragmentFraudReRelease2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_re_release_2 is invalid. Received: " + tag);
        }
        // Id 90 maps fragment_fraud_re_release_3 to ReleaseScriptBindingImpl.
        case  LAYOUT_FRAGMENTFRAUDRERELEASE3: {
          if ("layout/fragment_fraud_re_release_3_0".equals(tag)) {
            return new ReleaseScriptBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_re_release_3 is invalid. Received: " + tag);
        }
        // Id 91: fragment_fraud_reg_1 yields FraudRegBinding. The five numbered fragment_fraud_reg
        // layouts run from 91 to 95, and fragment_fraud_reg_complete is 96.
        case  LAYOUT_FRAGMENTFRAUDREG1: {
          if ("layout/fragment_fraud_reg_1_0".equals(tag)) {
            return new FraudRegBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_1 is invalid. Received: " + tag);
        }
        // Id 92 pairs fragment_fraud_reg_2 with FraudReg2BindingImpl.
        case  LAYOUT_FRAGMENTFRAUDREG2: {
          if ("layout/fragment_fraud_reg_2_0".equals(tag)) {
            return new FraudReg2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_2 is invalid. Received: " + tag);
        }
        // Id 93: fragment_fraud_reg_3 builds FragmentFraudReg3BindingImpl.
        case  LAYOUT_FRAGMENTFRAUDREG3: {
          if ("layout/fragment_fraud_reg_3_0".equals(tag)) {
            return new FragmentFraudReg3BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_3 is invalid. Received: " + tag);
        }
        // Id 94 binds fragment_fraud_reg_4 with FragmentFraudReg4Binding.
        case  LAYOUT_FRAGMENTFRAUDREG4: {
          if ("layout/fragment_fraud_reg_4_0".equals(tag)) {
            return new FragmentFraudReg4Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_4 is invalid. Received: " + tag);
        }
        // Id 95: fragment_fraud_reg_5 produces FraudReg5FragmentBinding.
        case  LAYOUT_FRAGMENTFRAUDREG5: {
          if ("layout/fragment_fraud_reg_5_0".equals(tag)) {
            return new FraudReg5FragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_5 is invalid. Received: " + tag);
        }
        // Id 96 maps fragment_fraud_reg_complete to FraudRegCompleteBinding.
        case  LAYOUT_FRAGMENTFRAUDREGCOMPLETE: {
          if ("layout/fragment_fraud_reg_complete_0".equals(tag)) {
            return new FraudRegCompleteBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_reg_complete is invalid. Received: " + tag);
        }
        // Id 97: fragment_fraud_verify_1 yields FragmentFraudVerify1BindingImpl. The numbered
        // verify layouts take ids 97 to 100, while fragment_fraud_verify_complete, id 101, falls
        // into the first helper.
        case  LAYOUT_FRAGMENTFRAUDVERIFY1: {
          if ("layout/fragment_fraud_verify_1_0".equals(tag)) {
            return new FragmentFraudVerify1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_verify_1 is invalid. Received: " + tag);
        }
        // Id 98 pairs fragment_fraud_verify_2 with FragmentFraudVerify2Binding.
        case  LAYOUT_FRAGMENTFRAUDVERIFY2: {
          if ("layout/fragment_fraud_verify_2_0".equals(tag)) {
            return new FragmentFraudVerify2Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_verify_2 is invalid. Received: " + tag);
        }
        // Id 99: fragment_fraud_verify_3 builds FragmentFraudVerify3Binding.
        case  LAYOUT_FRAGMENTFRAUDVERIFY3: {
          if ("layout/fragment_fraud_verify_3_0".equals(tag)) {
            return new FragmentFraudVerify3Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_fraud_verify_3 is invalid. Received: " + tag);
        }
        // Id 100 is the last inline case: fragment_fraud_verify_4 produces
        // FragmentFraudVerify4BindingImpl. Its index, (100 - 1) / 50 = 1, matches neither helper
        // branch, so this case must stay here.
        case  LAYOUT_FRAGMENTFRAUDVERIFY4: {
          if ("layout/fragment_fraud_verify_4_0".equals(tag)) {
            return new FragmentFraudVerify4BindingImpl(view, component);
          }
          // The final inline throw. Ids with no label in this switch, all of them above 100,
          // continue to the helper dispatch below.
          throw new IllegalArgumentException("The tag for fragment_fraud_verify_4 is invalid. Received: " + tag);
        }
      }
      // layouts after the first hundred are resolved in groups of fifty
      int methodIndex = (localizedLayoutId - 1) / 50;
      // (id - 1) / 50 equals 2 exactly for ids 101 to 150: 101 gives 100 / 50 = 2, and 150 gives
      // 149 / 50 = 2.
      if (methodIndex == 2) {
        // The helper's result is returned unchanged, and its IllegalArgumentException for a
        // mismatched tag propagates to the caller.
        return getDataBinder101To150(component, view, localizedLayoutId, tag);
      }
      // Index 3 covers 151 to 200, and the highest registered id is 189, so every remaining layout
      // ends up in the second helper: 151 gives 3, and 189 gives 188 / 50 = 3.
      if (methodIndex == 3) {
        return getDataBinder151To189(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the lookup returned 0, meaning the layout has no entry here; null tells the
    // caller this mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array, and for a registered layout it
   * still requires a tag on the first view. Past that check, every path returns null, since no
   * case here constructs a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null test comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Raised for a registered layout whose first view has no tag, even though the method would
        // otherwise return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * Reverse lookup from tag to R.layout id. Both tags of a two-variant layout give the same id:
   * "layout-w580dp/l_fraud_info_twonum_0" and "layout/l_fraud_info_twonum_0" both give
   * R.layout.l_fraud_info_twonum.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a call with null does not
    // initialise that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class, which runs its
    // static block and fills the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map and becomes 0. Unboxing happens only in the non-null
    // branch, so it cannot throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 20 gives "vm". Ids outside 0
   * to 20 give null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use initialises InnerBrLookup and fills its table before the read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a single mapper for the androidx base adapters, created
   * anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for the 21 binding variable ids used by convertBrIdToString; the table is filled
   * once, when the class is first used.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 21 matches keys 0 to 20, each put exactly once below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all", while the named variables follow from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "articleListContent");
      sKeys.put(2, "articleReadContent");
      sKeys.put(3, "comment");
      sKeys.put(4, "commentReadContent");
      sKeys.put(5, "date");
      sKeys.put(6, "gradeList");
      sKeys.put(7, "hit");
      sKeys.put(8, "mainRes");
      sKeys.put(9, "mainTxt");
      sKeys.put(10, "memberArticleContent");
      sKeys.put(11, "memberInfoContent");
      sKeys.put(12, "menu");
      sKeys.put(13, "onelineInfo");
      sKeys.put(14, "pos");
      sKeys.put(15, "strDetail");
      sKeys.put(16, "strHeader");
      sKeys.put(17, "txtEmpty");
      sKeys.put(18, "txtLoading");
      // "v" at 19 and "vm" at 20 are distinct keys; "v" sorts first, so it takes the lower id.
      sKeys.put(19, "v");
      sKeys.put(20, "vm");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, loaded the first time sKeys is accessed.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 192 entries go in: one default tag for each of the 189 layouts plus three layout-w580dp
     * tags. An initial capacity of 192 gives HashMap a 256-slot table with a resize threshold of
     * 192 at the default 0.75 load factor, and 192 entries do not exceed it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(192);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same strings the getDataBinder
      // cases compare against. Each value is the R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_account_validity_0", kr.co.allabex.allabex.R.layout.activity_account_validity);
      sKeys.put("layout/activity_ansim_list_0", kr.co.allabex.allabex.R.layout.activity_ansim_list);
      sKeys.put("layout/activity_article_detail_0", kr.co.allabex.allabex.R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_list_0", kr.co.allabex.allabex.R.layout.activity_article_list);
      sKeys.put("layout/activity_article_write_0", kr.co.allabex.allabex.R.layout.activity_article_write);
      sKeys.put("layout/activity_bank_spinner_0", kr.co.allabex.allabex.R.layout.activity_bank_spinner);
      sKeys.put("layout/activity_block_list_0", kr.co.allabex.allabex.R.layout.activity_block_list);
      sKeys.put("layout/activity_capture_search_0", kr.co.allabex.allabex.R.layout.activity_capture_search);
      sKeys.put("layout/activity_catch_write1_0", kr.co.allabex.allabex.R.layout.activity_catch_write1);
      sKeys.put("layout/activity_catch_write2_0", kr.co.allabex.allabex.R.layout.activity_catch_write2);
      sKeys.put("layout/activity_cheat_guide_0", kr.co.allabex.allabex.R.layout.activity_cheat_guide);
      sKeys.put("layout/activity_comment_detail_0", kr.co.allabex.allabex.R.layout.activity_comment_detail);
      sKeys.put("layout/activity_contact_search_0", kr.co.allabex.allabex.R.layout.activity_contact_search);
      sKeys.put("layout/activity_del_req_1_0", kr.co.allabex.allabex.R.layout.activity_del_req_1);
      sKeys.put("layout/activity_del_req_2_0", kr.co.allabex.allabex.R.layout.activity_del_req_2);
      sKeys.put("layout/activity_del_req_3_0", kr.co.allabex.allabex.R.layout.activity_del_req_3);
      sKeys.put("layout/activity_del_req_write_0", kr.co.allabex.allabex.R.layout.activity_del_req_write);
      sKeys.put("layout/activity_email_change_0", kr.co.allabex.allabex.R.layout.activity_email_change);
      sKeys.put("layout/activity_end_banner_0", kr.co.allabex.allabex.R.layout.activity_end_banner);
      sKeys.put("layout/activity_expert_reg_0", kr.co.allabex.allabex.R.layout.activity_expert_reg);
      sKeys.put("layout/activity_feedback_list_0", kr.co.allabex.allabex.R.layout.activity_feedback_list);
      sKeys.put("layout/activity_find_contact_0", kr.co.allabex.allabex.R.layout.activity_find_contact);
      sKeys.put("layout/activity_find_email_0", kr.co.allabex.allabex.R.layout.activity_find_email);
      sKeys.put("layout/activity_find_pw_0", kr.co.allabex.allabex.R.layout.activity_find_pw);
      sKeys.put("layout/activity_find_pw_kakao_0", kr.co.allabex.allabex.R.layout.activity_find_pw_kakao);
      sKeys.put("layout/activity_fraud_all_list_0", kr.co.allabex.allabex.R.layout.activity_fraud_all_list);
      sKeys.put("layout/activity_fraud_cert_verify_0", kr.co.allabex.allabex.R.layout.activity_fraud_cert_verify);
      sKeys.put("layout/activity_fraud_detail_0", kr.co.allabex.allabex.R.layout.activity_fraud_detail);
      sKeys.put("layout/activity_fraud_list_0", kr.co.allabex.allabex.R.layout.activity_fraud_list);
      sKeys.put("layout/activity_fraud_reg_0", kr.co.allabex.allabex.R.layout.activity_fraud_reg);
      sKeys.put("layout/activity_fraud_reg_select_0", kr.co.allabex.allabex.R.layout.activity_fraud_reg_select);
      sKeys.put("layout/activity_fraud_reg_spinner_0", kr.co.allabex.allabex.R.layout.activity_fraud_reg_spinner);
      sKeys.put("layout/activity_fraud_url_detail_0", kr.co.allabex.allabex.R.layout.activity_fraud_url_detail);
      sKeys.put("layout/activity_fraud_verify_0", kr.co.allabex.allabex.R.layout.activity_fraud_verify);
      sKeys.put("layout/activity_grade_list_0", kr.co.allabex.allabex.R.layout.activity_grade_list);
      sKeys.put("layout/activity_home_search_new_page_0", kr.co.allabex.allabex.R.layout.activity_home_search_new_page);
      sKeys.put("layout/activity_image_pager_detail_0", kr.co.allabex.allabex.R.layout.activity_image_pager_detail);
      sKeys.put("layout/activity_instant_fraud_search_0", kr.co.allabex.allabex.R.layout.activity_instant_fraud_search);
      sKeys.put("layout/activity_login_0", kr.co.allabex.allabex.R.layout.activity_login);
      sKeys.put("layout/activity_login_log_0", kr.co.allabex.allabex.R.layout.activity_login_log);
      sKeys.put("layout/activity_login_main_0", kr.co.allabex.allabex.R.layout.activity_login_main);
      sKeys.put("layout/activity_member_out_0", kr.co.allabex.allabex.R.layout.activity_member_out);
      sKeys.put("layout/activity_modify_comment_0", kr.co.allabex.allabex.R.layout.activity_modify_comment);
      sKeys.put("layout/activity_msg_detail_0", kr.co.allabex.allabex.R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_article_0", kr.co.allabex.allabex.R.layout.activity_my_article);
      sKeys.put("layout/activity_my_comment_0", kr.co.allabex.allabex.R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_grade_0", kr.co.allabex.allabex.R.layout.activity_my_grade);
      sKeys.put("layout/activity_name_auth_0", kr.co.allabex.allabex.R.layout.activity_name_auth);
      sKeys.put("layout/activity_news_detail_0", kr.co.allabex.allabex.R.layout.activity_news_detail);
      sKeys.put("layout/activity_normal_spinner_0", kr.co.allabex.allabex.R.layout.activity_normal_spinner);
      sKeys.put("layout/activity_phone_change_0", kr.co.allabex.allabex.R.layout.activity_phone_change);
      sKeys.put("layout/activity_point_list_0", kr.co.allabex.allabex.R.layout.activity_point_list);
      sKeys.put("layout/activity_premium_subs_0", kr.co.allabex.allabex.R.layout.activity_premium_subs);
      sKeys.put("layout/activity_profile_info_0", kr.co.allabex.allabex.R.layout.activity_profile_info);
      sKeys.put("layout/activity_pw_change_0", kr.co.allabex.allabex.R.layout.activity_pw_change);
      sKeys.put("layout/activity_release_script_0", kr.co.allabex.allabex.R.layout.activity_release_script);
      sKeys.put("layout/activity_report_0", kr.co.allabex.allabex.R.layout.activity_report);
      sKeys.put("layout/activity_search_result_0", kr.co.allabex.allabex.R.layout.activity_search_result);
      sKeys.put("layout/activity_search_result_fraud_0", kr.co.allabex.allabex.R.layout.activity_search_result_fraud);
      sKeys.put("layout/activity_search_result_none_0", kr.co.allabex.allabex.R.layout.activity_search_result_none);
      sKeys.put("layout/activity_select_contact_0", kr.co.allabex.allabex.R.layout.activity_select_contact);
      sKeys.put("layout/activity_select_fraud_delete_0", kr.co.allabex.allabex.R.layout.activity_select_fraud_delete);
      sKeys.put("layout/activity_service_settings_0", kr.co.allabex.allabex.R.layout.activity_service_settings);
      sKeys.put("layout/activity_sign_up_0", kr.co.allabex.allabex.R.layout.activity_sign_up);
      sKeys.put("layout/activity_spam_list_0", kr.co.allabex.allabex.R.layout.activity_spam_list);
      sKeys.put("layout/activity_statistics_0", kr.co.allabex.allabex.R.layout.activity_statistics);
      sKeys.put("layout/activity_terms_0", kr.co.allabex.allabex.R.layout.activity_terms);
      sKeys.put("layout/activity_versions_0", kr.co.allabex.allabex.R.layout.activity_versions);
      sKeys.put("layout/activity_web_login_0", kr.co.allabex.allabex.R.layout.activity_web_login);
      sKeys.put("layout/activity_webview_0", kr.co.allabex.allabex.R.layout.activity_webview);
      sKeys.put("layout/dialog_after_call_cheat_0", kr.co.allabex.allabex.R.layout.dialog_after_call_cheat);
      sKeys.put("layout/dialog_after_call_know_0", kr.co.allabex.allabex.R.layout.dialog_after_call_know);
      sKeys.put("layout/dialog_after_call_spam_0", kr.co.allabex.allabex.R.layout.dialog_after_call_spam);
      sKeys.put("layout/dialog_full_webview_0", kr.co.allabex.allabex.R.layout.dialog_full_webview);
      sKeys.put("layout/footer_paper_warn_0", kr.co.allabex.allabex.R.layout.footer_paper_warn);
      sKeys.put("layout/fragment_ansim_list_0", kr.co.allabex.allabex.R.layout.fragment_ansim_list);
      sKeys.put("layout/fragment_ansim_write_0", kr.co.allabex.allabex.R.layout.fragment_ansim_write);
      sKeys.put("layout/fragment_cert_verify_complete_0", kr.co.allabex.allabex.R.layout.fragment_cert_verify_complete);
      sKeys.put("layout/fragment_cert_verify_input_0", kr.co.allabex.allabex.R.layout.fragment_cert_verify_input);
      sKeys.put("layout/fragment_comment_0", kr.co.allabex.allabex.R.layout.fragment_comment);
      sKeys.put("layout/fragment_expert_reg_1_0", kr.co.allabex.allabex.R.layout.fragment_expert_reg_1);
      sKeys.put("layout/fragment_expert_reg_2_0", kr.co.allabex.allabex.R.layout.fragment_expert_reg_2);
      sKeys.put("layout/fragment_expert_reg_3_0", kr.co.allabex.allabex.R.layout.fragment_expert_reg_3);
      sKeys.put("layout/fragment_feed_category_0", kr.co.allabex.allabex.R.layout.fragment_feed_category);
      sKeys.put("layout/fragment_feedback_list_0", kr.co.allabex.allabex.R.layout.fragment_feedback_list);
      sKeys.put("layout/fragment_feedback_write_0", kr.co.allabex.allabex.R.layout.fragment_feedback_write);
      // For fragment_fraud_re_release_0, the key ends in "_0_0", following the same name-plus-"_0"
      // rule.
      sKeys.put("layout/fragment_fraud_re_release_0_0", kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_0);
      sKeys.put("layout/fragment_fraud_re_release_1_0", kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_1);
      sKeys.put("layout/fragment_fraud_re_release_2_0", kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_2);
      sKeys.put("layout/fragment_fraud_re_release_3_0", kr.co.allabex.allabex.R.layout.fragment_fraud_re_release_3);
      sKeys.put("layout/fragment_fraud_reg_1_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_1);
      sKeys.put("layout/fragment_fraud_reg_2_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_2);
      sKeys.put("layout/fragment_fraud_reg_3_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_3);
      sKeys.put("layout/fragment_fraud_reg_4_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_4);
      sKeys.put("layout/fragment_fraud_reg_5_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_5);
      sKeys.put("layout/fragment_fraud_reg_complete_0", kr.co.allabex.allabex.R.layout.fragment_fraud_reg_complete);
      sKeys.put("layout/fragment_fraud_verify_1_0", kr.co.allabex.allabex.R.layout.fragment_fraud_verify_1);
      sKeys.put("layout/fragment_fraud_verify_2_0", kr.co.allabex.allabex.R.layout.fragment_fraud_verify_2);
      sKeys.put("layout/fragment_fraud_verify_3_0", kr.co.allabex.allabex.R.layout.fragment_fraud_verify_3);
      sKeys.put("layout/fragment_fraud_verify_4_0", kr.co.allabex.allabex.R.layout.fragment_fraud_verify_4);
      sKeys.put("layout/fragment_fraud_verify_complete_0", kr.co.allabex.allabex.R.layout.fragment_fraud_verify_complete);
      sKeys.put("layout/fragment_home_community_0", kr.co.allabex.allabex.R.layout.fragment_home_community);
      sKeys.put("layout/fragment_home_help_0", kr.co.allabex.allabex.R.layout.fragment_home_help);
      sKeys.put("layout/fragment_home_message_0", kr.co.allabex.allabex.R.layout.fragment_home_message);
      sKeys.put("layout/fragment_home_my_0", kr.co.allabex.allabex.R.layout.fragment_home_my);
      sKeys.put("layout/fragment_home_search_0", kr.co.allabex.allabex.R.layout.fragment_home_search);
      sKeys.put("layout/fragment_my_comment_0", kr.co.allabex.allabex.R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_new_feed_0", kr.co.allabex.allabex.R.layout.fragment_new_feed);
      sKeys.put("layout/fragment_sign_up1_0", kr.co.allabex.allabex.R.layout.fragment_sign_up1);
      sKeys.put("layout/fragment_sign_up2_0", kr.co.allabex.allabex.R.layout.fragment_sign_up2);
      sKeys.put("layout/fragment_sign_up3_0", kr.co.allabex.allabex.R.layout.fragment_sign_up3);
      sKeys.put("layout/header_home_search_0", kr.co.allabex.allabex.R.layout.header_home_search);
      sKeys.put("layout/item_ansim_list_0", kr.co.allabex.allabex.R.layout.item_ansim_list);
      sKeys.put("layout/item_article_catch_0", kr.co.allabex.allabex.R.layout.item_article_catch);
      sKeys.put("layout/item_article_contact_0", kr.co.allabex.allabex.R.layout.item_article_contact);
      sKeys.put("layout/item_article_faq_0", kr.co.allabex.allabex.R.layout.item_article_faq);
      sKeys.put("layout/item_article_header_0", kr.co.allabex.allabex.R.layout.item_article_header);
      sKeys.put("layout/item_article_main_0", kr.co.allabex.allabex.R.layout.item_article_main);
      sKeys.put("layout/item_article_notice_0", kr.co.allabex.allabex.R.layout.item_article_notice);
      sKeys.put("layout/item_article_photo_0", kr.co.allabex.allabex.R.layout.item_article_photo);
      sKeys.put("layout/item_article_thankyou_0", kr.co.allabex.allabex.R.layout.item_article_thankyou);
      sKeys.put("layout/item_article_thankyou_history_0", kr.co.allabex.allabex.R.layout.item_article_thankyou_history);
      sKeys.put("layout/item_article_tracking_0", kr.co.allabex.allabex.R.layout.item_article_tracking);
      sKeys.put("layout/item_article_utube_0", kr.co.allabex.allabex.R.layout.item_article_utube);
      sKeys.put("layout/item_comment_0", kr.co.allabex.allabex.R.layout.item_comment);
      sKeys.put("layout/item_comment_detail_0", kr.co.allabex.allabex.R.layout.item_comment_detail);
      sKeys.put("layout/item_comment_image_attach_0", kr.co.allabex.allabex.R.layout.item_comment_image_attach);
      sKeys.put("layout/item_community_0", kr.co.allabex.allabex.R.layout.item_community);
      sKeys.put("layout/item_community_category_0", kr.co.allabex.allabex.R.layout.item_community_category);
      sKeys.put("layout/item_community_news_0", kr.co.allabex.allabex.R.layout.item_community_news);
      sKeys.put("layout/item_community_photo_0", kr.co.allabex.allabex.R.layout.item_community_photo);
      sKeys.put("layout/item_community_thank_you_history_0", kr.co.allabex.allabex.R.layout.item_community_thank_you_history);
      sKeys.put("layout/item_community_utube_0", kr.co.allabex.allabex.R.layout.item_community_utube);
      sKeys.put("layout/item_contact_search_0", kr.co.allabex.allabex.R.layout.item_contact_search);
      sKeys.put("layout/item_detail_oneline_0", kr.co.allabex.allabex.R.layout.item_detail_oneline);
      sKeys.put("layout/item_detail_receive_message_0", kr.co.allabex.allabex.R.layout.item_detail_receive_message);
      sKeys.put("layout/item_detail_send_message_0", kr.co.allabex.allabex.R.layout.item_detail_send_message);
      sKeys.put("layout/item_feedback_list_0", kr.co.allabex.allabex.R.layout.item_feedback_list);
      sKeys.put("layout/item_fraud_image_attached_0", kr.co.allabex.allabex.R.layout.item_fraud_image_attached);
      sKeys.put("layout/item_fraud_list_0", kr.co.allabex.allabex.R.layout.item_fraud_list);
      sKeys.put("layout/item_fraud_list_all_0", kr.co.allabex.allabex.R.layout.item_fraud_list_all);
      sKeys.put("layout/item_fraud_list_spam_0", kr.co.allabex.allabex.R.layout.item_fraud_list_spam);
      sKeys.put("layout/item_fraud_url_detail_0", kr.co.allabex.allabex.R.layout.item_fraud_url_detail);
      sKeys.put("layout/item_grade_list_0", kr.co.allabex.allabex.R.layout.item_grade_list);
      sKeys.put("layout/item_login_log_0", kr.co.allabex.allabex.R.layout.item_login_log);
      sKeys.put("layout/item_main_banner_0", kr.co.allabex.allabex.R.layout.item_main_banner);
      sKeys.put("layout/item_main_menu_0", kr.co.allabex.allabex.R.layout.item_main_menu);
      sKeys.put("layout/item_msg_room_0", kr.co.allabex.allabex.R.layout.item_msg_room);
      sKeys.put("layout/item_my_article_0", kr.co.allabex.allabex.R.layout.item_my_article);
      sKeys.put("layout/item_my_block_list_0", kr.co.allabex.allabex.R.layout.item_my_block_list);
      sKeys.put("layout/item_my_comment_0", kr.co.allabex.allabex.R.layout.item_my_comment);
      sKeys.put("layout/item_my_grade_list_0", kr.co.allabex.allabex.R.layout.item_my_grade_list);
      sKeys.put("layout/item_my_spam_list_0", kr.co.allabex.allabex.R.layout.item_my_spam_list);
      sKeys.put("layout/item_news_0", kr.co.allabex.allabex.R.layout.item_news);
      sKeys.put("layout/item_noti_search_0", kr.co.allabex.allabex.R.layout.item_noti_search);
      sKeys.put("layout/item_oneline_0", kr.co.allabex.allabex.R.layout.item_oneline);
      sKeys.put("layout/item_out_reason_0", kr.co.allabex.allabex.R.layout.item_out_reason);
      sKeys.put("layout/item_point_list_0", kr.co.allabex.allabex.R.layout.item_point_list);
      sKeys.put("layout/item_radio_spinner_0", kr.co.allabex.allabex.R.layout.item_radio_spinner);
      sKeys.put("layout/item_search_contacts_0", kr.co.allabex.allabex.R.layout.item_search_contacts);
      sKeys.put("layout/item_selector_only_txt_0", kr.co.allabex.allabex.R.layout.item_selector_only_txt);
      sKeys.put("layout/item_selector_with_img_0", kr.co.allabex.allabex.R.layout.item_selector_with_img);
      sKeys.put("layout/item_spinner_0", kr.co.allabex.allabex.R.layout.item_spinner);
      sKeys.put("layout/item_verify_script_0", kr.co.allabex.allabex.R.layout.item_verify_script);
      sKeys.put("layout/item_vision_search_0", kr.co.allabex.allabex.R.layout.item_vision_search);
      sKeys.put("layout/item_write_image_attach_0", kr.co.allabex.allabex.R.layout.item_write_image_attach);
      sKeys.put("layout/l_badge_info_0", kr.co.allabex.allabex.R.layout.l_badge_info);
      sKeys.put("layout/l_fraud_analysis_0", kr.co.allabex.allabex.R.layout.l_fraud_analysis);
      sKeys.put("layout/l_fraud_info_call_rec_0", kr.co.allabex.allabex.R.layout.l_fraud_info_call_rec);
      sKeys.put("layout/l_fraud_info_link_0", kr.co.allabex.allabex.R.layout.l_fraud_info_link);
      sKeys.put("layout/l_fraud_info_onetransfer_0", kr.co.allabex.allabex.R.layout.l_fraud_info_onetransfer);
      // This layout-w580dp key and the default key on the next line share one value, so
      // getLayoutId cannot tell the two variants apart; only the case in getDataBinder151To189
      // does.
      sKeys.put("layout-w580dp/l_fraud_info_prepay_phone_0", kr.co.allabex.allabex.R.layout.l_fraud_info_prepay_phone);
      sKeys.put("layout/l_fraud_info_prepay_phone_0", kr.co.allabex.allabex.R.layout.l_fraud_info_prepay_phone);
      sKeys.put("layout/l_fraud_info_tracking_0", kr.co.allabex.allabex.R.layout.l_fraud_info_tracking);
      sKeys.put("layout-w580dp/l_fraud_info_twonum_0", kr.co.allabex.allabex.R.layout.l_fraud_info_twonum);
      // Second key of the twonum pair; both keys resolve to R.layout.l_fraud_info_twonum.
      sKeys.put("layout/l_fraud_info_twonum_0", kr.co.allabex.allabex.R.layout.l_fraud_info_twonum);
      sKeys.put("layout/l_fraud_information_0", kr.co.allabex.allabex.R.layout.l_fraud_information);
      sKeys.put("layout/l_premium_info_grade_comment_0", kr.co.allabex.allabex.R.layout.l_premium_info_grade_comment);
      // Here the default key is put before the layout-w580dp one, the reverse of the two pairs
      // above. The order of puts into a HashMap has no effect on lookups.
      sKeys.put("layout/l_premium_info_market_rank_0", kr.co.allabex.allabex.R.layout.l_premium_info_market_rank);
      sKeys.put("layout-w580dp/l_premium_info_market_rank_0", kr.co.allabex.allabex.R.layout.l_premium_info_market_rank);
      sKeys.put("layout/l_trade_analyze_info_0", kr.co.allabex.allabex.R.layout.l_trade_analyze_info);
      sKeys.put("layout/layout_article_info_detail_0", kr.co.allabex.allabex.R.layout.layout_article_info_detail);
      sKeys.put("layout/layout_article_info_detail_notice_0", kr.co.allabex.allabex.R.layout.layout_article_info_detail_notice);
      sKeys.put("layout/layout_article_info_list_0", kr.co.allabex.allabex.R.layout.layout_article_info_list);
      sKeys.put("layout/layout_article_info_list_comment_only_0", kr.co.allabex.allabex.R.layout.layout_article_info_list_comment_only);
      sKeys.put("layout/layout_article_info_list_hit_0", kr.co.allabex.allabex.R.layout.layout_article_info_list_hit);
      sKeys.put("layout/layout_article_info_list_time_only_0", kr.co.allabex.allabex.R.layout.layout_article_info_list_time_only);
      sKeys.put("layout/layout_empty_fraud_log_0", kr.co.allabex.allabex.R.layout.layout_empty_fraud_log);
      sKeys.put("layout/layout_empty_list_0", kr.co.allabex.allabex.R.layout.layout_empty_list);
      sKeys.put("layout/layout_loading_list_0", kr.co.allabex.allabex.R.layout.layout_loading_list);
      sKeys.put("layout/spinner_dialog_0", kr.co.allabex.allabex.R.layout.spinner_dialog);
      // The last and 192nd entry; spinner_full's tag maps to its resource id like every other
      // layout with a single variant.
      sKeys.put("layout/spinner_full_0", kr.co.allabex.allabex.R.layout.spinner_full);
    }
  }
}
