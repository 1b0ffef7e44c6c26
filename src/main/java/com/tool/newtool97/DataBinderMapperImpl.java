/*
 * Maps this module's layout resources to their data binding classes for the androidx data binding
 * library. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local number from 1
 * to 63. getDataBinder then splits that number into blocks of 50 and hands it to one of two switch
 * methods. In those methods each case checks the root view's tag against a fixed string before
 * building the matching BindingImpl class. getLayoutId goes the other way, from a tag string to a
 * resource id, through a lazily built map, and collectDependencies supplies four more mappers from
 * other packages.
 */
package com.tool.newtool97;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityAudioShowBindingImpl;
import com.tool.newtool97.databinding.ActivityCompressWordBindingImpl;
import com.tool.newtool97.databinding.ActivityDecibelBindingImpl;
import com.tool.newtool97.databinding.ActivityEncryptFileBindingImpl;
import com.tool.newtool97.databinding.ActivityInputPwdBindingImpl;
import com.tool.newtool97.databinding.ActivityLauncherBindingImpl;
import com.tool.newtool97.databinding.ActivityLocalAudioListBindingImpl;
import com.tool.newtool97.databinding.ActivityLocalMediaListBindingImpl;
import com.tool.newtool97.databinding.ActivityMainBindingImpl;
import com.tool.newtool97.databinding.ActivityMarqueeBindingImpl;
import com.tool.newtool97.databinding.ActivityMarqueeEditBindingImpl;
import com.tool.newtool97.databinding.ActivityMineBindingImpl;
import com.tool.newtool97.databinding.ActivityPwdAnswerBindingImpl;
import com.tool.newtool97.databinding.ActivityReceiveFilesBindingImpl;
import com.tool.newtool97.databinding.ActivityRecentFileBindingImpl;
import com.tool.newtool97.databinding.ActivityScreenDetectionBindingImpl;
import com.tool.newtool97.databinding.ActivitySendBindingImpl;
import com.tool.newtool97.databinding.ActivitySendFilesBindingImpl;
import com.tool.newtool97.databinding.ActivityTouchDetectionBindingImpl;
import com.tool.newtool97.databinding.ActivityTransferFileBindingImpl;
import com.tool.newtool97.databinding.ActivityTransferRecordBindingImpl;
import com.tool.newtool97.databinding.ActivityUnitConversionBindingImpl;
import com.tool.newtool97.databinding.ActivityUnzipBindingImpl;
import com.tool.newtool97.databinding.ActivityWordShowBindingImpl;
import com.tool.newtool97.databinding.DialogContactsInfoBindingImpl;
import com.tool.newtool97.databinding.DialogDeleteConfirmBindingImpl;
import com.tool.newtool97.databinding.DialogGanderChangeBindingImpl;
import com.tool.newtool97.databinding.FraMainMyBindingImpl;
import com.tool.newtool97.databinding.FraMainOneBindingImpl;
import com.tool.newtool97.databinding.FraMainThreeBindingImpl;
import com.tool.newtool97.databinding.FraMainTwoBindingImpl;
import com.tool.newtool97.databinding.FraUnitConversionBindingImpl;
import com.tool.newtool97.databinding.FragmentAppListBindingImpl;
import com.tool.newtool97.databinding.FragmentAudioListBindingImpl;
import com.tool.newtool97.databinding.FragmentContactsListBindingImpl;
import com.tool.newtool97.databinding.FragmentDecibelBindingImpl;
import com.tool.newtool97.databinding.FragmentEncryptFileBindingImpl;
import com.tool.newtool97.databinding.FragmentPictureListBindingImpl;
import com.tool.newtool97.databinding.FragmentReceiveRecordBindingImpl;
import com.tool.newtool97.databinding.FragmentRecentFileBindingImpl;
import com.tool.newtool97.databinding.FragmentTransferRecordBindingImpl;
import com.tool.newtool97.databinding.FragmentVideoListBindingImpl;
import com.tool.newtool97.databinding.FragmentWordBindingImpl;
import com.tool.newtool97.databinding.FragmentWordListBindingImpl;
import com.tool.newtool97.databinding.FragmentZipListBindingImpl;
import com.tool.newtool97.databinding.LayoutCustomDialogBindingImpl;
import com.tool.newtool97.databinding.LayoutDetectionBindingImpl;
import com.tool.newtool97.databinding.LayoutFileMoreBindingImpl;
import com.tool.newtool97.databinding.LayoutFileTypeSelectBindingImpl;
import com.tool.newtool97.databinding.LayoutInputDialogBindingImpl;
import com.tool.newtool97.databinding.LayoutMoreBindingImpl;
import com.tool.newtool97.databinding.LayoutTitleBarBindingImpl;
import com.tool.newtool97.databinding.VbalItemMediaAudioBindingImpl;
import com.tool.newtool97.databinding.VbstActivityCalenderCalculateBindingImpl;
import com.tool.newtool97.databinding.VbstActivityCompassBindingImpl;
import com.tool.newtool97.databinding.VbstActivityFlashlightBindingImpl;
import com.tool.newtool97.databinding.VbstActivityMagnifierBindingImpl;
import com.tool.newtool97.databinding.VbstActivityRandomNumberBindingImpl;
import com.tool.newtool97.databinding.VbstActivityRulerBindingImpl;
import com.tool.newtool97.databinding.VbstActivityUnitConverterListBindingImpl;
import com.tool.newtool97.databinding.VbstFraCalenderBindingImpl;
import com.tool.newtool97.databinding.VbstFraDateConversionBindingImpl;
import com.tool.newtool97.databinding.VbstFraDateIntervalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialisation, and
 * each lookup method only reads them. A layout is handled only when it appears consistently in
 * four places: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the dispatch
 * method for its block, and a tag entry in InnerLayoutIdLookup. If one is left out, getDataBinder
 * returns null, getDataBinder throws, or getLayoutId returns 0 for that layout.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run without gaps from 1 upward, in the same order as the imports and the lookup
   * puts. The value 0 is never used because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown
   * resource id, so 0 has to mean not found. getDataBinder works out the target method from the
   * number itself, so a constant's value, not its place in the file, decides which switch must
   * hold its case.
   */
  private static final int LAYOUT_ACTIVITYAUDIOSHOW = 1;

  private static final int LAYOUT_ACTIVITYCOMPRESSWORD = 2;

  private static final int LAYOUT_ACTIVITYDECIBEL = 3;

  private static final int LAYOUT_ACTIVITYENCRYPTFILE = 4;

  private static final int LAYOUT_ACTIVITYINPUTPWD = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYLOCALAUDIOLIST = 7;

  private static final int LAYOUT_ACTIVITYLOCALMEDIALIST = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMARQUEE = 10;

  private static final int LAYOUT_ACTIVITYMARQUEEEDIT = 11;

  private static final int LAYOUT_ACTIVITYMINE = 12;

  private static final int LAYOUT_ACTIVITYPWDANSWER = 13;

  private static final int LAYOUT_ACTIVITYRECEIVEFILES = 14;

  private static final int LAYOUT_ACTIVITYRECENTFILE = 15;

  private static final int LAYOUT_ACTIVITYSCREENDETECTION = 16;

  private static final int LAYOUT_ACTIVITYSEND = 17;

  private static final int LAYOUT_ACTIVITYSENDFILES = 18;

  private static final int LAYOUT_ACTIVITYTOUCHDETECTION = 19;

  private static final int LAYOUT_ACTIVITYTRANSFERFILE = 20;

  private static final int LAYOUT_ACTIVITYTRANSFERRECORD = 21;

  private static final int LAYOUT_ACTIVITYUNITCONVERSION = 22;

  private static final int LAYOUT_ACTIVITYUNZIP = 23;

  private static final int LAYOUT_ACTIVITYWORDSHOW = 24;

  /**
   * The three dialog layouts take 25 to 27. For example, 27 gives (27 - 1) / 50 = 0, so its
   * binding is built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGCONTACTSINFO = 25;

  private static final int LAYOUT_DIALOGDELETECONFIRM = 26;

  private static final int LAYOUT_DIALOGGANDERCHANGE = 27;

  private static final int LAYOUT_FRAMAINMY = 28;

  private static final int LAYOUT_FRAMAINONE = 29;

  private static final int LAYOUT_FRAMAINTHREE = 30;

  private static final int LAYOUT_FRAMAINTWO = 31;

  private static final int LAYOUT_FRAUNITCONVERSION = 32;

  private static final int LAYOUT_FRAGMENTAPPLIST = 33;

  private static final int LAYOUT_FRAGMENTAUDIOLIST = 34;

  private static final int LAYOUT_FRAGMENTCONTACTSLIST = 35;

  private static final int LAYOUT_FRAGMENTDECIBEL = 36;

  private static final int LAYOUT_FRAGMENTENCRYPTFILE = 37;

  private static final int LAYOUT_FRAGMENTPICTURELIST = 38;

  private static final int LAYOUT_FRAGMENTRECEIVERECORD = 39;

  private static final int LAYOUT_FRAGMENTRECENTFILE = 40;

  private static final int LAYOUT_FRAGMENTTRANSFERRECORD = 41;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 42;

  private static final int LAYOUT_FRAGMENTWORD = 43;

  private static final int LAYOUT_FRAGMENTWORDLIST = 44;

  private static final int LAYOUT_FRAGMENTZIPLIST = 45;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 46;

  private static final int LAYOUT_LAYOUTDETECTION = 47;

  private static final int LAYOUT_LAYOUTFILEMORE = 48;

  private static final int LAYOUT_LAYOUTFILETYPESELECT = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so LAYOUT_LAYOUTINPUTDIALOG must
   * be handled in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTINPUTDIALOG = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. That is why this constant and every later one
   * has its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTMORE = 51;

  private static final int LAYOUT_LAYOUTTITLEBAR = 52;

  private static final int LAYOUT_VBALITEMMEDIAAUDIO = 53;

  private static final int LAYOUT_VBSTACTIVITYCALENDERCALCULATE = 54;

  private static final int LAYOUT_VBSTACTIVITYCOMPASS = 55;

  private static final int LAYOUT_VBSTACTIVITYFLASHLIGHT = 56;

  private static final int LAYOUT_VBSTACTIVITYMAGNIFIER = 57;

  private static final int LAYOUT_VBSTACTIVITYRANDOMNUMBER = 58;

  private static final int LAYOUT_VBSTACTIVITYRULER = 59;

  private static final int LAYOUT_VBSTACTIVITYUNITCONVERTERLIST = 60;

  private static final int LAYOUT_VBSTFRACALENDER = 61;

  private static final int LAYOUT_VBSTFRADATECONVERSION = 62;

  /**
   * 63 is the highest number and matches the 63 puts in each lookup table. A layout numbered 101
   * would give (101 - 1) / 50 = 2, which the switch in getDataBinder has no case for, so that call
   * would end in null.
   */
  private static final int LAYOUT_VBSTFRADATEINTERVAL = 63;

  /**
   * Turns an R.layout resource id, which can be any large int, into the small local number above.
   * SparseIntArray keeps its keys sorted and finds them by binary search. Its get returns 0 for a
   * missing key, and the caller treats that as an unknown layout. The initial capacity of 63
   * equals the number of puts below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Runs once when the class is initialised, before any instance method can read the table. Each
    // put pairs a resource id with the local number of the same layout. Pairing an id with the
    // wrong constant would send getDataBinder into a case that checks another layout's tag string,
    // so it would throw IllegalArgumentException instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_show, LAYOUT_ACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_word, LAYOUT_ACTIVITYCOMPRESSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decibel, LAYOUT_ACTIVITYDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encrypt_file, LAYOUT_ACTIVITYENCRYPTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_pwd, LAYOUT_ACTIVITYINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_audio_list, LAYOUT_ACTIVITYLOCALAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_media_list, LAYOUT_ACTIVITYLOCALMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marquee, LAYOUT_ACTIVITYMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marquee_edit, LAYOUT_ACTIVITYMARQUEEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd_answer, LAYOUT_ACTIVITYPWDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_files, LAYOUT_ACTIVITYRECEIVEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_file, LAYOUT_ACTIVITYRECENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_detection, LAYOUT_ACTIVITYSCREENDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send, LAYOUT_ACTIVITYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_files, LAYOUT_ACTIVITYSENDFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_touch_detection, LAYOUT_ACTIVITYTOUCHDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_file, LAYOUT_ACTIVITYTRANSFERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_record, LAYOUT_ACTIVITYTRANSFERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_conversion, LAYOUT_ACTIVITYUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unzip, LAYOUT_ACTIVITYUNZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_show, LAYOUT_ACTIVITYWORDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contacts_info, LAYOUT_DIALOGCONTACTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confirm, LAYOUT_DIALOGDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gander_change, LAYOUT_DIALOGGANDERCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_unit_conversion, LAYOUT_FRAUNITCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_list, LAYOUT_FRAGMENTAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts_list, LAYOUT_FRAGMENTCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decibel, LAYOUT_FRAGMENTDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_encrypt_file, LAYOUT_FRAGMENTENCRYPTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_list, LAYOUT_FRAGMENTPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_record, LAYOUT_FRAGMENTRECEIVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_file, LAYOUT_FRAGMENTRECENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_record, LAYOUT_FRAGMENTTRANSFERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word, LAYOUT_FRAGMENTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_word_list, LAYOUT_FRAGMENTWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zip_list, LAYOUT_FRAGMENTZIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detection, LAYOUT_LAYOUTDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_more, LAYOUT_LAYOUTFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_type_select, LAYOUT_LAYOUTFILETYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_dialog, LAYOUT_LAYOUTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more, LAYOUT_LAYOUTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbal_item_media_audio, LAYOUT_VBALITEMMEDIAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_calender_calculate, LAYOUT_VBSTACTIVITYCALENDERCALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_compass, LAYOUT_VBSTACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_flashlight, LAYOUT_VBSTACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_magnifier, LAYOUT_VBSTACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_random_number, LAYOUT_VBSTACTIVITYRANDOMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_ruler, LAYOUT_VBSTACTIVITYRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_unit_converter_list, LAYOUT_VBSTACTIVITYUNITCONVERTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_calender, LAYOUT_VBSTFRACALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_date_conversion, LAYOUT_VBSTFRADATECONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_fra_date_interval, LAYOUT_VBSTFRADATEINTERVAL);
  }
  /**
   * Builds the binding for a view inflated from a layout with a single root. The path runs from
   * resource id to local number, from number to block, from block to switch case, and from case to
   * constructor after a tag check. Unknown resource ids give null; a known id with a null or
   * mismatched tag throws. Example: the id of fra_main_two maps to 31, (31 - 1) / 50 = 0, and case
   * 31 in internalGetViewDataBinding0 returns a FraMainTwoBindingImpl when the tag reads
   * layout/fra_main_two_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real local numbers. A 0 from the lookup skips this whole block, so
    // no tag is read and the method returns null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what every switch case compares. It is read once here and passed
      // down, so the cases do not fetch it again.
      final Object tag = view.getTag();
      // A null tag can match none of the expected tag strings. Failing here with a
      // RuntimeException reports that before any dispatch happens.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the local numbers into blocks of 50, with one dispatch method per
      // block, so each switch holds at most 50 cases. For example, 1 gives 0 / 50 = 0, 50 gives 49
      // / 50 = 0, 51 gives 50 / 50 = 1 and 63 gives 62 / 50 = 1. Subtracting 1 first keeps 50 in
      // block 0. Without it, 50 / 50 = 1 would send LAYOUT_LAYOUTINPUTDIALOG to
      // internalGetViewDataBinding1, which has no case for it.
      switch((localizedLayoutId-1)/50) {
        case 0:
        {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:
        {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every number from 1 to 63 falls in block 0 or 1, and
    // for such a number each of those methods either returns a binding or throws.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Every case has the same shape: compare the tag with the
   * layout's fixed tag string, construct the matching binding class from the component and view on
   * a match, and otherwise throw IllegalArgumentException naming the layout and the tag received.
   * Nothing is cached, so each call constructs a new binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAUDIOSHOW: {
        // The string literal is the receiver of equals, so a tag of any type can be compared
        // without a cast. A tag that is not a String, or a String with any other text, fails the
        // test and leads to the throw below.
        if ("layout/activity_audio_show_0".equals(tag)) {
          return new ActivityAudioShowBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the exception message alone shows
        // which tag was received.
        throw new IllegalArgumentException("The tag for activity_audio_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPRESSWORD: {
        if ("layout/activity_compress_word_0".equals(tag)) {
          return new ActivityCompressWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compress_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDECIBEL: {
        if ("layout/activity_decibel_0".equals(tag)) {
          return new ActivityDecibelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_decibel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENCRYPTFILE: {
        if ("layout/activity_encrypt_file_0".equals(tag)) {
          return new ActivityEncryptFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_encrypt_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTPWD: {
        if ("layout/activity_input_pwd_0".equals(tag)) {
          return new ActivityInputPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALAUDIOLIST: {
        if ("layout/activity_local_audio_list_0".equals(tag)) {
          return new ActivityLocalAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_audio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALMEDIALIST: {
        if ("layout/activity_local_media_list_0".equals(tag)) {
          return new ActivityLocalMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_media_list is invalid. Received: " + tag);
      }
      // LAYOUT_ACTIVITYMAIN is 9, so getDataBinder sends it here because (9 - 1) / 50 = 0. The
      // order of cases in this switch does not matter; only the constant's value being between 1
      // and 50 does.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARQUEE: {
        if ("layout/activity_marquee_0".equals(tag)) {
          return new ActivityMarqueeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_marquee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARQUEEEDIT: {
        if ("layout/activity_marquee_edit_0".equals(tag)) {
          return new ActivityMarqueeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_marquee_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPWDANSWER: {
        if ("layout/activity_pwd_answer_0".equals(tag)) {
          return new ActivityPwdAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVEFILES: {
        if ("layout/activity_receive_files_0".equals(tag)) {
          return new ActivityReceiveFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTFILE: {
        if ("layout/activity_recent_file_0".equals(tag)) {
          return new ActivityRecentFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENDETECTION: {
        if ("layout/activity_screen_detection_0".equals(tag)) {
          return new ActivityScreenDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEND: {
        if ("layout/activity_send_0".equals(tag)) {
          return new ActivitySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDFILES: {
        if ("layout/activity_send_files_0".equals(tag)) {
          return new ActivitySendFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOUCHDETECTION: {
        if ("layout/activity_touch_detection_0".equals(tag)) {
          return new ActivityTouchDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERFILE: {
        if ("layout/activity_transfer_file_0".equals(tag)) {
          return new ActivityTransferFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERRECORD: {
        if ("layout/activity_transfer_record_0".equals(tag)) {
          return new ActivityTransferRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNITCONVERSION: {
        if ("layout/activity_unit_conversion_0".equals(tag)) {
          return new ActivityUnitConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNZIP: {
        if ("layout/activity_unzip_0".equals(tag)) {
          return new ActivityUnzipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unzip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDSHOW: {
        if ("layout/activity_word_show_0".equals(tag)) {
          return new ActivityWordShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTACTSINFO: {
        if ("layout/dialog_contacts_info_0".equals(tag)) {
          return new DialogContactsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contacts_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECONFIRM: {
        if ("layout/dialog_delete_confirm_0".equals(tag)) {
          return new DialogDeleteConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGANDERCHANGE: {
        if ("layout/dialog_gander_change_0".equals(tag)) {
          return new DialogGanderChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gander_change is invalid. Received: " + tag);
      }
      // The four fra_main layouts use 28 to 31. Each tag string must be spelled exactly as in
      // InnerLayoutIdLookup, because getLayoutId resolves that same text and this case accepts
      // only that text.
      case  LAYOUT_FRAMAINMY: {
        if ("layout/fra_main_my_0".equals(tag)) {
          return new FraMainMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINONE: {
        if ("layout/fra_main_one_0".equals(tag)) {
          return new FraMainOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINTHREE: {
        if ("layout/fra_main_three_0".equals(tag)) {
          return new FraMainThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMAINTWO: {
        if ("layout/fra_main_two_0".equals(tag)) {
          return new FraMainTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAUNITCONVERSION: {
        if ("layout/fra_unit_conversion_0".equals(tag)) {
          return new FraUnitConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fra_unit_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLIST: {
        if ("layout/fragment_app_list_0".equals(tag)) {
          return new FragmentAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOLIST: {
        if ("layout/fragment_audio_list_0".equals(tag)) {
          return new FragmentAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTSLIST: {
        if ("layout/fragment_contacts_list_0".equals(tag)) {
          return new FragmentContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDECIBEL: {
        if ("layout/fragment_decibel_0".equals(tag)) {
          return new FragmentDecibelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_decibel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENCRYPTFILE: {
        if ("layout/fragment_encrypt_file_0".equals(tag)) {
          return new FragmentEncryptFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_encrypt_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTURELIST: {
        if ("layout/fragment_picture_list_0".equals(tag)) {
          return new FragmentPictureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVERECORD: {
        if ("layout/fragment_receive_record_0".equals(tag)) {
          return new FragmentReceiveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTFILE: {
        if ("layout/fragment_recent_file_0".equals(tag)) {
          return new FragmentRecentFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERRECORD: {
        if ("layout/fragment_transfer_record_0".equals(tag)) {
          return new FragmentTransferRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORD: {
        if ("layout/fragment_word_0".equals(tag)) {
          return new FragmentWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORDLIST: {
        if ("layout/fragment_word_list_0".equals(tag)) {
          return new FragmentWordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_word_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZIPLIST: {
        if ("layout/fragment_zip_list_0".equals(tag)) {
          return new FragmentZipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zip_list is invalid. Received: " + tag);
      }
      // The layout_ group runs from 46 here to 50 at the end of this switch, then continues at 51
      // in internalGetViewDataBinding1. The number alone splits the group across both methods.
      case  LAYOUT_LAYOUTCUSTOMDIALOG: {
        if ("layout/layout_custom_dialog_0".equals(tag)) {
          return new LayoutCustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETECTION: {
        if ("layout/layout_detection_0".equals(tag)) {
          return new LayoutDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILEMORE: {
        if ("layout/layout_file_more_0".equals(tag)) {
          return new LayoutFileMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILETYPESELECT: {
        if ("layout/layout_file_type_select_0".equals(tag)) {
          return new LayoutFileTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTDIALOG: {
        if ("layout/layout_input_dialog_0".equals(tag)) {
          return new LayoutInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_dialog is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only numbers from 1 to 50 here, and each has a case that returns or
    // throws, so it never receives this null. A direct call with any other number gets null.
    return null;
  }

  /**
   * Handles local numbers 51 to 63, with the same tag check as internalGetViewDataBinding0.
   * Thirteen cases live here, so the block has room for 37 more. Once a number would reach 101, a
   * third method and a third case in getDataBinder are needed.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTMORE: {
        if ("layout/layout_more_0".equals(tag)) {
          return new LayoutMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      // vbal_item_media_audio is 53, and (53 - 1) / 50 = 1 places it in this method. Like the
      // others, it is accepted only when the tag reads exactly layout/vbal_item_media_audio_0.
      case  LAYOUT_VBALITEMMEDIAAUDIO: {
        if ("layout/vbal_item_media_audio_0".equals(tag)) {
          return new VbalItemMediaAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbal_item_media_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYCALENDERCALCULATE: {
        if ("layout/vbst_activity_calender_calculate_0".equals(tag)) {
          return new VbstActivityCalenderCalculateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_calender_calculate is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYCOMPASS: {
        if ("layout/vbst_activity_compass_0".equals(tag)) {
          return new VbstActivityCompassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_compass is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYFLASHLIGHT: {
        if ("layout/vbst_activity_flashlight_0".equals(tag)) {
          return new VbstActivityFlashlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_flashlight is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYMAGNIFIER: {
        if ("layout/vbst_activity_magnifier_0".equals(tag)) {
          return new VbstActivityMagnifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_magnifier is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYRANDOMNUMBER: {
        if ("layout/vbst_activity_random_number_0".equals(tag)) {
          return new VbstActivityRandomNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_random_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTACTIVITYRULER: {
        if ("layout/vbst_activity_ruler_0".equals(tag)) {
          return new VbstActivityRulerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_ruler is invalid. Received: " + tag);
      }
      // String.equals compares the whole text, so a tag that differs only in its trailing _0 still
      // fails and throws.
      case  LAYOUT_VBSTACTIVITYUNITCONVERTERLIST: {
        if ("layout/vbst_activity_unit_converter_list_0".equals(tag)) {
          return new VbstActivityUnitConverterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_activity_unit_converter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRACALENDER: {
        if ("layout/vbst_fra_calender_0".equals(tag)) {
          return new VbstFraCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_calender is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRADATECONVERSION: {
        if ("layout/vbst_fra_date_conversion_0".equals(tag)) {
          return new VbstFraDateConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_date_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_VBSTFRADATEINTERVAL: {
        if ("layout/vbst_fra_date_interval_0".equals(tag)) {
          return new VbstFraDateIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbst_fra_date_interval is invalid. Received: " + tag);
      }
    }
    // As at the end of the first method, getDataBinder sends only 51 to 63 here, and each of those
    // has a case. Null comes back only from a direct call with another number.
    return null;
  }

  /**
   * Overload for layouts whose root consists of several views, with all root views passed in. It
   * resolves the local number and checks the first view's tag the same way as the single-view
   * overload. Its switch has no cases, so for a layout this mapper knows it returns null after the
   * tag check, and it throws only when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched. Otherwise that access would
    // throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Runs the binding path in reverse: a root tag such as layout/activity_main_0 becomes
   * R.layout.activity_main. The result 0 means the tag is unknown to this mapper, matching the 0
   * that INTERNAL_LAYOUT_ID_LOOKUP uses for not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map has no null key, so it would give the same answer, but
    // this way InnerLayoutIdLookup is not initialised for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initialiser. Its
    // 63 entries are therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 before unboxing. Returning tmpVal directly
    // would throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable property by its numeric id. Ids 0 to 4 have names; any other
   * id returns null, because SparseArray.get gives null for a missing key. The first call
   * initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding a new instance of each of four mappers from other packages; both
   * the list and the mappers are created again on every call. The initial capacity of 4 matches
   * the four adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The other three mappers are written with fully qualified names because they share the simple
    // name DataBinderMapperImpl with this class, so they could not be imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.welnovel.filetransmission.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the five property names in a nested class, so they are built only when
   * convertBrIdToString first reads sKeys. The keys run without gaps from 0 to 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 carries the name _all, which the data binding library uses to mean every property
      // rather than one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnItemListener");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "titleRight");
      sKeys.put(4, "titleStr");
    }
  }

  /**
   * Maps each root tag string to its resource id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP
   * together with the tag strings in the switch cases. As a nested class, it is initialised only
   * when getLayoutId first reads sKeys. Every key is layout/ followed by the layout name and _0,
   * and each must equal the string its switch case accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // A duplicate key here would keep only the later resource id, because HashMap.put replaces
      // the value of an existing key.
      sKeys.put("layout/activity_audio_show_0", R.layout.activity_audio_show);
      sKeys.put("layout/activity_compress_word_0", R.layout.activity_compress_word);
      sKeys.put("layout/activity_decibel_0", R.layout.activity_decibel);
      sKeys.put("layout/activity_encrypt_file_0", R.layout.activity_encrypt_file);
      sKeys.put("layout/activity_input_pwd_0", R.layout.activity_input_pwd);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_local_audio_list_0", R.layout.activity_local_audio_list);
      sKeys.put("layout/activity_local_media_list_0", R.layout.activity_local_media_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_marquee_0", R.layout.activity_marquee);
      sKeys.put("layout/activity_marquee_edit_0", R.layout.activity_marquee_edit);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_pwd_answer_0", R.layout.activity_pwd_answer);
      sKeys.put("layout/activity_receive_files_0", R.layout.activity_receive_files);
      sKeys.put("layout/activity_recent_file_0", R.layout.activity_recent_file);
      sKeys.put("layout/activity_screen_detection_0", R.layout.activity_screen_detection);
      sKeys.put("layout/activity_send_0", R.layout.activity_send);
      sKeys.put("layout/activity_send_files_0", R.layout.activity_send_files);
      sKeys.put("layout/activity_touch_detection_0", R.layout.activity_touch_detection);
      sKeys.put("layout/activity_transfer_file_0", R.layout.activity_transfer_file);
      sKeys.put("layout/activity_transfer_record_0", R.layout.activity_transfer_record);
      sKeys.put("layout/activity_unit_conversion_0", R.layout.activity_unit_conversion);
      sKeys.put("layout/activity_unzip_0", R.layout.activity_unzip);
      sKeys.put("layout/activity_word_show_0", R.layout.activity_word_show);
      sKeys.put("layout/dialog_contacts_info_0", R.layout.dialog_contacts_info);
      sKeys.put("layout/dialog_delete_confirm_0", R.layout.dialog_delete_confirm);
      sKeys.put("layout/dialog_gander_change_0", R.layout.dialog_gander_change);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_unit_conversion_0", R.layout.fra_unit_conversion);
      sKeys.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
      sKeys.put("layout/fragment_audio_list_0", R.layout.fragment_audio_list);
      sKeys.put("layout/fragment_contacts_list_0", R.layout.fragment_contacts_list);
      sKeys.put("layout/fragment_decibel_0", R.layout.fragment_decibel);
      sKeys.put("layout/fragment_encrypt_file_0", R.layout.fragment_encrypt_file);
      sKeys.put("layout/fragment_picture_list_0", R.layout.fragment_picture_list);
      sKeys.put("layout/fragment_receive_record_0", R.layout.fragment_receive_record);
      sKeys.put("layout/fragment_recent_file_0", R.layout.fragment_recent_file);
      sKeys.put("layout/fragment_transfer_record_0", R.layout.fragment_transfer_record);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/fragment_word_0", R.layout.fragment_word);
      sKeys.put("layout/fragment_word_list_0", R.layout.fragment_word_list);
      sKeys.put("layout/fragment_zip_list_0", R.layout.fragment_zip_list);
      sKeys.put("layout/layout_custom_dialog_0", R.layout.layout_custom_dialog);
      sKeys.put("layout/layout_detection_0", R.layout.layout_detection);
      sKeys.put("layout/layout_file_more_0", R.layout.layout_file_more);
      sKeys.put("layout/layout_file_type_select_0", R.layout.layout_file_type_select);
      sKeys.put("layout/layout_input_dialog_0", R.layout.layout_input_dialog);
      sKeys.put("layout/layout_more_0", R.layout.layout_more);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/vbal_item_media_audio_0", R.layout.vbal_item_media_audio);
      sKeys.put("layout/vbst_activity_calender_calculate_0", R.layout.vbst_activity_calender_calculate);
      sKeys.put("layout/vbst_activity_compass_0", R.layout.vbst_activity_compass);
      sKeys.put("layout/vbst_activity_flashlight_0", R.layout.vbst_activity_flashlight);
      sKeys.put("layout/vbst_activity_magnifier_0", R.layout.vbst_activity_magnifier);
      sKeys.put("layout/vbst_activity_random_number_0", R.layout.vbst_activity_random_number);
      sKeys.put("layout/vbst_activity_ruler_0", R.layout.vbst_activity_ruler);
      sKeys.put("layout/vbst_activity_unit_converter_list_0", R.layout.vbst_activity_unit_converter_list);
      sKeys.put("layout/vbst_fra_calender_0", R.layout.vbst_fra_calender);
      sKeys.put("layout/vbst_fra_date_conversion_0", R.layout.vbst_fra_date_conversion);
      sKeys.put("layout/vbst_fra_date_interval_0", R.layout.vbst_fra_date_interval);
    }
  }
}
