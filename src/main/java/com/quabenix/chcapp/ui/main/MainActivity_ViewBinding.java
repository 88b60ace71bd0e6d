/*
 * ButterKnife binding for MainActivity. The constructor looks up each required view in source by
 * resource id, casts it to the field's type and stores it in the activity. Each view tied to
 * onViewClicked also gets a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked, and the View is kept in a private field of this class. unbind undoes this:
 * it nulls the activity's fields, removes each listener and drops the kept views. A binding can be
 * unbound only once.
 */
package com.quabenix.chcapp.ui.main;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.NotScrollViewPager;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; unbind sets it to null first, which is how a second unbind call
     * is detected.
     */
    private MainActivity target;

    /**
     * Each view7f field holds one clickable view from the constructor, kept only so unbind can
     * remove its listener; for example, view7f09006a holds the actionbarMain_ivFilterService view.
     */
    private View view7f09006a;

    private View view7f090069;

    private View view7f09006c;

    private View view7f090470;

    private View view7f090068;

    private View view7f090476;

    private View view7f090067;

    private View view7f090562;

    private View view7f090471;

    private View view7f090472;

    private View view7f090558;

    private View view7f090559;

    private View view7f090555;

    private View view7f09009d;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the activity's whole
     * window.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a required id is missing or its view is of the wrong type, ButterKnife throws, and the
     * quoted description names the field or method in the message.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for every clickable lookup. Each result must be copied to
        // its typed field and its view7f field before the next findRequiredView overwrites it.
        View view;
        target.viewMusicMini = Utils.findRequiredViewAsType(source, R.id.actMain_viewMusicMini, "field 'viewMusicMini'", ConstraintLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.actMain_viewPager, "field 'viewPager'", NotScrollViewPager.class);
        target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.viewMain_cdLayoutPlaceSnackBar, "field 'placeSnackBar'", CoordinatorLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarMain_tvTitle, "field 'tvTitle'", TextView.class);
        // The lookup and the cast are separate steps here, so the same View object both fills the
        // typed field and carries the listener.
        view = Utils.findRequiredView(source, R.id.actionbarMain_ivFilterService, "field 'imvFilterService' and method 'onViewClicked'");
        target.imvFilterService = Utils.castView(view, R.id.actionbarMain_ivFilterService, "field 'imvFilterService'", ImageView.class);
        view7f09006a = view;
        // The debouncing listener drops rapid repeat clicks. Every listener in this class calls
        // the same onViewClicked, so that method has to tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbarMain_ivFilterCityWorship, "field 'imvFilterCityWorship' and method 'onViewClicked'");
        target.imvFilterCityWorship = Utils.castView(view, R.id.actionbarMain_ivFilterCityWorship, "field 'imvFilterCityWorship'", ImageView.class);
        view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbarMain_ivSearch, "field 'imvSearch' and method 'onViewClicked'");
        target.imvSearch = Utils.castView(view, R.id.actionbarMain_ivSearch, "field 'imvSearch'", ImageView.class);
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imvHeadPhone gets no listener; among the headphone views only frmHeadPhone, bound below,
        // is wired to onViewClicked.
        target.imvHeadPhone = Utils.findRequiredViewAsType(source, R.id.actionbarMain_ivHeadPhone, "field 'imvHeadPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.playMusicMini_imgPlay, "field 'imvPlay' and method 'onViewClicked'");
        target.imvPlay = Utils.castView(view, R.id.playMusicMini_imgPlay, "field 'imvPlay'", ImageView.class);
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbarMain_ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.actionbarMain_ivBack, "field 'ivBack'", ImageView.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playMusicMini_tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
        target.tvLanguage = Utils.castView(view, R.id.playMusicMini_tvLanguage, "field 'tvLanguage'", TextView.class);
        view7f090476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // avSound is bound for display only and gets no click handling.
        target.avSound = Utils.findRequiredViewAsType(source, R.id.actionbarMain_avSound, "field 'avSound'", AVLoadingMusicView.class);
        view = Utils.findRequiredView(source, R.id.actionbarMain_frmHeadPhone, "field 'frmHeadPhone' and method 'onViewClicked'");
        target.frmHeadPhone = Utils.castView(view, R.id.actionbarMain_frmHeadPhone, "field 'frmHeadPhone'", FrameLayout.class);
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tabLayout, llContent and datePicker are plain field bindings with no listeners.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.actMain_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.bottomSheetPicker_llContent, "field 'llContent'", LinearLayout.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.bottomSheetPicker_dp, "field 'datePicker'", DatePicker.class);
        // castView needs the view at viewMusicMini_ivBg to be a FrameLayout; any other type makes
        // binding fail.
        view = Utils.findRequiredView(source, R.id.viewMusicMini_ivBg, "field 'flBackGround' and method 'onViewClicked'");
        target.flBackGround = Utils.castView(view, R.id.viewMusicMini_ivBg, "field 'flBackGround'", FrameLayout.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleSong = Utils.findRequiredViewAsType(source, R.id.playMusicMini_tvTitle, "field 'tvTitleSong'", TextView.class);
        view = Utils.findRequiredView(source, R.id.playMusicMini_imgPrev, "field 'imvPrev' and method 'onViewClicked'");
        target.imvPrev = Utils.castView(view, R.id.playMusicMini_imgPrev, "field 'imvPrev'", ImageView.class);
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playMusicMini_imvNext, "field 'imvNext' and method 'onViewClicked'");
        target.imvNext = Utils.castView(view, R.id.playMusicMini_imvNext, "field 'imvNext'", ImageView.class);
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The seek bar and the two time labels are bound without listeners; this class sets no
        // seek-change handling on sbProcess.
        target.sbProcess = Utils.findRequiredViewAsType(source, R.id.playMusicMini_sbProcess, "field 'sbProcess'", SeekBar.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.playMusicMini_tvDuration, "field 'tvDuration'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.playMusicMini_tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
        target.tvVerification = Utils.findRequiredViewAsType(source, R.id.actMain_tvVerification, "field 'tvVerification'", TextView.class);
        // The two Cast labels are plain text fields; the clickable Cast controls follow.
        target.tvSubTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvSubTitle, "field 'tvSubTitleCast'", TextView.class);
        target.tvTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvTitle, "field 'tvTitleCast'", TextView.class);
        view = Utils.findRequiredView(source, R.id.viewMiniController_ctlContent, "field 'ctlContentCast' and method 'onViewClicked'");
        target.ctlContentCast = Utils.castView(view, R.id.viewMiniController_ctlContent, "field 'ctlContentCast'", ConstraintLayout.class);
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast' and method 'onViewClicked'");
        target.ivPlayPauseCast = Utils.castView(view, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast'", ImageView.class);
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewMiniControllerCast_ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.viewMiniControllerCast_ivClose, "field 'ivClose'", ImageView.class);
        view7f090555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click and has no activity field, so view7f09009d is its
        // only reference.
        view = Utils.findRequiredView(source, R.id.bottomSheetPicker_tvShowAll, "method 'onViewClicked'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once per binding; after it, the activity's bound fields are null and none
     * of these views calls onViewClicked.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a repeated call throws at the check above
        // instead of nulling the fields again.
        this.target = null;

        // All 29 activity fields set by the constructor are nulled, so the activity no longer
        // holds views from this layout.
        target.viewMusicMini = null;
        target.viewPager = null;
        target.placeSnackBar = null;
        target.tvTitle = null;
        target.imvFilterService = null;
        target.imvFilterCityWorship = null;
        target.imvSearch = null;
        target.imvHeadPhone = null;
        target.imvPlay = null;
        target.ivBack = null;
        target.tvLanguage = null;
        target.avSound = null;
        target.frmHeadPhone = null;
        target.tabLayout = null;
        target.llContent = null;
        target.datePicker = null;
        target.flBackGround = null;
        target.tvTitleSong = null;
        target.imvPrev = null;
        target.imvNext = null;
        target.sbProcess = null;
        target.tvDuration = null;
        target.tvCurrentTime = null;
        target.tvVerification = null;
        target.tvSubTitleCast = null;
        target.tvTitleCast = null;
        target.ctlContentCast = null;
        target.ivPlayPauseCast = null;
        target.ivClose = null;

        // Each of the 14 kept views has its listener removed; otherwise a view that is still alive
        // could go on calling onViewClicked on the unbound activity.
        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f090555.setOnClickListener(null);
        view7f090555 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
