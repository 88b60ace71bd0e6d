/*
 * ButterKnife binding for EditCardFragment. The constructor finds each required view in the source
 * tree, assigns it to the fragment's fields, and routes clicks on the set-method image, set-method
 * text, option icon and save button to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  private View ivSetMethodView;

  private View tvSetMethodView;

  private View imvOptionView;

  private View tvSaveView;

  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail when an id is missing from the source view
    // or has the wrong type, so every id used here must exist in the inflated layout.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.actionbarBackMore_imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarBackMore_tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragEditCard_ivSetMethod, "field 'ivSetMethod' and method 'onViewClicked'");
    target.ivSetMethod = Utils.castView(view, R.id.fragEditCard_ivSetMethod, "field 'ivSetMethod'", ImageView.class);
    ivSetMethodView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.fragEditCard_etNickName, "field 'etNickName'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.fragEditCard_tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragEditCard_tvSetMethod, "field 'tvSetMethod' and method 'onViewClicked'");
    target.tvSetMethod = Utils.castView(view, R.id.fragEditCard_tvSetMethod, "field 'tvSetMethod'", TextView.class);
    tvSetMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The option icon and save button have no field in the fragment, so only the view is kept
    // here, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imvOption, "method 'onViewClicked'");
    imvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragEditCard_tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditCardFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivSetMethod = null;
    target.etNickName = null;
    target.tvError = null;
    target.tvSetMethod = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    ivSetMethodView.setOnClickListener(null);
    ivSetMethodView = null;
    tvSetMethodView.setOnClickListener(null);
    tvSetMethodView = null;
    imvOptionView.setOnClickListener(null);
    imvOptionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
