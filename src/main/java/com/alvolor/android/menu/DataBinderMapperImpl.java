/*
 * Picks and builds the data-binding object for an inflated layout. Given a root view and a layout
 * resource id, it returns the matching ViewDataBinding subclass, and it also maps tag strings back
 * to layout ids and binding-variable ids to names. A resource id first goes through layoutIds,
 * which turns it into a local index from 1 to 67. That index selects a switch case, and the root
 * view's tag must then equal "layout/<name>_0" before the binding is constructed.
 * InnerLayoutIdLookup holds the reverse map from tag to resource id, and InnerBrLookup holds the
 * single variable name. Both are filled in static initializers, so later calls only read them.
 */
package com.alvolor.android.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;
import com.raltevo.simple.ActivityAboutUsBinding;
import com.raltevo.simple.ActivityBindAccountBinding2;
import com.raltevo.simple.CameraTranslatorBinding;
import com.raltevo.simple.ActivityCameraTranslationBinding;
import com.raltevo.simple.ActivityCollectAndHistoryResultBinding2;
import com.raltevo.simple.ActivityCollectHomeBinding;
import com.raltevo.simple.CleanPlanBinding;
import com.raltevo.simple.PayDialogBinding;
import com.raltevo.simple.ActivityDocumentTransBinding;
import com.raltevo.simple.ActivityDocumentTransResultBinding;
import com.raltevo.simple.ActivityDocumentTranslationHistoryLayoutBinding;
import com.raltevo.simple.ActivityEditResultBinding2;
import com.raltevo.simple.ActivityExperiencePlanBinding;
import com.raltevo.simple.ActivityFullScreenShowBinding;
import com.raltevo.simple.LoginActivityBinding;
import com.raltevo.simple.ActivityLogoutLayoutBinding;
import com.raltevo.simple.ActivityMainBinding2;
import com.raltevo.simple.ActivityManageAutoRenewalBinding;
import com.raltevo.simple.ActivityMsgDetailBinding;
import com.raltevo.simple.MultipleVipBinding;
import com.raltevo.simple.ActivityNoticeCenterBinding;
import com.raltevo.simple.ActivityRenewalManagerBinding2;
import com.raltevo.simple.ActivitySetAboutBinding2;
import com.raltevo.simple.ActivitySettingBinding;
import com.raltevo.simple.ActivitySimplePage2Binding;
import com.raltevo.simple.ActivitySimultaneousBinding;
import com.raltevo.simple.SplashBinding2;
import com.raltevo.simple.ActivityTextTranslationHistoryLayoutBinding;
import com.raltevo.simple.SingleVipBinding;
import com.raltevo.simple.PersonInfoBinding;
import com.raltevo.simple.VoiceFragmentBinding;
import com.raltevo.simple.ActivityWebClientBinding2;
import com.raltevo.simple.ActivityWebpageTransBinding;
import com.raltevo.simple.ActivityWxLoginBinding;
import com.raltevo.simple.DialogCancelAutoRenewalLayoutBinding;
import com.raltevo.simple.MainActivityBinding;
import com.raltevo.simple.DialogLanguageLayoutBinding;
import com.raltevo.simple.DialogLoginBindBinding;
import com.raltevo.simple.DialogLogoutLayoutBinding;
import com.raltevo.simple.DialogOnlineCustomLayoutBinding;
import com.raltevo.simple.DialogPermissionCustomLayoutBinding;
import com.raltevo.simple.DialogRenewProtocolLayoutBinding;
import com.raltevo.simple.DialogScorePopupBinding;
import com.raltevo.simple.DialogTrailAgreeBinding;
import com.raltevo.simple.DialogWarnLayoutBinding;
import com.raltevo.simple.DialogWxLoginLayoutBinding;
import com.raltevo.simple.FragmentAutoRenewalLayoutBinding;
import com.raltevo.simple.FragmentCameraTranslationLayoutBinding;
import com.raltevo.simple.FragmentDocumentTranslationLayoutBinding;
import com.raltevo.simple.FragmentHomeCollectLayoutBinding;
import com.raltevo.simple.FragmentHomeLayoutBinding;
import com.raltevo.simple.FragmentOpenRecordLayoutBinding;
import com.raltevo.simple.SettingsFragmentBinding;
import com.raltevo.simple.FragmentSimultaneousTranslationLayoutBinding;
import com.raltevo.simple.FragmentTextTranslationLayoutBinding;
import com.raltevo.simple.FragmentVoiceTranslationLayoutBinding;
import com.raltevo.simple.HomeRedPacketBinding2;
import com.raltevo.simple.VipRecordBinding;
import com.raltevo.simple.PayItemBinding;
import com.raltevo.simple.LayoutCameraTranslatorPreviewBinding;
import com.raltevo.simple.LayoutCameraTranslatorResultBinding;
import com.raltevo.simple.LayoutHomeVipCountTimeEndBinding;
import com.raltevo.simple.LayoutHomeVipTimingBinding;
import com.raltevo.simple.LayoutMirrorNetErrBinding;
import com.raltevo.simple.LayoutSimEditBottomBinding;
import com.raltevo.simple.SingleVipIndicatorLayoutBinding;
import com.raltevo.simple.VoiceSpeechTransEmptyViewBinding;
import com.raltevo.simple.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here is a lookup over the static tables in this class and keeps no per-instance
 * state, so separate instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices for the layouts handled here. Indices 1–34 are the activity_ layouts, 35–46 the
   * dialog_ layouts and 47–56 the fragment_ layouts, and 57–67 cover the rest, all in alphabetical
   * order of resource name. Zero is not used, because layoutIds.get returns 0 for a resource id it
   * does not hold, so a nonzero index is what marks a layout as known. The values are switch
   * labels, so each must stay distinct.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 2;
  private static final int LAYOUT_ACTIVITYCAMERARESULT = 3;
  private static final int LAYOUT_ACTIVITYCAMERATRANSLATION = 4;
  private static final int LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT = 5;
  private static final int LAYOUT_ACTIVITYCOLLECTHOME = 6;
  private static final int LAYOUT_ACTIVITYDEBUG = 7;
  private static final int LAYOUT_ACTIVITYDETAINMEANTVIP = 8;
  private static final int LAYOUT_ACTIVITYDOCUMENTTRANS = 9;
  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSRESULT = 10;
  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT = 11;
  private static final int LAYOUT_ACTIVITYEDITRESULT = 12;
  private static final int LAYOUT_ACTIVITYEXPERIENCEPLAN = 13;
  private static final int LAYOUT_ACTIVITYFULLSCREENSHOW = 14;
  /**
   * Index 15 is the layout whose switch case builds LoginActivityBinding.
   */
  private static final int LAYOUT_ACTIVITYHWLOGIN = 15;
  private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 16;
  private static final int LAYOUT_ACTIVITYMAIN = 17;
  private static final int LAYOUT_ACTIVITYMANAGEAUTORENEWAL = 18;
  private static final int LAYOUT_ACTIVITYMSGDETAIL = 19;
  private static final int LAYOUT_ACTIVITYMULTIPLEPRODUCT = 20;
  private static final int LAYOUT_ACTIVITYNOTICECENTER = 21;
  private static final int LAYOUT_ACTIVITYRENEWALMANAGER = 22;
  private static final int LAYOUT_ACTIVITYSETABOUT = 23;
  private static final int LAYOUT_ACTIVITYSETTING = 24;
  private static final int LAYOUT_ACTIVITYSIMPLEPAGE2 = 25;
  private static final int LAYOUT_ACTIVITYSIMULTANEOUS = 26;
  private static final int LAYOUT_ACTIVITYSPLASH = 27;
  private static final int LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT = 28;
  private static final int LAYOUT_ACTIVITYVIPSINGLEITEM = 29;
  private static final int LAYOUT_ACTIVITYVIPSTATUS = 30;
  private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 31;
  private static final int LAYOUT_ACTIVITYWEBCLIENT = 32;
  private static final int LAYOUT_ACTIVITYWEBPAGETRANS = 33;
  private static final int LAYOUT_ACTIVITYWXLOGIN = 34;
  /**
   * The dialog_ block starts here at 35, directly after activity_wx_login's 34.
   */
  private static final int LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT = 35;
  private static final int LAYOUT_DIALOGGUIDE = 36;
  private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 37;
  private static final int LAYOUT_DIALOGLOGINBIND = 38;
  private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 39;
  private static final int LAYOUT_DIALOGONLINECUSTOMLAYOUT = 40;
  private static final int LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT = 41;
  private static final int LAYOUT_DIALOGRENEWPROTOCOLLAYOUT = 42;
  private static final int LAYOUT_DIALOGSCOREPOPUP = 43;
  private static final int LAYOUT_DIALOGTRAILAGREE = 44;
  private static final int LAYOUT_DIALOGWARNLAYOUT = 45;
  private static final int LAYOUT_DIALOGWXLOGINLAYOUT = 46;
  /**
   * The fragment_ block runs from 47 to 56.
   */
  private static final int LAYOUT_FRAGMENTAUTORENEWALLAYOUT = 47;
  private static final int LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT = 48;
  private static final int LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT = 49;
  private static final int LAYOUT_FRAGMENTHOMECOLLECTLAYOUT = 50;
  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 51;
  private static final int LAYOUT_FRAGMENTOPENRECORDLAYOUT = 52;
  private static final int LAYOUT_FRAGMENTSETTING = 53;
  private static final int LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT = 54;
  private static final int LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT = 55;
  private static final int LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT = 56;
  /**
   * The remaining resource-name prefixes (home_, item_, layout_, single_, voice_) take 57 through
   * 67.
   */
  private static final int LAYOUT_HOMEREDPACKET = 57;
  private static final int LAYOUT_ITEMOPENRECORDLAYOUT = 58;
  private static final int LAYOUT_ITEMPAYWAYLAYOUT = 59;
  private static final int LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW = 60;
  private static final int LAYOUT_LAYOUTCAMERATRANSLATORRESULT = 61;
  private static final int LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND = 62;
  private static final int LAYOUT_LAYOUTHOMEVIPTIMING = 63;
  private static final int LAYOUT_LAYOUTMIRRORNETERR = 64;
  private static final int LAYOUT_LAYOUTSIMEDITBOTTOM = 65;
  private static final int LAYOUT_SINGLEVIPINDICATORLAYOUT = 66;
  /**
   * 67 is the highest index, and it equals both the number of puts into layoutIds and the capacity
   * passed to it.
   */
  private static final int LAYOUT_VOICESPEECHTRANSEMPTYVIEW = 67;

  /**
   * Maps each R.layout resource id to its local index. The 67 is only an initial capacity,
   * matching the 67 puts below, so the array does not have to grow while it is filled.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so lookups do not depend
   * on the order of the puts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Runs once when the class is initialized, before any method of it can run, so every lookup
    // sees the full table. Each put pairs a resource id with the constant of the same name. For
    // example, R.layout.activity_main is stored with 17, which getDataBinder then uses to reach
    // the LAYOUT_ACTIVITYMAIN case.
    layoutIds.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutIds.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    layoutIds.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
    layoutIds.put(R.layout.activity_camera_translation, LAYOUT_ACTIVITYCAMERATRANSLATION);
    layoutIds.put(R.layout.activity_collect_and_history_result, LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT);
    layoutIds.put(R.layout.activity_collect_home, LAYOUT_ACTIVITYCOLLECTHOME);
    layoutIds.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    layoutIds.put(R.layout.activity_detainmeant_vip, LAYOUT_ACTIVITYDETAINMEANTVIP);
    layoutIds.put(R.layout.activity_document_trans, LAYOUT_ACTIVITYDOCUMENTTRANS);
    layoutIds.put(R.layout.activity_document_trans_result, LAYOUT_ACTIVITYDOCUMENTTRANSRESULT);
    layoutIds.put(R.layout.activity_document_translation_history_layout, LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT);
    layoutIds.put(R.layout.activity_edit_result, LAYOUT_ACTIVITYEDITRESULT);
    layoutIds.put(R.layout.activity_experience_plan, LAYOUT_ACTIVITYEXPERIENCEPLAN);
    layoutIds.put(R.layout.activity_full_screen_show, LAYOUT_ACTIVITYFULLSCREENSHOW);
    layoutIds.put(R.layout.activity_hw_login, LAYOUT_ACTIVITYHWLOGIN);
    layoutIds.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
    // activity_main gets index 17, the value traced in the getDataBinder examples below.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_manage_auto_renewal, LAYOUT_ACTIVITYMANAGEAUTORENEWAL);
    layoutIds.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    layoutIds.put(R.layout.activity_multiple_product, LAYOUT_ACTIVITYMULTIPLEPRODUCT);
    layoutIds.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    layoutIds.put(R.layout.activity_renewal_manager, LAYOUT_ACTIVITYRENEWALMANAGER);
    layoutIds.put(R.layout.activity_set_about, LAYOUT_ACTIVITYSETABOUT);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_simple_page2, LAYOUT_ACTIVITYSIMPLEPAGE2);
    layoutIds.put(R.layout.activity_simultaneous, LAYOUT_ACTIVITYSIMULTANEOUS);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_text_translation_history_layout, LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT);
    layoutIds.put(R.layout.activity_vip_single_item, LAYOUT_ACTIVITYVIPSINGLEITEM);
    layoutIds.put(R.layout.activity_vip_status, LAYOUT_ACTIVITYVIPSTATUS);
    layoutIds.put(R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
    layoutIds.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
    layoutIds.put(R.layout.activity_webpage_trans, LAYOUT_ACTIVITYWEBPAGETRANS);
    layoutIds.put(R.layout.activity_wx_login, LAYOUT_ACTIVITYWXLOGIN);
    layoutIds.put(R.layout.dialog_cancel_auto_renewal_layout, LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT);
    // dialog_guide's index 36 leads to the case that constructs MainActivityBinding.
    layoutIds.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    layoutIds.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
    layoutIds.put(R.layout.dialog_login_bind, LAYOUT_DIALOGLOGINBIND);
    layoutIds.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
    layoutIds.put(R.layout.dialog_online_custom_layout, LAYOUT_DIALOGONLINECUSTOMLAYOUT);
    layoutIds.put(R.layout.dialog_permission_custom_layout, LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT);
    layoutIds.put(R.layout.dialog_renew_protocol_layout, LAYOUT_DIALOGRENEWPROTOCOLLAYOUT);
    layoutIds.put(R.layout.dialog_score_popup, LAYOUT_DIALOGSCOREPOPUP);
    layoutIds.put(R.layout.dialog_trail_agree, LAYOUT_DIALOGTRAILAGREE);
    layoutIds.put(R.layout.dialog_warn_layout, LAYOUT_DIALOGWARNLAYOUT);
    layoutIds.put(R.layout.dialog_wx_login_layout, LAYOUT_DIALOGWXLOGINLAYOUT);
    layoutIds.put(R.layout.fragment_auto_renewal_layout, LAYOUT_FRAGMENTAUTORENEWALLAYOUT);
    layoutIds.put(R.layout.fragment_camera_translation_layout, LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT);
    layoutIds.put(R.layout.fragment_document_translation_layout, LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT);
    layoutIds.put(R.layout.fragment_home_collect_layout, LAYOUT_FRAGMENTHOMECOLLECTLAYOUT);
    layoutIds.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    layoutIds.put(R.layout.fragment_open_record_layout, LAYOUT_FRAGMENTOPENRECORDLAYOUT);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_simultaneous_translation_layout, LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT);
    layoutIds.put(R.layout.fragment_text_translation_layout, LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT);
    layoutIds.put(R.layout.fragment_voice_translation_layout, LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT);
    layoutIds.put(R.layout.home_red_packet, LAYOUT_HOMEREDPACKET);
    layoutIds.put(R.layout.item_open_record_layout, LAYOUT_ITEMOPENRECORDLAYOUT);
    layoutIds.put(R.layout.item_pay_way_layout, LAYOUT_ITEMPAYWAYLAYOUT);
    layoutIds.put(R.layout.layout_camera_translator_preview, LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW);
    layoutIds.put(R.layout.layout_camera_translator_result, LAYOUT_LAYOUTCAMERATRANSLATORRESULT);
    layoutIds.put(R.layout.layout_home_vip_count_time_end, LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND);
    layoutIds.put(R.layout.layout_home_vip_timing, LAYOUT_LAYOUTHOMEVIPTIMING);
    layoutIds.put(R.layout.layout_mirror_net_err, LAYOUT_LAYOUTMIRRORNETERR);
    // layout_sim_edit_bottom and, two lines below, voice_speech_trans_empty_view are the only
    // layouts that the View-array overload of getDataBinder also handles.
    layoutIds.put(R.layout.layout_sim_edit_bottom, LAYOUT_LAYOUTSIMEDITBOTTOM);
    layoutIds.put(R.layout.single_vip_indicator_layout, LAYOUT_SINGLEVIPINDICATORLAYOUT);
    layoutIds.put(R.layout.voice_speech_trans_empty_view, LAYOUT_VOICESPEECHTRANSEMPTYVIEW);
  }

  /**
   * Returns the other mappers to consult alongside this one. Here that is a single mapper from the
   * data binding library's baseAdapters package. A new list and a new mapper instance are created
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is stored, mapped
   * to "_all". SparseArray.get returns null for a missing key, so any other id, negative ones
   * included, yields null. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in
   * layoutIds. For a known layout it throws RuntimeException when the root has no tag and
   * IllegalArgumentException when the tag differs from the expected string. For example, a view
   * inflated from activity_main and tagged "layout/activity_main_0" gives index 17, and the method
   * returns a new ActivityMainBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any resource id not put in the static
    // block, 0 included, skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The view is only read once the layout is known. A null view passes through for an unknown
    // layout, but with a known layout getTag would throw NullPointerException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case can assume a non-null tag. This
      // uses a different exception type from the IllegalArgumentException raised for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 67 indices have a case. Each case either returns a new binding or throws, so control
      // never falls into the next case, and the null return below is reached only for unknown
      // layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal works for a tag of any type. A tag that is not a String,
          // or a String with a different name or suffix, compares false and leads to the throw.
          // Only the exact suffix _0 is accepted.
          if ("layout/activity_about_us_0".equals(tag)) {
            // component is passed through unchanged; this method does not inspect it.
            return new ActivityAboutUsBinding(component, view);
          }
          // MessageFormatter.format receives a fixed text naming the layout plus the tag object
          // actually found, so the error shows what the view carried.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            // The binding class for each layout is fixed by its case and not derived from the
            // layout name. Renaming a layout or a binding class therefore means editing the case,
            // the layoutIds entry and the tag map together.
            return new ActivityBindAccountBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_bind_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCAMERARESULT: {
          if ("layout/activity_camera_result_0".equals(tag)) {
            // activity_camera_result is bound with CameraTranslatorBinding; the class names and
            // layout names in these cases do not follow one pattern.
            return new CameraTranslatorBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_camera_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCAMERATRANSLATION: {
          if ("layout/activity_camera_translation_0".equals(tag)) {
            return new ActivityCameraTranslationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_camera_translation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT: {
          if ("layout/activity_collect_and_history_result_0".equals(tag)) {
            return new ActivityCollectAndHistoryResultBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_collect_and_history_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOLLECTHOME: {
          if ("layout/activity_collect_home_0".equals(tag)) {
            return new ActivityCollectHomeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_collect_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            // activity_debug's tag leads to CleanPlanBinding.
            return new CleanPlanBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_debug is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDETAINMEANTVIP: {
          if ("layout/activity_detainmeant_vip_0".equals(tag)) {
            // activity_detainmeant_vip's tag leads to PayDialogBinding.
            return new PayDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_detainmeant_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANS: {
          if ("layout/activity_document_trans_0".equals(tag)) {
            return new ActivityDocumentTransBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_document_trans is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSRESULT: {
          if ("layout/activity_document_trans_result_0".equals(tag)) {
            return new ActivityDocumentTransResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_document_trans_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_document_translation_history_layout_0".equals(tag)) {
            return new ActivityDocumentTranslationHistoryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_document_translation_history_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITRESULT: {
          if ("layout/activity_edit_result_0".equals(tag)) {
            return new ActivityEditResultBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_edit_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXPERIENCEPLAN: {
          if ("layout/activity_experience_plan_0".equals(tag)) {
            return new ActivityExperiencePlanBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_experience_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFULLSCREENSHOW: {
          if ("layout/activity_full_screen_show_0".equals(tag)) {
            return new ActivityFullScreenShowBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_full_screen_show is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHWLOGIN: {
          if ("layout/activity_hw_login_0".equals(tag)) {
            // activity_hw_login is bound with LoginActivityBinding.
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_hw_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
          if ("layout/activity_logout_layout_0".equals(tag)) {
            return new ActivityLogoutLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_logout_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Completes the activity_main example: index 17, tag "layout/activity_main_0", result
            // ActivityMainBinding2.
            return new ActivityMainBinding2(component, view);
          }
          // If that view instead carried "layout/activity_main_1", equals would be false and this
          // throw would run.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMANAGEAUTORENEWAL: {
          if ("layout/activity_manage_auto_renewal_0".equals(tag)) {
            return new ActivityManageAutoRenewalBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_manage_auto_renewal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_msg_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMULTIPLEPRODUCT: {
          if ("layout/activity_multiple_product_0".equals(tag)) {
            // activity_multiple_product is bound with MultipleVipBinding.
            return new MultipleVipBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_multiple_product is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTICECENTER: {
          if ("layout/activity_notice_center_0".equals(tag)) {
            return new ActivityNoticeCenterBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_notice_center is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRENEWALMANAGER: {
          if ("layout/activity_renewal_manager_0".equals(tag)) {
            return new ActivityRenewalManagerBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_renewal_manager is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETABOUT: {
          if ("layout/activity_set_about_0".equals(tag)) {
            return new ActivitySetAboutBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_set_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIMPLEPAGE2: {
          if ("layout/activity_simple_page2_0".equals(tag)) {
            return new ActivitySimplePage2Binding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_simple_page2 is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIMULTANEOUS: {
          if ("layout/activity_simultaneous_0".equals(tag)) {
            return new ActivitySimultaneousBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_simultaneous is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_text_translation_history_layout_0".equals(tag)) {
            return new ActivityTextTranslationHistoryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_text_translation_history_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIPSINGLEITEM: {
          if ("layout/activity_vip_single_item_0".equals(tag)) {
            // activity_vip_single_item is bound with SingleVipBinding.
            return new SingleVipBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_vip_single_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIPSTATUS: {
          if ("layout/activity_vip_status_0".equals(tag)) {
            // activity_vip_status is bound with PersonInfoBinding.
            return new PersonInfoBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_vip_status is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATION: {
          if ("layout/activity_voice_translation_0".equals(tag)) {
            // activity_voice_translation is bound with VoiceFragmentBinding.
            return new VoiceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_voice_translation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBCLIENT: {
          if ("layout/activity_web_client_0".equals(tag)) {
            return new ActivityWebClientBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_web_client is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBPAGETRANS: {
          if ("layout/activity_webpage_trans_0".equals(tag)) {
            return new ActivityWebpageTransBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_webpage_trans is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWXLOGIN: {
          if ("layout/activity_wx_login_0".equals(tag)) {
            return new ActivityWxLoginBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_wx_login is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT: {
          if ("layout/dialog_cancel_auto_renewal_layout_0".equals(tag)) {
            return new DialogCancelAutoRenewalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_cancel_auto_renewal_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            // dialog_guide's tag leads to MainActivityBinding, a different class from the
            // ActivityMainBinding2 used for activity_main.
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLANGUAGELAYOUT: {
          if ("layout/dialog_language_layout_0".equals(tag)) {
            return new DialogLanguageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_language_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGINBIND: {
          if ("layout/dialog_login_bind_0".equals(tag)) {
            return new DialogLoginBindBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_login_bind is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGOUTLAYOUT: {
          if ("layout/dialog_logout_layout_0".equals(tag)) {
            return new DialogLogoutLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_logout_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGONLINECUSTOMLAYOUT: {
          if ("layout/dialog_online_custom_layout_0".equals(tag)) {
            return new DialogOnlineCustomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_online_custom_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT: {
          if ("layout/dialog_permission_custom_layout_0".equals(tag)) {
            return new DialogPermissionCustomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_permission_custom_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRENEWPROTOCOLLAYOUT: {
          if ("layout/dialog_renew_protocol_layout_0".equals(tag)) {
            return new DialogRenewProtocolLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_renew_protocol_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSCOREPOPUP: {
          if ("layout/dialog_score_popup_0".equals(tag)) {
            return new DialogScorePopupBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_score_popup is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTRAILAGREE: {
          if ("layout/dialog_trail_agree_0".equals(tag)) {
            return new DialogTrailAgreeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_trail_agree is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWARNLAYOUT: {
          if ("layout/dialog_warn_layout_0".equals(tag)) {
            return new DialogWarnLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_warn_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWXLOGINLAYOUT: {
          if ("layout/dialog_wx_login_layout_0".equals(tag)) {
            return new DialogWxLoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_wx_login_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAUTORENEWALLAYOUT: {
          if ("layout/fragment_auto_renewal_layout_0".equals(tag)) {
            return new FragmentAutoRenewalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_auto_renewal_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT: {
          if ("layout/fragment_camera_translation_layout_0".equals(tag)) {
            return new FragmentCameraTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_camera_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT: {
          if ("layout/fragment_document_translation_layout_0".equals(tag)) {
            return new FragmentDocumentTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_document_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOMECOLLECTLAYOUT: {
          if ("layout/fragment_home_collect_layout_0".equals(tag)) {
            return new FragmentHomeCollectLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_home_collect_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOMELAYOUT: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_home_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTOPENRECORDLAYOUT: {
          if ("layout/fragment_open_record_layout_0".equals(tag)) {
            return new FragmentOpenRecordLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_open_record_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            // fragment_setting is bound with SettingsFragmentBinding.
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT: {
          if ("layout/fragment_simultaneous_translation_layout_0".equals(tag)) {
            return new FragmentSimultaneousTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_simultaneous_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT: {
          if ("layout/fragment_text_translation_layout_0".equals(tag)) {
            return new FragmentTextTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_text_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT: {
          if ("layout/fragment_voice_translation_layout_0".equals(tag)) {
            return new FragmentVoiceTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_voice_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEREDPACKET: {
          if ("layout/home_red_packet_0".equals(tag)) {
            return new HomeRedPacketBinding2(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for home_red_packet is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOPENRECORDLAYOUT: {
          if ("layout/item_open_record_layout_0".equals(tag)) {
            // item_open_record_layout is bound with VipRecordBinding.
            return new VipRecordBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_open_record_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAYWAYLAYOUT: {
          if ("layout/item_pay_way_layout_0".equals(tag)) {
            // item_pay_way_layout is bound with PayItemBinding.
            return new PayItemBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_pay_way_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW: {
          if ("layout/layout_camera_translator_preview_0".equals(tag)) {
            return new LayoutCameraTranslatorPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_camera_translator_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORRESULT: {
          if ("layout/layout_camera_translator_result_0".equals(tag)) {
            return new LayoutCameraTranslatorResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_camera_translator_result is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND: {
          if ("layout/layout_home_vip_count_time_end_0".equals(tag)) {
            return new LayoutHomeVipCountTimeEndBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_home_vip_count_time_end is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHOMEVIPTIMING: {
          if ("layout/layout_home_vip_timing_0".equals(tag)) {
            return new LayoutHomeVipTimingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_home_vip_timing is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTMIRRORNETERR: {
          if ("layout/layout_mirror_net_err_0".equals(tag)) {
            return new LayoutMirrorNetErrBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_mirror_net_err is invalid. Received: ", tag));
        }
        // This layout's binding is constructed from a View array. Here the single root is wrapped
        // in a one-element array, while the View-array overload below passes the caller's array
        // for the same layout.
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // The new array holds only this view, so the binding sees exactly one root on this
            // path.
            return new LayoutSimEditBottomBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_sim_edit_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_SINGLEVIPINDICATORLAYOUT: {
          if ("layout/single_vip_indicator_layout_0".equals(tag)) {
            return new SingleVipIndicatorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for single_vip_indicator_layout is invalid. Received: ", tag));
        }
        // The last case, index 67. Like layout_sim_edit_bottom, its binding takes a View array, so
        // the single view is wrapped.
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            return new VoiceSpeechTransEmptyViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for voice_speech_trans_empty_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId has no local index, which tells the caller this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, not to the local
   * index. Null and unrecognized tags both give 0, the same value layoutIds uses for an absent
   * key. For example, "layout/dialog_guide_0" returns R.layout.dialog_guide, and
   * "layout/dialog_guide_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never initializes InnerLayoutIdLookup; the result, 0, is
    // what a miss would give anyway.
    if (tag == null) {
      return 0;
    }
    // The first non-null call here initializes InnerLayoutIdLookup and builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings built from several root views. Only layout_sim_edit_bottom and
   * voice_speech_trans_empty_view have cases here. Any other known layout, such as activity_main
   * with index 17, falls through the switch and returns null, as does an unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, which keeps views[0] below in range.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-index step as the single-view overload, with 0 meaning the layout is not
    // handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Later views in the array are not read by this method
      // and go to the binding constructor as they are.
      final Object tag = views[0].getTag();
      // Applies only to the first view; a null tag on any later element is not detected here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view switch, this one has cases for just two of the 67 indices.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // The caller's array is passed straight on; this method creates no new array on this
            // path.
            return new LayoutSimEditBottomBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_sim_edit_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            // Same rule as the case above: the tag of views[0] must equal this exact string, or
            // the throw below runs.
            return new VoiceSpeechTransEmptyViewBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for voice_speech_trans_empty_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unknown layouts and for known layouts that have no View-array case here.
    return null;
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId in a nested class. Java initializes a nested
   * class on its first use, so the map is built only when getLayoutId first reads it, not when the
   * outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, and values are R.layout ids. The
     * map is filled once in the static block below.
     */
    public static final HashMap<String, Integer> sKeys;

    static {
      // HashMap rounds the initial capacity of 67 up to a 128-slot table, which has a resize
      // threshold of 96 at the default load factor of 0.75. The 67 puts below therefore never
      // trigger a rehash.
      sKeys = new HashMap<String, Integer>(67);
      // Every key has the form "layout/<resource name>_0" and must match the literal in the
      // corresponding getDataBinder case. If the texts differed, getLayoutId would accept a tag
      // that getDataBinder then rejects.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_camera_result_0", R.layout.activity_camera_result);
      sKeys.put("layout/activity_camera_translation_0", R.layout.activity_camera_translation);
      sKeys.put("layout/activity_collect_and_history_result_0", R.layout.activity_collect_and_history_result);
      sKeys.put("layout/activity_collect_home_0", R.layout.activity_collect_home);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_detainmeant_vip_0", R.layout.activity_detainmeant_vip);
      sKeys.put("layout/activity_document_trans_0", R.layout.activity_document_trans);
      sKeys.put("layout/activity_document_trans_result_0", R.layout.activity_document_trans_result);
      sKeys.put("layout/activity_document_translation_history_layout_0", R.layout.activity_document_translation_history_layout);
      sKeys.put("layout/activity_edit_result_0", R.layout.activity_edit_result);
      sKeys.put("layout/activity_experience_plan_0", R.layout.activity_experience_plan);
      sKeys.put("layout/activity_full_screen_show_0", R.layout.activity_full_screen_show);
      sKeys.put("layout/activity_hw_login_0", R.layout.activity_hw_login);
      sKeys.put("layout/activity_logout_layout_0", R.layout.activity_logout_layout);
      // "layout/activity_main_0" maps back to R.layout.activity_main, closing the loop with
      // layoutIds, which maps that id to index 17.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_auto_renewal_0", R.layout.activity_manage_auto_renewal);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_multiple_product_0", R.layout.activity_multiple_product);
      sKeys.put("layout/activity_notice_center_0", R.layout.activity_notice_center);
      sKeys.put("layout/activity_renewal_manager_0", R.layout.activity_renewal_manager);
      sKeys.put("layout/activity_set_about_0", R.layout.activity_set_about);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_simple_page2_0", R.layout.activity_simple_page2);
      sKeys.put("layout/activity_simultaneous_0", R.layout.activity_simultaneous);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_text_translation_history_layout_0", R.layout.activity_text_translation_history_layout);
      sKeys.put("layout/activity_vip_single_item_0", R.layout.activity_vip_single_item);
      sKeys.put("layout/activity_vip_status_0", R.layout.activity_vip_status);
      sKeys.put("layout/activity_voice_translation_0", R.layout.activity_voice_translation);
      sKeys.put("layout/activity_web_client_0", R.layout.activity_web_client);
      sKeys.put("layout/activity_webpage_trans_0", R.layout.activity_webpage_trans);
      sKeys.put("layout/activity_wx_login_0", R.layout.activity_wx_login);
      sKeys.put("layout/dialog_cancel_auto_renewal_layout_0", R.layout.dialog_cancel_auto_renewal_layout);
      // "layout/dialog_guide_0" gives R.layout.dialog_guide, the id used in getLayoutId's example.
      sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
      sKeys.put("layout/dialog_language_layout_0", R.layout.dialog_language_layout);
      sKeys.put("layout/dialog_login_bind_0", R.layout.dialog_login_bind);
      sKeys.put("layout/dialog_logout_layout_0", R.layout.dialog_logout_layout);
      sKeys.put("layout/dialog_online_custom_layout_0", R.layout.dialog_online_custom_layout);
      sKeys.put("layout/dialog_permission_custom_layout_0", R.layout.dialog_permission_custom_layout);
      sKeys.put("layout/dialog_renew_protocol_layout_0", R.layout.dialog_renew_protocol_layout);
      sKeys.put("layout/dialog_score_popup_0", R.layout.dialog_score_popup);
      sKeys.put("layout/dialog_trail_agree_0", R.layout.dialog_trail_agree);
      sKeys.put("layout/dialog_warn_layout_0", R.layout.dialog_warn_layout);
      sKeys.put("layout/dialog_wx_login_layout_0", R.layout.dialog_wx_login_layout);
      sKeys.put("layout/fragment_auto_renewal_layout_0", R.layout.fragment_auto_renewal_layout);
      sKeys.put("layout/fragment_camera_translation_layout_0", R.layout.fragment_camera_translation_layout);
      sKeys.put("layout/fragment_document_translation_layout_0", R.layout.fragment_document_translation_layout);
      sKeys.put("layout/fragment_home_collect_layout_0", R.layout.fragment_home_collect_layout);
      sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_open_record_layout_0", R.layout.fragment_open_record_layout);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_simultaneous_translation_layout_0", R.layout.fragment_simultaneous_translation_layout);
      sKeys.put("layout/fragment_text_translation_layout_0", R.layout.fragment_text_translation_layout);
      sKeys.put("layout/fragment_voice_translation_layout_0", R.layout.fragment_voice_translation_layout);
      sKeys.put("layout/home_red_packet_0", R.layout.home_red_packet);
      sKeys.put("layout/item_open_record_layout_0", R.layout.item_open_record_layout);
      sKeys.put("layout/item_pay_way_layout_0", R.layout.item_pay_way_layout);
      sKeys.put("layout/layout_camera_translator_preview_0", R.layout.layout_camera_translator_preview);
      sKeys.put("layout/layout_camera_translator_result_0", R.layout.layout_camera_translator_result);
      sKeys.put("layout/layout_home_vip_count_time_end_0", R.layout.layout_home_vip_count_time_end);
      sKeys.put("layout/layout_home_vip_timing_0", R.layout.layout_home_vip_timing);
      sKeys.put("layout/layout_mirror_net_err_0", R.layout.layout_mirror_net_err);
      // The two View-array layouts appear in this map like all the others; getLayoutId treats them
      // no differently.
      sKeys.put("layout/layout_sim_edit_bottom_0", R.layout.layout_sim_edit_bottom);
      sKeys.put("layout/single_vip_indicator_layout_0", R.layout.single_vip_indicator_layout);
      // The 67th and last put, matching the count in layoutIds.
      sKeys.put("layout/voice_speech_trans_empty_view_0", R.layout.voice_speech_trans_empty_view);
    }
  }

  /**
   * Names of binding variables by id for convertBrIdToString. Being a nested class, its array is
   * built only on first use.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, mapped to "_all", is the only entry. convertBrIdToString returns null for every
      // other id.
      sKeys.put(0, "_all");
    }
  }
}
