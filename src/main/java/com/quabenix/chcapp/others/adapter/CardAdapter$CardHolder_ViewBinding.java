/*
 * Binds the views of one card row onto a CardAdapter.CardHolder and routes taps on its two
 * clickable frames to the holder's onViewClicked. The constructor looks up each view by id and
 * stores it in the holder's fields. It keeps its own references to the two clickable frames so
 * that unbind can later detach their listeners. unbind clears every holder field and can run only
 * once per binding.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class CardAdapter$CardHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardHolder target;

  /**
   * Kept only so unbind can remove the click listener from this frame after the holder's field has
   * been nulled.
   */
  private View viewFrmCardContent;

  private View viewFrmNameCardContent;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source. Both
   * frames are looked up once and then cast, so one view serves as both the field value and the
   * click target.
   */
  public CardAdapter$CardHolder_ViewBinding(final CardAdapter.CardHolder target, View source) {
    this.target = target;

    View view;
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.itemCard_ivCard, "field 'ivCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemCard_frmCardContent, "field 'frmCardContent' and method 'onViewClicked'");
    target.frmCardContent = Utils.castView(view, R.id.itemCard_frmCardContent, "field 'frmCardContent'", FrameLayout.class);
    viewFrmCardContent = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, which guards the flip animation against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNameCard = Utils.findRequiredViewAsType(source, R.id.itemCard_tvNameCard, "field 'tvNameCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemCard_frmNameCardContent, "field 'frmNameCardContent' and method 'onViewClicked'");
    target.frmNameCardContent = Utils.castView(view, R.id.itemCard_frmNameCardContent, "field 'frmNameCardContent'", FrameLayout.class);
    viewFrmNameCardContent = view;
    // Both frames call the same handler, and the holder tells them apart by switching on
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.itemCard_tvDescription, "field 'tvDescription'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.itemCard_ivExpand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.CardHolder target = this.target;
    // A second call to unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.frmCardContent = null;
    target.tvNameCard = null;
    target.frmNameCardContent = null;
    target.tvDescription = null;
    target.ivExpand = null;

    // Listeners are removed after the fields are nulled, which works because this class holds its
    // own view references.
    viewFrmCardContent.setOnClickListener(null);
    viewFrmCardContent = null;
    viewFrmNameCardContent.setOnClickListener(null);
    viewFrmNameCardContent = null;
  }
}
