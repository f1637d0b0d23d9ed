/*
 * Maps Android layout resources to the binding classes that wrap them, and maps view tag strings
 * back to layout ids. A layout id passed to getDataBinder is first turned into a small local code
 * from 1 to 45 through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that code then checks the root
 * view's tag against the one string that layout accepts, and only then constructs the binding.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString names the two bindable-property ids. The constants, the lookup array,
 * the switch cases and the tag map describe the same 45 layouts and must be edited together.
 */
package cn.calveto.chunyu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.databinding.ActivityAboutBindingImpl;
import cn.calveto.chunyu.databinding.ActivityArticleDetailBindingImpl;
import cn.calveto.chunyu.databinding.ActivityChangeLocationBindingImpl;
import cn.calveto.chunyu.databinding.ActivityFavorArticleListBindingImpl;
import cn.calveto.chunyu.databinding.ActivityLoginBindingImpl;
import cn.calveto.chunyu.databinding.ActivityMainBindingImpl;
import cn.calveto.chunyu.databinding.ActivitySearchArticleBindingImpl;
import cn.calveto.chunyu.databinding.ActivitySettingBindingImpl;
import cn.calveto.chunyu.databinding.ActivityShareWechatBindingImpl;
import cn.calveto.chunyu.databinding.ActivityStartBindingImpl;
import cn.calveto.chunyu.databinding.ActivityUpdateUserBindingImpl;
import cn.calveto.chunyu.databinding.ActivityUploadArticleListBindingImpl;
import cn.calveto.chunyu.databinding.ActivityWebviewBindingImpl;
import cn.calveto.chunyu.databinding.DialogAgreementBindingImpl;
import cn.calveto.chunyu.databinding.DialogCommonTipBindingImpl;
import cn.calveto.chunyu.databinding.DialogDownloadClientAppBindingImpl;
import cn.calveto.chunyu.databinding.DialogImageNoticeBindingImpl;
import cn.calveto.chunyu.databinding.DialogLoadingBindingImpl;
import cn.calveto.chunyu.databinding.DialogNoticeBindingImpl;
import cn.calveto.chunyu.databinding.DialogPermissionTipBindingImpl;
import cn.calveto.chunyu.databinding.DialogSaveCommonSharePictureBindingImpl;
import cn.calveto.chunyu.databinding.DialogSaveExquisiteTypePictureBindingImpl;
import cn.calveto.chunyu.databinding.DialogSaveSimpleTypePictureBindingImpl;
import cn.calveto.chunyu.databinding.DialogShareWechatBindingImpl;
import cn.calveto.chunyu.databinding.DialogUpdateAppBindingImpl;
import cn.calveto.chunyu.databinding.DialogUpdateNameBindingImpl;
import cn.calveto.chunyu.databinding.FragmentActivityBindingImpl;
import cn.calveto.chunyu.databinding.FragmentArticleListBindingImpl;
import cn.calveto.chunyu.databinding.FragmentFindDoctorBindingImpl;
import cn.calveto.chunyu.databinding.FragmentHealthBindingImpl;
import cn.calveto.chunyu.databinding.FragmentMeBindingImpl;
import cn.calveto.chunyu.databinding.FragmentSelfExaminationBindingImpl;
import cn.calveto.chunyu.databinding.FragmentShopBindingImpl;
import cn.calveto.chunyu.databinding.FragmentWelfareBindingImpl;
import cn.calveto.chunyu.databinding.ItemArticleChannelBindingImpl;
import cn.calveto.chunyu.databinding.ItemArticleOnePictureBindingImpl;
import cn.calveto.chunyu.databinding.ItemArticleThreePictureBindingImpl;
import cn.calveto.chunyu.databinding.ItemLocationCityBindingImpl;
import cn.calveto.chunyu.databinding.ItemLocationProvinceBindingImpl;
import cn.calveto.chunyu.databinding.ItemPopArticleChannelBindingImpl;
import cn.calveto.chunyu.databinding.ItemSearchArticleTagBindingImpl;
import cn.calveto.chunyu.databinding.ItemSettingBindingImpl;
import cn.calveto.chunyu.databinding.PopArticleChannelBindingImpl;
import cn.calveto.chunyu.databinding.ViewNoResultBindingImpl;
import cn.calveto.chunyu.databinding.ViewTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialisation, so
 * every instance answers in the same way. Layout ids it does not know come back as null or 0
 * rather than as an exception, so they are reported as absent rather than rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are local codes, numbered 1 to 45 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not handle. A new layout needs a new, unused, positive code here.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCHANGELOCATION = 3;

  private static final int LAYOUT_ACTIVITYFAVORARTICLELIST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSEARCHARTICLE = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSHAREWECHAT = 9;

  private static final int LAYOUT_ACTIVITYSTART = 10;

  private static final int LAYOUT_ACTIVITYUPDATEUSER = 11;

  private static final int LAYOUT_ACTIVITYUPLOADARTICLELIST = 12;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 13;

  /**
   * The dialog_ layouts take codes 14 to 26, continuing directly after the last activity_ code.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 14;

  private static final int LAYOUT_DIALOGCOMMONTIP = 15;

  private static final int LAYOUT_DIALOGDOWNLOADCLIENTAPP = 16;

  private static final int LAYOUT_DIALOGIMAGENOTICE = 17;

  private static final int LAYOUT_DIALOGLOADING = 18;

  private static final int LAYOUT_DIALOGNOTICE = 19;

  private static final int LAYOUT_DIALOGPERMISSIONTIP = 20;

  private static final int LAYOUT_DIALOGSAVECOMMONSHAREPICTURE = 21;

  private static final int LAYOUT_DIALOGSAVEEXQUISITETYPEPICTURE = 22;

  private static final int LAYOUT_DIALOGSAVESIMPLETYPEPICTURE = 23;

  private static final int LAYOUT_DIALOGSHAREWECHAT = 24;

  private static final int LAYOUT_DIALOGUPDATEAPP = 25;

  private static final int LAYOUT_DIALOGUPDATENAME = 26;

  /**
   * The fragment_ layouts take codes 27 to 34.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 27;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 28;

  private static final int LAYOUT_FRAGMENTFINDDOCTOR = 29;

  private static final int LAYOUT_FRAGMENTHEALTH = 30;

  private static final int LAYOUT_FRAGMENTME = 31;

  private static final int LAYOUT_FRAGMENTSELFEXAMINATION = 32;

  private static final int LAYOUT_FRAGMENTSHOP = 33;

  private static final int LAYOUT_FRAGMENTWELFARE = 34;

  /**
   * The item_ layouts take codes 35 to 42, and the remaining pop_ and view_ layouts take 43 to 45.
   */
  private static final int LAYOUT_ITEMARTICLECHANNEL = 35;

  private static final int LAYOUT_ITEMARTICLEONEPICTURE = 36;

  private static final int LAYOUT_ITEMARTICLETHREEPICTURE = 37;

  private static final int LAYOUT_ITEMLOCATIONCITY = 38;

  private static final int LAYOUT_ITEMLOCATIONPROVINCE = 39;

  private static final int LAYOUT_ITEMPOPARTICLECHANNEL = 40;

  private static final int LAYOUT_ITEMSEARCHARTICLETAG = 41;

  private static final int LAYOUT_ITEMSETTING = 42;

  private static final int LAYOUT_POPARTICLECHANNEL = 43;

  private static final int LAYOUT_VIEWNORESULT = 44;

  /**
   * This is the highest code, 45, which equals the initial capacity passed to both lookup tables
   * below.
   */
  private static final int LAYOUT_VIEWTITLEBAR = 45;

  /**
   * Translates an R.layout resource id, a large and sparse value, into the dense code that the
   * switch in getDataBinder works on. The initial capacity of 45 equals the number of entries, so
   * filling the table does not force its backing arrays to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs one layout resource with its code. A layout missing from this table is never
    // bound by getDataBinder, even if its case exists, because the lookup returns 0 and the method
    // returns null. Putting the same resource twice keeps only the last code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_location, LAYOUT_ACTIVITYCHANGELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favor_article_list, LAYOUT_ACTIVITYFAVORARTICLELIST);
    // R.layout.activity_login maps to 5, the code used in the worked example on getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_article, LAYOUT_ACTIVITYSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_wechat, LAYOUT_ACTIVITYSHAREWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user, LAYOUT_ACTIVITYUPDATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_article_list, LAYOUT_ACTIVITYUPLOADARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Dialog entries start at code 14 here, just as the constants do.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_client_app, LAYOUT_DIALOGDOWNLOADCLIENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_notice, LAYOUT_DIALOGIMAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_common_share_picture, LAYOUT_DIALOGSAVECOMMONSHAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_exquisite_type_picture, LAYOUT_DIALOGSAVEEXQUISITETYPEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_simple_type_picture, LAYOUT_DIALOGSAVESIMPLETYPEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_wechat, LAYOUT_DIALOGSHAREWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_name, LAYOUT_DIALOGUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_doctor, LAYOUT_FRAGMENTFINDDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health, LAYOUT_FRAGMENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_examination, LAYOUT_FRAGMENTSELFEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_channel, LAYOUT_ITEMARTICLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_one_picture, LAYOUT_ITEMARTICLEONEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_three_picture, LAYOUT_ITEMARTICLETHREEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_city, LAYOUT_ITEMLOCATIONCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_province, LAYOUT_ITEMLOCATIONPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_article_channel, LAYOUT_ITEMPOPARTICLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_article_tag, LAYOUT_ITEMSEARCHARTICLETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_article_channel, LAYOUT_POPARTICLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_result, LAYOUT_VIEWNORESULT);
    // This is the last entry. The block runs once, when the class is first initialised, before any
    // getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar, LAYOUT_VIEWTITLEBAR);
  }

  /**
   * Returns the binding for a single inflated root view. For example, with layoutId equal to
   * R.layout.activity_login, the lookup yields 5 and the switch picks LAYOUT_ACTIVITYLOGIN. Only a
   * tag equal to "layout/activity_login_0" then produces an ActivityLoginBindingImpl. An id absent
   * from the table returns null without the view ever being read, so in that case the view may be
   * untagged or null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why every real code is
    // positive.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. Everything else falls through to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag ties the view to its layout. The expected value is "layout/" plus the resource
      // name plus "_0", the same string that InnerLayoutIdLookup maps back to the resource id.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails with an unchecked exception instead of
      // returning null. This lets callers tell a layout the mapper does not handle apart from a
      // known layout whose view lacks a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 45 has a case, and each case either returns or throws. Control
      // therefore reaches the final return null only for ids the lookup does not know.
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal, so a tag of another type, such as an
        // Integer, simply fails the comparison. It then reaches the IllegalArgumentException below
        // rather than causing a ClassCastException.
        case  LAYOUT_ACTIVITYABOUT: {
          // The comparison is exact string equality: a tag that differs only in its trailing
          // number, such as "_1", or only in letter case does not match.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which shows the tag the view actually carried.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELOCATION: {
          if ("layout/activity_change_location_0".equals(tag)) {
            return new ActivityChangeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORARTICLELIST: {
          if ("layout/activity_favor_article_list_0".equals(tag)) {
            return new ActivityFavorArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favor_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHARTICLE: {
          if ("layout/activity_search_article_0".equals(tag)) {
            return new ActivitySearchArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREWECHAT: {
          if ("layout/activity_share_wechat_0".equals(tag)) {
            return new ActivityShareWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSER: {
          if ("layout/activity_update_user_0".equals(tag)) {
            return new ActivityUpdateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADARTICLELIST: {
          if ("layout/activity_upload_article_list_0".equals(tag)) {
            return new ActivityUploadArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIP: {
          if ("layout/dialog_common_tip_0".equals(tag)) {
            return new DialogCommonTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADCLIENTAPP: {
          if ("layout/dialog_download_client_app_0".equals(tag)) {
            return new DialogDownloadClientAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_client_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGENOTICE: {
          if ("layout/dialog_image_notice_0".equals(tag)) {
            return new DialogImageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new DialogNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIP: {
          if ("layout/dialog_permission_tip_0".equals(tag)) {
            return new DialogPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVECOMMONSHAREPICTURE: {
          if ("layout/dialog_save_common_share_picture_0".equals(tag)) {
            return new DialogSaveCommonSharePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_common_share_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEEXQUISITETYPEPICTURE: {
          if ("layout/dialog_save_exquisite_type_picture_0".equals(tag)) {
            return new DialogSaveExquisiteTypePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_exquisite_type_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVESIMPLETYPEPICTURE: {
          if ("layout/dialog_save_simple_type_picture_0".equals(tag)) {
            return new DialogSaveSimpleTypePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_simple_type_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREWECHAT: {
          if ("layout/dialog_share_wechat_0".equals(tag)) {
            return new DialogShareWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATENAME: {
          if ("layout/dialog_update_name_0".equals(tag)) {
            return new DialogUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_name is invalid. Received: " + tag);
        }
        // Case order follows the code numbering, but the switch does not depend on that order.
        // What matters is that each constant appears once, since duplicate case labels would not
        // compile.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDDOCTOR: {
          if ("layout/fragment_find_doctor_0".equals(tag)) {
            return new FragmentFindDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTH: {
          if ("layout/fragment_health_0".equals(tag)) {
            return new FragmentHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health is invalid. Received: " + tag);
        }
        // Short layout names follow the same rule: the accepted tag is always "layout/" plus the
        // resource name plus "_0".
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFEXAMINATION: {
          if ("layout/fragment_self_examination_0".equals(tag)) {
            return new FragmentSelfExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLECHANNEL: {
          if ("layout/item_article_channel_0".equals(tag)) {
            return new ItemArticleChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEONEPICTURE: {
          if ("layout/item_article_one_picture_0".equals(tag)) {
            return new ItemArticleOnePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_one_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLETHREEPICTURE: {
          if ("layout/item_article_three_picture_0".equals(tag)) {
            return new ItemArticleThreePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_three_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONCITY: {
          if ("layout/item_location_city_0".equals(tag)) {
            return new ItemLocationCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONPROVINCE: {
          if ("layout/item_location_province_0".equals(tag)) {
            return new ItemLocationProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPARTICLECHANNEL: {
          if ("layout/item_pop_article_channel_0".equals(tag)) {
            return new ItemPopArticleChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_article_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHARTICLETAG: {
          if ("layout/item_search_article_tag_0".equals(tag)) {
            return new ItemSearchArticleTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_article_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_POPARTICLECHANNEL: {
          if ("layout/pop_article_channel_0".equals(tag)) {
            return new PopArticleChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_article_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNORESULT: {
          if ("layout/view_no_result_0".equals(tag)) {
            return new ViewNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_result is invalid. Received: " + tag);
        }
        // This is the highest code. A layout given code 46 would also need a case here; without
        // one, its views would pass the lookup, skip the switch and get null.
        case  LAYOUT_VIEWTITLEBAR: {
          if ("layout/view_title_bar_0".equals(tag)) {
            return new ViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not found in INTERNAL_LAYOUT_ID_LOOKUP, including 0. Null means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. It returns null for a null or empty
   * array and for unknown ids. For a known id it only checks that the first view has a tag,
   * throwing if it does not, and then still returns null, because none of the 45 layouts has a
   * case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before any indexing, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the tags of later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: it turns a tag string such as "layout/item_setting_0"
   * into R.layout.item_setting. A null tag and an unknown string both return 0, which here means
   * no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initialiser, so the 45-entry map
    // is built only when a tag lookup is first needed. Under the Java language rules, that
    // initialisation runs once even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable-property id. Id 0 gives "_all" and id 1 gives "info"; any other
   * id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Uses the same holder pattern as getLayoutId: InnerBrLookup is initialised on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers alongside this one. Here there is exactly one, the DataBinderMapperImpl
   * from the data binding library's baseAdapters package. Each call builds a new list holding a
   * fresh mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties; its keys are the localId values that
   * convertBrIdToString receives.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all". The only other entry, id 1, is the one named property the table
      // holds.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  /**
   * Maps each accepted tag string back to its layout resource id. Its keys must stay identical to
   * the literals compared in getDataBinder; otherwise getLayoutId and getDataBinder would disagree
   * about which layout a view belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 45 up to 64 buckets, with a resize threshold of 48 at the
     * default load factor of 0.75. The 45 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Every key ends in "_0", the suffix that each case in getDataBinder expects. Putting a
      // duplicate key would replace the earlier resource id without any error.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_change_location_0", R.layout.activity_change_location);
      sKeys.put("layout/activity_favor_article_list_0", R.layout.activity_favor_article_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_article_0", R.layout.activity_search_article);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_wechat_0", R.layout.activity_share_wechat);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_update_user_0", R.layout.activity_update_user);
      sKeys.put("layout/activity_upload_article_list_0", R.layout.activity_upload_article_list);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_common_tip_0", R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_download_client_app_0", R.layout.dialog_download_client_app);
      sKeys.put("layout/dialog_image_notice_0", R.layout.dialog_image_notice);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
      sKeys.put("layout/dialog_permission_tip_0", R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_save_common_share_picture_0", R.layout.dialog_save_common_share_picture);
      sKeys.put("layout/dialog_save_exquisite_type_picture_0", R.layout.dialog_save_exquisite_type_picture);
      sKeys.put("layout/dialog_save_simple_type_picture_0", R.layout.dialog_save_simple_type_picture);
      sKeys.put("layout/dialog_share_wechat_0", R.layout.dialog_share_wechat);
      sKeys.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      sKeys.put("layout/dialog_update_name_0", R.layout.dialog_update_name);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
      sKeys.put("layout/fragment_find_doctor_0", R.layout.fragment_find_doctor);
      sKeys.put("layout/fragment_health_0", R.layout.fragment_health);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_self_examination_0", R.layout.fragment_self_examination);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
      sKeys.put("layout/item_article_channel_0", R.layout.item_article_channel);
      sKeys.put("layout/item_article_one_picture_0", R.layout.item_article_one_picture);
      sKeys.put("layout/item_article_three_picture_0", R.layout.item_article_three_picture);
      sKeys.put("layout/item_location_city_0", R.layout.item_location_city);
      sKeys.put("layout/item_location_province_0", R.layout.item_location_province);
      sKeys.put("layout/item_pop_article_channel_0", R.layout.item_pop_article_channel);
      sKeys.put("layout/item_search_article_tag_0", R.layout.item_search_article_tag);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/pop_article_channel_0", R.layout.pop_article_channel);
      sKeys.put("layout/view_no_result_0", R.layout.view_no_result);
      // This is the last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP needs its tag here as
      // well, or getLayoutId returns 0 for it.
      sKeys.put("layout/view_title_bar_0", R.layout.view_title_bar);
    }
  }
}
