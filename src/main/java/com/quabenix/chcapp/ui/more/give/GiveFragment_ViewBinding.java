/*
 * Wires GiveFragment's layout to its fields and click handling: the constructor looks up each view
 * in the source by id, casts it to the field's type, and stores it on the fragment. Six views get
 * a debouncing click listener that forwards the clicked view to the fragment's single
 * onViewClicked, so that method must tell them apart by the view it receives. Each clickable view
 * is also kept here so that unbind, which may run only once, can detach those listeners and clear
 * every bound field.
 */
package com.quabenix.chcapp.ui.more.give;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GiveFragment_ViewBinding implements Unbinder {
  private GiveFragment target;

  /**
   * The view2131296... fields hold the clickable views only so unbind can later remove their
   * listeners; the fragment's own fields are nulled separately.
   */
  private View view2131296519;

  private View view2131296470;

  private View view2131296631;

  private View view2131296632;

  private View view2131296568;

  private View view2131296642;

  public GiveFragment_ViewBinding(final GiveFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method being bound, and it appears in the error
    // raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imgBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.actionbarBackMore_imgBack, "field 'ivBack'", ImageView.class);
    view2131296519 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imvOption, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.actionbarBackMore_imvOption, "field 'ivList'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvAddNow = Utils.findRequiredViewAsType(source, R.id.fragGive_tvAddNow, "field 'tvAddNow'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.fragGive_tvTerm, "field 'tvTerm'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.fragAddCard_AddNow, "field 'frmAddCardAddNow' and method 'onViewClicked'");
    target.frmAddCardAddNow = Utils.castView(view, R.id.fragAddCard_AddNow, "field 'frmAddCardAddNow'", FrameLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAfterAddCard = Utils.findRequiredViewAsType(source, R.id.fragAddCard_viewAfterAddCard, "field 'viewAfterAddCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.fragGive_tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.fragGive_tvChange, "field 'tvChange'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imvCardType = Utils.findRequiredViewAsType(source, R.id.viewAfterAddCard_imvCardType, "field 'imvCardType'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.viewAfterAddCard_tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.viewTotal_tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewTotal_tvProceedToGive, "field 'tvProceedToGive' and method 'onViewClicked'");
    target.tvProceedToGive = Utils.castView(view, R.id.viewTotal_tvProceedToGive, "field 'tvProceedToGive'", TextView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDonation = Utils.findRequiredViewAsType(source, R.id.fragGive_rvDonation, "field 'rvDonation'", RecyclerView.class);
    // The edit view is bound for clicks only, with no fragment field, so the fragment can reach it
    // only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.viewAfterAddCard_tvEdit, "method 'onViewClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveFragment target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps keeps the guard above in force even if a later step
    // throws.
    this.target = null;

    target.ivBack = null;
    target.ivList = null;
    target.tvAddNow = null;
    target.tvTerm = null;
    target.frmAddCardAddNow = null;
    target.viewAfterAddCard = null;
    target.tvChange = null;
    target.imvCardType = null;
    target.tvCardNumber = null;
    target.tvTotal = null;
    target.tvProceedToGive = null;
    target.rvDonation = null;

    // Listeners are detached so these views no longer hold callbacks that capture the fragment.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
