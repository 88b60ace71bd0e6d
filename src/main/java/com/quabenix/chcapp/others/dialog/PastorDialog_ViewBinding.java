/*
 * Links PastorDialog to its layout. It assigns the image and the two text fields, and makes the
 * close icon call viewClicked through a debounced listener. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls the three fields, removes the close listener and
 * refuses to run twice.
 */
package com.quabenix.chcapp.others.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PastorDialog_ViewBinding implements Unbinder {
  private PastorDialog target;

  /**
   * Holds the close icon so that unbind can detach its listener.
   */
  private View view2131296528;

  public PastorDialog_ViewBinding(PastorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastorDialog_ViewBinding(final PastorDialog target, View source) {
    this.target = target;

    View view;
    target.imvAuthor = Utils.findRequiredViewAsType(source, R.id.diaLogPastor_imvAuthor, "field 'imvAuthor'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.diaLogPastor_tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.diaLogPastor_tvContent, "field 'tvContent'", TextView.class);
    // The close icon is looked up only for its click; PastorDialog has no field for it.
    view = Utils.findRequiredView(source, R.id.diaLogPastor_imvClose, "method 'viewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PastorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above.
    this.target = null;

    target.imvAuthor = null;
    target.tvName = null;
    target.tvContent = null;

    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
