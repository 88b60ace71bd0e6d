/*
 * Connects a ProfileSettingFragment to its inflated layout. The constructor finds each required
 * child of the source view by id, casts it and stores it in one of the fragment's fields. It also
 * attaches a click listener to twelve of those views, and every listener forwards to the
 * fragment's single onViewClicked, so that method must tell the views apart by id. The twelve
 * clicked views are kept here so unbind can later detach their listeners and null every fragment
 * field, after which this binding cannot be used again.
 */
package com.quabenix.chcapp.ui.more.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;

public class ProfileSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and also uses it as the marker that the bindings
   * are still live.
   */
  private ProfileSettingFragment target;

  /**
   * Each of these View fields holds one clicked view so unbind can remove its listener. Without
   * them, the listener, which captures target, would keep the fragment reachable from the view.
   */
  private View dobClickView;

  private View countryClickView;

  private View saveClickView;

  private View avatarClickView;

  private View changeClickView;

  private View femaleIconClickView;

  private View femaleTextClickView;

  private View maleIconClickView;

  private View maleTextClickView;

  private View editClickView;

  private View paymentClickView;

  private View backClickView;

  /**
   * The source must contain both the fragment's own views and the action bar views whose ids start
   * with actionbarBackMore_. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is absent, and castView throws when the view has another
   * type. So a layout change that removes or retypes one of these views fails here rather than
   * later.
   */
  public ProfileSettingFragment_ViewBinding(final ProfileSettingFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_etName, "field 'etName'", CustomTextInput.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_etEmail, "field 'etEmail'", CustomTextInput.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_etPassword, "field 'etPassword'", CustomTextInput.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_etPhone, "field 'etPhone'", CustomTextInput.class);
    // The description string names both the field and the method, so the exception message
    // identifies what needed the view when the lookup fails.
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvDOB, "field 'tvDOB' and method 'onViewClicked'");
    target.tvDOB = Utils.castView(view, R.id.fragProfileSetting_tvDOB, "field 'tvDOB'", TextView.class);
    dobClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click on any
    // bound view blocks clicks on every other until the main thread re-enables it, so two taps in
    // the same frame, say on Save and Back, deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.fragProfileSetting_tvCountry, "field 'tvCountry'", TextView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spnPreference = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_spnPreferences, "field 'spnPreference'", Spinner.class);
    target.tvOnOffID = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_tvOnOffID, "field 'tvOnOffID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvSave, "field 'fragProfileSettingTvSave' and method 'onViewClicked'");
    target.fragProfileSettingTvSave = Utils.castView(view, R.id.fragProfileSetting_tvSave, "field 'fragProfileSettingTvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.fragProfileSetting_ivAvatar, "field 'ivAvatar'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_tvMessage, "field 'tvMessage'", TextView.class);
    // tvTitle is read from the action bar's id rather than a fragProfileSetting_ id, so it depends
    // on the action bar being inside source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarBackMore_tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvChange, "field 'fragProfileSettingTvChange' and method 'onViewClicked'");
    target.fragProfileSettingTvChange = Utils.castView(view, R.id.fragProfileSetting_tvChange, "field 'fragProfileSettingTvChange'", TextView.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_llContent, "field 'llContent'", LinearLayout.class);
    target.frmSave = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_frmSave, "field 'frmSave'", FrameLayout.class);
    target.ivEditAvatar = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_ivEditAvatar, "field 'ivEditAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_imvFemale, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.fragProfileSetting_imvFemale, "field 'ivFemale'", ImageView.class);
    femaleIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvFemale, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.fragProfileSetting_tvFemale, "field 'tvFemale'", TextView.class);
    femaleTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_imvMale, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.fragProfileSetting_imvMale, "field 'ivMale'", ImageView.class);
    maleIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragProfileSetting_tvMale, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.fragProfileSetting_tvMale, "field 'tvMale'", TextView.class);
    maleTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivEdit is the action bar option icon, and its clicks reach onViewClicked carrying that
    // action bar id.
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imvOption, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.actionbarBackMore_imvOption, "field 'ivEdit'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swFingerPrint = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_swFingerPrint, "field 'swFingerPrint'", Switch.class);
    target.frmFingerPrint = Utils.findRequiredViewAsType(source, R.id.fragProfileSetting_frmFingerprint, "field 'frmFingerPrint'", FrameLayout.class);
    // The payment method and back views are bound for clicks only and the fragment gets no field
    // for them, so they are reached only through the clicked argument.
    view = Utils.findRequiredView(source, R.id.fragProflieSetting_frmPaymentMethod, "method 'onViewClicked'");
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imgBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below act on one reference.
    ProfileSettingFragment target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree, and any code touching
    // these fields after unbind sees null.
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etPhone = null;
    target.tvDOB = null;
    target.tvCountry = null;
    target.spnPreference = null;
    target.tvOnOffID = null;
    target.fragProfileSettingTvSave = null;
    target.ivAvatar = null;
    target.tvMessage = null;
    target.tvTitle = null;
    target.fragProfileSettingTvChange = null;
    target.llContent = null;
    target.frmSave = null;
    target.ivEditAvatar = null;
    target.ivFemale = null;
    target.tvFemale = null;
    target.ivMale = null;
    target.tvMale = null;
    target.ivEdit = null;
    target.swFingerPrint = null;
    target.frmFingerPrint = null;

    // Each clicked view must still be held here for its listener to be removed, and it is nulled
    // straight after, which is one reason unbind works only once.
    dobClickView.setOnClickListener(null);
    dobClickView = null;
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
    femaleIconClickView.setOnClickListener(null);
    femaleIconClickView = null;
    femaleTextClickView.setOnClickListener(null);
    femaleTextClickView = null;
    maleIconClickView.setOnClickListener(null);
    maleIconClickView = null;
    maleTextClickView.setOnClickListener(null);
    maleTextClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
