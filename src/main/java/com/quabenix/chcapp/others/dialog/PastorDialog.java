/*
 * Shows a full-width dialog with an author image, a name and scrollable text. All three values
 * come in through the constructor and are stored until onCreate puts them into the views. Fields
 * bound by ButterKnife are usable only after setContentView and bind, so the text setup and the
 * Glide image load come last. A tap on the close icon reaches viewClicked, which dismisses the
 * dialog.
 */
package com.quabenix.chcapp.others.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PastorDialog extends Dialog {
    @BindView(R.id.diaLogPastor_imvAuthor)
    RoundedImageView imvAuthor;
    @BindView(R.id.diaLogPastor_tvName)
    TextView tvName;
    @BindView(R.id.diaLogPastor_tvContent)
    TextView tvContent;

    /**
     * Kept for Glide.with in onCreate.
     */
    private Context mContext;
    private  String mUrlImage;
    private String mName;
    private String mContent;
    public PastorDialog(Context context,String mUrlImage,String mName,String mContent) {
        super(context);
        this.mContext = context;
        this.mUrlImage = mUrlImage;
        this.mName = mName;
        this.mContent = mContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow() != null) {
            getWindow().setDimAmount(0.4f);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT width makes the dialog span the screen, and WRAP_CONTENT height sizes
            // it to its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.dialog_pastor);
        ButterKnife.bind(this);
        // Lets tvContent scroll its text when there is more than fits in the view.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(mContent);
        tvName.setText(mName);
        // Glide loads the image in the background and sets it when it is ready, so the dialog can
        // appear before the picture does.
        Glide.with(mContext).load(mUrlImage).into(imvAuthor);

    }

    @OnClick(R.id.diaLogPastor_imvClose)
    public void viewClicked() {
        dismiss();
    }
}
