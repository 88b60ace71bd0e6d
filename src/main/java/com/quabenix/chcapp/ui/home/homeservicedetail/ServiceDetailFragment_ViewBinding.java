/*
 * Binds ServiceDetailFragment's layout to its fields with ButterKnife and sends clicks back to it.
 * The constructor looks up each view in the given root and stores it on the fragment. For the
 * seven clickable views it also installs a debouncing listener that forwards to the fragment's
 * single onViewClicked, which must tell the views apart by id. unbind reverses this: it nulls the
 * fragment's view fields, detaches each listener, and may run only once per binding.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagGroup;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingServiceDetailView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null so that a second unbind call fails at once.
     */
    private ServiceDetailFragment target;

    /**
     * The seven view fields hold the clickable views only so that unbind can remove their
     * listeners. The head-phone frame and the play text have no fragment field, so these copies
     * are their only references here.
     */
    private View viewIvAuthor;

    private View viewTvName;

    private View viewTvStory;

    private View viewIvBack;

    private View viewTvListen;

    private View viewFrmHeadPhone;

    private View viewTvPlay;

    /**
     * source is the inflated root. A required lookup throws IllegalStateException naming the field
     * when the id is missing from the layout, and the cast variants also throw when the view has
     * another type, so layout ids and field types must change together.
     */
    public ServiceDetailFragment_ViewBinding(final ServiceDetailFragment target, View source) {
        this.target = target;

        View view;
        target.flowTag = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_flowTag, "field 'flowTag'", TagGroup.class);
        target.rvContentLists = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_rvContentLists, "field 'rvContentLists'", RecyclerView.class);
        target.rvCommentLists = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_rvCommentLists, "field 'rvCommentLists'", RecyclerView.class);
        target.rvWorship = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_rvWorship, "field 'rvWorship'", ACRecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvTitle, "field 'tvTitle'", TextView.class);
        // A clickable view is found once as a plain View, cast into the fragment field, and kept
        // in a local copy for unbind. The description string names both the field and the click
        // method, for use in error messages.
        view = Utils.findRequiredView(source, R.id.homeServiceDetail_imvAuthor, "field 'ivAuthor' and method 'onViewClicked'");
        target.ivAuthor = Utils.castView(view, R.id.homeServiceDetail_imvAuthor, "field 'ivAuthor'", RoundedImageView.class);
        viewIvAuthor = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has been
        // posted and run on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeServiceDetail_tvName, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.homeServiceDetail_tvName, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeServiceDetail_tvStory, "field 'tvStory' and method 'onViewClicked'");
        target.tvStory = Utils.castView(view, R.id.homeServiceDetail_tvStory, "field 'tvStory'", TextView.class);
        viewTvStory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvDate, "field 'tvDate'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvAvailable, "field 'tvAvailable'", TextView.class);
        // tvDescription is bound to the lyrics id. Renaming either side must keep this pairing.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvLyrics, "field 'tvDescription'", TextView.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_ivService, "field 'ivService'", ImageView.class);
        target.ctlComment = Utils.findRequiredViewAsType(source, R.id.fragDetailService_ctlComment, "field 'ctlComment'", ConstraintLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvTags, "field 'tvTag'", TextView.class);
        target.tvTotalComments = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvTotalComments,
            "field 'tvTotalComments'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_imvAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_etComment, "field 'etComment'", EditText.class);
        target.tvTitleWorship = Utils.findRequiredViewAsType(source, R.id.homeServiceDetail_tvTitleWorship, "field 'tvTitleWorship'", TextView.class);
        target.nsvService = Utils.findRequiredViewAsType(source, R.id.fragDetailService_nsvService, "field 'nsvService'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.fragDetailService_ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.fragDetailService_ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragDetailService_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
        target.avSound = Utils.findRequiredViewAsType(source, R.id.fragDetailService_avSound, "field 'avSound'", AVLoadingServiceDetailView.class);
        target.frmActiobar = Utils.findRequiredViewAsType(source, R.id.fragDetailService_frmActionBar, "field 'frmActiobar'",
            FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.homeServiceDetail_tvListen, "field 'tvListen' and method 'onViewClicked'");
        target.tvListen = Utils.castView(view, R.id.homeServiceDetail_tvListen, "field 'tvListen'", TextView.class);
        viewTvListen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The head-phone frame and the play text are wired for clicks only; no fragment field
        // receives them.
        view = Utils.findRequiredView(source, R.id.fragDetailService_frmHeadPhone, "method 'onViewClicked'");
        viewFrmHeadPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeServiceDetail_tvPlay, "method 'onViewClicked'");
        viewTvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * After this call the fragment's bound fields are null. A second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ServiceDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above the marker that this binding is spent.
        this.target = null;

        // The fragment must not touch these views after unbind, because every such access would
        // meet null.
        target.flowTag = null;
        target.rvContentLists = null;
        target.rvCommentLists = null;
        target.rvWorship = null;
        target.tvTitle = null;
        target.ivAuthor = null;
        target.tvName = null;
        target.tvStory = null;
        target.tvDate = null;
        target.tvAvailable = null;
        target.tvDescription = null;
        target.ivService = null;
        target.ctlComment = null;
        target.tvTag = null;
        target.tvTotalComments = null;
        target.ivAvatar = null;
        target.etComment = null;
        target.tvTitleWorship = null;
        target.nsvService = null;
        target.ivBack = null;
        target.ivHeadPhone = null;
        target.avSound = null;
        target.frmActiobar = null;
        target.tvListen = null;

        // Listeners are removed through the kept copies, including the two views with no fragment
        // field, so the views stop holding anonymous listeners that reference the fragment.
        viewIvAuthor.setOnClickListener(null);
        viewIvAuthor = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewTvStory.setOnClickListener(null);
        viewTvStory = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvListen.setOnClickListener(null);
        viewTvListen = null;
        viewFrmHeadPhone.setOnClickListener(null);
        viewFrmHeadPhone = null;
        viewTvPlay.setOnClickListener(null);
        viewTvPlay = null;
    }
}
