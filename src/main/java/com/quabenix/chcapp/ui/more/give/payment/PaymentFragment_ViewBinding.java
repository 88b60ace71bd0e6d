/*
 * Connects PaymentFragment's annotated fields to views in the inflated layout and routes clicks on
 * the three add controls to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the clickable views so unbind can remove their listeners.
 * unbind nulls the fragment's fields and listeners, and throws if it is called a second time.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  private View tvAddNowView;

  private View frmMethodAddNowView;

  private View tvAddNewView;

  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.fragPtvChoose = Utils.findRequiredViewAsType(source, R.id.fragPaymentMethod_tvChoose, "field 'fragPtvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragPaymentMethod_tvAddNow, "field 'tvAddNow' and method 'onViewClicked'");
    target.tvAddNow = Utils.castView(view, R.id.fragPaymentMethod_tvAddNow, "field 'tvAddNow'", TextView.class);
    tvAddNowView = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick, which forwards the
    // view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragPaymentMethod_AddNow, "field 'frmMethodAddNow' and method 'onViewClicked'");
    target.frmMethodAddNow = Utils.castView(view, R.id.fragPaymentMethod_AddNow, "field 'frmMethodAddNow'", FrameLayout.class);
    frmMethodAddNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragPaymentMethod_tvAddNew, "field 'tvAddNew' and method 'onViewClicked'");
    target.tvAddNew = Utils.castView(view, R.id.fragPaymentMethod_tvAddNew, "field 'tvAddNew'", TextView.class);
    tvAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.fragPayment_rvCard, "field 'rvCard'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragPtvChoose = null;
    target.tvAddNow = null;
    target.frmMethodAddNow = null;
    target.tvAddNew = null;
    target.rvCard = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    tvAddNowView.setOnClickListener(null);
    tvAddNowView = null;
    frmMethodAddNowView.setOnClickListener(null);
    frmMethodAddNowView = null;
    tvAddNewView.setOnClickListener(null);
    tvAddNewView = null;
  }
}
